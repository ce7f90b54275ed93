/*
 * Fills a buyer-payment card from an agency message: the card is shown only for type BUYER_PAY,
 * and its rows show goods price, agency fee, compensation fee and their total, each formatted by
 * AmountUtils after a yen sign.
 */
package com.evsatro.msg.ui.card.agentOrder

import android.annotation.SuppressLint
import android.view.View
import com.evsatro.core.utils.AmountUtils
import com.evsatro.msg.databinding.AgentOrderBuyerPayBinding
import com.evsatro.msg.entity.Agency35MsgEntity

class AgentOrderBuyerPay() {
    @SuppressLint("SetTextI18n")
    fun bindView(viewBinding: AgentOrderBuyerPayBinding, message: Agency35MsgEntity) {
        // Visibility is set before the early return, so a card bound earlier to another message
        // type gets hidden.
        viewBinding.root.visibility = if (message.type == "BUYER_PAY") View.VISIBLE else View.GONE
        if (message.type != "BUYER_PAY") return

        // The total is summed from the raw fields and formatted once.
        val totalFee = message.goodsPrice + message.buyerAgencyFee + message.compensationFee

        viewBinding.tvPriceValue.text = "￥ ${AmountUtils.getAmount(message.goodsPrice.toString())}"
        viewBinding.tvAgentFeeValue.text = "￥ ${AmountUtils.getAmount(message.buyerAgencyFee.toString())}"
        viewBinding.tvCompensationFeeValue.text = "￥ ${AmountUtils.getAmount(message.compensationFee.toString())}"
        viewBinding.tvTotalFeeValue.text = "￥ ${AmountUtils.getAmount(totalFee.toString())}"
    }
}
