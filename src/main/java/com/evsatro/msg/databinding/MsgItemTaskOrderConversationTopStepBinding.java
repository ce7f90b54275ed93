/*
 * Holds typed references to the step icon, name and divider of a conversation top-step item, whose
 * layout root is a ConstraintLayout. The inflate overloads produce a detached root, optionally add
 * it to a parent, and pass it to bind. bind finds the three children by ID in a fixed order and
 * throws a NullPointerException naming the first missing ID, so a returned binding has every field
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class MsgItemTaskOrderConversationTopStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemStep;

  @NonNull
  public final TextView tvItemStepName;

  @NonNull
  public final View viewItemDivideLine;

  private MsgItemTaskOrderConversationTopStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemStep, @NonNull TextView tvItemStepName,
      @NonNull View viewItemDivideLine) {
    this.rootView = rootView;
    this.ivItemStep = ivItemStep;
    this.tvItemStepName = tvItemStepName;
    this.viewItemDivideLine = viewItemDivideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderConversationTopStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the root takes no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemTaskOrderConversationTopStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's ConstraintLayout root, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.msg_item_task_order_conversation_top_step, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemTaskOrderConversationTopStepBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. For example, a missing tv_item_step_name skips the
    // divider lookup, and the message names tv_item_step_name.
    missingId: {
      id = R.id.iv_item_step;
      ImageView ivItemStep = ViewBindings.findChildViewById(rootView, id);
      if (ivItemStep == null) {
        break missingId;
      }

      id = R.id.tv_item_step_name;
      TextView tvItemStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStepName == null) {
        break missingId;
      }

      id = R.id.view_item_divide_line;
      View viewItemDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDivideLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new MsgItemTaskOrderConversationTopStepBinding((ConstraintLayout) rootView, ivItemStep,
          tvItemStepName, viewItemDivideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
