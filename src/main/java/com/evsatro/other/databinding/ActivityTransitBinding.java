/*
 * Declares the binding for the activity_transit layout. It carries one bindable TransitViewModel
 * and no view fields. Subclasses store the model through the abstract setViewModel, and
 * getViewModel reads it back from the protected field. Static factories inflate the layout or bind
 * an existing view through ViewDataBinding with R.layout.activity_transit. Any overload without a
 * component uses DataBindingUtil.getDefaultComponent().
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.transit.TransitViewModel;

public abstract class ActivityTransitBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setViewModel; it is null until then.
   */
  @Bindable
  protected TransitViewModel mViewModel;

  protected ActivityTransitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation decides how storing the model affects rebinding.
   */
  public abstract void setViewModel(@Nullable TransitViewModel viewModel);

  @Nullable
  public TransitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTransitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates activity_transit and selects the concrete binding class for that id.
    return ViewDataBinding.<ActivityTransitBinding>inflateInternal(inflater, R.layout.activity_transit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached.
    return ViewDataBinding.<ActivityTransitBinding>inflateInternal(inflater, R.layout.activity_transit, null, false, component);
  }

  public static ActivityTransitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_transit for this cast to hold.
    return (ActivityTransitBinding)bind(component, view, R.layout.activity_transit);
  }
}
