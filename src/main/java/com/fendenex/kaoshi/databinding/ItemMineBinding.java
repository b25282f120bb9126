/*
 * Abstract binding for item_mine that keeps the inflated contentTv and the last content value; a
 * subclass such as ItemMineBindingImpl implements setContent and the rebinding.
 */
package com.fendenex.kaoshi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_mine, whose one text view shows the content variable.
 */
public abstract class ItemMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @Bindable
  protected String mContent;

  protected ItemMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
  }

  public abstract void setContent(@Nullable String content);
}
