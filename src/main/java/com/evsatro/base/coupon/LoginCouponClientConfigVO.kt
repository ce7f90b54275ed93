/*
 * Holds one login-scene coupon configuration as returned by the config endpoint, and turns its
 * sceneCondition JSON into a retention time in seconds.
 */
package com.evsatro.base.coupon

import com.alibaba.fastjson.JSONObject
import java.io.Serializable

class LoginCouponClientConfigVO : Serializable {

    // 基本信息
    var activityName: String? = null
    var sceneCode: String? = null
    var sceneName: String? = null
    var status: Boolean = false
    var couponSwitch: Boolean = false
    var styleType: Int = 0
    var loginBgImage: String? = null
    var pwdLoginBgImage: String? = null
    var successImage: String? = null
    var successBtnText: String? = null
    var oneclickBtnText: String? = null  // 一键登录按钮文案
    var pwdBtnText1: String? = null
    var pwdBtnText2: String? = null
    var sceneCondition: String? = null  // JSON字符串，格式如：{"retentionSeconds":"1"}
    var activityId: Long? = null
    var activityType: Int = 1  // 0=优惠券，1=抽奖，默认抽奖
    var port: String? = null

    /**
     * 从 sceneCondition 中解析 retentionSeconds，缺失或解析失败时返回默认的45秒
     * @return 秒数
     */
    fun getRetentionSeconds(): Int {
        // A null condition skips parsing and yields 45.
        val condition = sceneCondition ?: return DEFAULT_RETENTION_SECONDS
        return try {
            val jsonObject = JSONObject.parseObject(condition)
            // For example {"retentionSeconds":"30"} gives 30, while a missing key or a value like
            // "abc" falls back to 45.
            jsonObject?.getString("retentionSeconds")?.toIntOrNull() ?: DEFAULT_RETENTION_SECONDS
        } catch (e: Exception) {
            // Malformed JSON throws from parseObject and also yields the default.
            DEFAULT_RETENTION_SECONDS
        }
    }

    companion object {
        private const val DEFAULT_RETENTION_SECONDS = 45
    }
}
