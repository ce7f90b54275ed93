/*
 * Builds string maps for WebView log events and sends each through the shared LogServiceProxy
 * instance. There are three kinds: a generic event with text, an error carrying a numeric code,
 * and a resource event tagged h5Resource. The code constants are negative numbers meant to be
 * passed as eventCode. sendH5Log and sendErrorLog keep their signatures but send nothing.
 */
package com.evsatro.base.webview.utils

import androidx.collection.ArrayMap
import com.evsatro.base.logservice.LogServiceProxy

object WebViewLogReporterUtil {
    // H5 异常，callback_js_error
    const val CODE_H5_JS_ERROR_CONSOLE = -21

    // H5 页面加载异常
    const val CODE_H5_LOADED_ERROR = -1

    // H5 JS 执行异常
    const val CODE_H5_JS_ERROR = -2

    @JvmStatic
    fun sendH5LogV2(event: String, logInfo: String?) {
        // Same two-key map shape as LogReporter.sendLog; a null logInfo is kept as a key with a
        // null value.
        val eventMap = ArrayMap<String, String?>().apply {
            this["event"] = event
            this["logInfo"] = logInfo
        }
        LogServiceProxy.getInstance().send(eventMap)
    }

    /**
     * @param event 默认值 "h5Error"
     * @param eventCode H5 异常，callback_js_error=-21；H5 页面加载异常=-1
     * @param errorInfo errorInfo
     */
    fun sendErrorLogV2(event: String = "h5Error", eventCode: Int, errorInfo: String?) {
        val eventErrorMap = ArrayMap<String, String?>().apply {
            this["event"] = event
            // Stored as text because every map value is a String, for example CODE_H5_LOADED_ERROR
            // becomes "-1".
            this["eventCode"] = eventCode.toString()
            this["errorInfo"] = errorInfo
        }
        LogServiceProxy.getInstance().send(eventErrorMap)
    }

    fun sendResourceLog(h5Url: String, fileName: String?, from: String, errorInfo: String?) {
        // The event name is fixed here, while a null fileName or errorInfo is still sent as a key
        // with a null value.
        val eventErrorMap = ArrayMap<String, String?>().apply {
            this["event"] = "h5Resource"
            this["h5Url"] = h5Url
            this["fileName"] = fileName
            this["from"] = from
            this["errorInfo"] = errorInfo
        }
        LogServiceProxy.getInstance().send(eventErrorMap)
    }

    // 旧版本日志上报，目前不做任何上报
    @JvmStatic
    fun sendH5Log(event: String, logInfo: String?) {
    }

    // 旧版本错误日志上报，目前不做任何上报
    fun sendErrorLog(event: String = "h5Error", eventCode: Int, errorInfo: String?) {
    }
}
