/*
 * Gives typed access to the views of the custom_invitation_evaluation layout, whose root is a
 * FrameLayout. Both inflate overloads inflate that layout and hand its root to bind. bind resolves
 * 22 child views by ID and uses the root itself as a 23rd field, then builds the binding through
 * the private constructor. Callers either inflate here or pass an already inflated root to bind,
 * and the binding holds only final references to those views. If a required child is absent, bind
 * throws a NullPointerException naming that ID instead of returning a partly filled binding.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CustomInvitationEvaluationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customMsgCommonTitle;

  @NonNull
  public final RelativeLayout customRelaHaveCommit;

  /**
   * dialogEvaluateCs1 to dialogEvaluateCs5 are five separate TextViews found under
   * dialog_evaluate_cs_1 through dialog_evaluate_cs_5; the binding keeps no array or index over
   * them, so code that treats them as a row must name each one.
   */
  @NonNull
  public final TextView dialogEvaluateCs1;

  @NonNull
  public final TextView dialogEvaluateCs2;

  @NonNull
  public final TextView dialogEvaluateCs3;

  @NonNull
  public final TextView dialogEvaluateCs4;

  @NonNull
  public final TextView dialogEvaluateCs5;

  @NonNull
  public final LinearLayout dialogEvaluateCsContentLayout;

  @NonNull
  public final EditText dialogEvaluateCsInput;

  @NonNull
  public final TextView dialogEvaluateCsInputCount;

  @NonNull
  public final RelativeLayout dialogEvaluateCsInputLayout;

  @NonNull
  public final TextView dialogEvaluateCsSubmit;

  @NonNull
  public final RelativeLayout dialogFatherRela;

  @NonNull
  public final LinearLayout dialogOneClickFullLike;

  @NonNull
  public final ImageView dialogOneClickFullLikeImg;

  @NonNull
  public final TextView evaluationTagTitle;

  /**
   * Not filled by a child lookup: bind sets this to the root view cast to FrameLayout, so it and
   * getRoot() refer to one view.
   */
  @NonNull
  public final FrameLayout llItemTaskOrderRoot;

  @NonNull
  public final TextView lookEvaluation;

  /**
   * Typed as the androidx RecyclerView; if the view with this ID is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerEvaluation;

  @NonNull
  public final RelativeLayout relaBottom;

  @NonNull
  public final RelativeLayout relaFeedback;

  @NonNull
  public final ImageView smilingFaceImg;

  @NonNull
  public final TextView tvFeedback;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null; the root arrives twice, as rootView and as llItemTaskOrderRoot.
   */
  private CustomInvitationEvaluationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView customMsgCommonTitle, @NonNull RelativeLayout customRelaHaveCommit,
      @NonNull TextView dialogEvaluateCs1, @NonNull TextView dialogEvaluateCs2,
      @NonNull TextView dialogEvaluateCs3, @NonNull TextView dialogEvaluateCs4,
      @NonNull TextView dialogEvaluateCs5, @NonNull LinearLayout dialogEvaluateCsContentLayout,
      @NonNull EditText dialogEvaluateCsInput, @NonNull TextView dialogEvaluateCsInputCount,
      @NonNull RelativeLayout dialogEvaluateCsInputLayout, @NonNull TextView dialogEvaluateCsSubmit,
      @NonNull RelativeLayout dialogFatherRela, @NonNull LinearLayout dialogOneClickFullLike,
      @NonNull ImageView dialogOneClickFullLikeImg, @NonNull TextView evaluationTagTitle,
      @NonNull FrameLayout llItemTaskOrderRoot, @NonNull TextView lookEvaluation,
      @NonNull RecyclerView recyclerEvaluation, @NonNull RelativeLayout relaBottom,
      @NonNull RelativeLayout relaFeedback, @NonNull ImageView smilingFaceImg,
      @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.customMsgCommonTitle = customMsgCommonTitle;
    this.customRelaHaveCommit = customRelaHaveCommit;
    this.dialogEvaluateCs1 = dialogEvaluateCs1;
    this.dialogEvaluateCs2 = dialogEvaluateCs2;
    this.dialogEvaluateCs3 = dialogEvaluateCs3;
    this.dialogEvaluateCs4 = dialogEvaluateCs4;
    this.dialogEvaluateCs5 = dialogEvaluateCs5;
    this.dialogEvaluateCsContentLayout = dialogEvaluateCsContentLayout;
    this.dialogEvaluateCsInput = dialogEvaluateCsInput;
    this.dialogEvaluateCsInputCount = dialogEvaluateCsInputCount;
    this.dialogEvaluateCsInputLayout = dialogEvaluateCsInputLayout;
    this.dialogEvaluateCsSubmit = dialogEvaluateCsSubmit;
    this.dialogFatherRela = dialogFatherRela;
    this.dialogOneClickFullLike = dialogOneClickFullLike;
    this.dialogOneClickFullLikeImg = dialogOneClickFullLikeImg;
    this.evaluationTagTitle = evaluationTagTitle;
    this.llItemTaskOrderRoot = llItemTaskOrderRoot;
    this.lookEvaluation = lookEvaluation;
    this.recyclerEvaluation = recyclerEvaluation;
    this.relaBottom = relaBottom;
    this.relaFeedback = relaFeedback;
    this.smilingFaceImg = smilingFaceImg;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInvitationEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInvitationEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to LayoutInflater with attach set to false, so the root's layout params
    // fit that parent while the add happens below only on request; attachToParent true needs a
    // non-null parent, as addView is called on it directly.
    View root = inflater.inflate(R.layout.custom_invitation_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInvitationEvaluationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Every step stores the ID in id before looking it up, so after a break id still names the
    // missing child. For example, if dialog_evaluate_cs_3 is absent, id holds
    // R.id.dialog_evaluate_cs_3, the lookups from cs_4 onward never run, and the message names
    // that entry.
    missingId: {
      id = R.id.custom_msg_common_title;
      TextView customMsgCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (customMsgCommonTitle == null) {
        break missingId;
      }

      id = R.id.custom_rela_have_commit;
      RelativeLayout customRelaHaveCommit = ViewBindings.findChildViewById(rootView, id);
      if (customRelaHaveCommit == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_cs_1;
      TextView dialogEvaluateCs1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCs1 == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_cs_2;
      TextView dialogEvaluateCs2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCs2 == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_cs_3;
      TextView dialogEvaluateCs3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCs3 == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_cs_4;
      TextView dialogEvaluateCs4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCs4 == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_cs_5;
      TextView dialogEvaluateCs5 = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCs5 == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_cs_content_layout;
      LinearLayout dialogEvaluateCsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCsContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_cs_input;
      EditText dialogEvaluateCsInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCsInput == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_cs_input_count;
      TextView dialogEvaluateCsInputCount = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCsInputCount == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_cs_input_layout;
      RelativeLayout dialogEvaluateCsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCsInputLayout == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_cs_submit;
      TextView dialogEvaluateCsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCsSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_father_rela;
      RelativeLayout dialogFatherRela = ViewBindings.findChildViewById(rootView, id);
      if (dialogFatherRela == null) {
        break missingId;
      }

      id = R.id.dialog_one_click_full_like;
      LinearLayout dialogOneClickFullLike = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneClickFullLike == null) {
        break missingId;
      }

      id = R.id.dialog_one_click_full_like_img;
      ImageView dialogOneClickFullLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneClickFullLikeImg == null) {
        break missingId;
      }

      id = R.id.evaluation_tag_title;
      TextView evaluationTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTagTitle == null) {
        break missingId;
      }

      // The root is taken as it is, with no ID check and no change to id; a root that is not a
      // FrameLayout throws ClassCastException here, before the remaining lookups.
      FrameLayout llItemTaskOrderRoot = (FrameLayout) rootView;

      id = R.id.look_evaluation;
      TextView lookEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (lookEvaluation == null) {
        break missingId;
      }

      id = R.id.recycler_evaluation;
      RecyclerView recyclerEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvaluation == null) {
        break missingId;
      }

      id = R.id.rela_bottom;
      RelativeLayout relaBottom = ViewBindings.findChildViewById(rootView, id);
      if (relaBottom == null) {
        break missingId;
      }

      id = R.id.rela_feedback;
      RelativeLayout relaFeedback = ViewBindings.findChildViewById(rootView, id);
      if (relaFeedback == null) {
        break missingId;
      }

      id = R.id.smiling_face_img;
      ImageView smilingFaceImg = ViewBindings.findChildViewById(rootView, id);
      if (smilingFaceImg == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned a view; rootView is cast to FrameLayout again
      // for the root argument.
      return new CustomInvitationEvaluationBinding((FrameLayout) rootView, customMsgCommonTitle,
          customRelaHaveCommit, dialogEvaluateCs1, dialogEvaluateCs2, dialogEvaluateCs3,
          dialogEvaluateCs4, dialogEvaluateCs5, dialogEvaluateCsContentLayout, dialogEvaluateCsInput,
          dialogEvaluateCsInputCount, dialogEvaluateCsInputLayout, dialogEvaluateCsSubmit,
          dialogFatherRela, dialogOneClickFullLike, dialogOneClickFullLikeImg, evaluationTagTitle,
          llItemTaskOrderRoot, lookEvaluation, recyclerEvaluation, relaBottom, relaFeedback,
          smilingFaceImg, tvFeedback);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name using rootView's
    // Resources, and throws Resources.NotFoundException if those Resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind returns only a binding with every field set; the label break is the
    // only way to reach this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
