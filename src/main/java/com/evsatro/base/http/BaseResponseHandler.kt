/*
 * Converts a BaseResponse into its result or an exception, and converts exceptions into user
 * feedback. handleResponse returns the result for SUCCESS. It logs the user out and throws a
 * CancellationException for NOT_LOGGED_IN, and throws ResponseThrowable 4000 or 5000 carrying info
 * for anything else. handleResponseError stays silent for cancellations and 4000, logs out on 401,
 * reports 1000 and 1001, and otherwise shows a toast.
 */
package com.evsatro.base.http

import com.evsatro.core.http.BaseResponse
import com.evsatro.core.http.ExceptionHandle
import com.evsatro.core.http.ResponseThrowable
import com.evsatro.core.utils.toast.Toaster
import java.util.concurrent.CancellationException

const val TAG = "BaseResponseHandler"

@Throws(ResponseThrowable::class)
fun <T> BaseResponse<T>.handleResponse(): T {
    when (code) {
        "SUCCESS" -> {
            return result
        }
        "NOT_LOGGED_IN" -> {
            ApiDisposableObserver.unLogin()
            throw CancellationException()
        }
        "BARGAIN_IM_REPETITION" -> {
            val error = ResponseThrowable(Throwable(), 4000)
            error.message = info
            throw error
        }

    }
    // Any code that is not listed becomes 5000 here. For example, a response whose info is "x"
    // later shows a toast saying "x".
    val error = ResponseThrowable(Throwable(), 5000)
    error.message = info
    throw error
}

@Throws(ResponseThrowable::class)
@JvmName("handleResponseOf")
fun <T> handleResponse(response: BaseResponse<T>): T = response.handleResponse()

fun handleError(throwable: Throwable) {
    handleResponseError(throwable)
}


fun handleResponseError(throwable: Throwable) {
    // Kotlin's coroutine CancellationException is this same class on the JVM, so coroutine
    // cancellation and NOT_LOGGED_IN both end here silently.
    if (throwable is CancellationException) return
    val error = if (throwable is ResponseThrowable) {
        throwable
    } else {
        ExceptionHandle.handleException(throwable)
    }
    val message = "网络异常，请检查网络连接后重试！"
    // If ExceptionHandle cannot map the throwable, only the generic network message is shown.
    if (error == null) {
        Toaster.showShort(message)
        return
    }
    when (error.code) {
        401 -> {
            ApiDisposableObserver.unLogin()
        }
        1000, 1001 -> {
            ApiDisposableObserver.reportParseExceptionLog(error.code, "$TAG\n$error")
            Toaster.showShort(error.message ?: message)
        }
        4000 -> {

        }
        else -> {
            Toaster.showShort(error.message ?: message)
        }
    }
}

@JvmName("handleResponseErrorOf")
fun Throwable.handleResponseError() = handleResponseError(this)
