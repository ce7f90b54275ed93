/*
 * Binds the msg_item_bargain_msg_creation_info layout, a LinearLayout holding a creator text view
 * and a date text view. Both inflate overloads end in bind, which finds the two views by id and
 * constructs the binding only if both exist.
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

public final class MsgItemBargainMsgCreationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCreator;

  @NonNull
  public final TextView tvItemDate;

  private MsgItemBargainMsgCreationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemCreator, @NonNull TextView tvItemDate) {
    this.rootView = rootView;
    this.tvItemCreator = tvItemCreator;
    this.tvItemDate = tvItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemBargainMsgCreationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemBargainMsgCreationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's root and can be passed
    // straight to bind.
    View root = inflater.inflate(R.layout.msg_item_bargain_msg_creation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemBargainMsgCreationInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The creator is checked first, so if both views are absent the message names
      // tv_item_creator.
      id = R.id.tv_item_creator;
      TextView tvItemCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCreator == null) {
        break missingId;
      }

      id = R.id.tv_item_date;
      TextView tvItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MsgItemBargainMsgCreationInfoBinding((LinearLayout) rootView, tvItemCreator,
          tvItemDate);
    }
    // Reached only through a break; the id of the missing view becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
