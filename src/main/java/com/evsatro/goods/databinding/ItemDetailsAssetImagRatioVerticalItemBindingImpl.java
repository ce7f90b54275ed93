/*
 * Wires the vertical ratio item layout to its abstract binding parent. It locates thirteen child
 * views plus the LinearLayout root and has no variables or expressions to evaluate. The static
 * table gives each view id a slot from 1 to 13, mapBindings fills a fourteen-element array by
 * walking the root, and the private constructor casts the slots and passes them up in order. The
 * single long mDirtyFlags tracks whether a rebind is pending: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public class ItemDetailsAssetImagRatioVerticalItemBindingImpl extends ItemDetailsAssetImagRatioVerticalItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, which is why these start at 1 and line up with the bindings
    // indexes cast below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_item, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_name_tow, 3);
    sViewsWithIds.put(R.id.tv_top_tip, 4);
    sViewsWithIds.put(R.id.tv_lv, 5);
    sViewsWithIds.put(R.id.sb_switch, 6);
    sViewsWithIds.put(R.id.ll_have_img, 7);
    sViewsWithIds.put(R.id.iv_icon, 8);
    sViewsWithIds.put(R.id.tv_number, 9);
    sViewsWithIds.put(R.id.ll_no_img, 10);
    sViewsWithIds.put(R.id.tv_no_img_name, 11);
    sViewsWithIds.put(R.id.tv_no_img_number, 12);
    sViewsWithIds.put(R.id.tv_no_img_tip, 13);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemDetailsAssetImagRatioVerticalItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ItemDetailsAssetImagRatioVerticalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.evsatro.res.view.StarBar) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Resets mDirtyFlags from its all-ones initial value to 0x1 and schedules a rebind. The next
    // executeBindings then clears it to 0.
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
    // Any set bit means a rebind is still owed. After executeBindings the value is 0, and this
    // returns false.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the superclass was given 0, so a change notice
    // never leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
