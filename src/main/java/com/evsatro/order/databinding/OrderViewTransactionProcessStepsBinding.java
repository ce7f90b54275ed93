/*
 * Binds the transaction process steps layout: a horizontal scroll view, a linear layout and an
 * expand-info text. inflate requires a parent, adds the layout into it and returns a binding
 * rooted at that parent; bind fails with a NullPointerException naming the first of the three ids
 * it cannot find.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class OrderViewTransactionProcessStepsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llParentSteps;

  @NonNull
  public final AppCompatTextView tvExpandInfo;

  private OrderViewTransactionProcessStepsBinding(@NonNull View rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout llParentSteps,
      @NonNull AppCompatTextView tvExpandInfo) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.llParentSteps = llParentSteps;
    this.tvExpandInfo = tvExpandInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewTransactionProcessStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected before inflating, since the views must be added into it and then
    // looked up from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_view_transaction_process_steps, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderViewTransactionProcessStepsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ll_parent_steps;
      LinearLayout llParentSteps = ViewBindings.findChildViewById(rootView, id);
      if (llParentSteps == null) {
        break missingId;
      }

      id = R.id.tv_expand_info;
      // Typed as AppCompatTextView; a view with this id that is not an AppCompatTextView fails the
      // cast here with ClassCastException.
      AppCompatTextView tvExpandInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandInfo == null) {
        break missingId;
      }

      return new OrderViewTransactionProcessStepsBinding(rootView, horizontalScrollView,
          llParentSteps, tvExpandInfo);
    }
    // Only a lookup returning null reaches here; e.g. with ll_parent_steps absent, its resource
    // name is reported and tv_expand_info is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
