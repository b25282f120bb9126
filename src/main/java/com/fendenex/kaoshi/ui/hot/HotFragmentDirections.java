/*
 * Builds the single navigation direction out of the hot screen, wrapping one action id in an
 * ActionOnlyNavDirections that carries no arguments.
 */
package com.fendenex.kaoshi.ui.hot;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fendenex.kaoshi.R;

public class HotFragmentDirections {
  private HotFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHotFragmentToWebFragment() {
    return new ActionOnlyNavDirections(R.id.action_hotFragment_to_webFragment);
  }
}
