/*
 * Wraps the after-sale address select item, a LinearLayout holding content, must and title text
 * views, in a binding with one final field per view. inflate creates the layout and hands the root
 * to bind. bind checks the three views in the order content, must, title, and either builds the
 * binding or throws.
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

public final class ItemAftersaleAddressSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAddressSelectContent;

  @NonNull
  public final TextView itemAddressSelectMust;

  @NonNull
  public final TextView itemAddressSelectTitle;

  private ItemAftersaleAddressSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAddressSelectContent, @NonNull TextView itemAddressSelectMust,
      @NonNull TextView itemAddressSelectTitle) {
    this.rootView = rootView;
    this.itemAddressSelectContent = itemAddressSelectContent;
    this.itemAddressSelectMust = itemAddressSelectMust;
    this.itemAddressSelectTitle = itemAddressSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout parameters
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here, because an inflater that attaches returns the parent;
    // the view is added below instead, so bind always receives the new root itself.
    View root = inflater.inflate(R.layout.item_aftersale_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleAddressSelectBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view, so when several are absent only the earliest in this
    // order is named.
    missingId: {
      id = R.id.item_address_select_content;
      TextView itemAddressSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressSelectContent == null) {
        break missingId;
      }

      id = R.id.item_address_select_must;
      TextView itemAddressSelectMust = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressSelectMust == null) {
        break missingId;
      }

      id = R.id.item_address_select_title;
      TextView itemAddressSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressSelectTitle == null) {
        break missingId;
      }

      return new ItemAftersaleAddressSelectBinding((LinearLayout) rootView,
          itemAddressSelectContent, itemAddressSelectMust, itemAddressSelectTitle);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
