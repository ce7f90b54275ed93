/*
 * Holds references to the views of the item_comment_star layout: a LinearLayout root with a
 * ScaleRatingBar input and two TextViews. inflate builds the layout and passes the root to bind.
 * bind finds the rating bar, then the must label, then the title by id, and returns the holder or
 * throws NullPointerException naming the first id that was not found.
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

public final class ItemCommentStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ScaleRatingBar, so the view under this id in the layout must be that class or a
   * subclass for the assignment to succeed.
   */
  @NonNull
  public final ScaleRatingBar itemCommentStarInput;

  @NonNull
  public final TextView itemCommentStarInputMust;

  @NonNull
  public final TextView itemCommentStarInputTitle;

  private ItemCommentStarBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleRatingBar itemCommentStarInput, @NonNull TextView itemCommentStarInputMust,
      @NonNull TextView itemCommentStarInputTitle) {
    this.rootView = rootView;
    this.itemCommentStarInput = itemCommentStarInput;
    this.itemCommentStarInputMust = itemCommentStarInputMust;
    this.itemCommentStarInputTitle = itemCommentStarInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentStarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then attached manually when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_comment_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentStarBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id for the error message after a break.
    int id;
    missingId: {
      id = R.id.item_comment_star_input;
      ScaleRatingBar itemCommentStarInput = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentStarInput == null) {
        break missingId;
      }

      id = R.id.item_comment_star_input_must;
      TextView itemCommentStarInputMust = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentStarInputMust == null) {
        break missingId;
      }

      id = R.id.item_comment_star_input_title;
      TextView itemCommentStarInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentStarInputTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ItemCommentStarBinding((LinearLayout) rootView, itemCommentStarInput,
          itemCommentStarInputMust, itemCommentStarInputTitle);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
