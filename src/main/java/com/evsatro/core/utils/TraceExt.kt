/*
 * Wraps a block in a systrace section and logs its duration in milliseconds, ending the section
 * even if the block throws.
 */
package com.evsatro.core.utils

import android.os.SystemClock
import android.os.Trace

inline fun <R> runWithTrace(name: String, block: () -> R): R {
    val startTime = SystemClock.elapsedRealtime()
    Trace.beginSection(name)
    try {
        return block()
    } finally {
        Trace.endSection()
        MLog.d("TraceExt", "$name cost: ${SystemClock.elapsedRealtime() - startTime}")
    }
}
