/*
 * Binds the custom_msg_buyer_rate_seller layout, a FrameLayout that holds three included
 * sub-layouts, each exposed through its own binding class. bind finds each include's root by id
 * and passes it to that binding's own bind, so the whole nested tree is checked in one call. A
 * missing include id, or a missing id inside any include, ends binding with a NullPointerException
 * naming that id.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CustomMsgBuyerRateSellerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a raw view, so callers reach the rated layout's children through
   * layoutRated's own fields.
   */
  @NonNull
  public final CustomMsgBuyerRateSellerRatedBinding layoutRated;

  @NonNull
  public final CustomMsgBuyerRateSellerRatedVoidBinding layoutRatedVoid;

  @NonNull
  public final CustomMsgBuyerRateSellerUnratedBinding layoutUnrated;

  private CustomMsgBuyerRateSellerBinding(@NonNull FrameLayout rootView,
      @NonNull CustomMsgBuyerRateSellerRatedBinding layoutRated,
      @NonNull CustomMsgBuyerRateSellerRatedVoidBinding layoutRatedVoid,
      @NonNull CustomMsgBuyerRateSellerUnratedBinding layoutUnrated) {
    this.rootView = rootView;
    this.layoutRated = layoutRated;
    this.layoutRatedVoid = layoutRatedVoid;
    this.layoutUnrated = layoutUnrated;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgBuyerRateSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgBuyerRateSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_msg_buyer_rate_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgBuyerRateSellerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_rated;
      // Found as a plain View because the nested binding's bind decides its type and also checks
      // that layout's own children.
      View viewRated = ViewBindings.findChildViewById(rootView, id);
      if (viewRated == null) {
        break missingId;
      }
      // If this nested bind fails, its exception leaves this method directly: the later includes
      // are not checked, and the message names the inner missing id, not layout_rated.
      CustomMsgBuyerRateSellerRatedBinding layoutRated = CustomMsgBuyerRateSellerRatedBinding.bind(viewRated);

      id = R.id.layout_rated_void;
      View viewVoid = ViewBindings.findChildViewById(rootView, id);
      if (viewVoid == null) {
        break missingId;
      }
      CustomMsgBuyerRateSellerRatedVoidBinding layoutRatedVoid = CustomMsgBuyerRateSellerRatedVoidBinding.bind(viewVoid);

      id = R.id.layout_unrated;
      View viewUnrated = ViewBindings.findChildViewById(rootView, id);
      if (viewUnrated == null) {
        break missingId;
      }
      CustomMsgBuyerRateSellerUnratedBinding layoutUnrated = CustomMsgBuyerRateSellerUnratedBinding.bind(viewUnrated);

      return new CustomMsgBuyerRateSellerBinding((FrameLayout) rootView, layoutRated,
          layoutRatedVoid, layoutUnrated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
