/*
 * Abstract binding for R.layout.item_more_text with no view fields, so callers reach its views
 * only through the root the binding holds. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which give the layout id to
 * ViewDataBinding.
 */
package com.evsatro.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.recharge.R;

public abstract class ItemMoreTextBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes none; only the root and the field count are
   * passed up.
   */
  protected ItemMoreTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMoreTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreTextBinding>inflateInternal(inflater, R.layout.item_more_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The row is inflated with no parent and is not attached, so whoever adds it must supply
    // layout parameters.
    return ViewDataBinding.<ItemMoreTextBinding>inflateInternal(inflater, R.layout.item_more_text, null, false, component);
  }

  public static ItemMoreTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_more_text.
    return (ItemMoreTextBinding)bind(component, view, R.layout.item_more_text);
  }
}
