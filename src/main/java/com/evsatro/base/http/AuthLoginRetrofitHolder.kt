/*
 * Builds one Retrofit instance for auth and login calls the first time it is needed, and hands out
 * BaseKtApiService proxies from it. Its OkHttp client keeps cookies in a persistent store, adds
 * the auth-token header and BaseInterceptor, and uses HttpsUtils' socket factory and trust
 * manager. Logging level and proxy use depend on whether the app is debuggable.
 */
package com.evsatro.base.http

import com.evsatro.base.base.BaseKtApiService
import com.evsatro.base.http.interceptor.AuthTokenHeaderInterceptor
import com.evsatro.core.http.HttpClientUtils
import com.evsatro.core.http.HttpsUtils
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.http.cookie.CookieJarImpl
import com.evsatro.core.http.cookie.store.PersistentCookieStore
import com.evsatro.core.http.interceptor.BaseInterceptor
import com.evsatro.core.utils.AppUtils
import com.evsatro.core.utils.Utils
import java.net.Proxy
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

/**
 * 认证和登录接口使用的 Retrofit。
 */
object AuthLoginRetrofitHolder {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first callers share one build. The
     * base URL is read only once at that point, and later changes to UrlConstantConfig do not
     * affect this instance.
     */
    private val retrofit: Retrofit by lazy {
        val okHttpClient = HttpClientUtils.createCustomHttpClient {
            val builder = this
            val context = Utils.getContext()
            var sslParams = HttpsUtils.getSslSocketFactory()
            val cookieJarImpl = CookieJarImpl(PersistentCookieStore(context))
            // The non-null assertion throws if Utils.getContext() returns null before the client
            // has been built.
            var isDebug = AppUtils.isDebuggable(context!!)
            builder.cookieJar(cookieJarImpl)
                .addInterceptor(AuthTokenHeaderInterceptor())
                .addInterceptor(BaseInterceptor(null))
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .addInterceptor(HttpLoggingInterceptor().apply {
                    if (isDebug) {
                        this.setLevel(HttpLoggingInterceptor.Level.BODY)
                    } else {
                        this.setLevel(HttpLoggingInterceptor.Level.NONE)
                    }
                })
                .also {
                    // Non-debuggable builds send requests directly and ignore any system proxy;
                    // debuggable builds keep OkHttp's default proxy selection.
                    if (!isDebug) {
                        it.proxy(Proxy.NO_PROXY)
                    }
                }
        }
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(UrlConstantConfig.getApiUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Each call creates a new service proxy, but every proxy shares the same lazily built client,
     * cookie store and base URL.
     */
    fun getKtApiService(): BaseKtApiService = retrofit.create<BaseKtApiService>()
}
