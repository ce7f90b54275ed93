/*
 * Holds direct references to the three TextViews of a work-order row (copy, key, value) under a
 * LinearLayout root, so each child is looked up by id only once. The inflate overloads inflate the
 * layout and pass its root to bind. bind either returns a filled instance or throws with the
 * resource name of the first child it could not find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class ItemWorkOrderV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWorkOrderV3Copy;

  @NonNull
  public final TextView itemWorkOrderV3Key;

  @NonNull
  public final TextView itemWorkOrderV3Value;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private ItemWorkOrderV3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWorkOrderV3Copy, @NonNull TextView itemWorkOrderV3Key,
      @NonNull TextView itemWorkOrderV3Value) {
    this.rootView = rootView;
    this.itemWorkOrderV3Copy = itemWorkOrderV3Copy;
    this.itemWorkOrderV3Key = itemWorkOrderV3Key;
    this.itemWorkOrderV3Value = itemWorkOrderV3Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent still supplies layout params, then
    // attaches the view here if asked before binding it.
    View root = inflater.inflate(R.layout.item_work_order_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderV3Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // Each failed lookup leaves the labeled block with id still set to that view's id, which skips
    // the return and reaches the throw.
    missingId: {
      id = R.id.item_work_order_v3_copy;
      TextView itemWorkOrderV3Copy = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderV3Copy == null) {
        break missingId;
      }

      id = R.id.item_work_order_v3_key;
      TextView itemWorkOrderV3Key = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderV3Key == null) {
        break missingId;
      }

      id = R.id.item_work_order_v3_value;
      TextView itemWorkOrderV3Value = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderV3Value == null) {
        break missingId;
      }

      // The cast needs the layout's root view to be a LinearLayout.
      return new ItemWorkOrderV3Binding((LinearLayout) rootView, itemWorkOrderV3Copy,
          itemWorkOrderV3Key, itemWorkOrderV3Value);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
