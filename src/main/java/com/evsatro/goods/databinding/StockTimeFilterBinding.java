/*
 * Typed handle for the stock time filter layout, exposing its time TextView and RecyclerView as
 * final fields that a subclass constructor sets once. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.stock_time_filter. The overloads without a
 * component pass DataBindingUtil's default component. The overloads without a parent inflate the
 * view detached, with a null root and attachToRoot false.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class StockTimeFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView filterTime;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView filterRecycler;

  protected StockTimeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView filterTime,
      androidx.recyclerview.widget.RecyclerView filterRecycler) {
    // _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterTime = filterTime;
    this.filterRecycler = filterRecycler;
  }

  @NonNull
  public static StockTimeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockTimeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<StockTimeFilterBinding>inflateInternal(inflater, R.layout.stock_time_filter, root, attachToRoot, component);
  }

  @NonNull
  public static StockTimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockTimeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root view gets no layout params from a container until it is added to
    // one.
    return ViewDataBinding.<StockTimeFilterBinding>inflateInternal(inflater, R.layout.stock_time_filter, null, false, component);
  }

  public static StockTimeFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockTimeFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for a view already inflated from that
    // layout.
    return (StockTimeFilterBinding)bind(component, view, R.layout.stock_time_filter);
  }
}
