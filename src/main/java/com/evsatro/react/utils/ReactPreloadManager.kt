/*
 * Keeps one cached ReactHost per React module current with the newest JS bundle found on disk.
 * Preloads run as coroutines on the main-thread scope, and each module has at most one active
 * preload job. If the bundle has changed while pages of that module are still running or starting,
 * the module is marked dirty instead of its host being torn down. Later, the dirty-check and the
 * context-destroyed callback call tryDestroyStaleReactHost, which destroys the stale host only
 * once no pages remain, and the destroy callback preloads the module again. For example, with a
 * host built from bundle A, finding bundle B while a page is open marks the module dirty; after
 * the page's context is destroyed the host is removed, and a new one is built from B.
 */
package com.evsatro.react.utils

import android.content.Context

import com.evsatro.base.webview.utils.LogReporter
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.Utils
import com.evsatro.react.R
import com.evsatro.react.entity.JsBundleFile

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * ReactHost 预加载管理器。
 */
object ReactPreloadManager {

    const val TAG = "ReactPreloadManager"

    /** 标记为 dirty 的 React 模块集合 */
    private val dirtyReactHostSet = CopyOnWriteArraySet<String>()

    /** 当前正在预加载的任务 */
    private val preloadReactTaskMap = ConcurrentHashMap<String, Job>()

    /**
     * SupervisorJob keeps one failed preload or dirty-check from cancelling the other coroutines.
     * Dispatchers.Main means the launched blocks satisfy the assertMainThread checks in
     * tryDestroyStaleReactHost.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** 重新加载事件流 */
    private val _reloadEventFlow = MutableSharedFlow<ReactReloadEvent>(
        extraBufferCapacity = 64,
    )
    /**
     * Read-only view of the reload events. With no replay, an event emitted while nobody collects
     * is lost, and up to 64 events can be buffered for slow collectors.
     */
    val reloadEventFlow: SharedFlow<ReactReloadEvent> = _reloadEventFlow.asSharedFlow()

    /**
     * 确保 ReactHost 已加载。
     *
     * @param context 上下文
     * @param reactHostName RN 模块名称
     * @param useDevSupport 是否使用 DevSupport
     * @return ReactHost 中是否成功加载
     */
    internal suspend fun ensureReactHost(context: Context, reactHostName: String, useDevSupport: Boolean): Boolean {
        // With DevSupport the host comes from the dev server, so the bundle and cache lookups are
        // skipped and the call reports success.
        if (useDevSupport) {
            PLog.debugLog(TAG) { "ensureReactHost, module: $reactHostName, useDevSupport=true" }
            return true
        }
        val existingHost = ReactHostManager.getCachedReactHost(reactHostName)
        if (existingHost != null) {
            PLog.debugLog(TAG) { "ensureReactHost, module: $reactHostName, reactHost already exist: $existingHost" }
            return true
        }
        val bundleFile = ReactBundleManager.findJsBundleFile(context, reactHostName)
        PLog.debugLog(TAG) { "ensureReactHost, module: $reactHostName, jsBundleFile: $bundleFile" }
        // A missing bundle is the only failing case, and it also shows an alert naming the module.
        if (bundleFile == null) {
            showSingleAlert("${context.getString(R.string.cant_find_js_bundle_file)}[$reactHostName]")
            return false
        }
        // The new host is only logged, so any non-null bundle leads to a true result.
        val newHost = ReactHostManager.preloadReactHost(context, reactHostName, bundleFile)
        PLog.debugLog(TAG) { "ensureReactHost, module: $reactHostName, create new reactHost: $newHost" }
        return true
    }

    /**
     * 预加载所有 ReactHost。
     *
     * @param context 上下文
     */
    internal fun preloadAllReactHosts(context: Context) {
        // Runs the same gated preload for every configured module. Modules whose shouldPreload is
        // false are skipped with a warning.
        for (reactModule in ReactModuleConfig.preloadReactSet) {
            checkShouldPreloadReactHost(context, reactModule)
        }
    }

    /**
     * 检查是否需要预加载 ReactHost。
     *
     * @param context 上下文
     * @param reactHostName RN 模块名称
     */
    internal fun checkShouldPreloadReactHost(context: Context, reactHostName: String) {
        if (!ReactModuleConfig.shouldPreload(reactHostName)) {
            PLog.w(TAG, "checkShouldPreloadReactHost, [$reactHostName] shouldPreload=false")
            return
        }
        preloadReactHost(context, reactHostName)
    }

    /**
     * 预加载指定 ReactHost。
     */
    private fun preloadReactHost(context: Context, reactHostName: String) {
        // Only an active job blocks a new launch. A finished or cancelled job left in the map is
        // simply replaced.
        val existingTask = preloadReactTaskMap[reactHostName]
        if (existingTask != null && existingTask.isActive) {
            PLog.w(TAG, "preloadReactHost, module: $reactHostName, already running")
            return
        }
        preloadReactTaskMap[reactHostName] = scope.launch {
            // This check runs inside the coroutine, so a DevSupport module still gets a job
            // recorded in the map that ends at once.
            if (ReactModuleConfig.useDevSupport(reactHostName)) {
                PLog.w(TAG, "preloadReactHost, module: $reactHostName, useDevSupport=true")
                return@launch
            }
            val bundleFile = ReactBundleManager.findJsBundleFile(context, reactHostName)
            PLog.debugLog(TAG) { "preloadReactHost, module: $reactHostName, jsBundleFile: $bundleFile" }
            // With no bundle on disk there is nothing to build, and any existing host is left as
            // it is.
            if (bundleFile == null) return@launch
            handleExistingReactHost(context, reactHostName, bundleFile)
        }
    }

    /**
     * 处理已有 ReactHost 的预加载逻辑。
     *
     * 当 ReactHost 已存在时，比较 bundle 是否变化：
     * - bundle 未变化 -> 跳过
     * - bundle 变化但有运行中/启动中的页面 -> 标记 dirty
     * - bundle 变化且无页面 -> 销毁旧 host 重建
     */
    private suspend fun handleExistingReactHost(
        context: Context,
        reactHostName: String,
        jsBundleFile: JsBundleFile,
    ) {
        val existingHost = ReactHostManager.getCachedReactHost(reactHostName)
        if (existingHost != null) {
            val markedFile = ReactHostManager.getMarkedJsBundleFile(reactHostName)
            // A cached host without a recorded bundle is treated as an inconsistent state. It is
            // logged as an error and left untouched.
            if (markedFile == null) {
                PLog.e(TAG, "preloadReactHost-WTF, module: $reactHostName, reactHost is not null, markedJsBundleFile is null")
                return
            }
            // The check uses == (equals) on the JsBundleFile, so an unchanged bundle keeps the
            // current host.
            if (markedFile == jsBundleFile) {
                PLog.debugLog(TAG) { "preloadReactHost, module: $reactHostName, reactHost already exist: $existingHost" }
                return
            }
            // bundle 已变化，检查是否有页面使用
            if (ReactPageManager.hasRunningReactPage(reactHostName) || ReactPageManager.hasStartedReactPage(reactHostName)) {
                // Recreating the host now would pull it from under open pages. The dirty mark
                // defers that work to tryDestroyStaleReactHost.
                dirtyReactHostSet.add(reactHostName)
                PLog.w(TAG, "preloadReactHost, module: $reactHostName, mark dirty")
                return
            }
            PLog.w(TAG, "preloadReactHost, module: $reactHostName, destroy exist reactHost: $existingHost")
            // The host leaves the cache before it is destroyed, so later lookups no longer return
            // it.
            ReactHostManager.removeReactHost(reactHostName)
            dirtyReactHostSet.remove(reactHostName)
            existingHost.destroy("recreate", null)
        }
        // This step is also reached when no host was cached, which clears any stale dirty flag
        // before the fresh build.
        dirtyReactHostSet.remove(reactHostName)
        val newHost = ReactHostManager.preloadReactHost(context, reactHostName, jsBundleFile)
        PLog.debugLog(TAG) { "preloadReactHost, module: $reactHostName, create new reactHost: $newHost" }
        LogReporter.sendLog(
            TAG,
            "create ReactHost with module: $reactHostName, jsBundleFile: $jsBundleFile",
        )
    }

    /**
     * 检查 ReactHost 是否 dirty。
     *
     * 如果已缓存 ReactHost 标记的 bundle 与最新 bundle 不一致，
     * 则标记为 dirty 并尝试销毁旧 ReactHost。
     */
    internal fun checkReactHostDirty(moduleName: String) {
        // Without a cached host there is nothing stale to replace. Building a host is left to the
        // preload path.
        if (ReactHostManager.getCachedReactHost(moduleName) == null) {
            PLog.debugLog(TAG) { "checkReactHostDirty, module: $moduleName, no cached host, skip" }
            return
        }
        if (ReactModuleConfig.useDevSupport(moduleName)) {
            PLog.debugLog(TAG) { "checkReactHostDirty, module: $moduleName, useDevSupport=true, skip" }
            return
        }
        // The bundle lookup and comparison happen in the coroutine, so callers return at once.
        scope.launch {
            val context = Utils.getContext()
            val newestBundleFile = ReactBundleManager.findJsBundleFile(context, moduleName)
            if (newestBundleFile == null) {
                PLog.debugLog(TAG) { "checkReactHostDirty, module: $moduleName, no bundle found, skip" }
                return@launch
            }
            val markedBundleFile = ReactHostManager.getMarkedJsBundleFile(moduleName)
            // An unknown marked bundle means the change cannot be judged, so the host is not
            // marked dirty.
            if (markedBundleFile == null) {
                PLog.w(TAG, "checkReactHostDirty, module: $moduleName, markedJsBundleFile is null")
                return@launch
            }
            if (markedBundleFile == newestBundleFile) {
                PLog.debugLog(TAG) { "checkReactHostDirty, module: $moduleName, bundle unchanged, skip" }
                return@launch
            }
            dirtyReactHostSet.add(moduleName)
            PLog.w(
                TAG,
                "checkReactHostDirty, module: $moduleName, mark dirty, marked: $markedBundleFile, newest: $newestBundleFile",
            )
            // Marking happens first, so a module with open pages stays dirty and is picked up
            // later by onReactContextDestroyed.
            tryDestroyStaleReactHost(moduleName)
        }
    }

    /**
     * ReactPage 全部关闭时的回调，目前仅记录日志。
     */
    internal fun onReactPageEmpty(moduleName: String) {
        assertMainThread("onReactPageEmpty")
        // This only logs. Marking and recreating the host happen elsewhere.
        val isDirty = dirtyReactHostSet.contains(moduleName)
        PLog.debugLog(TAG) { "onReactPageEmpty, moduleName: $moduleName, isDirty: $isDirty" }
    }

    /**
     * ReactContext 销毁回调。
     */
    internal fun onReactContextDestroyed(moduleName: String) {
        // A destroyed context is the cue to retry the deferred recreation of a dirty host.
        tryDestroyStaleReactHost(moduleName)
    }

    /**
     * 执行旧 ReactHost 销毁重建。
     */
    private fun tryDestroyStaleReactHost(moduleName: String) {
        assertMainThread("tryDestroyStaleReactHost")
        // The checks run in order: dirty, then not DevSupport, then no running or started pages.
        // Failing any of them leaves both the flag and the host unchanged.
        if (!dirtyReactHostSet.contains(moduleName)) {
            PLog.debugLog(TAG) { "tryDestroyStaleReactHost, module: $moduleName, not dirty, skip" }
            return
        }
        if (ReactModuleConfig.useDevSupport(moduleName)) {
            PLog.debugLog(TAG) { "tryDestroyStaleReactHost, module: $moduleName, useDevSupport=true, skip" }
            return
        }
        if (ReactPageManager.hasRunningReactPage(moduleName) || ReactPageManager.hasStartedReactPage(moduleName)) {
            PLog.debugLog(TAG) { "tryDestroyStaleReactHost, module: $moduleName, still has page, skip" }
            return
        }
        val existingHost = ReactHostManager.getCachedReactHost(moduleName)
        // The host is already gone, so only the flag needs clearing.
        if (existingHost == null) {
            dirtyReactHostSet.remove(moduleName)
            return
        }
        PLog.debugLog(TAG) { "tryDestroyStaleReactHost, module: $moduleName, destroy stale host: $existingHost" }
        ReactHostManager.removeReactHost(moduleName)
        dirtyReactHostSet.remove(moduleName)
        // Destroy is asynchronous. The preload is triggered from its callback, so the new host is
        // only built after the old one has been torn down.
        existingHost.destroy("recreate", null) {
            val context = Utils.getContext()
            // This goes through the shouldPreload gate again, so a module that is not configured
            // for preload is not rebuilt.
            checkShouldPreloadReactHost(context, moduleName)
        }
    }

    /**
     * 当前 React 模块是否 dirty。
     */
    internal fun isDirtyReactModule(moduleName: String): Boolean {
        // Reads the shared set used by handleExistingReactHost and tryDestroyStaleReactHost.
        return dirtyReactHostSet.contains(moduleName)
    }

    /**
     * 提示页面失效，关闭页面。
     */
    private fun warningReactPageInvalid(context: Context, moduleName: String) {
        scope.launch {
            val message = context.getString(R.string.react_page_is_invalid) + "[$moduleName]"
            // Pages are finished only after the alert callback runs. Activities that are already
            // finishing are skipped.
            showSingleAlert(message) {
                ReactPageManager.findReactPageList(moduleName).forEach { activity ->
                    if (!activity.isFinishing) {
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * 强制重新加载 ReactHost 的入口，当前为空实现。
     */
    internal fun forceReloadReactHost(moduleName: String) {
    }
}
