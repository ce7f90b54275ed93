/*
 * Provides the typed binding for the item_item_select layout, holding its selection ImageView and
 * title TextView. Callers get an instance through the static inflate or bind overloads. Those
 * without a component argument add DataBindingUtil's default component. The rest pass this layout
 * id to ViewDataBinding, which creates the concrete subclass and hands the located views to the
 * protected constructor. The class holds no variables, only the two view references.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public abstract class ItemItemSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTitle;

  protected ItemItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps inflation in one place by forwarding with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_item_select, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument sets the return type and must agree with what this layout id
    // produces.
    return ViewDataBinding.<ItemItemSelectBinding>inflateInternal(inflater, R.layout.item_item_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_item_select, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, matching the one-argument inflate above.
    return ViewDataBinding.<ItemItemSelectBinding>inflateInternal(inflater, R.layout.item_item_select, null, false, component);
  }

  public static ItemItemSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_item_select layout for this cast to hold.
    return (ItemItemSelectBinding)bind(component, view, R.layout.item_item_select);
  }
}
