/*
 * Holds typed references to a cover image, a time text and a title text under the ConstraintLayout
 * root of main_item_hot_activity. inflate creates the view and passes it to bind, and bind can
 * also be called directly on a view inflated elsewhere. Either way an instance is built only when
 * all three children are found.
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

public final class MainItemHotActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemActivityCover;

  @NonNull
  public final TextView tvItemActivityTime;

  @NonNull
  public final TextView tvItemActivityTitle;

  private MainItemHotActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemActivityCover, @NonNull TextView tvItemActivityTime,
      @NonNull TextView tvItemActivityTitle) {
    this.rootView = rootView;
    this.ivItemActivityCover = ivItemActivityCover;
    this.tvItemActivityTime = tvItemActivityTime;
    this.tvItemActivityTitle = tvItemActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemHotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemHotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the item root rather than the parent; attaching, when
    // asked for, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_hot_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemHotActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run cover, time, title; for example, with the time text missing, the title is never
    // searched and the message names tv_item_activity_time.
    missingId: {
      id = R.id.iv_item_activity_cover;
      ImageView ivItemActivityCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemActivityCover == null) {
        break missingId;
      }

      id = R.id.tv_item_activity_time;
      TextView tvItemActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemActivityTime == null) {
        break missingId;
      }

      id = R.id.tv_item_activity_title;
      TextView tvItemActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemActivityTitle == null) {
        break missingId;
      }

      return new MainItemHotActivityBinding((ConstraintLayout) rootView, ivItemActivityCover,
          tvItemActivityTime, tvItemActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
