/*
 * Builds the concrete coupon item binding. The public constructor has mapBindings collect the root
 * and the twenty-seven views with ids into a 28-slot array, indexed through sViewsWithIds. The
 * private constructor then hands the views to ItemCouponBinding in its parameter order. The layout
 * declares no variables or observed fields, so setVariable rejects every id, onFieldChange reports
 * no change, and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class ItemCouponBindingImpl extends ItemCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the bindings array. Slot 0 is reserved for the root, so ids start
    // at 1, and the highest, 27, fixes the array size passed to mapBindings at 28.
    sViewsWithIds.put(R.id.ll_card, 1);
    sViewsWithIds.put(R.id.ll_left_value_panel, 2);
    sViewsWithIds.put(R.id.ll_couponsValue, 3);
    sViewsWithIds.put(R.id.rmb_symbol, 4);
    sViewsWithIds.put(R.id.couponsValue, 5);
    sViewsWithIds.put(R.id.usableValue, 6);
    sViewsWithIds.put(R.id.tv_times_unit, 7);
    sViewsWithIds.put(R.id.tv_discounts, 8);
    sViewsWithIds.put(R.id.ll_exposure, 9);
    sViewsWithIds.put(R.id.ll_right_panel, 10);
    sViewsWithIds.put(R.id.tag_img, 11);
    sViewsWithIds.put(R.id.tv_coupon_type, 12);
    sViewsWithIds.put(R.id.couponsName, 13);
    sViewsWithIds.put(R.id.scopeGameNames, 14);
    sViewsWithIds.put(R.id.useEndTime, 15);
    sViewsWithIds.put(R.id.useText, 16);
    sViewsWithIds.put(R.id.line, 17);
    sViewsWithIds.put(R.id.ll_coupon_explain_toggle, 18);
    sViewsWithIds.put(R.id.coupon_explain, 19);
    sViewsWithIds.put(R.id.couponsRuleExplain, 20);
    sViewsWithIds.put(R.id.ll_detail_expand, 21);
    sViewsWithIds.put(R.id.ll_detail_expand_content, 22);
    sViewsWithIds.put(R.id.tv_use_rule, 23);
    sViewsWithIds.put(R.id.tv_use_scope, 24);
    sViewsWithIds.put(R.id.tv_use_range, 25);
    sViewsWithIds.put(R.id.tv_coupon_id, 26);
    sViewsWithIds.put(R.id.v_detail_expand_mask, 27);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private ItemCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order. For example, couponExplain
    // comes first and reads slot 19 because R.id.coupon_explain was put at 19 above, while
    // couponsValue reads slot 5. Moving an id in the static block requires changing the matching
    // index here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[17]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[21]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[27]
        );
    // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag attaches this binding
    // to root.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single 0x1 bit marks a full rebind; hasPendingBindings stays true until
      // executeBindings zeroes it.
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
    boolean variableSet = true;
    // The layout has no variables, so every id, including ids valid on other layouts, is reported
    // as not set.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and zeroes the flags under the same lock that invalidateAll uses; there are no bound
      // expressions, so nothing further runs.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

  }
}
