/*
 * Wraps the custom_msg_serve_evaluate_layout layout, whose RelativeLayout root is the only view it
 * exposes. It holds no child references, so bind does no lookups, and both inflate variants end in
 * bind.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class CustomMsgServeEvaluateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomMsgServeEvaluateLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgServeEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgServeEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; the addView that follows
    // attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_msg_serve_evaluate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgServeEvaluateLayoutBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView; without the check, casting null would
    // succeed and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomMsgServeEvaluateLayoutBinding((RelativeLayout) rootView);
  }
}
