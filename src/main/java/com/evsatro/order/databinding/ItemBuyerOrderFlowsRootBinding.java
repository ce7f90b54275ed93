/*
 * Declares the view references and view-model slot for the buyer order flow root item. The item
 * has three plain Views, two RelativeLayouts and a RecyclerView. Static factories either inflate
 * item_buyer_order_flows_root or bind an existing view of it. Subclasses must implement
 * setViewModel and decide how model values reach these views.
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
import com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsRootFlowsItemViewModel;

public abstract class ItemBuyerOrderFlowsRootBinding extends ViewDataBinding {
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

  @Bindable
  protected BuyerOrderDetailsRootFlowsItemViewModel mViewModel;

  /**
   * Stores the six views a subclass has already located. _localFieldCount reserves that many
   * observer slots in the base class for the subclass's registrations.
   */
  protected ItemBuyerOrderFlowsRootBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View itemOrderFlowsRootBottom, View itemOrderFlowsRootDot,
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

  public abstract void setViewModel(@Nullable BuyerOrderDetailsRootFlowsItemViewModel viewModel);

  @Nullable
  public BuyerOrderDetailsRootFlowsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. root supplies the layout params, and attachToRoot
   * decides whether the inflated row is added to root.
   */
  @NonNull
  public static ItemBuyerOrderFlowsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyerOrderFlowsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuyerOrderFlowsRootBinding>inflateInternal(inflater, R.layout.item_buyer_order_flows_root, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the row's own layout_* attributes are ignored
   * until a container adds it.
   */
  @NonNull
  public static ItemBuyerOrderFlowsRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyerOrderFlowsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuyerOrderFlowsRootBinding>inflateInternal(inflater, R.layout.item_buyer_order_flows_root, null, false, component);
  }

  public static ItemBuyerOrderFlowsRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base lookup to this type, so the view must come from item_buyer_order_flows_root.
   */
  @Deprecated
  public static ItemBuyerOrderFlowsRootBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBuyerOrderFlowsRootBinding)bind(component, view, R.layout.item_buyer_order_flows_root);
  }
}
