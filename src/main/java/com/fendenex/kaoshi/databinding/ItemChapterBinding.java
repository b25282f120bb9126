/*
 * Base type for bindings of the item_chapter layout. It holds the two text views and the Edition
 * variable, while ItemChapterBindingImpl supplies setEdition and the view updates. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with item_chapter. The
 * overloads that are not deprecated only fill in DataBindingUtil's default component.
 */
package com.fendenex.kaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendenex.kaoshi.R;
import com.fendenex.kaoshi.ui.home.page.Edition;

public abstract class ItemChapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView hitTv;

  @NonNull
  public final TextView titleTv;

  /**
   * executeBindings in the Impl class reads this field. Change it through setEdition, since
   * writing it directly sets no dirty bit and schedules no rebind.
   */
  @Bindable
  protected Edition mEdition;

  protected ItemChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hitTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hitTv = hitTv;
    this.titleTv = titleTv;
  }

  public abstract void setEdition(@Nullable Edition edition);

  @Nullable
  public Edition getEdition() {
    return mEdition;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemChapterBinding>inflateInternal(inflater, R.layout.item_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached to anything.
    return ViewDataBinding.<ItemChapterBinding>inflateInternal(inflater, R.layout.item_chapter, null, false, component);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning an ItemChapterBinding, which it does only when the
    // view's tag is layout/item_chapter_0.
    return (ItemChapterBinding)bind(component, view, R.layout.item_chapter);
  }
}
