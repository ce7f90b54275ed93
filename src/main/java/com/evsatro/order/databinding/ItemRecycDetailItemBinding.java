/*
 * Declares the typed binding for a merchant-quote row. It keeps an OrderDetailItemViewModel and
 * exposes inflate and bind factories for that layout. Overloads without a component fill in
 * DataBindingUtil's default component and forward to the overload that does the work through
 * ViewDataBinding by layout id. Setting the model is left to the subclass, which stores it and
 * requests a rebind.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.recyclingCenterDetail.OrderDetailItemViewModel;

/**
 * Base binding for R.layout.item_recyc_detail_item: one merchant's quote of a recycle order: avatar, name, latest price, a contact button and the agree button.
 */
public abstract class ItemRecycDetailItemBinding extends ViewDataBinding {
  /**
   * Model read by the subclass when it writes the views; it stays null until setViewModel is
   * called.
   */
  @Bindable
  protected OrderDetailItemViewModel mViewModel;

  protected ItemRecycDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model and marks itself dirty. A null model clears the avatar, name and
   * price and removes all click commands.
   */
  public abstract void setViewModel(@Nullable OrderDetailItemViewModel viewModel);

  @Nullable
  public OrderDetailItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRecycDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete subclass for item_recyc_detail_item. With attachToRoot false the view
    // is not added to root, and root only supplies layout parameters.
    return ViewDataBinding.<ItemRecycDetailItemBinding>inflateInternal(inflater, R.layout.item_recyc_detail_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row has no layout parameters from a container.
   */
  @NonNull
  public static ItemRecycDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecycDetailItemBinding>inflateInternal(inflater, R.layout.item_recyc_detail_item, null, false, component);
  }

  /**
   * The view must come from item_recyc_detail_item, because the lookup goes by that layout id.
   */
  public static ItemRecycDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecycDetailItemBinding)bind(component, view, R.layout.item_recyc_detail_item);
  }
}
