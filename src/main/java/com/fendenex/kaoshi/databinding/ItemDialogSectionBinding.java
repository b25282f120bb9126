/*
 * Base type for bindings of the item_dialog_section layout. It holds a checkbox, two text views
 * and the Section variable, while ItemDialogSectionBindingImpl supplies setSection and keeps the
 * checkbox and the section's checked flag in step. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with item_dialog_section. The overloads that are not
 * deprecated only fill in DataBindingUtil's default component.
 */
package com.fendenex.kaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendenex.kaoshi.R;
import com.fendenex.kaoshi.ui.home.page.Section;

public abstract class ItemDialogSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Both executeBindings and the checkbox listener in the Impl class read this field. Set it
   * through setSection so that a rebind is scheduled.
   */
  @Bindable
  protected Section mSection;

  protected ItemDialogSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, TextView descTv, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.descTv = descTv;
    this.nameTv = nameTv;
  }

  public abstract void setSection(@Nullable Section section);

  @Nullable
  public Section getSection() {
    return mSection;
  }

  @NonNull
  public static ItemDialogSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemDialogSectionBinding>inflateInternal(inflater, R.layout.item_dialog_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached to anything.
    return ViewDataBinding.<ItemDialogSectionBinding>inflateInternal(inflater, R.layout.item_dialog_section, null, false, component);
  }

  @NonNull
  public static ItemDialogSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tag is layout/item_dialog_section_0, which is what makes
    // the mapper build this binding type.
    return (ItemDialogSectionBinding)bind(component, view, R.layout.item_dialog_section);
  }
}
