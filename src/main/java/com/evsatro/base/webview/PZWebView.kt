/*
 * Wraps an AgentWebView, applies its settings and hands page loading and client callbacks to
 * helper objects. Both the WebViewClient and WebChromeClient forward to one WebViewDispatcher,
 * which holds the default hooks added in init plus any added later, and destroy clears it.
 * Template pages load directly, while H5 pages go through PZWebViewWrapper, and both paths first
 * record the URL and clear history. A JS bridge is exposed under "android" from the start, and
 * addAuthJsInterfaceObject swaps it for one under "androidAuth". Until that swap runs,
 * mAuthJsInterface is null and setAuthJsInterfaceCallback does nothing.
 */
package com.evsatro.base.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.activity.result.ActivityResultCaller
import com.just.agentweb.AgentWebView
import com.evsatro.base.webview.client.PZWebChromeClient
import com.evsatro.base.webview.client.PZWebViewClient
import com.evsatro.base.webview.dispatcher.WebViewDispatcher
import com.evsatro.base.webview.hook.IWebViewHook
import com.evsatro.base.webview.hook.OverrideUrlLoadingHook
import com.evsatro.base.webview.hook.ReceivedErrorHook
import com.evsatro.base.webview.hook.RequestInterceptorHook
import com.evsatro.base.webview.hook.SkeletonLoadingHook
import com.evsatro.base.webview.hook.WebChromeClientHook
import com.evsatro.base.webview.jsinterface.AuthJsInterfaceObject
import com.evsatro.base.webview.jsinterface.PZJsInterfaceObject
import com.evsatro.base.webview.setting.PZWebSettings
import com.evsatro.base.webview.utils.WebViewDownloadListener
import com.evsatro.core.http.UrlConstantConfig

class PZWebView constructor(context: Context, attrs: AttributeSet? = null) : AgentWebView(context, attrs) {

    private val mPZWebViewWrapper = PZWebViewWrapper(this)
    private var mLoadedUrl: String? = null
    private val mDispatcher: WebViewDispatcher = WebViewDispatcher()
    /**
     * Captured once in init, before any custom suffix is added, so configUserAgent rebuilds the
     * string from this base each time instead of stacking suffixes.
     */
    private var mSystemUserAgentString: String = ""

    private var mPZJsInterfaceObject: PZJsInterfaceObject? = null
    private var mAuthJsInterface: AuthJsInterfaceObject? = null

    init {
        PZWebSettings(this)
        this.isVerticalScrollBarEnabled = false
        this.isHorizontalScrollBarEnabled = false
        this.isDrawingCacheEnabled = true
        // setWebContentsDebuggingEnabled is static, so in any non-release config it turns on
        // debugging for every WebView in the process, not just this one.
        if (UrlConstantConfig.CURRENT != UrlConstantConfig.RELEASE) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // Hooks are registered before the clients are attached, and both clients share
        // mDispatcher, so hooks added later through addWebViewHook also reach both.
        initWebViewHooks()
        webViewClient = PZWebViewClient(mDispatcher)
        webChromeClient = PZWebChromeClient(mDispatcher)
        mSystemUserAgentString = settings.userAgentString
        val jsInterfaceObject = PZJsInterfaceObject(context)
        this.addJavascriptInterface(jsInterfaceObject, "android")
        this.mPZJsInterfaceObject = jsInterfaceObject

        this.setDownloadListener(WebViewDownloadListener(context))
    }

    fun getLoadedUrl(): String? {
        return mLoadedUrl
    }

    fun release() {
        this.destroy()
    }

    fun registerForActivityResult(caller: ActivityResultCaller?) {
        mDispatcher.registerForActivityResult(caller)
    }

    fun setPZJsInterfaceCallback(pzJsInterfaceCallback: PZJsInterfaceObject.PZJsInterfaceCallback?) {
        mPZJsInterfaceObject?.setPZJsInterfaceCallback(pzJsInterfaceCallback)
    }

    fun setAuthJsInterfaceCallback(authJsInterfaceCallback: AuthJsInterfaceObject.AuthJsInterfaceCallback?) {
        mAuthJsInterface?.setJsInterfaceCallback(authJsInterfaceCallback)
    }

    fun addWebViewHook(hook: IWebViewHook) {
        mDispatcher.addWebViewHook(hook)
    }

    fun removeWebViewHooks(clazz: Class<out IWebViewHook>) {
        // Matches are collected first and removed in a second pass, so the dispatcher's list is
        // not changed while it is being iterated. Subclasses of clazz are removed too.
        val webViewHooks: List<IWebViewHook> = mDispatcher.getWebViewHooks()
        val removeList: MutableList<IWebViewHook> = ArrayList()
        for (hook in webViewHooks) {
            if (clazz.isInstance(hook)) {
                removeList.add(hook)
            }
        }
        for (hook in removeList) {
            mDispatcher.removeWebViewHook(hook)
        }
    }

    private fun initWebViewHooks() {
        mDispatcher.addWebViewHook(ReceivedErrorHook())
        mDispatcher.addWebViewHook(SkeletonLoadingHook())
        mDispatcher.addWebViewHook(RequestInterceptorHook())
        mDispatcher.addWebViewHook(OverrideUrlLoadingHook(this))
        mDispatcher.addWebViewHook(WebChromeClientHook(this))
    }

    private fun configUserAgent() {
        // With base "X" and suffix "Y", every call sets "XY", never "XYY".
        settings.userAgentString = mSystemUserAgentString + WebViewUtil.getCustomUserAgent()
    }

    fun addAuthJsInterfaceObject() {
        // Both names are removed first, so a repeat call does not leave an older androidAuth
        // object behind. WebView only applies bridge changes on the next page load.
        this.removeJavascriptInterface("android")
        this.removeJavascriptInterface("androidAuth")
        val authJsInterfaceObject = AuthJsInterfaceObject(context)
        this.addJavascriptInterface(authJsInterfaceObject, "androidAuth")
        this.mAuthJsInterface = authJsInterfaceObject
    }

    /**
     * 不带模版路由加载模版url（本地html）
     */
    fun loadTemplateUrl(url: String) {
        mLoadedUrl = url
        // History is cleared before loading, so back navigation cannot return to the previous
        // page.
        clearHistory()
        configUserAgent()
        loadUrl(url)
    }

    /**
     * 带模版路由加载h5页面url
     */
    fun loadH5Url(url: String, isAuth: Boolean = false) {
        mLoadedUrl = url
        clearHistory()
        // Auth loads keep whatever user agent is already set and skip the custom suffix.
        if (!isAuth) {
            configUserAgent()
        }
        mPZWebViewWrapper.loadUrl(url)
    }

    override fun destroy() {
        // The dispatcher is cleared after the view is torn down, which drops the hooks, including
        // those holding this view.
        super.destroy()
        mDispatcher.clear()
    }

}
