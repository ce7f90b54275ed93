/*
 * Concrete binding for the recharge order row. mapBindings uses sViewsWithIds to place the root
 * LinearLayout at slot 0 and twelve tagged children at slots 1 to 12. The children go to the
 * superclass fields and the root stays in mboundView0. The layout has no variables or observed
 * fields, so mDirtyFlags, guarded by the binding's lock, is the only state the methods change.
 */
package com.evsatro.recharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.recharge.R;

public class ItemRechargeOrderListBindingImpl extends ItemRechargeOrderListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here must agree with the casts in the private constructor, e.g. R.id.tv_pay at
    // 12 is cast to TextView and becomes tvPay.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.order_details_goods_img, 1);
    sViewsWithIds.put(R.id.order_details_price, 2);
    sViewsWithIds.put(R.id.order_details_price_real, 3);
    sViewsWithIds.put(R.id.order_details_stamps, 4);
    sViewsWithIds.put(R.id.order_payment_status, 5);
    sViewsWithIds.put(R.id.order_title_explain, 6);
    sViewsWithIds.put(R.id.order_title_status, 7);
    sViewsWithIds.put(R.id.tv_buy_again, 8);
    sViewsWithIds.put(R.id.tv_confirm, 9);
    sViewsWithIds.put(R.id.tv_contact_customer_service, 10);
    sViewsWithIds.put(R.id.tv_contact_customer_service_again, 11);
    sViewsWithIds.put(R.id.tv_pay, 12);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemRechargeOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root at 0 plus the twelve ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ItemRechargeOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the slots: bindings[1] becomes orderDetailsGoodsImg, bindings[8], the
    // tv_buy_again view, becomes tvBuyAgain, and so on up to bindings[12].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and requests the first rebind after all views are in place.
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
    // Any variableId yields true with nothing stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
