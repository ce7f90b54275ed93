/*
 * Gives typed access to the conversation-setting dialog: a close image, a pin SwitchButton and
 * four MediumFontTextView rows for add-backlist, complaint service, feedback and group members.
 * inflate builds R.layout.msg_dialog_conversation_setting, optionally adds the root to a parent,
 * and hands it to bind. bind finds all six children and passes them to the private constructor, or
 * throws naming the first one it could not find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.switchView.SwitchButton;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgDialogConversationSettingBinding implements ViewBinding {
  /**
   * The layout's root is a LinearLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwitchButton switchBtnPin;

  @NonNull
  public final MediumFontTextView tvAddBacklist;

  @NonNull
  public final MediumFontTextView tvComplaintService;

  @NonNull
  public final MediumFontTextView tvFeedback;

  @NonNull
  public final MediumFontTextView tvGroupMembers;

  private MsgDialogConversationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull SwitchButton switchBtnPin,
      @NonNull MediumFontTextView tvAddBacklist, @NonNull MediumFontTextView tvComplaintService,
      @NonNull MediumFontTextView tvFeedback, @NonNull MediumFontTextView tvGroupMembers) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.switchBtnPin = switchBtnPin;
    this.tvAddBacklist = tvAddBacklist;
    this.tvComplaintService = tvComplaintService;
    this.tvFeedback = tvFeedback;
    this.tvGroupMembers = tvGroupMembers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogConversationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogConversationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching, when asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.msg_dialog_conversation_setting, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogConversationSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Children are checked in this order; with tv_feedback and tv_group_members both missing,
      // the message names tv_feedback.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.switch_btn_pin;
      // A view with this id of another type fails the assignment with a ClassCastException rather
      // than reaching the missing-id message.
      SwitchButton switchBtnPin = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnPin == null) {
        break missingId;
      }

      id = R.id.tv_add_backlist;
      MediumFontTextView tvAddBacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBacklist == null) {
        break missingId;
      }

      id = R.id.tv_complaint_service;
      MediumFontTextView tvComplaintService = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintService == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      MediumFontTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_group_members;
      MediumFontTextView tvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembers == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new MsgDialogConversationSettingBinding((LinearLayout) rootView, ivClose, switchBtnPin,
          tvAddBacklist, tvComplaintService, tvFeedback, tvGroupMembers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
