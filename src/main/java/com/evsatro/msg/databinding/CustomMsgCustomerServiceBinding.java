/*
 * Binds the custom_msg_customer_service layout, a RelativeLayout root holding two TextViews and a
 * ShapeableImageView, and exposes each child as a final field. Both inflate overloads finish in
 * bind. bind checks the three ids in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;

public final class CustomMsgCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customMsgCsButton;

  @NonNull
  public final ShapeableImageView customMsgCsImg;

  @NonNull
  public final TextView customMsgCsName;

  /**
   * Private; only bind calls it, after confirming that all three views exist.
   */
  private CustomMsgCustomerServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customMsgCsButton, @NonNull ShapeableImageView customMsgCsImg,
      @NonNull TextView customMsgCsName) {
    this.rootView = rootView;
    this.customMsgCsButton = customMsgCsButton;
    this.customMsgCsImg = customMsgCsImg;
    this.customMsgCsName = customMsgCsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's own root. Attachment, when
    // requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_msg_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgCustomerServiceBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it identifies the view that was missing.
    int id;
    // Any null lookup jumps past the constructor call to the throw below.
    missingId: {
      id = R.id.custom_msg_cs_button;
      TextView customMsgCsButton = ViewBindings.findChildViewById(rootView, id);
      if (customMsgCsButton == null) {
        break missingId;
      }

      id = R.id.custom_msg_cs_img;
      ShapeableImageView customMsgCsImg = ViewBindings.findChildViewById(rootView, id);
      if (customMsgCsImg == null) {
        break missingId;
      }

      id = R.id.custom_msg_cs_name;
      TextView customMsgCsName = ViewBindings.findChildViewById(rootView, id);
      if (customMsgCsName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other type raises
      // ClassCastException.
      return new CustomMsgCustomerServiceBinding((RelativeLayout) rootView, customMsgCsButton,
          customMsgCsImg, customMsgCsName);
    }
    // Converts the id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
