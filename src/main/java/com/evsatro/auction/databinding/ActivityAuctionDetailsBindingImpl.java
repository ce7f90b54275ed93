/*
 * Builds the auction details binding from a view tree. mapBindings walks the root and fills a
 * 33-slot array using the id table, and the constructor casts each slot into the parent's fields.
 * Because the layout binds no variables or observables, its binding pass only clears the dirty
 * flag under a lock.
 */
package com.evsatro.auction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.auction.R;

public class ActivityAuctionDetailsBindingImpl extends ActivityAuctionDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts to resolve.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each index is the slot the constructor below casts: dan_mn at 4 becomes bindings[4], cast to
    // DanMuView for danMn, so an index and its cast must change together.
    sViewsWithIds.put(R.id.cl_auction_history, 1);
    sViewsWithIds.put(R.id.cl_tip_price, 2);
    sViewsWithIds.put(R.id.cl_title_ongoing, 3);
    sViewsWithIds.put(R.id.dan_mn, 4);
    sViewsWithIds.put(R.id.iv_back, 5);
    sViewsWithIds.put(R.id.iv_goods, 6);
    sViewsWithIds.put(R.id.iv_price_title, 7);
    sViewsWithIds.put(R.id.iv_refresh_the_prompt, 8);
    sViewsWithIds.put(R.id.iv_share, 9);
    sViewsWithIds.put(R.id.rv_auction_history, 10);
    sViewsWithIds.put(R.id.tv_bid_number, 11);
    sViewsWithIds.put(R.id.tv_bottom_button, 12);
    sViewsWithIds.put(R.id.tv_current_price, 13);
    sViewsWithIds.put(R.id.tv_delay_period, 14);
    sViewsWithIds.put(R.id.tv_goods_title, 15);
    sViewsWithIds.put(R.id.tv_historical_prices, 16);
    sViewsWithIds.put(R.id.tv_hours, 17);
    sViewsWithIds.put(R.id.tv_lookers, 18);
    sViewsWithIds.put(R.id.tv_minutes, 19);
    sViewsWithIds.put(R.id.tv_no_one_bid, 20);
    sViewsWithIds.put(R.id.tv_participation_number, 21);
    sViewsWithIds.put(R.id.tv_price, 22);
    sViewsWithIds.put(R.id.tv_seconds, 23);
    sViewsWithIds.put(R.id.tv_security_deposit, 24);
    sViewsWithIds.put(R.id.tv_sold_price, 25);
    sViewsWithIds.put(R.id.tv_start_time, 26);
    sViewsWithIds.put(R.id.tv_the_magnitude_of_the_markup, 27);
    sViewsWithIds.put(R.id.tv_time, 28);
    sViewsWithIds.put(R.id.tv_tip_sold_price, 29);
    sViewsWithIds.put(R.id.tv_tip_state, 30);
    sViewsWithIds.put(R.id.view_auction_history, 31);
    sViewsWithIds.put(R.id.view_product_details, 32);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to the single bit 1.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAuctionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 slots: the root at 0 plus the 32 views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private ActivityAuctionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed fields, matching onFieldChange, which tracks none.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.evsatro.auction.danmuku.DanMuView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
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
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.view.View) bindings[31]
        , (android.view.View) bindings[32]
        );
    // Slot 0 is the layout's root and must be a LinearLayout for this cast.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to root so it can be found from the view later.
    setRootTag(root);
    // Marks everything dirty and asks for a rebind, which runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps flag updates from different threads from being lost.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending while any dirty bit is set, for example from construction until the first
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no layout variables, any id is accepted and true is returned without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views; clearing the flags makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
