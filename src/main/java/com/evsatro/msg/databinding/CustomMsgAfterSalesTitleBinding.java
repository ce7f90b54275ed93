/*
 * Inflates the custom_msg_after_sales_title layout and binds three of its descendant text views to
 * final fields, with the root LinearLayout returned by getRoot. Both inflate overloads end in
 * bind, which checks the ids in a fixed order and either returns a holder with all three fields
 * set or throws, naming the first id it could not find.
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

public final class CustomMsgAfterSalesTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAftermarketType;

  @NonNull
  public final TextView tvGoodsNumber;

  @NonNull
  public final TextView tvOrderNumber;

  private CustomMsgAfterSalesTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAftermarketType, @NonNull TextView tvGoodsNumber,
      @NonNull TextView tvOrderNumber) {
    this.rootView = rootView;
    this.tvAftermarketType = tvAftermarketType;
    this.tvGoodsNumber = tvGoodsNumber;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgAfterSalesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgAfterSalesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root rather than parent because attach is false; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.custom_msg_after_sales_title, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgAfterSalesTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // tv_aftermarket_type is looked up first, so if all three views are absent the message names
      // it.
      id = R.id.tv_aftermarket_type;
      TextView tvAftermarketType = ViewBindings.findChildViewById(rootView, id);
      if (tvAftermarketType == null) {
        break missingId;
      }

      id = R.id.tv_goods_number;
      TextView tvGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout.
      return new CustomMsgAfterSalesTitleBinding((LinearLayout) rootView, tvAftermarketType,
          tvGoodsNumber, tvOrderNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
