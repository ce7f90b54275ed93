/*
 * Finds the six id-bearing views of item_dialog_select_package, plus the ConstraintLayout root,
 * and passes them to the base class. Nothing in the layout is bound to data, so the binding cycle
 * does no view work. invalidateAll marks the one flag pending and schedules a rebind, and
 * executeBindings only clears that flag.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public class ItemDialogSelectPackageBindingImpl extends ItemDialogSelectPackageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry puts a view id at a fixed slot of the bindings array; slot 0 is the root, found
    // without an id.
    sViewsWithIds.put(R.id.ll_goods_info, 1);
    sViewsWithIds.put(R.id.iv_goods_icon, 2);
    sViewsWithIds.put(R.id.tv_package_info, 3);
    sViewsWithIds.put(R.id.tv_goods_unit_price, 4);
    sViewsWithIds.put(R.id.tv_current_unit_num, 5);
    sViewsWithIds.put(R.id.tv_current_inventory, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemDialogSelectPackageBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemDialogSelectPackageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the base constructor's alphabetical order, not slot order: icon 2, info
    // 1, inventory 6, unit count 5, price 4, package info 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (com.evsatro.res.textView.AmountTextView) bindings[4]
        , (com.evsatro.res.textView.StartTextIconTextView) bindings[3]
        );
    // The root is cast to ConstraintLayout and kept privately, since the base class exposes only
    // the id-mapped views.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      // Returns true for any id, so setting a variable is never reported as unsupported.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the pending flag; no views are written.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
