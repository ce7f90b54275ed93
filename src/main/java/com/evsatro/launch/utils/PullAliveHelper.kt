package com.evsatro.launch.utils

import android.content.Intent
import android.net.Uri
import com.evsatro.base.track.TDHelper
import com.evsatro.base.utils.ConfigUtils
import com.evsatro.base.utils.OAidHelper
import com.evsatro.core.utils.MLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Delegating to MainScope lets launch be called directly, with jobs on the main dispatcher under a
 * SupervisorJob.
 */
object PullAliveHelper : CoroutineScope by MainScope() {
    private const val TAG = "PullAliveHelper"
    private const val HOST_PANZHI = "evsatro.com"
    private const val PULL_ALIVE = "/pull_alive"
    private const val PULL_ACTIVE_CODE = "pullActiveCode"
    private const val SCHEME_PANZHI = "panzhi"

    /**
     * 处理 DeepLink
     * @param intent Intent对象
     */
    @JvmStatic
    fun handleDeepLink(intent: Intent?) {
        try {
            if (intent == null) {
                return
            }
            val data = intent.data
            if (data == null) {
                MLog.w(TAG, "handleDeepLink, data is null")
                return
            }
            val scheme = data.scheme
            MLog.d(TAG, "handleDeepLink, scheme: $scheme")
            // Scheme, host and path are exact string matches, so a path such as /pull_alive/ with
            // a trailing slash is ignored.
            if (SCHEME_PANZHI != scheme) {
                return
            }
            val host = data.host
            MLog.d(TAG, "handleDeepLink, host: $host")
            if (HOST_PANZHI != host) {
                return
            }
            val path = data.path
            MLog.d(TAG, "handleDeepLink, path: $path")
            if (PULL_ALIVE != path) {
                return
            }
            MLog.d(TAG, "handleDeepLink, data: $data")
            val parameters = parseQueryParameters(data)
            val pullActiveCode = parameters[PULL_ACTIVE_CODE]
            // The code feeds both the tracked channel_code and the attribution report, so neither
            // is sent without it.
            if (pullActiveCode == null) {
                MLog.w(TAG, "handleDeepLink, pullActiveCode is null")
                return
            }
            TDHelper.track("app_recalled") {
                it.put("channel_code", pullActiveCode)
            }
            reportPullActiveEvent(pullActiveCode, parameters)
        } catch (e: Exception) {
            MLog.e(TAG, "handleDeepLink error: $e")
        }
    }

    @JvmStatic
    fun parseQueryParameters(uri: Uri?): Map<String, String?> {
        if (uri == null) {
            MLog.w(TAG, "parseQueryParameters, uri is null")
            return emptyMap()
        }
        try {
            val parameters = mutableMapOf<String, String?>()
            val queryParameterNames = uri.queryParameterNames
            // Duplicate keys collapse to one entry holding the first value, because
            // getQueryParameter returns the first occurrence; for example, ?a=1&a=2 gives {a=1}.
            for (key in queryParameterNames) {
                val value = uri.getQueryParameter(key)
                parameters[key] = value
            }
            MLog.d(TAG, "parseQueryParameters, parameters: $parameters")
            return parameters
        } catch (e: Exception) {
            MLog.e(TAG, "parseQueryParameters error: $e")
        }
        return emptyMap()
    }

    private fun reportPullActiveEvent(pullActiveCode: String, params: Map<String, String?>) {
        launch {
            try {
                MLog.d(TAG, "reportPullActiveEvent, start")
                // Suspends the coroutine until the OAID is ready; the value is only logged, and
                // the report follows afterwards.
                val oaid = OAidHelper.waitForOAid()
                MLog.d(TAG, "reportPullActiveEvent, oaid: $oaid")
                ConfigUtils.getInstance().attributionReport(
                    "3",
                    pullActiveCode,
                    params
                )
            } catch (e: java.lang.Exception) {
                MLog.e(TAG, "reportPullActiveEvent error: $e")
            }
        }
    }
}
