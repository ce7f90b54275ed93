/*
 * Stores the pay-type experiment group once per install: initExperimentGroup reads a config JSON
 * and, if its taskId matches and it is enabled, saves its type in a dedicated SPUtils store that
 * getExperimentGroup reads back. Any stored non-empty group blocks later overwrites.
 */
package com.evsatro.base.utils

import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.SPUtils
import org.json.JSONObject

/**
 * 充值方式实验组工具类
 */
object PayTypeExperimentGroupUtils {

    /**
     * 任务id
     */
    private const val TASK_ID = "Pay_type01"
    private const val STORE_NAME = "PAY_TYPE_EXPERIMENT_GROUP"
    private const val CACHE_KEY = "EXPERIMENT_GROUP"

    /**
     * 初始化实验组
     */
    fun initExperimentGroup(content: JSONObject) {
        // An empty stored type counts as unassigned, so a config with no type leaves later calls
        // free to write a group.
        if (getExperimentGroup().isNotEmpty()) return

        val taskId = content.optString("taskId", "")
        if (taskId == TASK_ID
            && (content.optString("isEnable", "0") == "1"
                    || content.optString("isEnable", "off(0)") == "on(1)")
        ) {
            val experimentType = content.optString("type", "")
            SPUtils.getInstance(STORE_NAME).put(CACHE_KEY, experimentType)
            MLog.e("triggerListener", "payTypeExperimentGroup: $experimentType")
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
