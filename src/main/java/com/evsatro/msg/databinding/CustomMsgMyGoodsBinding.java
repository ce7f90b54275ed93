/*
 * Wraps the custom_msg_my_goods layout, exposing its ConstraintLayout root and four child views:
 * one ShapeableImageView, two MediumFontTextView instances and one TextView. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves the four children in order, stops at
 * the first one that is missing, and names it in a thrown exception. Otherwise it builds the
 * binding through the private constructor, so each field is always non-null.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * Holds only view references and no other state, so one instance stays valid for as long as its
 * view tree is in use.
 */
public final class CustomMsgMyGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView customMsgMyGoodsIcon;

  @NonNull
  public final MediumFontTextView customMsgMyGoodsPrice;

  @NonNull
  public final TextView customMsgMyGoodsTitle;

  @NonNull
  public final MediumFontTextView tvGoodsNo;

  /**
   * The two MediumFontTextView parameters are adjacent to other views, so the argument order in
   * bind must match this order or the price and number views would be bound to the wrong fields.
   */
  private CustomMsgMyGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView customMsgMyGoodsIcon,
      @NonNull MediumFontTextView customMsgMyGoodsPrice,
      @NonNull TextView customMsgMyGoodsTitle, @NonNull MediumFontTextView tvGoodsNo) {
    this.rootView = rootView;
    this.customMsgMyGoodsIcon = customMsgMyGoodsIcon;
    this.customMsgMyGoodsPrice = customMsgMyGoodsPrice;
    this.customMsgMyGoodsTitle = customMsgMyGoodsTitle;
    this.tvGoodsNo = tvGoodsNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgMyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, parent is used during inflation only for layout params; it must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static CustomMsgMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_msg_my_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException if the root
   * is not a ConstraintLayout.
   */
  @NonNull
  public static CustomMsgMyGoodsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Because id is set before each lookup, a miss on, say, tv_goods_no leaves id equal to
      // R.id.tv_goods_no for the message.
      id = R.id.custom_msg_my_goods_icon;
      ShapeableImageView customMsgMyGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (customMsgMyGoodsIcon == null) {
        break missingId;
      }

      id = R.id.custom_msg_my_goods_price;
      MediumFontTextView customMsgMyGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (customMsgMyGoodsPrice == null) {
        break missingId;
      }

      id = R.id.custom_msg_my_goods_title;
      TextView customMsgMyGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (customMsgMyGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_no;
      MediumFontTextView tvGoodsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, and only then is the root cast.
      return new CustomMsgMyGoodsBinding((ConstraintLayout) rootView, customMsgMyGoodsIcon,
          customMsgMyGoodsPrice, customMsgMyGoodsTitle, tvGoodsNo);
    }
    // Only a break from the labeled block leads here, so id is always the id of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
