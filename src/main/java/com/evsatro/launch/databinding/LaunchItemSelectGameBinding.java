/*
 * View binding, without variables, for one game entry. bind looks up the cover ImageView and the
 * name TextView under a LinearLayout root, and fails at once with the resource name of the first
 * view it cannot find. inflate never lets the inflater attach the view; when asked to attach, it
 * adds the root to the parent itself and then binds it.
 */
package com.evsatro.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.launch.R;

/**
 * Holds the views of launch_item_select_game: a game's cover and name.
 */
public final class LaunchItemSelectGameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemGameCover;

  @NonNull
  public final TextView tvItemGameName;

  private LaunchItemSelectGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemGameCover, @NonNull TextView tvItemGameName) {
    this.rootView = rootView;
    this.ivItemGameCover = ivItemGameCover;
    this.tvItemGameName = tvItemGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchItemSelectGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchItemSelectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; attachToParent true with a null
    // parent fails on that call.
    View root = inflater.inflate(R.layout.launch_item_select_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchItemSelectGameBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each lookup break out while id still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.iv_item_game_cover;
      ImageView ivItemGameCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGameCover == null) {
        break missingId;
      }

      id = R.id.tv_item_game_name;
      TextView tvItemGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGameName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LaunchItemSelectGameBinding((LinearLayout) rootView, ivItemGameCover, tvItemGameName);
    }
    // For example, if tv_item_game_name is absent, id is still R.id.tv_item_game_name, and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
