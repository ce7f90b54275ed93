package com.evsatro.core.utils

import android.util.Log

/**
 * Log facade over android.util.Log. d/w/e always write; debugLog and debugError write only in a
 * debuggable build, and build their message only then.
 */
object PLog {

    /**
     * Read on each call: before the application context is set (Utils.init) it is false.
     */
    private val isDebug: Boolean
        get() = try {
            AppUtils.isDebuggable(Utils.getContext())
        } catch (_: Exception) {
            false
        }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, msg: String?, tr: Throwable? = null) {
        Log.w(tag, msg.toString(), tr)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String?, tr: Throwable? = null) {
        Log.e(tag, msg.toString(), tr)
    }

    @JvmStatic
    fun debugLog(tag: String, msg: () -> String?) {
        if (isDebug) {
            Log.d(tag, msg().toString())
        }
    }

    @JvmStatic
    fun debugLog(tag: String, msg: String?) {
        if (isDebug) {
            Log.d(tag, msg.toString())
        }
    }

    @JvmStatic
    fun debugError(tag: String, msg: () -> String?) {
        if (isDebug) {
            Log.e(tag, msg().toString())
        }
    }

    @JvmStatic
    @JvmOverloads
    fun debugError(tag: String, msg: String?, tr: Throwable? = null) {
        if (isDebug) {
            Log.e(tag, msg.toString(), tr)
        }
    }
}
