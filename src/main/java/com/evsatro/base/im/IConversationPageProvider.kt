package com.evsatro.base.im

/**
 * All three getters are nullable, so callers must handle null.
 */
interface IConversationPageProvider {
    /**
     * @return 是否是任务订单聊天
     */
    fun isTaskOrder(): Boolean?

    /**
     * @return 是否是私聊
     */
    fun isPrivateConversation(): Boolean?

    /**
     * @return 聊天类型
     */
    fun getGroupType(): String?
}
