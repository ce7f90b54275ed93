/*
 * Binds the after-sale schedule item layout, a LinearLayout root with a description text view and
 * a time text view, to typed fields. Both inflate overloads end in bind, which finds each child by
 * id and throws NullPointerException naming the first one it cannot find.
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

public final class ItemAfterSaleScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAfterSaleScheduleDesc;

  @NonNull
  public final TextView itemAfterSaleScheduleTime;

  private ItemAfterSaleScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAfterSaleScheduleDesc, @NonNull TextView itemAfterSaleScheduleTime) {
    this.rootView = rootView;
    this.itemAfterSaleScheduleDesc = itemAfterSaleScheduleDesc;
    this.itemAfterSaleScheduleTime = itemAfterSaleScheduleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAfterSaleScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfterSaleScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the parent's layout parameters apply, and
    // attaching is done separately, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_after_sale_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAfterSaleScheduleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.item_after_sale_schedule_desc;
      TextView itemAfterSaleScheduleDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleScheduleDesc == null) {
        break missingId;
      }

      id = R.id.item_after_sale_schedule_time;
      TextView itemAfterSaleScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleScheduleTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new ItemAfterSaleScheduleBinding((LinearLayout) rootView, itemAfterSaleScheduleDesc,
          itemAfterSaleScheduleTime);
    }
    // If the time view is missing, id still holds R.id.item_after_sale_schedule_time, and the
    // message ends with its full resource name, ending in id/item_after_sale_schedule_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
