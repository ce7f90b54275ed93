/*
 * Routes WebViewClient callbacks through a WebViewDispatcher. Page start and finish, and the error
 * callbacks, reach every hook in order. URL overriding answers true as soon as one hook claims the
 * URL. Request interception takes the first hook's non-null response, else the default. SSL errors
 * are shown to all hooks before the default handling runs.
 */
package com.evsatro.base.webview.client

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evsatro.base.webview.dispatcher.WebViewDispatcher

/**
 * The WebViewClient of PZWebView: each callback goes to the dispatcher's hooks; what no hook
 * handles gets the WebView's default.
 */
class PZWebViewClient(private val dispatcher: WebViewDispatcher) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The default runs before the hooks, so each hook sees the page event after WebViewClient
        // has handled it.
        super.onPageStarted(view, url, favicon)
        dispatcher.forEach { it.onPageStarted(view, url, favicon) }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        dispatcher.forEach { it.onPageFinished(view, url) }
    }

    /**
     * When no hook claims the URL, the answer is false and the WebView loads the URL itself.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        dispatcher.anyHandles { it.shouldOverrideUrlLoading(view, url) }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        dispatcher.anyHandles { it.shouldOverrideUrlLoading(view, request) }

    /**
     * Hooks are asked in order until one returns a response. If the second of three answers, the
     * third is never asked, and super runs only when all of them give null.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
        dispatcher.firstAnswer { it.shouldInterceptRequest(view, request) }
            ?: super.shouldInterceptRequest(view, request)

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // Both error overloads are only broadcast to the hooks; the default is not called.
        dispatcher.forEach { it.onReceivedError(view, errorCode, description, failingUrl) }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        dispatcher.forEach { it.onReceivedError(view, request, error) }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        dispatcher.forEach { it.onReceivedHttpError(view, request, errorResponse) }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Every hook sees the error first; then the default handling, which cancels the load, runs
        // regardless of what the hooks did with the handler.
        dispatcher.forEach { it.onReceivedSslError(view, handler, error) }
        super.onReceivedSslError(view, handler, error)
    }
}
