/*
 * Binds the order_item_seller_order_detail_supplement_info_platform layout, whose ConstraintLayout
 * root holds a single required text view. With only one child, bind needs no labelled block: it
 * looks the view up once and either throws with the id's resource name or returns the binding.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class OrderItemSellerOrderDetailSupplementInfoPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemPlatformName;

  private OrderItemSellerOrderDetailSupplementInfoPlatformBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView tvItemPlatformName) {
    this.rootView = rootView;
    this.tvItemPlatformName = tvItemPlatformName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemSellerOrderDetailSupplementInfoPlatformBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemSellerOrderDetailSupplementInfoPlatformBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the item's root; a parent is still used for layout
    // params, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.order_item_seller_order_detail_supplement_info_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemSellerOrderDetailSupplementInfoPlatformBinding bind(@NonNull View rootView) {
    int id = R.id.tv_item_platform_name;
    TextView tvItemPlatformName = ViewBindings.findChildViewById(rootView, id);
    if (tvItemPlatformName == null) {
      // Reports the id as its full resource name rather than the bare integer, so the message
      // shows which view is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new OrderItemSellerOrderDetailSupplementInfoPlatformBinding((ConstraintLayout) rootView,
        tvItemPlatformName);
  }
}
