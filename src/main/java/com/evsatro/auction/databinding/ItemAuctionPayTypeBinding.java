/*
 * Exposes two image views and one text view of the item_auction_pay_type layout, and provides the
 * static ways to obtain a binding for it. The inflate and bind overloads that take no component
 * pass DataBindingUtil's default component to their deprecated twins. Those twins reach
 * ViewDataBinding with R.layout.item_auction_pay_type, so inflating and wrapping an existing view
 * both resolve to the same layout.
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

public abstract class ItemAuctionPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final ImageView ivPayRadion;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views the subclass found; the count of observed local fields goes to
   * ViewDataBinding unchanged.
   */
  protected ItemAuctionPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPayIcon, ImageView ivPayRadion, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayIcon = ivPayIcon;
    this.ivPayRadion = ivPayRadion;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAuctionPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuctionPayTypeBinding>inflateInternal(inflater, R.layout.item_auction_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuctionPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means the returned root has no parent and no layout params taken from
    // one.
    return ViewDataBinding.<ItemAuctionPayTypeBinding>inflateInternal(inflater, R.layout.item_auction_pay_type, null, false, component);
  }

  public static ItemAuctionPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuctionPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the layout id selects the binding type that the cast
    // expects.
    return (ItemAuctionPayTypeBinding)bind(component, view, R.layout.item_auction_pay_type);
  }
}
