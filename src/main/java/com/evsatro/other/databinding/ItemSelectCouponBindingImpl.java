/*
 * Concrete binding for item_select_coupon. It maps the inflated tree once into a 14-slot array and
 * passes the views on to ItemSelectCouponBinding. Dirty tracking uses one long guarded by
 * synchronized(this): invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * no view is written from the view model.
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

public class ItemSelectCouponBindingImpl extends ItemSelectCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root and the thirteen ids take slots 1 to 13; R.id.coupon_check, for example,
    // goes to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coupon_img, 1);
    sViewsWithIds.put(R.id.coupons_label, 2);
    sViewsWithIds.put(R.id.couponsName, 3);
    sViewsWithIds.put(R.id.couponsIntroduce, 4);
    sViewsWithIds.put(R.id.scopeGameNames, 5);
    sViewsWithIds.put(R.id.useEndTime, 6);
    sViewsWithIds.put(R.id.coupon_explain, 7);
    sViewsWithIds.put(R.id.select_linear, 8);
    sViewsWithIds.put(R.id.priceLinear, 9);
    sViewsWithIds.put(R.id.couponsValue, 10);
    sViewsWithIds.put(R.id.couponsRuleExplain, 11);
    sViewsWithIds.put(R.id.coupon_check, 12);
    sViewsWithIds.put(R.id.seizeRela, 13);
  }

  public ItemSelectCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the thirteen mapped ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ItemSelectCouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indexes follow sViewsWithIds: bindings[12] is couponCheck, bindings[0] is the root
    // RelativeLayout used as itemRela, and bindings[13] is seizeRela.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    // Removes the root's layout tag after mapBindings has read it.
    this.itemRela.setTag(null);
    // Registers this binding on the root so it can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier value, including the all-ones initializer, with 0x2.
        mDirtyFlags = 0x2L;
    }
    // Defers the pass to executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is handled; other ids return false and change nothing, and a wrong type
    // throws ClassCastException at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.other.ui.activity.coupon.CouponListItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setViewModel(@Nullable com.evsatro.other.ui.activity.coupon.CouponListItemViewModel ViewModel) {
    // Stores the reference only; no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no change is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags is all a binding pass does.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
