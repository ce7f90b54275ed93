/*
 * Drives the WebView proxy override from the local proxy server's running state and from a
 * remotely fetched config. init only proceeds when PROXY_OVERRIDE is supported. It starts two
 * collectors on the main scope and then fetches the config, which decides whether ProxyManager
 * starts or stops; each change in the server's running flow then sets or clears the WebView
 * override. A WebViewProxyError on the global bus triggers a verification. A failed check stores
 * the failure time in SPUtils and stops the proxy, and applyProxyConfig keeps it off until the
 * closed window has passed. Config fetches are capped at three attempts, and a retry happens only
 * after the network reconnects.
 */
package com.evsatro.base.webview

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import androidx.webkit.WebViewFeature
import com.google.gson.reflect.TypeToken
import com.evsatro.base.base.BaseKtApiService
import com.evsatro.base.common.WebViewProxyConfig
import com.evsatro.base.common.WebViewProxyError
import com.evsatro.base.http.handleResponse
import com.evsatro.base.webview.proxy.ProxyManager
import com.evsatro.base.webview.utils.LogReporter
import com.evsatro.core.bus.FlowBus
import com.evsatro.core.http.HttpDnsHelper
import com.evsatro.core.http.NetworkUtil
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.JsonUtils
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.Utils
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Delegating to MainScope makes every launch below run on the main dispatcher, so the collectors,
 * config fetch and checks share that one scope.
 */
object WebViewProxyUtils : CoroutineScope by MainScope() {

    private const val TAG = "WebViewProxyUtils"
    private const val EVENT_PROXY = "WebViewProxy"
    private const val REMOTE_CONFIG_KEY = "C_WEBVIEW_PROXY"

    private const val KEY_PROXY_ERROR_TIME = "webview.proxy_error_time"

    // 默认 24小时
    private const val DEFAULT_PROXY_ERROR_CLOSED_TIME = 24L * 60 * 60 * 1000
    /**
     * Caps loadRemoteConfig calls in total, successful ones included, because the counter is not
     * reset in this object.
     */
    private const val MAX_ATTEMPT_COUNT = 3

    /**
     * Remembers the last verification so that a burst of error events does not start overlapping
     * checks.
     */
    private var checkProxyJob: Job? = null
    private val configAttemptCount = AtomicInteger(0)

    fun isSupportProxy(): Boolean {
        return WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)
    }

    /**
     * Set only inside the setProxyOverride and clearProxyOverride callbacks, so it reports an
     * override that has completed, not one merely requested.
     */
    private val proxyOverrideFlag = AtomicBoolean(false)

    fun isProxyOverride(): Boolean {
        return proxyOverrideFlag.get()
    }

    // native请求是否启用代理
    @Volatile
    var nativeRequestEnabled: Boolean = true
        private set

    private fun setWebViewProxyErrorTime(value: Long) {
        SPUtils.getInstance().put(KEY_PROXY_ERROR_TIME, value)
    }

    private fun getWebViewProxyErrorTime(): Long {
        return SPUtils.getInstance().getLong(KEY_PROXY_ERROR_TIME, 0)
    }

    /**
     * Points both http and https at the local proxy address, with addDirect appended after those
     * two rules; exceptions are logged and reported, never rethrown.
     */
    private fun configProxy(context: Context, isRunning: Boolean) {
        try {
            if (!isSupportProxy()) {
                proxyOverrideFlag.set(false)
                PLog.w(TAG, "configProxy, PROXY_OVERRIDE is not supported")
                return
            }
            // The callbacks run on the main executor, so proxyOverrideFlag is updated on the main
            // thread.
            val executor = ContextCompat.getMainExecutor(context)
            if (isRunning) {
                val proxyAddress = ProxyManager.getProxyAddress()
                PLog.debugLog(TAG) { "configProxy, proxyAddress: $proxyAddress" }
                val proxyConfig = ProxyConfig.Builder()
                    .addProxyRule(proxyAddress, ProxyConfig.MATCH_HTTP)
                    .addProxyRule(proxyAddress, ProxyConfig.MATCH_HTTPS)
                    .addDirect()
                    .build()
                ProxyController.getInstance().setProxyOverride(proxyConfig, executor, {
                    proxyOverrideFlag.set(true)
                    PLog.debugLog(TAG) { "configProxy, setProxyOverride success" }
                    LogReporter.sendLog(EVENT_PROXY, "configProxy, setProxyOverride success")
                })
            } else {
                ProxyController.getInstance().clearProxyOverride(executor, {
                    proxyOverrideFlag.set(false)
                    PLog.debugLog(TAG) { "configProxy, clearProxyOverride" }
                    LogReporter.sendLog(EVENT_PROXY, "configProxy, clearProxyOverride")
                })
            }
        } catch (e: Exception) {
            PLog.e(TAG, "configProxy", e)
            LogReporter.sendLog(EVENT_PROXY, "configProxy error: $e")
        }
    }

    /**
     * distinctUntilChanged stops a repeated running state from reapplying the same override; every
     * real change goes straight to configProxy.
     */
    private fun watchServerRunning(context: Context) {
        launch {
            ProxyManager.serverRunningFlow
                .distinctUntilChanged()
                .collect {
                    PLog.d(TAG, "watchServerRunning, running: $it")
                    LogReporter.sendLog(EVENT_PROXY, "watchServerRunning, running: $it")
                    configProxy(context, it)
                }
        }
    }

    /**
     * Every WebViewProxyError triggers checkProxyStatus, and all other event types are ignored.
     */
    private fun watchWebViewProxyError() {
        launch {
            FlowBus.globalEventFlow.collect { event ->
                if (event is WebViewProxyError) {
                    val msg = "got WebViewProxyError: $event"
                    PLog.debugError(TAG) { msg }
                    msg.reportLog()
                    checkProxyStatus()
                }
            }
        }
    }

    /**
     * Each call launches another pair of collectors, so repeated calls would apply overrides and
     * checks more than once.
     */
    fun init(context: Context) {
        try {
            if (!isSupportProxy()) {
                PLog.debugLog(TAG, "init, isSupportProxy=false")
                LogReporter.sendLog(EVENT_PROXY, "init, isSupportProxy=false")
                return
            }
            watchServerRunning(context)
            watchWebViewProxyError()
            loadRemoteConfig()
        } catch (e: Exception) {
            PLog.e(TAG, "init", e)
        }
    }

    /**
     * A null config falls back to defaults: HttpDns on, native requests proxied, and the proxy
     * allowed unless it is inside the error window.
     */
    private fun applyProxyConfig(config: WebViewProxyConfig?) {
        try {
            // 应用配置到HttpDnsHelper
            HttpDnsHelper.appHttpDnsEnabled = config?.appHttpDnsEnabled ?: true
            // 检查配置中的代理设置是否存在
            val remoteConfigEnabled = config?.enabled
            val webViewProxyErrorTime = getWebViewProxyErrorTime()
            val proxyErrorClosedTime = config?.proxyErrorClosedTime ?: DEFAULT_PROXY_ERROR_CLOSED_TIME
            // 0 means no recorded failure. With a failure at time T and the default window, a load
            // at T+3,600,000 keeps the proxy stopped, while a load after T+86,400,000 may start
            // it.
            val shouldEnableProxy = webViewProxyErrorTime <= 0 || webViewProxyErrorTime + proxyErrorClosedTime < System.currentTimeMillis()
            val nativeRequestEnabledFlag = config?.nativeRequestEnabled
            val proxyErrorClosedTimeFlag = config?.proxyErrorClosedTime
            val appHttpDnsEnabled = config?.appHttpDnsEnabled
            val msg = "applyProxyConfig, remoteConfigEnabled: $remoteConfigEnabled," +
                    " nativeRequestEnabled: $nativeRequestEnabledFlag," +
                    " proxyErrorClosedTime: $proxyErrorClosedTimeFlag," +
                    " appHttpDnsEnabled: $appHttpDnsEnabled," +
                    " webViewProxyErrorTime: $webViewProxyErrorTime," +
                    " shouldEnableProxy: $shouldEnableProxy"
            PLog.debugLog(TAG) {
                msg
            }
            msg.reportLog()

            // This is set before the proxy starts or stops, so native callers see the new flag
            // even if startProxy or stopProxy throws.
            nativeRequestEnabled = config?.nativeRequestEnabled ?: true

            // A missing enabled field counts as on; only an explicit false from the server
            // disables the proxy.
            if (shouldEnableProxy && remoteConfigEnabled != false) { // 后台是否设置关闭代理
                ProxyManager.startProxy()
            } else {
                ProxyManager.stopProxy()
            }
        } catch (e: Exception) {
            PLog.debugError(TAG, "applyProxyConfig", e)
        }
    }

    private fun loadRemoteConfig() {
        launch {
            try {
                // The check runs before the increment, so attempts 1 to 3 go out and the fourth
                // call returns at once.
                if (configAttemptCount.get() >= MAX_ATTEMPT_COUNT) {
                    PLog.debugLog(TAG) { "loadRemoteConfig, reach max count($MAX_ATTEMPT_COUNT)" }
                    LogReporter.sendLog(EVENT_PROXY, "loadRemoteConfig, reach max count($MAX_ATTEMPT_COUNT)")
                    return@launch
                }
                // The count is taken before the request, so failed fetches also use up an attempt.
                configAttemptCount.incrementAndGet()
                val apiService: BaseKtApiService =
                    RetrofitClient.getInstance().create(BaseKtApiService::class.java)
                val dataResponse = apiService.getSysConfig(REMOTE_CONFIG_KEY)
                val result: String = dataResponse.handleResponse()
                PLog.debugLog(TAG) { "loadRemoteConfig, result: $result" }
                val type: Type = object : TypeToken<WebViewProxyConfig>() {}.type
                // If parsing yields null, applyProxyConfig still runs and applies the defaults.
                val config: WebViewProxyConfig? = JsonUtils.fromJson(result, type)
                applyProxyConfig(config)
            } catch (e: Exception) {
                PLog.debugError(TAG, "loadRemoteConfig error", e)
                LogReporter.sendLog(EVENT_PROXY, "loadRemoteConfig error: $e")
                // Parse failures and other exceptions end the chain; only network or HTTP errors
                // wait for connectivity before trying again.
                if (e is IOException || e is HttpException) {
                    // 只在可恢复的网络错误下监听网络，无需重试
                    loadConfigWhenConnected()
                }
            }
        }
    }

    /**
     * The retry uses the application context from Utils and is still subject to MAX_ATTEMPT_COUNT.
     */
    private fun loadConfigWhenConnected() {
        NetworkUtil.runOnceWhenConnected(Utils.getContext()) {
            loadRemoteConfig()
        }
    }

    private fun String.reportLog() {
        LogReporter.sendLog(EVENT_PROXY, this)
    }

    /**
     * Returns early when the proxy is already stopped or a check is still active, so a burst of
     * errors leads to at most one verification at a time.
     */
    private fun checkProxyStatus() {
        if (!ProxyManager.isRunning) {
            // 现代理已经停止，不需要继续检查
            return
        }
        checkProxyJob?.let {
            if (it.isActive) {
                PLog.debugLog(TAG) { "checkProxyStatus, checkProxyJob.isActive==true" }
                return
            }
        }
        checkProxyJob = launch {
            try {
                val isProxyWorking = ProxyManager.verifyProxyWorking()
                PLog.d(TAG, "checkProxyStatus, isProxyWorking: $isProxyWorking")
                "checkProxyStatus, isProxyWorking: $isProxyWorking".reportLog()

                if (!isProxyWorking) {
                    // The failure time is stored before stopping, so any config load within the
                    // closed window keeps the proxy off instead of restarting it.
                    setWebViewProxyErrorTime(System.currentTimeMillis())
                    PLog.w(TAG, "checkProxyStatus failed, stop proxy")
                    "checkProxyStatus failed, stop proxy".reportLog()
                    // 代理不可用，停止代理服务
                    ProxyManager.stopProxy()
                }
            } catch (e: Exception) {
                // A check that throws records no error time and leaves the proxy running.
                PLog.e(TAG, "checkProxyStatus error", e)
                "checkProxyStatus error: $e".reportLog()
            }
        }
    }
}
