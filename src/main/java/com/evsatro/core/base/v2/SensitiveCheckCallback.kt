/*
 * Delivers the result of a sensitivity check, either as a boolean verdict or as the failure.
 */
package com.evsatro.core.base.v2

interface SensitiveCheckCallback {
    fun onError(e: Throwable?)
    fun onResult(isSensitive: Boolean)
}
