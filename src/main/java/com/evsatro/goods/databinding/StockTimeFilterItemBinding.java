/*
 * Typed handle for one stock time filter item layout, exposing its inner LinearLayout, its time
 * TextView and its ImageView as final fields that a subclass constructor sets once. The static
 * inflate and bind methods all resolve to R.layout.stock_time_filter_item through
 * ViewDataBinding.inflateInternal or bind. Overloads without a component use DataBindingUtil's
 * default component, and those without a parent inflate detached.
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

public abstract class StockTimeFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout linearItem;

  @NonNull
  public final android.widget.TextView filterTime;

  @NonNull
  public final android.widget.ImageView filterUp;

  protected StockTimeFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout linearItem,
      android.widget.TextView filterTime,
      android.widget.ImageView filterUp) {
    // The base class keeps the root view and the component; the three views are stored here, so
    // callers reach them without findViewById.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearItem = linearItem;
    this.filterTime = filterTime;
    this.filterUp = filterUp;
  }

  @NonNull
  public static StockTimeFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockTimeFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root at once; with false, root only supplies layout
    // params, as a RecyclerView adapter needs.
    return ViewDataBinding.<StockTimeFilterItemBinding>inflateInternal(inflater, R.layout.stock_time_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static StockTimeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockTimeFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the item's root gets no container layout params.
    return ViewDataBinding.<StockTimeFilterItemBinding>inflateInternal(inflater, R.layout.stock_time_filter_item, null, false, component);
  }

  public static StockTimeFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockTimeFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind pick the binding class matching a view inflated from
    // stock_time_filter_item.
    return (StockTimeFilterItemBinding)bind(component, view, R.layout.stock_time_filter_item);
  }
}
