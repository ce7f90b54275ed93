/*
 * Gives typed access to the two text views of the item_order_flows_son layout and holds the
 * OrderDetailsSonFlowsItemViewModel bound to them. Instances come from the static inflate and bind
 * methods, which pass the layout id to ViewDataBinding. The subclass turns the model into text and
 * colours.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsSonFlowsItemViewModel;

public abstract class ItemOrderFlowsSonBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Null until setViewModel stores a model; getViewModel returns this field.
   */
  @Bindable
  protected OrderDetailsSonFlowsItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass may listen to; the two text views
   * arrive already resolved.
   */
  protected ItemOrderFlowsSonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable OrderDetailsSonFlowsItemViewModel viewModel);

  @Nullable
  public OrderDetailsSonFlowsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component use the default one; every path reaches inflateInternal with
   * item_order_flows_son.
   */
  @NonNull
  public static ItemOrderFlowsSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderFlowsSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderFlowsSonBinding>inflateInternal(inflater, R.layout.item_order_flows_son, root, attachToParent, component);
  }

  @NonNull
  public static ItemOrderFlowsSonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderFlowsSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderFlowsSonBinding>inflateInternal(inflater, R.layout.item_order_flows_son, null, false, component);
  }

  /**
   * For a view already inflated from item_order_flows_son; the cast assumes it came from that
   * layout.
   */
  public static ItemOrderFlowsSonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderFlowsSonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderFlowsSonBinding)bind(component, view, R.layout.item_order_flows_son);
  }
}
