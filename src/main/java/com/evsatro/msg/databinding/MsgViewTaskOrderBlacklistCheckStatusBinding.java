/*
 * Collects typed references to the five children of a check-status item layout: a
 * ConstraintLayout, an icon ImageView and three TextViews for rich text, time and title. inflate
 * adds the layout into a non-null parent, and bind then resolves each child by id under that
 * parent in a fixed order. The object is constructed only after all five lookups succeed.
 * Otherwise a NullPointerException carries the resource name of the first missing id.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class MsgViewTaskOrderBlacklistCheckStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clItemCheckStatus;

  @NonNull
  public final ImageView ivItemCheckStatusIcon;

  @NonNull
  public final TextView tvItemCheckStatusRichText;

  @NonNull
  public final TextView tvItemCheckStatusTime;

  @NonNull
  public final TextView tvItemCheckStatusTitle;

  /**
   * Private, so instances come only from bind, which guarantees that no argument is null.
   */
  private MsgViewTaskOrderBlacklistCheckStatusBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clItemCheckStatus, @NonNull ImageView ivItemCheckStatusIcon,
      @NonNull TextView tvItemCheckStatusRichText, @NonNull TextView tvItemCheckStatusTime,
      @NonNull TextView tvItemCheckStatusTitle) {
    this.rootView = rootView;
    this.clItemCheckStatus = clItemCheckStatus;
    this.ivItemCheckStatusIcon = ivItemCheckStatusIcon;
    this.tvItemCheckStatusRichText = tvItemCheckStatusRichText;
    this.tvItemCheckStatusTime = tvItemCheckStatusTime;
    this.tvItemCheckStatusTitle = tvItemCheckStatusTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewTaskOrderBlacklistCheckStatusBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflater attaches the views itself, which is why bind is handed
    // parent rather than the inflater's result.
    inflater.inflate(R.layout.msg_view_task_order_blacklist_check_status, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgViewTaskOrderBlacklistCheckStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      // cl_item_check_status is found under rootView like the other children; finding it does not
      // make it the root, which stays the view passed in.
      id = R.id.cl_item_check_status;
      ConstraintLayout clItemCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (clItemCheckStatus == null) {
        break missingId;
      }

      id = R.id.iv_item_check_status_icon;
      ImageView ivItemCheckStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheckStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_check_status_rich_text;
      TextView tvItemCheckStatusRichText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckStatusRichText == null) {
        break missingId;
      }

      id = R.id.tv_item_check_status_time;
      TextView tvItemCheckStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckStatusTime == null) {
        break missingId;
      }

      id = R.id.tv_item_check_status_title;
      TextView tvItemCheckStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckStatusTitle == null) {
        break missingId;
      }

      return new MsgViewTaskOrderBlacklistCheckStatusBinding(rootView, clItemCheckStatus,
          ivItemCheckStatusIcon, tvItemCheckStatusRichText, tvItemCheckStatusTime,
          tvItemCheckStatusTitle);
    }
    // The name comes from the id the failed step left behind; for a missing title the message ends
    // in id/tv_item_check_status_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
