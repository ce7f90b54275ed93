/*
 * Binds a work-order row made of a key TextView and a RecyclerView under a LinearLayout root. Both
 * inflate overloads inflate the layout and then call bind, which finds each child by id once. It
 * returns the filled binding, or throws naming the first id that was not found.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class ItemWorkOrderV3ImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWorkOrderV3ImgKey;

  @NonNull
  public final RecyclerView itemWorkOrderV3ImgRv;

  /**
   * Private; bind creates instances only after both children are found, so neither field is null.
   */
  private ItemWorkOrderV3ImgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWorkOrderV3ImgKey, @NonNull RecyclerView itemWorkOrderV3ImgRv) {
    this.rootView = rootView;
    this.itemWorkOrderV3ImgKey = itemWorkOrderV3ImgKey;
    this.itemWorkOrderV3ImgRv = itemWorkOrderV3ImgRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderV3ImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderV3ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params, but the view is attached here only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_order_v3_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderV3ImgBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // A failed lookup breaks out with id naming the missing view, so the key is checked before the
    // RecyclerView.
    missingId: {
      id = R.id.item_work_order_v3_img_key;
      TextView itemWorkOrderV3ImgKey = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderV3ImgKey == null) {
        break missingId;
      }

      id = R.id.item_work_order_v3_img_rv;
      RecyclerView itemWorkOrderV3ImgRv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderV3ImgRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a LinearLayout.
      return new ItemWorkOrderV3ImgBinding((LinearLayout) rootView, itemWorkOrderV3ImgKey,
          itemWorkOrderV3ImgRv);
    }
    // Reports the missing view by resource name rather than by numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
