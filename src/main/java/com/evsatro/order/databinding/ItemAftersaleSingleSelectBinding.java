/*
 * Holds typed references to the three text views of the item_aftersale_single_select layout, whose
 * root is a LinearLayout. An instance comes from one of the two inflate methods or from bind on an
 * already inflated root. Both inflate paths end in bind, which looks up each child by id and
 * throws if one is absent. The fields are final, so a binding always points at the same views.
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

public final class ItemAftersaleSingleSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAftersaleSingleSelectContent;

  @NonNull
  public final TextView itemAftersaleSingleSelectMust;

  @NonNull
  public final TextView itemAftersaleSingleSelectTitle;

  private ItemAftersaleSingleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAftersaleSingleSelectContent,
      @NonNull TextView itemAftersaleSingleSelectMust,
      @NonNull TextView itemAftersaleSingleSelectTitle) {
    this.rootView = rootView;
    this.itemAftersaleSingleSelectContent = itemAftersaleSingleSelectContent;
    this.itemAftersaleSingleSelectMust = itemAftersaleSingleSelectMust;
    this.itemAftersaleSingleSelectTitle = itemAftersaleSingleSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, because LayoutInflater would otherwise return
    // the parent instead of the item view. The parent is used only to build layout params, and
    // attachment, when asked for, is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_aftersale_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleSingleSelectBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the view that was not found. Lookups run in the order content, must, title, so only the
    // first missing one is reported.
    missingId: {
      id = R.id.item_aftersale_single_select_content;
      TextView itemAftersaleSingleSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleSingleSelectContent == null) {
        break missingId;
      }

      id = R.id.item_aftersale_single_select_must;
      TextView itemAftersaleSingleSelectMust = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleSingleSelectMust == null) {
        break missingId;
      }

      id = R.id.item_aftersale_single_select_title;
      TextView itemAftersaleSingleSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAftersaleSingleSelectTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after all three
      // children were found.
      return new ItemAftersaleSingleSelectBinding((LinearLayout) rootView,
          itemAftersaleSingleSelectContent, itemAftersaleSingleSelectMust,
          itemAftersaleSingleSelectTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, when the must view is the first one missing, the message ends in
    // item_aftersale_single_select_must.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
