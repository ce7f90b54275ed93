/*
 * Binds the dialog_invite_evaluate_cs layout, a LinearLayout root holding nineteen required child
 * views. These are five numbered TextViews, a close icon, an EditText with a count TextView and
 * its container, submit and title texts, several nested layouts and a RecyclerView. Callers enter
 * through inflate, which builds the tree and passes its root to bind, or call bind directly on an
 * existing tree. bind finds each child by ID in a fixed order and passes them to the private
 * constructor; the binding keeps no other state. If any child is missing, bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * same view objects for its whole life.
 */
public final class DialogInviteEvaluateCsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five numbered TextViews are separate fields rather than an array, so code that handles
   * them by position must map each index to its field itself.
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
  public final ImageView dialogEvaluateCsClose;

  @NonNull
  public final LinearLayout dialogEvaluateCsContentLayout;

  /**
   * The only EditText here; the binding does not update the count TextView as the text changes, so
   * any link between the two is the caller's job.
   */
  @NonNull
  public final EditText dialogEvaluateCsInput;

  @NonNull
  public final TextView dialogEvaluateCsInputCount;

  @NonNull
  public final RelativeLayout dialogEvaluateCsInputLayout;

  @NonNull
  public final TextView dialogEvaluateCsSubmit;

  @NonNull
  public final TextView dialogEvaluateCsTitle;

  /**
   * Looked up by ID like the others, so it is a descendant of the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout dialogFatherRela;

  @NonNull
  public final LinearLayout dialogOneClickFullLike;

  @NonNull
  public final ImageView dialogOneClickFullLikeImg;

  @NonNull
  public final TextView dialogOrderQuestionCloseTime;

  @NonNull
  public final LinearLayout dialogOrderQuestionResultLayout;

  @NonNull
  public final TextView evaluationTagTitle;

  /**
   * Held as a bare RecyclerView; an adapter and layout manager must be set elsewhere before any
   * rows appear.
   */
  @NonNull
  public final RecyclerView recyclerEvaluation;

  /**
   * Private, so bind is the only way to create a binding, and the NonNull contract rests on its
   * null checks.
   */
  private DialogInviteEvaluateCsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogEvaluateCs1, @NonNull TextView dialogEvaluateCs2,
      @NonNull TextView dialogEvaluateCs3, @NonNull TextView dialogEvaluateCs4,
      @NonNull TextView dialogEvaluateCs5, @NonNull ImageView dialogEvaluateCsClose,
      @NonNull LinearLayout dialogEvaluateCsContentLayout, @NonNull EditText dialogEvaluateCsInput,
      @NonNull TextView dialogEvaluateCsInputCount,
      @NonNull RelativeLayout dialogEvaluateCsInputLayout,
      @NonNull TextView dialogEvaluateCsSubmit, @NonNull TextView dialogEvaluateCsTitle,
      @NonNull RelativeLayout dialogFatherRela, @NonNull LinearLayout dialogOneClickFullLike,
      @NonNull ImageView dialogOneClickFullLikeImg,
      @NonNull TextView dialogOrderQuestionCloseTime,
      @NonNull LinearLayout dialogOrderQuestionResultLayout,
      @NonNull TextView evaluationTagTitle, @NonNull RecyclerView recyclerEvaluation) {
    this.rootView = rootView;
    this.dialogEvaluateCs1 = dialogEvaluateCs1;
    this.dialogEvaluateCs2 = dialogEvaluateCs2;
    this.dialogEvaluateCs3 = dialogEvaluateCs3;
    this.dialogEvaluateCs4 = dialogEvaluateCs4;
    this.dialogEvaluateCs5 = dialogEvaluateCs5;
    this.dialogEvaluateCsClose = dialogEvaluateCsClose;
    this.dialogEvaluateCsContentLayout = dialogEvaluateCsContentLayout;
    this.dialogEvaluateCsInput = dialogEvaluateCsInput;
    this.dialogEvaluateCsInputCount = dialogEvaluateCsInputCount;
    this.dialogEvaluateCsInputLayout = dialogEvaluateCsInputLayout;
    this.dialogEvaluateCsSubmit = dialogEvaluateCsSubmit;
    this.dialogEvaluateCsTitle = dialogEvaluateCsTitle;
    this.dialogFatherRela = dialogFatherRela;
    this.dialogOneClickFullLike = dialogOneClickFullLike;
    this.dialogOneClickFullLikeImg = dialogOneClickFullLikeImg;
    this.dialogOrderQuestionCloseTime = dialogOrderQuestionCloseTime;
    this.dialogOrderQuestionResultLayout = dialogOrderQuestionResultLayout;
    this.evaluationTagTitle = evaluationTagTitle;
    this.recyclerEvaluation = recyclerEvaluation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no parent params and the caller
   * must attach the root.
   */
  @NonNull
  public static DialogInviteEvaluateCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used to add the root.
   */
  @NonNull
  public static DialogInviteEvaluateCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the layout root, which
    // bind and its LinearLayout cast rely on.
    View root = inflater.inflate(R.layout.dialog_invite_evaluate_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere from the same layout, as long as its root is a
   * LinearLayout and all nineteen IDs are present below it.
   */
  @NonNull
  public static DialogInviteEvaluateCsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left at that view's ID; for example, if
    // dialog_evaluate_cs_3 and recycler_evaluation were both absent, the checks stop at
    // dialog_evaluate_cs_3 and only that name is reported.
    missingId: {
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

      id = R.id.dialog_evaluate_cs_close;
      ImageView dialogEvaluateCsClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCsClose == null) {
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

      id = R.id.dialog_evaluate_cs_title;
      TextView dialogEvaluateCsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCsTitle == null) {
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

      id = R.id.dialog_order_question_close_time;
      TextView dialogOrderQuestionCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderQuestionCloseTime == null) {
        break missingId;
      }

      id = R.id.dialog_order_question_result_layout;
      LinearLayout dialogOrderQuestionResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderQuestionResultLayout == null) {
        break missingId;
      }

      id = R.id.evaluation_tag_title;
      TextView evaluationTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTagTitle == null) {
        break missingId;
      }

      id = R.id.recycler_evaluation;
      RecyclerView recyclerEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvaluation == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null views.
      return new DialogInviteEvaluateCsBinding((LinearLayout) rootView, dialogEvaluateCs1,
          dialogEvaluateCs2, dialogEvaluateCs3, dialogEvaluateCs4, dialogEvaluateCs5,
          dialogEvaluateCsClose, dialogEvaluateCsContentLayout, dialogEvaluateCsInput,
          dialogEvaluateCsInputCount, dialogEvaluateCsInputLayout, dialogEvaluateCsSubmit,
          dialogEvaluateCsTitle, dialogFatherRela, dialogOneClickFullLike, dialogOneClickFullLikeImg,
          dialogOrderQuestionCloseTime, dialogOrderQuestionResultLayout, evaluationTagTitle,
          recyclerEvaluation);
    }
    // getResourceName gives the full resource name of the failing ID for the message; it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
