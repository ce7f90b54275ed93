/*
 * Binds the two views of the msg_dialog_user_info_disclosure_explained layout, a
 * MediumFontTextView and a DialogTitleView under a LinearLayout root. Inflation always goes
 * through bind, which looks up tv_apply first and view_dialog_title second. It either returns a
 * binding holding both or throws naming the first id it could not find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.res.view.DialogTitleView;

public final class MsgDialogUserInfoDisclosureExplainedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumFontTextView tvApply;

  @NonNull
  public final DialogTitleView viewDialogTitle;

  private MsgDialogUserInfoDisclosureExplainedBinding(@NonNull LinearLayout rootView,
      @NonNull MediumFontTextView tvApply, @NonNull DialogTitleView viewDialogTitle) {
    this.rootView = rootView;
    this.tvApply = tvApply;
    this.viewDialogTitle = viewDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogUserInfoDisclosureExplainedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogUserInfoDisclosureExplainedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not the parent. The
    // parent is still used for layout params, and the add happens below only when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_dialog_user_info_disclosure_explained, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogUserInfoDisclosureExplainedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_apply;
      MediumFontTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.view_dialog_title;
      DialogTitleView viewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given this layout's root or another view
      // of that type, or a ClassCastException is thrown.
      return new MsgDialogUserInfoDisclosureExplainedBinding((LinearLayout) rootView, tvApply,
          viewDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
