/*
 * Typed view holder for the item_service_order layout, which exposes one named view, imgEquity,
 * and carries a ServiceOrderItemViewModel for the layout's data expressions. inflate creates the
 * view tree from the layout resource, and bind wraps an existing view; in both cases
 * ViewDataBinding builds the concrete subclass. The overloads without a component pass
 * DataBindingUtil's default component and forward to the component-taking forms.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;
import com.evsatro.order.ui.fragment.serviceOrder.ServiceOrderItemViewModel;

public abstract class ItemServiceOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEquity;

  /**
   * Stays null until setViewModel runs. It is protected so that the subclass implementing the
   * setter can assign it.
   */
  @Bindable
  protected ServiceOrderItemViewModel mViewModel;

  protected ItemServiceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEquity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEquity = imgEquity;
  }

  /**
   * The method is abstract, so storing the model is left to the concrete subclass; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable ServiceOrderItemViewModel viewModel);

  @Nullable
  public ServiceOrderItemViewModel getViewModel() {
    // Returns the last model stored, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemServiceOrderBinding>inflateInternal(inflater, R.layout.item_service_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the returned root is detached until the caller adds it somewhere.
    return ViewDataBinding.<ItemServiceOrderBinding>inflateInternal(inflater, R.layout.item_service_order, null, false, component);
  }

  public static ItemServiceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass builds the binding for item_service_order, and the result is cast back to
    // this type.
    return (ItemServiceOrderBinding)bind(component, view, R.layout.item_service_order);
  }
}
