/*
 * Declares the typed view fields and the bindable view model of the after-sale order fragment
 * layout, while a concrete subclass supplies setViewModel and the update logic. The static
 * factories inflate or bind through the data binding library for fragment_after_sale_order and
 * cast the result to this type. They fall back to the library's default component when none is
 * given.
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
import com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderFragmentViewModel;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAfterSaleOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentAfterSaleOrderRecycler;

  @NonNull
  public final ProgressRelativeLayout fragmentAfterSaleProgress;

  @NonNull
  public final SmartRefreshLayout fragmentAfterSaleRefresh;

  /**
   * Last model given to setViewModel, returned as is by getViewModel; null until something is set.
   */
  @Bindable
  protected AfterSaleOrderFragmentViewModel mViewModel;

  protected FragmentAfterSaleOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fragmentAfterSaleOrderRecycler,
      ProgressRelativeLayout fragmentAfterSaleProgress, SmartRefreshLayout fragmentAfterSaleRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAfterSaleOrderRecycler = fragmentAfterSaleOrderRecycler;
    this.fragmentAfterSaleProgress = fragmentAfterSaleProgress;
    this.fragmentAfterSaleRefresh = fragmentAfterSaleRefresh;
  }

  /**
   * The implementing class stores the model, flags it dirty, notifies BR.viewModel and requests a
   * rebind, so the recycler is refreshed from the model on the next pass.
   */
  public abstract void setViewModel(@Nullable AfterSaleOrderFragmentViewModel viewModel);

  @Nullable
  public AfterSaleOrderFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAfterSaleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAfterSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAfterSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent lends its layout parameters, and attachToParent controls whether the root
    // is also added to it.
    return ViewDataBinding.<FragmentAfterSaleOrderBinding>inflateInternal(inflater, R.layout.fragment_after_sale_order, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAfterSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAfterSaleOrderBinding>inflateInternal(inflater, R.layout.fragment_after_sale_order, null, false, component);
  }

  @NonNull
  public static FragmentAfterSaleOrderBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_after_sale_order, since that
    // layout id tells the library which binding to create.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAfterSaleOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAfterSaleOrderBinding)bind(component, view, R.layout.fragment_after_sale_order);
  }
}
