/*
 * Holds typed references to the RecyclerView, the ProgressLinearLayout root and the
 * SmartRefreshLayout of the fragment_buyer_all layout, plus the BuyerAllViewModel variable that
 * the layout reads. The static inflate methods create the views from R.layout.fragment_buyer_all,
 * and bind wraps a root that is already inflated; all of them go through ViewDataBinding.
 * FragmentBuyerAllBindingImpl supplies setViewModel, which stores the view model and triggers the
 * list binding.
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
import com.evsatro.order.ui.fragment.bargainCenter.buyerOffer.BuyerAllViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBuyerAllBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView AllRecycle;

  @NonNull
  public final ProgressLinearLayout arentLinea;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  /**
   * Set through setViewModel. executeBindings reads the item binding and the item list from this
   * field.
   */
  @Bindable
  protected BuyerAllViewModel mViewModel;

  protected FragmentBuyerAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView AllRecycle, ProgressLinearLayout arentLinea, SmartRefreshLayout rcRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AllRecycle = AllRecycle;
    this.arentLinea = arentLinea;
    this.rcRefresh = rcRefresh;
  }

  /**
   * Passing null makes the next binding pass hand a null item binding and a null list to the
   * RecyclerView adapter.
   */
  public abstract void setViewModel(@Nullable BuyerAllViewModel viewModel);

  @Nullable
  public BuyerAllViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBuyerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works like the three-argument form, but uses a binding component chosen by the caller instead
   * of DataBindingUtil's default.
   */
  @Deprecated
  @NonNull
  public static FragmentBuyerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyerAllBinding>inflateInternal(inflater, R.layout.fragment_buyer_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuyerAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBuyerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyerAllBinding>inflateInternal(inflater, R.layout.fragment_buyer_all, null, false, component);
  }

  /**
   * Expects the already inflated root view of fragment_buyer_all and returns a binding over it.
   */
  public static FragmentBuyerAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyerAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBuyerAllBinding)bind(component, view, R.layout.fragment_buyer_all);
  }
}
