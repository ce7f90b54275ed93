/*
 * Runs work on the main thread: runOnUiThread executes it at once when already there, otherwise it
 * is launched on a shared MainScope that dispatches to the main thread.
 */
package com.evsatro.core.utils

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

private val mainScope = MainScope()

fun isMainThread(): Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}

fun getMainScope(): CoroutineScope {
    return mainScope
}

fun runOnUiThread(action: Runnable) {
    if (isMainThread()) {
        action.run()
    } else {
        mainScope.launch { action.run() }
    }
}
