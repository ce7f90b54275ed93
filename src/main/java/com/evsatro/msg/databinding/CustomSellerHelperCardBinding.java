/*
 * Gives typed access to the nineteen child views of the custom_seller_helper_card layout, a
 * ConstraintLayout card whose texts include several MediumFontTextView views. The two inflate
 * overloads build the layout and pass its root to bind. bind resolves the children one by one and
 * returns a new instance only after all are found; otherwise it throws a NullPointerException
 * naming the first missing id. The fields are final and public, so callers can change the views'
 * contents but cannot replace the references.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomSellerHelperCardBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the same view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clGoods;

  @NonNull
  public final ImageView ivBuyWithConfidence;

  @NonNull
  public final ImageView ivBuyWithConfidenceTitle;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final LinearLayout llBuyWithConfidenceSubTitle;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Declared as MediumFontTextView, so the layout must put that class at this id; a plain TextView
   * there fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final MediumFontTextView tvBtn;

  @NonNull
  public final MediumFontTextView tvCollection;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final MediumFontTextView tvForceDown;

  @NonNull
  public final MediumFontTextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MediumFontTextView tvViews;

  @NonNull
  public final MediumFontTextView tvWant;

  /**
   * viewLine1, viewLine2 and viewR are typed only as View, so bind accepts any view class under
   * their ids.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewR;

  /**
   * Private, so every instance comes from bind with all nineteen children confirmed non-null.
   */
  private CustomSellerHelperCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoods, @NonNull ImageView ivBuyWithConfidence,
      @NonNull ImageView ivBuyWithConfidenceTitle, @NonNull ImageView ivGoodsImg,
      @NonNull LinearLayout llBuyWithConfidenceSubTitle, @NonNull LinearLayout llOtherInfo,
      @NonNull LinearLayout llTitle, @NonNull MediumFontTextView tvBtn,
      @NonNull MediumFontTextView tvCollection, @NonNull TextView tvContext,
      @NonNull MediumFontTextView tvForceDown, @NonNull MediumFontTextView tvGoodsPrice,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvTitle, @NonNull MediumFontTextView tvViews,
      @NonNull MediumFontTextView tvWant, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewR) {
    this.rootView = rootView;
    this.clGoods = clGoods;
    this.ivBuyWithConfidence = ivBuyWithConfidence;
    this.ivBuyWithConfidenceTitle = ivBuyWithConfidenceTitle;
    this.ivGoodsImg = ivGoodsImg;
    this.llBuyWithConfidenceSubTitle = llBuyWithConfidenceSubTitle;
    this.llOtherInfo = llOtherInfo;
    this.llTitle = llTitle;
    this.tvBtn = tvBtn;
    this.tvCollection = tvCollection;
    this.tvContext = tvContext;
    this.tvForceDown = tvForceDown;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvTitle = tvTitle;
    this.tvViews = tvViews;
    this.tvWant = tvWant;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewR = viewR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSellerHelperCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSellerHelperCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params; attaching is done separately, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_seller_helper_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSellerHelperCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so it names the missing view when the block is left
    // early.
    int id;
    // The lookups run in field order; the first null breaks out, and later ids are never checked,
    // so only one missing view is reported at a time.
    missingId: {
      id = R.id.cl_goods;
      ConstraintLayout clGoods = ViewBindings.findChildViewById(rootView, id);
      if (clGoods == null) {
        break missingId;
      }

      id = R.id.iv_buy_with_confidence;
      ImageView ivBuyWithConfidence = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyWithConfidence == null) {
        break missingId;
      }

      id = R.id.iv_buy_with_confidence_title;
      ImageView ivBuyWithConfidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyWithConfidenceTitle == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.ll_buy_with_confidence_sub_title;
      LinearLayout llBuyWithConfidenceSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBuyWithConfidenceSubTitle == null) {
        break missingId;
      }

      id = R.id.ll_other_info;
      LinearLayout llOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      // Like every typed lookup here, this returns null for an absent id, and the assignment fails
      // if the found view is of another class.
      MediumFontTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      MediumFontTextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_force_down;
      MediumFontTextView tvForceDown = ViewBindings.findChildViewById(rootView, id);
      if (tvForceDown == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      MediumFontTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_views;
      MediumFontTextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.tv_want;
      MediumFontTextView tvWant = ViewBindings.findChildViewById(rootView, id);
      if (tvWant == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_r;
      View viewR = ViewBindings.findChildViewById(rootView, id);
      if (viewR == null) {
        break missingId;
      }

      // The cast needs the card's root to be a ConstraintLayout.
      return new CustomSellerHelperCardBinding((ConstraintLayout) rootView, clGoods,
          ivBuyWithConfidence, ivBuyWithConfidenceTitle, ivGoodsImg, llBuyWithConfidenceSubTitle,
          llOtherInfo, llTitle, tvBtn, tvCollection, tvContext, tvForceDown, tvGoodsPrice,
          tvGoodsTitle, tvTitle, tvViews, tvWant, viewLine1, viewLine2, viewR);
    }
    // For example, if tv_goods_price is absent, the message ends with id/tv_goods_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
