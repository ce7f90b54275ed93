/*
 * Wraps an inflated custom_msg_fictitious_order layout and exposes its root ConstraintLayout plus
 * twenty-two child views as final fields. It follows the same inflate-then-bind path as
 * CustomMsgCreateOrderBinding. Compared with that class, it adds tv_buy_now, has no merchant
 * discount row, and types tv_title as a plain TextView. bind resolves every id in a fixed order
 * and builds the object only if all are present. Otherwise it throws a NullPointerException that
 * names the first missing id.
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

public final class CustomMsgFictitiousOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a reference bind has already
   * checked, so none is null on a built instance.
   */
  @NonNull
  public final ImageView ivGoodsIcon;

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

  /**
   * Bound only in this class. It is typed as MediumFontTextView, so the layout must declare that
   * class under tv_buy_now, or the assignment in bind throws ClassCastException.
   */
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
   * Typed as AppCompatTextView; a layout declaring a plain TextView here would fail the cast in
   * bind.
   */
  @NonNull
  public final AppCompatTextView tvGuaranteedCompensationDesc;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceTitle;

  /**
   * A plain TextView here, whereas CustomMsgCreateOrderBinding types its tv_title as
   * MediumFontTextView, so the two layouts may declare this view with different classes.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Private, so instances come only from bind. The parameters must stay in the same order as the
   * argument list in bind. Several neighbours share the TextView type, so a swap would compile and
   * silently mix up the fields.
   */
  private CustomMsgFictitiousOrderBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull TextView tvTitle, @NonNull TextView tvValidTime) {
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

  /**
   * Returns the view passed to bind, already narrowed to ConstraintLayout; repeated calls return
   * the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, so the root's XML layout attributes
   * are not applied against any container.
   */
  @NonNull
  public static CustomMsgFictitiousOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only shapes layout parameters during inflation. Attachment happens
   * afterwards so that bind receives the layout's root rather than the parent.
   */
  @NonNull
  public static CustomMsgFictitiousOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_msg_fictitious_order, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attachment, so a missing child throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static CustomMsgFictitiousOrderBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; after a break it still holds the failing id for the
    // error message.
    int id;
    // Labeled block acting as the failure exit: any null lookup breaks out, skips construction and
    // reaches the throw.
    missingId: {
      // Lookups stop at the first null, so only the earliest missing view in this order is
      // reported. For example, with tv_buy_now and tv_title both absent, the break happens at
      // tv_buy_now.
      id = R.id.iv_goods_icon;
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

      // Checked after ll_price_items and before tv_compensation_price_tips; that position decides
      // which id is reported when more than one view is absent.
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
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new CustomMsgFictitiousOrderBinding((ConstraintLayout) rootView, ivGoodsIcon,
          llCouponsAmount, llDiscountPrice, llFullCoverageCompensation, llGuaranteedCompensationDesc,
          llOriginalPrice, llPriceItems, tvBuyNow, tvCompensationPriceTips, tvCouponsAmount,
          tvCoverageCompensationRatio, tvCoverageCompensationTitle, tvDiscountPrice,
          tvFullCoverageCompensationAmount, tvGoodsNo, tvGoodsPrice, tvGoodsTitle,
          tvGuaranteedCompensationDesc, tvOriginalPrice, tvOriginalPriceTitle, tvTitle, tvValidTime);
    }
    // Resolves the numeric id to its package:type/entry name so the exception message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
