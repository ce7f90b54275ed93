/*
 * Holds direct references to the views of the item_comment_multi_input layout: a LinearLayout root
 * with an AppCompatEditText and two TextViews. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each child by id in a fixed order and builds the holder, or
 * throws NullPointerException naming the first id it cannot find.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

/**
 * Instances are created only by bind, so every public field is non-null once a binding exists.
 */
public final class ItemCommentMultiInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText itemCommentMultiInputEt;

  @NonNull
  public final TextView itemCommentMultiInputMust;

  @NonNull
  public final TextView itemCommentMultiInputTitle;

  private ItemCommentMultiInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText itemCommentMultiInputEt,
      @NonNull TextView itemCommentMultiInputMust, @NonNull TextView itemCommentMultiInputTitle) {
    this.rootView = rootView;
    this.itemCommentMultiInputEt = itemCommentMultiInputEt;
    this.itemCommentMultiInputMust = itemCommentMultiInputMust;
    this.itemCommentMultiInputTitle = itemCommentMultiInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentMultiInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentMultiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_multi_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentMultiInputBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below,
    // skipping the remaining lookups.
    missingId: {
      id = R.id.item_comment_multi_input_et;
      AppCompatEditText itemCommentMultiInputEt = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentMultiInputEt == null) {
        break missingId;
      }

      id = R.id.item_comment_multi_input_must;
      TextView itemCommentMultiInputMust = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentMultiInputMust == null) {
        break missingId;
      }

      id = R.id.item_comment_multi_input_title;
      TextView itemCommentMultiInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentMultiInputTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root fails here with
      // ClassCastException.
      return new ItemCommentMultiInputBinding((LinearLayout) rootView, itemCommentMultiInputEt,
          itemCommentMultiInputMust, itemCommentMultiInputTitle);
    }
    // Resolves the numeric id to its resource name so the exception message names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
