/*
 * Binds the single process steps view of the paying-state section. inflate requires a parent, adds
 * the layout's views into it and binds against that parent, which getRoot then returns.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.sellerOrder.v2.view.TransactionProcessStepsView;

public final class OrderViewSellerOrderDetailPayingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TransactionProcessStepsView viewProcessSteps;

  private OrderViewSellerOrderDetailPayingBinding(@NonNull View rootView,
      @NonNull TransactionProcessStepsView viewProcessSteps) {
    this.rootView = rootView;
    this.viewProcessSteps = viewProcessSteps;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewSellerOrderDetailPayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_view_seller_order_detail_paying, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderViewSellerOrderDetailPayingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookup searches below rootView; a view found with this id but of another class fails
      // the cast on assignment with a ClassCastException rather than returning null.
      id = R.id.view_process_steps;
      TransactionProcessStepsView viewProcessSteps = ViewBindings.findChildViewById(rootView, id);
      if (viewProcessSteps == null) {
        break missingId;
      }

      return new OrderViewSellerOrderDetailPayingBinding(rootView, viewProcessSteps);
    }
    // Only reached when the one lookup returned null; the id is turned back into its resource name
    // so the exception identifies the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
