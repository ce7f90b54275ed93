/*
 * Binds a picture cell whose FrameLayout root holds an ImageView, a MediumFontTextView and a plain
 * View. inflate produces the detached root, adds it to parent when asked, and bind fills the three
 * child references by id. bind throws with the resource name of the first child that is missing.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgViewItemSelfDyedPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemPicture;

  @NonNull
  public final MediumFontTextView tvItemMoreNum;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying this id.
   */
  @NonNull
  public final View viewItemMask;

  private MsgViewItemSelfDyedPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemPicture, @NonNull MediumFontTextView tvItemMoreNum,
      @NonNull View viewItemMask) {
    this.rootView = rootView;
    this.ivItemPicture = ivItemPicture;
    this.tvItemMoreNum = tvItemMoreNum;
    this.viewItemMask = viewItemMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemSelfDyedPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewItemSelfDyedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_view_item_self_dyed_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemSelfDyedPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run ivItemPicture, tvItemMoreNum, then viewItemMask; the first null ends the block,
    // so with both tvItemMoreNum and viewItemMask absent only tv_item_more_num is reported.
    missingId: {
      id = R.id.iv_item_picture;
      ImageView ivItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPicture == null) {
        break missingId;
      }

      id = R.id.tv_item_more_num;
      MediumFontTextView tvItemMoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMoreNum == null) {
        break missingId;
      }

      id = R.id.view_item_mask;
      View viewItemMask = ViewBindings.findChildViewById(rootView, id);
      if (viewItemMask == null) {
        break missingId;
      }

      return new MsgViewItemSelfDyedPictureBinding((FrameLayout) rootView, ivItemPicture,
          tvItemMoreNum, viewItemMask);
    }
    // Control reaches here only through a break, so id always holds an id assigned inside the
    // block; getResourceName makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
