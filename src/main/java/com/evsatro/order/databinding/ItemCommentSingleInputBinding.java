/*
 * Holds references to the views of the item_comment_single_input layout: a LinearLayout root
 * containing an ImageView, an AppCompatEditText and two TextViews. inflate inflates the layout and
 * passes its root to bind. bind resolves the four children by id in order (clear, edit text, must,
 * title) and constructs the holder only when all are present. Otherwise it throws
 * NullPointerException carrying the resource name of the first id that was not found.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

/**
 * Every field is final and non-null; a binding is only ever built by bind after all four lookups
 * succeed.
 */
public final class ItemCommentSingleInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCommentSingleInputClear;

  @NonNull
  public final AppCompatEditText itemCommentSingleInputEt;

  @NonNull
  public final TextView itemCommentSingleInputMust;

  @NonNull
  public final TextView itemCommentSingleInputTitle;

  private ItemCommentSingleInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCommentSingleInputClear,
      @NonNull AppCompatEditText itemCommentSingleInputEt,
      @NonNull TextView itemCommentSingleInputMust, @NonNull TextView itemCommentSingleInputTitle) {
    this.rootView = rootView;
    this.itemCommentSingleInputClear = itemCommentSingleInputClear;
    this.itemCommentSingleInputEt = itemCommentSingleInputEt;
    this.itemCommentSingleInputMust = itemCommentSingleInputMust;
    this.itemCommentSingleInputTitle = itemCommentSingleInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added by hand below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_comment_single_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSingleInputBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the error path reports the id that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first missing view ends the search.
      id = R.id.item_comment_single_input_clear;
      ImageView itemCommentSingleInputClear = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentSingleInputClear == null) {
        break missingId;
      }

      id = R.id.item_comment_single_input_et;
      AppCompatEditText itemCommentSingleInputEt = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentSingleInputEt == null) {
        break missingId;
      }

      id = R.id.item_comment_single_input_must;
      TextView itemCommentSingleInputMust = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentSingleInputMust == null) {
        break missingId;
      }

      id = R.id.item_comment_single_input_title;
      TextView itemCommentSingleInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentSingleInputTitle == null) {
        break missingId;
      }

      // The unchecked cast expects a LinearLayout root; another root type throws
      // ClassCastException.
      return new ItemCommentSingleInputBinding((LinearLayout) rootView, itemCommentSingleInputClear,
          itemCommentSingleInputEt, itemCommentSingleInputMust, itemCommentSingleInputTitle);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
