/*
 * Inflates the custom_msg_after_sales_evaluate_layout layout and binds three of its descendant
 * text views to final fields, with the root RelativeLayout returned by getRoot. Both inflate
 * overloads end in bind, which checks the ids in a fixed order and either returns a holder with
 * all three fields set or throws, naming the first id it could not find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CustomMsgAfterSalesEvaluateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customServiceEvaluationContent;

  @NonNull
  public final TextView customServiceEvaluationTitle;

  @NonNull
  public final TextView tvEvaluation;

  private CustomMsgAfterSalesEvaluateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customServiceEvaluationContent,
      @NonNull TextView customServiceEvaluationTitle, @NonNull TextView tvEvaluation) {
    this.rootView = rootView;
    this.customServiceEvaluationContent = customServiceEvaluationContent;
    this.customServiceEvaluationTitle = customServiceEvaluationTitle;
    this.tvEvaluation = tvEvaluation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgAfterSalesEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgAfterSalesEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root itself; a non-null parent is
    // still used for layout params.
    View root = inflater.inflate(R.layout.custom_msg_after_sales_evaluate_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgAfterSalesEvaluateLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // The content view is looked up before the title and tv_evaluation, so if all three are
      // absent the error names custom_service_evaluation_content.
      id = R.id.custom_service_evaluation_content;
      TextView customServiceEvaluationContent = ViewBindings.findChildViewById(rootView, id);
      if (customServiceEvaluationContent == null) {
        break missingId;
      }

      id = R.id.custom_service_evaluation_title;
      TextView customServiceEvaluationTitle = ViewBindings.findChildViewById(rootView, id);
      if (customServiceEvaluationTitle == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a RelativeLayout.
      return new CustomMsgAfterSalesEvaluateLayoutBinding((RelativeLayout) rootView,
          customServiceEvaluationContent, customServiceEvaluationTitle, tvEvaluation);
    }
    // id holds the value set just before the failing lookup, and getResourceName turns it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
