/*
 * Holds typed references to the views of an auction bidding list item and offers the inflate and
 * bind factories for the item_auction_bidding layout. The convenience overloads fill in
 * DataBindingUtil's default component and pass on to the deprecated overloads, which call
 * inflateInternal or bind with the layout id. Seventeen view fields are set once by the protected
 * constructor from the array the subclass maps. The timer text views (hours, minutes, seconds),
 * prices, status and tip views are all plain references, with no bound values behind them.
 */
package com.evsatro.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.auction.R;

public abstract class ItemAuctionBiddingBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and stays non-null for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clTitleOngoing;

  @NonNull
  public final ImageView itemAuctionGoodsImg;

  @NonNull
  public final TextView itemAuctionGoodsMessage;

  @NonNull
  public final TextView itemAuctionGoodsTitle;

  @NonNull
  public final TextView itemAuctionOrderStatus;

  @NonNull
  public final TextView itemAuctionStatus;

  @NonNull
  public final TextView itemAuctionTime;

  @NonNull
  public final TextView itemNumberOfBids;

  @NonNull
  public final TextView itemTvGoodsPrice;

  @NonNull
  public final TextView itemTvSoldPrice;

  @NonNull
  public final TextView itemTvSoldPriceValue;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvTip;

  /**
   * The order of these 17 view parameters must match the order of the casts in the
   * implementation's constructor, or views land in the wrong fields or fail to cast.
   */
  protected ItemAuctionBiddingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitleOngoing, ImageView itemAuctionGoodsImg, TextView itemAuctionGoodsMessage, TextView itemAuctionGoodsTitle, TextView itemAuctionOrderStatus, TextView itemAuctionStatus, TextView itemAuctionTime, TextView itemNumberOfBids, TextView itemTvGoodsPrice, TextView itemTvSoldPrice, TextView itemTvSoldPriceValue, RelativeLayout rlTip, TextView tvBtn, TextView tvHours, TextView tvMinutes, TextView tvSeconds, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleOngoing = clTitleOngoing;
    this.itemAuctionGoodsImg = itemAuctionGoodsImg;
    this.itemAuctionGoodsMessage = itemAuctionGoodsMessage;
    this.itemAuctionGoodsTitle = itemAuctionGoodsTitle;
    this.itemAuctionOrderStatus = itemAuctionOrderStatus;
    this.itemAuctionStatus = itemAuctionStatus;
    this.itemAuctionTime = itemAuctionTime;
    this.itemNumberOfBids = itemNumberOfBids;
    this.itemTvGoodsPrice = itemTvGoodsPrice;
    this.itemTvSoldPrice = itemTvSoldPrice;
    this.itemTvSoldPriceValue = itemTvSoldPriceValue;
    this.rlTip = rlTip;
    this.tvBtn = tvBtn;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
    this.tvTip = tvTip;
  }

  /**
   * Use this in adapters, passing the RecyclerView or parent as root with attachToRoot false, so
   * the item gets layout parameters without being added to the parent.
   */
  @NonNull
  public static ItemAuctionBiddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through inflateInternal with the item_auction_bidding id, so the cast to this type holds.
   */
  @NonNull
  @Deprecated
  public static ItemAuctionBiddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuctionBiddingBinding>inflateInternal(inflater, R.layout.item_auction_bidding, root, attachToRoot, component);
  }

  /**
   * Creates a detached item with no parent layout parameters, by way of the overload below.
   */
  @NonNull
  public static ItemAuctionBiddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and false attach match the no-parent overload above.
   */
  @NonNull
  @Deprecated
  public static ItemAuctionBiddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAuctionBiddingBinding>inflateInternal(inflater, R.layout.item_auction_bidding, null, false, component);
  }

  /**
   * Wraps an already inflated item view using the default component.
   */
  public static ItemAuctionBiddingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_auction_bidding.
   */
  @Deprecated
  public static ItemAuctionBiddingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuctionBiddingBinding)bind(component, view, R.layout.item_auction_bidding);
  }
}
