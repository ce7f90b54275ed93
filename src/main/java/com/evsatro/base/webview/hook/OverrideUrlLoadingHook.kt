package com.evsatro.base.webview.hook

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.evsatro.base.webview.WebViewUtil
import com.evsatro.core.utils.MLog

import java.net.URISyntaxException

class OverrideUrlLoadingHook(private val webView: WebView) : SimpleWebViewHook() {

    companion object {
        private const val TAG = "OverrideUrlLoadingHook"

        private const val INTENT_SCHEME = "intent://"
        private const val SCHEME_SMS = "sms:"
        private const val WEBCHAT_PAY_SCHEME = "weixin://wap/pay?"
        private const val ALIPAYS_SCHEME = "alipays://"
    }

    /**
     * Computed by WebViewUtil from the WebView on every read rather than stored, so each branch
     * below looks up the host Activity afresh.
     */
    private val mActivity: Activity?
        get() = WebViewUtil.getWebViewActivity(webView)

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return if (onOverrideUrlLoading(view, url)) {
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // The newer callback converts the request URI to a string so both overloads share one
        // decision path.
        return if (onOverrideUrlLoading(view, request?.url.toString())) {
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * webView加载url之前的操作，比如拦截操作等
     * @param view WebView
     * @param url 加载的url
     * @return true加载操作被拦截 false 不拦截
     */
    private fun onOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // An empty or null URL is never intercepted, leaving the decision to the base hook.
        if (url.isNullOrEmpty()) {
            return false
        }
        //拦截公共链接
        if (handleCommonLink(url)) return true

        if (url.startsWith(INTENT_SCHEME)) {
            handleIntentUrl(url)
            MLog.i(TAG, "intent url ")
            return true
        } else if (url.startsWith(WEBCHAT_PAY_SCHEME)) {
            // 跳转微信 支付
            MLog.i(TAG, "lookup wechat to pay ~~")
            // WeChat pay links are consumed unconditionally; startActivity swallows any failure to
            // launch.
            startActivity(url)
            return true
        } else if (url.startsWith(ALIPAYS_SCHEME)) {
            // If no activity can be started for an alipays link, it falls through to the generic
            // deep-link check below.
            if (lookup(url)) {
                MLog.i(TAG, "alipays url lookup alipay ~~ ")
                return true
            }
        }

        // Any other URL is intercepted only when at least one activity matches it and deepLink
        // confirms the best match is in this app's package; an https link whose default handler is
        // another app returns false and loads in the WebView.
        if (queryActiviesNumber(url) > 0) {
            if (deepLink(url)) {
                MLog.i(TAG, "intercept url:$url")
                return true
            }
        }

        return false
    }

    /**
     * Returns false for a missing Activity, an unresolvable URL, a resolved activity with no
     * package name, a package different from the host app's, or any exception; only same-package
     * matches are launched through lookup.
     */
    private fun deepLink(url: String): Boolean {
        return try {
            val activity = mActivity ?: return false
            val resolveInfo = lookupResolveInfo(url) ?: return false
            val pkg = resolveInfo.activityInfo?.packageName

            MLog.i(TAG, "resolve package:${pkg} app package:${activity.packageName}")

            if (pkg.isNullOrEmpty()) return false
            if (pkg == activity.packageName) {
                lookup(url)
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }

    }

    /**
     * Parses the URL in intent-URI form and counts the activities that match it with
     * MATCH_DEFAULT_ONLY; returns 0 without an Activity or when the URI cannot be parsed.
     */
    private fun queryActiviesNumber(url: String): Int {
        val activity = mActivity ?: return 0
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            val pm = activity.packageManager
            val resolvedActivityList =
                pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            return resolvedActivityList.size
        } catch (e: URISyntaxException) {
            return 0
        }
    }

    /**
     * Repeats the caller's scheme check so it can be called on its own; anything thrown by lookup
     * is printed and swallowed.
     */
    private fun handleIntentUrl(intentUrl: String?) {
        if (intentUrl.isNullOrEmpty()) return
        if (!intentUrl.startsWith(INTENT_SCHEME)) {
            return
        }
        try {
            lookup(intentUrl)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun lookupResolveInfo(url: String): ResolveInfo? {
        return try {
            val activity = mActivity ?: return null
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            activity.packageManager.resolveActivity(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Adds CATEGORY_BROWSABLE and clears the component and selector so the parsed intent is
     * resolved through intent filters rather than a component named in the URL. The activity is
     * started only if resolveActivity finds a default match. Returns true when started, false when
     * nothing resolves or anything throws.
     */
    private fun lookup(url: String): Boolean {
        try {
            val activity = mActivity ?: return true
            val pm = activity.packageManager
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                activity.startActivity(intent)
                return true
            }
        } catch (e: Throwable) {
        }
        return false
    }


    /**
     * 拦截公共链接，如：tel、sms、mailto、geo
     */
    private fun handleCommonLink(url: String): Boolean {
        // Only these four prefixes match, and geo only in the "0,0?q=" form. A match returns true
        // even when no app handles it, because ActivityNotFoundException is swallowed, but returns
        // false when there is no Activity.
        return if (url.startsWith("tel:")
            || url.startsWith("sms:")
            || url.startsWith("mailto:")
            || url.startsWith("geo:0,0?q=")
        ) {
            try {
                val activity = mActivity ?: return false
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
            true
        } else {
            false
        }
    }

    /**
     * Fires ACTION_VIEW for the URL without checking for a handler; any exception is swallowed, so
     * the caller still treats the URL as handled.
     */
    private fun startActivity(url: String) {
        try {
            mActivity?.let { _ ->
                val resultIntent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url)
                }
                mActivity?.startActivity(resultIntent)
            }
        } catch (e: Exception) {}
    }

}
