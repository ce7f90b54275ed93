/*
 * Wraps the join-group message layout, requiring a plain content TextView and a MediumFontTextView
 * inside a ConstraintLayout root. Inflation always routes through bind, which checks the two ids
 * in declaration order and throws on the first one absent. Callers can therefore use both fields
 * without null checks.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgJoinGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final MediumFontTextView tvItemJoinGroup;

  private CustomMsgJoinGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemContent, @NonNull MediumFontTextView tvItemJoinGroup) {
    this.rootView = rootView;
    this.tvItemContent = tvItemContent;
    this.tvItemJoinGroup = tvItemJoinGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, the root is added by
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.custom_msg_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgJoinGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error after the block reports the view that was
    // actually missing. If tv_item_content is absent, tv_item_join_group is never searched.
    missingId: {
      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_join_group;
      // The found view must be a MediumFontTextView or a subclass; a different widget class with
      // this id fails this assignment with ClassCastException.
      MediumFontTextView tvItemJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvItemJoinGroup == null) {
        break missingId;
      }

      return new CustomMsgJoinGroupBinding((ConstraintLayout) rootView, tvItemContent,
          tvItemJoinGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
