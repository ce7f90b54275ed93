/*
 * Holds one lazily built OkHttpClient for WebView request interception, shared through a
 * holder-object singleton. Callers must call init with a Context before reading mHttpClient, which
 * stays null until then; later init calls keep the first client. That client caches responses on
 * disk up to 100 MB, does not follow plain or HTTPS redirects, and uses 20-second connect and read
 * timeouts.
 */
package com.evsatro.base.webview.http

import android.content.Context
import com.evsatro.base.webview.WebViewUtil
import com.evsatro.core.http.HttpClientUtils
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * WebView 拦截需要使用的OkHttp 客户端对象
 */
class WebViewOkHttpClient private constructor() {

    companion object {
        // 缓存大小 100MB
        private const val CACHE_SIZE = 100 * 1024 * 1024L

        @JvmStatic
        fun instance(): WebViewOkHttpClient {
            return SingletonHolder.instance
        }

    }

    private object SingletonHolder {
        val instance = WebViewOkHttpClient()
    }


    var mHttpClient: OkHttpClient? = null
        private set

    fun init(context: Context) {
        initHttpClient(context)
    }

    private fun initHttpClient(context: Context) {
        if (mHttpClient == null) {
            val cacheFile = WebViewUtil.getOkHttpCacheFile(context)
            val cache = Cache(cacheFile, CACHE_SIZE)
            val builder = HttpClientUtils.createCustomClientBuilder()
                .cache(cache)
                .followRedirects(false)
                .followSslRedirects(false)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
            mHttpClient = HttpClientUtils.wrapHttpClient(builder)
        }
    }
}
