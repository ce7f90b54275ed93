/*
 * Reports a bridge monitoring event to the APM agent obtained from ServiceManager, using a
 * one-entry JSON object that maps the status message to a code. The four-argument overload sends
 * the caller's error code under the monitor event name. The three-argument one sends 0 under the
 * success event name. When no agent is registered, both return without reporting.
 */
package com.bytedance.sdk.bridge._e

import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.services.apm.api.IApmAgent
import org.json.JSONException
import org.json.JSONObject

object a_2 {
    @JvmStatic
    fun a(
        errorCode: Int,
        statusMsg: String,
        extraMetrics: JSONObject?,
        extraLog: JSONObject
    ) {
        val logType = JSONObject()
        logType.put(statusMsg, errorCode)
        val agent = ServiceManager.getService(IApmAgent::class.java) ?: return
        agent.monitorEvent(
            "component_bridge_sdk_monitor",
            logType,
            extraMetrics,
            extraLog
        )
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun a(
        statusMsg: String,
        extraMetrics: JSONObject?,
        extraLog: JSONObject
    ) {
        val logType = JSONObject()
        logType.put(statusMsg, 0)
        val agent = ServiceManager
            .getService(IApmAgent::class.java) ?: return
        agent.monitorEvent(
            "component_bridge_sdk_monitor_success",
            logType,
            extraMetrics,
            extraLog
        )
    }
}
