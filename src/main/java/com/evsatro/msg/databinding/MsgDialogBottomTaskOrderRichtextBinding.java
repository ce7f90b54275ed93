/*
 * Wraps the bottom task-order rich-text dialog layout in a view binding holding a close icon, a
 * content text and a title. inflate builds the tree from the layout resource and passes it to
 * bind. bind fetches the three views by id and either returns a fully populated binding or throws
 * with the resource name of the first missing view.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * A view binding class for the layout file {@code msg_dialog_bottom_task_order_richtext.xml}
 * root view: the view that was passed into the {@link #bind(View)} method.
 */
public final class MsgDialogBottomTaskOrderRichtextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumFontTextView tvTitle;

  /**
   * Reached only through bind, which has already rejected any null view, so the three fields are
   * non-null.
   */
  private MsgDialogBottomTaskOrderRichtextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull TextView tvContent,
      @NonNull MediumFontTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogBottomTaskOrderRichtextBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogBottomTaskOrderRichtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true, the non-null parent gets the
    // root through addView, and with false the parent only shapes layout params.
    View root = inflater.inflate(R.layout.msg_dialog_bottom_task_order_richtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogBottomTaskOrderRichtextBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // The close icon is checked first, so if it and any later view are both missing, iv_close is
      // the id reported.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new MsgDialogBottomTaskOrderRichtextBinding((ConstraintLayout) rootView, ivClose,
          tvContent, tvTitle);
    }
    // The id that failed its lookup is still in id here, and its resource name makes the message
    // identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
