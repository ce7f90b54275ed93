/*
 * View binding for a task-order display item with a ConstraintLayout root. bind looks up seven
 * required child views and fails with the missing view's resource name if any is absent. The
 * inflate overloads inflate the layout detached and attach it only on request.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.CopyIconTextView;

public final class MsgViewItemTaskOrderDisplayDataBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, so getRoot returns it without a cast at call sites.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemPictures;

  @NonNull
  public final TextView tvItemDisplayCheckboxText;

  @NonNull
  public final CopyIconTextView tvItemDisplayCopy;

  @NonNull
  public final TextView tvItemDisplayFailureReason;

  @NonNull
  public final TextView tvItemDisplayPictureTitle;

  @NonNull
  public final TextView tvItemDisplayText;

  @NonNull
  public final TextView tvItemDisplayTitle;

  private MsgViewItemTaskOrderDisplayDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemPictures, @NonNull TextView tvItemDisplayCheckboxText,
      @NonNull CopyIconTextView tvItemDisplayCopy, @NonNull TextView tvItemDisplayFailureReason,
      @NonNull TextView tvItemDisplayPictureTitle, @NonNull TextView tvItemDisplayText,
      @NonNull TextView tvItemDisplayTitle) {
    this.rootView = rootView;
    this.rvItemPictures = rvItemPictures;
    this.tvItemDisplayCheckboxText = tvItemDisplayCheckboxText;
    this.tvItemDisplayCopy = tvItemDisplayCopy;
    this.tvItemDisplayFailureReason = tvItemDisplayFailureReason;
    this.tvItemDisplayPictureTitle = tvItemDisplayPictureTitle;
    this.tvItemDisplayText = tvItemDisplayText;
    this.tvItemDisplayTitle = tvItemDisplayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemTaskOrderDisplayDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against. The result is
    // a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewItemTaskOrderDisplayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done separately
    // below, which keeps root as the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.msg_view_item_task_order_display_data, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemTaskOrderDisplayDataBinding bind(@NonNull View rootView) {

    int id;
    // id is updated before each lookup. When a view is absent the break leaves id naming it, and
    // the first missing view in this order is the one reported.
    missingId: {
      id = R.id.rv_item_pictures;
      RecyclerView rvItemPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPictures == null) {
        break missingId;
      }

      id = R.id.tv_item_display_checkbox_text;
      TextView tvItemDisplayCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDisplayCheckboxText == null) {
        break missingId;
      }

      id = R.id.tv_item_display_copy;
      CopyIconTextView tvItemDisplayCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDisplayCopy == null) {
        break missingId;
      }

      id = R.id.tv_item_display_failure_reason;
      TextView tvItemDisplayFailureReason = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDisplayFailureReason == null) {
        break missingId;
      }

      id = R.id.tv_item_display_picture_title;
      TextView tvItemDisplayPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDisplayPictureTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_display_text;
      TextView tvItemDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDisplayText == null) {
        break missingId;
      }

      id = R.id.tv_item_display_title;
      TextView tvItemDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDisplayTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new MsgViewItemTaskOrderDisplayDataBinding((ConstraintLayout) rootView, rvItemPictures,
          tvItemDisplayCheckboxText, tvItemDisplayCopy, tvItemDisplayFailureReason,
          tvItemDisplayPictureTitle, tvItemDisplayText, tvItemDisplayTitle);
    }
    // The message carries the full resource name of the missing view, for example a
    // package:id/name string, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
