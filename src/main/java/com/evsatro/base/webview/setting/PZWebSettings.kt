package com.evsatro.base.webview.setting

import android.webkit.WebSettings
import android.webkit.WebView

/**
 * The settings PZWebView's pages need: JavaScript for the bridges, DOM storage, pages that mix
 * http and https resources, and pages that fit the screen.
 */
class PZWebSettings(webView: WebView) {
    init {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            cacheMode = WebSettings.LOAD_DEFAULT
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = true
        }
    }
}
