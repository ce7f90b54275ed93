/*
 * Binds the msg_item_bargain_msg_action layout, whose LinearLayout root holds a single
 * system-content text view. Inflation goes through bind, which checks for that one child by id and
 * otherwise throws a NullPointerException naming it.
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

public final class MsgItemBargainMsgActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSystemContent;

  private MsgItemBargainMsgActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSystemContent) {
    this.rootView = rootView;
    this.tvItemSystemContent = tvItemSystemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemBargainMsgActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemBargainMsgActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the inflated root and not the parent is passed to
    // bind.
    View root = inflater.inflate(R.layout.msg_item_bargain_msg_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemBargainMsgActionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the labeled block can name it if the lookup
    // fails.
    int id;
    missingId: {
      id = R.id.tv_item_system_content;
      TextView tvItemSystemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSystemContent == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new MsgItemBargainMsgActionBinding((LinearLayout) rootView, tvItemSystemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
