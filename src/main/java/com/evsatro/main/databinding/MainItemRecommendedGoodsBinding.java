/*
 * Binds the recommended-goods list item layout to typed view references. inflate builds the view
 * tree from R.layout.main_item_recommended_goods and hands its root to bind. bind looks up fifteen
 * required children by id and passes them, with the root, to the private constructor. A binding
 * exists only when every lookup succeeded, so callers can use its public final fields without null
 * checks.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;
import com.evsatro.res.textView.SansSerifMediumTextView;
import com.evsatro.res.textView.StartIconTextView;

public final class MainItemRecommendedGoodsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemFlashSales;

  @NonNull
  public final ImageView ivAccountTransfer;

  @NonNull
  public final ImageView ivItemBuyConfidenceTag;

  @NonNull
  public final ImageView ivItemCompensationTag;

  @NonNull
  public final ImageView ivItemFlashSales;

  @NonNull
  public final ImageView ivItemGoodsCover;

  @NonNull
  public final ImageView ivItemNoCompensationTag;

  @NonNull
  public final ImageView ivItemOfficialVerificationTag;

  /**
   * Declared as HorizontalScrollView, a container that accepts at most one direct child, so tag
   * views go inside that child rather than directly into this view.
   */
  @NonNull
  public final HorizontalScrollView llItemTags;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final SansSerifMediumTextView tvItemFlashSales;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvItemOverlay;

  @NonNull
  public final SansSerifMediumTextView tvItemPrice;

  @NonNull
  public final StartIconTextView tvItemTitle;

  @NonNull
  public final TextView tvMarketingLabel;

  /**
   * Private, so instances come only from inflate or bind, which null-check every view before
   * calling it.
   */
  private MainItemRecommendedGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemFlashSales, @NonNull ImageView ivAccountTransfer,
      @NonNull ImageView ivItemBuyConfidenceTag, @NonNull ImageView ivItemCompensationTag,
      @NonNull ImageView ivItemFlashSales, @NonNull ImageView ivItemGoodsCover,
      @NonNull ImageView ivItemNoCompensationTag, @NonNull ImageView ivItemOfficialVerificationTag,
      @NonNull HorizontalScrollView llItemTags, @NonNull TextView tvItemDesc,
      @NonNull SansSerifMediumTextView tvItemFlashSales, @NonNull View tvItemOverlay,
      @NonNull SansSerifMediumTextView tvItemPrice, @NonNull StartIconTextView tvItemTitle,
      @NonNull TextView tvMarketingLabel) {
    this.rootView = rootView;
    this.clItemFlashSales = clItemFlashSales;
    this.ivAccountTransfer = ivAccountTransfer;
    this.ivItemBuyConfidenceTag = ivItemBuyConfidenceTag;
    this.ivItemCompensationTag = ivItemCompensationTag;
    this.ivItemFlashSales = ivItemFlashSales;
    this.ivItemGoodsCover = ivItemGoodsCover;
    this.ivItemNoCompensationTag = ivItemNoCompensationTag;
    this.ivItemOfficialVerificationTag = ivItemOfficialVerificationTag;
    this.llItemTags = llItemTags;
    this.tvItemDesc = tvItemDesc;
    this.tvItemFlashSales = tvItemFlashSales;
    this.tvItemOverlay = tvItemOverlay;
    this.tvItemPrice = tvItemPrice;
    this.tvItemTitle = tvItemTitle;
    this.tvMarketingLabel = tvMarketingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemRecommendedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemRecommendedGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply LayoutParams without attaching, so
    // the returned view is the item root rather than the parent.
    View root = inflater.inflate(R.layout.main_item_recommended_goods, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemRecommendedGoodsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block is left at the first lookup that returns null; falling out of it is the
    // only path to the throw below.
    missingId: {
      id = R.id.cl_item_flash_sales;
      // findChildViewById is generic, so a view with this id but another class throws
      // ClassCastException at this assignment instead of yielding null.
      ConstraintLayout clItemFlashSales = ViewBindings.findChildViewById(rootView, id);
      if (clItemFlashSales == null) {
        break missingId;
      }

      id = R.id.iv_account_transfer;
      ImageView ivAccountTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountTransfer == null) {
        break missingId;
      }

      id = R.id.iv_item_buy_confidence_tag;
      ImageView ivItemBuyConfidenceTag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBuyConfidenceTag == null) {
        break missingId;
      }

      id = R.id.iv_item_compensation_tag;
      ImageView ivItemCompensationTag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCompensationTag == null) {
        break missingId;
      }

      id = R.id.iv_item_flash_sales;
      ImageView ivItemFlashSales = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlashSales == null) {
        break missingId;
      }

      id = R.id.iv_item_goods_cover;
      ImageView ivItemGoodsCover = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks iv_item_goods_cover, the five lookups above succeed, this one
      // breaks out with id still holding R.id.iv_item_goods_cover, and the message ends with a
      // name of the form package:id/iv_item_goods_cover.
      if (ivItemGoodsCover == null) {
        break missingId;
      }

      id = R.id.iv_item_no_compensation_tag;
      ImageView ivItemNoCompensationTag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoCompensationTag == null) {
        break missingId;
      }

      id = R.id.iv_item_official_verification_tag;
      ImageView ivItemOfficialVerificationTag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemOfficialVerificationTag == null) {
        break missingId;
      }

      id = R.id.ll_item_tags;
      HorizontalScrollView llItemTags = ViewBindings.findChildViewById(rootView, id);
      if (llItemTags == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_flash_sales;
      SansSerifMediumTextView tvItemFlashSales = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlashSales == null) {
        break missingId;
      }

      id = R.id.tv_item_overlay;
      View tvItemOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOverlay == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      SansSerifMediumTextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      StartIconTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_marketing_label;
      TextView tvMarketingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketingLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new MainItemRecommendedGoodsBinding((ConstraintLayout) rootView, clItemFlashSales,
          ivAccountTransfer, ivItemBuyConfidenceTag, ivItemCompensationTag, ivItemFlashSales,
          ivItemGoodsCover, ivItemNoCompensationTag, ivItemOfficialVerificationTag, llItemTags,
          tvItemDesc, tvItemFlashSales, tvItemOverlay, tvItemPrice, tvItemTitle, tvMarketingLabel);
    }
    // id holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
