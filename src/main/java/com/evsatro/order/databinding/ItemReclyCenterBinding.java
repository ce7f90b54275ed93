/*
 * Declares the typed binding for the recycling-centre row layout. It holds the current
 * RecycAllItemViewModel and offers static factories that inflate or bind that layout. Each factory
 * without a component argument passes DataBindingUtil's default component to its sibling overload.
 * That overload resolves the concrete binding by layout id through ViewDataBinding. The subclass
 * implements setViewModel to store the model and schedule a rebind.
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
import com.evsatro.order.ui.fragment.recycleCenter.RecycAllItemViewModel;

/**
 * Base binding for R.layout.item_recly_center: one record of the recycling centre: picture, goods number (tap copies it), status in its colour, intended and highest price, and the action button.
 */
public abstract class ItemReclyCenterBinding extends ViewDataBinding {
  /**
   * Row model read by executeBindings in the subclass; it is null until setViewModel runs, and
   * getViewModel returns it as stored.
   */
  @Bindable
  protected RecycAllItemViewModel mViewModel;

  protected ItemReclyCenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding stores the model, marks itself dirty and requests a rebind. A null model
   * makes every bound view receive null text, a null image and no click command.
   */
  public abstract void setViewModel(@Nullable RecycAllItemViewModel viewModel);

  @Nullable
  public RecycAllItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemReclyCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReclyCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete subclass matched to item_recly_center. With attachToRoot true the
    // inflated row is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<ItemReclyCenterBinding>inflateInternal(inflater, R.layout.item_recly_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReclyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReclyCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReclyCenterBinding>inflateInternal(inflater, R.layout.item_recly_center, null, false, component);
  }

  /**
   * The view must come from item_recly_center, because the lookup goes by that layout id.
   */
  public static ItemReclyCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReclyCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReclyCenterBinding)bind(component, view, R.layout.item_recly_center);
  }
}
