/*
 * Holds typed references to the views of the activity_create_order_2 layout, together with the
 * CreateOrderViewModel2 they are bound to. The static inflate and bind methods get an instance in
 * one of two ways: by inflating the layout, or by attaching to a view already inflated from it.
 * Both routes end in ViewDataBinding, which builds the concrete subclass and hands it the located
 * views through the protected constructor. Callers then pass a view model to setViewModel, which
 * the subclass implements, and read it back through getViewModel. The view fields are final and
 * assigned once, so each names the same view for the life of the binding.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.online.CreateOrderViewModel2;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;

/**
 * Abstract: this type fixes only the public view fields, the view model slot and the factory
 * methods, and leaves the wiring of the model to the views to a subclass.
 */
public abstract class ActivityCreateOrder2Binding extends ViewDataBinding {
  @NonNull
  public final TextView compensationBenefitsText;

  @NonNull
  public final TitleBar createOrderBar;

  @NonNull
  public final LinearLayout createOrderBottomLayout;

  @NonNull
  public final TextView createOrderBtn;

  @NonNull
  public final ProgressRelativeLayout createOrderProgress;

  @NonNull
  public final ImageView createOrderReadBtn;

  @NonNull
  public final RelativeLayout createOrderSafeguardLayout;

  @NonNull
  public final TextView createOrderSafeguardName;

  @NonNull
  public final TextView createOrderSafeguardPrice;

  @NonNull
  public final TextView createOrderTotalPrice;

  @NonNull
  public final TextView createOrderTotalPriceEarnestFee;

  @NonNull
  public final TextView lifeCoin;

  @NonNull
  public final ImageView maskImg;

  @NonNull
  public final LinearLayout noDataLinear;

  @NonNull
  public final TextView orderDetailText;

  @NonNull
  public final LinearLayout submitOrderIncrementLayout;

  @NonNull
  public final RecyclerView submitOrderIncrementRv;

  @NonNull
  public final LinearLayout submitOrderSafeguardLayout;

  @NonNull
  public final RecyclerView submitOrderSafeguardRv;

  @NonNull
  public final TextView valueAddedEquityText;

  @Bindable
  protected CreateOrderViewModel2 mViewModel;

  /**
   * Receives views already located in the inflated tree and stores each one unchanged;
   * _localFieldCount tells the base class how many observable fields the subclass may register
   * listeners for. Neighbouring parameters often share a type, so a swapped argument still
   * compiles but points a field at the wrong view.
   */
  protected ActivityCreateOrder2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView compensationBenefitsText, TitleBar createOrderBar,
      LinearLayout createOrderBottomLayout, TextView createOrderBtn,
      ProgressRelativeLayout createOrderProgress, ImageView createOrderReadBtn,
      RelativeLayout createOrderSafeguardLayout, TextView createOrderSafeguardName,
      TextView createOrderSafeguardPrice, TextView createOrderTotalPrice,
      TextView createOrderTotalPriceEarnestFee, TextView lifeCoin, ImageView maskImg,
      LinearLayout noDataLinear, TextView orderDetailText, LinearLayout submitOrderIncrementLayout,
      RecyclerView submitOrderIncrementRv, LinearLayout submitOrderSafeguardLayout,
      RecyclerView submitOrderSafeguardRv, TextView valueAddedEquityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compensationBenefitsText = compensationBenefitsText;
    this.createOrderBar = createOrderBar;
    this.createOrderBottomLayout = createOrderBottomLayout;
    this.createOrderBtn = createOrderBtn;
    this.createOrderProgress = createOrderProgress;
    this.createOrderReadBtn = createOrderReadBtn;
    this.createOrderSafeguardLayout = createOrderSafeguardLayout;
    this.createOrderSafeguardName = createOrderSafeguardName;
    this.createOrderSafeguardPrice = createOrderSafeguardPrice;
    this.createOrderTotalPrice = createOrderTotalPrice;
    this.createOrderTotalPriceEarnestFee = createOrderTotalPriceEarnestFee;
    this.lifeCoin = lifeCoin;
    this.maskImg = maskImg;
    this.noDataLinear = noDataLinear;
    this.orderDetailText = orderDetailText;
    this.submitOrderIncrementLayout = submitOrderIncrementLayout;
    this.submitOrderIncrementRv = submitOrderIncrementRv;
    this.submitOrderSafeguardLayout = submitOrderSafeguardLayout;
    this.submitOrderSafeguardRv = submitOrderSafeguardRv;
    this.valueAddedEquityText = valueAddedEquityText;
  }

  /**
   * Declared here so code holding this abstract type can set the model without knowing the
   * subclass.
   */
  public abstract void setViewModel(@Nullable CreateOrderViewModel2 viewModel);

  @Nullable
  public CreateOrderViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateOrder2Binding inflate(@NonNull LayoutInflater inflater, @NonNull
      ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, so adapters installed with
    // DataBindingUtil.setDefaultComponent apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout root is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityCreateOrder2Binding>inflateInternal(inflater, R.layout.activity_create_order_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout root's own layout parameters are not resolved against a
    // container until the caller adds the view somewhere.
    return ViewDataBinding.<ActivityCreateOrder2Binding>inflateInternal(inflater, R.layout.activity_create_order_2, null, false, component);
  }

  public static ActivityCreateOrder2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateOrder2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through ViewDataBinding.bind with this layout's id and casts the result
    // to this type.
    return (ActivityCreateOrder2Binding)bind(component, view, R.layout.activity_create_order_2);
  }
}
