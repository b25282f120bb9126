/*
 * Writes an Edition's desc into hitTv and its title into titleTv whenever the edition is set or
 * the whole binding is invalidated. The setter and invalidateAll record bits in mDirtyFlags under
 * a lock and call requestRebind. executeBindings later takes and clears those bits and pushes the
 * values to the views.
 */
package com.fendenex.kaoshi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendenex.kaoshi.BR;
import com.fendenex.kaoshi.ui.home.page.Edition;

public class ItemChapterBindingImpl extends ItemChapterBinding  {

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

  public ItemChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the number of tagged views collected: root at index 0, titleTv at 1 and hitTv at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes hitTv first, so it receives bindings[2] before bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.hitTv.setTag(null);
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
    // Any id other than BR.edition returns false, which tells the caller this layout has no such
    // variable.
    if (BR.edition == variableId) {
      setEdition((Edition) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEdition(@Nullable Edition Edition) {
    this.mEdition = Edition;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.edition);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Because the flags are copied and cleared under the lock, a setter called during this pass
    // marks a fresh bit and causes another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String edition1Title = null;
    com.fendenex.kaoshi.ui.home.page.Edition edition = mEdition;
    java.lang.String edition1Desc = null;

    // 0x3 covers both a new edition (0x1) and a full invalidation (0x2); with a null edition both
    // texts are set to null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (edition != null) {
                    // read edition.desc
                    edition1Desc = edition.getDesc();
                    // read edition.title
                    edition1Title = edition.getTitle();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hitTv, edition1Desc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, edition1Title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): edition
      flag 1 (0x2L): null
    flag mapping end*/
}
