package com.evsatro.base.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

/**
 * oaid 获取工具类
 */
object OAidHelper {

    /**
     * 带超时的 OAID 获取等待方法
     * @return 成功时返回非空的 OAID 字符串，超时返回 null
     */
    suspend fun waitForOAid(): String? = withTimeoutOrNull(10_000) { // 10秒超时
        // Polls once a second for up to ten seconds. Returns the first non-empty OAID, or null on
        // timeout.
        while (isActive) {
            val oAid = getOAid()
            if (!oAid.isNullOrEmpty()) {
                return@withTimeoutOrNull oAid
            }
            // 等待1秒后再次轮询
            delay(1_000)
        }
        // 协程不再活跃时的最后处理
        getOAid()
    }

    /**
     * Can be null or empty until the OAID becomes available.
     */
    fun getOAid(): String? {
        return GetOaidObject.getInstance().oaid
    }
}
