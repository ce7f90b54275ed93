/*
 * Holds typed references to the ProgressRelativeLayout, SmartRefreshLayout and RecyclerView of the
 * fragment_buyer_order layout, plus the BuyerOrderViewModel variable that the layout reads.
 * Instances come from the static inflate methods, which inflate R.layout.fragment_buyer_order, or
 * from bind, which wraps a root that is already inflated; both paths go through ViewDataBinding.
 * setViewModel is abstract, so a subclass decides how the value reaches the views. getViewModel
 * returns whatever was last stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.order.ui.fragment.buyerOrder.BuyerOrderViewModel;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBuyerOrderBinding extends ViewDataBinding {
  @NonNull
  public final ProgressRelativeLayout fragmentBuyerOrderProgress;

  @NonNull
  public final SmartRefreshLayout fragmentBuyerOrderRefresh;

  @NonNull
  public final RecyclerView fragmentSellerOrderRecycler;

  @Bindable
  protected BuyerOrderViewModel mViewModel;

  protected FragmentBuyerOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressRelativeLayout fragmentBuyerOrderProgress,
      SmartRefreshLayout fragmentBuyerOrderRefresh, RecyclerView fragmentSellerOrderRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBuyerOrderProgress = fragmentBuyerOrderProgress;
    this.fragmentBuyerOrderRefresh = fragmentBuyerOrderRefresh;
    this.fragmentSellerOrderRecycler = fragmentSellerOrderRecycler;
  }

  public abstract void setViewModel(@Nullable BuyerOrderViewModel viewModel);

  @Nullable
  public BuyerOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBuyerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the parent and whether the root is attached to it, and takes an
   * explicit binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentBuyerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyerOrderBinding>inflateInternal(inflater, R.layout.fragment_buyer_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuyerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBuyerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyerOrderBinding>inflateInternal(inflater, R.layout.fragment_buyer_order, null, false, component);
  }

  /**
   * Expects the root view of fragment_buyer_order and uses DataBindingUtil's default component.
   */
  public static FragmentBuyerOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyerOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBuyerOrderBinding)bind(component, view, R.layout.fragment_buyer_order);
  }
}
