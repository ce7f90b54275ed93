/*
 * Declares the binding type for the buyer order flow son item. It holds only the view-model slot
 * and static factories that either inflate item_buyer_order_flows_son or bind an existing view of
 * it. setViewModel and all view updates are left to a subclass.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsSonFlowsItemViewModel;

public abstract class ItemBuyerOrderFlowsSonBinding extends ViewDataBinding {
  @Bindable
  protected BuyerOrderDetailsSonFlowsItemViewModel mViewModel;

  /**
   * No views are exposed, so the constructor only forwards the observer slot count to the base
   * class.
   */
  protected ItemBuyerOrderFlowsSonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BuyerOrderDetailsSonFlowsItemViewModel viewModel);

  @Nullable
  public BuyerOrderDetailsSonFlowsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. root supplies layout params, and attachToRoot decides
   * whether the inflated view is added to root.
   */
  @NonNull
  public static ItemBuyerOrderFlowsSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyerOrderFlowsSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuyerOrderFlowsSonBinding>inflateInternal(inflater, R.layout.item_buyer_order_flows_son, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes are not applied until a
   * container adds the view.
   */
  @NonNull
  public static ItemBuyerOrderFlowsSonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyerOrderFlowsSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuyerOrderFlowsSonBinding>inflateInternal(inflater, R.layout.item_buyer_order_flows_son, null, false, component);
  }

  public static ItemBuyerOrderFlowsSonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base lookup to this type, so the view must come from item_buyer_order_flows_son.
   */
  @Deprecated
  public static ItemBuyerOrderFlowsSonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBuyerOrderFlowsSonBinding)bind(component, view, R.layout.item_buyer_order_flows_son);
  }
}
