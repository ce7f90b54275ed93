/*
 * Binds the msg_item_bargain_msg_card_right layout, a ConstraintLayout card. It holds an inner
 * content container, an avatar, a status icon, and amount, title, content, modify-bid and
 * read-status text views. inflate builds the tree and hands its root to bind. bind looks up all
 * eight children by id in order and either returns a fully populated binding or throws for the
 * first absent id.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgItemBargainMsgCardRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Inner ConstraintLayout found by id; the root is a separate ConstraintLayout, kept private and
   * exposed only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clItemContent;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final AppCompatImageView ivItemStatus;

  @NonNull
  public final MediumFontTextView tvItemAmount;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final MediumFontTextView tvItemModifyBid;

  @NonNull
  public final TextView tvItemReadStatus;

  @NonNull
  public final MediumFontTextView tvItemTitle;

  private MsgItemBargainMsgCardRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemContent, @NonNull ImageView ivItemAvatar,
      @NonNull AppCompatImageView ivItemStatus, @NonNull MediumFontTextView tvItemAmount,
      @NonNull TextView tvItemContent, @NonNull MediumFontTextView tvItemModifyBid,
      @NonNull TextView tvItemReadStatus, @NonNull MediumFontTextView tvItemTitle) {
    this.rootView = rootView;
    this.clItemContent = clItemContent;
    this.ivItemAvatar = ivItemAvatar;
    this.ivItemStatus = ivItemStatus;
    this.tvItemAmount = tvItemAmount;
    this.tvItemContent = tvItemContent;
    this.tvItemModifyBid = tvItemModifyBid;
    this.tvItemReadStatus = tvItemReadStatus;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemBargainMsgCardRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemBargainMsgCardRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives this card's root; parent, when given, only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.msg_item_bargain_msg_card_right, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemBargainMsgCardRightBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This order decides which id is reported when several views are absent: only the first
      // missing one, such as cl_item_content, is named.
      id = R.id.cl_item_content;
      ConstraintLayout clItemContent = ViewBindings.findChildViewById(rootView, id);
      if (clItemContent == null) {
        break missingId;
      }

      id = R.id.iv_item_avatar;
      ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_status;
      // A view of another type under iv_item_status fails this assignment with ClassCastException
      // instead of producing the missing-view error.
      AppCompatImageView ivItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_amount;
      MediumFontTextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_modify_bid;
      MediumFontTextView tvItemModifyBid = ViewBindings.findChildViewById(rootView, id);
      if (tvItemModifyBid == null) {
        break missingId;
      }

      id = R.id.tv_item_read_status;
      TextView tvItemReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReadStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      MediumFontTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // All eight children were found, so every constructor argument is non-null; the cast needs a
      // ConstraintLayout root.
      return new MsgItemBargainMsgCardRightBinding((ConstraintLayout) rootView, clItemContent,
          ivItemAvatar, ivItemStatus, tvItemAmount, tvItemContent, tvItemModifyBid, tvItemReadStatus,
          tvItemTitle);
    }
    // The id from the failed lookup is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
