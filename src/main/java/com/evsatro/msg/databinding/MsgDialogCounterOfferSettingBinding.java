/*
 * Gives typed access to the counter-offer setting dialog: a top notice, four
 * MsgCounterOfferSettingItemView rows for auto agree, auto reject, flash-sale goods and
 * no-bargain, batch-setting, tip and rule views, a scroll container and a save button group.
 * inflate builds R.layout.msg_dialog_counter_offer_setting, optionally adds the root to a parent,
 * and passes it to bind. bind looks up all eighteen children in a fixed order and only then calls
 * the private constructor, so a returned binding has every field set; otherwise it throws naming
 * the first id it could not find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.view.MsgCounterOfferSettingItemView;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgDialogCounterOfferSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopNotice;

  @NonNull
  public final ConstraintLayout ctSaveButton;

  @NonNull
  public final TextView flashSalesTips;

  @NonNull
  public final AppCompatImageView ivBatchArrow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ruleTips;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvBatchSetting;

  @NonNull
  public final TextView tvBottomNotice;

  /**
   * Despite its tv prefix this is held as a ConstraintLayout, so TextView methods are not
   * available on it.
   */
  @NonNull
  public final ConstraintLayout tvFlashSalesTitle;

  @NonNull
  public final MediumFontTextView tvSave;

  @NonNull
  public final MediumFontTextView tvText;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final MediumFontTextView tvTitle;

  /**
   * The four item-view fields share one type, so the compiler cannot catch them being swapped in
   * the constructor or in bind.
   */
  @NonNull
  public final MsgCounterOfferSettingItemView viewAutoAgreeItem;

  @NonNull
  public final MsgCounterOfferSettingItemView viewAutoRejectItem;

  @NonNull
  public final MsgCounterOfferSettingItemView viewFlashSaleGoodsItem;

  @NonNull
  public final MsgCounterOfferSettingItemView viewNoBargainItem;

  /**
   * Takes its nineteen arguments by position; several neighbours share a type, such as clTopNotice
   * and ctSaveButton, so argument order must match the field assignments below.
   */
  private MsgDialogCounterOfferSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopNotice, @NonNull ConstraintLayout ctSaveButton,
      @NonNull TextView flashSalesTips, @NonNull AppCompatImageView ivBatchArrow,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ruleTips,
      @NonNull ScrollView scrollContent, @NonNull TextView tvBatchSetting,
      @NonNull TextView tvBottomNotice, @NonNull ConstraintLayout tvFlashSalesTitle,
      @NonNull MediumFontTextView tvSave, @NonNull MediumFontTextView tvText,
      @NonNull TextView tvTips, @NonNull MediumFontTextView tvTitle,
      @NonNull MsgCounterOfferSettingItemView viewAutoAgreeItem,
      @NonNull MsgCounterOfferSettingItemView viewAutoRejectItem,
      @NonNull MsgCounterOfferSettingItemView viewFlashSaleGoodsItem,
      @NonNull MsgCounterOfferSettingItemView viewNoBargainItem) {
    // Each field is final and assigned once here, so a binding's references never change after
    // construction.
    this.rootView = rootView;
    this.clTopNotice = clTopNotice;
    this.ctSaveButton = ctSaveButton;
    this.flashSalesTips = flashSalesTips;
    this.ivBatchArrow = ivBatchArrow;
    this.ivClose = ivClose;
    this.ruleTips = ruleTips;
    this.scrollContent = scrollContent;
    this.tvBatchSetting = tvBatchSetting;
    this.tvBottomNotice = tvBottomNotice;
    this.tvFlashSalesTitle = tvFlashSalesTitle;
    this.tvSave = tvSave;
    this.tvText = tvText;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewAutoAgreeItem = viewAutoAgreeItem;
    this.viewAutoRejectItem = viewAutoRejectItem;
    this.viewFlashSaleGoodsItem = viewFlashSaleGoodsItem;
    this.viewNoBargainItem = viewNoBargainItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogCounterOfferSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogCounterOfferSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, while a
    // non-null parent still provides its layout params.
    View root = inflater.inflate(R.layout.msg_dialog_counter_offer_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogCounterOfferSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Ids are checked in this order, so the reported id is the earliest missing one: with
      // tv_title and view_no_bargain_item both absent, the message names tv_title.
      id = R.id.cl_top_notice;
      ConstraintLayout clTopNotice = ViewBindings.findChildViewById(rootView, id);
      if (clTopNotice == null) {
        break missingId;
      }

      id = R.id.ct_save_button;
      ConstraintLayout ctSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (ctSaveButton == null) {
        break missingId;
      }

      id = R.id.flash_sales_tips;
      TextView flashSalesTips = ViewBindings.findChildViewById(rootView, id);
      if (flashSalesTips == null) {
        break missingId;
      }

      id = R.id.iv_batch_arrow;
      AppCompatImageView ivBatchArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rule_tips;
      ImageView ruleTips = ViewBindings.findChildViewById(rootView, id);
      if (ruleTips == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_batch_setting;
      TextView tvBatchSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchSetting == null) {
        break missingId;
      }

      id = R.id.tv_bottom_notice;
      TextView tvBottomNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNotice == null) {
        break missingId;
      }

      id = R.id.tv_flash_sales_title;
      // The cast target is ConstraintLayout, so the view under tv_flash_sales_title must be one; a
      // TextView there throws a ClassCastException rather than producing the missing-id message.
      ConstraintLayout tvFlashSalesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSalesTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      MediumFontTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_text;
      MediumFontTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_auto_agree_item;
      // All four item views use one custom type; a view with this id of any other type fails with
      // a ClassCastException.
      MsgCounterOfferSettingItemView viewAutoAgreeItem = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoAgreeItem == null) {
        break missingId;
      }

      id = R.id.view_auto_reject_item;
      MsgCounterOfferSettingItemView viewAutoRejectItem = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoRejectItem == null) {
        break missingId;
      }

      id = R.id.view_flash_sale_goods_item;
      MsgCounterOfferSettingItemView viewFlashSaleGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (viewFlashSaleGoodsItem == null) {
        break missingId;
      }

      id = R.id.view_no_bargain_item;
      MsgCounterOfferSettingItemView viewNoBargainItem = ViewBindings.findChildViewById(rootView, id);
      if (viewNoBargainItem == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this throws a
      // ClassCastException after all eighteen lookups have succeeded.
      return new MsgDialogCounterOfferSettingBinding((ConstraintLayout) rootView, clTopNotice,
          ctSaveButton, flashSalesTips, ivBatchArrow, ivClose, ruleTips, scrollContent,
          tvBatchSetting, tvBottomNotice, tvFlashSalesTitle, tvSave, tvText, tvTips, tvTitle,
          viewAutoAgreeItem, viewAutoRejectItem, viewFlashSaleGoodsItem, viewNoBargainItem);
    }
    // Only a break reaches here, so id is the first missing child; getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means a layout that lacks any of these
    // views is caught at bind time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
