/*
 * Typed holder for the all-deals fragment layout: a ProgressLinearLayout root and a RecyclerView,
 * plus an AllTraViewModel slot. The static inflate and bind factories go through ViewDataBinding
 * with R.layout.fragment__trading_all and return the generated subclass. That subclass supplies
 * both views to the constructor. The view model is only stored and returned, and this class sets
 * no adapter or layout manager on the list.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.main.R;
import com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment.AllTraViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;

/**
 * Data binding for R.layout.fragment__trading_all: a progress layout around the list of all deals.
 */
public abstract class FragmentTradingAllBinding extends ViewDataBinding {
  /**
   * The root view, which mapBindings places in slot 0.
   */
  @NonNull
  public final ProgressLinearLayout allFraProLinea;

  /**
   * Found by the rv_data id in slot 1. Any adapter or layout manager must be set by the code using
   * this binding.
   */
  @NonNull
  public final RecyclerView rvData;

  /**
   * Null until the subclass's setViewModel runs.
   */
  @Bindable
  protected AllTraViewModel mViewModel;

  protected FragmentTradingAllBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressLinearLayout allFraProLinea, RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allFraProLinea = allFraProLinea;
    this.rvData = rvData;
  }

  public abstract void setViewModel(@Nullable AllTraViewModel viewModel);

  @Nullable
  public AllTraViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTradingAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradingAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout name has a double underscore, so the resource constant is
    // R.layout.fragment__trading_all.
    return ViewDataBinding.<FragmentTradingAllBinding>inflateInternal(inflater, R.layout.fragment__trading_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTradingAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradingAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentTradingAllBinding>inflateInternal(inflater, R.layout.fragment__trading_all, null, false, component);
  }

  public static FragmentTradingAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradingAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment__trading_all.
    return (FragmentTradingAllBinding)bind(component, view, R.layout.fragment__trading_all);
  }
}
