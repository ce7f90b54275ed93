/*
 * Declares typed handles for the item_goods_manage_img_input layout: a rounded photo, a remove
 * icon, the container around them and a tip text. Instances come from the static inflate and bind
 * methods, which supply the layout id and let ViewDataBinding build the concrete binding. The
 * constructor is protected so that binding can pass in views it has already located. Overloads
 * without a component argument fill in DataBindingUtil's default.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.goods.R;

public abstract class ItemGoodsManageImgInputBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemPhotoImage;

  @NonNull
  public final ImageView itemPhotoRemove;

  @NonNull
  public final RelativeLayout rlItemPhoto;

  @NonNull
  public final TextView tvManagerImgTip;

  /**
   * The concrete binding passes the views in this field order, which differs from their slot order
   * in its bindings array.
   */
  protected ItemGoodsManageImgInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView itemPhotoImage, ImageView itemPhotoRemove,
      RelativeLayout rlItemPhoto, TextView tvManagerImgTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPhotoImage = itemPhotoImage;
    this.itemPhotoRemove = itemPhotoRemove;
    this.rlItemPhoto = rlItemPhoto;
    this.tvManagerImgTip = tvManagerImgTip;
  }

  @NonNull
  public static ItemGoodsManageImgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsManageImgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsManageImgInputBinding>inflateInternal(inflater, R.layout.item_goods_manage_img_input, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsManageImgInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsManageImgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach leave the new view detached and without LayoutParams; the
    // caller places it.
    return ViewDataBinding.<ItemGoodsManageImgInputBinding>inflateInternal(inflater, R.layout.item_goods_manage_img_input, null, false, component);
  }

  @NonNull
  public static ItemGoodsManageImgInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsManageImgInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view inflated from item_goods_manage_img_input; no new views are inflated.
    return (ItemGoodsManageImgInputBinding)bind(component, view, R.layout.item_goods_manage_img_input);
  }
}
