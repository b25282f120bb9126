/*
 * Binds a Section to a row of name, desc and checkbox, two-way for the checked state. The
 * section's values flow to the views in executeBindings after setSection or invalidateAll marks
 * mDirtyFlags and calls requestRebind. The other direction runs through
 * checkboxandroidCheckedAttrChanged, which copies the checkbox state back into the current section
 * when the user toggles it. That listener is attached only on a full invalidation, which the
 * constructor performs.
 */
package com.fendenex.kaoshi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendenex.kaoshi.BR;
import com.fendenex.kaoshi.ui.home.page.Section;

public class ItemDialogSectionBindingImpl extends ItemDialogSectionBinding  {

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
  // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the checkbox's current state and writes it to whichever section is bound at that
        // moment; with no section bound the toggle is only visible on the checkbox.
        @Override
        public void onChange() {
            // section
            com.fendenex.kaoshi.ui.home.page.Section section = mSection;
            // Inverse of checkbox.checked
            boolean checkboxChecked = false;
            // checkbox
            androidx.appcompat.widget.AppCompatCheckBox checkbox = ItemDialogSectionBindingImpl.this.checkbox;
            // checkbox.isChecked()
            boolean checkboxIsChecked = false;



            checkboxIsChecked = checkbox.isChecked();
            checkboxChecked = checkboxIsChecked;
            if ((section) != null) {
                section.setChecked(checkboxChecked);
            }
        }
    };

  public ItemDialogSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of tagged views collected: root at 0, nameTv at 1, descTv at 2 and
    // checkbox at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemDialogSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order (checkbox, descTv, nameTv), which is the
    // reverse of the collected index order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.checkbox.setTag(null);
    this.descTv.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x2, which rebinds the texts and checkbox and also reattaches the
        // checkbox listener.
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
    // Any id other than BR.section returns false, which tells the caller this layout has no such
    // variable.
    if (BR.section == variableId) {
      setSection((Section) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSection(@Nullable Section Section) {
    this.mSection = Section;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.section);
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
      // Clearing under the lock lets a setSection made during this pass mark a new bit and trigger
      // another pass.
      mDirtyFlags = 0;
    }
    java.lang.String section1Name = null;
    boolean section1Checked = false;
    com.fendenex.kaoshi.ui.home.page.Section section = mSection;
    java.lang.String section1Desc = null;

    // Example: setSection(null) sets 0x1, so this pass unchecks the checkbox and sets both texts
    // to null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (section != null) {
                    // read section.checked
                    section1Checked = section.isChecked();
                    // read section.desc
                    section1Desc = section.getDesc();
                    // read section.name
                    section1Name = section.getName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, section1Checked);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTv, section1Desc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, section1Name);
    }
    // Only the 0x2 bit reaches this, so a new section reuses the listener already attached rather
    // than attaching another one. No plain OnCheckedChangeListener is passed, only the inverse
    // listener.
    if ((dirtyFlags & 0x2L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (CompoundButton.OnCheckedChangeListener)null, checkboxandroidCheckedAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): section
      flag 1 (0x2L): null
    flag mapping end*/
}
