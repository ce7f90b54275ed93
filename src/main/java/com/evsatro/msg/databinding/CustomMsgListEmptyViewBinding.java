/*
 * Wraps the custom_msg_list_empty_view layout, whose root is a LinearLayout, and exposes nothing
 * but that root, since no child views are looked up.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class CustomMsgListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomMsgListEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_msg_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs no child lookups, so the only checks are for null and, through the cast, for a root of
   * type LinearLayout.
   */
  @NonNull
  public static CustomMsgListEmptyViewBinding bind(@NonNull View rootView) {
    // This runs even though the parameter is marked @NonNull, because the annotation does not stop
    // a caller from passing null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new CustomMsgListEmptyViewBinding((LinearLayout) rootView);
  }
}
