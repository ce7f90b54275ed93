/*
 * Loads H5 URLs either by asking an already open template page to navigate in JS or by a direct
 * loadUrl with a normalized URL. The JS route is taken only for URLs under the app H5 base that
 * are neither goods-list nor template URLs, and only when the view has already loaded something.
 * That route also schedules a fallback that loads directly if the view is still on a template URL
 * after the delay. originalUrl carries the target from loadUrl to that delayed runnable.
 */
package com.evsatro.base.webview

import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.SPUtils

class PZWebViewWrapper(private val webView: WebView) {

    /**
     * Never changed within this class, so the JS route depends only on the URL checks.
     */
    private var loadUrlJsBridgeLocalSwitch = true
    private var originalUrl: String? = null

    fun loadUrl(url: String) {
        if (loadUrlJsBridgeLocalSwitch) {
            if (!WebViewUtil.isGoodsListUrl(url)) {
                if (!WebViewUtil.isTemplateUrl(url)) {
                    val apiBaseUrl: String = UrlConstantConfig.getAppH5Url()
                    if (url.startsWith(apiBaseUrl)) {
                        val originWebViewUrl = webView.getOriginalUrl()
                        // On the first load the original URL is empty, so the direct path runs.
                        if (!TextUtils.isEmpty(originWebViewUrl)) {
                            val formatUrl = formatWithTemplateUrl(url)
                            MLog.i("loadUrl: $formatUrl")
                            originalUrl = url
                            notifyH5LoadUrl(formatUrl)
                            performFallbackStrategy()
                            return
                        }
                    }
                }
            }
        }
        performLoadUrl(url)
    }

    private val runnable = Runnable {
        // If the view still shows a template URL when this fires, the JS navigation is taken as
        // not having happened, and the saved URL is loaded directly. A null URL becomes "".
        if (WebViewUtil.isTemplateUrl(webView.url)) {
            performLoadUrl(originalUrl ?: "")
        }
    }

    private fun performFallbackStrategy() {
        val seconds = WebViewUtil.mDelayLoadUrlFallbackSeconds
        // Zero or negative disables the fallback. For example, 3 posts the runnable after 3000 ms.
        if (seconds < 1) {
            return
        }

        webView.postDelayed(runnable, 1000 * seconds.toLong())
    }

    private fun performLoadUrl(url: String) {
        var formatUrl = formatBaseUrl(url)
        val apiBaseUrl: String = UrlConstantConfig.getAppH5Url()
        // The raw url is tested, not formatUrl, so a relative URL that got the base prefixed above
        // skips globalId.
        if (url.startsWith(apiBaseUrl)) {
            formatUrl = addGlobalId(formatUrl)
            if (!formatUrl.startsWith(apiBaseUrl)) {
                // addGlobalId returns only path and query, so the base is put back. dropLast(1)
                // strips its last character so it does not double the path's leading slash. For
                // example, base "B/" and "/p?globalId=7" give "B/p?globalId=7".
                formatUrl = apiBaseUrl.dropLast(1) + formatUrl
            }
        }
        // Every direct load resets the stored goods screen condition to "".
        SPUtils.getInstance().put("goodsScreenCondition", "")
        MLog.i("loadUrl: $formatUrl")
        webView.loadUrl(formatUrl)
    }

    private fun formatBaseUrl(baseUrl: String): String {
        var url = baseUrl
        // Anything not starting with "http" (which also covers "https") is treated as relative to
        // the H5 base.
        if (!baseUrl.startsWith("http")) {
            url = UrlConstantConfig.getAppH5Url() + url
        }
        return url
    }

    private fun formatWithTemplateUrl(url: String): String {
        var formatUrl: String
        if (url.contains("#")) {
            // Hash-route URLs are sent with the base removed, leaving a route relative to it.
            formatUrl = url.replace(UrlConstantConfig.getAppH5Url(), "")
        } else {
            formatUrl = addGlobalId(url)
        }
        return formatUrl
    }

    private fun addGlobalId(url: String): String {
        if (url.contains("#")) {
            // Hash-route URLs pass through unchanged, without globalId.
            return url
        }
        // Only path and query are kept, and scheme and host are dropped. For example, "/a?x=1"
        // becomes "/a?x=1&globalId=G", and "/a" becomes "/a?globalId=G".
        val uri = Uri.parse(url)
        val path = uri.path
        val params = uri.query
        val builder = StringBuilder()
        if (!params.isNullOrEmpty()) {
            builder.append(path).append("?").append(params).append("&globalId=").append(MemoryManagerUtils.getInstance().globalId)
        } else {
            builder.append(path).append("?globalId=").append(MemoryManagerUtils.getInstance().globalId)
        }
        return builder.toString()
    }

    private fun notifyH5LoadUrl(url: String) {
        // Escape the url so it stays inside the single-quoted JS string literal
        val escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'")
        webView.evaluateJavascript("javascript:nativeReloadUrl('$escapedUrl')") {
            MLog.i("onReceiveValue: $it")
        }
    }
}
