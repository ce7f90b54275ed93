/*
 * Inflates the custom_msg_ai_violation layout and binds its one descendant text view, with the
 * root RelativeLayout returned by getRoot. Both inflate overloads end in bind, which returns the
 * holder or throws if the view is absent.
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

public final class CustomMsgAiViolationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvViolationAlert;

  private CustomMsgAiViolationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvViolationAlert) {
    this.rootView = rootView;
    this.tvViolationAlert = tvViolationAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgAiViolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgAiViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root is returned and parent only supplies layout params;
    // attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_msg_ai_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgAiViolationBinding bind(@NonNull View rootView) {
    // With only one view to find, the check throws right away and needs no labeled block to record
    // which lookup failed.
    int id = R.id.tv_violation_alert;
    TextView tvViolationAlert = ViewBindings.findChildViewById(rootView, id);
    if (tvViolationAlert == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root of the given tree is not a RelativeLayout.
    return new CustomMsgAiViolationBinding((RelativeLayout) rootView, tvViolationAlert);
  }
}
