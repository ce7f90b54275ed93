/*
 * Holds the RecyclerView and status TextView of the item_history_bargain_price layout. Its static
 * factories produce a binding either by inflating that layout or by finding the binding already
 * attached to a view. Each overload without a component argument fetches DataBindingUtil's default
 * component and hands off to the matching deprecated overload. The deprecated overload then calls
 * inflateInternal or bind with this layout's id. A concrete subclass supplies the view references
 * through the protected constructor.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evsatro.order.R;

/**
 * Views of the layout item_history_bargain_price, looked up by id. It declares no bindable variables.
 */
public abstract class ItemHistoryBargainPriceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBargainPriceList;

  @NonNull
  public final TextView tvStatus;

  /**
   * Subclasses pass the views found for the layout's ids. _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields to track.
   */
  protected ItemHistoryBargainPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBargainPriceList,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBargainPriceList = rvBargainPriceList;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemHistoryBargainPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBargainPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryBargainPriceBinding>inflateInternal(inflater, R.layout.item_history_bargain_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryBargainPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBargainPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and stays unattached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ItemHistoryBargainPriceBinding>inflateInternal(inflater, R.layout.item_history_bargain_price, null, false, component);
  }

  public static ItemHistoryBargainPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBargainPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_history_bargain_price inflation.
    return (ItemHistoryBargainPriceBinding)bind(component, view, R.layout.item_history_bargain_price);
  }
}
