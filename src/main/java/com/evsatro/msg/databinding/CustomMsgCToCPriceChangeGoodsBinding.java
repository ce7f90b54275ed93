/*
 * Gives typed access to the views of custom_msg_c_to_c_price_change_goods: a LinearLayout root
 * with 37 required children. These are two ConstraintLayouts, an ImageView, a RelativeLayout,
 * twelve LinearLayouts and twenty-one text views. inflate builds the tree and passes it to bind,
 * which looks up every child by id in alphabetical id order and passes them all to the private
 * constructor in that same order. A single absent child makes bind throw, naming the first absent
 * id in that order, so no partly filled instance exists. All references are final, and the binding
 * changes no view state itself.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgCToCPriceChangeGoodsBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; it is not one of the 37 looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required means present in the layout, not visible. A child set to GONE is still found, so
   * callers may hide any of these views without breaking bind.
   */
  @NonNull
  public final ConstraintLayout clBottomPriceArea;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivGoods;

  /**
   * The twelve ll fields are plain LinearLayout containers. The binding only holds them; showing
   * or hiding a row is left to the caller.
   */
  @NonNull
  public final LinearLayout llCouponsAmount;

  @NonNull
  public final LinearLayout llDiscountPrice;

  @NonNull
  public final LinearLayout llExclusivePrice;

  @NonNull
  public final LinearLayout llFullCoverageCompensation;

  @NonNull
  public final LinearLayout llGeneralGoodsPriceItems;

  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final LinearLayout llGoodsPriceItems;

  @NonNull
  public final LinearLayout llGuaranteedCompensationDesc;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llOriginalPrice;

  @NonNull
  public final LinearLayout llTotalAmount;

  @NonNull
  public final LinearLayout llUnitPrice;

  /**
   * Declared as RelativeLayout, so rela_top in the layout must be that class or a subclass for the
   * cast in bind to pass.
   */
  @NonNull
  public final RelativeLayout relaTop;

  /**
   * tvBuyNow, tvGoodsNo, tvGoodsPrice and tvTitle are the four MediumFontTextView fields. Apart
   * from tvGuaranteedCompensationDesc, typed AppCompatTextView, the other text fields are plain
   * TextView.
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
  public final TextView tvExclusivePrice;

  @NonNull
  public final TextView tvFullCoverageCompensationAmount;

  @NonNull
  public final MediumFontTextView tvGoodsNo;

  @NonNull
  public final MediumFontTextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSku;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final AppCompatTextView tvGuaranteedCompensationDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceTitle;

  @NonNull
  public final MediumFontTextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalText;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Private, so the only route to an instance is bind, once all 37 lookups have returned non-null
   * views. The parameters follow bind's alphabetical lookup order.
   */
  private CustomMsgCToCPriceChangeGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottomPriceArea, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivGoods, @NonNull LinearLayout llCouponsAmount,
      @NonNull LinearLayout llDiscountPrice, @NonNull LinearLayout llExclusivePrice,
      @NonNull LinearLayout llFullCoverageCompensation,
      @NonNull LinearLayout llGeneralGoodsPriceItems, @NonNull LinearLayout llGoodsInfo,
      @NonNull LinearLayout llGoodsPriceItems, @NonNull LinearLayout llGuaranteedCompensationDesc,
      @NonNull LinearLayout llNum, @NonNull LinearLayout llOriginalPrice,
      @NonNull LinearLayout llTotalAmount, @NonNull LinearLayout llUnitPrice,
      @NonNull RelativeLayout relaTop, @NonNull MediumFontTextView tvBuyNow,
      @NonNull TextView tvCompensationPriceTips, @NonNull TextView tvCouponsAmount,
      @NonNull TextView tvCoverageCompensationRatio, @NonNull TextView tvCoverageCompensationTitle,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvExclusivePrice,
      @NonNull TextView tvFullCoverageCompensationAmount, @NonNull MediumFontTextView tvGoodsNo,
      @NonNull MediumFontTextView tvGoodsPrice, @NonNull TextView tvGoodsSku,
      @NonNull TextView tvGoodsTitle, @NonNull AppCompatTextView tvGuaranteedCompensationDesc,
      @NonNull TextView tvNum, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvOriginalPriceTitle, @NonNull MediumFontTextView tvTitle,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalText, @NonNull TextView tvUnitPrice,
      @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.clBottomPriceArea = clBottomPriceArea;
    this.clContent = clContent;
    this.ivGoods = ivGoods;
    this.llCouponsAmount = llCouponsAmount;
    this.llDiscountPrice = llDiscountPrice;
    this.llExclusivePrice = llExclusivePrice;
    this.llFullCoverageCompensation = llFullCoverageCompensation;
    this.llGeneralGoodsPriceItems = llGeneralGoodsPriceItems;
    this.llGoodsInfo = llGoodsInfo;
    this.llGoodsPriceItems = llGoodsPriceItems;
    this.llGuaranteedCompensationDesc = llGuaranteedCompensationDesc;
    this.llNum = llNum;
    this.llOriginalPrice = llOriginalPrice;
    this.llTotalAmount = llTotalAmount;
    this.llUnitPrice = llUnitPrice;
    this.relaTop = relaTop;
    this.tvBuyNow = tvBuyNow;
    this.tvCompensationPriceTips = tvCompensationPriceTips;
    this.tvCouponsAmount = tvCouponsAmount;
    this.tvCoverageCompensationRatio = tvCoverageCompensationRatio;
    this.tvCoverageCompensationTitle = tvCoverageCompensationTitle;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvExclusivePrice = tvExclusivePrice;
    this.tvFullCoverageCompensationAmount = tvFullCoverageCompensationAmount;
    this.tvGoodsNo = tvGoodsNo;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSku = tvGoodsSku;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvGuaranteedCompensationDesc = tvGuaranteedCompensationDesc;
    this.tvNum = tvNum;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceTitle = tvOriginalPriceTitle;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalText = tvTotalText;
    this.tvUnitPrice = tvUnitPrice;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind. Adding it to a screen is the caller's job
    // unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static CustomMsgCToCPriceChangeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgCToCPriceChangeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here. The addView below attaches the root and
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_msg_c_to_c_price_change_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a layout lacking a required child is already in
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CustomMsgCToCPriceChangeGoodsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in alphabetical order of the id names: cl_, then iv_, ll_, rela_ and tv_. When
    // several children are absent, only the first in this order is reported. Example: with both
    // ll_num and tv_valid_time absent, the lookups stop at ll_num and the message names it.
    missingId: {
      id = R.id.cl_bottom_price_area;
      // findChildViewById searches the descendants of rootView at any depth but not rootView
      // itself. A text view nested inside one of the bound containers is therefore still found
      // from the root.
      ConstraintLayout clBottomPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (clBottomPriceArea == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      // iv_goods, tv_goods_no, tv_goods_sku and tv_goods_title also appear in the other goods
      // layout. The search starts at this rootView, so a view with the same id in another tree is
      // never returned.
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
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

      id = R.id.ll_exclusive_price;
      LinearLayout llExclusivePrice = ViewBindings.findChildViewById(rootView, id);
      if (llExclusivePrice == null) {
        break missingId;
      }

      id = R.id.ll_full_coverage_compensation;
      LinearLayout llFullCoverageCompensation = ViewBindings.findChildViewById(rootView, id);
      if (llFullCoverageCompensation == null) {
        break missingId;
      }

      // Both ll_general_goods_price_items and ll_goods_price_items are required; if either is
      // absent, bind ends before any later lookup runs.
      id = R.id.ll_general_goods_price_items;
      LinearLayout llGeneralGoodsPriceItems = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralGoodsPriceItems == null) {
        break missingId;
      }

      id = R.id.ll_goods_info;
      LinearLayout llGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ll_goods_price_items;
      LinearLayout llGoodsPriceItems = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsPriceItems == null) {
        break missingId;
      }

      id = R.id.ll_guaranteed_compensation_desc;
      LinearLayout llGuaranteedCompensationDesc = ViewBindings.findChildViewById(rootView, id);
      if (llGuaranteedCompensationDesc == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_original_price;
      LinearLayout llOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalPrice == null) {
        break missingId;
      }

      id = R.id.ll_total_amount;
      LinearLayout llTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmount == null) {
        break missingId;
      }

      id = R.id.ll_unit_price;
      LinearLayout llUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (llUnitPrice == null) {
        break missingId;
      }

      id = R.id.rela_top;
      RelativeLayout relaTop = ViewBindings.findChildViewById(rootView, id);
      if (relaTop == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      // Assigning to MediumFontTextView casts the found view. A wrong widget type raises
      // ClassCastException here, which bypasses the missing-id message.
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

      id = R.id.tv_exclusive_price;
      TextView tvExclusivePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusivePrice == null) {
        break missingId;
      }

      id = R.id.tv_full_coverage_compensation_amount;
      TextView tvFullCoverageCompensationAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFullCoverageCompensationAmount == null) {
        break missingId;
      }

      id = R.id.tv_goods_no;
      // tv_goods_no and tv_goods_price are typed MediumFontTextView, while tv_goods_sku and
      // tv_goods_title are plain TextView, so the layout must match each type separately.
      MediumFontTextView tvGoodsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNo == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      MediumFontTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_sku;
      TextView tvGoodsSku = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSku == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_guaranteed_compensation_desc;
      // The layout's view under this id must be an AppCompatTextView or a subclass, or this
      // assignment fails with ClassCastException.
      AppCompatTextView tvGuaranteedCompensationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuaranteedCompensationDesc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_text;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      // This is the last lookup: reaching the return below means all 37 children were found.
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup. A root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view message.
      return new CustomMsgCToCPriceChangeGoodsBinding((LinearLayout) rootView, clBottomPriceArea,
          clContent, ivGoods, llCouponsAmount, llDiscountPrice, llExclusivePrice,
          llFullCoverageCompensation, llGeneralGoodsPriceItems, llGoodsInfo, llGoodsPriceItems,
          llGuaranteedCompensationDesc, llNum, llOriginalPrice, llTotalAmount, llUnitPrice, relaTop,
          tvBuyNow, tvCompensationPriceTips, tvCouponsAmount, tvCoverageCompensationRatio,
          tvCoverageCompensationTitle, tvDiscountPrice, tvExclusivePrice,
          tvFullCoverageCompensationAmount, tvGoodsNo, tvGoodsPrice, tvGoodsSku, tvGoodsTitle,
          tvGuaranteedCompensationDesc, tvNum, tvOriginalPrice, tvOriginalPriceTitle, tvTitle,
          tvTotalAmount, tvTotalText, tvUnitPrice, tvValidTime);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // shows which of the 37 ids the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
