/*
 * Binds the service-assessment dialog layout to typed references. The inflate overloads build the
 * view tree and pass its root to bind. bind finds five required children by id and returns a
 * binding that holds them along with the root LinearLayout, or throws if any child is absent. A
 * returned instance therefore never has a null field. Nothing beyond the views themselves is
 * shared.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.star.StarView;

public final class DialogServiceAssessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBtnCommit;

  @NonNull
  public final TextView dialogBtnNoSolve;

  @NonNull
  public final TextView dialogBtnSolve;

  @NonNull
  public final ImageView dialogImgClose;

  @NonNull
  public final StarView dialogQuestionStarView;

  private DialogServiceAssessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBtnCommit, @NonNull TextView dialogBtnNoSolve,
      @NonNull TextView dialogBtnSolve, @NonNull ImageView dialogImgClose,
      @NonNull StarView dialogQuestionStarView) {
    this.rootView = rootView;
    this.dialogBtnCommit = dialogBtnCommit;
    this.dialogBtnNoSolve = dialogBtnNoSolve;
    this.dialogBtnSolve = dialogBtnSolve;
    this.dialogImgClose = dialogImgClose;
    this.dialogQuestionStarView = dialogQuestionStarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceAssessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against any container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceAssessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so root is the layout's own LinearLayout
    // rather than the parent. When attachToParent is true, parent must not be null, or the addView
    // call fails.
    View root = inflater.inflate(R.layout.dialog_service_assess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceAssessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. If
    // several views are absent, the one looked up first is reported.
    missingId: {
      id = R.id.dialog_btn_commit;
      TextView dialogBtnCommit = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCommit == null) {
        break missingId;
      }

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

      id = R.id.dialog_img_close;
      ImageView dialogImgClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgClose == null) {
        break missingId;
      }

      id = R.id.dialog_question_star_view;
      StarView dialogQuestionStarView = ViewBindings.findChildViewById(rootView, id);
      if (dialogQuestionStarView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast relies on the layout's top view being
      // a LinearLayout.
      return new DialogServiceAssessBinding((LinearLayout) rootView, dialogBtnCommit,
          dialogBtnNoSolve, dialogBtnSolve, dialogImgClose, dialogQuestionStarView);
    }
    // getResourceName gives the id in its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
