/*
 * Exposes the nine views of item_asset_img_head as final fields. llHeader is the layout's top
 * view. The others are three LinearLayoutCompat, an ImageView and two parallel sets of name and
 * number TextView fields, one set prefixed tvNoImg, plus tvNoImgTip. The inflate overloads build
 * the tree from that layout and bind wraps an existing tree. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class ItemAssetImgHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llHaveImg;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final LinearLayoutCompat llNoImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoImgName;

  @NonNull
  public final TextView tvNoImgNumber;

  @NonNull
  public final TextView tvNoImgTip;

  @NonNull
  public final TextView tvNumber;

  /**
   * Nine views: five TextView, three LinearLayoutCompat and one ImageView, passed in alphabetical
   * order of field name. A subclass that swaps two arguments of the same type compiles but binds
   * the wrong views.
   */
  protected ItemAssetImgHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayoutCompat llHaveImg, LinearLayoutCompat llHeader, LinearLayoutCompat llNoImg,
      TextView tvName, TextView tvNoImgName, TextView tvNoImgNumber, TextView tvNoImgTip, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llHaveImg = llHaveImg;
    this.llHeader = llHeader;
    this.llNoImg = llNoImg;
    this.tvName = tvName;
    this.tvNoImgName = tvNoImgName;
    this.tvNoImgNumber = tvNoImgNumber;
    this.tvNoImgTip = tvNoImgTip;
    this.tvNumber = tvNumber;
  }

  /**
   * Uses the default binding component; root, if given, supplies layout params for llHeader, the
   * top of the tree.
   */
  @NonNull
  public static ItemAssetImgHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssetImgHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAssetImgHeadBinding>inflateInternal(inflater, R.layout.item_asset_img_head, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches getRoot(), which is llHeader, itself.
   */
  @NonNull
  public static ItemAssetImgHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssetImgHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAssetImgHeadBinding>inflateInternal(inflater, R.layout.item_asset_img_head, null, false, component);
  }

  public static ItemAssetImgHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library returning this type for R.layout.item_asset_img_head.
   */
  @Deprecated
  public static ItemAssetImgHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAssetImgHeadBinding)bind(component, view, R.layout.item_asset_img_head);
  }
}
