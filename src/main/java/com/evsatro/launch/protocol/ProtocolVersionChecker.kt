/*
 * Decides at startup whether the user must re-confirm the user agreement and privacy policy, by
 * comparing server article versions for two position keys with versions stored through SPUtils.
 * preCheckProtocol starts the fetch early on the lifecycle scope, unless today's date is already
 * stored. checkProtocol awaits that same Deferred on the main thread and then calls onNext or
 * onShowDialog. The companion writes the per-key versions and the check date that both instance
 * methods read. The instance registers itself as a lifecycle observer on construction, so
 * onDestroy cancels both coroutines.
 */
package com.evsatro.launch.protocol

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evsatro.base.http.handleResponse
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.SPUtils
import com.evsatro.launch.api.LaunchApiServiceKt
import com.evsatro.launch.model.ArticleVersionVO
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * 隐私协议版本号校验器, 校验服务端的协议版本号,
 *     如果与本地已同意的版本号不一致则回调弹窗
 */
class ProtocolVersionChecker(private val lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver {
    
    /**
     * onShowDialog receives the full server list, not only the entries whose versions changed.
     */
    interface ProtocolCheckCallback {
        fun onNext()
        fun onShowDialog(latestVersions: List<ArticleVersionVO>)
    }
    
    companion object {
        private const val TAG = "ProtocolVersionChecker"
        
        /**
         * The full key is this prefix plus a position key, for example
         * protocol_agreed_version_PRIVACY_POLICY; it is read back with getInt.
         */
        private const val SP_PROTOCOL_AGREED_VERSION_PREFIX = "protocol_agreed_version_"
        
        /**
         * preCheckProtocol compares this stored value with today's date by plain string equality.
         */
        private const val SP_LAST_CHECK_DATE = "last_protocol_check_date"
        
        /**
         * Used both as the request body and by hasAnyAgreedVersion, so adding a key here affects
         * the fetch and the agreed-state check.
         */
        private val POSITION_KEYS = listOf("USER_AGREEMENT", "PRIVACY_POLICY")
        
        /** 用户同意隐私协议后, 拉取最新版本号并保存到本地 */
        @JvmStatic
        fun saveAgreedProtocol() {
            //全局协程作用域，用于不关心生命周期的后台任务
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                // A failure here is only logged and nothing is stored; a later checkProtocol then
                // finds no agreed versions and saves the server versions itself.
                try {
                    val request = mapOf("action" to mapOf("positionKeys" to POSITION_KEYS))
                    val api = RetrofitClient.getInstance().create(LaunchApiServiceKt::class.java)
                    val latestVersions = api.getArticleVersionListByKey(request).handleResponse()
                    PLog.debugLog(TAG) { "saveAgreedProtocol, latestVersions: $latestVersions" }
                    // A null or empty response leaves the stored versions and the check date
                    // unchanged.
                    if (!latestVersions.isNullOrEmpty()) {
                        saveAgreedVersions(latestVersions)
                    }
                    PLog.debugLog(TAG) { "saveAgreedProtocol success" }
                } catch (e: Exception) {
                    PLog.e(TAG, "saveAgreedProtocol failed", e)
                }
            }
        }
        
        /**
         * 保存用户同意的协议版本号
         * @param versions 协议文章列表
         */
        @JvmStatic
        fun saveAgreedVersions(versions: List<ArticleVersionVO>) {
            // Entries with a null positionKey are skipped; if two entries share a key, the later
            // one overwrites the earlier.
            versions.forEach { vo ->
                vo.positionKey?.let { key ->
                    SPUtils.getInstance().put(SP_PROTOCOL_AGREED_VERSION_PREFIX + key, vo.version)
                }
            }
            //记录今日已检查，避免当天重复请求
            SPUtils.getInstance().put(SP_LAST_CHECK_DATE, DateUtils.currentDateToYearMonthDay())
        }
    }
    
    /**
     * Kept so that a second checkProtocol call is ignored while the first is still active.
     */
    private var checkJob: Job? = null
    
    //预拉取协议数据的 Deferred, 在 checkProtocol 中复用, 避免重复请求
    private var fetchDeferred: Deferred<List<ArticleVersionVO>?>? = null
    
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }
    
    /**
     * 预取协议数据, 结果在 checkProtocol 中使用.
     * 当天已检查则跳过网络请求
     */
    fun preCheckProtocol() {
        val today = getTodayString()
        val lastCheckDate = SPUtils.getInstance().getString(SP_LAST_CHECK_DATE, "")
        if (today == lastCheckDate) {
            PLog.debugLog(TAG) { "preCheckProtocol, today already checked, skip network request" }
            // Clearing the Deferred makes checkProtocol take its no-data branch and call onNext
            // without a request.
            fetchDeferred = null
            return
        }
        // async starts right away, so the request runs while the caller does other work;
        // checkProtocol only awaits the result.
        fetchDeferred = lifecycleOwner.lifecycleScope.async(Dispatchers.IO) {
            try {
                // A timeout after 5000 ms throws TimeoutCancellationException, which is an
                // Exception, so it is caught below and the result becomes null.
                withTimeout(5000L.toDuration(DurationUnit.MILLISECONDS)) {
                    val request = mapOf("action" to mapOf("positionKeys" to POSITION_KEYS))
                    val api = RetrofitClient.getInstance().create(LaunchApiServiceKt::class.java)
                    api.getArticleVersionListByKey(request).handleResponse()
                }
            } catch (e: Exception) {
                PLog.e(TAG, "preCheckProtocol, failed", e)
                null
            }
        }
    }
    
    /**
     * 启动协议校验, 结果回调在主线程
     * @param callback 校验结果回调, 包含 [ProtocolCheckCallback.onNext] 或 [ProtocolCheckCallback.onShowDialog]
     */
    fun checkProtocol(callback: ProtocolCheckCallback) {
        // In this case the second callback is never invoked.
        if (checkJob?.isActive == true) {
            PLog.debugLog(TAG) { "checkProtocol is already running, skip duplicate call" }
            return
        }
        checkJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val latestVersions = try {
                // If preCheckProtocol was never called, this is null and the flow falls through to
                // onNext.
                fetchDeferred?.await()
            } catch (e: Exception) {
                PLog.e(TAG, "checkProtocol, error", e)
                null
            }
            
            if (!latestVersions.isNullOrEmpty()) {
                PLog.debugLog(TAG) { "checkProtocol, latestVersions: $latestVersions" }
                
                //逐条对比本地已同意版本与服务端最新版本
                val hasUnAgreed = latestVersions.any { vo ->
                    val agreedVersion = SPUtils.getInstance().getInt(
                        SP_PROTOCOL_AGREED_VERSION_PREFIX + vo.positionKey, -1
                    )
                    // Example: stored 2 and server 3 gives true, so the dialog is shown; a key
                    // with no stored value (-1) never counts as unagreed.
                    agreedVersion != -1 && agreedVersion != vo.version
                }
                PLog.debugLog(TAG) { "checkProtocol, hasUnAgreed: $hasUnAgreed" }
                
                if (hasUnAgreed) {
                    //版本不一致, 弹窗要求重新确认
                    callback.onShowDialog(latestVersions)
                } else {
                    //版本一致: 本地无任何已同意记录时保存当前版本, 记录今日已检查
                    if (!hasAnyAgreedVersion()) {
                        // saveAgreedVersions also writes the check date, which the next line
                        // writes again.
                        saveAgreedVersions(latestVersions)
                    }
                    // The date is recorded only on this path; after onShowDialog it is not, so the
                    // next launch fetches again.
                    SPUtils.getInstance().put(SP_LAST_CHECK_DATE, getTodayString())
                    callback.onNext()
                }
            } else {
                //无数据(当天已检查、服务端无数据或请求失败), 放行
                PLog.debugLog(TAG) { "checkProtocol, latestVersions is null, skip check" }
                // This branch also covers a fetch that timed out or failed, so such errors never
                // block the user.
                callback.onNext()
            }
        }
    }
    
    override fun onDestroy(owner: LifecycleOwner) {
        // Cancelling here stops any callback from firing after destroy.
        checkJob?.cancel()
        checkJob = null
        fetchDeferred?.cancel()
        fetchDeferred = null
        super.onDestroy(owner)
    }
    
    /**
     * 当前是否存在任意一条已同意的版本号
     * @return true: 存在; false: 不存在
     */
    private fun hasAnyAgreedVersion(): Boolean {
        // Returns true if either key has a stored value, so a partly saved state still counts as
        // agreed.
        return POSITION_KEYS.any { key ->
            SPUtils.getInstance().getInt(SP_PROTOCOL_AGREED_VERSION_PREFIX + key, -1) != -1
        }
    }
    
    /**
     * 获取今日日期字符串
     * @return 今日日期
     */
    private fun getTodayString(): String {
        // Uses the same DateUtils format that saveAgreedVersions stores, so the equality check in
        // preCheckProtocol can match.
        return DateUtils.currentDateToYearMonthDay()
    }
}
