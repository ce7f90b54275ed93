package com.evsatro.react.utils

import android.content.Context
import android.os.SystemClock
import com.facebook.react.bridge.JSBundleLoader
import com.evsatro.base.webview.utils.LogReporter
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.isAssetExist
import com.evsatro.react.entity.JsBundleFile
import com.evsatro.react.store.JsModuleStore
import com.evsatro.react.store.isUnzipComplete
import java.io.File

/**
 * React Bundle 管理器
 *
 * 负责管理 JS Bundle 的查找与加载：
 * 1. 支持本地已下载并解压完成的 Bundle 文件
 * 2. 支持 Assets 中内置的 Bundle 文件
 * 3. 自动选择版本最高的 Bundle 进行加载
 * 4. 支持从 Assets 和本地文件系统加载 Bundle
 */
object ReactBundleManager {
    private const val TAG = "ReactHelper"

    /**
     * 获取 JS Bundle 文件名
     *
     * @param moduleName 模块名称
     * @return 文件名，格式为：{moduleName}.bundle
     */
    fun getJsBundleFileName(moduleName: String): String {
        return "$moduleName.bundle"
    }

    /**
     * 创建 JS Bundle Loader
     *
     * 根据文件路径创建对应的 JSBundleLoader，支持 Assets 和本地文件系统。
     *
     * @param context Context 上下文
     * @param jsBundleAssetPath Asset 中的 Bundle 路径
     * @param jsBundleFilePath 本地文件系统中的 Bundle 路径（优先使用）
     * @return JSBundleLoader 实例
     */
    fun createJSBundleLoader(
            context: Context,
            jsBundleAssetPath: String = "index",
            jsBundleFilePath: String? = null
    ): JSBundleLoader {
        return if (jsBundleFilePath != null) {
            if (jsBundleFilePath.startsWith("assets://")) {
                // 从 assets 加载
                JSBundleLoader.createAssetLoader(
                        context,
                        jsBundleFilePath,
                        true // loadSynchronously - 同步加载
                )
            } else {
                // 从文件系统加载
                JSBundleLoader.createFileLoader(jsBundleFilePath)
            }
        } else {
            // 默认从 assets 加载
            JSBundleLoader.createAssetLoader(
                    context,
                    "assets://$jsBundleAssetPath",
                    true // loadSynchronously - 同步加载
            )
        }
    }

    /**
     * 根据 JsBundleFile 创建对应的 JSBundleLoader。
     *
     * @param context Context 上下文
     * @param jsBundleFile 已决策好的 Bundle 文件来源
     * @return JSBundleLoader 实例
     */
    fun createJSBundleLoader(
            context: Context,
            jsBundleFile: JsBundleFile
    ): JSBundleLoader {
        return when (jsBundleFile) {
            is JsBundleFile.AssetFile ->
                JSBundleLoader.createAssetLoader(
                        context,
                        "assets://" + jsBundleFile.path,
                        true // loadSynchronously - 同步加载
                )
            is JsBundleFile.LocalFile ->
                JSBundleLoader.createFileLoader(jsBundleFile.path)
        }
    }

    /**
     * 获取 JS Bundle 文件
     *
     * 从以下位置查找 Bundle 文件：
     * 1. 本地文件系统（已下载并解压完成的最新 Bundle）
     * 2. Assets（内置的 Bundle）
     *
     * 若设置了回滚标记，则清除标记并直接使用 Assets 中的 Bundle；
     * 否则自动选择版本最高的 Bundle 进行加载。
     *
     * @param context Context 上下文
     * @param reactHostName 模块名称
     * @return JS Bundle 文件，如果找不到则返回 null
     */
    suspend fun findJsBundleFile(context: Context, reactHostName: String): JsBundleFile? {
        val traceName = "findJsBundleFile"
        val traceStartTime = SystemClock.elapsedRealtime()
        android.os.Trace.beginSection(traceName)
        try {
            // The asset lookup runs before the rollback check because rollback returns it. If the
            // module ships no asset bundle, rollback yields null even when a local bundle exists.
            val assetFile = getAssetJsBundleFile(context, reactHostName)
            // 检查是否因加载失败需要强制回滚到assets
            if (ReactModuleConfig.shouldRollbackToAsset(reactHostName)) {
                val message = "findJsBundleFile, rollback to asset for $reactHostName"
                PLog.w(TAG, message)
                LogReporter.sendLog(TAG, message)
                // 清除标记，并返回assets路径
                ReactModuleConfig.clearRollbackToAssetFlag(reactHostName)
                return assetFile
            }

            // The local bundle is looked up only when no rollback is pending.
            val localFile = getLocalJsBundleFile(reactHostName)
            return selectNewestBundle(localFile, assetFile)
        } finally {
            // This runs in finally so the trace section is closed and the cost is logged on the
            // early rollback return and on any exception.
            android.os.Trace.endSection()
            MLog.d("TraceExt", "${traceName} cost: ${SystemClock.elapsedRealtime() - traceStartTime}")
        }
    }

    /**
     * 获取本地文件系统中的 Bundle 文件
     *
     * @return LocalFile 本地文件信息，不存在则返回 null
     */
    private suspend fun getLocalJsBundleFile(moduleName: String): JsBundleFile.LocalFile? {
        val latestBundle = JsModuleManager.findNewestCompletedJsBundle(moduleName) ?: return null
        // State is keyed by module, version and md5. A missing record returns null without a log,
        // unlike the two invalid-state branches below.
        val bundleState = JsModuleStore.getBundleState(moduleName, latestBundle.version, latestBundle.md5) ?: return null
        // A recorded path only becomes a File object here. Whether the bundle is usable is decided
        // by isUnzipComplete, not by this null check.
        val recordedBundleFile = bundleState.bundleFilePath?.let(::File)
        return when {
            recordedBundleFile == null -> {
                logInvalidBundleState(moduleName, "recorded bundle missing")
                null
            }

            bundleState.isUnzipComplete -> JsBundleFile.LocalFile(
                path = recordedBundleFile.absolutePath,
                version = latestBundle.version
            )

            else -> {
                logInvalidBundleState(moduleName, "recorded bundle invalid")
                null
            }
        }
    }

    private fun logInvalidBundleState(moduleName: String, reason: String) {
        val message = "getLocalJsBundleFile[$moduleName], invalid bundle state, reason: $reason"
        PLog.e(TAG, message)
        LogReporter.sendLog(TAG, message)
    }

    /**
     * 获取 Assets 中的 Bundle 文件
     *
     * @return AssetFile 资源文件信息，不存在则返回 null
     */
    private suspend fun getAssetJsBundleFile(context: Context, reactHostName: String): JsBundleFile.AssetFile? {
        // This uses the same naming rule as getJsBundleFileName, e.g. "home" -> "home.bundle". The
        // version comes from ReactModuleConfig, not from the asset itself.
        val assetFileName = getJsBundleFileName(reactHostName)
        if (context.isAssetExist(assetFileName)) {
            val bundleVersion = ReactModuleConfig.assetBundleVersion(reactHostName)
            return JsBundleFile.AssetFile(assetFileName, bundleVersion)
        }
        return null
    }

    /**
     * 选择版本更高的 Bundle
     *
     * 版本比较逻辑：
     * 1. 如果两者都不存在，返回 null
     * 2. 如果只有一个存在，返回存在的
     * 3. 如果两者都存在，比较版本号：
     *    - 本地版本更高：使用本地
     *    - 资源版本更高或相等：优先使用资源
     *
     * @param localFile 本地文件
     * @param assetFile 资源文件
     * @return 选中的 Bundle 文件，都不存在则返回 null
     */
    private fun selectNewestBundle(
            localFile: JsBundleFile.LocalFile?,
            assetFile: JsBundleFile.AssetFile?
    ): JsBundleFile? {
        return when {
            localFile == null -> {
                PLog.debugLog(TAG) { "selectNewestBundle, localFile is null, use asset" }
                assetFile
            }

            assetFile == null -> {
                PLog.debugLog(TAG) { "selectNewestBundle, asset is null, use local" }
                localFile
            }

            // The comparison is strict, so ties go to the asset. Local 5 against asset 5 uses the
            // asset; local 6 against asset 5 uses local.
            localFile.version > assetFile.version -> {
                PLog.debugLog(TAG) { "selectNewestBundle, local(${localFile.version}) > asset(${assetFile.version}), use local" }
                localFile
            }

            else -> {
                PLog.debugLog(TAG) { "selectNewestBundle, asset(${assetFile.version}) >= local(${localFile.version}), use asset" }
                assetFile
            }
        }
    }
}
