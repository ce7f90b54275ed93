/*
 * Builds OkHttp clients that all derive from one lazily created shared client, so they inherit its
 * timeouts, connection pool, DNS choice and Referer header. createDefaultHttpClient adds cookies,
 * several interceptors, an SSL factory and logging to a copy of that builder. The createCustom
 * variants let callers configure a copy themselves. Interceptors passed to addInterceptors reach
 * only default clients built afterwards, and every finished client goes through wrapHttpClient.
 */
package com.evsatro.core.http

import android.content.Context
import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation
import com.evsatro.core.http.cookie.CookieJarImpl
import com.evsatro.core.http.cookie.store.PersistentCookieStore
import com.evsatro.core.http.interceptor.BaseInterceptor
import com.evsatro.core.http.interceptor.CacheInterceptor
import com.evsatro.core.http.interceptor.DynamicDomainInterceptor
import com.evsatro.core.utils.AppUtils
import com.evsatro.core.utils.Utils
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object HttpClientUtils {

    /**
     * Built on first access; copies made with newBuilder share its connection pool and dispatcher,
     * so derived clients reuse connections.
     */
    private val sharedHttpClient: OkHttpClient by lazy {
        buildSharedHttpClient()
    }
    /**
     * Read only by createDefaultHttpClient at build time, so clients created earlier never see
     * later additions.
     */
    private val interceptors = mutableListOf<Interceptor>()
    private const val DEFAULT_TIMEOUT = 20L

    private fun buildSharedHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))

        // OkHttpDns is installed only when isLocalH5Host() is false; otherwise the builder's
        // default resolver stays.
        if (!UrlConstantConfig.isLocalH5Host()) {
            builder.dns(OkHttpDns())
        }

        // Added on the shared client, so every derived client sends the Referer header, and it
        // runs before any interceptor added later.
        return builder.addInterceptor(RefererInterceptor()).build()
    }

    private class RefererInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // addHeader appends, so a request that already has a Referer ends up carrying both
            // values.
            val newRequest = chain.request().newBuilder()
                .addHeader("Referer", "https://www.referer-site.example")
                .build()
            return chain.proceed(newRequest)
        }
    }

    @JvmStatic
    fun addInterceptors(interceptors: List<Interceptor>) {
        this.interceptors.addAll(interceptors)
    }

    @JvmStatic
    fun createDefaultHttpClient(headers: Map<String, String>? = null): OkHttpClient {
        val context: Context = Utils.getContext()
        val sslParams: HttpsUtils.SSLParams = HttpsUtils.getSslSocketFactory()
        val cookieJar = CookieJarImpl(PersistentCookieStore(context))
        val logging = AppUtils.isDebuggable(context)

        // Application interceptors run in the order added, so the logging interceptor comes last
        // and sees headers set by the ones before it.
        return wrapHttpClient(
            sharedHttpClient.newBuilder()
                .cookieJar(cookieJar)
                .addInterceptor(DynamicDomainInterceptor())
                .apply {
                    // Skips registered interceptors equal to one already on the builder, such as
                    // one also present on the shared client; the check uses the builder's list as
                    // it stood before this loop.
                    interceptors.filter { !this@apply.interceptors().contains(it) }
                        .forEach { this.addInterceptor(it) }
                }
                .addInterceptor(BaseInterceptor(headers))
                .addInterceptor(CacheInterceptor(context))
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .addInterceptor(
                    HttpLoggingInterceptor().apply {
                        // Full body logging only for debuggable builds.
                        if (logging) {
                            setLevel(HttpLoggingInterceptor.Level.BODY)
                        } else {
                            setLevel(HttpLoggingInterceptor.Level.NONE)
                        }
                    },
                )
                .apply {
                    // Non-debuggable builds bypass any system proxy; debuggable builds keep the
                    // default proxy selection.
                    if (!logging) {
                        proxy(Proxy.NO_PROXY)
                    }
                }
        )
    }

    @JvmStatic
    fun createCustomHttpClient(configurator: OkHttpClient.Builder.() -> Unit): OkHttpClient {
        // configurator runs on a copy, so the shared client itself is never altered.
        return wrapHttpClient(sharedHttpClient.newBuilder().apply(configurator))
    }

    @JvmStatic
    fun createCustomHttpClient(): OkHttpClient {
        return wrapHttpClient(sharedHttpClient.newBuilder())
    }

    @JvmStatic
    fun createCustomClientBuilder(): OkHttpClient.Builder {
        // Returns the copy without wrapping; the caller must build it.
        return sharedHttpClient.newBuilder()
    }

    @JvmStatic
    fun wrapHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
        return OkHttp3Instrumentation.build(builder)
    }

    @JvmStatic
    fun createDefaultHttpClient(): OkHttpClient {
        // Gives Java callers a no-argument form, since the default parameter above generates no
        // overload.
        return createDefaultHttpClient(null)
    }

}
