/*
 * Abstract base of the binding for the search-tag item layout. It exposes the one id-tagged
 * TextView and static factories. The inflate overloads create item_auction_search_tag_pop through
 * ViewDataBinding with the default component unless one is given. The bind overloads attach a
 * binding to a view that is already inflated. Either way the caller gets the binding data binding
 * makes for this layout.
 */
package com.evsatro.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.R;

public abstract class ItemAuctionSearchTagPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSearchTag;

  /**
   * The subclass passes its count of tracked observable fields, 0 here, through _localFieldCount.
   */
  protected ItemAuctionSearchTagPopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSearchTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchTag = tvSearchTag;
  }

  @NonNull
  public static ItemAuctionSearchTagPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root serves only to build the item's layout params and the view
    // is left detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionSearchTagPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuctionSearchTagPopBinding>inflateInternal(inflater, R.layout.item_auction_search_tag_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuctionSearchTagPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionSearchTagPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the item's XML layout params are not resolved, so the caller must attach
    // the view to a container.
    return ViewDataBinding.<ItemAuctionSearchTagPopBinding>inflateInternal(inflater, R.layout.item_auction_search_tag_pop, null, false, component);
  }

  public static ItemAuctionSearchTagPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuctionSearchTagPopBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of item_auction_search_tag_pop, whose layout the lookup uses to
    // find the binding.
    return (ItemAuctionSearchTagPopBinding)bind(component, view, R.layout.item_auction_search_tag_pop);
  }
}
