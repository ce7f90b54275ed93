/*
 * Holds typed references to the views of an auction goods list item and the factories to inflate
 * or bind the item_auction_goods layout. Twenty-five view fields (labels, goods image, countdown
 * parts, prices, counts, server region and title) are filled once by the protected constructor in
 * a fixed parameter order. The overloads without a component use DataBindingUtil's default
 * component, then call inflateInternal or bind with the layout id, so every result has this type.
 * The class holds no data or behaviour beyond these references.
 */
package com.evsatro.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.auction.R;

public abstract class ItemAuctionGoodsBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and final, set once in the constructor.
   */
  @NonNull
  public final ConstraintLayout clTitleOngoing;

  @NonNull
  public final ImageView itemGoodsListBigImgCompensateLabel;

  @NonNull
  public final ImageView itemGoodsListBigImgCompensateLabel2;

  @NonNull
  public final ImageView itemGoodsListBigImgRelievedLabel;

  @NonNull
  public final ImageView itemGoodsListBigImgTopLabel;

  @NonNull
  public final TextView itemGoodsListBigTime;

  @NonNull
  public final ImageView itemGoodsListLittleImgTagConnect;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivLookers;

  @NonNull
  public final ImageView ivSanjiao;

  @NonNull
  public final ImageView ivTimeTip;

  @NonNull
  public final TextView tvBidNumber;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvHistoricalPrices;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvOnlookersNumber;

  @NonNull
  public final TextView tvParticipationNumber;

  @NonNull
  public final TextView tvPresentationTime;

  @NonNull
  public final TextView tvRegionalServers;

  @NonNull
  public final TextView tvSaveMoney;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvStartingBid;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View rather than an ImageView or TextView, so only View methods are available on it.
   */
  @NonNull
  public final View viewPrice;

  /**
   * The 25 view parameters must stay in the same order as the casts of bindings[1] to bindings[25]
   * in the implementation's constructor.
   */
  protected ItemAuctionGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitleOngoing, ImageView itemGoodsListBigImgCompensateLabel, ImageView itemGoodsListBigImgCompensateLabel2, ImageView itemGoodsListBigImgRelievedLabel, ImageView itemGoodsListBigImgTopLabel, TextView itemGoodsListBigTime, ImageView itemGoodsListLittleImgTagConnect, ImageView ivGoods, ImageView ivLookers, ImageView ivSanjiao, ImageView ivTimeTip, TextView tvBidNumber, TextView tvCurrentPrice, TextView tvHistoricalPrices, TextView tvHours, TextView tvMinutes, TextView tvOnlookersNumber, TextView tvParticipationNumber, TextView tvPresentationTime, TextView tvRegionalServers, TextView tvSaveMoney, TextView tvSeconds, TextView tvStartingBid, TextView tvTitle, View viewPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleOngoing = clTitleOngoing;
    this.itemGoodsListBigImgCompensateLabel = itemGoodsListBigImgCompensateLabel;
    this.itemGoodsListBigImgCompensateLabel2 = itemGoodsListBigImgCompensateLabel2;
    this.itemGoodsListBigImgRelievedLabel = itemGoodsListBigImgRelievedLabel;
    this.itemGoodsListBigImgTopLabel = itemGoodsListBigImgTopLabel;
    this.itemGoodsListBigTime = itemGoodsListBigTime;
    this.itemGoodsListLittleImgTagConnect = itemGoodsListLittleImgTagConnect;
    this.ivGoods = ivGoods;
    this.ivLookers = ivLookers;
    this.ivSanjiao = ivSanjiao;
    this.ivTimeTip = ivTimeTip;
    this.tvBidNumber = tvBidNumber;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvHistoricalPrices = tvHistoricalPrices;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvOnlookersNumber = tvOnlookersNumber;
    this.tvParticipationNumber = tvParticipationNumber;
    this.tvPresentationTime = tvPresentationTime;
    this.tvRegionalServers = tvRegionalServers;
    this.tvSaveMoney = tvSaveMoney;
    this.tvSeconds = tvSeconds;
    this.tvStartingBid = tvStartingBid;
    this.tvTitle = tvTitle;
    this.viewPrice = viewPrice;
  }

  /**
   * For list items, pass the parent with attachToRoot false so the row gets the parent's layout
   * parameters without being added to it.
   */
  @NonNull
  public static ItemAuctionGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_auction_goods and casts the result to this binding type.
   */
  @NonNull
  @Deprecated
  public static ItemAuctionGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuctionGoodsBinding>inflateInternal(inflater, R.layout.item_auction_goods, root, attachToRoot, component);
  }

  /**
   * Returns a detached binding with no parent, by way of the overload below.
   */
  @NonNull
  public static ItemAuctionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root and a false attach give no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemAuctionGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAuctionGoodsBinding>inflateInternal(inflater, R.layout.item_auction_goods, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemAuctionGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from item_auction_goods.
   */
  @Deprecated
  public static ItemAuctionGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuctionGoodsBinding)bind(component, view, R.layout.item_auction_goods);
  }
}
