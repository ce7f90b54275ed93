/*
 * View binding for agent_order_seller, a LinearLayout root with price and income text views.
 * inflate inflates the layout and delegates to bind. bind resolves both children by id and throws
 * NullPointerException naming the first one that is missing.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

/**
 * Binding for agent_order_seller.
 */
public final class AgentOrderSellerBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvPriceValue;

  @NonNull
  public final android.widget.TextView tvIncomeValue;

  private AgentOrderSellerBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView tvPriceValue,
      @NonNull android.widget.TextView tvIncomeValue) {
    this.rootView = rootView;
    this.tvPriceValue = tvPriceValue;
    this.tvIncomeValue = tvIncomeValue;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentOrderSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentOrderSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives correct layout params; adding to the parent
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.agent_order_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentOrderSellerBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the labelled break skips construction with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.tv_price_value;
      android.widget.TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_income_value;
      android.widget.TextView tvIncomeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AgentOrderSellerBinding((android.widget.LinearLayout) rootView, tvPriceValue, tvIncomeValue);
    }
    // Turns the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
