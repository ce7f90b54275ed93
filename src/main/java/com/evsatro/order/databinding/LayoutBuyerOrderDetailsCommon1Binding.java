/*
 * Gives typed, non-null access to the views of the layout_buyer_order_details_common_1 layout. Its
 * static factories either inflate that layout or bind to a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with this layout's resource id, and the
 * shorter overloads only add DataBindingUtil's default component. The class is abstract, so the
 * object returned is a subclass such as LayoutBuyerOrderDetailsCommon1BindingImpl, which fills the
 * fields once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;

public abstract class LayoutBuyerOrderDetailsCommon1Binding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTime;

  @NonNull
  public final RelativeLayout cancelTimeRela;

  @NonNull
  public final TextView dealTime;

  @NonNull
  public final RelativeLayout dealTimeRela;

  @NonNull
  public final LinearLayout foldLinear;

  @NonNull
  public final TextView orderCreateTime;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPayTime;

  @NonNull
  public final RelativeLayout orderPayTimeRela;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView refundTime;

  @NonNull
  public final RelativeLayout refundTimeRela;

  @NonNull
  public final TextView tvMore;

  /**
   * Copies each view into its field unchanged. Many parameters share the TextView or
   * RelativeLayout type, so a caller that passes two of them in the wrong order still compiles but
   * wires, for example, dealTime into cancelTime.
   */
  protected LayoutBuyerOrderDetailsCommon1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelTime, RelativeLayout cancelTimeRela, TextView dealTime,
      RelativeLayout dealTimeRela, LinearLayout foldLinear, TextView orderCreateTime,
      TextView orderNumber, TextView orderPayTime, RelativeLayout orderPayTimeRela,
      TextView orderType, TextView refundTime, RelativeLayout refundTimeRela, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTime = cancelTime;
    this.cancelTimeRela = cancelTimeRela;
    this.dealTime = dealTime;
    this.dealTimeRela = dealTimeRela;
    this.foldLinear = foldLinear;
    this.orderCreateTime = orderCreateTime;
    this.orderNumber = orderNumber;
    this.orderPayTime = orderPayTime;
    this.orderPayTimeRela = orderPayTimeRela;
    this.orderType = orderType;
    this.refundTime = refundTime;
    this.refundTimeRela = refundTimeRela;
    this.tvMore = tvMore;
  }

  @NonNull
  public static LayoutBuyerOrderDetailsCommon1Binding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutBuyerOrderDetailsCommon1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBuyerOrderDetailsCommon1Binding>inflateInternal(inflater, R.layout.layout_buyer_order_details_common_1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result stays detached, and its root's layout_ attributes give
   * no layout parameters until the caller adds it to a container.
   */
  @NonNull
  public static LayoutBuyerOrderDetailsCommon1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBuyerOrderDetailsCommon1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBuyerOrderDetailsCommon1Binding>inflateInternal(inflater, R.layout.layout_buyer_order_details_common_1, null, false, component);
  }

  /**
   * For a view already inflated from layout_buyer_order_details_common_1, normally its root, using
   * the default component.
   */
  public static LayoutBuyerOrderDetailsCommon1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBuyerOrderDetailsCommon1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutBuyerOrderDetailsCommon1Binding)bind(component, view, R.layout.layout_buyer_order_details_common_1);
  }
}
