/*
 * Gives callers typed access to the custom_msg_goods_order layout: a ConstraintLayout root plus
 * twenty-two child views held in final fields. inflate always ends in bind, and bind is the only
 * caller of the private constructor. bind resolves each child by ID under the root and either
 * returns a fully populated instance or throws an error naming the first absent ID. The binding
 * holds no state beyond these view references.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgGoodsOrderBinding implements ViewBinding {
  /**
   * The concrete type of the layout's top-level element. bind casts to it, so changing that
   * element to another ViewGroup means changing this field, getRoot and the cast together.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsIcon;

  /**
   * The LinearLayout fields are looked up on their own, apart from the TextViews with similar
   * names; bind only checks that each ID exists under the root, not that one view is nested inside
   * another.
   */
  @NonNull
  public final LinearLayout llCouponsAmount;

  @NonNull
  public final LinearLayout llDiscountPrice;

  @NonNull
  public final LinearLayout llFullCoverageCompensation;

  @NonNull
  public final LinearLayout llGuaranteedCompensationDesc;

  @NonNull
  public final LinearLayout llOriginalPrice;

  @NonNull
  public final LinearLayout llPriceItems;

  @NonNull
  public final MediumFontTextView tvBuyNow;

  @NonNull
  public final TextView tvCompensationPriceTips;

  @NonNull
  public final TextView tvCouponsAmount;

  @NonNull
  public final TextView tvCoverageCompensationRatio;

  @NonNull
  public final TextView tvCoverageCompensationTitle;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvFullCoverageCompensationAmount;

  @NonNull
  public final MediumFontTextView tvGoodsNo;

  @NonNull
  public final MediumFontTextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  /**
   * The only AppCompatTextView field; the element for tv_guaranteed_compensation_desc must be that
   * class or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvGuaranteedCompensationDesc;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceTitle;

  @NonNull
  public final MediumFontTextView tvTitle;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Takes the views in the same alphabetical order bind resolves them. Adding a view means editing
   * the field list, this parameter list, the assignments and the call in bind so they stay
   * consistent.
   */
  private CustomMsgGoodsOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsIcon, @NonNull LinearLayout llCouponsAmount,
      @NonNull LinearLayout llDiscountPrice, @NonNull LinearLayout llFullCoverageCompensation,
      @NonNull LinearLayout llGuaranteedCompensationDesc, @NonNull LinearLayout llOriginalPrice,
      @NonNull LinearLayout llPriceItems, @NonNull MediumFontTextView tvBuyNow,
      @NonNull TextView tvCompensationPriceTips, @NonNull TextView tvCouponsAmount,
      @NonNull TextView tvCoverageCompensationRatio, @NonNull TextView tvCoverageCompensationTitle,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvFullCoverageCompensationAmount,
      @NonNull MediumFontTextView tvGoodsNo, @NonNull MediumFontTextView tvGoodsPrice,
      @NonNull TextView tvGoodsTitle, @NonNull AppCompatTextView tvGuaranteedCompensationDesc,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvOriginalPriceTitle,
      @NonNull MediumFontTextView tvTitle, @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.ivGoodsIcon = ivGoodsIcon;
    this.llCouponsAmount = llCouponsAmount;
    this.llDiscountPrice = llDiscountPrice;
    this.llFullCoverageCompensation = llFullCoverageCompensation;
    this.llGuaranteedCompensationDesc = llGuaranteedCompensationDesc;
    this.llOriginalPrice = llOriginalPrice;
    this.llPriceItems = llPriceItems;
    this.tvBuyNow = tvBuyNow;
    this.tvCompensationPriceTips = tvCompensationPriceTips;
    this.tvCouponsAmount = tvCouponsAmount;
    this.tvCoverageCompensationRatio = tvCoverageCompensationRatio;
    this.tvCoverageCompensationTitle = tvCoverageCompensationTitle;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFullCoverageCompensationAmount = tvFullCoverageCompensationAmount;
    this.tvGoodsNo = tvGoodsNo;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvGuaranteedCompensationDesc = tvGuaranteedCompensationDesc;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceTitle = tvOriginalPriceTitle;
    this.tvTitle = tvTitle;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout itself, narrowing ViewBinding's View return type so callers can
    // use it without a cast.
    return rootView;
  }

  @NonNull
  public static CustomMsgGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from the root's layout attributes, so
    // the caller supplies them when adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled here rather than by the inflater, and true needs a non-null parent or
    // parent.addView throws NullPointerException. bind runs after addView, so a missing child can
    // throw while the root already sits in parent.
    View root = inflater.inflate(R.layout.custom_msg_goods_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgGoodsOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_goods_icon;
      // The lookup searches the root's children and their descendants but does not match the root
      // itself, so an ID placed on the ConstraintLayout would be reported as missing.
      ImageView ivGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.ll_coupons_amount;
      LinearLayout llCouponsAmount = ViewBindings.findChildViewById(rootView, id);
      if (llCouponsAmount == null) {
        break missingId;
      }

      id = R.id.ll_discount_price;
      LinearLayout llDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountPrice == null) {
        break missingId;
      }

      id = R.id.ll_full_coverage_compensation;
      LinearLayout llFullCoverageCompensation = ViewBindings.findChildViewById(rootView, id);
      if (llFullCoverageCompensation == null) {
        break missingId;
      }

      id = R.id.ll_guaranteed_compensation_desc;
      LinearLayout llGuaranteedCompensationDesc = ViewBindings.findChildViewById(rootView, id);
      if (llGuaranteedCompensationDesc == null) {
        break missingId;
      }

      id = R.id.ll_original_price;
      LinearLayout llOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_items;
      LinearLayout llPriceItems = ViewBindings.findChildViewById(rootView, id);
      if (llPriceItems == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      MediumFontTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_compensation_price_tips;
      TextView tvCompensationPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensationPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_coupons_amount;
      TextView tvCouponsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsAmount == null) {
        break missingId;
      }

      // tv_coverage_compensation_ratio and tv_coverage_compensation_title are distinct resources
      // resolved separately; ratio is tried first only because the order is alphabetical.
      id = R.id.tv_coverage_compensation_ratio;
      TextView tvCoverageCompensationRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverageCompensationRatio == null) {
        break missingId;
      }

      id = R.id.tv_coverage_compensation_title;
      TextView tvCoverageCompensationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverageCompensationTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_full_coverage_compensation_amount;
      TextView tvFullCoverageCompensationAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFullCoverageCompensationAmount == null) {
        break missingId;
      }

      id = R.id.tv_goods_no;
      MediumFontTextView tvGoodsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNo == null) {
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

      id = R.id.tv_guaranteed_compensation_desc;
      AppCompatTextView tvGuaranteedCompensationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuaranteedCompensationDesc == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price_title;
      TextView tvOriginalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all twenty-two children are found; a root of
      // another type then throws ClassCastException rather than the missing-ID error.
      return new CustomMsgGoodsOrderBinding((ConstraintLayout) rootView, ivGoodsIcon,
          llCouponsAmount, llDiscountPrice, llFullCoverageCompensation, llGuaranteedCompensationDesc,
          llOriginalPrice, llPriceItems, tvBuyNow, tvCompensationPriceTips, tvCouponsAmount,
          tvCoverageCompensationRatio, tvCoverageCompensationTitle, tvDiscountPrice,
          tvFullCoverageCompensationAmount, tvGoodsNo, tvGoodsPrice, tvGoodsTitle,
          tvGuaranteedCompensationDesc, tvOriginalPrice, tvOriginalPriceTitle, tvTitle,
          tvValidTime);
    }
    // Each step sets id before its lookup and breaks straight out, so id names the first missing
    // view. For example, if tv_coupons_amount is absent, the later lookups never run and the
    // message ends with package:id/tv_coupons_amount.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException instead of returning a name if the ID is
    // not in the app's resources, so that exception would replace this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
