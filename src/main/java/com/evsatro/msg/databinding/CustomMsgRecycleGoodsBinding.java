/*
 * Gives typed access to the custom_msg_recycle_goods layout, a RelativeLayout root holding seven
 * child views. Both inflate overloads build the view tree from the layout resource and pass its
 * root to bind, and a caller with an already inflated view can call bind directly. bind finds each
 * child by id and passes the views to the private constructor, which stores them in final fields,
 * so a binding never changes after it is built. If any listed id is missing, bind throws rather
 * than returning a binding with null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgRecycleGoodsBinding implements ViewBinding {
  /**
   * The root is private and returned only through getRoot, typed as RelativeLayout, so the
   * inflated layout's top view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clItemContent;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final MediumFontTextView tvBtn;

  @NonNull
  public final MediumFontTextView tvGoodsNo;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final MediumFontTextView tvPrice;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored views is null.
   */
  private CustomMsgRecycleGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clItemContent,
      @NonNull ImageView ivGoods, @NonNull MediumFontTextView tvBtn,
      @NonNull MediumFontTextView tvGoodsNo, @NonNull TextView tvGoodsTitle,
      @NonNull MediumFontTextView tvPrice) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clItemContent = clItemContent;
    this.ivGoods = ivGoods;
    this.tvBtn = tvBtn;
    this.tvGoodsNo = tvGoodsNo;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgRecycleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container, and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgRecycleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the parent only supplies layout params and
    // inflate returns the layout's own root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.custom_msg_recycle_goods, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, so attaching requires a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgRecycleGoodsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and the first failure ends the block, so if iv_goods and
    // tv_price are both absent, id still holds iv_goods and that name is reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_item_content;
      ConstraintLayout clItemContent = ViewBindings.findChildViewById(rootView, id);
      if (clItemContent == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      MediumFontTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_goods_no;
      MediumFontTextView tvGoodsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNo == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MediumFontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even if every
      // child was found.
      return new CustomMsgRecycleGoodsBinding((RelativeLayout) rootView, clContent, clItemContent,
          ivGoods, tvBtn, tvGoodsNo, tvGoodsTitle, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
