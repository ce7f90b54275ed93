/*
 * Inflates the custom_msg_after_sales_new_eval layout and binds five of its descendant views to
 * final fields: one LinearLayout and four text views. The root RelativeLayout is returned by
 * getRoot. Both inflate overloads end in bind, which checks the ids in the order they are declared
 * and either returns a holder with every field set or throws, naming the first id it could not
 * find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgAfterSalesNewEvalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNewEvalButtons;

  @NonNull
  public final TextView tvNewEvalContent;

  @NonNull
  public final TextView tvNewEvalResolved;

  @NonNull
  public final MediumFontTextView tvNewEvalTitle;

  @NonNull
  public final TextView tvNewEvalUnresolved;

  /**
   * Reached only from bind, after all five lookups have returned non-null, so each field matches
   * its NonNull annotation.
   */
  private CustomMsgAfterSalesNewEvalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNewEvalButtons, @NonNull TextView tvNewEvalContent,
      @NonNull TextView tvNewEvalResolved, @NonNull MediumFontTextView tvNewEvalTitle,
      @NonNull TextView tvNewEvalUnresolved) {
    this.rootView = rootView;
    this.llNewEvalButtons = llNewEvalButtons;
    this.tvNewEvalContent = tvNewEvalContent;
    this.tvNewEvalResolved = tvNewEvalResolved;
    this.tvNewEvalTitle = tvNewEvalTitle;
    this.tvNewEvalUnresolved = tvNewEvalUnresolved;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgAfterSalesNewEvalBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives it a parent for layout params; the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgAfterSalesNewEvalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.custom_msg_after_sales_new_eval, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgAfterSalesNewEvalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      id = R.id.ll_new_eval_buttons;
      // A LinearLayout is checked first, then the text views, so the error names
      // ll_new_eval_buttons whenever that view is absent, whatever else is missing.
      LinearLayout llNewEvalButtons = ViewBindings.findChildViewById(rootView, id);
      if (llNewEvalButtons == null) {
        break missingId;
      }

      id = R.id.tv_new_eval_content;
      TextView tvNewEvalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEvalContent == null) {
        break missingId;
      }

      id = R.id.tv_new_eval_resolved;
      TextView tvNewEvalResolved = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEvalResolved == null) {
        break missingId;
      }

      id = R.id.tv_new_eval_title;
      MediumFontTextView tvNewEvalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEvalTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_eval_unresolved;
      TextView tvNewEvalUnresolved = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEvalUnresolved == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a RelativeLayout.
      return new CustomMsgAfterSalesNewEvalBinding((RelativeLayout) rootView, llNewEvalButtons,
          tvNewEvalContent, tvNewEvalResolved, tvNewEvalTitle, tvNewEvalUnresolved);
    }
    // getResourceName throws Resources.NotFoundException if the id is not known to the root's
    // resources; otherwise its result fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
