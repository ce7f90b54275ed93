/*
 * Gives typed, non-null access to the 27 views of the layout_buyer_order_details_common layout,
 * including a RecyclerView and CurrencyTextView and AmountTextView views from
 * com.evsatro.res.textView. Its static factories inflate the layout or bind to a view already
 * inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with this
 * layout's resource id, and the shorter overloads add DataBindingUtil's default component. The
 * class is abstract, so the object returned is a subclass such as
 * LayoutBuyerOrderDetailsCommonBindingImpl, which fills every field once in its constructor.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.res.textView.AmountTextView;
import com.evsatro.res.textView.CurrencyTextView;

public abstract class LayoutBuyerOrderDetailsCommonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actualPayRela;

  /**
   * One of seven CurrencyTextView fields; their behavior lives in com.evsatro.res.textView. The
   * Impl supplies this one from slot 20.
   */
  @NonNull
  public final CurrencyTextView actualPayment;

  @NonNull
  public final TextView bargainText;

  @NonNull
  public final LinearLayout buyerOrderDetailsBargainLinear;

  @NonNull
  public final ImageView buyerOrderDetailsGoodsImgCom;

  @NonNull
  public final CurrencyTextView buyerOrderDetailsGoodsPrice;

  @NonNull
  public final TextView buyerOrderDetailsSimpleMessage;

  @NonNull
  public final TextView buyerOrderDetailsTitle;

  @NonNull
  public final CurrencyTextView buyerOrderDetailsTopGoodsPrice;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final CurrencyTextView couponPrice;

  @NonNull
  public final RelativeLayout couponRela;

  @NonNull
  public final LinearLayout insuranceCoverageLinear;

  /**
   * Only the view is held here. Nothing in this class sets an adapter or layout manager, so
   * callers must attach them before items can show.
   */
  @NonNull
  public final RecyclerView insuranceCoverageRecycler;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout needPayRela;

  @NonNull
  public final CurrencyTextView needPayment;

  @NonNull
  public final RelativeLayout refundPayRela;

  @NonNull
  public final CurrencyTextView refundPayment;

  @NonNull
  public final RelativeLayout relaGoodsMessage;

  @NonNull
  public final RelativeLayout relaMoreGoods;

  @NonNull
  public final RelativeLayout relaServe;

  @NonNull
  public final RelativeLayout rlMerchantAmount;

  @NonNull
  public final CurrencyTextView serviceTotal;

  /**
   * The only AmountTextView field; the Impl takes it from slot 18.
   */
  @NonNull
  public final AmountTextView tvMerchantAmount;

  @NonNull
  public final TextView tvMoreGoods;

  /**
   * Copies each view into its field unchanged. Parameters are ordered by field name, not by layout
   * slot, and many share a type. So two CurrencyTextView arguments given in the wrong order still
   * compile but swap, for instance, needPayment and refundPayment.
   */
  protected LayoutBuyerOrderDetailsCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actualPayRela, CurrencyTextView actualPayment,
      TextView bargainText, LinearLayout buyerOrderDetailsBargainLinear,
      ImageView buyerOrderDetailsGoodsImgCom, CurrencyTextView buyerOrderDetailsGoodsPrice,
      TextView buyerOrderDetailsSimpleMessage, TextView buyerOrderDetailsTitle,
      CurrencyTextView buyerOrderDetailsTopGoodsPrice, TextView coupon, TextView couponName,
      CurrencyTextView couponPrice, RelativeLayout couponRela,
      LinearLayout insuranceCoverageLinear, RecyclerView insuranceCoverageRecycler, View line,
      RelativeLayout needPayRela, CurrencyTextView needPayment, RelativeLayout refundPayRela,
      CurrencyTextView refundPayment, RelativeLayout relaGoodsMessage,
      RelativeLayout relaMoreGoods, RelativeLayout relaServe, RelativeLayout rlMerchantAmount,
      CurrencyTextView serviceTotal, AmountTextView tvMerchantAmount, TextView tvMoreGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualPayRela = actualPayRela;
    this.actualPayment = actualPayment;
    this.bargainText = bargainText;
    this.buyerOrderDetailsBargainLinear = buyerOrderDetailsBargainLinear;
    this.buyerOrderDetailsGoodsImgCom = buyerOrderDetailsGoodsImgCom;
    this.buyerOrderDetailsGoodsPrice = buyerOrderDetailsGoodsPrice;
    this.buyerOrderDetailsSimpleMessage = buyerOrderDetailsSimpleMessage;
    this.buyerOrderDetailsTitle = buyerOrderDetailsTitle;
    this.buyerOrderDetailsTopGoodsPrice = buyerOrderDetailsTopGoodsPrice;
    this.coupon = coupon;
    this.couponName = couponName;
    this.couponPrice = couponPrice;
    this.couponRela = couponRela;
    this.insuranceCoverageLinear = insuranceCoverageLinear;
    this.insuranceCoverageRecycler = insuranceCoverageRecycler;
    this.line = line;
    this.needPayRela = needPayRela;
    this.needPayment = needPayment;
    this.refundPayRela = refundPayRela;
    this.refundPayment = refundPayment;
    this.relaGoodsMessage = relaGoodsMessage;
    this.relaMoreGoods = relaMoreGoods;
    this.relaServe = relaServe;
    this.rlMerchantAmount = rlMerchantAmount;
    this.serviceTotal = serviceTotal;
    this.tvMerchantAmount = tvMerchantAmount;
    this.tvMoreGoods = tvMoreGoods;
  }

  /**
   * Adds the default component, then uses the four-argument form. With attachToRoot true, the
   * inflated tree is added to root.
   */
  @NonNull
  public static LayoutBuyerOrderDetailsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates and binds this layout's resource id in one step. When root is
   * non-null and attachToRoot is false, root only supplies layout parameters for the new root
   * view.
   */
  @NonNull
  @Deprecated
  public static LayoutBuyerOrderDetailsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBuyerOrderDetailsCommonBinding>inflateInternal(inflater, R.layout.layout_buyer_order_details_common, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result stays detached, and its root's layout_ attributes give
   * no layout parameters until the caller adds it to a container.
   */
  @NonNull
  public static LayoutBuyerOrderDetailsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBuyerOrderDetailsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBuyerOrderDetailsCommonBinding>inflateInternal(inflater, R.layout.layout_buyer_order_details_common, null, false, component);
  }

  /**
   * For a view already inflated from layout_buyer_order_details_common, normally its root, with
   * the default component.
   */
  public static LayoutBuyerOrderDetailsCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBuyerOrderDetailsCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutBuyerOrderDetailsCommonBinding)bind(component, view, R.layout.layout_buyer_order_details_common);
  }
}
