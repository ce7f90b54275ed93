/*
 * Holds typed references to the views of the custom_msg_seller_submit_info layout: a
 * RelativeLayout root plus an image, a bottom LinearLayout, an inner RelativeLayout and six text
 * views, three of them MediumFontTextView. Callers either inflate the layout, which always ends in
 * bind, or pass an already inflated root straight to bind. bind resolves every child id before the
 * constructor runs, so an instance exists only when all nine child views were found.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgSellerSubmitInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlItemGoodsInfo;

  @NonNull
  public final MediumFontTextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSubtitle;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final MediumFontTextView tvNotUpdate;

  @NonNull
  public final MediumFontTextView tvSubmitInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only caller, and bind has already checked each child argument for
   * null.
   */
  private CustomMsgSellerSubmitInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGoodsImg, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlItemGoodsInfo, @NonNull MediumFontTextView tvGoodsPrice,
      @NonNull TextView tvGoodsSubtitle, @NonNull TextView tvGoodsTitle,
      @NonNull MediumFontTextView tvNotUpdate, @NonNull MediumFontTextView tvSubmitInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGoodsImg = ivGoodsImg;
    this.llBottom = llBottom;
    this.rlItemGoodsInfo = rlItemGoodsInfo;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSubtitle = tvGoodsSubtitle;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvNotUpdate = tvNotUpdate;
    this.tvSubmitInfo = tvSubmitInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgSellerSubmitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgSellerSubmitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, while the parent still shapes the root's LayoutParams. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.custom_msg_seller_submit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout, or the final cast throws
   * ClassCastException. Children are checked in field order, so if both tv_goods_price and
   * tv_title are absent, the exception names tv_goods_price.
   */
  @NonNull
  public static CustomMsgSellerSubmitInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_item_goods_info;
      RelativeLayout rlItemGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlItemGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      MediumFontTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_subtitle;
      TextView tvGoodsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_not_update;
      MediumFontTextView tvNotUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUpdate == null) {
        break missingId;
      }

      id = R.id.tv_submit_info;
      MediumFontTextView tvSubmitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; returning from inside the labeled block skips
      // the throw below.
      return new CustomMsgSellerSubmitInfoBinding((RelativeLayout) rootView, ivGoodsImg, llBottom,
          rlItemGoodsInfo, tvGoodsPrice, tvGoodsSubtitle, tvGoodsTitle, tvNotUpdate, tvSubmitInfo,
          tvTitle);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view, e.g. tv_title, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
