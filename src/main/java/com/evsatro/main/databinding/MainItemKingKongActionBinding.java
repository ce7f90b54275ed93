/*
 * Holds typed references to an action icon and an action name under the ConstraintLayout root of
 * main_item_king_kong_action. inflate produces the view and passes it to bind, which finds both
 * children by ID and throws if either is absent.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

public final class MainItemKingKongActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemActionIcon;

  @NonNull
  public final TextView tvItemActionName;

  private MainItemKingKongActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemActionIcon, @NonNull TextView tvItemActionName) {
    this.rootView = rootView;
    this.ivItemActionIcon = ivItemActionIcon;
    this.tvItemActionName = tvItemActionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemKingKongActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemKingKongActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the item root for bind; when attachToParent is true the
    // root is added next, and the parent must not be null.
    View root = inflater.inflate(R.layout.main_item_king_kong_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemKingKongActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The icon is checked first, so when both are missing the message names iv_item_action_icon.
    missingId: {
      id = R.id.iv_item_action_icon;
      ImageView ivItemActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemActionIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_action_name;
      TextView tvItemActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemActionName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MainItemKingKongActionBinding((ConstraintLayout) rootView, ivItemActionIcon,
          tvItemActionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
