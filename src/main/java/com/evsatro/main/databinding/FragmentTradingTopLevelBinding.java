/*
 * Gives the fragment_trading_top_level layout a typed handle: the constructor stores its two
 * views, subclasses keep the view model in a bindable field, and static factories build the
 * object. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_trading_top_level, and the result is cast to this type, so callers get a
 * concrete subclass such as FragmentTradingTopLevelBindingImpl without naming it.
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
import com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment.TopLevelViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;

/**
 * Data binding for R.layout.fragment_trading_top_level: a progress layout around the list of top deals.
 */
public abstract class FragmentTradingTopLevelBinding extends ViewDataBinding {
  /**
   * Root progress container; the concrete subclass passes bindings[0] here.
   */
  @NonNull
  public final ProgressLinearLayout topFraProgressLinear;

  /**
   * List of deals, found through its rv_data id and passed in as bindings[1].
   */
  @NonNull
  public final RecyclerView rvData;

  /**
   * Null until setViewModel stores a model; getViewModel returns it as stored.
   */
  @Bindable
  protected TopLevelViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may register; the Impl passes 0.
   */
  protected FragmentTradingTopLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressLinearLayout topFraProgressLinear, RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topFraProgressLinear = topFraProgressLinear;
    this.rvData = rvData;
  }

  public abstract void setViewModel(@Nullable TopLevelViewModel viewModel);

  @Nullable
  public TopLevelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTradingTopLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradingTopLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true and root is not null; the
    // binding wraps the layout's own root view either way.
    return ViewDataBinding.<FragmentTradingTopLevelBinding>inflateInternal(inflater, R.layout.fragment_trading_top_level, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTradingTopLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradingTopLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the inflated view gets no layout params from a container and is left
    // unattached.
    return ViewDataBinding.<FragmentTradingTopLevelBinding>inflateInternal(inflater, R.layout.fragment_trading_top_level, null, false, component);
  }

  public static FragmentTradingTopLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradingTopLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_trading_top_level, since the
    // library chooses the binding class by that layout id.
    return (FragmentTradingTopLevelBinding)bind(component, view, R.layout.fragment_trading_top_level);
  }
}
