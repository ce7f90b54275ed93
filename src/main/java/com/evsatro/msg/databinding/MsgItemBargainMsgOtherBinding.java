/*
 * Binds the msg_item_bargain_msg_other layout, whose root is itself a TextView, so no child lookup
 * is needed. bind checks the root for null and casts it, and the same view backs both getRoot and
 * tvItemSystemContent.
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

public final class MsgItemBargainMsgOtherBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemSystemContent;

  private MsgItemBargainMsgOtherBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemSystemContent) {
    this.rootView = rootView;
    this.tvItemSystemContent = tvItemSystemContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemBargainMsgOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemBargainMsgOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_bargain_msg_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemBargainMsgOtherBinding bind(@NonNull View rootView) {
    // An explicit check replaces the lookup chain used by the other bindings, giving a
    // NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tvItemSystemContent = (TextView) rootView;

    return new MsgItemBargainMsgOtherBinding((TextView) rootView, tvItemSystemContent);
  }
}
