/*
 * Holds typed references to a game tile from the main_item_hot_game layout: a single cover image,
 * a name text and a nested ConstraintLayout with four numbered cover images, all under a
 * ConstraintLayout root. inflate creates the view and passes it to bind, which resolves all seven
 * children by ID in field order. bind builds an instance only when every child is found. Which
 * covers are shown or filled is left to the caller; the object only keeps the references.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;
import com.evsatro.res.textView.SansSerifMediumTextView;

public final class MainItemHotGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView, found by its own ID.
   */
  @NonNull
  public final ConstraintLayout clItemAllGameCover;

  /**
   * The four numbered covers are separate fields rather than an array, so code that fills them
   * must address each one by name.
   */
  @NonNull
  public final ImageView ivItemAllGameCover1;

  @NonNull
  public final ImageView ivItemAllGameCover2;

  @NonNull
  public final ImageView ivItemAllGameCover3;

  @NonNull
  public final ImageView ivItemAllGameCover4;

  @NonNull
  public final ImageView ivItemGameCover;

  @NonNull
  public final SansSerifMediumTextView tvItemGameName;

  private MainItemHotGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemAllGameCover, @NonNull ImageView ivItemAllGameCover1,
      @NonNull ImageView ivItemAllGameCover2, @NonNull ImageView ivItemAllGameCover3,
      @NonNull ImageView ivItemAllGameCover4, @NonNull ImageView ivItemGameCover,
      @NonNull SansSerifMediumTextView tvItemGameName) {
    this.rootView = rootView;
    this.clItemAllGameCover = clItemAllGameCover;
    this.ivItemAllGameCover1 = ivItemAllGameCover1;
    this.ivItemAllGameCover2 = ivItemAllGameCover2;
    this.ivItemAllGameCover3 = ivItemAllGameCover3;
    this.ivItemAllGameCover4 = ivItemAllGameCover4;
    this.ivItemGameCover = ivItemGameCover;
    this.tvItemGameName = tvItemGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemHotGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemHotGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the item root; attaching, if
    // requested, happens next and throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.main_item_hot_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemHotGameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of checks decides which ID is reported: if cover1 and cover2 are found but cover3
    // is not, id holds iv_item_all_game_cover3 when the block is left, and cover4, the single
    // cover and the name are never searched.
    missingId: {
      id = R.id.cl_item_all_game_cover;
      ConstraintLayout clItemAllGameCover = ViewBindings.findChildViewById(rootView, id);
      if (clItemAllGameCover == null) {
        break missingId;
      }

      id = R.id.iv_item_all_game_cover1;
      ImageView ivItemAllGameCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAllGameCover1 == null) {
        break missingId;
      }

      id = R.id.iv_item_all_game_cover2;
      ImageView ivItemAllGameCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAllGameCover2 == null) {
        break missingId;
      }

      id = R.id.iv_item_all_game_cover3;
      ImageView ivItemAllGameCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAllGameCover3 == null) {
        break missingId;
      }

      id = R.id.iv_item_all_game_cover4;
      ImageView ivItemAllGameCover4 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAllGameCover4 == null) {
        break missingId;
      }

      id = R.id.iv_item_game_cover;
      ImageView ivItemGameCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGameCover == null) {
        break missingId;
      }

      id = R.id.tv_item_game_name;
      // The layout must use SansSerifMediumTextView for this ID, or the assignment throws
      // ClassCastException.
      SansSerifMediumTextView tvItemGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGameName == null) {
        break missingId;
      }

      return new MainItemHotGameBinding((ConstraintLayout) rootView, clItemAllGameCover,
          ivItemAllGameCover1, ivItemAllGameCover2, ivItemAllGameCover3, ivItemAllGameCover4,
          ivItemGameCover, tvItemGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
