/*
 * Base binding for the item_option_groups layout that exposes its TextView as tvOptionGroup and
 * supplies static ways to create or attach a binding. Overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.item_option_groups to inflateInternal or bind.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class ItemOptionGroupsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvOptionGroup;

  /**
   * Stores the TextView the subclass found by id. The field is final, so it stays fixed for the
   * binding's lifetime.
   */
  protected ItemOptionGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvOptionGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOptionGroup = tvOptionGroup;
  }

  @NonNull
  public static ItemOptionGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root. Passing false only uses root for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOptionGroupsBinding>inflateInternal(inflater, R.layout.item_option_groups, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOptionGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOptionGroupsBinding>inflateInternal(inflater, R.layout.item_option_groups, null, false, component);
  }

  /**
   * The view should be the root of an item_option_groups layout, and the result is cast to this
   * type.
   */
  public static ItemOptionGroupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOptionGroupsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOptionGroupsBinding)bind(component, view, R.layout.item_option_groups);
  }
}
