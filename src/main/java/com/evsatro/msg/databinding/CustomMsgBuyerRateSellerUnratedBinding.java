/*
 * Gives typed access to the views of custom_msg_buyer_rate_seller_unrated: a LinearLayout root and
 * four TextViews. Either inflate overload builds the view tree and hands it to bind, which finds
 * each child by id and creates the instance. bind can also wrap a tree inflated elsewhere. The
 * references are set once and never change.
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

public final class CustomMsgBuyerRateSellerUnratedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGoRate;

  @NonNull
  public final TextView tvTitle;

  private CustomMsgBuyerRateSellerUnratedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBuyerName, @NonNull TextView tvDescription, @NonNull TextView tvGoRate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBuyerName = tvBuyerName;
    this.tvDescription = tvDescription;
    this.tvGoRate = tvGoRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgBuyerRateSellerUnratedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgBuyerRateSellerUnratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching happens below,
    // and only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_msg_buyer_rate_seller_unrated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgBuyerRateSellerUnratedBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.tv_buyer_name;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_go_rate;
      TextView tvGoRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type makes this cast throw
      // ClassCastException, even though every child was found.
      return new CustomMsgBuyerRateSellerUnratedBinding((LinearLayout) rootView, tvBuyerName,
          tvDescription, tvGoRate, tvTitle);
    }
    // Example: if tv_go_rate is absent, the first two lookups pass and id is left at
    // R.id.tv_go_rate, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
