/*
 * Pairs a pooled PZWebView with WebViewPool's flag for whether it is handed out.
 */
package com.evsatro.base.webview

class WebViewWrap(
    var webView: PZWebView,

    var inUse: Boolean

)
