/*
 * Keeps a pending home click location in shared static state and reports it at most once as a
 * register_page event through TDHelper.track, preferring a non-empty explicit argument over the
 * stashed value.
 */
package com.evsatro.base.track

/**
 * 触发登录注册事件
 * 注意：点击事件和填充事件之间调用函数单例
 */
object TriggerLoginEventUtils {
    // 点击事件位置
    @JvmStatic
    var mHomeClickLocation: String? = null

    // 是否来自首页
    @JvmStatic
    var mFromHome: Boolean = false

    @JvmStatic
    fun setHomeClickLocation(clickLocation: String?) {
        TriggerLoginEventUtils.mHomeClickLocation =clickLocation
    }

    @JvmStatic
    fun consumeHomeClickLocation(): String? {
        val tempClickLocation = mHomeClickLocation
        TriggerLoginEventUtils.mHomeClickLocation = null
        return tempClickLocation
    }

    @JvmStatic
    @JvmOverloads
    fun onHomeEvent(clickLocation: String? = null) {
        val tempClickLocation = if (clickLocation.isNullOrEmpty()) {
            // 消费暂存地
            consumeHomeClickLocation()
        } else {
            // Dropping the stash here stops a stale value from being reported by a later call
            // without an argument.
            mHomeClickLocation = null
            clickLocation
        }
        // 上报
        if (!tempClickLocation.isNullOrEmpty()) {
            TDHelper.track("register_page") { it.put("click_location",tempClickLocation)}
        }
    }
}
