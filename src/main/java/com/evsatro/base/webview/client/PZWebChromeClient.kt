/*
 * Routes a WebView's chrome callbacks through a WebViewDispatcher to its hooks in order. Console
 * messages and permission requests stop at the first hook that returns true and otherwise get
 * WebChromeClient's default. The file chooser gives false when no hook takes it, and both
 * custom-view calls reach every hook.
 */
package com.evsatro.base.webview.client

import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.evsatro.base.webview.dispatcher.WebViewDispatcher

/**
 * The WebChromeClient of PZWebView: file choosers, full-screen video, console messages and
 * permission requests go to the dispatcher's hooks; what no hook handles gets the default.
 */
class PZWebChromeClient(private val dispatcher: WebViewDispatcher) : WebChromeClient() {

    /**
     * Returning true tells the WebView a chooser is being shown, so the hook that claims it owns
     * filePathCallback.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean = dispatcher.anyHandles { it.onShowFileChooser(webView, filePathCallback, fileChooserParams) }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // Hooks take a non-null view and callback, so a null pair reaches no hook.
        if (view != null && callback != null) {
            dispatcher.forEach { it.onShowCustomView(view, callback) }
        }
    }

    override fun onHideCustomView() {
        dispatcher.forEach { it.onHideCustomView() }
    }

    /**
     * super runs only when every hook returns false, because || short-circuits.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean =
        dispatcher.anyHandles { it.onConsoleMessage(consoleMessage) } || super.onConsoleMessage(consoleMessage)

    override fun onPermissionRequest(request: PermissionRequest?) {
        // When no hook claims the request, the default handling runs, which denies it.
        if (!dispatcher.anyHandles { it.onPermissionRequest(request) }) {
            super.onPermissionRequest(request)
        }
    }
}
