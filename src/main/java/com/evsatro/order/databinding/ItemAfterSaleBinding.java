/*
 * Gives the after-sale list item its typed entry points. The inflate overloads without a component
 * pass DataBindingUtil's default component to their deprecated counterparts, which inflate
 * R.layout.item_after_sale through ViewDataBinding.inflateInternal. bind casts the binding found
 * for a view that is already inflated. The view model sits in a protected bindable field that the
 * subclass's setViewModel fills.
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
import com.evsatro.order.ui.fragment.aftersale.AfterSaleItemViewModel;

/**
 * Base binding for R.layout.item_after_sale: one after-sale work order: goods picture, title, description, time, state and price; a tap opens its details.
 */
public abstract class ItemAfterSaleBinding extends ViewDataBinding {
  /**
   * Marked bindable so that notifyPropertyChanged(BR.viewModel) can announce a replacement; it
   * stays null until a model is set.
   */
  @Bindable
  protected AfterSaleItemViewModel mViewModel;

  protected ItemAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the layout-specific subclass can store the model and schedule a rebind of its
   * views.
   */
  public abstract void setViewModel(@Nullable AfterSaleItemViewModel viewModel);

  @Nullable
  public AfterSaleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAfterSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAfterSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAfterSaleBinding>inflateInternal(inflater, R.layout.item_after_sale, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAfterSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root view is not added to any parent and
    // the caller must place it.
    return ViewDataBinding.<ItemAfterSaleBinding>inflateInternal(inflater, R.layout.item_after_sale, null, false, component);
  }

  public static ItemAfterSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAfterSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this item's layout id, then narrows it to this
    // type.
    return (ItemAfterSaleBinding)bind(component, view, R.layout.item_after_sale);
  }
}
