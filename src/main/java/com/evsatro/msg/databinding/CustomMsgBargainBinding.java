/*
 * Wraps the custom_msg_bargain layout, rooted in a RelativeLayout, as a binding with five final
 * child view fields: one ShapeableImageView and four TextViews. Both inflate overloads funnel into
 * bind, so freshly inflated trees and existing trees are checked the same way. Every child id must
 * resolve, or a NullPointerException naming the first missing one is thrown. Each binding refers
 * only to the tree passed to bind, and nothing is shared between instances.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;

/**
 * 自定义消息 砍价
 */
public final class CustomMsgBargainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customMsgBargainBtn;

  @NonNull
  public final TextView customMsgBargainDesc;

  @NonNull
  public final ShapeableImageView customMsgBargainIcon;

  @NonNull
  public final TextView customMsgBargainPrice;

  @NonNull
  public final TextView customMsgBargainTitle;

  private CustomMsgBargainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customMsgBargainBtn, @NonNull TextView customMsgBargainDesc,
      @NonNull ShapeableImageView customMsgBargainIcon, @NonNull TextView customMsgBargainPrice,
      @NonNull TextView customMsgBargainTitle) {
    this.rootView = rootView;
    this.customMsgBargainBtn = customMsgBargainBtn;
    this.customMsgBargainDesc = customMsgBargainDesc;
    this.customMsgBargainIcon = customMsgBargainIcon;
    this.customMsgBargainPrice = customMsgBargainPrice;
    this.customMsgBargainTitle = customMsgBargainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgBargainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgBargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. With true it would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.custom_msg_bargain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgBargainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn, desc, icon, price, title. For example, a tree lacking both
    // desc and price reports desc, because the block is left at the first null.
    missingId: {
      id = R.id.custom_msg_bargain_btn;
      TextView customMsgBargainBtn = ViewBindings.findChildViewById(rootView, id);
      if (customMsgBargainBtn == null) {
        break missingId;
      }

      id = R.id.custom_msg_bargain_desc;
      TextView customMsgBargainDesc = ViewBindings.findChildViewById(rootView, id);
      if (customMsgBargainDesc == null) {
        break missingId;
      }

      id = R.id.custom_msg_bargain_icon;
      ShapeableImageView customMsgBargainIcon = ViewBindings.findChildViewById(rootView, id);
      if (customMsgBargainIcon == null) {
        break missingId;
      }

      id = R.id.custom_msg_bargain_price;
      TextView customMsgBargainPrice = ViewBindings.findChildViewById(rootView, id);
      if (customMsgBargainPrice == null) {
        break missingId;
      }

      id = R.id.custom_msg_bargain_title;
      TextView customMsgBargainTitle = ViewBindings.findChildViewById(rootView, id);
      if (customMsgBargainTitle == null) {
        break missingId;
      }

      // The constructor only runs after every lookup succeeded, so each field holds a non-null
      // view. The cast requires the bound root to be a RelativeLayout.
      return new CustomMsgBargainBinding((RelativeLayout) rootView, customMsgBargainBtn,
          customMsgBargainDesc, customMsgBargainIcon, customMsgBargainPrice, customMsgBargainTitle);
    }
    // The exception carries the missing id's resource name, resolved through the root view's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
