/*
 * Wraps the form dialog layout: a header with a title and close icon, a RecyclerView for the form,
 * a submit button and two text lines, each held as a typed final field. inflate builds the tree
 * and passes it to bind. bind resolves each child by id in a fixed order and builds the binding
 * only when all are present; otherwise it throws with the missing id's name. Callers show getRoot
 * and work through the fields.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * A view binding class for the layout R.layout.msg_dialog_task_order_form
 */
@SuppressWarnings("all")
public final class MsgDialogTaskOrderFormBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind. getRoot returns it, and llDialogRoot points at the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flForm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llDialogRoot;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvForm;

  @NonNull
  public final TextView tvSignStatement;

  @NonNull
  public final MediumFontTextView tvSubmit;

  @NonNull
  public final MediumFontTextView tvTitle;

  @NonNull
  public final TextView tvWarningTips;

  /**
   * Private, so every instance comes from bind with all of its views resolved.
   */
  private MsgDialogTaskOrderFormBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flForm, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llDialogRoot, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvForm, @NonNull TextView tvSignStatement,
      @NonNull MediumFontTextView tvSubmit, @NonNull MediumFontTextView tvTitle,
      @NonNull TextView tvWarningTips) {
    this.rootView = rootView;
    this.flForm = flForm;
    this.ivClose = ivClose;
    this.llDialogRoot = llDialogRoot;
    this.rlHeader = rlHeader;
    this.rvForm = rvForm;
    this.tvSignStatement = tvSignStatement;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvWarningTips = tvWarningTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogTaskOrderFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogTaskOrderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent takes effect only after inflation, through addView, so parent must be
    // non-null whenever it is true.
    View root = inflater.inflate(R.layout.msg_dialog_task_order_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogTaskOrderFormBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exit from the block can report which lookup failed.
    int id;
    missingId: {
      id = R.id.fl_form;
      FrameLayout flForm = ViewBindings.findChildViewById(rootView, id);
      if (flForm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it. A root that is not a LinearLayout throws
      // ClassCastException here, before the later lookups run.
      LinearLayout llDialogRoot = (LinearLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_form;
      RecyclerView rvForm = ViewBindings.findChildViewById(rootView, id);
      if (rvForm == null) {
        break missingId;
      }

      id = R.id.tv_sign_statement;
      TextView tvSignStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatement == null) {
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

      id = R.id.tv_warning_tips;
      TextView tvWarningTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTips == null) {
        break missingId;
      }

      return new MsgDialogTaskOrderFormBinding((LinearLayout) rootView, flForm, ivClose,
          llDialogRoot, rlHeader, rvForm, tvSignStatement, tvSubmit, tvTitle, tvWarningTips);
    }
    // Converts the last tried id to its resource name. For example, if fl_form, iv_close,
    // rl_header, rv_form and tv_sign_statement were found but tv_submit is missing, the exception
    // names tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
