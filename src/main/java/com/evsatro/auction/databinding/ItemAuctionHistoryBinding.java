/*
 * Exposes the image and two text views of the item_auction_history layout as final fields, and
 * creates bindings for that layout. Each inflate overload without a component fills in
 * DataBindingUtil's default component and forwards to the overload that calls inflateInternal with
 * this layout id. Each bind overload does the same through ViewDataBinding.bind, so every path
 * uses one layout id and one component.
 */
package com.evsatro.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.auction.R;

public abstract class ItemAuctionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * The views arrive already looked up by the subclass, and _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected ItemAuctionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTip, TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTip = ivTip;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemAuctionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuctionHistoryBinding>inflateInternal(inflater, R.layout.item_auction_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuctionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view group itself.
    return ViewDataBinding.<ItemAuctionHistoryBinding>inflateInternal(inflater, R.layout.item_auction_history, null, false, component);
  }

  public static ItemAuctionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuctionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build for view, and the cast to this type
    // relies on that id.
    return (ItemAuctionHistoryBinding)bind(component, view, R.layout.item_auction_history);
  }
}
