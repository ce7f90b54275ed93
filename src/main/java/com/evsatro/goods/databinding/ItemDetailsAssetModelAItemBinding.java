/*
 * Gives typed access to ten views of the item_details_asset_model_a_item layout: three
 * LinearLayouts, an ImageView, five TextViews and a RecyclerView. The constructor fills the fields
 * once, from views the concrete subclass locates. The static factories either inflate the layout
 * through ViewDataBinding.inflateInternal or attach to an existing view through
 * ViewDataBinding.bind, and both paths use this layout id. Overloads without a component argument
 * supply DataBindingUtil's default component.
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

public abstract class ItemDetailsAssetModelAItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llHaveImage;

  @NonNull
  public final android.widget.LinearLayout llHaveImg;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNumber;

  @NonNull
  public final android.widget.LinearLayout llNoImg;

  @NonNull
  public final android.widget.TextView tvNoImgName;

  @NonNull
  public final android.widget.TextView tvNoImgNumber;

  @NonNull
  public final android.widget.TextView tvNoImgTip;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcAssetItem;

  /**
   * _localFieldCount sets how many observable fields the base class can track for this binding.
   * The views are positional, so their order here must match the order in which the subclass casts
   * its bindings array entries.
   */
  protected ItemDetailsAssetModelAItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llHaveImage,
      android.widget.LinearLayout llHaveImg,
      android.widget.ImageView ivIcon,
      android.widget.TextView tvName,
      android.widget.TextView tvNumber,
      android.widget.LinearLayout llNoImg,
      android.widget.TextView tvNoImgName,
      android.widget.TextView tvNoImgNumber,
      android.widget.TextView tvNoImgTip,
      androidx.recyclerview.widget.RecyclerView rcAssetItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHaveImage = llHaveImage;
    this.llHaveImg = llHaveImg;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.llNoImg = llNoImg;
    this.tvNoImgName = tvNoImgName;
    this.tvNoImgNumber = tvNoImgNumber;
    this.tvNoImgTip = tvNoImgTip;
    this.rcAssetItem = rcAssetItem;
  }

  @NonNull
  public static ItemDetailsAssetModelAItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsAssetModelAItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root is used only for layout parameters; with true, the
    // inflated view is added to it.
    return ViewDataBinding.<ItemDetailsAssetModelAItemBinding>inflateInternal(inflater, R.layout.item_details_asset_model_a_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsAssetModelAItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsAssetModelAItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<ItemDetailsAssetModelAItemBinding>inflateInternal(inflater, R.layout.item_details_asset_model_a_item, null, false, component);
  }

  public static ItemDetailsAssetModelAItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsAssetModelAItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because the base bind resolves the
    // binding by this layout id.
    return (ItemDetailsAssetModelAItemBinding)bind(component, view, R.layout.item_details_asset_model_a_item);
  }
}
