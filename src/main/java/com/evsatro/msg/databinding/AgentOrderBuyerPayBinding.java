/*
 * View binding for agent_order_buyer_pay, a LinearLayout root with four text views for price,
 * agent fee, compensation fee and total fee. inflate inflates the layout and hands the root to
 * bind. bind checks each child id in turn and builds the binding only when all four are present.
 * Otherwise it throws NullPointerException naming the first id it could not find.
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
 * Binding for agent_order_buyer_pay.
 */
public final class AgentOrderBuyerPayBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvPriceValue;

  @NonNull
  public final android.widget.TextView tvAgentFeeValue;

  @NonNull
  public final android.widget.TextView tvCompensationFeeValue;

  @NonNull
  public final android.widget.TextView tvTotalFeeValue;

  private AgentOrderBuyerPayBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView tvPriceValue,
      @NonNull android.widget.TextView tvAgentFeeValue,
      @NonNull android.widget.TextView tvCompensationFeeValue,
      @NonNull android.widget.TextView tvTotalFeeValue) {
    this.rootView = rootView;
    this.tvPriceValue = tvPriceValue;
    this.tvAgentFeeValue = tvAgentFeeValue;
    this.tvCompensationFeeValue = tvCompensationFeeValue;
    this.tvTotalFeeValue = tvTotalFeeValue;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentOrderBuyerPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentOrderBuyerPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with attach false, so bind always receives
    // the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.agent_order_buyer_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentOrderBuyerPayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; for example, if only the compensation-fee view is absent, the
    // block breaks with id set to tv_compensation_fee_value, and the total-fee lookup never runs.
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

      id = R.id.tv_compensation_fee_value;
      android.widget.TextView tvCompensationFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensationFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_total_fee_value;
      android.widget.TextView tvTotalFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeeValue == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type fails at this cast.
      return new AgentOrderBuyerPayBinding((android.widget.LinearLayout) rootView, tvPriceValue, tvAgentFeeValue, tvCompensationFeeValue, tvTotalFeeValue);
    }
    // Reached only through a break from the block above, so id is the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
