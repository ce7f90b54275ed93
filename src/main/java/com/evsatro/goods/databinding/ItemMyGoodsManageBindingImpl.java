/*
 * Wires a root LinearLayout and twenty-nine id-mapped child views into the superclass, with no
 * variables or observed fields. The children are a ConstraintLayout, four ImageViews, LinearLayout
 * and LinearLayoutCompat rows, TextViews, a SansSerifMediumTextView and a plain View. The public
 * constructor asks mapBindings for a thirty-slot array keyed by the id table. The private
 * constructor casts each slot in the order the superclass constructor expects, tags the root and
 * calls invalidateAll, and the pass that follows only clears the dirty flag.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public class ItemMyGoodsManageBindingImpl extends ItemMyGoodsManageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id gets a fixed slot, 1 to 29, in the order listed. The slot numbers must match the
    // indexes cast in the private constructor. Adding a view means adding an id here, raising the
    // array size and inserting its cast at the same position.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_item_flash_sales, 1);
    sViewsWithIds.put(R.id.iv_copy, 2);
    sViewsWithIds.put(R.id.iv_goods, 3);
    sViewsWithIds.put(R.id.iv_item_flash_sales, 4);
    sViewsWithIds.put(R.id.iv_siamese_number, 5);
    sViewsWithIds.put(R.id.ll_btn, 6);
    sViewsWithIds.put(R.id.ll_exposure_coupons, 7);
    sViewsWithIds.put(R.id.ll_goods_info, 8);
    sViewsWithIds.put(R.id.ll_recycling, 9);
    sViewsWithIds.put(R.id.tv_btn_more, 10);
    sViewsWithIds.put(R.id.tv_btn_one, 11);
    sViewsWithIds.put(R.id.tv_btn_three, 12);
    sViewsWithIds.put(R.id.tv_btn_tow, 13);
    sViewsWithIds.put(R.id.tv_buy_with_confidence, 14);
    sViewsWithIds.put(R.id.tv_buy_with_confidence_tip, 15);
    sViewsWithIds.put(R.id.tv_district_service, 16);
    sViewsWithIds.put(R.id.tv_edit, 17);
    sViewsWithIds.put(R.id.tv_exposure, 18);
    sViewsWithIds.put(R.id.tv_goods_no, 19);
    sViewsWithIds.put(R.id.tv_goods_status, 20);
    sViewsWithIds.put(R.id.tv_inventory, 21);
    sViewsWithIds.put(R.id.tv_item_flash_sales, 22);
    sViewsWithIds.put(R.id.tv_price, 23);
    sViewsWithIds.put(R.id.tv_reason, 24);
    sViewsWithIds.put(R.id.tv_sales, 25);
    sViewsWithIds.put(R.id.tv_take_down, 26);
    sViewsWithIds.put(R.id.tv_title, 27);
    sViewsWithIds.put(R.id.tv_want, 28);
    sViewsWithIds.put(R.id.view_goods, 29);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemMyGoodsManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 30 is the root at slot 0 plus the 29 id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private ItemMyGoodsManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observables are tracked. Each cast must match the widget
    // type in the layout, or construction fails with ClassCastException. Slot 22 is the
    // SansSerifMediumTextView and slot 29 is a plain View.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (com.evsatro.res.textView.SansSerifMediumTextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.view.View) bindings[29]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag leaves the root pointing at this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the single invalidation flag and schedules a rebind. The write is synchronized because
   * hasPendingBindings and executeBindings read the flag under the same lock.
   */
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Returns false because no observable is registered with zero local fields, so no field change
   * can mark the binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Swaps the flags to zero under the lock. No view depends on a variable, so nothing else is
   * applied, and hasPendingBindings then returns false.
   */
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
