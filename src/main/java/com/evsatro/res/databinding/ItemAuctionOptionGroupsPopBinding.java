/*
 * Abstract base of the binding for the option-group item layout. It holds the one id-tagged
 * TextView and offers static factories for it. The inflate overloads inflate
 * item_auction_option_groups_pop through ViewDataBinding, using the default binding component when
 * none is given. The bind overloads wrap a view that is already inflated. Both paths return the
 * binding that data binding creates for that layout.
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

public abstract class ItemAuctionOptionGroupsPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOptionGroup;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected ItemAuctionOptionGroupsPopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvOptionGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOptionGroup = tvOptionGroup;
  }

  @NonNull
  public static ItemAuctionOptionGroupsPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the item is added to root; with false, root only supplies the layout
    // params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionOptionGroupsPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuctionOptionGroupsPopBinding>inflateInternal(inflater, R.layout.item_auction_option_groups_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuctionOptionGroupsPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuctionOptionGroupsPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the XML layout params of the item root have nothing to resolve
    // against until the caller attaches it.
    return ViewDataBinding.<ItemAuctionOptionGroupsPopBinding>inflateInternal(inflater, R.layout.item_auction_option_groups_pop, null, false, component);
  }

  public static ItemAuctionOptionGroupsPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuctionOptionGroupsPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_auction_option_groups_pop for the lookup to find this
    // layout's binding.
    return (ItemAuctionOptionGroupsPopBinding)bind(component, view, R.layout.item_auction_option_groups_pop);
  }
}
