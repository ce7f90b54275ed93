/*
 * Helper functions shared by the web view code: it builds the H5 URLs that WebViewPool preloads
 * and matches, handles back navigation on web view screens, builds a user-agent suffix, and
 * manages caches and remote config. Goods-list URLs combine a game id from PanZhiUtils, which
 * falls back to 7 when zero, with a catalogue id from SPUtils, which falls back to 6. The preload
 * URL therefore follows whatever those stores hold when WebViewPool.init runs. Back handling first
 * asks the page through onBeforeBack and navigates only when the script returns nothing.
 */
package com.evsatro.base.webview

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.content.pm.PackageInfo
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.webkit.WebViewCompat
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.coupon.LoginCouponManager
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.base.utils.file.FileDirUtils
import com.evsatro.base.utils.file.FileManagerUtils
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.Utils
import com.evsatro.core.utils.VersionUtils
import com.evsatro.core.utils.statusbar.StatusBarUtil
import com.evsatro.core.utils.thread.PZCommonThreadPools
import java.io.File

object WebViewUtil {

    /**
     * Exact value that isTemplateUrl compares against and that WebViewPool loads into template
     * views.
     */
    val mTemplateUrl = UrlConstantConfig.getAppH5Url() + "template"

    /**
     * Stays 1 until getWebViewConfigData gets a usable response.
     */
    var mDelayLoadUrlFallbackSeconds = 1

    /**
     * -1 means not yet computed; a failed lookup stores 0, so it is not retried.
     */
    private var mStatusBarHeight = -1

    private const val DEFAULT_GAME_ID = 7L
    private val mGoodListBaseUrl = UrlConstantConfig.getAppH5Url() + "goodsList"

    fun getCachedGameId(): Long {
        // Zero is read as no bound game, giving the default id.
        if (PanZhiUtils.getBindingGameId() == 0L) {
            return DEFAULT_GAME_ID
        } else {
            return PanZhiUtils.getBindingGameId()
        }
    }

    @JvmStatic
    fun getGoodListBaseUrl() = mGoodListBaseUrl
    @JvmStatic
    fun getGoodsListCompletedUrl(): String {
        val gameId = getCachedGameId()
        val goodsCatalogueId = getCachedGoodsCatalogueId()
        // Example: game 7 and catalogue 6 give the H5 base plus "goodsList/7/6?preload=true".
        return "${mGoodListBaseUrl}/$gameId/$goodsCatalogueId?preload=true"
    }

    private fun getCachedGoodsCatalogueId(): Int {
        val goodsCatalogueId = try {
            // Both a missing key and a failed read give catalogue 6.
            SPUtils.getInstance().getInt("goodsCatalogueId", 6)
        } catch (e: Exception) {
            6
        }
        return goodsCatalogueId
    }

    /**
     * 判断是否是看货页面
     */
    fun isGoodsExclusiveUrl(url: String?): Boolean {
        return url?.contains("buy/goodsZone") == true
    }

    /**
     * 缓存首次形成预加载的game_id
     */
    fun cacheFirstLoadGameId() {
        PanZhiUtils.setFirstLoadGameId(getCachedGameId())
    }

    @JvmStatic
    fun getWebViewActivity(webView: WebView): Activity? {
        // Covers views built with an Activity context and pooled views whose wrapper getWebView
        // pointed at an activity; after recycling, the base is the application context, so this
        // gives null.
        val activity = webView.context as? Activity
            ?: ((webView.context as? MutableContextWrapper)?.baseContext as? Activity)
        return activity
    }

    fun onBackPressed(activity: Activity, webView: WebView, evaluateBeforeBack: Boolean = true, isAuth: Boolean) {
        if (evaluateBeforeBack) {
            // The callback runs later with the JSON-encoded result; a script returning nothing
            // gives the string "null", so the page blocks back by returning any value.
            webView.evaluateJavascript("javascript:onBeforeBack()") {
                if (it == null || it == "null") {
                    back(activity, webView, isAuth)
                }
            }
        } else {
            back(activity, webView, isAuth)
        }
    }

    private fun back(activity: Activity, webView: WebView, isAuth: Boolean) {
        val intent = activity.intent
        if (webView.canGoBack()) {
            val webBackForwardList = webView.copyBackForwardList()
            if (webBackForwardList.size > 0) {
                val oldUrl = webBackForwardList.getItemAtIndex(0)?.url
                val originUrl = webBackForwardList.getItemAtIndex(0)?.originalUrl
                // When history is at entry 1 and entry 0 is the template page without a redirect
                // (url equals originalUrl), going back would show the blank template, so the
                // screen closes instead.
                if (webBackForwardList.currentIndex == 1) {
                    // 返回模板页面
                    if (oldUrl == originUrl && isTemplateUrl(originUrl)) {
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                        if (isAuth) {
                            LoginCouponManager.onLoginCanceled()
                        }
                        return
                    }
                }
            }
            webView.goBack()
        } else {
            // With no history the screen closes with RESULT_OK; for an auth screen this also
            // reports a cancelled login.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
            if (isAuth) {
                LoginCouponManager.onLoginCanceled()
            }
        }
    }

    fun isTemplateUrl(url: String?): Boolean {
        return url == mTemplateUrl
    }

    /**
     * 判断是否是商品列表页
     */
    fun isGoodsListUrl(url: String?): Boolean {
        return url?.contains("/goodsList/") == true
    }

    fun getCustomUserAgent(): String {
        val statusBarHeight = getStatusBarHeight()
        // The status bar height is in dp, from getStatusBarHeight.
        return ";nativePlatform=android;h5Version=${VersionUtils.getVersionName()};statusBarHeight=${statusBarHeight};APP/UA;android-pz-app;"
    }

    fun getStatusBarHeight(): Int {
        // Computed once and then served from the cached field.
        if (mStatusBarHeight == -1) {
            var statusBarHeight = 0
            try {
                Utils.getContext()?.let { application ->
                    statusBarHeight = ConvertUtils.px2dp(StatusBarUtil.getStatusBarHeight(application))
                }
            } catch (ignore: Exception) { }
            mStatusBarHeight = statusBarHeight
        }

        return mStatusBarHeight
    }

    fun getOkHttpCacheFile(context: Context?): File {
        // Uses the app cache directory, or the download directory when no context is given.
        return context?.cacheDir?.let {
            File(it, "WebViewResourceCache")
        } ?: File(FileDirUtils.getDownloadDir(), "WebViewResourceCache")
    }

    fun clearCache(context: Context?) {
        try {
            // Deletion runs on the thread pool; the try only covers submitting the task.
            PZCommonThreadPools.execute {
                FileManagerUtils.deleteDirWithFile(getOkHttpCacheFile(context))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun clearWebStorageData() {
        // Clears all data that pages stored through the JavaScript storage APIs, for every origin.
        WebStorage.getInstance().deleteAllData()
    }

    fun getWebViewPackageInfo(context: Context): PackageInfo? {
        return WebViewCompat.getCurrentWebViewPackage(context)
    }


    @JvmStatic
    fun getWebViewConfigData() {
        RetrofitClient.getInstance().create(BaseApiService::class.java)
            .configNew("APP_WEBVIEW_CONFIG_PARAMS")
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                // Errors are ignored, leaving the delay value unchanged.
                override fun onError(e: Throwable) {

                }

                // Expects a JSON string such as {"fallbackSeconds":3}; fastjson's getIntValue
                // gives 0 when the key is absent, while empty or unparsable input leaves the value
                // unchanged.
                override fun onResult(o: Any?) {
                    try {
                        val string: String? = o as? String
                        if (string.isNullOrEmpty()) return
                        val jsonObject = JSONObject.parseObject(string)
                        mDelayLoadUrlFallbackSeconds = jsonObject.getIntValue("fallbackSeconds");
                    } catch (e: Exception) {
                        return
                    }
                }
            })
    }
}
