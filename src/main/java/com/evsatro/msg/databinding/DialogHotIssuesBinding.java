/*
 * Binds the dialog_hot_issues layout, which needs a close ImageView and a RecyclerView under a
 * LinearLayout root. inflate builds the tree and hands its root to bind. bind looks up both
 * children and throws, naming the first one that is absent.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class DialogHotIssuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  /**
   * Only the view reference is held; no adapter or layout manager is set here, so the caller must
   * supply both before the list shows any rows.
   */
  @NonNull
  public final RecyclerView rcHotspot;

  private DialogHotIssuesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogClose, @NonNull RecyclerView rcHotspot) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.rcHotspot = rcHotspot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hot_issues, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotIssuesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.rc_hotspot;
      RecyclerView rcHotspot = ViewBindings.findChildViewById(rootView, id);
      if (rcHotspot == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new DialogHotIssuesBinding((LinearLayout) rootView, dialogClose, rcHotspot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
