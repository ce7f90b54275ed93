/*
 * Keeps a numbered snapshot of the JS module list. loadCachedBundleInfo seeds it from
 * JsModuleStore. fetchJsModuleConfig posts device and user data to the server, then saves and
 * publishes the list when its content changed. It then starts downloads and removes modules no
 * longer listed. Every update raises the snapshot number, so a holder of an older number can
 * detect that the list moved on through isVersionMatch. The find methods look entries up in the
 * current snapshot, and findNewestCompletedJsBundle also checks the stored unzip states.
 */
package com.evsatro.react.utils

import android.os.Build
import com.evsatro.base.utils.GetOaidObject
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.http.BaseResponse
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.AppUtils
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.Utils
import com.evsatro.core.utils.launchSafely
import com.evsatro.react.entity.JsBundleInfo
import com.evsatro.react.entity.JsModuleReq
import com.evsatro.react.entity.activeVersionsSafely
import com.evsatro.react.entity.isSameContent
import com.evsatro.react.entity.packageKey
import com.evsatro.react.entity.toLocalJsBundle
import com.evsatro.react.store.JsModuleStore
import com.evsatro.react.store.LocalJsBundle
import com.evsatro.react.store.isUnzipComplete
import com.evsatro.react.store.packageKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * JS 模块配置：从服务端拉取模块列表，持久化到 [JsModuleStore]，
 * 以「配置版本号 + 模块列表」快照供下载器与 bundle 查找使用。
 */
object JsModuleManager : CoroutineScope by MainScope() {
    private const val TAG = "JsModuleManager"

    interface JsModuleApiService {
        /**
         * A relative path, resolved against the base URL of RetrofitClient.
         */
        @POST("app-client/v2/public/app/resource/module/list")
        suspend fun getJsModuleList(@Body req: JsModuleReq): BaseResponse<List<JsBundleInfo>>
    }

    /** 配置版本号（每次模块列表内容变化时加一）与模块列表 */
    @Volatile
    private var configSnapshot: Pair<Int, List<JsBundleInfo>>? = null

    /**
     * Checked so that a new fetch is skipped while one is still running.
     */
    @Volatile
    private var fetchJob: Job? = null

    private fun updateConfig(bundleList: List<JsBundleInfo>) {
        // The number and the list are replaced in a single Pair write, so readers never pair a
        // number with another list. For example, with no snapshot the number becomes 1, and the
        // next update makes it 2.
        configSnapshot = Pair((configSnapshot?.first ?: 0) + 1, bundleList)
    }

    /** 读取本地缓存的模块列表 */
    @JvmStatic
    fun loadCachedBundleInfo() {
        // When the store has no list, the snapshot is left as it was.
        JsModuleStore.getJsBundleInfoList()?.let { updateConfig(it) }
    }

    /** 拉取模块配置，内容变化时保存并重新开始下载，删除配置中已没有的模块文件 */
    @JvmStatic
    fun fetchJsModuleConfig() {
        // Calls made during a running fetch are dropped, not queued.
        if (fetchJob?.isActive == true) {
            return
        }
        fetchJob = launchSafely {
            val context = Utils.getContext()
            // An empty user id or OAID is sent as null rather than as an empty string.
            val req = JsModuleReq(
                appVersion = AppUtils.getVersionCode(context),
                phoneBrand = Build.BRAND,
                appResourceCode = context.packageName,
                userId = PanZhiUtils.getUserId().ifEmpty { null },
                oaid = GetOaidObject.getInstance().oaid?.ifEmpty { null }
            )
            // Only the network call runs on the IO dispatcher. Saving, comparing and starting
            // downloads continue on the main-scope dispatcher.
            val response = withContext(Dispatchers.IO) {
                RetrofitClient.getInstance().create(JsModuleApiService::class.java).getJsModuleList(req)
            }
            // A failed response ends the fetch with a log, and no download or cleanup runs.
            if (!response.isSuccess) {
                PLog.e(TAG, "fetchJsModuleConfig, code: ${response.code}, info: ${response.info}")
                return@launchSafely
            }
            // A null result is treated as an empty list.
            val bundleList = response.result.orEmpty()
            // The comparison is by content, so an identical list keeps the current snapshot number
            // and the stored copy.
            val changed = !bundleList.isSameContent(configSnapshot?.second)
            if (changed) {
                JsModuleStore.saveJsBundleInfoList(bundleList)
                updateConfig(bundleList)
            }
            PLog.debugLog(TAG) { "fetchJsModuleConfig, changed: $changed, modules: ${bundleList.map { it.packageKey() }}" }
            // The download is started after every successful fetch. isFreshStart is true only when
            // the list changed.
            JsModuleDownloader.downloadAllJsBundle(isFreshStart = changed)
            // Cleanup uses the fetched list even when it matched the snapshot.
            JsModuleFileManager.deleteInvalidModule(bundleList)
        }
    }

    fun getJsModuleConfigSnapshot(): Pair<Int, List<JsBundleInfo>>? = configSnapshot

    /**
     * False when there is no snapshot, since a null first value never equals an Int.
     */
    fun isVersionMatch(configVersion: Int): Boolean = configSnapshot?.first == configVersion

    /** 当前配置中与该 bundle（模块名 + 版本 + md5）一致的模块信息 */
    fun findMatchBundleInfo(bundle: LocalJsBundle): JsBundleInfo? {
        val packageKey = bundle.packageKey()
        // Null when there is no snapshot or no entry with the same package key.
        return configSnapshot?.second?.find { it.packageKey() == packageKey }
    }

    /** 该模块 active 版本中已解压完成的最高版本 */
    fun findNewestCompletedJsBundle(moduleName: String): LocalJsBundle? {
        // Only the module's entry in the current snapshot is used. A module missing from it gives
        // null.
        val bundleInfo = configSnapshot?.second?.find { it.moduleName == moduleName } ?: return null
        // Active versions are tried in descending order. Within a version, the first stored state
        // whose unzip is complete is returned, with its md5 recovered from the storage segment.
        bundleInfo.activeVersionsSafely().sortedDescending().forEach { version ->
            JsModuleStore.listBundleStatesForVersion(moduleName, version).forEach { (md5Segment, state) ->
                if (state.isUnzipComplete) {
                    return bundleInfo.toLocalJsBundle(state, version, JsModuleStore.storageSegmentToMd5(md5Segment))
                }
            }
        }
        // Reached when no active version has a completed unzip.
        return null
    }
}
