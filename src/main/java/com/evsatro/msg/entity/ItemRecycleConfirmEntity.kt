/*
 * Holds a recycle-return confirmation message and derives the button state from it. `from` builds
 * it from a string map. `getConfirmTimeMillis` turns `confirmTime` into an instant, and
 * `isInCountdown` and `isClickEnabled` compare that instant with `clickButton` and the current
 * clock.
 */
package com.evsatro.msg.entity

import java.time.LocalDateTime
import java.time.ZoneId

/**
 * 企业回收-确认归还实体
 *
 * @property orderNo 订单号
 * @property buyerId 买家ID（回收企业）
 * @property sellerId 卖家ID
 * @property clickButton 是否点击按钮（1=可点击，其他=不可点击）
 * @property confirmTime 确认时间（ISO格式 yyyy-MM-ddTHH:mm:ss）
 */
data class ItemRecycleConfirmEntity(
    val orderNo: String?,
    val buyerId: String?,
    val sellerId: String?,
    val clickButton: String?,
    val confirmTime: String?
) {
    companion object {
        private const val CLICK_BUTTON_ENABLED = "1"

        /**
         * Returns null for a null or empty map; a missing key leaves its field null.
         */
        fun from(map: Map<String, String?>?): ItemRecycleConfirmEntity? {
            if (map.isNullOrEmpty()) return null
            return ItemRecycleConfirmEntity(
                orderNo = map["orderNo"],
                buyerId = map["buyerId"],
                sellerId = map["sellerId"],
                clickButton = map["clickButton"],
                confirmTime = map["confirmTime"]
            )
        }
    }

    /**
     * 获取确认时间毫秒数，未配置或解析失败时返回null
     */
    fun getConfirmTimeMillis(): Long? {
        return confirmTime?.let { parseConfirmTime(it) }
    }

    /**
     * The string must be an ISO local date-time without an offset, and it is read as Asia/Shanghai
     * time whatever the device zone is. Any parse failure yields null.
     */
    private fun parseConfirmTime(timeStr: String): Long? {
        return try {
            // 尝试解析 ISO datetime-local 格式 (yyyy-MM-ddTHH:mm:ss)
            LocalDateTime
            .parse(timeStr)
            .atZone(ZoneId.of("Asia/Shanghai"))
            .toInstant()
            .toEpochMilli()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 是否处于倒计时中
     * @return true=倒计时中，按钮禁用
     */
    fun isInCountdown(): Boolean {
        val confirmTimeMillis = getConfirmTimeMillis() ?: return false
        return clickButton == CLICK_BUTTON_ENABLED && System.currentTimeMillis() < confirmTimeMillis
    }

    /**
     * 是否可以点击（按钮可用状态）
     * - clickButton == "1" 且 不在倒计时中
     */
    fun isClickEnabled(): Boolean {
        // So "1" with no usable time enables the button at once, while "1" with a future time
        // enables it only once the clock passes that time.
        return clickButton == CLICK_BUTTON_ENABLED && !isInCountdown()
    }

    /**
     * 是否是买家（回收企业）
     */
    fun isBuyer(userId: String): Boolean {
        // An empty `userId` never matches, even when `buyerId` is itself empty.
        return userId.isNotEmpty() && userId == buyerId
    }

    /**
     * 是否是卖家
     */
    fun isSeller(userId: String): Boolean {
        return userId.isNotEmpty() && userId == sellerId
    }
}
