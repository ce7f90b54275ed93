/*
 * Binds the custom_msg_submit_a_presentation layout: a ConstraintLayout root holding a
 * RecyclerView and a TextView. inflate creates the views and passes the root to bind. bind finds
 * both children before it builds the instance, so either both fields are set or an exception is
 * thrown.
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

public final class CustomMsgSubmitAPresentationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; bind is the only caller and passes the two children it has already found.
   */
  private CustomMsgSubmitAPresentationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.rcContent = rcContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgSubmitAPresentationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgSubmitAPresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects.
    // Attaching happens afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_msg_submit_a_presentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgSubmitAPresentationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rc_content;
      RecyclerView rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      // Checked after rc_content, so if both children are missing, the message names rc_content.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CustomMsgSubmitAPresentationBinding((ConstraintLayout) rootView, rcContent,
          tvContent);
    }
    // The resource name, of the form package:id/entry, tells which required id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
