/*
 * Declares the typed handles for the item_details_asset_imag_ratio_horizontal_item layout:
 * thirteen final view fields, made up of two ImageViews, eight TextViews, one StarBar and two
 * LinearLayouts, llHaveImg and llNoImg. The constructor passes the component, root and local field
 * count to ViewDataBinding, then only stores the views it is given, in parameter order. Static
 * factories inflate the layout or wrap a view already inflated from it. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to deprecated twins that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class ItemDetailsAssetImagRatioHorizontalItemBinding extends ViewDataBinding {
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

  @NonNull
  public final android.widget.LinearLayout llHaveImg;

  @NonNull
  public final android.widget.ImageView ivIcon;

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

  protected ItemDetailsAssetImagRatioHorizontalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivItem,
      android.widget.TextView tvName,
      android.widget.TextView tvNameTow,
      android.widget.TextView tvTopTip,
      android.widget.TextView tvLv,
      com.evsatro.res.view.StarBar sbSwitch,
      android.widget.LinearLayout llHaveImg,
      android.widget.ImageView ivIcon,
      android.widget.TextView tvNumber,
      android.widget.LinearLayout llNoImg,
      android.widget.TextView tvNoImgName,
      android.widget.TextView tvNoImgNumber,
      android.widget.TextView tvNoImgTip) {
    // Thirteen views follow the three base arguments, and a subclass must pass them in this order.
    // Same-typed TextViews swapped by mistake would still compile and would bind to the wrong
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItem = ivItem;
    this.tvName = tvName;
    this.tvNameTow = tvNameTow;
    this.tvTopTip = tvTopTip;
    this.tvLv = tvLv;
    this.sbSwitch = sbSwitch;
    this.llHaveImg = llHaveImg;
    this.ivIcon = ivIcon;
    this.tvNumber = tvNumber;
    this.llNoImg = llNoImg;
    this.tvNoImgName = tvNoImgName;
    this.tvNoImgNumber = tvNoImgNumber;
    this.tvNoImgTip = tvNoImgTip;
  }

  @NonNull
  public static ItemDetailsAssetImagRatioHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so callers need not pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsAssetImagRatioHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root, possibly null, only for layout
    // parameters.
    return ViewDataBinding.<ItemDetailsAssetImagRatioHorizontalItemBinding>inflateInternal(inflater, R.layout.item_details_asset_imag_ratio_horizontal_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsAssetImagRatioHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsAssetImagRatioHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false inflate the layout detached.
    return ViewDataBinding.<ItemDetailsAssetImagRatioHorizontalItemBinding>inflateInternal(inflater, R.layout.item_details_asset_imag_ratio_horizontal_item, null, false, component);
  }

  public static ItemDetailsAssetImagRatioHorizontalItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsAssetImagRatioHorizontalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding made for this layout id.
    return (ItemDetailsAssetImagRatioHorizontalItemBinding)bind(component, view, R.layout.item_details_asset_imag_ratio_horizontal_item);
  }
}
