/*
 * Turns a message's exEntity type, its side and its support flag into a RecyclerView view type.
 * The checks run in a fixed order: unsupported first, then a null or empty type as creation info,
 * then system and action messages. After that, NORMAL_MSG maps to a text type and any other type
 * to a card type. Each of these is placed left or right by isSelfText.
 */
package com.evsatro.msg.ui.activity.bargaincenter.adapter

import com.evsatro.msg.entity.BargainCenterMsgExEntity

object BargainCenterMsgViewTypeUtils {

    /**
     * These distinct ints come back from getItemViewType and are what
     * BargainMsgVHFactory.createViewHolder receives.
     */
    const val VIEW_TYPE_MSG_CREATION_INFO = 1

    const val VIEW_TYPE_MSG_CARD_LEFT = 2

    const val VIEW_TYPE_MSG_CARD_RIGHT = 3

    const val VIEW_TYPE_MSG_TEXT_LEFT = 4

    const val VIEW_TYPE_MSG_TEXT_RIGHT = 5

    const val VIEW_TYPE_MSG_SYSTEM = 6

    const val ACTION_MSG = 7

    const val UN_SUPPORT_MSG = 8

    fun getViewType(
        msgExEntity: BargainCenterMsgExEntity?,
        isSelfText: Boolean = false,
        unSupported: Boolean = false,
    ): Int {
        if (unSupported) return UN_SUPPORT_MSG
        val type = msgExEntity?.type
        if (type.isNullOrEmpty()) return VIEW_TYPE_MSG_CREATION_INFO
        if (type == "SYSTEM_MSG") return VIEW_TYPE_MSG_SYSTEM
        if (type == "ACTION_MSG") return ACTION_MSG
        // Example: NORMAL_MSG from another user gives 4, and the same type from the current user
        // gives 5. Any other non-empty type gives 2 or 3.
        if (!isSelfText) {
            return when (type) {
                "NORMAL_MSG" -> VIEW_TYPE_MSG_TEXT_LEFT
                else -> VIEW_TYPE_MSG_CARD_LEFT
            }
        } else {
            return when (type) {
                "NORMAL_MSG" -> VIEW_TYPE_MSG_TEXT_RIGHT
                else -> VIEW_TYPE_MSG_CARD_RIGHT
            }
        }
    }
}
