/*
 * Holds typed references to the four child views of the bargain-price history item layout, and
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Each inflate or bind overload without a component passes DataBindingUtil's default
 * component to the overload that takes one. That overload hands
 * R.layout.item_item_history_bargain_price to ViewDataBinding. The protected constructor is filled
 * in by a subclass that resolves the views and passes them in.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;

public abstract class ItemItemHistoryBargainPriceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHistoryBargainPriceIcon;

  @NonNull
  public final TextView tvHistoryBargainPriceText;

  @NonNull
  public final TextView tvHistoryBargainPriceTime;

  @NonNull
  public final View viewDashedLine;

  /**
   * Subclasses pass the views in the order their ids were mapped; _localFieldCount is how many
   * observable fields the binding watches, which the implementation for this layout sets to zero.
   */
  protected ItemItemHistoryBargainPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHistoryBargainPriceIcon, TextView tvHistoryBargainPriceText,
      TextView tvHistoryBargainPriceTime, View viewDashedLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHistoryBargainPriceIcon = ivHistoryBargainPriceIcon;
    this.tvHistoryBargainPriceText = tvHistoryBargainPriceText;
    this.tvHistoryBargainPriceTime = tvHistoryBargainPriceTime;
    this.viewDashedLine = viewDashedLine;
  }

  @NonNull
  public static ItemItemHistoryBargainPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemItemHistoryBargainPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated item is added to root; when it is false, root only
    // supplies layout params and may be null.
    return ViewDataBinding.<ItemItemHistoryBargainPriceBinding>inflateInternal(inflater, R.layout.item_item_history_bargain_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemHistoryBargainPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemItemHistoryBargainPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no parent layout params
    // applied.
    return ViewDataBinding.<ItemItemHistoryBargainPriceBinding>inflateInternal(inflater, R.layout.item_item_history_bargain_price, null, false, component);
  }

  public static ItemItemHistoryBargainPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemItemHistoryBargainPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of item_item_history_bargain_price, since the layout
    // id decides which binding class is created.
    return (ItemItemHistoryBargainPriceBinding)bind(component, view, R.layout.item_item_history_bargain_price);
  }
}
