/*
 * Writes an ArticleItem's title and desc into two text views and hands its resId to
 * BindingKt.setImageSrc for the image view. setArticleItem and invalidateAll record bits in
 * mDirtyFlags under a lock and call requestRebind. executeBindings later takes and clears those
 * bits and updates the three views together.
 */
package com.fendenex.kaoshi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendenex.kaoshi.BR;
import com.fendenex.kaoshi.ui.web.ArticleItem;

public class ItemHotArticeBindingImpl extends ItemHotArticeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemHotArticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of tagged views collected: root at 0, imageView at 1, titleTv at 2 and
    // descTv at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemHotArticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order (descTv, imageView, titleTv), so the indices
    // passed are 3, 1, 2.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.descTv.setTag(null);
    this.imageView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x2, the flag that forces every expression to be rebound.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.articleItem returns false, which tells the caller this layout has no
    // such variable.
    if (BR.articleItem == variableId) {
      setArticleItem((ArticleItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setArticleItem(@Nullable ArticleItem ArticleItem) {
    this.mArticleItem = ArticleItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.articleItem);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets a setArticleItem made during this pass mark a new bit and
      // trigger another pass.
      mDirtyFlags = 0;
    }
    java.lang.String articleItem1Title = null;
    com.fendenex.kaoshi.ui.web.ArticleItem articleItem = mArticleItem;
    int articleItem1ResId = 0;
    java.lang.String articleItem1Desc = null;

    // 0x3 covers both a new item (0x1) and a full invalidation (0x2). Example: with a null item
    // both texts become null and resId stays 0.
    if ((dirtyFlags & 0x3L) != 0) {



                if (articleItem != null) {
                    // read articleItem.title
                    articleItem1Title = articleItem.getTitle();
                    // read articleItem.resId
                    articleItem1ResId = articleItem.getResId();
                    // read articleItem.desc
                    articleItem1Desc = articleItem.getDesc();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTv, articleItem1Desc);
        // Receives 0 whenever no item is bound, so a null item still reaches setImageSrc.
        com.fendenex.kaoshi.binding.BindingKt.setImageSrc(this.imageView, articleItem1ResId);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, articleItem1Title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): articleItem
      flag 1 (0x2L): null
    flag mapping end*/
}
