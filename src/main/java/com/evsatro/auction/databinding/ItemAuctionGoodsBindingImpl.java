/*
 * Creates the auction goods item binding: mapBindings fills a 26-slot array from the inflated
 * tree, slots 1 to 25 go to the base constructor in parameter order, and the LinearLayout root in
 * slot 0 stays private. A single dirty-flag word records pending work; invalidateAll sets it to
 * 0x1 and requests a rebind, and executeBindings resets it to 0. With no variables or observed
 * fields, a rebind changes no view.
 */
package com.evsatro.auction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.auction.R;

public class ItemAuctionGoodsBindingImpl extends ItemAuctionGoodsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 to 25; for example, view_price at 25 becomes viewPrice, the last base
    // parameter.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_title_ongoing, 1);
    sViewsWithIds.put(R.id.item_goods_list_big_img_compensate_label, 2);
    sViewsWithIds.put(R.id.item_goods_list_big_img_compensate_label2, 3);
    sViewsWithIds.put(R.id.item_goods_list_big_img_relieved_label, 4);
    sViewsWithIds.put(R.id.item_goods_list_big_img_top_label, 5);
    sViewsWithIds.put(R.id.item_goods_list_big_time, 6);
    sViewsWithIds.put(R.id.item_goods_list_little_img_tag_connect, 7);
    sViewsWithIds.put(R.id.iv_goods, 8);
    sViewsWithIds.put(R.id.iv_lookers, 9);
    sViewsWithIds.put(R.id.iv_sanjiao, 10);
    sViewsWithIds.put(R.id.iv_time_tip, 11);
    sViewsWithIds.put(R.id.tv_bid_number, 12);
    sViewsWithIds.put(R.id.tv_current_price, 13);
    sViewsWithIds.put(R.id.tv_historical_prices, 14);
    sViewsWithIds.put(R.id.tv_hours, 15);
    sViewsWithIds.put(R.id.tv_minutes, 16);
    sViewsWithIds.put(R.id.tv_onlookers_number, 17);
    sViewsWithIds.put(R.id.tv_participation_number, 18);
    sViewsWithIds.put(R.id.tv_presentation_time, 19);
    sViewsWithIds.put(R.id.tv_regional_servers, 20);
    sViewsWithIds.put(R.id.tv_save_money, 21);
    sViewsWithIds.put(R.id.tv_seconds, 22);
    sViewsWithIds.put(R.id.tv_starting_bid, 23);
    sViewsWithIds.put(R.id.tv_title, 24);
    sViewsWithIds.put(R.id.view_price, 25);
  }

  /**
   * Starts at -1 (all bits set), which already counts as pending until the constructor sets it to
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * 26 slots: the 25 mapped ids plus the root in slot 0.
   */
  public ItemAuctionGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private ItemAuctionGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's element type in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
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
        , (android.view.View) bindings[25]
        );
    // The root is kept here because the base class has no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag once mapping no longer needs it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so the flag is 0x1 and a rebind is scheduled only after all fields are set.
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
    // The check runs under the same lock that invalidateAll and executeBindings use, so it sees
    // their writes.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The count of 0 local fields means no observed change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // After this, hasPendingBindings returns false until invalidateAll is called again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
