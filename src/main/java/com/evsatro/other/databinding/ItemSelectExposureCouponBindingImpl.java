/*
 * Concrete binding for item_select_exposure_coupon: the constructor maps the inflated tree into
 * fifteen slots, hands them to the superclass and schedules a first rebind. The view model is only
 * stored, and executeBindings just clears the dirty flags, so neither setting a view model nor
 * rebinding writes anything into the views.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class ItemSelectExposureCouponBindingImpl extends ItemSelectExposureCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps each child view id to its index in the bindings array built by mapBindings; index 0 is
    // reserved for the root, which needs no entry here.
    sViewsWithIds.put(R.id.coupon_img, 1);
    sViewsWithIds.put(R.id.coupons_label, 2);
    sViewsWithIds.put(R.id.couponsName, 3);
    sViewsWithIds.put(R.id.couponsIntroduce, 4);
    sViewsWithIds.put(R.id.scopeGameNames, 5);
    sViewsWithIds.put(R.id.useEndTime, 6);
    sViewsWithIds.put(R.id.coupon_explain, 7);
    sViewsWithIds.put(R.id.tv_not_can_be_use, 8);
    sViewsWithIds.put(R.id.select_linear, 9);
    sViewsWithIds.put(R.id.priceLinear, 10);
    sViewsWithIds.put(R.id.couponsValue, 11);
    sViewsWithIds.put(R.id.couponsRuleExplain, 12);
    sViewsWithIds.put(R.id.coupon_check, 13);
    sViewsWithIds.put(R.id.seizeRela, 14);
  }

  public ItemSelectExposureCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots cover the root at index 0 plus the fourteen ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ItemSelectExposureCouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor order, not slot order; couponCheck comes first
    // from slot 13. The 0 means no observable fields are tracked, which is why onFieldChange has
    // nothing to react to.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    // itemRela is slot 0, the root view itself, and its tag is cleared before setRootTag runs.
    this.itemRela.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that a first executeBindings pass is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets it
        // to zero.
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
    // Only BR.viewModel is recognised; any other id returns false, telling the caller that the
    // variable does not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.other.ui.activity.coupon.CouponListItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.evsatro.other.ui.activity.coupon.CouponListItemViewModel ViewModel) {
    // Stores the model without touching mDirtyFlags or calling requestRebind, so this call
    // schedules no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
