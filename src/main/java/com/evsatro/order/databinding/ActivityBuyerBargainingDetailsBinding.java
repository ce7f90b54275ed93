/*
 * Declares the typed view handles for the buyer bargaining details layout and the static entry
 * points that create or attach a binding for it. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_buyer_bargaining_details, and the two
 * bind overloads wrap a view already inflated from that layout. A concrete subclass gets the views
 * found in the hierarchy and passes them to the protected constructor, which stores each one once
 * in a final field. No variable is declared, so this binding only exposes views and carries no
 * data of its own.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityBuyerBargainingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtnList;

  @NonNull
  public final ConstraintLayout clCurrentBargainPriceList;

  @NonNull
  public final ConstraintLayout clEmptyHistoryBargainPrice;

  @NonNull
  public final ConstraintLayout clGood;

  @NonNull
  public final ConstraintLayout clHistoryBargainPriceList;

  @NonNull
  public final ConstraintLayout clMongolianVersion;

  @NonNull
  public final ImageView ivEmptyHistoryBargainPrice;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivMongolianVersion;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final LinearLayoutCompat llBtnList;

  @NonNull
  public final LinearLayoutCompat llCancel;

  @NonNull
  public final LinearLayoutCompat llInProgress;

  @NonNull
  public final LinearLayoutCompat llSuccess;

  /**
   * This binding sets no adapter or layout manager on the two lists; their content comes from code
   * that holds these fields.
   */
  @NonNull
  public final RecyclerView rvBargainPriceList;

  @NonNull
  public final RecyclerView rvHistoryBargainPrice;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  /**
   * TitleBar comes from the shared res module rather than the Android framework, so its behaviour
   * is defined there.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgainBargaining;

  @NonNull
  public final TextView tvAgreeBargaining;

  @NonNull
  public final TextView tvBargainPricePeople;

  @NonNull
  public final TextView tvBargainPriceTitle;

  @NonNull
  public final TextView tvBrowseOtherGoods;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvContactServiceTip;

  @NonNull
  public final TextView tvGiveUpBargaining;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodSimple;

  @NonNull
  public final TextView tvGoodTitle;

  @NonNull
  public final TextView tvHistoryBargainPrice;

  @NonNull
  public final TextView tvNoHistoryBargainPrice;

  @NonNull
  public final TextView tvPaidAlready;

  @NonNull
  public final TextView tvReasonForCancellation;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRenegotiateThePrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewOrders;

  /**
   * Each argument lands in the field of the same name, so a subclass must pass its views in
   * exactly this order. _localFieldCount goes to ViewDataBinding unchanged and gives the number of
   * observable fields the subclass watches.
   */
  protected ActivityBuyerBargainingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBtnList, ConstraintLayout clCurrentBargainPriceList,
      ConstraintLayout clEmptyHistoryBargainPrice, ConstraintLayout clGood,
      ConstraintLayout clHistoryBargainPriceList, ConstraintLayout clMongolianVersion,
      ImageView ivEmptyHistoryBargainPrice, ImageView ivGood, ImageView ivMongolianVersion,
      ImageView ivSuccess, ImageView ivToTop, LinearLayoutCompat llBtnList,
      LinearLayoutCompat llCancel, LinearLayoutCompat llInProgress, LinearLayoutCompat llSuccess,
      RecyclerView rvBargainPriceList, RecyclerView rvHistoryBargainPrice,
      NestedScrollView scrollView, Space space, TitleBar titleBar, TextView tvAgainBargaining,
      TextView tvAgreeBargaining, TextView tvBargainPricePeople, TextView tvBargainPriceTitle,
      TextView tvBrowseOtherGoods, TextView tvBuyNow, TextView tvContactService,
      TextView tvContactServiceTip, TextView tvGiveUpBargaining, TextView tvGoodPrice,
      TextView tvGoodSimple, TextView tvGoodTitle, TextView tvHistoryBargainPrice,
      TextView tvNoHistoryBargainPrice, TextView tvPaidAlready, TextView tvReasonForCancellation,
      TextView tvRefuse, TextView tvRenegotiateThePrice, TextView tvTime, TextView tvViewOrders) {
    // The superclass constructor runs first, so the binding is tied to its component and root
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtnList = clBtnList;
    this.clCurrentBargainPriceList = clCurrentBargainPriceList;
    this.clEmptyHistoryBargainPrice = clEmptyHistoryBargainPrice;
    this.clGood = clGood;
    this.clHistoryBargainPriceList = clHistoryBargainPriceList;
    this.clMongolianVersion = clMongolianVersion;
    this.ivEmptyHistoryBargainPrice = ivEmptyHistoryBargainPrice;
    this.ivGood = ivGood;
    this.ivMongolianVersion = ivMongolianVersion;
    this.ivSuccess = ivSuccess;
    this.ivToTop = ivToTop;
    this.llBtnList = llBtnList;
    this.llCancel = llCancel;
    this.llInProgress = llInProgress;
    this.llSuccess = llSuccess;
    this.rvBargainPriceList = rvBargainPriceList;
    this.rvHistoryBargainPrice = rvHistoryBargainPrice;
    this.scrollView = scrollView;
    this.space = space;
    this.titleBar = titleBar;
    this.tvAgainBargaining = tvAgainBargaining;
    this.tvAgreeBargaining = tvAgreeBargaining;
    this.tvBargainPricePeople = tvBargainPricePeople;
    this.tvBargainPriceTitle = tvBargainPriceTitle;
    this.tvBrowseOtherGoods = tvBrowseOtherGoods;
    this.tvBuyNow = tvBuyNow;
    this.tvContactService = tvContactService;
    this.tvContactServiceTip = tvContactServiceTip;
    this.tvGiveUpBargaining = tvGiveUpBargaining;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodSimple = tvGoodSimple;
    this.tvGoodTitle = tvGoodTitle;
    this.tvHistoryBargainPrice = tvHistoryBargainPrice;
    this.tvNoHistoryBargainPrice = tvNoHistoryBargainPrice;
    this.tvPaidAlready = tvPaidAlready;
    this.tvReasonForCancellation = tvReasonForCancellation;
    this.tvRefuse = tvRefuse;
    this.tvRenegotiateThePrice = tvRenegotiateThePrice;
    this.tvTime = tvTime;
    this.tvViewOrders = tvViewOrders;
  }

  @NonNull
  public static ActivityBuyerBargainingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil; with attachToRoot false, a
    // given root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerBargainingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept an untyped component and pass it on unchanged; the type
    // argument makes inflateInternal return this binding type.
    return ViewDataBinding.<ActivityBuyerBargainingDetailsBinding>inflateInternal(inflater, R.layout.activity_buyer_bargaining_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyerBargainingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view has no layout parameters from a container
    // until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerBargainingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the three-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityBuyerBargainingDetailsBinding>inflateInternal(inflater, R.layout.activity_buyer_bargaining_details, null, false, component);
  }

  public static ActivityBuyerBargainingDetailsBinding bind(@NonNull View view) {
    // Meant for a view inflated from activity_buyer_bargaining_details, since data binding chooses
    // the binding class by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyerBargainingDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type relies on the layout id selecting this binding class for the view.
    return (ActivityBuyerBargainingDetailsBinding)bind(component, view, R.layout.activity_buyer_bargaining_details);
  }
}
