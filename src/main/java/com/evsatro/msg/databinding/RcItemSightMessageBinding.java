/*
 * Gives typed access to the views of a sight-message item layout under a LinearLayout root: a
 * thumbnail, a tag, a duration label, an operation area with its icon, a circular progress view, a
 * compression progress bar and a message frame. The last two custom widget types come from
 * io.rong.imkit. inflate and bind share one path: the tree is created, every child is looked up in
 * the order below, and the holder is built only when all eight are found.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;

import io.rong.imkit.widget.CircleProgressView;
import io.rong.imkit.widget.RCMessageFrameLayout;

public final class RcItemSightMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar compressVideoBar;

  @NonNull
  public final RCMessageFrameLayout rcMessage;

  @NonNull
  public final TextView rcSightDuration;

  @NonNull
  public final RelativeLayout rcSightOperation;

  @NonNull
  public final ImageView rcSightOperationIcon;

  @NonNull
  public final CircleProgressView rcSightProgress;

  @NonNull
  public final ImageView rcSightTag;

  @NonNull
  public final ShapeableImageView rcSightThumb;

  private RcItemSightMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar compressVideoBar, @NonNull RCMessageFrameLayout rcMessage,
      @NonNull TextView rcSightDuration, @NonNull RelativeLayout rcSightOperation,
      @NonNull ImageView rcSightOperationIcon, @NonNull CircleProgressView rcSightProgress,
      @NonNull ImageView rcSightTag, @NonNull ShapeableImageView rcSightThumb) {
    this.rootView = rootView;
    this.compressVideoBar = compressVideoBar;
    this.rcMessage = rcMessage;
    this.rcSightDuration = rcSightDuration;
    this.rcSightOperation = rcSightOperation;
    this.rcSightOperationIcon = rcSightOperationIcon;
    this.rcSightProgress = rcSightProgress;
    this.rcSightTag = rcSightTag;
    this.rcSightThumb = rcSightThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemSightMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters. When attachToParent
    // is true, the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.rc_item_sight_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemSightMessageBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and leaves id set to the lookup that
    // failed, which the code after the block turns into the error message.
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported. For example, if compressVideoBar and rc_sight_thumb are both absent, the message
      // names compressVideoBar.
      id = R.id.compressVideoBar;
      ProgressBar compressVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (compressVideoBar == null) {
        break missingId;
      }

      id = R.id.rc_message;
      // The result is assigned to RCMessageFrameLayout, so a view with this id of any other class
      // makes the assignment throw ClassCastException rather than break to the error path.
      RCMessageFrameLayout rcMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcMessage == null) {
        break missingId;
      }

      id = R.id.rc_sight_duration;
      TextView rcSightDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDuration == null) {
        break missingId;
      }

      id = R.id.rc_sight_operation;
      RelativeLayout rcSightOperation = ViewBindings.findChildViewById(rootView, id);
      if (rcSightOperation == null) {
        break missingId;
      }

      id = R.id.rc_sight_operation_icon;
      ImageView rcSightOperationIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcSightOperationIcon == null) {
        break missingId;
      }

      id = R.id.rc_sight_progress;
      CircleProgressView rcSightProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcSightProgress == null) {
        break missingId;
      }

      id = R.id.rc_sight_tag;
      ImageView rcSightTag = ViewBindings.findChildViewById(rootView, id);
      if (rcSightTag == null) {
        break missingId;
      }

      id = R.id.rc_sight_thumb;
      ShapeableImageView rcSightThumb = ViewBindings.findChildViewById(rootView, id);
      if (rcSightThumb == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed. The root is cast to
      // LinearLayout, and getRoot returns that same object.
      return new RcItemSightMessageBinding((LinearLayout) rootView, compressVideoBar, rcMessage,
          rcSightDuration, rcSightOperation, rcSightOperationIcon, rcSightProgress, rcSightTag,
          rcSightThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
