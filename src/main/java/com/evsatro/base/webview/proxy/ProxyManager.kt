package com.evsatro.base.webview.proxy

import com.evsatro.base.webview.WebViewProxyUtils
import com.evsatro.base.webview.utils.LogReporter
import com.evsatro.core.utils.PLog
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.littleshoot.proxy.HttpProxyServer
import org.littleshoot.proxy.impl.DefaultHttpProxyServer

/**
 *  Http代理服务控制器
 *  在本地启动 Http 代理，通过 HttpDnsResolver 解析目标地址
 */
object ProxyManager {

    const val TAG = "ProxyManager"

    private const val LOCAL_HOST = "127.0.0.1"

    private const val DEFAULT_PORT = 8080

    /**
     * Random.nextInt excludes the upper bound, so chosen ports lie in 12000..31999.
     */
    private const val PROXY_PORT_MIN = 12000
    private const val PROXY_PORT_MAX = 32000

    /**
     * Number of start attempts, each on a freshly drawn random port.
     */
    private const val MAX_START_RETRY_COUNT = 3

    /**
     * In milliseconds, used both as the connect/read timeout and as the withTimeout bound of each
     * check.
     */
    private const val CHECK_PROXY_TIME_OUT = 5000
    private const val CONNECT_TIME_OUT = 20000

    /**
     * Fetched through the proxy by checkProxyForwarding; any HTTP status counts as success.
     */
    private const val VERIFY_URL = "https://time-check.example/api/server/time"

    /**
     * SupervisorJob keeps one failed child (start, stop or check) from cancelling the others;
     * stopProxy's coroutine runs on Main.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun randomProxyPort(): Int = Random.nextInt(PROXY_PORT_MIN, PROXY_PORT_MAX)

    /**
     * Kept so checkProxyStatus never runs two checks at once.
     */
    private var checkProxyJob: Job? = null

    /**
     * stopProxy cancels and then joins this job before calling cleanup.
     */
    internal var startServerJob: Job? = null

    /**
     * cleanup takes the server out with getAndSet(null), so a given server is stopped by at most
     * one caller.
     */
    internal val proxyServerRef = AtomicReference<HttpProxyServer?>(null)

    @Volatile
    internal var currentPort: Int = DEFAULT_PORT

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends and a new collector immediately receives
     * the latest state.
     */
    internal val _serverRunningFlow = MutableSharedFlow<Boolean>(
        replay = 1,  // 重要：新收集者立即获取最后一次值
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val serverRunningFlow: SharedFlow<Boolean> = _serverRunningFlow.asSharedFlow()

    /**
     * Set to true only after both checks pass; cleared by stopProxy and by cleanup.
     */
    internal val _isRunning = AtomicBoolean(false)
    val isRunning: Boolean get() = _isRunning.get()

    // 当前的代理服务是否正在进行启动
    // 如果为 true, 则重复调用 startProxy 会忽略掉重复启动调用
    internal val _isStarting = AtomicBoolean(false)

    /**
     * Binds to the loopback address only; a failure to start propagates to the retry loop's catch.
     */
    private suspend fun startProxyServer(port: Int): HttpProxyServer = withContext(Dispatchers.IO) {
        val log = "startProxyServer at: $port"
        PLog.debugLog(TAG) { log }
        reportLog(log)
        DefaultHttpProxyServer.bootstrap()
            .withPort(port)
            .withAddress(InetSocketAddress(LOCAL_HOST, port))
            .withServerResolver(HttpDnsResolver())
            .withConnectTimeout(CONNECT_TIME_OUT)
            .start().also { proxyServerRef.set(it) }
    }

    internal suspend fun startProxyServerWithRetry() {
        repeat(MAX_START_RETRY_COUNT) { retryCount ->
            if (ProxyManager.isRunning) {
                PLog.debugLog(TAG) { "startProxy, already running" }
                reportLog("startProxy, already running")
                return
            }

            try {
                // Assigned before starting, so the failure log names the port that was actually
                // tried.
                currentPort = randomProxyPort()
                val server = startProxyServer(currentPort)
                proxyServerRef.set(server)

                // A failed check is turned into an exception so that it takes the same
                // cleanup-and-retry path as a startup failure.
                if (!verifyProxyWorking(currentPort)) {
                    throw IllegalStateException("Proxy server started but cannot forward traffic")
                }

                // Keeps the proxy from being marked running after stopProxy has already cancelled
                // this start job.
                val currentJob = coroutineContext[Job]
                if (currentJob == null || !currentJob.isActive) {
                    PLog.w(TAG, "startProxy: cancelled before _isRunning.set(true), cleaning up")
                    reportLog("startProxy: cancelled before _isRunning.set(true), cleaning up")
                    cleanup()
                    return
                } else {
                    _isRunning.set(true)
                    // Runs on Main, the same thread as stopProxy's coroutine, whose set(false) and
                    // emit(false) contain no suspension point, so this re-check cannot interleave
                    // with them.
                    withContext(Dispatchers.Main) {
                        // 原子性检查：在 emit 之前再次确认
                        // 如果 StopProxy 正在执行，_isRunning 会变成 false
                        if (ProxyManager.isRunning) {
                            _serverRunningFlow.emit(true)
                        } else {
                            PLog.w(TAG, "startProxy: _isRunning became false before emit, skipping emit(true)")
                            reportLog("startProxy: _isRunning became false before emit, skipping emit(true)")
                        }
                    }
                    PLog.d(TAG, "startProxy success on port: $currentPort")
                    reportLog("startProxy success on port: $currentPort")
                    return
                }
            } catch (e: Throwable) {
                PLog.e(TAG, "Attempt ${retryCount + 1} failed on port $currentPort", e)
                reportLog("Attempt ${retryCount + 1} failed on port $currentPort, error: $e")
                cleanup()
                // Waits only between attempts: after the first and second failures, not after the
                // third.
                if (retryCount < MAX_START_RETRY_COUNT - 1) {
                    delay(1000L)
                }
            }
        }
        // Reached only after every attempt failed; _isRunning stays false and nothing is emitted.
        PLog.e(TAG, "All attempts to start proxy failed")
        reportLog("All attempts to start proxy failed")
    }

    // 验证代理工作
    suspend fun verifyProxyWorking(): Boolean = withContext(Dispatchers.IO) {
        verifyProxyWorking(port = currentPort)
    }

    /**
     * Checks that the port answers first, so a dead port fails fast without the remote request.
     */
    internal suspend fun verifyProxyWorking(port: Int): Boolean = withContext(Dispatchers.IO) {
        // 检查端口是否在监听
        if (!checkPortListening(port)) {
            PLog.w(TAG, "verifyProxyWorking, port $port is not listening")
            reportLog("verifyProxyWorking, port $port is not listening")
            return@withContext false
        }

        // 检查代理是否能正常工作
        checkProxyForwarding(port)
    }

    // 检查端口是否在监听
    internal suspend fun checkPortListening(port: Int): Boolean = withContext(Dispatchers.IO) {
        // Sends HEAD to the proxy itself; any HTTP status, even an error, shows that something is
        // listening.
        return@withContext try {
            val inputStream = withTimeout(CHECK_PROXY_TIME_OUT.toLong()) {
                val url = URL("http://$LOCAL_HOST:$port")
                val connection = (url.openConnection() as HttpURLConnection).apply {
                    connectTimeout = CHECK_PROXY_TIME_OUT
                    readTimeout = CHECK_PROXY_TIME_OUT
                    requestMethod = "HEAD"
                    useCaches = false
                }
                try {
                    val responseCode = connection.responseCode
                    PLog.d(TAG, "checkPortListening response code: $responseCode")
                    reportLog("checkPortListening response code: $responseCode")
                    // HttpURLConnection returns -1 when the reply is not valid HTTP, which counts
                    // as not listening here.
                    responseCode > 0
                } finally {
                    connection.disconnect()
                }
            }
            inputStream
        } catch (e: Throwable) {
            PLog.e(TAG, "checkPortListening failed on port $port", e)
            reportLog("checkPortListening failed: $e")
            false
        }
    }

    // 检查代理转发是否正常
    @Suppress("SameParameterValue")
    internal suspend fun checkProxyForwarding(port: Int): Boolean = withContext(Dispatchers.IO) {
        // Sends a HEAD request to VERIFY_URL through the local proxy, which proves that outbound
        // forwarding works.
        return@withContext try {
            withTimeout(CHECK_PROXY_TIME_OUT.toLong()) {
                val url = URL(VERIFY_URL)
                val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(LOCAL_HOST, port))
                val connection = (url.openConnection(proxy) as HttpURLConnection).apply {
                    connectTimeout = CHECK_PROXY_TIME_OUT
                    readTimeout = CHECK_PROXY_TIME_OUT
                    requestMethod = "HEAD"
                    useCaches = false
                }
                try {
                    val responseCode = connection.responseCode
                    PLog.d(TAG, "checkProxyForwarding response code: $responseCode")
                    reportLog("checkProxyForwarding response code: $responseCode")
                    responseCode > 0
                } finally {
                    connection.disconnect()
                }
            }
        } catch (e: Throwable) {
            PLog.e(TAG, "checkProxyForwarding failed", e)
            reportLog("checkProxyForwarding failed: $e")
            false
        }
    }

    fun startProxy() {
        // Without support for proxy override, the server would serve no purpose, so nothing is
        // started.
        if (!WebViewProxyUtils.isSupportProxy()) {
            PLog.w(TAG, "startProxy, PROXY_OVERRIDE is not supported")
            reportLog("startProxy, PROXY_OVERRIDE is not supported")
            return
        }

        // Only the caller that flips false to true launches a start job; the finally block resets
        // the flag even when the job fails or is cancelled.
        if (!_isStarting.compareAndSet(false, true)) {
            PLog.debugLog(TAG) { "startProxy, already starting (_isStarting=true)" }
            return
        }

        startServerJob = scope.launch(Dispatchers.IO) {
            try {
                startProxyServerWithRetry()
            } finally {
                _isStarting.set(false)
            }
        }
    }

    fun stopProxy() {
        // The order matters: cancel the start job, clear the flags, emit false, then join so the
        // start coroutine has finished before cleanup stops any server it stored.
        scope.launch {
            PLog.debugLog(TAG) { "stopProxy" }
            reportLog("stopProxy")
            // 取消Job
            val stoppingJob = startServerJob
            stoppingJob?.cancel()
            _isStarting.set(false)

            // 清理资源
            _isRunning.set(false)
            _serverRunningFlow.emit(false)
            stoppingJob?.join()
            cleanup()
        }
    }

    /**
     * Clears _isRunning in finally, so the state drops to false even when stop throws.
     */
    internal suspend fun cleanup(): Unit = withContext(Dispatchers.IO) {
        val currentServer = proxyServerRef.getAndSet(null)
        if (currentServer != null) {
            try {
                PLog.debugLog(TAG) { "cleanup, stopping proxy server" }
                currentServer.stop()
            } catch (e: Exception) {
                PLog.e(TAG, "cleanup error", e)
            } finally {
                _isRunning.set(false)
            }
        } else {
            PLog.debugLog(TAG) { "cleanup, server already null (skipped)" }
        }
    }

    /**
     * May report the port of an attempt still in progress, or 8080 before any start.
     */
    fun getProxyAddress(): String = "$LOCAL_HOST:$currentPort"

    // 代理状态检查
    fun checkProxyStatus() {
        // Only a proxy already marked running is checked.
        if (!isRunning) {
            PLog.debugLog(TAG) { "checkProxyStatus, isRunning=false" }
            return
        }
        if (checkProxyJob?.isActive == true) {
            PLog.debugLog(TAG) { "checkProxyStatus, checkProxyJob.isActive=true" }
            return
        }
        // A failed check calls stopProxy; the flow then emits false and the proxy stays stopped
        // until startProxy is called again.
        checkProxyJob = scope.launch(Dispatchers.IO) {
            try {
                val isProxyWorking = verifyProxyWorking()
                PLog.d(TAG, "checkProxyStatus, isProxyWorking: $isProxyWorking")
                reportLog("checkProxyStatus, isProxyWorking: $isProxyWorking")
                if (!isProxyWorking) {
                    PLog.w(TAG, "checkProxyStatus failed on port: $currentPort, stop proxy")
                    reportLog("checkProxyStatus failed on port: $currentPort, stop proxy")
                    stopProxy()
                }
            } catch (e: Exception) {
                PLog.e(TAG, "checkProxyStatus error", e)
                reportLog("checkProxyStatus error: $e")
            }
        }
    }

    /**
     * Sends the message to LogReporter under TAG, alongside the local PLog output.
     */
    internal fun reportLog(msg: String) {
        LogReporter.sendLog(TAG, msg)
    }
}
