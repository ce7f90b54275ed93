package com.evsatro.msg.ui.dialog

/**
 * 卖家还价参数
 * @param price
 * @param oneMsgId 消息id
 * @param isUpdatePrice 是否修改价格
 * @param isRefusedRetrieve
 */
data class SellerCounterOfferParams(
    val price: Long,
    val oneMsgId: Long,
    val isUpdatePrice: Boolean,
    val isRefusedRetrieve: Boolean = false
)
