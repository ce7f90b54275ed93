/*
 * Launches a coroutine with an extra exception handler, so an uncaught exception from the block is
 * logged through PLog under EXCEPTION_HANDLER instead of reaching the default handler.
 */
package com.evsatro.core.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

const val EXCEPTION_HANDLER = "ExceptionHandler"
/**
 * 通过对[CoroutineScope.launch]做封装，实现了在回调中抛出异常不会导致闪退
 */
fun CoroutineScope.launchSafely(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job =
    launch(context + object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        // The handler is added after the caller's context, so it replaces any handler passed in.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            PLog.e(EXCEPTION_HANDLER, "launchSafely", exception)
        }
    }, start, block)
