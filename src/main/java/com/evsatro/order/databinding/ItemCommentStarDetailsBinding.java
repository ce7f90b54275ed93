/*
 * Holds references to the views of the item_comment_star_details layout: a LinearLayout root with
 * a ScaleRatingBar and a title TextView. inflate inflates the layout and passes the root to bind.
 * bind resolves both children by id and returns the holder, or throws NullPointerException with
 * the resource name of the first id that was not found.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.res.ratingbar.ScaleRatingBar;

public final class ItemCommentStarDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleRatingBar itemCommentStarDetails;

  @NonNull
  public final TextView itemCommentStarDetailsTitle;

  private ItemCommentStarDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleRatingBar itemCommentStarDetails, @NonNull TextView itemCommentStarDetailsTitle) {
    this.rootView = rootView;
    this.itemCommentStarDetails = itemCommentStarDetails;
    this.itemCommentStarDetailsTitle = itemCommentStarDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentStarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentStarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually after inflation when requested, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_comment_star_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentStarDetailsBinding bind(@NonNull View rootView) {
    // Last looked-up id, reused by the error path after the labelled block.
    int id;
    missingId: {
      // The rating bar is checked first; if it is not found, the title lookup is skipped.
      id = R.id.item_comment_star_details;
      ScaleRatingBar itemCommentStarDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentStarDetails == null) {
        break missingId;
      }

      id = R.id.item_comment_star_details_title;
      TextView itemCommentStarDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentStarDetailsTitle == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new ItemCommentStarDetailsBinding((LinearLayout) rootView, itemCommentStarDetails,
          itemCommentStarDetailsTitle);
    }
    // Names the failing view by its resource name in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
