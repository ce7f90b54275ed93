package com.evsatro.base.webview.hook

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.result.ActivityResultCaller

/**
 * One part of a PZWebView's client behaviour. The WebViewDispatcher hands each client callback to
 * its hooks in the order they were added: a hook that answers true (or a response) handles the
 * callback, and the hooks after it are not asked.
 */
interface IWebViewHook {

    fun registerForActivityResult(caller: ActivityResultCaller?)

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    fun onPageFinished(view: WebView?, url: String?)

    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean

    fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean

    fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse?

    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)

    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?)

    fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?)

    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean

    fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback)

    fun onHideCustomView()

    fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean

    fun onPermissionRequest(request: PermissionRequest?): Boolean
}
