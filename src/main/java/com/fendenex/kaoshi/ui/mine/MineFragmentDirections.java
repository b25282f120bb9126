/*
 * Builds argument-free navigation directions from the mine screen, with one static factory per
 * action id, each returning a new ActionOnlyNavDirections for a NavController.
 */
package com.fendenex.kaoshi.ui.mine;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fendenex.kaoshi.R;

public class MineFragmentDirections {
  /**
   * The private constructor leaves the class usable only through its static methods.
   */
  private MineFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineFragmentToAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_aboutFragment);
  }

  @NonNull
  public static NavDirections actionMineFragmentToPrivacyFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_privacyFragment);
  }
}
