/*
 * Gives typed, non-null access to the twenty-two child views of the dialog_partial_refund layout
 * and to its LinearLayout root. The two inflate methods create the view tree and pass it to bind;
 * bind can also be called on a tree inflated elsewhere. bind looks up every child by ID, in the
 * same order as the constructor parameters, and stops at the first one that is absent. It reports
 * that child by resource name in a NullPointerException, so a constructed binding always has every
 * field set.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

/**
 * Holds only references to views; reading or writing their contents is left to the code using this
 * binding.
 */
public final class DialogPartialRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyGoodsNum;

  @NonNull
  public final ImageView dialogPickerClose;

  @NonNull
  public final TextView dialogPickerTitle;

  /**
   * Typed as FrameLayout; if the layout gives this ID to a different view class, the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout frameLayoutNum;

  @NonNull
  public final FrameLayout frameLayoutRatio;

  /**
   * One of two EditText children, together with tvNumShow, so both can take user text input.
   */
  @NonNull
  public final EditText inputRefundPrice;

  /**
   * ivAdd and ivSub are ImageViews; any click handling for them is attached by the caller, not
   * here.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout linearNum;

  @NonNull
  public final LinearLayout linearRatio;

  @NonNull
  public final TextView numService;

  @NonNull
  public final TextView ratioService;

  @NonNull
  public final TextView refundPriceTips;

  @NonNull
  public final TextView refundTips;

  @NonNull
  public final RelativeLayout relaSure;

  @NonNull
  public final TextView remainingHandNumPrice;

  @NonNull
  public final TextView remainingHandRatioPrice;

  @NonNull
  public final TextView tvNum;

  /**
   * Declared as EditText despite the tv prefix, so the lookup in bind requires an editable widget
   * at tv_num_show.
   */
  @NonNull
  public final EditText tvNumShow;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as plain View, so any view class at view_line_ratio1 satisfies the lookup.
   */
  @NonNull
  public final View viewLineRatio1;

  private DialogPartialRefundBinding(@NonNull LinearLayout rootView, @NonNull TextView buyGoodsNum,
      @NonNull ImageView dialogPickerClose, @NonNull TextView dialogPickerTitle,
      @NonNull FrameLayout frameLayoutNum, @NonNull FrameLayout frameLayoutRatio,
      @NonNull EditText inputRefundPrice, @NonNull ImageView ivAdd, @NonNull ImageView ivSub,
      @NonNull LinearLayout linearNum, @NonNull LinearLayout linearRatio,
      @NonNull TextView numService, @NonNull TextView ratioService, @NonNull TextView refundPriceTips,
      @NonNull TextView refundTips, @NonNull RelativeLayout relaSure,
      @NonNull TextView remainingHandNumPrice, @NonNull TextView remainingHandRatioPrice,
      @NonNull TextView tvNum, @NonNull EditText tvNumShow, @NonNull TextView tvRatio,
      @NonNull TextView tvSure, @NonNull View viewLineRatio1) {
    this.rootView = rootView;
    this.buyGoodsNum = buyGoodsNum;
    this.dialogPickerClose = dialogPickerClose;
    this.dialogPickerTitle = dialogPickerTitle;
    this.frameLayoutNum = frameLayoutNum;
    this.frameLayoutRatio = frameLayoutRatio;
    this.inputRefundPrice = inputRefundPrice;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.linearNum = linearNum;
    this.linearRatio = linearRatio;
    this.numService = numService;
    this.ratioService = ratioService;
    this.refundPriceTips = refundPriceTips;
    this.refundTips = refundTips;
    this.relaSure = relaSure;
    this.remainingHandNumPrice = remainingHandNumPrice;
    this.remainingHandRatioPrice = remainingHandRatioPrice;
    this.tvNum = tvNum;
    this.tvNumShow = tvNumShow;
    this.tvRatio = tvRatio;
    this.tvSure = tvSure;
    this.viewLineRatio1 = viewLineRatio1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartialRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so XML layout params on the root are not
    // applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartialRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; passing parent still
    // lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.dialog_partial_refund, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogPartialRefundBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the ID that failed; for example, a layout without iv_sub exits
    // after the eight lookups that precede it, with id equal to R.id.iv_sub.
    missingId: {
      id = R.id.buy_goods_num;
      // The search covers views beneath rootView, so the root itself is never matched even if it
      // carries one of these IDs.
      TextView buyGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (buyGoodsNum == null) {
        break missingId;
      }

      id = R.id.dialog_picker_close;
      ImageView dialogPickerClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerClose == null) {
        break missingId;
      }

      id = R.id.dialog_picker_title;
      TextView dialogPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout_num;
      FrameLayout frameLayoutNum = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutNum == null) {
        break missingId;
      }

      id = R.id.frameLayout_ratio;
      FrameLayout frameLayoutRatio = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutRatio == null) {
        break missingId;
      }

      id = R.id.input_refund_price;
      EditText inputRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputRefundPrice == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.linear_num;
      LinearLayout linearNum = ViewBindings.findChildViewById(rootView, id);
      if (linearNum == null) {
        break missingId;
      }

      id = R.id.linear_ratio;
      LinearLayout linearRatio = ViewBindings.findChildViewById(rootView, id);
      if (linearRatio == null) {
        break missingId;
      }

      id = R.id.num_service;
      TextView numService = ViewBindings.findChildViewById(rootView, id);
      if (numService == null) {
        break missingId;
      }

      id = R.id.ratio_service;
      TextView ratioService = ViewBindings.findChildViewById(rootView, id);
      if (ratioService == null) {
        break missingId;
      }

      id = R.id.refund_price_tips;
      TextView refundPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (refundPriceTips == null) {
        break missingId;
      }

      id = R.id.refund_tips;
      TextView refundTips = ViewBindings.findChildViewById(rootView, id);
      if (refundTips == null) {
        break missingId;
      }

      id = R.id.rela_sure;
      RelativeLayout relaSure = ViewBindings.findChildViewById(rootView, id);
      if (relaSure == null) {
        break missingId;
      }

      id = R.id.remaining_hand_num_price;
      TextView remainingHandNumPrice = ViewBindings.findChildViewById(rootView, id);
      if (remainingHandNumPrice == null) {
        break missingId;
      }

      id = R.id.remaining_hand_ratio_price;
      TextView remainingHandRatioPrice = ViewBindings.findChildViewById(rootView, id);
      if (remainingHandRatioPrice == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_show;
      EditText tvNumShow = ViewBindings.findChildViewById(rootView, id);
      if (tvNumShow == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_line_ratio1;
      // The last required lookup; only when it succeeds does control reach the constructor, so no
      // partly filled binding is ever built.
      View viewLineRatio1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRatio1 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws a ClassCastException here
      // rather than the missing-view exception below.
      return new DialogPartialRefundBinding((LinearLayout) rootView, buyGoodsNum, dialogPickerClose,
          dialogPickerTitle, frameLayoutNum, frameLayoutRatio, inputRefundPrice, ivAdd, ivSub,
          linearNum, linearRatio, numService, ratioService, refundPriceTips, refundTips, relaSure,
          remainingHandNumPrice, remainingHandRatioPrice, tvNum, tvNumShow, tvRatio, tvSure,
          viewLineRatio1);
    }
    // Reached only through a break, so id always names an ID that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
