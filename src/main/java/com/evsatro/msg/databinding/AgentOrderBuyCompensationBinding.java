/*
 * View binding for agent_order_buy_compensation, a LinearLayout root with price and agent-fee text
 * views. inflate inflates the layout and passes the root to bind. bind looks up each child by id
 * and builds the binding only when both are found; otherwise it throws NullPointerException naming
 * the first missing id.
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
 * Binding for agent_order_buy_compensation.
 */
public final class AgentOrderBuyCompensationBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvPriceValue;

  @NonNull
  public final android.widget.TextView tvAgentFeeValue;

  private AgentOrderBuyCompensationBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView tvPriceValue,
      @NonNull android.widget.TextView tvAgentFeeValue) {
    this.rootView = rootView;
    this.tvPriceValue = tvPriceValue;
    this.tvAgentFeeValue = tvAgentFeeValue;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentOrderBuyCompensationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentOrderBuyCompensationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; with attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.agent_order_buy_compensation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentOrderBuyCompensationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // not found.
    missingId: {
      id = R.id.tv_price_value;
      android.widget.TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_agent_fee_value;
      android.widget.TextView tvAgentFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentFeeValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AgentOrderBuyCompensationBinding((android.widget.LinearLayout) rootView, tvPriceValue, tvAgentFeeValue);
    }
    // getResourceName yields the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
