package com.evsatro.msg.utils

/**
 * 改单消息卡片对应类型常量
 */
object ModifyOrderMsgConstant {
    /**
     * 买家确认
     */
    const val TYPE_BUYER_CONFIRM = "BUYER_CONFIRM"

    /**
     * 卖家确认
     */
    const val TYPE_SELLER_CONFIRM = "SELLER_CONFIRM"

    /**
     * 买家支付代码上分
     */
    const val TYPE_BUYER_PAYMENT_ONLINE = "BUYER_PAYMENT_ONLINE"

    /**
     * 买家支付免拍改单
     */
    const val TYPE_BUYER_PAYMENT_OFFLINE = "BUYER_PAYMENT_OFFLINE"

    /**
     * 卖家退款代码上分改单
     */
    const val TYPE_REFUND_OFFLINE = "REFUND_OFFLINE"

    /**
     * 代挂人确认
     */
    @Deprecated("理论上不会发送此类型的消息卡片")
    const val TYPE_AGENCY_BUYER_CONFIRM = "AGENCY_BUYER_CONFIRM"

    /**
     * 代挂人-好号交易-待确认(购买)（售卖）
     */
    const val TYPE_AGENCY_SELLER_CONFIRM = "AGENCY_SELLER_CONFIRM"

    /**
     * 代挂人-好号交易-待支付（购买）
     */
    const val TYPE_AGENCY_BUYER_PAYMENT_ONLINE = "AGENCY_BUYER_PAYMENT_ONLINE"

    /**
     *  代挂人-好号交易-待支付(售卖)
     */
    const val TYPE_AGENCY_BUYER_PAYMENT_OFFLINE = "AGENCY_BUYER_PAYMENT_OFFLINE"

    /**
     * 代挂人-好号交易-待退款(退款)
     */
    @Deprecated("理论上不会发送此类型的消息卡片")
    const val TYPE_AGENCY_REFUND_OFFLINE = "AGENCY_REFUND_OFFLINE"
}
