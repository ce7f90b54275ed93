/*
 * Base type for the service order details screen binding. It exposes the content layout, the
 * refund and to-pay text views, the bottom layout and the title bar, plus a bindable
 * ServiceOrderDetailViewModel. Every inflate and bind overload ends at
 * R.layout.activity_service_order_details. The overloads without a component pass
 * DataBindingUtil's default component to the variants marked deprecated. A concrete subclass must
 * implement setViewModel and supply the views when it constructs this base.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.serviceOrderDetail.ServiceOrderDetailViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityServiceOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buyerOrderDetailsContentLayout;

  @NonNull
  public final TextView refund;

  @NonNull
  public final LinearLayout sellerOrderDetailsBottomLayout;

  @NonNull
  public final TitleBar serviceOrderDetailsBar;

  @NonNull
  public final TextView toPay;

  /**
   * Holds whatever setViewModel last stored. getViewModel returns it unchanged and may return
   * null.
   */
  @Bindable
  protected ServiceOrderDetailViewModel mViewModel;

  /**
   * The views are assigned in parameter order. refund and toPay are both TextView, so a subclass
   * that swapped those two arguments would still compile but would bind each field to the other
   * view.
   */
  protected ActivityServiceOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buyerOrderDetailsContentLayout, TextView refund,
      LinearLayout sellerOrderDetailsBottomLayout, TitleBar serviceOrderDetailsBar,
      TextView toPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyerOrderDetailsContentLayout = buyerOrderDetailsContentLayout;
    this.refund = refund;
    this.sellerOrderDetailsBottomLayout = sellerOrderDetailsBottomLayout;
    this.serviceOrderDetailsBar = serviceOrderDetailsBar;
    this.toPay = toPay;
  }

  public abstract void setViewModel(@Nullable ServiceOrderDetailViewModel viewModel);

  @Nullable
  public ServiceOrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The default-component overload. With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static ActivityServiceOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It lets the caller choose the binding component used for inflation.
   */
  @NonNull
  @Deprecated
  public static ActivityServiceOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_service_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityServiceOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_service_order_details, null, false, component);
  }

  public static ActivityServiceOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout inflated from R.layout.activity_service_order_details.
    // The base bind result is cast to this type.
    return (ActivityServiceOrderDetailsBinding)bind(component, view, R.layout.activity_service_order_details);
  }
}
