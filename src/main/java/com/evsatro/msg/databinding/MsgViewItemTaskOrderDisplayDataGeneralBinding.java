/*
 * Binds a title-and-text layout rooted in a ConstraintLayout and exposes its two TextViews.
 * inflate creates the root detached, adds it to parent only when attachToParent is true, and
 * returns bind's result. bind finds tv_item_display_text first and tv_item_display_title second,
 * and throws if either is absent.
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

/**
 * 文字显示View
 */
public final class MsgViewItemTaskOrderDisplayDataGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemDisplayText;

  @NonNull
  public final TextView tvItemDisplayTitle;

  private MsgViewItemTaskOrderDisplayDataGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemDisplayText, @NonNull TextView tvItemDisplayTitle) {
    this.rootView = rootView;
    this.tvItemDisplayText = tvItemDisplayText;
    this.tvItemDisplayTitle = tvItemDisplayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment, for callers that add the root themselves.
   */
  @NonNull
  public static MsgViewItemTaskOrderDisplayDataGeneralBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewItemTaskOrderDisplayDataGeneralBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind casts to
    // ConstraintLayout; attaching by addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_view_item_task_order_display_data_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemTaskOrderDisplayDataGeneralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: a root that has the title but lacks the text view breaks at the first check, so the
    // title lookup never runs and the message names tv_item_display_text.
    missingId: {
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

      // The ConstraintLayout cast is applied only after both children are found.
      return new MsgViewItemTaskOrderDisplayDataGeneralBinding((ConstraintLayout) rootView,
          tvItemDisplayText, tvItemDisplayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
