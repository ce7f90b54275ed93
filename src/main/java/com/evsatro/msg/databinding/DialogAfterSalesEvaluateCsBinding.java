/*
 * Binds the dialog_after_sales_evaluate_cs layout to twenty-two typed fields plus its LinearLayout
 * root. The fields are twelve TextViews, two ImageViews, four LinearLayouts, two RelativeLayouts,
 * one EditText and one RecyclerView. inflate hands the new view tree to bind, which looks up all
 * twenty-two ids one by one in a fixed order. bind builds the instance through the private
 * constructor only if each id is found. The first id with no matching view ends the lookups and is
 * reported in a NullPointerException, so an instance never exists with some views absent. Holding
 * the binding keeps references to all these views.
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

public final class DialogAfterSalesEvaluateCsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; in this class it is read only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBtnNoSolve;

  @NonNull
  public final TextView dialogBtnSolve;

  /**
   * One of five separate TextView fields numbered 1 to 5, each bound to its own id; nothing here
   * groups them, so code that treats them as a set must collect them itself.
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

  @NonNull
  public final EditText dialogEvaluateCsInput;

  /**
   * Bound independently of dialogEvaluateCsInput; nothing in this class updates its text from the
   * input.
   */
  @NonNull
  public final TextView dialogEvaluateCsInputCount;

  @NonNull
  public final RelativeLayout dialogEvaluateCsInputLayout;

  @NonNull
  public final TextView dialogEvaluateCsSubmit;

  @NonNull
  public final TextView dialogEvaluateCsTitle;

  @NonNull
  public final RelativeLayout dialogFatherRela;

  @NonNull
  public final LinearLayout dialogLinearSolve;

  @NonNull
  public final LinearLayout dialogOneClickFullLike;

  /**
   * Bound by its own id like every other field; lookups search the whole tree under the root, so
   * nesting inside another bound layout makes no difference to binding.
   */
  @NonNull
  public final ImageView dialogOneClickFullLikeImg;

  @NonNull
  public final TextView dialogOrderQuestionCloseTime;

  @NonNull
  public final LinearLayout dialogOrderQuestionResultLayout;

  @NonNull
  public final TextView evaluationTagTitle;

  /**
   * Only the view is bound here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView recyclerEvaluation;

  /**
   * Private, so an instance comes only from bind, after every lookup has returned a non-null view;
   * the arguments must stay in the same order as the fields.
   */
  private DialogAfterSalesEvaluateCsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBtnNoSolve, @NonNull TextView dialogBtnSolve,
      @NonNull TextView dialogEvaluateCs1, @NonNull TextView dialogEvaluateCs2,
      @NonNull TextView dialogEvaluateCs3, @NonNull TextView dialogEvaluateCs4,
      @NonNull TextView dialogEvaluateCs5, @NonNull ImageView dialogEvaluateCsClose,
      @NonNull LinearLayout dialogEvaluateCsContentLayout, @NonNull EditText dialogEvaluateCsInput,
      @NonNull TextView dialogEvaluateCsInputCount,
      @NonNull RelativeLayout dialogEvaluateCsInputLayout,
      @NonNull TextView dialogEvaluateCsSubmit, @NonNull TextView dialogEvaluateCsTitle,
      @NonNull RelativeLayout dialogFatherRela, @NonNull LinearLayout dialogLinearSolve,
      @NonNull LinearLayout dialogOneClickFullLike, @NonNull ImageView dialogOneClickFullLikeImg,
      @NonNull TextView dialogOrderQuestionCloseTime,
      @NonNull LinearLayout dialogOrderQuestionResultLayout,
      @NonNull TextView evaluationTagTitle, @NonNull RecyclerView recyclerEvaluation) {
    this.rootView = rootView;
    this.dialogBtnNoSolve = dialogBtnNoSolve;
    this.dialogBtnSolve = dialogBtnSolve;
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
    this.dialogLinearSolve = dialogLinearSolve;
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
    // Narrows the return type from View to LinearLayout, so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static DialogAfterSalesEvaluateCsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterSalesEvaluateCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root of this layout rather than the parent; parent, if given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_after_sales_evaluate_cs, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static DialogAfterSalesEvaluateCsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one, so a break leaves it on
      // the failing view.
      id = R.id.dialog_btn_no_solve;
      TextView dialogBtnNoSolve = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnNoSolve == null) {
        break missingId;
      }

      id = R.id.dialog_btn_solve;
      TextView dialogBtnSolve = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnSolve == null) {
        break missingId;
      }

      // The five numbered ids are checked in ascending order; if both 2 and 4 are absent, the
      // error names dialog_evaluate_cs_2.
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

      // A view with this id that is not an EditText makes the assignment throw ClassCastException
      // before the null check is reached, since the generic result is cast to the declared type.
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

      // Lookups do not depend on nesting, so the order of these checks does not have to follow the
      // layout's hierarchy.
      id = R.id.dialog_father_rela;
      RelativeLayout dialogFatherRela = ViewBindings.findChildViewById(rootView, id);
      if (dialogFatherRela == null) {
        break missingId;
      }

      id = R.id.dialog_linear_solve;
      LinearLayout dialogLinearSolve = ViewBindings.findChildViewById(rootView, id);
      if (dialogLinearSolve == null) {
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

      // This is the last check, so passing it means all twenty-two ids were found.
      id = R.id.recycler_evaluation;
      RecyclerView recyclerEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvaluation == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // LinearLayout fails with ClassCastException only when no child id is missing.
      return new DialogAfterSalesEvaluateCsBinding((LinearLayout) rootView, dialogBtnNoSolve,
          dialogBtnSolve, dialogEvaluateCs1, dialogEvaluateCs2, dialogEvaluateCs3,
          dialogEvaluateCs4, dialogEvaluateCs5, dialogEvaluateCsClose, dialogEvaluateCsContentLayout,
          dialogEvaluateCsInput, dialogEvaluateCsInputCount, dialogEvaluateCsInputLayout,
          dialogEvaluateCsSubmit, dialogEvaluateCsTitle, dialogFatherRela, dialogLinearSolve,
          dialogOneClickFullLike, dialogOneClickFullLikeImg, dialogOrderQuestionCloseTime,
          dialogOrderQuestionResultLayout, evaluationTagTitle, recyclerEvaluation);
    }
    // For example, if dialog_father_rela is the first absent id, the fourteen views before it are
    // found, id stops there, and the message ends with a name of the form
    // package:id/dialog_father_rela. getResourceName throws Resources.NotFoundException instead if
    // the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
