/*
 * Gives typed access to a TextView and a plain View inside the item_details_asset_top_tab layout,
 * both assigned once by the constructor. The static factories create the binding by inflating this
 * layout through ViewDataBinding.inflateInternal or by binding an inflated view through
 * ViewDataBinding.bind. The shorter overloads fill in DataBindingUtil's default component.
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

public abstract class ItemDetailsAssetTopTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDetailsAssetTopTab;

  @NonNull
  public final android.view.View viewLine;

  /**
   * viewLine is typed as View, so callers get only generic View operations on it without a cast.
   */
  protected ItemDetailsAssetTopTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDetailsAssetTopTab,
      android.view.View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetailsAssetTopTab = tvDetailsAssetTopTab;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemDetailsAssetTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsAssetTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and in that case attachToRoot has no parent to attach to, so the view is
    // returned detached.
    return ViewDataBinding.<ItemDetailsAssetTopTabBinding>inflateInternal(inflater, R.layout.item_details_asset_top_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsAssetTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsAssetTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsAssetTopTabBinding>inflateInternal(inflater, R.layout.item_details_asset_top_tab, null, false, component);
  }

  public static ItemDetailsAssetTopTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsAssetTopTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from this layout id, because the base class looks up or
    // creates the binding by that id.
    return (ItemDetailsAssetTopTabBinding)bind(component, view, R.layout.item_details_asset_top_tab);
  }
}
