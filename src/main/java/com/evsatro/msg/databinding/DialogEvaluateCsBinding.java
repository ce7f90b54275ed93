/*
 * Gives typed access to the fifteen child views of the dialog_evaluate_cs layout, whose root is a
 * LinearLayout. Both inflate overloads create the layout detached and then hand the root to bind,
 * which is also the entry point for a layout inflated elsewhere. bind looks up the children one by
 * one in a fixed order. It constructs the binding only when all are present and otherwise throws
 * with the name of the first id that was not found. Once built, the binding only holds final
 * references and has no state of its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class DialogEvaluateCsBinding implements ViewBinding {
  /**
   * The root is not looked up by id. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * dialogEvaluateCs1 through dialogEvaluateCs5 are five separate TextView fields, each resolved
   * from its own id (dialog_evaluate_cs_1 to dialog_evaluate_cs_5). They are not a list, and they
   * can only be reached one by one.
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
  public final TextView dialogEvaluateCsCloseTime;

  @NonNull
  public final LinearLayout dialogEvaluateCsContentLayout;

  /**
   * The only editable view in the binding. It is an EditText, while the other text fields are
   * plain TextViews.
   */
  @NonNull
  public final EditText dialogEvaluateCsInput;

  @NonNull
  public final TextView dialogEvaluateCsInputCount;

  @NonNull
  public final RelativeLayout dialogEvaluateCsInputLayout;

  @NonNull
  public final TextView dialogEvaluateCsSolve;

  @NonNull
  public final TextView dialogEvaluateCsSubmit;

  @NonNull
  public final LinearLayout dialogEvaluateCsSubmitLayout;

  @NonNull
  public final TextView dialogEvaluateCsUnsolved;

  private DialogEvaluateCsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogEvaluateCs1, @NonNull TextView dialogEvaluateCs2,
      @NonNull TextView dialogEvaluateCs3, @NonNull TextView dialogEvaluateCs4,
      @NonNull TextView dialogEvaluateCs5, @NonNull ImageView dialogEvaluateCsClose,
      @NonNull TextView dialogEvaluateCsCloseTime,
      @NonNull LinearLayout dialogEvaluateCsContentLayout, @NonNull EditText dialogEvaluateCsInput,
      @NonNull TextView dialogEvaluateCsInputCount,
      @NonNull RelativeLayout dialogEvaluateCsInputLayout, @NonNull TextView dialogEvaluateCsSolve,
      @NonNull TextView dialogEvaluateCsSubmit,
      @NonNull LinearLayout dialogEvaluateCsSubmitLayout,
      @NonNull TextView dialogEvaluateCsUnsolved) {
    this.rootView = rootView;
    this.dialogEvaluateCs1 = dialogEvaluateCs1;
    this.dialogEvaluateCs2 = dialogEvaluateCs2;
    this.dialogEvaluateCs3 = dialogEvaluateCs3;
    this.dialogEvaluateCs4 = dialogEvaluateCs4;
    this.dialogEvaluateCs5 = dialogEvaluateCs5;
    this.dialogEvaluateCsClose = dialogEvaluateCsClose;
    this.dialogEvaluateCsCloseTime = dialogEvaluateCsCloseTime;
    this.dialogEvaluateCsContentLayout = dialogEvaluateCsContentLayout;
    this.dialogEvaluateCsInput = dialogEvaluateCsInput;
    this.dialogEvaluateCsInputCount = dialogEvaluateCsInputCount;
    this.dialogEvaluateCsInputLayout = dialogEvaluateCsInputLayout;
    this.dialogEvaluateCsSolve = dialogEvaluateCsSolve;
    this.dialogEvaluateCsSubmit = dialogEvaluateCsSubmit;
    this.dialogEvaluateCsSubmitLayout = dialogEvaluateCsSubmitLayout;
    this.dialogEvaluateCsUnsolved = dialogEvaluateCsUnsolved;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateCsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind runs on the layout's own root rather than on the
    // parent. When attachToParent is true, the root is added afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_evaluate_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a view missing from the layout still throws even if
    // the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateCsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break, so
    // the code needs no nested ifs. The id variable is updated before each lookup and carries the
    // failing id out of the block.
    missingId: {
      // Lookups run in the order they appear. If, say, dialog_evaluate_cs_3 were absent, the first
      // two would succeed, id would be left at R.id.dialog_evaluate_cs_3, and the break would skip
      // every later lookup.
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

      id = R.id.dialog_evaluate_cs_close_time;
      TextView dialogEvaluateCsCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCsCloseTime == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_cs_content_layout;
      LinearLayout dialogEvaluateCsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCsContentLayout == null) {
        break missingId;
      }

      // The lookup is generic, so the result is typed as EditText by assignment. A view with this
      // id of an incompatible type would fail the cast.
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

      id = R.id.dialog_evaluate_cs_solve;
      TextView dialogEvaluateCsSolve = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCsSolve == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_cs_submit;
      TextView dialogEvaluateCsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCsSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_cs_submit_layout;
      LinearLayout dialogEvaluateCsSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCsSubmitLayout == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_cs_unsolved;
      TextView dialogEvaluateCsUnsolved = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCsUnsolved == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Because many of them are TextViews, a
      // reordering here would compile but swap fields.
      return new DialogEvaluateCsBinding((LinearLayout) rootView, dialogEvaluateCs1,
          dialogEvaluateCs2, dialogEvaluateCs3, dialogEvaluateCs4, dialogEvaluateCs5,
          dialogEvaluateCsClose, dialogEvaluateCsCloseTime, dialogEvaluateCsContentLayout,
          dialogEvaluateCsInput, dialogEvaluateCsInputCount, dialogEvaluateCsInputLayout,
          dialogEvaluateCsSolve, dialogEvaluateCsSubmit, dialogEvaluateCsSubmitLayout,
          dialogEvaluateCsUnsolved);
    }
    // Resolves the numeric id to its resource name for the message. The same name comes back
    // whichever of the fifteen lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
