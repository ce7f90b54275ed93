/*
 * Builds the auction bidding item binding by mapping its inflated views into an 18-slot array and
 * passing slots 1 to 17 to the base constructor in order. The LinearLayout root in slot 0 is kept
 * privately. invalidateAll and executeBindings set and clear a single dirty-flag word, since the
 * layout binds no variables.
 */
package com.evsatro.auction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.auction.R;

public class ItemAuctionBiddingBindingImpl extends ItemAuctionBiddingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because the item layout includes no other layouts.
    sIncludes = null;
    // Slot numbers here must line up with the cast order in the private constructor; for example,
    // tv_hours at 14 becomes the base field tvHours.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_title_ongoing, 1);
    sViewsWithIds.put(R.id.item_auction_goods_img, 2);
    sViewsWithIds.put(R.id.item_auction_goods_message, 3);
    sViewsWithIds.put(R.id.item_auction_goods_title, 4);
    sViewsWithIds.put(R.id.item_auction_order_status, 5);
    sViewsWithIds.put(R.id.item_auction_status, 6);
    sViewsWithIds.put(R.id.item_auction_time, 7);
    sViewsWithIds.put(R.id.item_number_of_bids, 8);
    sViewsWithIds.put(R.id.item_tv_goods_price, 9);
    sViewsWithIds.put(R.id.item_tv_sold_price, 10);
    sViewsWithIds.put(R.id.item_tv_sold_price_value, 11);
    sViewsWithIds.put(R.id.rl_tip, 12);
    sViewsWithIds.put(R.id.tv_btn, 13);
    sViewsWithIds.put(R.id.tv_hours, 14);
    sViewsWithIds.put(R.id.tv_minutes, 15);
    sViewsWithIds.put(R.id.tv_seconds, 16);
    sViewsWithIds.put(R.id.tv_tip, 17);
  }

  /**
   * -1 is nonzero, so the binding counts as dirty until the constructor resets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * 18 slots: 17 mapped ids plus the root in slot 0.
   */
  public ItemAuctionBiddingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ItemAuctionBiddingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields, because the layout observes no data objects.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        );
    // The cast requires the item's root element to be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The last constructor step: it flags the binding dirty and schedules a rebind, so
    // hasPendingBindings is true until that runs.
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
      // True for any nonzero flag value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id without storing it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; no view is changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
