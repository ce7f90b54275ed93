/*
 * Gives typed access to the RelativeLayout and title TextView of the item_details_asset_tab
 * layout, which the constructor sets once from views the subclass finds. The static factories
 * inflate that layout through ViewDataBinding.inflateInternal or attach to an inflated view
 * through ViewDataBinding.bind. The overloads without a component pass DataBindingUtil's default
 * one.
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

public abstract class ItemDetailsAssetTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlBg;

  @NonNull
  public final android.widget.TextView tvTabTitle;

  /**
   * The argument order matches the bindings array slots the subclass casts: rlBg comes from slot 1
   * and tvTabTitle from slot 2.
   */
  protected ItemDetailsAssetTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlBg,
      android.widget.TextView tvTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBg = rlBg;
    this.tvTabTitle = tvTabTitle;
  }

  @NonNull
  public static ItemDetailsAssetTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsAssetTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemDetailsAssetTabBinding>inflateInternal(inflater, R.layout.item_details_asset_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsAssetTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsAssetTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsAssetTabBinding>inflateInternal(inflater, R.layout.item_details_asset_tab, null, false, component);
  }

  public static ItemDetailsAssetTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsAssetTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout. The cast throws if the binding
    // found is of another type.
    return (ItemDetailsAssetTabBinding)bind(component, view, R.layout.item_details_asset_tab);
  }
}
