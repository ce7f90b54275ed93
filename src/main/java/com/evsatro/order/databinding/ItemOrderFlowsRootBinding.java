/*
 * Gives typed access to the views of the item_order_flows_root layout and holds the
 * OrderDetailsRootFlowsItemViewModel that drives them. Callers get an instance from one of the
 * static inflate or bind methods, which pass the layout id to ViewDataBinding, and then call
 * setViewModel. The subclass decides how the model's values reach the views; the view fields here
 * are final and set once at construction.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsRootFlowsItemViewModel;

public abstract class ItemOrderFlowsRootBinding extends ViewDataBinding {
  @NonNull
  public final View itemOrderFlowsRootBottom;

  @NonNull
  public final View itemOrderFlowsRootDot;

  @NonNull
  public final RelativeLayout itemOrderFlowsRootDotLayout;

  @NonNull
  public final View itemOrderFlowsRootDotTop;

  @NonNull
  public final RecyclerView itemOrderFlowsRootRv;

  @NonNull
  public final RelativeLayout itemOrderFlowsRootSongView;

  /**
   * Stays null until setViewModel stores a model, and getViewModel hands back this same reference.
   */
  @Bindable
  protected OrderDetailsRootFlowsItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may listen to; the
   * views arrive already looked up.
   */
  protected ItemOrderFlowsRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemOrderFlowsRootBottom, View itemOrderFlowsRootDot,
      RelativeLayout itemOrderFlowsRootDotLayout, View itemOrderFlowsRootDotTop,
      RecyclerView itemOrderFlowsRootRv, RelativeLayout itemOrderFlowsRootSongView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOrderFlowsRootBottom = itemOrderFlowsRootBottom;
    this.itemOrderFlowsRootDot = itemOrderFlowsRootDot;
    this.itemOrderFlowsRootDotLayout = itemOrderFlowsRootDotLayout;
    this.itemOrderFlowsRootDotTop = itemOrderFlowsRootDotTop;
    this.itemOrderFlowsRootRv = itemOrderFlowsRootRv;
    this.itemOrderFlowsRootSongView = itemOrderFlowsRootSongView;
  }

  /**
   * The shown subclass stores the model and schedules a rebind, so the views change on the next
   * binding pass, not inside this call.
   */
  public abstract void setViewModel(@Nullable OrderDetailsRootFlowsItemViewModel viewModel);

  @Nullable
  public OrderDetailsRootFlowsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToParent true and a non-null root, the inflated view is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ItemOrderFlowsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderFlowsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderFlowsRootBinding>inflateInternal(inflater, R.layout.item_order_flows_root, root, attachToParent, component);
  }

  @NonNull
  public static ItemOrderFlowsRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @Deprecated
  @NonNull
  public static ItemOrderFlowsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderFlowsRootBinding>inflateInternal(inflater, R.layout.item_order_flows_root, null, false, component);
  }

  /**
   * Expects a view already inflated from item_order_flows_root; the cast below assumes it came
   * from that layout.
   */
  public static ItemOrderFlowsRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderFlowsRootBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderFlowsRootBinding)bind(component, view, R.layout.item_order_flows_root);
  }
}
