/*
 * Holds typed references to the fourteen named children of the msg_dialog_reply_buyer_inquiries
 * layout, including an EditText, a RecyclerView and a NestedScrollView. Either inflate overload
 * produces the view tree and hands its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind searches the ids one after another, in the same order as the fields. It
 * builds the object only when all of them are present; otherwise it throws with the name of the
 * first id it failed to find. The fields are final and are set once, in the private constructor.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgDialogReplyBuyerInquiriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomArea;

  /**
   * The only editable view in this binding. The field exposes the EditText API without a cast.
   */
  @NonNull
  public final EditText etQuestionAnswer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RecyclerView rvPictures;

  @NonNull
  public final TextView tvAnswerFailureReason;

  @NonNull
  public final TextView tvPicturesFailureReason;

  @NonNull
  public final TextView tvPicturesTitle;

  @NonNull
  public final TextView tvQuestionAnswer;

  @NonNull
  public final TextView tvQuestionTitle;

  /**
   * tvSubmit and tvTitle are MediumFontTextView. A view of another class under tv_submit or
   * tv_title makes bind fail with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final MediumFontTextView tvSubmit;

  @NonNull
  public final MediumFontTextView tvTitle;

  @NonNull
  public final TextView tvUploadPicturesTips;

  @NonNull
  public final TextView tvWarningTips;

  private MsgDialogReplyBuyerInquiriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomArea, @NonNull EditText etQuestionAnswer,
      @NonNull AppCompatImageView ivClose, @NonNull NestedScrollView nsView,
      @NonNull RecyclerView rvPictures, @NonNull TextView tvAnswerFailureReason,
      @NonNull TextView tvPicturesFailureReason, @NonNull TextView tvPicturesTitle,
      @NonNull TextView tvQuestionAnswer, @NonNull TextView tvQuestionTitle,
      @NonNull MediumFontTextView tvSubmit, @NonNull MediumFontTextView tvTitle,
      @NonNull TextView tvUploadPicturesTips, @NonNull TextView tvWarningTips) {
    this.rootView = rootView;
    this.clBottomArea = clBottomArea;
    this.etQuestionAnswer = etQuestionAnswer;
    this.ivClose = ivClose;
    this.nsView = nsView;
    this.rvPictures = rvPictures;
    this.tvAnswerFailureReason = tvAnswerFailureReason;
    this.tvPicturesFailureReason = tvPicturesFailureReason;
    this.tvPicturesTitle = tvPicturesTitle;
    this.tvQuestionAnswer = tvQuestionAnswer;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvUploadPicturesTips = tvUploadPicturesTips;
    this.tvWarningTips = tvWarningTips;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout. A binding built by inflate(inflater,
   * parent, true) returns this root, not the parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogReplyBuyerInquiriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout_* attributes on the layout's root are ignored and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogReplyBuyerInquiriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the layout params without
    // adding the view. Attaching happens only in the step below.
    View root = inflater.inflate(R.layout.msg_dialog_reply_buyer_inquiries, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched among rootView's descendants. A root that lacks any one of the fourteen
   * ids ends in an exception, never in a partly filled binding.
   */
  @NonNull
  public static MsgDialogReplyBuyerInquiriesBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cl_bottom_area;
      ConstraintLayout clBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (clBottomArea == null) {
        break missingId;
      }

      id = R.id.et_question_answer;
      EditText etQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // If ns_view is missing, the block breaks with id set to R.id.ns_view, and rv_pictures and
      // the ids after it are skipped.
      id = R.id.ns_view;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.rv_pictures;
      RecyclerView rvPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures == null) {
        break missingId;
      }

      id = R.id.tv_answer_failure_reason;
      TextView tvAnswerFailureReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFailureReason == null) {
        break missingId;
      }

      id = R.id.tv_pictures_failure_reason;
      TextView tvPicturesFailureReason = ViewBindings.findChildViewById(rootView, id);
      if (tvPicturesFailureReason == null) {
        break missingId;
      }

      id = R.id.tv_pictures_title;
      TextView tvPicturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPicturesTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_answer;
      TextView tvQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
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

      id = R.id.tv_upload_pictures_tips;
      TextView tvUploadPicturesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPicturesTips == null) {
        break missingId;
      }

      id = R.id.tv_warning_tips;
      TextView tvWarningTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTips == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. It is cast only here, after every child lookup
      // has passed.
      return new MsgDialogReplyBuyerInquiriesBinding((ConstraintLayout) rootView, clBottomArea,
          etQuestionAnswer, ivClose, nsView, rvPictures, tvAnswerFailureReason,
          tvPicturesFailureReason, tvPicturesTitle, tvQuestionAnswer, tvQuestionTitle, tvSubmit,
          tvTitle, tvUploadPicturesTips, tvWarningTips);
    }
    // The id still holds the value of the lookup that failed, so the resource name looked up is
    // that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
