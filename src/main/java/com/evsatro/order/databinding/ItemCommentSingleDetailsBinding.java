/*
 * Holds references to the views of the item_comment_single_details layout: a LinearLayout root
 * with two TextViews. inflate creates the layout and hands its root to bind. bind finds the two
 * children by id and returns the holder, or throws NullPointerException naming the first id it
 * could not resolve.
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

public final class ItemCommentSingleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCommentSingleDetails;

  @NonNull
  public final TextView itemCommentSingleDetailsTitle;

  private ItemCommentSingleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCommentSingleDetails, @NonNull TextView itemCommentSingleDetailsTitle) {
    this.rootView = rootView;
    this.itemCommentSingleDetails = itemCommentSingleDetails;
    this.itemCommentSingleDetailsTitle = itemCommentSingleDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSingleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSingleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added to parent if requested, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.item_comment_single_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSingleDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup for the error message after the labelled block.
    int id;
    missingId: {
      // The details view is looked up first; if it is not found, the title is never searched for.
      id = R.id.item_comment_single_details;
      TextView itemCommentSingleDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentSingleDetails == null) {
        break missingId;
      }

      id = R.id.item_comment_single_details_title;
      TextView itemCommentSingleDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentSingleDetailsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCommentSingleDetailsBinding((LinearLayout) rootView, itemCommentSingleDetails,
          itemCommentSingleDetailsTitle);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
