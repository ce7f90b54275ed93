/*
 * Binds a layout whose root view is itself the message TextView, so no child lookup is needed and
 * the binding holds one view under two names.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class CustomMsgInformationNotificationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvInfoMsg;

  private CustomMsgInformationNotificationBinding(@NonNull TextView rootView,
      @NonNull TextView tvInfoMsg) {
    this.rootView = rootView;
    this.tvInfoMsg = tvInfoMsg;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgInformationNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgInformationNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_msg_information_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgInformationNotificationBinding bind(@NonNull View rootView) {
    // An explicit check stands in for the id lookup that other bindings use. Because of it, a null
    // root is reported by name here instead of failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so tvInfoMsg and getRoot() return the same object. A root that is
    // not a TextView throws ClassCastException.
    TextView tvInfoMsg = (TextView) rootView;

    return new CustomMsgInformationNotificationBinding((TextView) rootView, tvInfoMsg);
  }
}
