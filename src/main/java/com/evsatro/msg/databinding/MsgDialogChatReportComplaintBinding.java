/*
 * Gives typed access to the views of the chat report-complaint dialog: a close icon, a
 * RecyclerView of violation types, labels for the reporting and reported user, a violation-type
 * label, a submit label and a title. inflate builds the tree from
 * R.layout.msg_dialog_chat_report_complaint and passes its root to bind, and bind can also be
 * called on a tree that already exists. bind resolves every child before it calls the private
 * constructor, so it either returns a binding with all fields set or throws.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgDialogChatReportComplaintBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvViolationTypes;

  @NonNull
  public final TextView tvReportUserName;

  @NonNull
  public final TextView tvReportUserTitle;

  @NonNull
  public final TextView tvReportedUserName;

  @NonNull
  public final TextView tvReportedUserTitle;

  @NonNull
  public final MediumFontTextView tvSubmit;

  @NonNull
  public final MediumFontTextView tvTitle;

  @NonNull
  public final TextView tvViolationType;

  /**
   * Private, so bind is the only source of instances; it stores the references without checking
   * them because bind has already rejected missing views.
   */
  private MsgDialogChatReportComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvViolationTypes,
      @NonNull TextView tvReportUserName, @NonNull TextView tvReportUserTitle,
      @NonNull TextView tvReportedUserName, @NonNull TextView tvReportedUserTitle,
      @NonNull MediumFontTextView tvSubmit, @NonNull MediumFontTextView tvTitle,
      @NonNull TextView tvViolationType) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvViolationTypes = rvViolationTypes;
    this.tvReportUserName = tvReportUserName;
    this.tvReportUserTitle = tvReportUserTitle;
    this.tvReportedUserName = tvReportedUserName;
    this.tvReportedUserTitle = tvReportedUserTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvViolationType = tvViolationType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogChatReportComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogChatReportComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, which is the tree bind needs; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.msg_dialog_chat_report_complaint, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogChatReportComplaintBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // The checks run in this order, so with both tv_submit and tv_title absent the error names
      // tv_submit.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_violation_types;
      RecyclerView rvViolationTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvViolationTypes == null) {
        break missingId;
      }

      id = R.id.tv_report_user_name;
      TextView tvReportUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUserName == null) {
        break missingId;
      }

      id = R.id.tv_report_user_title;
      TextView tvReportUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUserTitle == null) {
        break missingId;
      }

      id = R.id.tv_reported_user_name;
      TextView tvReportedUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportedUserName == null) {
        break missingId;
      }

      id = R.id.tv_reported_user_title;
      TextView tvReportedUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportedUserTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      MediumFontTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_violation_type;
      TextView tvViolationType = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationType == null) {
        break missingId;
      }

      // Needs the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new MsgDialogChatReportComplaintBinding((ConstraintLayout) rootView, ivClose,
          rvViolationTypes, tvReportUserName, tvReportUserTitle, tvReportedUserName,
          tvReportedUserTitle, tvSubmit, tvTitle, tvViolationType);
    }
    // Only reached through a break, so id is the first missing child; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
