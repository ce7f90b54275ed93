/*
 * Turns WebView load errors into app-wide notifications. Both onReceivedError overloads pass the
 * error code and description to sendErrorHandlerMsg, and the request-based overload also passes
 * the main-frame flag. For host-lookup, connect and timeout errors, sendErrorHandlerMsg sends an
 * empty Messenger message under ERROR_TOKEN. For those codes plus proxy authentication failures,
 * it posts a WebViewProxyError on FlowBus. HTTP and SSL errors are passed to the base hook only.
 */
package com.evsatro.base.webview.hook

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evsatro.base.common.WebViewProxyError
import com.evsatro.core.bus.FlowBus
import com.evsatro.core.bus.Messenger
import com.evsatro.core.utils.PLog

class ReceivedErrorHook : SimpleWebViewHook() {

    companion object {
        const val ERROR_TOKEN = "receivedError"
        const val TAG = "ReceivedErrorHook"
    }

    /**
     * The codes that produce a WebViewProxyError; they are the Messenger codes plus
     * ERROR_PROXY_AUTHENTICATION.
     */
    private val proxyErrorCodes: Set<Int> = setOf(
        WebViewClient.ERROR_HOST_LOOKUP,
        WebViewClient.ERROR_PROXY_AUTHENTICATION,
        WebViewClient.ERROR_CONNECT,
        WebViewClient.ERROR_TIMEOUT
    )

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // The legacy callback carries no request, so isForMainFrame is sent as null.
        sendErrorHandlerMsg(errorCode, description, null)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        sendErrorHandlerMsg(
            error?.errorCode,
            error?.description,
            request?.isForMainFrame,
        )
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        super.onReceivedSslError(view, handler, error)
    }

    private fun sendErrorHandlerMsg(
        errorCode: Int?,
        description: CharSequence?,
        isForMainFrame: Boolean?
    ) {
        PLog.debugError(TAG) {
            "sendErrorHandlerMsg, errorCode: $errorCode, description: $description, isForMainFrame: $isForMainFrame"
        }
        // A null errorCode matches neither set, so nothing is sent. For example, ERROR_TIMEOUT
        // reaches both Messenger and FlowBus, while ERROR_PROXY_AUTHENTICATION reaches only
        // FlowBus.
        if (setOf(
                WebViewClient.ERROR_HOST_LOOKUP,
                WebViewClient.ERROR_CONNECT,
                WebViewClient.ERROR_TIMEOUT
        ).contains(errorCode)) {
            // The payload is empty; only the token identifies the event.
            Messenger.getDefault().send("",
                ERROR_TOKEN
            )
        }

        //没网、连接不上host、代理认证失败或超时的情况
        if (proxyErrorCodes.contains(errorCode)) {
            FlowBus.post(
                WebViewProxyError(
                    errorCode = errorCode,
                    errorMsg = description,
                    isForMainFrame = isForMainFrame
                )
            )
        }
    }
}
