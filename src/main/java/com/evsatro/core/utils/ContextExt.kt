/*
 * Starts an activity from any Context, by reified type or by Class, and checks whether an asset
 * exists or an Activity is still alive.
 */
package com.evsatro.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

inline fun <reified T : Activity> Context.startActivity() {
    val intent = Intent(this, T::class.java)
    // Android rejects startActivity from a non-Activity context unless FLAG_ACTIVITY_NEW_TASK is
    // set, so only that case adds it.
    if (this !is Activity) {
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

fun <T : Activity> Context.startActivity(activityClazz: Class<T>) {
    val intent = Intent(this, activityClazz)
    if (this !is Activity) {
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}


/**
 * Opens the asset on the IO dispatcher and closes it at once; any exception, including a missing
 * file, yields false.
 */
suspend fun Context.isAssetExist(fileName: String): Boolean = withContext(Dispatchers.IO) {
    try {
        assets.open(fileName).use {
            true
        }
    } catch (e: Exception) {
        false // IOException（文件不存在或读取失败）
    }
}

/**
 * 是否存活
 */
fun Activity?.isAlive(): Boolean {
    // A null receiver counts as not alive.
    return this != null && !isFinishing && !isDestroyed
}
