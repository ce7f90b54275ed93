/*
 * Holds typed references to the title, submit text and StarView of the task-order evaluation item.
 * The layout is inflated directly into a caller-supplied parent, which becomes the binding root
 * that getRoot returns. bind looks up the three IDs among the root's children in order and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.star.StarView;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgItemTaskOrderEvaluationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MediumFontTextView tvItemSubmit;

  @NonNull
  public final MediumFontTextView tvItemTitle;

  @NonNull
  public final StarView viewItemServiceEvaluation;

  private MsgItemTaskOrderEvaluationBinding(@NonNull View rootView,
      @NonNull MediumFontTextView tvItemSubmit, @NonNull MediumFontTextView tvItemTitle,
      @NonNull StarView viewItemServiceEvaluation) {
    this.rootView = rootView;
    this.tvItemSubmit = tvItemSubmit;
    this.tvItemTitle = tvItemTitle;
    this.viewItemServiceEvaluation = viewItemServiceEvaluation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The non-null annotation does not stop a null at runtime, so a null parent is refused here
    // instead of failing inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the layout's views to parent, which is why bind receives parent rather
    // than a returned view.
    inflater.inflate(R.layout.msg_item_task_order_evaluation, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID under search, so after a break it names the first absent view. For example,
    // if tv_item_submit is missing, neither tv_item_title nor view_item_service_evaluation is
    // looked up.
    missingId: {
      id = R.id.tv_item_submit;
      MediumFontTextView tvItemSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubmit == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      MediumFontTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.view_item_service_evaluation;
      StarView viewItemServiceEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (viewItemServiceEvaluation == null) {
        break missingId;
      }

      // The root is kept as an uncast View, so any ViewGroup can host the evaluation views.
      return new MsgItemTaskOrderEvaluationBinding(rootView, tvItemSubmit, tvItemTitle,
          viewItemServiceEvaluation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
