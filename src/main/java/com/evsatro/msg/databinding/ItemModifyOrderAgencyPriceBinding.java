/*
 * Binds the item_modify_order_agency_price layout to typed view references. inflate builds the
 * view tree and passes its root to bind. bind finds the label and value TextViews by ID and wraps
 * them with the root. The root is cast to LinearLayoutCompat, so the layout's top element must be
 * that type or bind throws ClassCastException.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class ItemModifyOrderAgencyPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvAgencyItemLabel;

  @NonNull
  public final TextView tvAgencyItemValue;

  private ItemModifyOrderAgencyPriceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvAgencyItemLabel, @NonNull TextView tvAgencyItemValue) {
    this.rootView = rootView;
    this.tvAgencyItemLabel = tvAgencyItemLabel;
    this.tvAgencyItemValue = tvAgencyItemValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModifyOrderAgencyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModifyOrderAgencyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the call returns the inflated view rather than the parent.
    // The explicit addView then attaches it, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_modify_order_agency_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModifyOrderAgencyPriceBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the ID that was not found.
    int id;
    // id is set before each lookup, so breaking out of this block leaves id naming the first child
    // that was not found. When both children are found, the block returns from inside and the
    // throw below is never reached.
    missingId: {
      id = R.id.tv_agency_item_label;
      TextView tvAgencyItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyItemLabel == null) {
        break missingId;
      }

      id = R.id.tv_agency_item_value;
      TextView tvAgencyItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyItemValue == null) {
        break missingId;
      }

      return new ItemModifyOrderAgencyPriceBinding((LinearLayoutCompat) rootView, tvAgencyItemLabel,
          tvAgencyItemValue);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
