/*
 * String codes for group types. ConversationTrackUtils converts INTELLIGENT with toInt to compare
 * it with a group's numeric groupType, so that value must stay a parseable number.
 */
package com.evsatro.msg.utils

object GroupType {

    /**
     * 单聊
     */
    const val C2C = "0"

    /**
     * 售后群
     */
    const val AFTER_SALE = "1"

    /**
     * 回血群
     */
    const val RECYCLE = "2"

    /**
     * 其它群(特供用户群)
     */
    const val OTHER = "3"

    /**
     * 投诉群
     */
    const val COMPLAINT = "4"

    /**
     * AI智能客服群
     */
    const val INTELLIGENT = "5"

    /**
     * 交易人工客服群
     */
    const val TRADE_HUMAN = "6"

    /**
     * 智能人工客服群
     */
    const val INTELLIGENT_PERFORMANCE = "7"

    /**
     * 货品审核处理群
     */
    const val GOODS_RELEASE = "8"

    /**
     * 物品回收群
     */
    const val ITEM_RECYCLE = "9"
}
