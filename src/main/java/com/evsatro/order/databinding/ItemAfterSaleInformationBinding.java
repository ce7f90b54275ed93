/*
 * Gives typed access to the title and description text views of the after-sale information row,
 * whose root is a RelativeLayout. Both inflate overloads end in bind. bind looks up each child by
 * id and builds the holder only when both are found. Otherwise it throws a NullPointerException
 * that names the first id it could not find.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class ItemAfterSaleInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemAfterSaleInformationDesc;

  @NonNull
  public final TextView itemAfterSaleInformationTitle;

  private ItemAfterSaleInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemAfterSaleInformationDesc,
      @NonNull TextView itemAfterSaleInformationTitle) {
    this.rootView = rootView;
    this.itemAfterSaleInformationDesc = itemAfterSaleInformationDesc;
    this.itemAfterSaleInformationTitle = itemAfterSaleInformationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAfterSaleInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfterSaleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the view is
    // added separately below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_after_sale_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAfterSaleInformationBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.item_after_sale_information_desc;
      TextView itemAfterSaleInformationDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleInformationDesc == null) {
        break missingId;
      }

      id = R.id.item_after_sale_information_title;
      TextView itemAfterSaleInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleInformationTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemAfterSaleInformationBinding((RelativeLayout) rootView,
          itemAfterSaleInformationDesc, itemAfterSaleInformationTitle);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
