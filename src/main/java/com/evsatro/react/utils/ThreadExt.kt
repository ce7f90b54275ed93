/*
 * Checks for Android's main looper thread, throwing IllegalArgumentException elsewhere.
 */
package com.evsatro.react.utils

import android.os.Looper

/**
 * 判断是否是主线程
 */
fun isMainThread(): Boolean {
    return Looper.getMainLooper() == Looper.myLooper()
}

/**
 * 断言当前是主线程
 */
fun assertMainThread(name: String) {
    require(isMainThread()) { "$name can only run on main thread" }
}
