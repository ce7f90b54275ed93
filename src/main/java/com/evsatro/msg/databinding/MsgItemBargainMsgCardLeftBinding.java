/*
 * Binds the msg_item_bargain_msg_card_left layout into typed final fields. The layout is a
 * ConstraintLayout card with an avatar, status icon, nickname, title, amount and content text, and
 * two action rows. inflate creates the view tree without attaching it, optionally adds it to a
 * parent, and hands the root to bind. bind resolves all thirteen children by id before the private
 * constructor stores them. A binding therefore either holds every view or is never created,
 * because bind throws on the first absent one.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgItemBargainMsgCardLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final AppCompatImageView ivItemStatus;

  @NonNull
  public final LinearLayout llItemBuyerActions;

  @NonNull
  public final LinearLayout llItemSellerActions;

  @NonNull
  public final MediumFontTextView tvItemAgree;

  @NonNull
  public final MediumFontTextView tvItemAmount;

  @NonNull
  public final MediumFontTextView tvItemBid;

  @NonNull
  public final MediumFontTextView tvItemBuy;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final MediumFontTextView tvItemCounterOffer;

  @NonNull
  public final TextView tvItemNickname;

  @NonNull
  public final MediumFontTextView tvItemReject;

  @NonNull
  public final MediumFontTextView tvItemTitle;

  /**
   * Private; its only caller is bind, after every lookup has returned non-null.
   */
  private MsgItemBargainMsgCardLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemAvatar, @NonNull AppCompatImageView ivItemStatus,
      @NonNull LinearLayout llItemBuyerActions, @NonNull LinearLayout llItemSellerActions,
      @NonNull MediumFontTextView tvItemAgree, @NonNull MediumFontTextView tvItemAmount,
      @NonNull MediumFontTextView tvItemBid, @NonNull MediumFontTextView tvItemBuy,
      @NonNull TextView tvItemContent, @NonNull MediumFontTextView tvItemCounterOffer,
      @NonNull TextView tvItemNickname, @NonNull MediumFontTextView tvItemReject,
      @NonNull MediumFontTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemAvatar = ivItemAvatar;
    this.ivItemStatus = ivItemStatus;
    this.llItemBuyerActions = llItemBuyerActions;
    this.llItemSellerActions = llItemSellerActions;
    this.tvItemAgree = tvItemAgree;
    this.tvItemAmount = tvItemAmount;
    this.tvItemBid = tvItemBid;
    this.tvItemBuy = tvItemBuy;
    this.tvItemContent = tvItemContent;
    this.tvItemCounterOffer = tvItemCounterOffer;
    this.tvItemNickname = tvItemNickname;
    this.tvItemReject = tvItemReject;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemBargainMsgCardLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the card's root layout params from XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemBargainMsgCardLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the card's own root; passing parent still lets
    // layout params be built for it.
    View root = inflater.inflate(R.layout.msg_item_bargain_msg_card_left, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemBargainMsgCardLeftBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The thirteen lookups run in this fixed order; the first one that returns null breaks out
      // with id still set to it, and the later views are never looked up.
      id = R.id.iv_item_avatar;
      ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_status;
      // The found view is assigned as AppCompatImageView, so a view of another type under this id
      // fails here with ClassCastException rather than through the missing-id path.
      AppCompatImageView ivItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemStatus == null) {
        break missingId;
      }

      id = R.id.ll_item_buyer_actions;
      LinearLayout llItemBuyerActions = ViewBindings.findChildViewById(rootView, id);
      if (llItemBuyerActions == null) {
        break missingId;
      }

      id = R.id.ll_item_seller_actions;
      LinearLayout llItemSellerActions = ViewBindings.findChildViewById(rootView, id);
      if (llItemSellerActions == null) {
        break missingId;
      }

      id = R.id.tv_item_agree;
      MediumFontTextView tvItemAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAgree == null) {
        break missingId;
      }

      id = R.id.tv_item_amount;
      MediumFontTextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_bid;
      MediumFontTextView tvItemBid = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBid == null) {
        break missingId;
      }

      id = R.id.tv_item_buy;
      MediumFontTextView tvItemBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBuy == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_counter_offer;
      MediumFontTextView tvItemCounterOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCounterOffer == null) {
        break missingId;
      }

      id = R.id.tv_item_nickname;
      TextView tvItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNickname == null) {
        break missingId;
      }

      id = R.id.tv_item_reject;
      MediumFontTextView tvItemReject = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReject == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      MediumFontTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout must match the layout's root type; any other root type fails
      // with ClassCastException.
      return new MsgItemBargainMsgCardLeftBinding((ConstraintLayout) rootView, ivItemAvatar,
          ivItemStatus, llItemBuyerActions, llItemSellerActions, tvItemAgree, tvItemAmount,
          tvItemBid, tvItemBuy, tvItemContent, tvItemCounterOffer, tvItemNickname, tvItemReject,
          tvItemTitle);
    }
    // Only reached by a break; the failed id becomes its resource name, so a missing reject button
    // is reported in the NullPointerException by a name ending in id/tv_item_reject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
