/*
 * Holds typed references to a cover image and a name text under the ConstraintLayout root of the
 * main_item_exclusive_goods_item layout. inflate produces the view and passes it to bind, which
 * checks both children by ID and throws on the first one it cannot find.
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

public final class MainItemExclusiveGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemGameCover;

  @NonNull
  public final TextView tvItemGameName;

  private MainItemExclusiveGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemGameCover, @NonNull TextView tvItemGameName) {
    this.rootView = rootView;
    this.ivItemGameCover = ivItemGameCover;
    this.tvItemGameName = tvItemGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemExclusiveGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes are not applied and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemExclusiveGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_exclusive_goods_item, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater so that bind receives the item root; a
      // null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemExclusiveGoodsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The cover is looked up before the name, so if both are missing the message names
    // iv_item_game_cover.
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

      return new MainItemExclusiveGoodsItemBinding((ConstraintLayout) rootView, ivItemGameCover,
          tvItemGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
