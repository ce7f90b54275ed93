/*
 * Wraps a layout made of one AppCompatTextView, exposed both as the root and as tvItemContent;
 * creation runs inflate, an optional addView into parent, then bind.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class MsgItemViolationTypeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvItemContent;

  private MsgItemViolationTypeBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvItemContent) {
    this.rootView = rootView;
    this.tvItemContent = tvItemContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemViolationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemViolationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_violation_type, parent, false);
    // Adding by hand after inflating detached keeps the returned root the layout's own view; with
    // attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemViolationTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: the root is cast directly, so bind throws ClassCastException if given any
    // view that is not an AppCompatTextView.
    AppCompatTextView tvItemContent = (AppCompatTextView) rootView;

    return new MsgItemViolationTypeBinding((AppCompatTextView) rootView, tvItemContent);
  }
}
