/*
 * Wraps the item_aftersale_time_select layout: a LinearLayout root with content, must and title
 * text views. The inflate overloads create the views and route the root through bind. bind is the
 * single place that resolves the children by id, so a layout missing any of them fails at binding
 * time rather than on first use. Callers then read the public final fields directly.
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

public final class ItemAftersaleTimeSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance that was inflated or passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTimeSelectContent;

  @NonNull
  public final TextView itemTimeSelectMust;

  @NonNull
  public final TextView itemTimeSelectTitle;

  private ItemAftersaleTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTimeSelectContent, @NonNull TextView itemTimeSelectMust,
      @NonNull TextView itemTimeSelectTitle) {
    this.rootView = rootView;
    this.itemTimeSelectContent = itemTimeSelectContent;
    this.itemTimeSelectMust = itemTimeSelectMust;
    this.itemTimeSelectTitle = itemTimeSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated LinearLayout rather than the parent.
    // addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_aftersale_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleTimeSelectBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it names exactly the
    // child that failed. The lookup order is content, must, title.
    missingId: {
      id = R.id.item_time_select_content;
      TextView itemTimeSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeSelectContent == null) {
        break missingId;
      }

      id = R.id.item_time_select_must;
      TextView itemTimeSelectMust = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeSelectMust == null) {
        break missingId;
      }

      id = R.id.item_time_select_title;
      TextView itemTimeSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeSelectTitle == null) {
        break missingId;
      }

      // The three children are all non-null at this point, which backs the NonNull annotations on
      // the fields.
      return new ItemAftersaleTimeSelectBinding((LinearLayout) rootView, itemTimeSelectContent,
          itemTimeSelectMust, itemTimeSelectTitle);
    }
    // For example, if item_time_select_title is the only child absent, the two earlier lookups
    // succeed and this message reports the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
