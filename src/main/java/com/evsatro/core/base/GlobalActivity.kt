/*
 * Runs a callback against the activity that AppManager reports as current, or logs an error and
 * skips it when there is none.
 */
package com.evsatro.core.base

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.evsatro.core.utils.MLog

/**
 * 查看当前Activity内容
 */
fun withCurrentActivity(action:(Activity)->Unit) {
   val currentActivity = AppManager.getAppManager().peekCurrentActivity()
    if (currentActivity == null) {
        MLog.e("AppManager", "currentActivity is null")
        return
    }
    action.invoke(currentActivity)
}

fun withCurrentLifecycle(action:(AppCompatActivity)->Unit){
    val currentActivity = AppManager.getAppManager().peekCurrentActivity()
    if (currentActivity == null) {
        MLog.e("AppManager", "currentActivity is null")
        return
    }
    // The second helper also skips and logs a current activity that is not an AppCompatActivity,
    // so its callback can rely on that narrower type.
    if (currentActivity is AppCompatActivity) {
        action.invoke(currentActivity)
    } else {
        MLog.e("AppManager", "currentActivity($currentActivity) is not AppCompatActivity")
    }
}
