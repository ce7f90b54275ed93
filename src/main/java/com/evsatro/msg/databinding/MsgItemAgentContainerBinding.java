/*
 * Holds typed references to the views of the msg_item_agent_container layout: a LinearLayout root
 * with three nested bindings and several text views. Callers either inflate the layout through one
 * of the inflate overloads or pass an already-inflated root to bind. Both paths end in bind, which
 * resolves every child by id and builds the instance through the private constructor. Because
 * lookup happens once, the public fields are final and stay non-null for the binding's lifetime.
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
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgItemAgentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child binding built from the included view found under agent_order_buy_compensation; the other
   * two nested bindings below are made the same way.
   */
  @NonNull
  public final AgentOrderBuyCompensationBinding agentOrderBuyCompensation;

  @NonNull
  public final AgentOrderBuyerPayBinding agentOrderBuyerPay;

  @NonNull
  public final AgentOrderSellerBinding agentOrderSeller;

  @NonNull
  public final MediumFontTextView btnConfirm;

  @NonNull
  public final LinearLayout llBuyerTotalFeeForSeller;

  @NonNull
  public final MediumFontTextView tvBuyerTotalFee;

  @NonNull
  public final TextView tvBuyerTotalFeeDesc;

  @NonNull
  public final MediumFontTextView tvBuyerTotalFeeForSeller;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final MediumFontTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the layout.
   */
  private MsgItemAgentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AgentOrderBuyCompensationBinding agentOrderBuyCompensation,
      @NonNull AgentOrderBuyerPayBinding agentOrderBuyerPay,
      @NonNull AgentOrderSellerBinding agentOrderSeller, @NonNull MediumFontTextView btnConfirm,
      @NonNull LinearLayout llBuyerTotalFeeForSeller,
      @NonNull MediumFontTextView tvBuyerTotalFee, @NonNull TextView tvBuyerTotalFeeDesc,
      @NonNull MediumFontTextView tvBuyerTotalFeeForSeller, @NonNull TextView tvSubTitle,
      @NonNull MediumFontTextView tvTitle) {
    this.rootView = rootView;
    this.agentOrderBuyCompensation = agentOrderBuyCompensation;
    this.agentOrderBuyerPay = agentOrderBuyerPay;
    this.agentOrderSeller = agentOrderSeller;
    this.btnConfirm = btnConfirm;
    this.llBuyerTotalFeeForSeller = llBuyerTotalFeeForSeller;
    this.tvBuyerTotalFee = tvBuyerTotalFee;
    this.tvBuyerTotalFeeDesc = tvBuyerTotalFeeDesc;
    this.tvBuyerTotalFeeForSeller = tvBuyerTotalFeeForSeller;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemAgentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemAgentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params are generated against it; attachment is
    // always false here and done below by addView instead, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.msg_item_agent_container, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemAgentContainerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so only that one id
      // reaches the error message.
      id = R.id.agent_order_buy_compensation;
      View agentOrderBuyCompensation = ViewBindings.findChildViewById(rootView, id);
      if (agentOrderBuyCompensation == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, so an exception thrown there ends
      // this bind before the later lookups run.
      AgentOrderBuyCompensationBinding bindingAgentOrderBuyCompensation = AgentOrderBuyCompensationBinding.bind(agentOrderBuyCompensation);

      id = R.id.agent_order_buyer_pay;
      View agentOrderBuyerPay = ViewBindings.findChildViewById(rootView, id);
      if (agentOrderBuyerPay == null) {
        break missingId;
      }
      AgentOrderBuyerPayBinding bindingAgentOrderBuyerPay = AgentOrderBuyerPayBinding.bind(agentOrderBuyerPay);

      id = R.id.agent_order_seller;
      View agentOrderSeller = ViewBindings.findChildViewById(rootView, id);
      if (agentOrderSeller == null) {
        break missingId;
      }
      AgentOrderSellerBinding bindingAgentOrderSeller = AgentOrderSellerBinding.bind(agentOrderSeller);

      id = R.id.btn_confirm;
      MediumFontTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_buyer_total_fee_for_seller;
      LinearLayout llBuyerTotalFeeForSeller = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerTotalFeeForSeller == null) {
        break missingId;
      }

      id = R.id.tv_buyer_total_fee;
      MediumFontTextView tvBuyerTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_buyer_total_fee_desc;
      TextView tvBuyerTotalFeeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerTotalFeeDesc == null) {
        break missingId;
      }

      id = R.id.tv_buyer_total_fee_for_seller;
      MediumFontTextView tvBuyerTotalFeeForSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerTotalFeeForSeller == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view whose root is another type fails here
      // with ClassCastException even after all lookups succeed.
      return new MsgItemAgentContainerBinding((LinearLayout) rootView,
          bindingAgentOrderBuyCompensation, bindingAgentOrderBuyerPay, bindingAgentOrderSeller,
          btnConfirm, llBuyerTotalFeeForSeller, tvBuyerTotalFee, tvBuyerTotalFeeDesc,
          tvBuyerTotalFeeForSeller, tvSubTitle, tvTitle);
    }
    // Reached only by a break out of the labeled block, with id still holding the failed lookup;
    // getResourceName turns it into its package-qualified name, so a missing title view is
    // reported by a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
