/*
 * Typed handle on the list_no_data layout, which exposes no views and no variables. The inflate
 * overloads without a component forward the default DataBindingComponent. Those with one inflate
 * the layout through inflateInternal, attached to root only when asked. bind wraps an already
 * inflated root of this layout.
 */
package com.evsatro.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.R;

public abstract class ListNoDataBinding extends ViewDataBinding {
  /**
   * The local field count is passed through so the base class can size its observed-field storage.
   */
  protected ListNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout params.
    return ViewDataBinding.<ListNoDataBinding>inflateInternal(inflater, R.layout.list_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static ListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller places the returned root itself.
    return ViewDataBinding.<ListNoDataBinding>inflateInternal(inflater, R.layout.list_no_data, null, false, component);
  }

  public static ListNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of list_no_data for the cast to hold.
    return (ListNoDataBinding)bind(component, view, R.layout.list_no_data);
  }
}
