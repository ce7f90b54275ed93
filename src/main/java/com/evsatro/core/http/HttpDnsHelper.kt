/*
 * Wraps the HttpDns SDK behind one app-wide object. initHttpDns configures the SDK with the
 * account ID and secret key, and sets isInitialized only after init succeeds. Every other method
 * checks that flag first, so it returns null or does nothing before init or after a failed init.
 * Each lookup sends the same custom parameters (OS type and app version) and a cache key derived
 * from them. appHttpDnsEnabled can switch lookups off at runtime without re-initialising.
 */
package com.evsatro.core.http

import android.content.Context
import com.alibaba.sdk.android.httpdns.HTTPDNSResult
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.alibaba.sdk.android.httpdns.InitConfig
import com.alibaba.sdk.android.httpdns.Region
import com.alibaba.sdk.android.httpdns.RequestIpType
import com.alibaba.sdk.android.httpdns.log.HttpDnsLog
import com.evsatro.core.utils.AppUtils
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.Utils
import com.evsatro.pzlibrary.utils.PZBaseUtils
import java.util.concurrent.atomic.AtomicBoolean

object HttpDnsHelper {

    private const val TAG = "HttpDnsHelper"
    private val HTTP_DNS_ACCOUNT_ID: String = PZBaseUtils.getAliHttpDnsAccountID()
    private val HTTP_DNS_SECRETKEY: String = PZBaseUtils.getAliHttpDnsSecretKey()

    private val HTTP_DNS_AES_SECRETKEY: String = PZBaseUtils.getAliHttpDnsAesSecretKey()
    private val hostList = emptyList<String>()

    /**
     * This is first read when dnsParams is built during object initialisation. If the context or
     * version lookup throws, the exception is swallowed, so the object's initialisation does not
     * fail.
     */
    private val appVersion: String by lazy {
        try {
            val context = Utils.getContext()
            AppUtils.getVersionCode(context).toString()
        } catch (_: Exception) {
            ""
        }
    }

    // 自定义DNS参数
    private val dnsParams = mapOf(
        "osType" to "Android",
        "appVersion" to appVersion
    )

    /**
     * dnsParams never changes once built, so this key is fixed for the life of the process and
     * every lookup shares one SDK cache entry set.
     */
    private val cacheKey = "cacheKey_${dnsParams.hashCode()}"

    private val isInitialized = AtomicBoolean(false)
    /**
     * This is only checked by getHttpDnsResultForHostSyncNonBlocking. Setting it to false makes
     * lookups return null, so OkHttpDns uses the system resolver instead.
     */
    var appHttpDnsEnabled = true

    /**
     * 初始化 HttpDns
     */
    fun initHttpDns(context: Context) {
        // Any exception is logged and leaves isInitialized false, so later calls stay no-ops until
        // a later init succeeds.
        try {
            val config = InitConfig.Builder().setRegion(Region.DEFAULT)
                .setContext(context)
                .setSecretKey(HTTP_DNS_SECRETKEY)
                .setEnableHttps(true)
                .setTimeoutMillis(3000)
                .setEnableCacheIp(true, 24 * 3600 * 1000L) // 缓存有效期 24 小时
                .setEnableExpiredIp(true)
                .build()
            HttpDns.init(HTTP_DNS_ACCOUNT_ID, config)
            MLog.d(TAG, "initHttpDns success")
            HttpDnsLog.enable(false)
            // The flag is set last, so it turns true only after HttpDns.init and the log calls
            // have finished without throwing.
            isInitialized.set(true)
        } catch (e: Exception) {
            MLog.e(TAG, "initHttpDns error: $e")
        }
    }

    /**
     * 预解析域名列表
     */
    fun preResolveHosts() {
        if (!isInitialized.get() || hostList.isEmpty()) return
        getHttpDnsService()?.setPreResolveHosts(hostList)
    }

    /**
     * 获取 HttpDnsService
     */
    private fun getHttpDnsService(): HttpDnsService? {
        if (!isInitialized.get()) {
            return null
        }
        // A failure here is logged and turned into null, so callers handle it the same way as "not
        // initialised".
        return try {
            HttpDns.getService(HTTP_DNS_ACCOUNT_ID)
        } catch (e: Exception) {
            PLog.e(TAG, "getHttpDnsService", e)
            null
        }
    }

    /**
     * 非阻塞同步接口解析，返回一个 HTTPDNSResult 结果，包含了域名对应的 IPv4、IPv6 地址。
     * 未初始化或 HttpDns 被关闭时返回 null
     *
     * @param host          待解析的域名
     * @param requestIpType 请求的 IP 地址类型
     * @return 返回对应域名的 IP 记录
     */
    fun getHttpDnsResultForHostSyncNonBlocking(host: String?, requestIpType: RequestIpType = RequestIpType.auto): HTTPDNSResult? {
        if (!isInitialized.get()) {
            return null
        }
        if (!appHttpDnsEnabled) {
            return null
        }
        // A null service passes through the safe call as a null result.
        return getHttpDnsService()?.getHttpDnsResultForHostSyncNonBlocking(
            host, requestIpType, dnsParams, cacheKey
        )
    }

}
