/*
 * Keeps two lists of reusable PZWebView wrappers so screens can open without building a web view
 * from scratch: a warm-up list holding views preloaded with a goods-list URL, and a general list
 * holding template-loaded, blank or handed-out views. init clears web storage and both lists, then
 * schedules idle-time creation of one URL-preloaded view and one template view. getWebView looks
 * first in the warm-up list for a matching URL, then for an unused general view, else builds a new
 * one; it marks the result in use and points its context wrapper at the calling activity.
 * recycleWebView detaches and releases a view and drops it from the general list.
 */
package com.evsatro.base.webview

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import com.evsatro.core.utils.MLog

object WebViewPool {

    private const val TAG = "WebViewPool"

    /**
     * General pool; inUse marks views handed out by getWebView, and views that have loaded a URL
     * are moved here from the warm-up pool.
     */
    private var mWebViewPool: ArrayList<WebViewWrap> = arrayListOf()
    /**
     * Warm-up pool, filled only by the idle task in buildPreUrlWebView.
     */
    private var mPreWebViewPool: ArrayList<WebViewWrap> = arrayListOf()

    @JvmStatic
    fun init(context: Context) {
        // 清除WebView缓冲区数据，避免上一次加载携带的数据
        WebViewUtil.clearWebStorageData()
        // 清除池子中的webView
        clearAllPool()
        // Old views are released by clearAllPool before the new preload views are scheduled, so
        // nothing from the previous session is matched.
        WebViewUtil.cacheFirstLoadGameId()

        buildPreUrlWebView(context, WebViewUtil.getGoodsListCompletedUrl())
        buildPreWebView(context)
    }


    @JvmStatic
    fun getWebView(activity: Activity, url: String?, buildPreWebView: Boolean = false, isNewContainer: Boolean = false): PZWebView {
        val currentTimeMillis = System.currentTimeMillis()

        // The returned wrap may come from either pool, or be a new one that buildWebView has
        // already put in mWebViewPool.
        val webWrap = checkWebView(activity, url, isNewContainer)
        // 已加载过url的webWrap存入mWebViewPool，同时从预热池中移除
        if (!webWrap.webView.getLoadedUrl().isNullOrEmpty()) {
            if (!mWebViewPool.contains(webWrap)) {
                mWebViewPool.add(webWrap)
            }
            if (mPreWebViewPool.contains(webWrap)) {
                mPreWebViewPool.remove(webWrap)
            }
        }
        webWrap.inUse = true

        // 设置当前activity
        (webWrap.webView.context as MutableContextWrapper).baseContext = activity
        if (buildPreWebView) {
            WebViewPool.buildPreWebView(activity)
        }
        // Trims unused warm-up views down to the most recently added one.
        clearPrePool()
        MLog.d(TAG, "Get WebView Cast:" + (System.currentTimeMillis() - currentTimeMillis) + "ms")
        return webWrap.webView
    }


    @JvmStatic
    fun existCacheWebView(): Boolean {
        // True when either pool holds a view not currently handed out.
        var exist: Boolean? = mWebViewPool.any { !it.inUse }
        if (exist == true) {
            return true
        }
        exist = mPreWebViewPool.any { !it.inUse }
        if (exist == true) {
            return true
        }
        return false
    }


    @JvmStatic
    fun recycleWebView(webView: PZWebView) {
        // Only mWebViewPool is searched, and only a view still marked in use is released here.
        for (rpw in mWebViewPool) {
            if (rpw.webView == webView) {
                if (rpw.inUse) {
                    (webView.context as MutableContextWrapper).baseContext = webView.context.applicationContext
                    webView.release()
                    rpw.inUse = false
                    MLog.d(TAG, "recycleWebView $rpw")
                }
            }
        }
        // The wrap is then removed outright, so a recycled view is not handed out again; clearPool
        // trims the remaining unused views to one.
        removeRecycledWebView(webView)
        clearPool()
    }

    private fun removeRecycledWebView(webView: PZWebView) {
        val webWrap = mWebViewPool.firstOrNull {
            it.webView == webView
        }
        val index = mWebViewPool.indexOf(webWrap)
        if (index != -1) {
            mWebViewPool.removeAt(index)
            System.gc()
        }
    }

    /**
     * Any exception is swallowed; one thrown while releasing the warm-up views also skips clearing
     * mWebViewPool.
     */
    private fun clearAllPool() {
        try {
            mPreWebViewPool.forEach { it.webView.release() }
            mPreWebViewPool.clear()

            mWebViewPool.forEach { it.webView.release() }
            mWebViewPool.clear()
        } catch (e: Exception) {

        }
    }

    private fun clearPrePool() {
        val unUseWebviewWraps = mPreWebViewPool.filter { !it.inUse }
        // Example: with three unused views, subList(0, 2) destroys the two added first and keeps
        // the last; with zero or one nothing happens.
        if (unUseWebviewWraps.size > 1) {
            val list = unUseWebviewWraps.subList(0, unUseWebviewWraps.size - 1)
            list.forEach {
                it.webView.removeAllViews()
                it.webView.destroy()
            }
            mPreWebViewPool.removeAll(list.toSet())
            System.gc()
            MLog.d(TAG, "clearPrePool-exist: $mPreWebViewPool")
        }
    }

    private fun clearPool() {
        val unUseWebviewWraps = mWebViewPool.filter { !it.inUse }
        // Same rule as clearPrePool: of three unused views the first two are destroyed and the
        // last added is kept.
        if (unUseWebviewWraps.size > 1) {
            val list = unUseWebviewWraps.subList(0, unUseWebviewWraps.size - 1)
            list.forEach {
                it.webView.removeAllViews()
                it.webView.destroy()
            }
            mWebViewPool.removeAll(list.toSet())
            System.gc()
            MLog.d(TAG, "clearPool-exist: $mWebViewPool")
        }
    }


    /**
     * Runs once when the calling thread's message queue goes idle, so the calling thread must have
     * a Looper; the view exists only after that.
     */
    fun buildPreWebView(context: Context) {
        // 预加载模板

        Looper.myQueue().addIdleHandler {
            val currentTimeMillis = System.currentTimeMillis()

            val webView = PZWebView(MutableContextWrapper(context.applicationContext))
            webView.loadTemplateUrl(WebViewUtil.mTemplateUrl)
            val wrap = WebViewWrap(webView, false)
            mWebViewPool.add(wrap)

            MLog.d(TAG, "buildPreWebView end cast:${System.currentTimeMillis() - currentTimeMillis} webView:$wrap")

            false // 只执行一次，执行完后移除任务
        }
    }

    private fun buildPreUrlWebView(context: Context, url: String) {
        // Skipped when a warm-up view has already loaded exactly this URL.
        if (mPreWebViewPool.any { it.webView.getLoadedUrl() == url }) {
            return
        }
        // mPreWebViewPool默认只保存一个webView，若存在多个，移除之前的
        if (mPreWebViewPool.size > 1) {
            val list = mPreWebViewPool.subList(0, mPreWebViewPool.size - 1)
            mPreWebViewPool.removeAll(list.toSet())
        }

        // 预加载url
        Looper.myQueue().addIdleHandler {
            val currentTimeMillis = System.currentTimeMillis()

            val webView = PZWebView(MutableContextWrapper(context.applicationContext))
            webView.loadH5Url(url)
            val wrap = WebViewWrap(webView, false)
            mPreWebViewPool.add(wrap)

            MLog.d(TAG, "buildPreUrlWebView end cast:${System.currentTimeMillis() - currentTimeMillis} webView:$wrap")

            false // 只执行一次，执行完后移除任务
        }
    }

    /**
     * Builds a blank view at once, with no URL loaded, for when neither pool has a usable view.
     */
    private fun buildWebView(context: Context): WebViewWrap {
        val webView = PZWebView(MutableContextWrapper(context.applicationContext))
        val wrap = WebViewWrap(webView, false)
        mWebViewPool.add(wrap)
        MLog.d(TAG, "buildWebView $wrap")
        return wrap
    }

    private fun checkWebView(context: Context, url: String?, isNewContainer: Boolean = false): WebViewWrap {
        // 先从预热池中拿webView
        for (wrap in mPreWebViewPool.asReversed()) {
            val preUrl = wrap.webView.getLoadedUrl() ?: ""
            MLog.d(TAG, "PrePool item:$preUrl")

            // 新创建的容器不会复用预加载池中的webView
            val goodListBaseUrl = WebViewUtil.getGoodListBaseUrl()
            if (!isNewContainer) {
                // Matches an identical URL, or any two goods-list URLs: for example a preloaded
                // goodsList/7/6?preload=true is reused for goodsList/3/2, since only the base
                // prefix is compared.
                if (preUrl == url || (preUrl.startsWith(goodListBaseUrl) && url?.startsWith(goodListBaseUrl) == true)) {
                    MLog.d(TAG, "Find WebView In PrePool $wrap")
                    return wrap
                }
            }
        }
        // 再从使用池中拿webView
        for (wrap in mWebViewPool.asReversed()) {
            // 找未被使用的webView
            if (!wrap.inUse) {
                // An unused general view is returned whatever URL it last loaded; the caller loads
                // its own page.
                MLog.d(TAG, "Find WebView In Pool $wrap")
                return wrap
            }
        }
        MLog.d(TAG, "Not Find WebView In Pool")
        // The new view is already in mWebViewPool when returned.
        return buildWebView(context)
    }
}
