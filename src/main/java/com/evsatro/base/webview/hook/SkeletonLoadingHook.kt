package com.evsatro.base.webview.hook

import android.webkit.WebView
import com.evsatro.base.webview.WebViewUtil

/**
 * Hides the loading skeleton of the screen that hosts the page once the page has loaded; the
 * screen's own timeout hides it when the page never finishes.
 */
class SkeletonLoadingHook : SimpleWebViewHook() {

    /** A screen that shows a skeleton while its page loads. */
    interface Host {
        fun hideSkeleton()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val activity = view?.let { WebViewUtil.getWebViewActivity(it) }
        (activity as? Host)?.hideSkeleton()
    }
}
