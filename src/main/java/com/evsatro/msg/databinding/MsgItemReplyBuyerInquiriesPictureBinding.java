/*
 * Holds typed references to the four child views of the buyer-inquiry picture item layout, whose
 * root is a ConstraintLayout. Both inflate overloads produce a detached view, optionally add it to
 * a parent, and then hand it to bind. bind looks up each child by resource ID in a fixed order. It
 * throws a NullPointerException naming the first ID it cannot find, so every binding it returns
 * has all four fields set.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class MsgItemReplyBuyerInquiriesPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemAdd;

  @NonNull
  public final ImageView ivItemPicture;

  @NonNull
  public final TextView tvItemPictureViolation;

  @NonNull
  public final View viewItemDelete;

  private MsgItemReplyBuyerInquiriesPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemAdd, @NonNull ImageView ivItemPicture,
      @NonNull TextView tvItemPictureViolation, @NonNull View viewItemDelete) {
    this.rootView = rootView;
    this.ivItemAdd = ivItemAdd;
    this.ivItemPicture = ivItemPicture;
    this.tvItemPictureViolation = tvItemPictureViolation;
    this.viewItemDelete = viewItemDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemReplyBuyerInquiriesPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemReplyBuyerInquiriesPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets parent supply layout params while the inflated view stays
    // separate. This way bind receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.msg_item_reply_buyer_inquiries_picture, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemReplyBuyerInquiriesPictureBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing view's ID.
    // For example, if iv_item_picture is absent, the last two lookups are skipped and the message
    // names iv_item_picture.
    missingId: {
      id = R.id.iv_item_add;
      ImageView ivItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAdd == null) {
        break missingId;
      }

      id = R.id.iv_item_picture;
      ImageView ivItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPicture == null) {
        break missingId;
      }

      id = R.id.tv_item_picture_violation;
      TextView tvItemPictureViolation = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPictureViolation == null) {
        break missingId;
      }

      id = R.id.view_item_delete;
      View viewItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDelete == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new MsgItemReplyBuyerInquiriesPictureBinding((ConstraintLayout) rootView, ivItemAdd,
          ivItemPicture, tvItemPictureViolation, viewItemDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
