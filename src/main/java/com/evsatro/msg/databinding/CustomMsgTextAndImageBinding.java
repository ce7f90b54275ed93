/*
 * Binds the custom_msg_text_and_image layout: a FrameLayout root with a FrameLayout and two
 * LinearLayouts found beneath it. inflate always ends in bind, and bind builds the instance only
 * after all three child lookups succeed. llCardRoot is not looked up: it is the root cast to
 * FrameLayout, so it and getRoot return one object.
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

public final class CustomMsgTextAndImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flImageClip;

  /**
   * Same object as rootView; bind assigns it from the root by a cast.
   */
  @NonNull
  public final FrameLayout llCardRoot;

  @NonNull
  public final LinearLayout llMessageList;

  @NonNull
  public final LinearLayout lvViewAll;

  private CustomMsgTextAndImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flImageClip, @NonNull FrameLayout llCardRoot,
      @NonNull LinearLayout llMessageList, @NonNull LinearLayout lvViewAll) {
    this.rootView = rootView;
    this.flImageClip = flImageClip;
    this.llCardRoot = llCardRoot;
    this.llMessageList = llMessageList;
    this.lvViewAll = lvViewAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgTextAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; attaching with attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_msg_text_and_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgTextAndImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_image_clip;
      FrameLayout flImageClip = ViewBindings.findChildViewById(rootView, id);
      if (flImageClip == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a FrameLayout throws ClassCastException
      // after fl_image_clip is found but before ll_message_list and lv_view_all are checked.
      FrameLayout llCardRoot = (FrameLayout) rootView;

      id = R.id.ll_message_list;
      LinearLayout llMessageList = ViewBindings.findChildViewById(rootView, id);
      if (llMessageList == null) {
        break missingId;
      }

      // Last check; a layout with every other view present but lacking lv_view_all still fails,
      // because every field is required.
      id = R.id.lv_view_all;
      LinearLayout lvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (lvViewAll == null) {
        break missingId;
      }

      return new CustomMsgTextAndImageBinding((FrameLayout) rootView, flImageClip, llCardRoot,
          llMessageList, lvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
