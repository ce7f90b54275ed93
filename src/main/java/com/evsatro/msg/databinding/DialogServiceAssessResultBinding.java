/*
 * Binds the service-assessment result dialog layout. inflate builds the tree from
 * R.layout.dialog_service_assess_result. bind resolves five required children by id, two text
 * views and three image views, and returns a binding holding them with the root LinearLayout. If
 * any child is missing, bind throws, so no field of a returned binding is null.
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

public final class DialogServiceAssessResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogAssessImg;

  @NonNull
  public final TextView dialogAssessTv;

  @NonNull
  public final ImageView dialogIconCheck;

  @NonNull
  public final ImageView dialogImgClose;

  @NonNull
  public final TextView dialogTvSolveStatue;

  private DialogServiceAssessResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogAssessImg, @NonNull TextView dialogAssessTv,
      @NonNull ImageView dialogIconCheck, @NonNull ImageView dialogImgClose,
      @NonNull TextView dialogTvSolveStatue) {
    this.rootView = rootView;
    this.dialogAssessImg = dialogAssessImg;
    this.dialogAssessTv = dialogAssessTv;
    this.dialogIconCheck = dialogIconCheck;
    this.dialogImgClose = dialogImgClose;
    this.dialogTvSolveStatue = dialogTvSolveStatue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceAssessResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceAssessResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps root as the layout's top view, which bind
    // casts to LinearLayout. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_service_assess_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceAssessResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the listed order, and each stores its id first, so a break carries the id of
    // the first missing view. If dialog_assess_img and dialog_img_close were both absent, only
    // dialog_assess_img would be named.
    missingId: {
      id = R.id.dialog_assess_img;
      ImageView dialogAssessImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogAssessImg == null) {
        break missingId;
      }

      id = R.id.dialog_assess_tv;
      TextView dialogAssessTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAssessTv == null) {
        break missingId;
      }

      id = R.id.dialog_icon_check;
      ImageView dialogIconCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogIconCheck == null) {
        break missingId;
      }

      id = R.id.dialog_img_close;
      ImageView dialogImgClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgClose == null) {
        break missingId;
      }

      id = R.id.dialog_tv_solve_statue;
      TextView dialogTvSolveStatue = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvSolveStatue == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new DialogServiceAssessResultBinding((LinearLayout) rootView, dialogAssessImg,
          dialogAssessTv, dialogIconCheck, dialogImgClose, dialogTvSolveStatue);
    }
    // Turns the numeric id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
