/*
 * Holds one order message: a type tag for the order step, the order number, the price and fee
 * amounts as non-null doubles, and optional game, permission and group fields.
 */
package com.evsatro.msg.entity

data class Agency35MsgEntity(
    val type: String?, // MERCHANT_CREATE FILL_ORDER_INFO CUSTOMER_CONFIRM SELLER_CONFIRM BUYER_PAY BUYER_COMPENSATION
    val orderNo: String,
    val gameId: Long?,
    val goodsPrice: Double,
    val handAmount: Double,
    val buyerAgencyFee: Double,
    val compensationFee: Double,
    val permission: String?,
    val groupId: String?
) {
    /**
     * These are the string values for the type field, as its comment lists them; a null type
     * equals none of them.
     */
    companion object {
        // 消息类型
        const val MERCHANT_CREATE = "MERCHANT_CREATE" // 商家创建订单
        const val FILL_ORDER_INFO = "FILL_ORDER_INFO" // 商家填写担保信息
        const val CUSTOMER_CONFIRM = "CUSTOMER_CONFIRM" // 客服确认开启担保
        const val SELLER_CONFIRM = "SELLER_CONFIRM" // 卖家确认开启担保
        const val BUYER_PAY = "BUYER_PAY" // 买家交保费
        const val BUYER_COMPENSATION = "BUYER_COMPENSATION" // 买家交赔偿金
    }
}
