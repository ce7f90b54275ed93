/*
 * Inflates the custom_msg_after_sales_answer layout and binds two of its descendant text views to
 * final fields, with the root LinearLayout returned by getRoot. Both inflate overloads end in
 * bind, which either returns a holder with every field set or throws, naming the first id it could
 * not find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgAfterSalesAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumFontTextView tvQuestionTitle;

  private CustomMsgAfterSalesAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull MediumFontTextView tvQuestionTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgAfterSalesAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgAfterSalesAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root rather than parent, while
    // parent still supplies layout params; the attach below needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_msg_after_sales_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgAfterSalesAnswerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      id = R.id.tv_content;
      // If tv_content is absent, the break happens before tv_question_title is looked up, so the
      // error names tv_content even when both views are gone.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      MediumFontTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new CustomMsgAfterSalesAnswerBinding((LinearLayout) rootView, tvContent,
          tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
