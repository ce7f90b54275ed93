/*
 * Packs an event name and optional log text into a two-entry string map and hands it to the shared
 * LogServiceProxy instance; a null logInfo is still stored as a key.
 */
package com.evsatro.base.webview.utils

import androidx.collection.ArrayMap
import com.evsatro.base.logservice.LogServiceProxy

object LogReporter {

    @JvmStatic
    fun sendLog(event: String, logInfo: String?) {
        val logMap = ArrayMap<String, String?>().apply {
            this["event"] = event
            this["logInfo"] = logInfo
        }
        LogServiceProxy.getInstance().send(logMap)
    }
}
