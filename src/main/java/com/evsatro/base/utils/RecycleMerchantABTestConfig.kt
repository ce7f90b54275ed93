/*
 * Records the recycle-merchant A/B group once: initExperimentGroup saves the config's type in its
 * own SPUtils store when taskId matches and isEnable is exactly "1", and getExperimentGroup reads
 * it back. A stored non-empty group stops later writes.
 */
package com.evsatro.base.utils

import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.SPUtils
import org.json.JSONObject

/**
 * 回收商家ab测试配置
 */
object RecycleMerchantABTestConfig {

    /**
     * 任务id
     */
    private const val TASK_ID = "RecycleMerchantABTest"
    private const val STORE_NAME = "RECYCLE_MERCHANT_AB_TEST"
    private const val CACHE_KEY = "EXPERIMENT_GROUP"

    @JvmStatic
    fun isExperimentGroup(): Boolean {
        return true
    }

    /**
     * 初始化实验组
     */
    fun initExperimentGroup(content: JSONObject) {
        if (getExperimentGroup().isNotEmpty()) return
        val taskId = content.optString("taskId", "")
        val isEnable = content.optString("isEnable", "0")
        // Unlike the pay-type config, only "1" enables the task; a missing isEnable defaults to
        // "0" and is ignored.
        if (taskId == TASK_ID && isEnable == "1") {
            val experimentType = content.optString("type", "")
            SPUtils.getInstance(STORE_NAME).put(CACHE_KEY, experimentType)
            MLog.e("triggerListener", "recycleMerchantABTest: $experimentType")
        }
    }

    /**
     * 实验组标识
     */
    @JvmStatic
    fun getExperimentGroup(): String {
        return SPUtils.getInstance(STORE_NAME).getString(CACHE_KEY, "")
    }
}
