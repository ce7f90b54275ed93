/*
 * Gives typed access to the single text view in the item_auction_but layout, with inflate and bind
 * factories that fill in DataBindingUtil's default component when none is given and pass the
 * layout id on to the library.
 */
package com.evsatro.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.auction.R;

public abstract class ItemAuctionButBinding extends ViewDataBinding {
  /**
   * The only view the layout exposes.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the text view mapped from their bindings array.
   */
  protected ItemAuctionButBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemAuctionButBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionButBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuctionButBinding>inflateInternal(inflater, R.layout.item_auction_but, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemAuctionButBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionButBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAuctionButBinding>inflateInternal(inflater, R.layout.item_auction_but, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view came from item_auction_but.
   */
  public static ItemAuctionButBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuctionButBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuctionButBinding)bind(component, view, R.layout.item_auction_but);
  }
}
