/*
 * Carries one round of a bargaining session's buyer and seller event names, filled by Gson from
 * the JSON keys in the annotations. A missing key leaves its list or round null. The companion
 * constants give the event strings that entries of either list can be compared against.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * 用仓中心事件实体
 */
 data class BargainCenterEventsEntity(
    @SerializedName("buyerEvents")
    val buyerEvents: MutableList<String>?,
    @SerializedName("sellerEvents")
    val sellerEvents: MutableList<String>?,
    @SerializedName("round")
    val round: Int?
) {
    /**
     * Events are matched as exact strings, so UPDATE_PRICE and SELLER_UPDATE_PRICE are separate
     * events.
     */
    companion object {
        /**
         * 更新售价
         */
        const val EVENT_UPDATE_PRICE = "UPDATE_PRICE"
        /**
         * 立即购买
         */
        const val EVENT_BUY_NOW = "BUY_NOW"
        /**
         * 发一句话
         */
        const val EVENT_JUST_ONE_SENTENCE = "JUST_ONE_SENTENCE"
        /**
         * 卖家改价
         */
        const val SELLER_UPDATE_PRICE = "SELLER_UPDATE_PRICE"
        /**
         * 讲价结束
         */
        const val EVENT_FINISHED = "FINISHED"
        /**
         * 发起讲价
         */
        const val EVENT_INITIATE_BARGAIN = "INITIATE_BARGAIN"
        /**
         * 卖家同意
         */
        const val EVENT_SELLER_AGREE = "SELLER_AGREE"
        /**
         * 卖家未支付订单
         */
        const val EVENT_SELLER_ORDER_NO_PAY = "SELLER_ORDER_NO_PAY"
        /**
         * 卖家取消订单
         */
        const val EVENT_SELLER_ORDER_CANCEL = "SELLER_ORDER_CANCEL"
    }
}
