/*
 * Holds typed references to three TextViews of the stock_filter layout: tvAvailableStock,
 * tvUsedStock and tvAllStock. Static inflate overloads create the layout and bind overloads wrap
 * an existing view. Each ends in the library's inflateInternal or bind with R.layout.stock_filter,
 * and DataBindingUtil.getDefaultComponent() is supplied when no component is passed. A concrete
 * subclass must find the views and pass them to the protected constructor.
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

public abstract class StockFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAvailableStock;

  @NonNull
  public final android.widget.TextView tvUsedStock;

  @NonNull
  public final android.widget.TextView tvAllStock;

  /**
   * The three views must be passed in the order of these parameters, and _localFieldCount tells
   * the base class how many observable slots the subclass uses.
   */
  protected StockFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAvailableStock,
      android.widget.TextView tvUsedStock,
      android.widget.TextView tvAllStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAvailableStock = tvAvailableStock;
    this.tvUsedStock = tvUsedStock;
    this.tvAllStock = tvAllStock;
  }

  /**
   * The parent provides layout params; with attachToRoot false the caller adds the returned root
   * itself.
   */
  @NonNull
  public static StockFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockFilterBinding>inflateInternal(inflater, R.layout.stock_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so parent layout params are not applied.
   */
  @NonNull
  public static StockFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StockFilterBinding>inflateInternal(inflater, R.layout.stock_filter, null, false, component);
  }

  /**
   * Wraps a view already inflated from stock_filter; the cast throws ClassCastException if the
   * returned binding is of another type.
   */
  public static StockFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (StockFilterBinding)bind(component, view, R.layout.stock_filter);
  }
}
