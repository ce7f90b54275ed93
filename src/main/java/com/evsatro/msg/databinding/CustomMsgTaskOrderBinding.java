/*
 * Binds the custom_msg_task_order layout: a LinearLayout root containing a FrameLayout and three
 * custom views, TaskOrderTitleView, TaskOrderDisplayDataView and TaskOrderBottomBtnsView. inflate
 * produces the root and always passes it to bind, which resolves each child by id and fails on the
 * first one that is absent. The root is exposed twice, through getRoot and through the public
 * field llItemTaskOrderRoot, and both refer to the same object.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.card.taskordermsg.view.TaskOrderBottomBtnsView;
import com.evsatro.msg.ui.card.taskordermsg.view.TaskOrderDisplayDataView;
import com.evsatro.msg.ui.card.taskordermsg.view.TaskOrderTitleView;

public final class CustomMsgTaskOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flItemTaskOrderContent;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llItemTaskOrderRoot;

  @NonNull
  public final TaskOrderBottomBtnsView viewItemTaskOrderBottomBtns;

  @NonNull
  public final TaskOrderDisplayDataView viewItemTaskOrderDisplayData;

  @NonNull
  public final TaskOrderTitleView viewItemTaskOrderTitle;

  /**
   * Private; bind is the only caller, and it passes the root both as rootView and as
   * llItemTaskOrderRoot.
   */
  private CustomMsgTaskOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flItemTaskOrderContent, @NonNull LinearLayout llItemTaskOrderRoot,
      @NonNull TaskOrderBottomBtnsView viewItemTaskOrderBottomBtns,
      @NonNull TaskOrderDisplayDataView viewItemTaskOrderDisplayData,
      @NonNull TaskOrderTitleView viewItemTaskOrderTitle) {
    this.rootView = rootView;
    this.flItemTaskOrderContent = flItemTaskOrderContent;
    this.llItemTaskOrderRoot = llItemTaskOrderRoot;
    this.viewItemTaskOrderBottomBtns = viewItemTaskOrderBottomBtns;
    this.viewItemTaskOrderDisplayData = viewItemTaskOrderDisplayData;
    this.viewItemTaskOrderTitle = viewItemTaskOrderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgTaskOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgTaskOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, reaches bind; with
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.custom_msg_task_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgTaskOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_item_task_order_content;
      FrameLayout flItemTaskOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemTaskOrderContent == null) {
        break missingId;
      }

      // Taken by casting rootView rather than by id lookup. A root that is not a LinearLayout
      // throws ClassCastException here, after fl_item_task_order_content has been found but before
      // the three custom views are checked.
      LinearLayout llItemTaskOrderRoot = (LinearLayout) rootView;

      // Checks run in field order, so if both the buttons view and the title view are missing, the
      // message names view_item_task_order_bottom_btns.
      id = R.id.view_item_task_order_bottom_btns;
      TaskOrderBottomBtnsView viewItemTaskOrderBottomBtns =
          ViewBindings.findChildViewById(rootView, id);
      if (viewItemTaskOrderBottomBtns == null) {
        break missingId;
      }

      id = R.id.view_item_task_order_display_data;
      TaskOrderDisplayDataView viewItemTaskOrderDisplayData =
          ViewBindings.findChildViewById(rootView, id);
      if (viewItemTaskOrderDisplayData == null) {
        break missingId;
      }

      id = R.id.view_item_task_order_title;
      TaskOrderTitleView viewItemTaskOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTaskOrderTitle == null) {
        break missingId;
      }

      return new CustomMsgTaskOrderBinding((LinearLayout) rootView, flItemTaskOrderContent,
          llItemTaskOrderRoot, viewItemTaskOrderBottomBtns, viewItemTaskOrderDisplayData,
          viewItemTaskOrderTitle);
    }
    // Converts the failing id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
