/*
 * Holds typed references to the views of the activity_buyer_order_details_new layout, with no view
 * model variable. Several sections of the page are exposed as nested binding objects rather than
 * individual views. As in the older details binding, the static inflate and bind factories route
 * through ViewDataBinding, which builds or reuses the view tree and passes each view and nested
 * binding to the protected constructor once. Field names such as buyerOrderDetailsBar,
 * huaBeiRelative and payTypeRecycler repeat those of the older binding, so similar setup code can
 * be written for either screen.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.res.bar.TitleBar;

/**
 * Declared abstract, yet it adds no abstract method and no getter or setter, so callers only read
 * its final fields after getting an instance from inflate or bind.
 */
public abstract class ActivityBuyerOrderDetailsNewBinding extends ViewDataBinding {
  /**
   * All view fields are final and non-null, and each is assigned exactly once by the constructor.
   */
  @NonNull
  public final RelativeLayout bottomLinear;

  @NonNull
  public final LinearLayout bottomLinearCancel;

  @NonNull
  public final LinearLayout bottomLinearCancelCommit;

  @NonNull
  public final LinearLayout bottomLinearComplete;

  @NonNull
  public final LinearLayout bottomLinearWaitPay;

  @NonNull
  public final TitleBar buyerOrderDetailsBar;

  @NonNull
  public final TextView buyerOrderDetailsOrderCountDown;

  @NonNull
  public final LinearLayout countdownLinear;

  @NonNull
  public final ImageView dialogHuabeiTips;

  @NonNull
  public final LinearLayout huaBeiRelative;

  @NonNull
  public final Button huaBeiSelectImg;

  @NonNull
  public final TextView huaBeiStaging;

  @NonNull
  public final ImageView imgOrderTime;

  @NonNull
  public final LinearLayout keepPayingLinear;

  /**
   * This field and the five after it hold objects of other binding types rather than views. Their
   * views are reached through these objects, for example layoutBuyerOrderDetailsCommonLayout
   * followed by one of its fields.
   */
  @NonNull
  public final LayoutBuyerOrderDetailsCancelTopCardBinding layoutBuyerOrderDetailsCancelTopCardLayout;

  @NonNull
  public final LayoutBuyerOrderDetailsCommonBinding layoutBuyerOrderDetailsCommonLayout;

  @NonNull
  public final LayoutBuyerOrderDetailsCommon1Binding layoutBuyerOrderDetailsCommonLayout1;

  @NonNull
  public final LayoutBuyerOrderDetailsCommonReportBinding layoutBuyerOrderDetailsCommonReportLayout;

  @NonNull
  public final LayoutBuyerOrderDetailsCompleteZmBinding layoutBuyerOrderDetailsCompleteZmLayout;

  @NonNull
  public final LayoutBuyerOrderDetailsTransactionBinding layoutBuyerOrderDetailsTransactionLayout;

  /**
   * A plain View with no widget subtype, so only base View calls such as visibility and background
   * apply to it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final RelativeLayout pageRela;

  @NonNull
  public final TextView payStatus;

  /**
   * Like stagesSelect, this RecyclerView shows nothing until the caller gives it a layout manager
   * and an adapter.
   */
  @NonNull
  public final RecyclerView payTypeRecycler;

  @NonNull
  public final RelativeLayout relaTitleHuaBei;

  @NonNull
  public final RecyclerView stagesSelect;

  @NonNull
  public final TextView tvAfterSales;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCcService;

  @NonNull
  public final TextView tvCsCommit;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSold;

  /**
   * The arguments follow the fields' alphabetical order, with the six nested bindings among them.
   * Each one must line up with its same-named field, because same-typed arguments placed in the
   * wrong position would be stored in the wrong field without any error.
   */
  protected ActivityBuyerOrderDetailsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomLinear, LinearLayout bottomLinearCancel,
      LinearLayout bottomLinearCancelCommit, LinearLayout bottomLinearComplete,
      LinearLayout bottomLinearWaitPay, TitleBar buyerOrderDetailsBar,
      TextView buyerOrderDetailsOrderCountDown, LinearLayout countdownLinear, ImageView dialogHuabeiTips,
      LinearLayout huaBeiRelative, Button huaBeiSelectImg, TextView huaBeiStaging, ImageView imgOrderTime,
      LinearLayout keepPayingLinear,
      LayoutBuyerOrderDetailsCancelTopCardBinding layoutBuyerOrderDetailsCancelTopCardLayout,
      LayoutBuyerOrderDetailsCommonBinding layoutBuyerOrderDetailsCommonLayout,
      LayoutBuyerOrderDetailsCommon1Binding layoutBuyerOrderDetailsCommonLayout1,
      LayoutBuyerOrderDetailsCommonReportBinding layoutBuyerOrderDetailsCommonReportLayout,
      LayoutBuyerOrderDetailsCompleteZmBinding layoutBuyerOrderDetailsCompleteZmLayout,
      LayoutBuyerOrderDetailsTransactionBinding layoutBuyerOrderDetailsTransactionLayout, View line,
      LinearLayout linearPay, RelativeLayout pageRela, TextView payStatus, RecyclerView payTypeRecycler,
      RelativeLayout relaTitleHuaBei, RecyclerView stagesSelect, TextView tvAfterSales, TextView tvBuy,
      TextView tvCancelOrder, TextView tvCcService, TextView tvCsCommit, TextView tvPay, TextView tvSold) {
    // The base class is set up first with the root view, binding component and the count that
    // sizes its table of observed fields. With no view model variable here, that count governs
    // only what the layout itself observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLinear = bottomLinear;
    this.bottomLinearCancel = bottomLinearCancel;
    this.bottomLinearCancelCommit = bottomLinearCancelCommit;
    this.bottomLinearComplete = bottomLinearComplete;
    this.bottomLinearWaitPay = bottomLinearWaitPay;
    this.buyerOrderDetailsBar = buyerOrderDetailsBar;
    this.buyerOrderDetailsOrderCountDown = buyerOrderDetailsOrderCountDown;
    this.countdownLinear = countdownLinear;
    this.dialogHuabeiTips = dialogHuabeiTips;
    this.huaBeiRelative = huaBeiRelative;
    this.huaBeiSelectImg = huaBeiSelectImg;
    this.huaBeiStaging = huaBeiStaging;
    this.imgOrderTime = imgOrderTime;
    this.keepPayingLinear = keepPayingLinear;
    // Nested bindings are stored just like views. They already exist when the constructor runs, so
    // a caller can use them as soon as inflate or bind returns.
    this.layoutBuyerOrderDetailsCancelTopCardLayout = layoutBuyerOrderDetailsCancelTopCardLayout;
    this.layoutBuyerOrderDetailsCommonLayout = layoutBuyerOrderDetailsCommonLayout;
    this.layoutBuyerOrderDetailsCommonLayout1 = layoutBuyerOrderDetailsCommonLayout1;
    this.layoutBuyerOrderDetailsCommonReportLayout = layoutBuyerOrderDetailsCommonReportLayout;
    this.layoutBuyerOrderDetailsCompleteZmLayout = layoutBuyerOrderDetailsCompleteZmLayout;
    this.layoutBuyerOrderDetailsTransactionLayout = layoutBuyerOrderDetailsTransactionLayout;
    this.line = line;
    this.linearPay = linearPay;
    this.pageRela = pageRela;
    this.payStatus = payStatus;
    this.payTypeRecycler = payTypeRecycler;
    this.relaTitleHuaBei = relaTitleHuaBei;
    this.stagesSelect = stagesSelect;
    this.tvAfterSales = tvAfterSales;
    this.tvBuy = tvBuy;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCcService = tvCcService;
    this.tvCsCommit = tvCsCommit;
    this.tvPay = tvPay;
    this.tvSold = tvSold;
  }

  /**
   * Supplies DataBindingUtil's default component. Parent provides the root's layout params, and
   * attachToParent decides whether the root is also added to that parent.
   */
  @NonNull
  public static ActivityBuyerOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.activity_buyer_order_details_new and constructs this
    // binding from the result. The deprecated form exists only to take an explicit component.
    return ViewDataBinding.<ActivityBuyerOrderDetailsNewBinding>inflateInternal(inflater, R.layout.activity_buyer_order_details_new, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityBuyerOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // For a root with no parent, such as one passed to setContentView. It delegates with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes parent to null and attachToParent to false, so the caller must place the returned
    // root.
    return ViewDataBinding.<ActivityBuyerOrderDetailsNewBinding>inflateInternal(inflater, R.layout.activity_buyer_order_details_new, null, false, component);
  }

  public static ActivityBuyerOrderDetailsNewBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyerOrderDetailsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of activity_buyer_order_details_new. A root built from
    // another layout would not resolve to this type.
    return (ActivityBuyerOrderDetailsNewBinding)bind(component, view, R.layout.activity_buyer_order_details_new);
  }
}
