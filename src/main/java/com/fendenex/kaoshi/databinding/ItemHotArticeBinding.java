/*
 * Base type for bindings of the item_hot_artice layout. It holds an image view, two text views and
 * the ArticleItem variable, while ItemHotArticeBindingImpl supplies setArticleItem and the view
 * updates. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * item_hot_artice. The overloads that are not deprecated only fill in DataBindingUtil's default
 * component.
 */
package com.fendenex.kaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendenex.kaoshi.R;
import com.fendenex.kaoshi.ui.web.ArticleItem;

public abstract class ItemHotArticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTv;

  /**
   * executeBindings in the Impl class reads title, desc and resId from this field. Set it through
   * setArticleItem so a rebind is scheduled.
   */
  @Bindable
  protected ArticleItem mArticleItem;

  protected ItemHotArticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descTv, ImageView imageView, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
    this.imageView = imageView;
    this.titleTv = titleTv;
  }

  public abstract void setArticleItem(@Nullable ArticleItem articleItem);

  @Nullable
  public ArticleItem getArticleItem() {
    return mArticleItem;
  }

  @NonNull
  public static ItemHotArticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotArticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemHotArticeBinding>inflateInternal(inflater, R.layout.item_hot_artice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotArticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotArticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached to anything.
    return ViewDataBinding.<ItemHotArticeBinding>inflateInternal(inflater, R.layout.item_hot_artice, null, false, component);
  }

  @NonNull
  public static ItemHotArticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotArticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tag is layout/item_hot_artice_0, which is what makes the
    // mapper build this binding type.
    return (ItemHotArticeBinding)bind(component, view, R.layout.item_hot_artice);
  }
}
