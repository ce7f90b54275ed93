/*
 * Holds final references to the ProgressRelativeLayout, RecyclerView and SmartRefreshLayout of the
 * fragment_seller_order layout, plus a bindable SellerOrderViewModel slot. Each static inflate or
 * bind overload reaches the base class with R.layout.fragment_seller_order, and the subclass it
 * creates fills these fields and implements setViewModel. In FragmentSellerOrderBindingImpl,
 * setting the view model drives what the recycler shows.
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
import com.evsatro.order.ui.fragment.sellerOrder.SellerOrderViewModel;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSellerOrderBinding extends ViewDataBinding {
  @NonNull
  public final ProgressRelativeLayout fragmentSellerOrderProgress;

  @NonNull
  public final RecyclerView fragmentSellerOrderRecycler;

  @NonNull
  public final SmartRefreshLayout fragmentSellerOrderRefresh;

  @Bindable
  protected SellerOrderViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass listens to.
   */
  protected FragmentSellerOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressRelativeLayout fragmentSellerOrderProgress, RecyclerView fragmentSellerOrderRecycler,
      SmartRefreshLayout fragmentSellerOrderRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSellerOrderProgress = fragmentSellerOrderProgress;
    this.fragmentSellerOrderRecycler = fragmentSellerOrderRecycler;
    this.fragmentSellerOrderRefresh = fragmentSellerOrderRefresh;
  }

  public abstract void setViewModel(@Nullable SellerOrderViewModel viewModel);

  @Nullable
  public SellerOrderViewModel getViewModel() {
    // Null until setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentSellerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root.
    return ViewDataBinding.<FragmentSellerOrderBinding>inflateInternal(inflater, R.layout.fragment_seller_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied.
    return ViewDataBinding.<FragmentSellerOrderBinding>inflateInternal(inflater, R.layout.fragment_seller_order, null, false, component);
  }

  public static FragmentSellerOrderBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_seller_order layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellerOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSellerOrderBinding)bind(component, view, R.layout.fragment_seller_order);
  }
}
