/*
 * Concrete binding for item_not_use_select_coupon. The public constructor walks the inflated view
 * tree once with mapBindings, using sViewsWithIds to place each view that has an id into a 16-slot
 * array, then passes the slots to the parent constructor in field order. No layout expressions are
 * evaluated: mDirtyFlags is guarded by synchronized(this), set by invalidateAll and cleared by
 * executeBindings, and setViewModel only stores the model.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.ui.activity.coupon.CouponListItemViewModel;

public class ItemNotUseSelectCouponBindingImpl extends ItemNotUseSelectCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, with slot 0 left for the root view;
    // R.id.coupon_img gets 1 and R.id.seizeRela gets 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coupon_img, 1);
    sViewsWithIds.put(R.id.ll_card, 2);
    sViewsWithIds.put(R.id.coupons_label, 3);
    sViewsWithIds.put(R.id.couponsName, 4);
    sViewsWithIds.put(R.id.couponsIntroduce, 5);
    sViewsWithIds.put(R.id.scopeGameNames, 6);
    sViewsWithIds.put(R.id.useEndTime, 7);
    sViewsWithIds.put(R.id.coupon_explain, 8);
    sViewsWithIds.put(R.id.select_linear, 9);
    sViewsWithIds.put(R.id.priceLinear, 10);
    sViewsWithIds.put(R.id.couponsValue, 11);
    sViewsWithIds.put(R.id.couponsRuleExplain, 12);
    sViewsWithIds.put(R.id.coupon_check, 13);
    sViewsWithIds.put(R.id.tv_not_can_be_use, 14);
    sViewsWithIds.put(R.id.seizeRela, 15);
  }

  public ItemNotUseSelectCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the fifteen mapped ids plus the root in slot 0, so index 15 still fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemNotUseSelectCouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index matches sViewsWithIds; for example bindings[13] is the R.id.coupon_check view and
    // becomes couponCheck, and bindings[0], the root, becomes itemRela. Passing 0 local fields
    // means no observable is tracked.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        );
    // Drops the layout tag from the root view now that mapBindings has read it.
    this.itemRela.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    // Leaves the new object with a pending binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any earlier value, including the all-ones initializer, with 0x2.
        mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings rather than running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, since invalidateAll is the only
      // place that sets the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id changes nothing and returns false, and a
    // variable of the wrong type fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.other.ui.activity.coupon.CouponListItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setViewModel(@Nullable com.evsatro.other.ui.activity.coupon.CouponListItemViewModel ViewModel) {
    // Keeps the model for getViewModel without marking anything dirty or requesting a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; no view is written from the view model.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
