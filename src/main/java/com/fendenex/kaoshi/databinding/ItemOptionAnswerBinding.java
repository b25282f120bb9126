/*
 * Abstract binding for item_option_answer that keeps the inflated optionTv and the last option
 * value; ItemOptionAnswerBindingImpl implements setOption, and ItemOptionWrongBindingImpl reuses
 * that implementation by extending it.
 */
package com.fendenex.kaoshi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_option_answer, whose one text view shows the option variable.
 */
public abstract class ItemOptionAnswerBinding extends ViewDataBinding {
  @NonNull
  public final TextView optionTv;

  @Bindable
  protected String mOption;

  protected ItemOptionAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView optionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionTv = optionTv;
  }

  public abstract void setOption(@Nullable String option);
}
