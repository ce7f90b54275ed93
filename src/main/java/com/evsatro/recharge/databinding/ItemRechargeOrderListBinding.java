/*
 * Abstract binding for R.layout.item_recharge_order_list, exposing orderDetailsGoodsImg and eleven
 * TextViews, from orderDetailsPrice to tvPay, as public final fields. A subclass finds the views
 * and passes them to the constructor in a fixed order. The static inflate and bind methods are the
 * entry points. Each overload without a component argument supplies DataBindingUtil's default
 * component and delegates to a deprecated overload, which hands the layout id to ViewDataBinding.
 */
package com.evsatro.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.recharge.R;

public abstract class ItemRechargeOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView orderDetailsGoodsImg;

  @NonNull
  public final TextView orderDetailsPrice;

  @NonNull
  public final TextView orderDetailsPriceReal;

  @NonNull
  public final TextView orderDetailsStamps;

  @NonNull
  public final TextView orderPaymentStatus;

  @NonNull
  public final TextView orderTitleExplain;

  @NonNull
  public final TextView orderTitleStatus;

  @NonNull
  public final TextView tvBuyAgain;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final TextView tvContactCustomerServiceAgain;

  @NonNull
  public final TextView tvPay;

  /**
   * Parameters are positional: orderDetailsGoodsImg through tvPay must arrive in this order, which
   * the subclass takes from bindings slots 1 to 12. Swapping two TextViews would still compile but
   * would wire the wrong views.
   */
  protected ItemRechargeOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView orderDetailsGoodsImg, TextView orderDetailsPrice, TextView orderDetailsPriceReal, TextView orderDetailsStamps, TextView orderPaymentStatus, TextView orderTitleExplain, TextView orderTitleStatus, TextView tvBuyAgain, TextView tvConfirm, TextView tvContactCustomerService, TextView tvContactCustomerServiceAgain, TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailsGoodsImg = orderDetailsGoodsImg;
    this.orderDetailsPrice = orderDetailsPrice;
    this.orderDetailsPriceReal = orderDetailsPriceReal;
    this.orderDetailsStamps = orderDetailsStamps;
    this.orderPaymentStatus = orderPaymentStatus;
    this.orderTitleExplain = orderTitleExplain;
    this.orderTitleStatus = orderTitleStatus;
    this.tvBuyAgain = tvBuyAgain;
    this.tvConfirm = tvConfirm;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvContactCustomerServiceAgain = tvContactCustomerServiceAgain;
    this.tvPay = tvPay;
  }

  @NonNull
  public static ItemRechargeOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is built with root's layout parameters but is left for the
    // caller to attach.
    return ViewDataBinding.<ItemRechargeOrderListBinding>inflateInternal(inflater, R.layout.item_recharge_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemRechargeOrderListBinding>inflateInternal(inflater, R.layout.item_recharge_order_list, null, false, component);
  }

  public static ItemRechargeOrderListBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view's tree to come from item_recharge_order_list.
    return (ItemRechargeOrderListBinding)bind(component, view, R.layout.item_recharge_order_list);
  }
}
