/*
 * Wraps an inflated custom_msg_create_order layout and exposes its root ConstraintLayout plus
 * twenty-three named child views as final fields. Callers either inflate the layout through one of
 * the two inflate overloads, both of which end in bind, or pass an already inflated view straight
 * to bind. bind looks up every child by its R.id in a fixed order and builds the object only when
 * all of them are found. The first missing view stops the search and raises a NullPointerException
 * naming that id. A built instance holds no other state, and its references never change.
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

public final class CustomMsgCreateOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it as
   * the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is assigned exactly once by the private constructor, and bind passes
   * in only references it has already checked for null, so none is null on a built instance.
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
  public final LinearLayout llMerchantDiscountAmount;

  @NonNull
  public final LinearLayout llOriginalPrice;

  @NonNull
  public final LinearLayout llPriceItems;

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

  /**
   * Typed as MediumFontTextView, as are tvGoodsPrice and tvTitle. The assignment in bind casts to
   * this type, so a layout that declares a plain TextView under tv_goods_no fails with
   * ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final MediumFontTextView tvGoodsNo;

  @NonNull
  public final MediumFontTextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  /**
   * Typed as AppCompatTextView, narrower than the plain TextView used for most text fields, so the
   * same cast rule applies to tv_guaranteed_compensation_desc.
   */
  @NonNull
  public final AppCompatTextView tvGuaranteedCompensationDesc;

  /**
   * Bound here but not in CustomMsgFictitiousOrderBinding, which has no merchant discount row and
   * binds tv_buy_now instead.
   */
  @NonNull
  public final TextView tvMerchantDiscountAmount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceTitle;

  @NonNull
  public final MediumFontTextView tvTitle;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Private, so instances come only from bind, which supplies views already found and non-null.
   * The parameter order must match both the field list and the argument list in bind. Swapping two
   * arguments of the same type would still compile but would wire those fields to the wrong views.
   */
  private CustomMsgCreateOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsIcon, @NonNull LinearLayout llCouponsAmount,
      @NonNull LinearLayout llDiscountPrice, @NonNull LinearLayout llFullCoverageCompensation,
      @NonNull LinearLayout llGuaranteedCompensationDesc,
      @NonNull LinearLayout llMerchantDiscountAmount, @NonNull LinearLayout llOriginalPrice,
      @NonNull LinearLayout llPriceItems, @NonNull TextView tvCompensationPriceTips,
      @NonNull TextView tvCouponsAmount, @NonNull TextView tvCoverageCompensationRatio,
      @NonNull TextView tvCoverageCompensationTitle, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvFullCoverageCompensationAmount, @NonNull MediumFontTextView tvGoodsNo,
      @NonNull MediumFontTextView tvGoodsPrice, @NonNull TextView tvGoodsTitle,
      @NonNull AppCompatTextView tvGuaranteedCompensationDesc,
      @NonNull TextView tvMerchantDiscountAmount, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvOriginalPriceTitle, @NonNull MediumFontTextView tvTitle,
      @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.ivGoodsIcon = ivGoodsIcon;
    this.llCouponsAmount = llCouponsAmount;
    this.llDiscountPrice = llDiscountPrice;
    this.llFullCoverageCompensation = llFullCoverageCompensation;
    this.llGuaranteedCompensationDesc = llGuaranteedCompensationDesc;
    this.llMerchantDiscountAmount = llMerchantDiscountAmount;
    this.llOriginalPrice = llOriginalPrice;
    this.llPriceItems = llPriceItems;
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
    this.tvMerchantDiscountAmount = tvMerchantDiscountAmount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceTitle = tvOriginalPriceTitle;
    this.tvTitle = tvTitle;
    this.tvValidTime = tvValidTime;
  }

  /**
   * Returns the view that bind received, narrowed to ConstraintLayout; every call returns the same
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes from the XML are not resolved against
   * any container and the returned view is left detached.
   */
  @NonNull
  public static CustomMsgCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is given to the inflater only so it can build layout parameters. Attachment
   * is done by hand afterwards, so the view handed to bind is always the layout's own root and
   * never the parent.
   */
  @NonNull
  public static CustomMsgCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_msg_create_order, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing, the exception is thrown with the
    // view already added to parent.
    return bind(root);
  }

  @NonNull
  public static CustomMsgCreateOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Leaving the labeled block keeps its last value,
    // which is how the code after the block knows which view was absent.
    int id;
    // Labeled block used as a single failure exit: each failed lookup breaks out of it, skips the
    // constructor call and falls through to the throw.
    missingId: {
      // Lookups stop at the first null, so when several views are missing only the earliest in
      // this sequence is reported. For example, if ll_coupons_amount and tv_valid_time are both
      // absent, the break happens at ll_coupons_amount with id still set to it.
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

      id = R.id.ll_merchant_discount_amount;
      LinearLayout llMerchantDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantDiscountAmount == null) {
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

      id = R.id.tv_merchant_discount_amount;
      TextView tvMerchantDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantDiscountAmount == null) {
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

      // Reached only after all twenty-three lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new CustomMsgCreateOrderBinding((ConstraintLayout) rootView, ivGoodsIcon,
          llCouponsAmount, llDiscountPrice, llFullCoverageCompensation, llGuaranteedCompensationDesc,
          llMerchantDiscountAmount, llOriginalPrice, llPriceItems, tvCompensationPriceTips,
          tvCouponsAmount, tvCoverageCompensationRatio, tvCoverageCompensationTitle, tvDiscountPrice,
          tvFullCoverageCompensationAmount, tvGoodsNo, tvGoodsPrice, tvGoodsTitle,
          tvGuaranteedCompensationDesc, tvMerchantDiscountAmount, tvOriginalPrice,
          tvOriginalPriceTitle, tvTitle, tvValidTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable resource name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
