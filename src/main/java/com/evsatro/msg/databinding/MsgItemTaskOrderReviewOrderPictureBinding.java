/*
 * Binds a picture tile for the review-order item: a FrameLayout root holding an image view, a text
 * view and a mask view. inflate inflates detached, attaches to parent only on request, then calls
 * bind, which finds the three children in order and casts the root to FrameLayout. A missing child
 * makes bind throw a NullPointerException naming its resource.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgItemTaskOrderReviewOrderPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemPicture;

  @NonNull
  public final MediumFontTextView tvItemMoreNum;

  @NonNull
  public final View viewItemMask;

  private MsgItemTaskOrderReviewOrderPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemPicture, @NonNull MediumFontTextView tvItemMoreNum,
      @NonNull View viewItemMask) {
    this.rootView = rootView;
    this.ivItemPicture = ivItemPicture;
    this.tvItemMoreNum = tvItemMoreNum;
    this.viewItemMask = viewItemMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderReviewOrderPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout parameters
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemTaskOrderReviewOrderPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_task_order_review_order_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemTaskOrderReviewOrderPictureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, text, mask; if both the text view and the mask are absent, id still holds
    // tv_item_more_num at the break, so only that name appears in the message.
    missingId: {
      id = R.id.iv_item_picture;
      ImageView ivItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPicture == null) {
        break missingId;
      }

      id = R.id.tv_item_more_num;
      MediumFontTextView tvItemMoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMoreNum == null) {
        break missingId;
      }

      id = R.id.view_item_mask;
      View viewItemMask = ViewBindings.findChildViewById(rootView, id);
      if (viewItemMask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, for example when bind
      // is handed a view from another layout.
      return new MsgItemTaskOrderReviewOrderPictureBinding((FrameLayout) rootView, ivItemPicture,
          tvItemMoreNum, viewItemMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
