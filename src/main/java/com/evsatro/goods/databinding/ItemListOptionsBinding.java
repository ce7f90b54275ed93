/*
 * Base binding for the item_list_options layout that exposes its single TextView as tvTitle and
 * offers static factories. The inflate overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * inflateInternal with R.layout.item_list_options. bind wraps a view that was already inflated
 * from that layout.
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

public abstract class ItemListOptionsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Receives the title view that the subclass has already looked up. _localFieldCount tells
   * ViewDataBinding how many observable slots to track.
   */
  protected ItemListOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemListOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListOptionsBinding>inflateInternal(inflater, R.layout.item_list_options, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back unattached and no parent
    // is used to resolve the root's layout params.
    return ViewDataBinding.<ItemListOptionsBinding>inflateInternal(inflater, R.layout.item_list_options, null, false, component);
  }

  public static ItemListOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListOptionsBinding)bind(component, view, R.layout.item_list_options);
  }
}
