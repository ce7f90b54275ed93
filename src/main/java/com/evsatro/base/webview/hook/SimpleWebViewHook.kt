/*
 * Gives every IWebViewHook callback an empty body, so a subclass overrides only the callbacks it
 * acts on. Each Boolean answer is false and shouldInterceptRequest gives null, which the
 * dispatcher reads as not handled. The callback then moves on to later hooks and finally to the
 * client's default.
 */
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
 * A hook that handles nothing: subclasses override the callbacks they act on.
 */
abstract class SimpleWebViewHook : IWebViewHook {

    override fun registerForActivityResult(caller: ActivityResultCaller?) {}

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

    override fun onPageFinished(view: WebView?, url: String?) {}

    /**
     * False lets the next hook, or the WebView itself, take the URL.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = false

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false

    /**
     * Null leaves the request to later hooks and then to the WebView's own loading.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? = null

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {}

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {}

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {}

    /**
     * Doing nothing here leaves the handler alone; the client's default handling still runs after
     * all hooks.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {}

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean = false

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {}

    override fun onHideCustomView() {}

    /**
     * False lets later hooks see the message and then the default console handling.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean = false

    /**
     * False passes the request on; if no hook claims it, the client falls back to the default.
     */
    override fun onPermissionRequest(request: PermissionRequest?): Boolean = false
}
