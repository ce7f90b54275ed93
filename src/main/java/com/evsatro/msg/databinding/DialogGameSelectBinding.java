/*
 * Gives typed access to the game-selection dialog layout: a LinearLayout root, a close ImageView
 * and a RecyclerView. Both inflate overloads end in bind, which looks up the two children in
 * order. bind returns a binding only when both are present and otherwise throws with the name of
 * the missing id.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class DialogGameSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameSelectClose;

  @NonNull
  public final RecyclerView rvGameList;

  private DialogGameSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGameSelectClose, @NonNull RecyclerView rvGameList) {
    this.rootView = rootView;
    this.ivGameSelectClose = ivGameSelectClose;
    this.rvGameList = rvGameList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind sees the layout's own root. The parent is used only for
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_game_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_game_select_close;
      ImageView ivGameSelectClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSelectClose == null) {
        break missingId;
      }

      id = R.id.rv_game_list;
      RecyclerView rvGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameList == null) {
        break missingId;
      }

      return new DialogGameSelectBinding((LinearLayout) rootView, ivGameSelectClose, rvGameList);
    }
    // id still holds whichever of the two lookups failed first, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
