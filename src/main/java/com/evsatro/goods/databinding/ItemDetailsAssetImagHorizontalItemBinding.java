/*
 * Declares the typed handles for the item_details_asset_imag_horizontal_item layout: an image
 * view, four text views and a com.evsatro.res.view.StarBar, each a final field set once by the
 * constructor. Static inflate overloads without a component hand
 * DataBindingUtil.getDefaultComponent() to deprecated twins, which call
 * ViewDataBinding.inflateInternal with this layout id. bind follows the same route through
 * ViewDataBinding.bind.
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

public abstract class ItemDetailsAssetImagHorizontalItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivItem;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNameTow;

  @NonNull
  public final android.widget.TextView tvTopTip;

  @NonNull
  public final android.widget.TextView tvLv;

  @NonNull
  public final com.evsatro.res.view.StarBar sbSwitch;

  protected ItemDetailsAssetImagHorizontalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivItem,
      android.widget.TextView tvName,
      android.widget.TextView tvNameTow,
      android.widget.TextView tvTopTip,
      android.widget.TextView tvLv,
      com.evsatro.res.view.StarBar sbSwitch) {
    // The local field count is only handed to the base class. The view references are stored
    // unchanged, so a subclass must supply views from this layout in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItem = ivItem;
    this.tvName = tvName;
    this.tvNameTow = tvNameTow;
    this.tvTopTip = tvTopTip;
    this.tvLv = tvLv;
    this.sbSwitch = sbSwitch;
  }

  @NonNull
  public static ItemDetailsAssetImagHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsAssetImagHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root, possibly null, only for layout
    // parameters.
    return ViewDataBinding.<ItemDetailsAssetImagHorizontalItemBinding>inflateInternal(inflater, R.layout.item_details_asset_imag_horizontal_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsAssetImagHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsAssetImagHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is detached and carries no parent layout parameters.
    return ViewDataBinding.<ItemDetailsAssetImagHorizontalItemBinding>inflateInternal(inflater, R.layout.item_details_asset_imag_horizontal_item, null, false, component);
  }

  public static ItemDetailsAssetImagHorizontalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsAssetImagHorizontalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding made for this layout id.
    return (ItemDetailsAssetImagHorizontalItemBinding)bind(component, view, R.layout.item_details_asset_imag_horizontal_item);
  }
}
