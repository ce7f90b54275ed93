/*
 * Holds typed references to the task-order checkbox option item, whose root FrameLayout doubles as
 * the option background. The inflate overloads create a detached root, optionally attach it to a
 * parent, and pass it to bind. bind takes the background from the root itself and looks up the
 * other two views by ID. It throws a NullPointerException naming the first ID not found.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class MsgItemTaskOrderCheckboxOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llOptionBg;

  @NonNull
  public final LinearLayout llOptionMore;

  @NonNull
  public final TextView tvOptionName;

  private MsgItemTaskOrderCheckboxOptionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llOptionBg, @NonNull LinearLayout llOptionMore,
      @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.llOptionBg = llOptionBg;
    this.llOptionMore = llOptionMore;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderCheckboxOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemTaskOrderCheckboxOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attachToRoot returns the FrameLayout root itself, which bind needs for the
    // background field.
    View root = inflater.inflate(R.layout.msg_item_task_order_checkbox_option, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemTaskOrderCheckboxOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the option background.
      FrameLayout llOptionBg = (FrameLayout) rootView;

      // findChildViewById searches only the root's children, so the background cannot be found by
      // ID and is taken from rootView above. If rootView is not a FrameLayout, that earlier cast
      // throws ClassCastException.
      id = R.id.ll_option_more;
      LinearLayout llOptionMore = ViewBindings.findChildViewById(rootView, id);
      if (llOptionMore == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot and llOptionBg refer to the same FrameLayout object.
      return new MsgItemTaskOrderCheckboxOptionBinding((FrameLayout) rootView, llOptionBg,
          llOptionMore, tvOptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
