/*
 * Binds the dialog_after_sales_evaluate_result layout, rooted at a ConstraintLayout, to ten typed
 * fields. The fields are image and text views, a plain View, a RecyclerView and a
 * MaxHeightScrollView from the res.scroll package. inflate creates the view tree and hands it to
 * bind, which resolves each id in field order. bind constructs the instance only if every lookup
 * returns a view; the first missing one ends binding with a NullPointerException naming its
 * resource.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.scroll.MaxHeightScrollView;

public final class DialogAfterSalesEvaluateResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Held as a plain View, so a view of any type with this id satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View line;

  /**
   * Typed as MaxHeightScrollView; the view with id max_s must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaxHeightScrollView maxS;

  @NonNull
  public final RecyclerView recyclerEvaluation;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvHasSolve;

  @NonNull
  public final TextView tvTitle;

  private DialogAfterSalesEvaluateResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivIcon, @NonNull View line,
      @NonNull MaxHeightScrollView maxS, @NonNull RecyclerView recyclerEvaluation,
      @NonNull TextView textView2, @NonNull TextView tvContent, @NonNull TextView tvEvaluation,
      @NonNull TextView tvHasSolve, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivIcon = ivIcon;
    this.line = line;
    this.maxS = maxS;
    this.recyclerEvaluation = recyclerEvaluation;
    this.textView2 = textView2;
    this.tvContent = tvContent;
    this.tvEvaluation = tvEvaluation;
    this.tvHasSolve = tvHasSolve;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAfterSalesEvaluateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root, so layout_ attributes on the
    // root view are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterSalesEvaluateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root; attaching, if asked for, is done on the next
    // lines.
    View root = inflater.inflate(R.layout.dialog_after_sales_evaluate_result, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfterSalesEvaluateResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup, so any break leaves it holding the id that failed;
      // checks run in field order.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.max_s;
      // The generic result is cast to MaxHeightScrollView on assignment, so a view of another type
      // with this id throws before the null check.
      MaxHeightScrollView maxS = ViewBindings.findChildViewById(rootView, id);
      if (maxS == null) {
        break missingId;
      }

      id = R.id.recycler_evaluation;
      RecyclerView recyclerEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvaluation == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_hasSolve;
      TextView tvHasSolve = ViewBindings.findChildViewById(rootView, id);
      if (tvHasSolve == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed; a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new DialogAfterSalesEvaluateResultBinding((ConstraintLayout) rootView, ivCancel, ivIcon,
          line, maxS, recyclerEvaluation, textView2, tvContent, tvEvaluation, tvHasSolve, tvTitle);
    }
    // For example, if iv_cancel is found but iv_icon is absent, id holds iv_icon's id and the
    // message reads "Missing required view with ID: " followed by a name of the form
    // package:id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
