/*
 * Binds a layout with a ConstraintLayout root, a title TextView and a RecyclerView; only the
 * references are kept, and the caller must configure the list. inflate creates the root detached
 * and attaches it only on request. bind then looks up rv_item_pictures and
 * tv_item_display_picture_title, in that order, and throws on the first one missing.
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

public final class MsgViewItemTaskOrderDisplayPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemPictures;

  @NonNull
  public final TextView tvItemDisplayPictureTitle;

  private MsgViewItemTaskOrderDisplayPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemPictures, @NonNull TextView tvItemDisplayPictureTitle) {
    this.rootView = rootView;
    this.rvItemPictures = rvItemPictures;
    this.tvItemDisplayPictureTitle = tvItemDisplayPictureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemTaskOrderDisplayPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewItemTaskOrderDisplayPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root rather than parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.msg_view_item_task_order_display_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemTaskOrderDisplayPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so the throw below can name whichever view was missing; for
    // example a missing rv_item_pictures is reported even when the title view is also absent,
    // because the block stops at the first failure.
    missingId: {
      id = R.id.rv_item_pictures;
      RecyclerView rvItemPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPictures == null) {
        break missingId;
      }

      id = R.id.tv_item_display_picture_title;
      TextView tvItemDisplayPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDisplayPictureTitle == null) {
        break missingId;
      }

      return new MsgViewItemTaskOrderDisplayPictureBinding((ConstraintLayout) rootView,
          rvItemPictures, tvItemDisplayPictureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
