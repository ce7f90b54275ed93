/*
 * Binds the custom_consult_goods_view layout to typed final fields: a RelativeLayout root holding
 * a close image, a shaped icon and price, send and title text views. Both inflate methods inflate
 * that layout and pass its root to bind, and a root inflated elsewhere can also be passed to bind
 * directly. bind looks up each child by id in a fixed order and throws at the first one that is
 * absent. The constructor is private and is called only after every lookup has succeeded, so a
 * built instance always holds all five children.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;

public final class CustomConsultGoodsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customConsultGoodsClose;

  @NonNull
  public final ShapeableImageView customConsultGoodsIcon;

  @NonNull
  public final TextView customConsultGoodsPrice;

  @NonNull
  public final TextView customConsultGoodsSend;

  @NonNull
  public final TextView customConsultGoodsTitle;

  private CustomConsultGoodsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customConsultGoodsClose, @NonNull ShapeableImageView customConsultGoodsIcon,
      @NonNull TextView customConsultGoodsPrice, @NonNull TextView customConsultGoodsSend,
      @NonNull TextView customConsultGoodsTitle) {
    this.rootView = rootView;
    this.customConsultGoodsClose = customConsultGoodsClose;
    this.customConsultGoodsIcon = customConsultGoodsIcon;
    this.customConsultGoodsPrice = customConsultGoodsPrice;
    this.customConsultGoodsSend = customConsultGoodsSend;
    this.customConsultGoodsTitle = customConsultGoodsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConsultGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the
    // layout_ attributes on the layout's root are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConsultGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the returned view is the layout's own
    // root, which is what bind needs; a non-null parent still supplies matching layout params.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_consult_goods_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConsultGoodsViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, so
    // the exception names the first missing child in lookup order. For example, if the close image
    // is found but the icon is not, the message names custom_consult_goods_icon.
    missingId: {
      id = R.id.custom_consult_goods_close;
      ImageView customConsultGoodsClose = ViewBindings.findChildViewById(rootView, id);
      if (customConsultGoodsClose == null) {
        break missingId;
      }

      id = R.id.custom_consult_goods_icon;
      ShapeableImageView customConsultGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (customConsultGoodsIcon == null) {
        break missingId;
      }

      id = R.id.custom_consult_goods_price;
      TextView customConsultGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (customConsultGoodsPrice == null) {
        break missingId;
      }

      id = R.id.custom_consult_goods_send;
      TextView customConsultGoodsSend = ViewBindings.findChildViewById(rootView, id);
      if (customConsultGoodsSend == null) {
        break missingId;
      }

      id = R.id.custom_consult_goods_title;
      TextView customConsultGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (customConsultGoodsTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CustomConsultGoodsViewBinding((RelativeLayout) rootView, customConsultGoodsClose,
          customConsultGoodsIcon, customConsultGoodsPrice, customConsultGoodsSend,
          customConsultGoodsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
