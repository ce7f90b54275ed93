/*
 * Runs block, logging any Throwable it throws with tag and msg.
 */
package com.evsatro.core.utils

fun runSafely(
    tag: String = EXCEPTION_HANDLER,
    msg: String = "runSafely",
    block: () -> Unit
) {
    try {
        block()
    } catch (t: Throwable) {
        PLog.e(tag, msg, t)
    }
}
