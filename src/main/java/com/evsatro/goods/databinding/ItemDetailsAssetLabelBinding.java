/*
 * Gives typed access to the title TextView of the item_details_asset_label layout. The binding is
 * built either by inflating that layout or by attaching to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload ends in ViewDataBinding.bind with the same id. The shorter overloads only add
 * DataBindingUtil's default component.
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

public abstract class ItemDetailsAssetLabelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLabelTitle;

  /**
   * Stores the view the concrete subclass located. The field is final, so it refers to the same
   * TextView for the whole life of the binding.
   */
  protected ItemDetailsAssetLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvLabelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabelTitle = tvLabelTitle;
  }

  @NonNull
  public static ItemDetailsAssetLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsAssetLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsAssetLabelBinding>inflateInternal(inflater, R.layout.item_details_asset_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsAssetLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsAssetLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the view comes back detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ItemDetailsAssetLabelBinding>inflateInternal(inflater, R.layout.item_details_asset_label, null, false, component);
  }

  public static ItemDetailsAssetLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsAssetLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailsAssetLabelBinding)bind(component, view, R.layout.item_details_asset_label);
  }
}
