/*
 * Holds typed references to the seven views of a verification-report item so callers reach them
 * without repeated lookups. inflate adds the layout's views straight into the given parent and
 * then calls bind on that parent, so the binding's root is the parent container itself. bind
 * checks the ids in a fixed order and stops at the first one it cannot find, throwing with that
 * id's resource name. A binding therefore exists only when all seven views were found.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgItemTaskOrderVerificationReportBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is whatever view bind was given; after inflate it is the
   * parent container, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivItemVerifiedStatus;

  @NonNull
  public final LinearLayout llItemPictures;

  @NonNull
  public final MediumFontTextView tvItemLeftBtn;

  @NonNull
  public final MediumFontTextView tvItemRightBtn;

  @NonNull
  public final TextView tvItemTips;

  @NonNull
  public final MediumFontTextView tvItemTitle;

  @NonNull
  public final View viewItemLine;

  private MsgItemTaskOrderVerificationReportBinding(@NonNull View rootView,
      @NonNull ImageView ivItemVerifiedStatus, @NonNull LinearLayout llItemPictures,
      @NonNull MediumFontTextView tvItemLeftBtn, @NonNull MediumFontTextView tvItemRightBtn,
      @NonNull TextView tvItemTips, @NonNull MediumFontTextView tvItemTitle,
      @NonNull View viewItemLine) {
    this.rootView = rootView;
    this.ivItemVerifiedStatus = ivItemVerifiedStatus;
    this.llItemPictures = llItemPictures;
    this.tvItemLeftBtn = tvItemLeftBtn;
    this.tvItemRightBtn = tvItemRightBtn;
    this.tvItemTips = tvItemTips;
    this.tvItemTitle = tvItemTitle;
    this.viewItemLine = viewItemLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderVerificationReportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why parent must not
    // be null; the returned view is not kept, and bind(parent) finds the children by id beneath
    // parent.
    inflater.inflate(R.layout.msg_item_task_order_verification_report, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderVerificationReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming exactly the view that was
    // missing; checks run in field order, so only the first missing id is reported. Example: if
    // iv_item_verified_status is found but ll_item_pictures is not, id holds R.id.ll_item_pictures
    // when control reaches the throw.
    missingId: {
      id = R.id.iv_item_verified_status;
      ImageView ivItemVerifiedStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVerifiedStatus == null) {
        break missingId;
      }

      id = R.id.ll_item_pictures;
      LinearLayout llItemPictures = ViewBindings.findChildViewById(rootView, id);
      if (llItemPictures == null) {
        break missingId;
      }

      id = R.id.tv_item_left_btn;
      MediumFontTextView tvItemLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_right_btn;
      MediumFontTextView tvItemRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_tips;
      TextView tvItemTips = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTips == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      MediumFontTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.view_item_line;
      View viewItemLine = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView is passed without a cast, so any
      // View is accepted as root.
      return new MsgItemTaskOrderVerificationReportBinding(rootView, ivItemVerifiedStatus,
          llItemPictures, tvItemLeftBtn, tvItemRightBtn, tvItemTips, tvItemTitle, viewItemLine);
    }
    // getResourceName turns the int id into its package:type/name form so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
