/*
 * Wraps the custom_msg_bot_agents layout so callers reach its child views through typed final
 * fields instead of repeated lookups. Both inflate overloads create the view tree and pass it to
 * bind, which resolves every required child id in a fixed order and builds the instance only when
 * all of them are present. The root ConstraintLayout is held twice: as the private root that
 * getRoot returns and as the public clItemBotAgentsRoot field. A missing child stops binding with
 * a NullPointerException that names its id, so a layout edit that drops or renames one of these
 * ids fails at bind time instead of later.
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
import com.evsatro.msg.ui.card.selfdyedpictures.SelfDyedPicturesView;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgBotAgentsBinding implements ViewBinding {
  /**
   * The inflated layout's root; bind stores this same object here and in clItemBotAgentsRoot, so
   * both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCutPrices;

  @NonNull
  public final ConstraintLayout clInquireAboutProductPriceReductions;

  /**
   * Unlike the other fields this one is not looked up by id: bind assigns the root view itself, so
   * it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clItemBotAgentsRoot;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final ImageView ivFire;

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
   * Typed as AppCompatTextView, so the layout must place that class, or a subclass of it, under
   * this id.
   */
  @NonNull
  public final AppCompatTextView tvGuaranteedCompensationDesc;

  @NonNull
  public final MediumFontTextView tvItemTips;

  @NonNull
  public final TextView tvNumberOfPeopleConsulted;

  @NonNull
  public final TextView tvNumberOfPeopleConsultedTip;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceTitle;

  @NonNull
  public final MediumFontTextView tvPlaceAnOrder;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidTime;

  /**
   * The card package's SelfDyedPicturesView; bind requires it like every other child, so removing
   * it from the layout breaks binding unless this class changes too.
   */
  @NonNull
  public final SelfDyedPicturesView viewSelfDyedPictures;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   * Arguments are positional and many share a type, so swapping two TextView arguments would still
   * compile but bind the wrong views.
   */
  private CustomMsgBotAgentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCutPrices,
      @NonNull ConstraintLayout clInquireAboutProductPriceReductions,
      @NonNull ConstraintLayout clItemBotAgentsRoot, @NonNull ConstraintLayout clTips,
      @NonNull ImageView ivFire, @NonNull ImageView ivGoodsIcon,
      @NonNull LinearLayout llCouponsAmount, @NonNull LinearLayout llDiscountPrice,
      @NonNull LinearLayout llFullCoverageCompensation,
      @NonNull LinearLayout llGuaranteedCompensationDesc, @NonNull LinearLayout llOriginalPrice,
      @NonNull LinearLayout llPriceItems, @NonNull MediumFontTextView tvBuyNow,
      @NonNull TextView tvCompensationPriceTips, @NonNull TextView tvCouponsAmount,
      @NonNull TextView tvCoverageCompensationRatio, @NonNull TextView tvCoverageCompensationTitle,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvFullCoverageCompensationAmount,
      @NonNull MediumFontTextView tvGoodsNo, @NonNull MediumFontTextView tvGoodsPrice,
      @NonNull TextView tvGoodsTitle, @NonNull AppCompatTextView tvGuaranteedCompensationDesc,
      @NonNull MediumFontTextView tvItemTips, @NonNull TextView tvNumberOfPeopleConsulted,
      @NonNull TextView tvNumberOfPeopleConsultedTip, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvOriginalPriceTitle, @NonNull MediumFontTextView tvPlaceAnOrder,
      @NonNull TextView tvText, @NonNull TextView tvTitle, @NonNull TextView tvValidTime,
      @NonNull SelfDyedPicturesView viewSelfDyedPictures) {
    this.rootView = rootView;
    this.clCutPrices = clCutPrices;
    this.clInquireAboutProductPriceReductions = clInquireAboutProductPriceReductions;
    this.clItemBotAgentsRoot = clItemBotAgentsRoot;
    this.clTips = clTips;
    this.ivFire = ivFire;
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
    this.tvItemTips = tvItemTips;
    this.tvNumberOfPeopleConsulted = tvNumberOfPeopleConsulted;
    this.tvNumberOfPeopleConsultedTip = tvNumberOfPeopleConsultedTip;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceTitle = tvOriginalPriceTitle;
    this.tvPlaceAnOrder = tvPlaceAnOrder;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvValidTime = tvValidTime;
    this.viewSelfDyedPictures = viewSelfDyedPictures;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, which the ViewBinding contract allows because
   * the interface method returns View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes get no layout params from a
   * container and the root is not attached; the caller adds it somewhere itself.
   */
  @NonNull
  public static CustomMsgBotAgentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgBotAgentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is still passed so the root's XML
    // layout attributes become layout params for that parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.custom_msg_bot_agents, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; a null parent then throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown while the
    // root stays added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids. The root itself must be a
   * ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static CustomMsgBotAgentsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only the
    // success path returns from inside the block.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. When
      // several views are missing, only the first one in this order is reported: with both tv_text
      // and tv_title absent, for example, the message names tv_text.
      id = R.id.cl_cut_prices;
      ConstraintLayout clCutPrices = ViewBindings.findChildViewById(rootView, id);
      if (clCutPrices == null) {
        break missingId;
      }

      id = R.id.cl_inquire_about_product_price_reductions;
      ConstraintLayout clInquireAboutProductPriceReductions = ViewBindings.findChildViewById(rootView, id);
      if (clInquireAboutProductPriceReductions == null) {
        break missingId;
      }

      // The root stands in for this field, so no id lookup is made and no missing-view check
      // applies to it.
      ConstraintLayout clItemBotAgentsRoot = (ConstraintLayout) rootView;

      id = R.id.cl_tips;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.iv_fire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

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

      // The lookup's generic result is cast to the declared type at this assignment, so a view of
      // another class under tv_buy_now fails with ClassCastException instead of taking the
      // missing-view path.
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

      id = R.id.tv_item_tips;
      MediumFontTextView tvItemTips = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTips == null) {
        break missingId;
      }

      // This view and its _tip partner are looked up separately; either one missing on its own
      // stops binding.
      id = R.id.tv_number_of_people_consulted;
      TextView tvNumberOfPeopleConsulted = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfPeopleConsulted == null) {
        break missingId;
      }

      id = R.id.tv_number_of_people_consulted_tip;
      TextView tvNumberOfPeopleConsultedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfPeopleConsultedTip == null) {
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

      id = R.id.tv_place_an_order;
      MediumFontTextView tvPlaceAnOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceAnOrder == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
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

      // Last lookup; reaching the return below means every required child was found.
      id = R.id.view_self_dyed_pictures;
      SelfDyedPicturesView viewSelfDyedPictures = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfDyedPictures == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object already assigned
      // to clItemBotAgentsRoot.
      return new CustomMsgBotAgentsBinding((ConstraintLayout) rootView, clCutPrices,
          clInquireAboutProductPriceReductions, clItemBotAgentsRoot, clTips, ivFire, ivGoodsIcon,
          llCouponsAmount, llDiscountPrice, llFullCoverageCompensation,
          llGuaranteedCompensationDesc, llOriginalPrice, llPriceItems, tvBuyNow,
          tvCompensationPriceTips, tvCouponsAmount, tvCoverageCompensationRatio,
          tvCoverageCompensationTitle, tvDiscountPrice, tvFullCoverageCompensationAmount, tvGoodsNo,
          tvGoodsPrice, tvGoodsTitle, tvGuaranteedCompensationDesc, tvItemTips,
          tvNumberOfPeopleConsulted, tvNumberOfPeopleConsultedTip, tvOriginalPrice,
          tvOriginalPriceTitle, tvPlaceAnOrder, tvText, tvTitle, tvValidTime,
          viewSelfDyedPictures);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource
    // name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
