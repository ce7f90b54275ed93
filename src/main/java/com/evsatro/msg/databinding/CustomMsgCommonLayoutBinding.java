/*
 * Binds the button, content and title text views of the custom_msg_common_layout layout to fields
 * on its RelativeLayout root. inflate creates the layout and hands the root to bind. bind finds
 * the three views in a fixed order and either returns an instance holding all of them or throws
 * NullPointerException naming the first one missing.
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

import com.evsatro.msg.R;

public final class CustomMsgCommonLayoutBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the three public fields are its descendants, found by ID in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customMsgCommonButton;

  @NonNull
  public final TextView customMsgCommonContent;

  @NonNull
  public final TextView customMsgCommonTitle;

  private CustomMsgCommonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customMsgCommonButton, @NonNull TextView customMsgCommonContent,
      @NonNull TextView customMsgCommonTitle) {
    this.rootView = rootView;
    this.customMsgCommonButton = customMsgCommonButton;
    this.customMsgCommonContent = customMsgCommonContent;
    this.customMsgCommonTitle = customMsgCommonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false lets its layout params apply to the root while
    // the addView call below controls attachment.
    View root = inflater.inflate(R.layout.custom_msg_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, content, title and stop at the first null; a layout missing both content
    // and title reports only content.
    missingId: {
      id = R.id.custom_msg_common_button;
      TextView customMsgCommonButton = ViewBindings.findChildViewById(rootView, id);
      if (customMsgCommonButton == null) {
        break missingId;
      }

      id = R.id.custom_msg_common_content;
      TextView customMsgCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (customMsgCommonContent == null) {
        break missingId;
      }

      id = R.id.custom_msg_common_title;
      TextView customMsgCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (customMsgCommonTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, otherwise
      // ClassCastException is thrown here.
      return new CustomMsgCommonLayoutBinding((RelativeLayout) rootView, customMsgCommonButton,
          customMsgCommonContent, customMsgCommonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
