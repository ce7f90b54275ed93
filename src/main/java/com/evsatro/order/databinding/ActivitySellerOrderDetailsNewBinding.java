/*
 * Declares typed, final references to the views and four nested layout bindings of
 * activity_seller_order_details_new, together with static factories that create or attach the
 * binding. The inflate overloads inflate that layout and return its binding, while bind attaches
 * to a view that has already been inflated. The overloads without a component argument delegate
 * with DataBindingUtil.getDefaultComponent(). A subclass supplies every view through the protected
 * constructor.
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

import com.evsatro.order.R;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.textView.CurrencyTextView;

/**
 * Declares no binding variables or setters of its own, only view references and factory methods.
 */
public abstract class ActivitySellerOrderDetailsNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLinear;

  @NonNull
  public final LinearLayout bottomLinearCcService;

  @NonNull
  public final LinearLayout bottomLinearLookIndemnity;

  @NonNull
  public final RelativeLayout cancelExplainRela;

  @NonNull
  public final RelativeLayout cancelExplainRela1;

  @NonNull
  public final ImageView imgStatus;

  /**
   * These four are bindings of included layouts, so their own views are reached through these
   * objects and not through fields here.
   */
  @NonNull
  public final LayoutBuyerOrderDetailsCommon1Binding layoutBuyerOrderDetailsCommonLayout1;

  @NonNull
  public final LayoutBuyerOrderDetailsTransactionBinding layoutBuyerOrderDetailsTransactionLayout;

  @NonNull
  public final LayoutSellerOrderDetailsCommonBinding layoutSellerOrderDetailsCommonLayout;

  @NonNull
  public final LayoutSellerOrderDetailsReceivePaymentBinding layoutSellerOrderDetailsReceivePaymentLayout;

  @NonNull
  public final RelativeLayout pageRela;

  @NonNull
  public final TextView payLiquidatedDamages;

  @NonNull
  public final TitleBar sellerOrderDetailsBar;

  @NonNull
  public final LinearLayout statusLinear;

  @NonNull
  public final TextView tvCancelExplain;

  @NonNull
  public final TextView tvCancelExplain1;

  @NonNull
  public final TextView tvCcService;

  @NonNull
  public final TextView tvLookIndemnity;

  @NonNull
  public final CurrencyTextView tvSellerPayLiquidatedDamages;

  @NonNull
  public final TextView tvStatus;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots; each reference is
   * assigned exactly once here and cannot change afterward.
   */
  protected ActivitySellerOrderDetailsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomLinear, LinearLayout bottomLinearCcService,
      LinearLayout bottomLinearLookIndemnity, RelativeLayout cancelExplainRela,
      RelativeLayout cancelExplainRela1, ImageView imgStatus,
      LayoutBuyerOrderDetailsCommon1Binding layoutBuyerOrderDetailsCommonLayout1,
      LayoutBuyerOrderDetailsTransactionBinding layoutBuyerOrderDetailsTransactionLayout,
      LayoutSellerOrderDetailsCommonBinding layoutSellerOrderDetailsCommonLayout,
      LayoutSellerOrderDetailsReceivePaymentBinding layoutSellerOrderDetailsReceivePaymentLayout,
      RelativeLayout pageRela, TextView payLiquidatedDamages, TitleBar sellerOrderDetailsBar,
      LinearLayout statusLinear, TextView tvCancelExplain, TextView tvCancelExplain1,
      TextView tvCcService, TextView tvLookIndemnity, CurrencyTextView tvSellerPayLiquidatedDamages,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLinear = bottomLinear;
    this.bottomLinearCcService = bottomLinearCcService;
    this.bottomLinearLookIndemnity = bottomLinearLookIndemnity;
    this.cancelExplainRela = cancelExplainRela;
    this.cancelExplainRela1 = cancelExplainRela1;
    this.imgStatus = imgStatus;
    this.layoutBuyerOrderDetailsCommonLayout1 = layoutBuyerOrderDetailsCommonLayout1;
    this.layoutBuyerOrderDetailsTransactionLayout = layoutBuyerOrderDetailsTransactionLayout;
    this.layoutSellerOrderDetailsCommonLayout = layoutSellerOrderDetailsCommonLayout;
    this.layoutSellerOrderDetailsReceivePaymentLayout = layoutSellerOrderDetailsReceivePaymentLayout;
    this.pageRela = pageRela;
    this.payLiquidatedDamages = payLiquidatedDamages;
    this.sellerOrderDetailsBar = sellerOrderDetailsBar;
    this.statusLinear = statusLinear;
    this.tvCancelExplain = tvCancelExplain;
    this.tvCancelExplain1 = tvCancelExplain1;
    this.tvCcService = tvCcService;
    this.tvLookIndemnity = tvLookIndemnity;
    this.tvSellerPayLiquidatedDamages = tvSellerPayLiquidatedDamages;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivitySellerOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellerOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any view group,
    // and the caller must attach it.
    return ViewDataBinding.<ActivitySellerOrderDetailsNewBinding>inflateInternal(inflater, R.layout.activity_seller_order_details_new, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root before the binding is
   * returned.
   */
  @NonNull
  public static ActivitySellerOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellerOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellerOrderDetailsNewBinding>inflateInternal(inflater, R.layout.activity_seller_order_details_new, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static ActivitySellerOrderDetailsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellerOrderDetailsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this class.
    return (ActivitySellerOrderDetailsNewBinding)bind(component, view, R.layout.activity_seller_order_details_new);
  }
}
