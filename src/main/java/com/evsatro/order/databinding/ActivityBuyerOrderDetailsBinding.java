/*
 * Holds typed references to every view of the activity_buyer_order_details layout plus an
 * observable BuyerOrderDetailsViewModel slot, so an activity can reach each widget without looking
 * it up by id. All static inflate and bind factories funnel into ViewDataBinding, which builds or
 * reuses the view tree and passes each located view to the protected constructor. After that,
 * callers attach a view model through setViewModel and read it back with getViewModel. The view
 * fields are fixed at construction, so only the view model reference changes over the binding's
 * life.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.order.R;
import com.evsatro.order.ui.activity.buyerOrder.BuyerOrderDetailsViewModel;
import com.evsatro.res.bar.TitleBar;

/**
 * Abstract because setViewModel has no body here; the object returned by inflate or bind is a
 * concrete instance that implements it and pushes bound values into these views.
 */
public abstract class ActivityBuyerOrderDetailsBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null: it is assigned exactly once in the constructor,
   * and callers may use it without a null check for as long as the binding lives.
   */
  @NonNull
  public final TextView bargainNoPayExplain;

  @NonNull
  public final TextView bargainText;

  @NonNull
  public final TextView buyerOrderDetailsAfterSaleBtn;

  /**
   * The only field typed with the app's own TitleBar class; the other fields use platform,
   * Material or RecyclerView widget types.
   */
  @NonNull
  public final TitleBar buyerOrderDetailsBar;

  @NonNull
  public final TextView buyerOrderDetailsBargainDeposit;

  @NonNull
  public final LinearLayout buyerOrderDetailsBargainDepositLayout;

  @NonNull
  public final LinearLayout buyerOrderDetailsBargainLinear;

  @NonNull
  public final LinearLayout buyerOrderDetailsBargainPenaltyContractLayout;

  @NonNull
  public final TextView buyerOrderDetailsBargainStatus;

  @NonNull
  public final LinearLayout buyerOrderDetailsBottomLayout;

  @NonNull
  public final RelativeLayout buyerOrderDetailsBreachOfContract;

  @NonNull
  public final TextView buyerOrderDetailsBuyerAgencyPrice;

  @NonNull
  public final RelativeLayout buyerOrderDetailsBuyerAgencyPriceLayout;

  @NonNull
  public final TextView buyerOrderDetailsCompensationPrice;

  @NonNull
  public final RelativeLayout buyerOrderDetailsCompensationPriceLayout;

  @NonNull
  public final TextView buyerOrderDetailsCompensationType;

  @NonNull
  public final LinearLayout buyerOrderDetailsCompensationTypeLayout;

  @NonNull
  public final TextView buyerOrderDetailsCompensationTypeTip;

  @NonNull
  public final RelativeLayout buyerOrderDetailsContentLayout;

  @NonNull
  public final TextView buyerOrderDetailsCsBtn;

  @NonNull
  public final TextView buyerOrderDetailsDealTime;

  @NonNull
  public final RelativeLayout buyerOrderDetailsDealTimeLayout;

  @NonNull
  public final TextView buyerOrderDetailsDealTimeText;

  @NonNull
  public final TextView buyerOrderDetailsDrawBack;

  @NonNull
  public final LinearLayout buyerOrderDetailsDrawBackLayout;

  @NonNull
  public final TextView buyerOrderDetailsEarnestPrice;

  @NonNull
  public final TextView buyerOrderDetailsEndTime;

  @NonNull
  public final RelativeLayout buyerOrderDetailsEndTimeLayout;

  @NonNull
  public final TextView buyerOrderDetailsEndTimeText;

  /**
   * ShapeableImageView comes from the Material library, so shape and corner settings can be
   * applied to it in addition to the normal ImageView calls.
   */
  @NonNull
  public final ShapeableImageView buyerOrderDetailsGoodsImg;

  @NonNull
  public final TextView buyerOrderDetailsGoodsPrice;

  @NonNull
  public final TextView buyerOrderDetailsLiquidated;

  @NonNull
  public final TextView buyerOrderDetailsOrderCountDown;

  @NonNull
  public final LinearLayout buyerOrderDetailsOrderCountDownLayout;

  @NonNull
  public final TextView buyerOrderDetailsOrderCountDownText;

  @NonNull
  public final TextView buyerOrderDetailsOrderStatus;

  @NonNull
  public final TextView buyerOrderDetailsPayBtn;

  @NonNull
  public final TextView buyerOrderDetailsPenaltyContract;

  /**
   * One of four RecyclerView fields, with insuranceCoverageRecycler, payTypeRecycler and
   * stagesSelect; none shows rows until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView buyerOrderDetailsRecycler;

  @NonNull
  public final TextView buyerOrderDetailsSellerAgencyPrice;

  @NonNull
  public final RelativeLayout buyerOrderDetailsSellerAgencyPriceLayout;

  @NonNull
  public final TextView buyerOrderDetailsSimpleMessage;

  @NonNull
  public final TextView buyerOrderDetailsTitle;

  @NonNull
  public final TextView buyerOrderDetailsTopGoodsPrice;

  @NonNull
  public final TextView buyerOrderDetailsTotalPrice;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final RelativeLayout couponRela;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView defaultExplain;

  @NonNull
  public final LinearLayout defaultExplainLayout;

  @NonNull
  public final TextView defaultMoney;

  @NonNull
  public final TextView defaultOrCompensationMoney;

  @NonNull
  public final RelativeLayout defaultOrCompensationMoneyLayout;

  @NonNull
  public final TextView defaultTitle;

  @NonNull
  public final ImageView dialogHuabeiTips;

  @NonNull
  public final LinearLayout huaBeiRelative;

  /**
   * Typed as Button even though its name ends in Img, so ImageView-only calls such as
   * setImageResource are not available on it without a cast.
   */
  @NonNull
  public final Button huaBeiSelectImg;

  @NonNull
  public final TextView huaBeiStaging;

  @NonNull
  public final LinearLayout insuranceCoverageLinear;

  @NonNull
  public final RecyclerView insuranceCoverageRecycler;

  /**
   * A plain View with no widget subtype, so only base View calls like visibility and background
   * apply to it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final RecyclerView payTypeRecycler;

  @NonNull
  public final TextView refundStatus;

  @NonNull
  public final RelativeLayout relaTitleHuaBei;

  @NonNull
  public final RelativeLayout sellerOrderDetailsSellPriceLayout;

  @NonNull
  public final RecyclerView stagesSelect;

  @NonNull
  public final TextView tvCheckTheAccountNumber;

  @Bindable
  protected BuyerOrderDetailsViewModel mViewModel;

  /**
   * Takes one argument per view field, in the same alphabetical order as the fields. A reordered
   * layout that still lines up by type would assign the wrong view without any error, so the
   * argument order must match the assignments below.
   */
  protected ActivityBuyerOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bargainNoPayExplain, TextView bargainText, TextView buyerOrderDetailsAfterSaleBtn,
      TitleBar buyerOrderDetailsBar, TextView buyerOrderDetailsBargainDeposit,
      LinearLayout buyerOrderDetailsBargainDepositLayout, LinearLayout buyerOrderDetailsBargainLinear,
      LinearLayout buyerOrderDetailsBargainPenaltyContractLayout, TextView buyerOrderDetailsBargainStatus,
      LinearLayout buyerOrderDetailsBottomLayout, RelativeLayout buyerOrderDetailsBreachOfContract,
      TextView buyerOrderDetailsBuyerAgencyPrice, RelativeLayout buyerOrderDetailsBuyerAgencyPriceLayout,
      TextView buyerOrderDetailsCompensationPrice, RelativeLayout buyerOrderDetailsCompensationPriceLayout,
      TextView buyerOrderDetailsCompensationType, LinearLayout buyerOrderDetailsCompensationTypeLayout,
      TextView buyerOrderDetailsCompensationTypeTip, RelativeLayout buyerOrderDetailsContentLayout,
      TextView buyerOrderDetailsCsBtn, TextView buyerOrderDetailsDealTime,
      RelativeLayout buyerOrderDetailsDealTimeLayout, TextView buyerOrderDetailsDealTimeText,
      TextView buyerOrderDetailsDrawBack, LinearLayout buyerOrderDetailsDrawBackLayout,
      TextView buyerOrderDetailsEarnestPrice, TextView buyerOrderDetailsEndTime,
      RelativeLayout buyerOrderDetailsEndTimeLayout, TextView buyerOrderDetailsEndTimeText,
      ShapeableImageView buyerOrderDetailsGoodsImg, TextView buyerOrderDetailsGoodsPrice,
      TextView buyerOrderDetailsLiquidated, TextView buyerOrderDetailsOrderCountDown,
      LinearLayout buyerOrderDetailsOrderCountDownLayout, TextView buyerOrderDetailsOrderCountDownText,
      TextView buyerOrderDetailsOrderStatus, TextView buyerOrderDetailsPayBtn,
      TextView buyerOrderDetailsPenaltyContract, RecyclerView buyerOrderDetailsRecycler,
      TextView buyerOrderDetailsSellerAgencyPrice, RelativeLayout buyerOrderDetailsSellerAgencyPriceLayout,
      TextView buyerOrderDetailsSimpleMessage, TextView buyerOrderDetailsTitle,
      TextView buyerOrderDetailsTopGoodsPrice, TextView buyerOrderDetailsTotalPrice, TextView coupon,
      TextView couponName, TextView couponPrice, RelativeLayout couponRela, TextView createTime,
      TextView defaultExplain, LinearLayout defaultExplainLayout, TextView defaultMoney,
      TextView defaultOrCompensationMoney, RelativeLayout defaultOrCompensationMoneyLayout, TextView defaultTitle,
      ImageView dialogHuabeiTips, LinearLayout huaBeiRelative, Button huaBeiSelectImg, TextView huaBeiStaging,
      LinearLayout insuranceCoverageLinear, RecyclerView insuranceCoverageRecycler, View line,
      LinearLayout linearPay, RecyclerView payTypeRecycler, TextView refundStatus, RelativeLayout relaTitleHuaBei,
      RelativeLayout sellerOrderDetailsSellPriceLayout, RecyclerView stagesSelect, TextView tvCheckTheAccountNumber) {
    // The base class must be set up first. It records the root view and binding component, and
    // _localFieldCount sizes the table it uses to track observable fields that the layout reads.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one constructor argument straight into its same-named field. None is
    // checked for null here, so the non-null promise depends on the caller passing real views.
    this.bargainNoPayExplain = bargainNoPayExplain;
    this.bargainText = bargainText;
    this.buyerOrderDetailsAfterSaleBtn = buyerOrderDetailsAfterSaleBtn;
    this.buyerOrderDetailsBar = buyerOrderDetailsBar;
    this.buyerOrderDetailsBargainDeposit = buyerOrderDetailsBargainDeposit;
    this.buyerOrderDetailsBargainDepositLayout = buyerOrderDetailsBargainDepositLayout;
    this.buyerOrderDetailsBargainLinear = buyerOrderDetailsBargainLinear;
    this.buyerOrderDetailsBargainPenaltyContractLayout = buyerOrderDetailsBargainPenaltyContractLayout;
    this.buyerOrderDetailsBargainStatus = buyerOrderDetailsBargainStatus;
    this.buyerOrderDetailsBottomLayout = buyerOrderDetailsBottomLayout;
    this.buyerOrderDetailsBreachOfContract = buyerOrderDetailsBreachOfContract;
    this.buyerOrderDetailsBuyerAgencyPrice = buyerOrderDetailsBuyerAgencyPrice;
    this.buyerOrderDetailsBuyerAgencyPriceLayout = buyerOrderDetailsBuyerAgencyPriceLayout;
    this.buyerOrderDetailsCompensationPrice = buyerOrderDetailsCompensationPrice;
    this.buyerOrderDetailsCompensationPriceLayout = buyerOrderDetailsCompensationPriceLayout;
    this.buyerOrderDetailsCompensationType = buyerOrderDetailsCompensationType;
    this.buyerOrderDetailsCompensationTypeLayout = buyerOrderDetailsCompensationTypeLayout;
    this.buyerOrderDetailsCompensationTypeTip = buyerOrderDetailsCompensationTypeTip;
    this.buyerOrderDetailsContentLayout = buyerOrderDetailsContentLayout;
    this.buyerOrderDetailsCsBtn = buyerOrderDetailsCsBtn;
    this.buyerOrderDetailsDealTime = buyerOrderDetailsDealTime;
    this.buyerOrderDetailsDealTimeLayout = buyerOrderDetailsDealTimeLayout;
    this.buyerOrderDetailsDealTimeText = buyerOrderDetailsDealTimeText;
    this.buyerOrderDetailsDrawBack = buyerOrderDetailsDrawBack;
    this.buyerOrderDetailsDrawBackLayout = buyerOrderDetailsDrawBackLayout;
    this.buyerOrderDetailsEarnestPrice = buyerOrderDetailsEarnestPrice;
    this.buyerOrderDetailsEndTime = buyerOrderDetailsEndTime;
    this.buyerOrderDetailsEndTimeLayout = buyerOrderDetailsEndTimeLayout;
    this.buyerOrderDetailsEndTimeText = buyerOrderDetailsEndTimeText;
    this.buyerOrderDetailsGoodsImg = buyerOrderDetailsGoodsImg;
    this.buyerOrderDetailsGoodsPrice = buyerOrderDetailsGoodsPrice;
    this.buyerOrderDetailsLiquidated = buyerOrderDetailsLiquidated;
    this.buyerOrderDetailsOrderCountDown = buyerOrderDetailsOrderCountDown;
    this.buyerOrderDetailsOrderCountDownLayout = buyerOrderDetailsOrderCountDownLayout;
    this.buyerOrderDetailsOrderCountDownText = buyerOrderDetailsOrderCountDownText;
    this.buyerOrderDetailsOrderStatus = buyerOrderDetailsOrderStatus;
    this.buyerOrderDetailsPayBtn = buyerOrderDetailsPayBtn;
    this.buyerOrderDetailsPenaltyContract = buyerOrderDetailsPenaltyContract;
    this.buyerOrderDetailsRecycler = buyerOrderDetailsRecycler;
    this.buyerOrderDetailsSellerAgencyPrice = buyerOrderDetailsSellerAgencyPrice;
    this.buyerOrderDetailsSellerAgencyPriceLayout = buyerOrderDetailsSellerAgencyPriceLayout;
    this.buyerOrderDetailsSimpleMessage = buyerOrderDetailsSimpleMessage;
    this.buyerOrderDetailsTitle = buyerOrderDetailsTitle;
    this.buyerOrderDetailsTopGoodsPrice = buyerOrderDetailsTopGoodsPrice;
    this.buyerOrderDetailsTotalPrice = buyerOrderDetailsTotalPrice;
    this.coupon = coupon;
    this.couponName = couponName;
    this.couponPrice = couponPrice;
    this.couponRela = couponRela;
    this.createTime = createTime;
    this.defaultExplain = defaultExplain;
    this.defaultExplainLayout = defaultExplainLayout;
    this.defaultMoney = defaultMoney;
    this.defaultOrCompensationMoney = defaultOrCompensationMoney;
    this.defaultOrCompensationMoneyLayout = defaultOrCompensationMoneyLayout;
    this.defaultTitle = defaultTitle;
    this.dialogHuabeiTips = dialogHuabeiTips;
    this.huaBeiRelative = huaBeiRelative;
    this.huaBeiSelectImg = huaBeiSelectImg;
    this.huaBeiStaging = huaBeiStaging;
    this.insuranceCoverageLinear = insuranceCoverageLinear;
    this.insuranceCoverageRecycler = insuranceCoverageRecycler;
    this.line = line;
    this.linearPay = linearPay;
    this.payTypeRecycler = payTypeRecycler;
    this.refundStatus = refundStatus;
    this.relaTitleHuaBei = relaTitleHuaBei;
    this.sellerOrderDetailsSellPriceLayout = sellerOrderDetailsSellPriceLayout;
    this.stagesSelect = stagesSelect;
    this.tvCheckTheAccountNumber = tvCheckTheAccountNumber;
  }

  /**
   * Implemented by the concrete instance. It should store the model in mViewModel and schedule the
   * views to be rebound. Passing null clears the model, and later bindings then see no data.
   */
  public abstract void setViewModel(@Nullable BuyerOrderDetailsViewModel viewModel);

  @Nullable
  public BuyerOrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience form that supplies DataBindingUtil's default component. It is the usual entry
   * point when the root should get layout params from parent, and attachToParent decides whether
   * the root is also added to that parent.
   */
  @NonNull
  public static ActivityBuyerOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes an explicit binding component. The non-deprecated overloads pass
   * the default component instead.
   */
  @NonNull
  @Deprecated
  public static ActivityBuyerOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.activity_buyer_order_details and constructs this binding
    // from the result. With a null parent, the root gets no parent-derived layout params.
    return ViewDataBinding.<ActivityBuyerOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_buyer_order_details, parent, attachToParent, component);
  }

  /**
   * For inflating without a parent, such as a root handed to setContentView. It delegates with the
   * default component.
   */
  @NonNull
  public static ActivityBuyerOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes parent to null and attachToParent to false, so the returned root is detached and the
    // caller must add it to a window or view group.
    return ViewDataBinding.<ActivityBuyerOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_buyer_order_details, null, false, component);
  }

  /**
   * Wraps a view tree that already exists, such as the content view set by the activity, instead
   * of inflating a new one.
   */
  public static ActivityBuyerOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyerOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call resolves the binding for the activity_buyer_order_details layout id. The
    // cast assumes the view is the root of that same layout, so a root inflated from a different
    // layout cannot yield this type.
    return (ActivityBuyerOrderDetailsBinding)bind(component, view, R.layout.activity_buyer_order_details);
  }
}
