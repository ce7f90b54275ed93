/*
 * Gives typed access to the views of custom_item_top_goods_banner, a layout with a
 * ConstraintLayout root and six required children. inflate builds the tree and defers to bind.
 * bind looks up the children by ID and stops at the first one that is absent; otherwise it passes
 * all six to the private constructor. The binding holds only these final references and keeps no
 * other state.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.AmountTextView;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomItemTopGoodsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemGameIcon;

  @NonNull
  public final ImageView ivItemGoodsStatus;

  @NonNull
  public final MediumFontTextView tvItemBuyNow;

  /**
   * Typed as AmountTextView, while three of its siblings are MediumFontTextView; the assignment
   * casts in bind require those exact classes under each ID.
   */
  @NonNull
  public final AmountTextView tvItemGameAmount;

  @NonNull
  public final MediumFontTextView tvItemGameInfo;

  @NonNull
  public final MediumFontTextView tvItemSendGoodsCard;

  /**
   * Private; the only caller is bind, after every lookup has succeeded.
   */
  private CustomItemTopGoodsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemGameIcon, @NonNull ImageView ivItemGoodsStatus,
      @NonNull MediumFontTextView tvItemBuyNow, @NonNull AmountTextView tvItemGameAmount,
      @NonNull MediumFontTextView tvItemGameInfo, @NonNull MediumFontTextView tvItemSendGoodsCard) {
    this.rootView = rootView;
    this.ivItemGameIcon = ivItemGameIcon;
    this.ivItemGoodsStatus = ivItemGoodsStatus;
    this.tvItemBuyNow = tvItemBuyNow;
    this.tvItemGameAmount = tvItemGameAmount;
    this.tvItemGameInfo = tvItemGameInfo;
    this.tvItemSendGoodsCard = tvItemSendGoodsCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemTopGoodsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemTopGoodsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation; the root is added to it below, and
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_item_top_goods_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemTopGoodsBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Each ID is assigned before its lookup, so a break reports the right child. For example, with
    // tv_item_game_amount absent, id stays at R.id.tv_item_game_amount, the info and send-card
    // lookups are skipped, and that name goes into the message.
    missingId: {
      id = R.id.iv_item_game_icon;
      ImageView ivItemGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_goods_status;
      ImageView ivItemGoodsStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGoodsStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_buy_now;
      MediumFontTextView tvItemBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_item_game_amount;
      AmountTextView tvItemGameAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGameAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_game_info;
      MediumFontTextView tvItemGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGameInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_send_goods_card;
      MediumFontTextView tvItemSendGoodsCard = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSendGoodsCard == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six children were found, so a
      // root of another class fails with ClassCastException at this point.
      return new CustomItemTopGoodsBannerBinding((ConstraintLayout) rootView, ivItemGameIcon,
          ivItemGoodsStatus, tvItemBuyNow, tvItemGameAmount, tvItemGameInfo, tvItemSendGoodsCard);
    }
    // Builds the message from the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
