/*
 * An OkHttp interceptor that, before each request except the idtoken login path, checks whether
 * the stored auth token has expired, refreshes it synchronously if so, and then attaches the
 * stored token as a "token" header. The refresh state lives in the companion object and is shared
 * by every instance: a volatile flag guarded by a lock and its condition. The first thread that
 * finds the token expired sets the flag, then runs refreshAuthToken, then getUserToken, then saves
 * the result. Other threads wait on the condition until finishRefresh clears the flag and wakes
 * them.
 */
package com.evsatro.base.http.interceptor

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evsatro.base.common.AuthTokenInfoEntity
import com.evsatro.base.common.UserLoginInfoEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.handleResponse
import com.evsatro.base.utils.AuthLoginH5Helper
import com.evsatro.base.utils.AuthTokenHelper
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.base.AppManager
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Token自动刷新拦截器
 * 在请求时自动检查token是否过期，如果过期则自动刷新
 */
class TokenInterceptor : Interceptor {
    
    /**
     * Because these fields sit in the companion object, concurrent requests through separate
     * interceptor instances still coordinate on one flag and one lock.
     */
    companion object {
        // 防止多个请求同时刷新token的标志位（volatile保证可见性）
        @Volatile
        private var isRefreshing: Boolean = false
        // 刷新完成信号，其他等待中的拦截器据此恢复执行
        private val refreshLock = ReentrantLock()
        private val refreshDone = refreshLock.newCondition()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // The check uses only the URL path, so query parameters do not affect whether the login
        // endpoint is matched.
        val requestUrl: String = request.url.toUrl().path
        val newBuilder: Request.Builder = request.newBuilder()

        // 登录接口，不检查token
        if (!requestUrl.contains("/v2/user/public/login/idtoken", false)) {
            // 检查并刷新token
            onRefreshToken()
        }

        // 读取最新token添加到请求头
        val tokenValue = PanZhiUtils.getToken()
        // A request made while logged out is sent without a token header.
        if (tokenValue.isNotEmpty()) {
            newBuilder.header("token", tokenValue)
        }

        return chain.proceed(newBuilder.build())
    }

    /**
     * 同步检查token是否过期，必要时刷新
     * 使用ReentrantLock.Condition保证多个并发请求只会触发一次刷新，
     * 其他请求在此阻塞等待，刷新完成后读取最新token
     */
    private fun onRefreshToken() {
        // This snapshot, read before the lock is taken, is what gets sent for refresh, even though
        // expiry is judged later on a fresh read.
        val currentTokenData: AuthTokenInfoEntity = AuthTokenHelper.getTokenData() ?: return
        
        // 确保已登录状态
        if (PanZhiUtils.getToken().isEmpty()) {
            return
        }

        // 进行同步刷新
        refreshLock.lock()
        try {
            // 等待其他线程刷新完成
            while (isRefreshing) {
                // Waiting releases the lock. The loop re-checks the flag after each wakeup, so a
                // thread continues only once no refresh is in progress.
                refreshDone.awaitUninterruptibly()
            }

            // 再次检查token是否真的过期（其他线程可能已经刷新了）
            val latestToken: AuthTokenInfoEntity? = AuthTokenHelper.getTokenData()
            // When no token data is stored, 0L is passed to the expiry check.
            val expiresTimeMillis = latestToken?.expiresTimeMillis ?: 0L
            val isExpired: Boolean = checkTokenExpired(expiresTimeMillis)
            
            if (isExpired) {
                // The flag is set while the lock is held, so only one thread proceeds to refresh.
                // The lock is released before the network calls, so the other threads block on the
                // condition rather than on the lock.
                isRefreshing = true
            } else {
                // Returning inside try still runs the finally block, so the lock is released.
                return  // token已被其他线程刷新，无需再处理
            }
        } finally {
            refreshLock.unlock()
        }

        // 以下逻辑仅在设置 isRefreshing = true 后执行
        try {
            // The coroutine is blocked on because intercept must return a Response synchronously
            // on the calling thread.
            runBlocking {
                val refreshedEntity = refreshAuthToken(currentTokenData)
                if (refreshedEntity == null) {
                    // This returns only from the runBlocking lambda. finishRefresh still runs
                    // afterward.
                    handleTokenRefreshFailure()
                    return@runBlocking
                }

                // 用新的AccessToken获取用户token
                if (!refreshedEntity.accessToken.isNullOrEmpty()) {
                    val userLoginInfo = getUserToken(refreshedEntity)
                    if (userLoginInfo != null) {
                        // A null token is saved as an empty string. Later requests then skip the
                        // header, and onRefreshToken returns early.
                        PanZhiUtils.saveToken(userLoginInfo.token ?: "")
                    } else {
                        handleTokenRefreshFailure()
                    }
                }
            }
        } catch (e: Throwable) {
            // Throwable is caught so that even errors lead to the failure handling and to
            // finishRefresh.
            handleTokenRefreshFailure()
        } finally {
            // 无论成功失败，都恢复状态并通知其他等待线程
            finishRefresh()
        }
    }

    /**
     * 刷新完成，重置状态并唤醒所有等待中的线程
     */
    private fun finishRefresh() {
        refreshLock.lock()
        try {
            isRefreshing = false
            // Every waiter is woken. Each one then re-reads the token data and re-checks expiry
            // under the lock.
            refreshDone.signalAll()
        } finally {
            refreshLock.unlock()
        }
    }

    /**
     * 检查token是否过期
     * @param expiresTimeMillis token过期时间（毫秒时间戳）
     * @return true: token已过期，false: token仍有效
     */
    private fun checkTokenExpired(expiresTimeMillis: Long): Boolean {
        return AuthLoginH5Helper.checkAccessTokenExpired(expiresTimeMillis)
    }

    /**
     * 刷新AccessToken
     * @param tokenInfoEntity 原始token信息
     * @return 刷新后的token信息，异常时返回过期错误数据
     */
    private suspend fun refreshAuthToken(tokenInfoEntity: AuthTokenInfoEntity): AuthTokenInfoEntity? {
        return withContext(Dispatchers.IO) {
            try {
                val authLoginH5Helper = AuthLoginH5Helper()
                authLoginH5Helper.refreshToken(tokenInfoEntity)
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions become the helper's error data rather than null, so the caller's null
                // branch runs only when refreshToken itself returns null.
                AuthLoginH5Helper.getExpiredResponseErrorData()
            }
        }
    }

    /**
     * 用AccessToken获取用户token
     * @param tokenInfoEntity access token信息
     * @return 用户登录信息，包含token和用户信息
     */
    private suspend fun getUserToken(tokenInfoEntity: AuthTokenInfoEntity): UserLoginInfoEntity? {
        return withContext(Dispatchers.IO) {
            try {
                val authLoginH5Helper = AuthLoginH5Helper()
                // With no current activity, the context is null and is passed through as is.
                val activity: Activity? = AppManager.getAppManager().currentActivity()
                val context: Context? = activity?.applicationContext
                val response = authLoginH5Helper.getUserToken(context, tokenInfoEntity)

                if (response != null) {
                    // A result of another type throws ClassCastException, which the catch below
                    // turns into null.
                    handleResponse(response) as UserLoginInfoEntity?
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * 处理token刷新失败
     */
    private fun handleTokenRefreshFailure() {
        // 强制跳转到登录页面
        Handler(Looper.getMainLooper()).post {
            // This is posted to the main Looper and runs asynchronously, so intercept goes on to
            // send the request with whatever token is stored.
            ApiDisposableObserver.unLogin()
        }
    }
}
