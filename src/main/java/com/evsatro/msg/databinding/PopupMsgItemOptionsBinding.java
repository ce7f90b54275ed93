/*
 * Binds the popup_msg_item_options layout: a LinearLayout root holding two option TextViews and a
 * spacer view. The inflate overloads build the tree and hand it to bind. Bind collects the three
 * children into final fields, so it either returns a complete binding or throws.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class PopupMsgItemOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOptionHide;

  @NonNull
  public final TextView tvOptionPin;

  @NonNull
  public final View viewSpace;

  private PopupMsgItemOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOptionHide, @NonNull TextView tvOptionPin, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.tvOptionHide = tvOptionHide;
    this.tvOptionPin = tvOptionPin;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMsgItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMsgItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the inflated view as the layout's own
    // root rather than the parent, which bind needs. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.popup_msg_item_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMsgItemOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.tv_option_hide;
      TextView tvOptionHide = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHide == null) {
        break missingId;
      }

      id = R.id.tv_option_pin;
      TextView tvOptionPin = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionPin == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new PopupMsgItemOptionsBinding((LinearLayout) rootView, tvOptionHide, tvOptionPin,
          viewSpace);
    }
    // id still holds the ID of the first lookup that failed. For example, if tv_option_hide was
    // found but tv_option_pin was not, the message names tv_option_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
