/*
 * Binds the custom_msg_user_info_disclosure layout: a LinearLayout root holding four text views,
 * of which the action view is a MediumFontTextView. inflate produces the root and hands it to
 * bind. bind looks up the action, description, title and valid-time views in that order and
 * constructs the instance only when all four exist; otherwise it throws with the name of the first
 * missing id.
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
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgUserInfoDisclosureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumFontTextView tvUserInfoDisclosureAction;

  @NonNull
  public final TextView tvUserInfoDisclosureDesc;

  @NonNull
  public final TextView tvUserInfoDisclosureTitle;

  @NonNull
  public final TextView tvUserInfoDisclosureValidTime;

  /**
   * Private; only bind calls it, after all four lookups have succeeded.
   */
  private CustomMsgUserInfoDisclosureBinding(@NonNull LinearLayout rootView,
      @NonNull MediumFontTextView tvUserInfoDisclosureAction,
      @NonNull TextView tvUserInfoDisclosureDesc, @NonNull TextView tvUserInfoDisclosureTitle,
      @NonNull TextView tvUserInfoDisclosureValidTime) {
    this.rootView = rootView;
    this.tvUserInfoDisclosureAction = tvUserInfoDisclosureAction;
    this.tvUserInfoDisclosureDesc = tvUserInfoDisclosureDesc;
    this.tvUserInfoDisclosureTitle = tvUserInfoDisclosureTitle;
    this.tvUserInfoDisclosureValidTime = tvUserInfoDisclosureValidTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgUserInfoDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgUserInfoDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root reaches bind; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_msg_user_info_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgUserInfoDisclosureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_user_info_disclosure_action;
      MediumFontTextView tvUserInfoDisclosureAction = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoDisclosureAction == null) {
        break missingId;
      }

      id = R.id.tv_user_info_disclosure_desc;
      TextView tvUserInfoDisclosureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoDisclosureDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_info_disclosure_title;
      TextView tvUserInfoDisclosureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoDisclosureTitle == null) {
        break missingId;
      }

      // Final lookup; if only this view is missing, bind still fails, because every field is
      // required.
      id = R.id.tv_user_info_disclosure_valid_time;
      TextView tvUserInfoDisclosureValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoDisclosureValidTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomMsgUserInfoDisclosureBinding((LinearLayout) rootView,
          tvUserInfoDisclosureAction, tvUserInfoDisclosureDesc, tvUserInfoDisclosureTitle,
          tvUserInfoDisclosureValidTime);
    }
    // Resolves the failing id to its package:id/entry name, e.g. ending in
    // tv_user_info_disclosure_title when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
