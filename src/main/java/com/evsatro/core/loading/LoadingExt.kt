/*
 * Wraps an action between Loading.showLoading and Loading.stopLoading, with a suspending and a
 * plain variant; stopLoading runs in a finally block, so it follows success, an exception or
 * cancellation.
 */
package com.evsatro.core.loading

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * 挂起函数形式的Loading加载框
 */
suspend inline fun <R> withLoading(context: Context, action: suspend () -> R): R {
    // Main.immediate skips a redispatch when the caller is already on the main thread.
    withContext(Dispatchers.Main.immediate) {
        Loading.showLoading(context) // 切换到主线程
    }
    return try {
        action()
    } finally {
        // 使用不可取消的上下文（无论协程是否被取消，都会执行stopLoading）
        withContext(NonCancellable + Dispatchers.Main.immediate) {
            Loading.stopLoading() // 切换到主线程
        }
    }
}

/**
 * 普通函数形式的Loading加载框
 */
inline fun <R> runWithLoading(context: Context, action: () -> R): R =
    Loading.showLoading(context).let {
        try {
            action()
        } finally {
            Loading.stopLoading()
        }
    }
