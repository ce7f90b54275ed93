/*
 * Gives typed access to the custom_msg_reminder_card layout, a RelativeLayout root with three text
 * views and an inner RelativeLayout. inflate builds the tree from the layout resource and passes
 * the root to bind, which finds the children by id and stores them, with the root, in final fields
 * through the private constructor. Unlike the other fields, rlCustomMsgReminderCardRoot is not
 * looked up: bind stores the root itself there, so it and getRoot return the same object. A
 * missing child id makes bind throw.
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
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgReminderCardBinding implements ViewBinding {
  /**
   * Shared with rlCustomMsgReminderCardRoot, which bind fills with this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customMsgReminderCardTv;

  @NonNull
  public final RelativeLayout rlCustomMsgReminderCardBg;

  @NonNull
  public final RelativeLayout rlCustomMsgReminderCardRoot;

  @NonNull
  public final MediumFontTextView tvCustomMsgReminderCardTitle;

  @NonNull
  public final TextView tvCustomMsgReminderCardWeak;

  /**
   * Called only from bind, and rootView and rlCustomMsgReminderCardRoot always receive the same
   * object.
   */
  private CustomMsgReminderCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customMsgReminderCardTv,
      @NonNull RelativeLayout rlCustomMsgReminderCardBg,
      @NonNull RelativeLayout rlCustomMsgReminderCardRoot,
      @NonNull MediumFontTextView tvCustomMsgReminderCardTitle,
      @NonNull TextView tvCustomMsgReminderCardWeak) {
    this.rootView = rootView;
    this.customMsgReminderCardTv = customMsgReminderCardTv;
    this.rlCustomMsgReminderCardBg = rlCustomMsgReminderCardBg;
    this.rlCustomMsgReminderCardRoot = rlCustomMsgReminderCardRoot;
    this.tvCustomMsgReminderCardTitle = tvCustomMsgReminderCardTitle;
    this.tvCustomMsgReminderCardWeak = tvCustomMsgReminderCardWeak;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgReminderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgReminderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root instead of the parent, which still
    // provides layout params.
    View root = inflater.inflate(R.layout.custom_msg_reminder_card, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgReminderCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The first missing id in check order is the one reported.
    missingId: {
      id = R.id.custom_msg_reminder_card_tv;
      TextView customMsgReminderCardTv = ViewBindings.findChildViewById(rootView, id);
      if (customMsgReminderCardTv == null) {
        break missingId;
      }

      id = R.id.rl_custom_msg_reminder_card_bg;
      RelativeLayout rlCustomMsgReminderCardBg = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomMsgReminderCardBg == null) {
        break missingId;
      }

      // The root itself fills this field, so it never causes a break and is never reported
      // missing. The cast runs after the first two lookups: a non-RelativeLayout root with the
      // title view missing throws ClassCastException, but a missing custom_msg_reminder_card_tv
      // still yields NullPointerException first.
      RelativeLayout rlCustomMsgReminderCardRoot = (RelativeLayout) rootView;

      id = R.id.tv_custom_msg_reminder_card_title;
      MediumFontTextView tvCustomMsgReminderCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMsgReminderCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_custom_msg_reminder_card_weak;
      TextView tvCustomMsgReminderCardWeak = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMsgReminderCardWeak == null) {
        break missingId;
      }

      // This cast repeats the one above and has already succeeded by this point.
      return new CustomMsgReminderCardBinding((RelativeLayout) rootView, customMsgReminderCardTv,
          rlCustomMsgReminderCardBg, rlCustomMsgReminderCardRoot, tvCustomMsgReminderCardTitle,
          tvCustomMsgReminderCardWeak);
    }
    // The name has the form "package:id/name", for example
    // "com.evsatro.msg:id/tv_custom_msg_reminder_card_weak".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
