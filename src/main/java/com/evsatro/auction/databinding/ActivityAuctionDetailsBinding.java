/*
 * Gives typed access to the views of the auction details layout. The constructor stores each view
 * in a final field. The static inflate and bind methods hand the layout id to ViewDataBinding,
 * which builds a concrete subclass that supplies those views. The shorter inflate and bind forms
 * fill in DataBindingUtil's default component and call the deprecated forms that take one
 * explicitly.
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
import androidx.recyclerview.widget.RecyclerView;
import com.evsatro.auction.R;
import com.evsatro.auction.danmuku.DanMuView;

/**
 * Abstract, so callers get an instance of a subclass such as ActivityAuctionDetailsBindingImpl,
 * which casts each view.
 */
public abstract class ActivityAuctionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAuctionHistory;

  @NonNull
  public final ConstraintLayout clTipPrice;

  @NonNull
  public final ConstraintLayout clTitleOngoing;

  /**
   * Typed as DanMuView, so the layout's view with this id must be a DanMuView for the subclass's
   * cast to succeed.
   */
  @NonNull
  public final DanMuView danMn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivPriceTitle;

  @NonNull
  public final ImageView ivRefreshThePrompt;

  @NonNull
  public final ImageView ivShare;

  /**
   * Exposed as the RecyclerView type so list calls need no cast.
   */
  @NonNull
  public final RecyclerView rvAuctionHistory;

  @NonNull
  public final TextView tvBidNumber;

  @NonNull
  public final TextView tvBottomButton;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDelayPeriod;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvHistoricalPrices;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvLookers;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvNoOneBid;

  @NonNull
  public final TextView tvParticipationNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvSecurityDeposit;

  @NonNull
  public final TextView tvSoldPrice;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTheMagnitudeOfTheMarkup;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipSoldPrice;

  @NonNull
  public final TextView tvTipState;

  /**
   * Plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewAuctionHistory;

  @NonNull
  public final View viewProductDetails;

  /**
   * Arguments arrive in the same order as the fields. A subclass passing views in another order
   * would assign the wrong view to a field of the same type, for example two swapped TextViews,
   * which no cast catches.
   */
  protected ActivityAuctionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAuctionHistory, ConstraintLayout clTipPrice, ConstraintLayout clTitleOngoing, DanMuView danMn, ImageView ivBack, ImageView ivGoods, ImageView ivPriceTitle, ImageView ivRefreshThePrompt, ImageView ivShare, RecyclerView rvAuctionHistory, TextView tvBidNumber, TextView tvBottomButton, TextView tvCurrentPrice, TextView tvDelayPeriod, TextView tvGoodsTitle, TextView tvHistoricalPrices, TextView tvHours, TextView tvLookers, TextView tvMinutes, TextView tvNoOneBid, TextView tvParticipationNumber, TextView tvPrice, TextView tvSeconds, TextView tvSecurityDeposit, TextView tvSoldPrice, TextView tvStartTime, TextView tvTheMagnitudeOfTheMarkup, TextView tvTime, TextView tvTipSoldPrice, TextView tvTipState, View viewAuctionHistory, View viewProductDetails) {
    // _localFieldCount is the number of observed fields the subclass tracks;
    // ActivityAuctionDetailsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAuctionHistory = clAuctionHistory;
    this.clTipPrice = clTipPrice;
    this.clTitleOngoing = clTitleOngoing;
    this.danMn = danMn;
    this.ivBack = ivBack;
    this.ivGoods = ivGoods;
    this.ivPriceTitle = ivPriceTitle;
    this.ivRefreshThePrompt = ivRefreshThePrompt;
    this.ivShare = ivShare;
    this.rvAuctionHistory = rvAuctionHistory;
    this.tvBidNumber = tvBidNumber;
    this.tvBottomButton = tvBottomButton;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDelayPeriod = tvDelayPeriod;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvHistoricalPrices = tvHistoricalPrices;
    this.tvHours = tvHours;
    this.tvLookers = tvLookers;
    this.tvMinutes = tvMinutes;
    this.tvNoOneBid = tvNoOneBid;
    this.tvParticipationNumber = tvParticipationNumber;
    this.tvPrice = tvPrice;
    this.tvSeconds = tvSeconds;
    this.tvSecurityDeposit = tvSecurityDeposit;
    this.tvSoldPrice = tvSoldPrice;
    this.tvStartTime = tvStartTime;
    this.tvTheMagnitudeOfTheMarkup = tvTheMagnitudeOfTheMarkup;
    this.tvTime = tvTime;
    this.tvTipSoldPrice = tvTipSoldPrice;
    this.tvTipState = tvTipState;
    this.viewAuctionHistory = viewAuctionHistory;
    this.viewProductDetails = viewProductDetails;
  }

  @NonNull
  public static ActivityAuctionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuctionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_auction_details; with attachToRoot true the layout is added to root,
    // otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityAuctionDetailsBinding>inflateInternal(inflater, R.layout.activity_auction_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuctionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuctionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with no parent and no attaching, so the layout's root gets no parent-based
    // layout params.
    return ViewDataBinding.<ActivityAuctionDetailsBinding>inflateInternal(inflater, R.layout.activity_auction_details, null, false, component);
  }

  public static ActivityAuctionDetailsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuctionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from activity_auction_details.
    return (ActivityAuctionDetailsBinding)bind(component, view, R.layout.activity_auction_details);
  }
}
