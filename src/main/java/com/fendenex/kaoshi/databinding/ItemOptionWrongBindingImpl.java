package com.fendenex.kaoshi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * item_option_wrong binds its one text view to the option variable just as item_option_answer
 * does.
 */
public class ItemOptionWrongBindingImpl extends ItemOptionAnswerBindingImpl {

  public ItemOptionWrongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
