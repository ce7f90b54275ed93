/*
 * Downloads, verifies and unzips the JS bundles in the current module config that are newer than
 * the copies packaged with the app, and records each step in JsModuleStore. downloadAllJsBundle
 * takes a config snapshot, sorts bundles by their stored state and passes each unfinished one to
 * downloadJsBundle. downloadJsBundle runs the download flow on the IO dispatcher and routes its
 * events to handleDownloadEvent, then to onDownloadComplete (verify and unzip) or onDownloadFail
 * (delayed retry). Two maps keyed by packageKey are shared by all of these: live jobs, which cap
 * parallel downloads, and attempt counts, which cap attempts per bundle.
 */
package com.evsatro.react.utils

import android.content.Context
import com.evsatro.base.webview.utils.LogReporter
import com.evsatro.core.http.DownloadEvent
import com.evsatro.core.http.downloadEventFlow
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.Utils
import com.evsatro.react.entity.JsBundleInfo
import com.evsatro.react.entity.packageKey
import com.evsatro.react.entity.toLocalJsBundle
import com.evsatro.react.store.BundleDownloadState
import com.evsatro.react.store.JsModuleStore
import com.evsatro.react.store.LocalJsBundle
import com.evsatro.react.store.isDownloadComplete
import com.evsatro.react.store.isUnzipComplete
import com.evsatro.react.store.packageKey
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutines launched here without a dispatcher run on the main thread, because the scope is
 * delegated to MainScope.
 */
object JsModuleDownloader : CoroutineScope by MainScope() {
    const val TAG = "JsModuleDownloader"

    // 最大下载并发数
    private const val MAX_DOWNLOADING_TASK = 3

    // 单个bundle资源的最大下载次数
    private const val MAX_DOWNLOAD_COUNT_PEER_URL = 3

    /**
     * Read from Utils on every access rather than held, so no Context reference is stored in the
     * singleton.
     */
    internal val context: Context
        get() = Utils.getContext()

    /**
     * Volatile because downloadAllJsBundle can be reached from the main-scope retry path and from
     * the withContext(Main) call in onDownloadComplete, and each reads and replaces this job.
     */
    @Volatile
    private var downloadAllJob: Job? = null

    // Key: packageKey, Value: Job
    internal val downloadingTaskMap = ConcurrentHashMap<String, Job>()

    // Key: packageKey, Value: 下载次数
    internal val downloadCountMap = ConcurrentHashMap<String, Int>()

    /**
     * A bundle counts as valid only while JsModuleManager still finds a matching entry for it in
     * the current config, so a changed config turns in-flight work for the old entry invalid.
     */
    internal fun isBundleValid(bundleInfo: LocalJsBundle): Boolean {
        return JsModuleManager.findMatchBundleInfo(bundleInfo) != null
    }

    /**
     * Cancels every running job whose packageKey is no longer in the new bundle list.
     * ConcurrentHashMap allows removal during forEach, and the two-argument remove drops the entry
     * only if it still maps to the cancelled job, so a newer job stored under the same key is
     * kept.
     */
    private fun cancelStaleDownloadTasks(bundleList: List<JsBundleInfo>) {
        val validPackageKeys = bundleList.map { it.packageKey() }.toSet()
        downloadingTaskMap.forEach { (packageKey, job) ->
            if (packageKey !in validPackageKeys) {
                PLog.w(TAG, "cancel stale download task, packageKey=$packageKey")
                job.cancel()
                downloadingTaskMap.remove(packageKey, job)
            }
        }
    }

    /**
     * On a fresh start the previous pass and any stale download jobs are cancelled first.
     * Otherwise a call made while a pass is still active is ignored.
     */
    fun downloadAllJsBundle(isFreshStart: Boolean = false) {
        val snapshot = JsModuleManager.getJsModuleConfigSnapshot()
        if (snapshot == null) {
            PLog.e(TAG, "downloadAllJsBundle, bundleList is null")
            return
        }
        // The version is captured with the list, so the launched pass can tell whether the config
        // changed before it got to run.
        val configVersion = snapshot.first
        val bundleList = snapshot.second
        if (isFreshStart) {
            downloadAllJob?.cancel()
            cancelStaleDownloadTasks(bundleList)
        }
        // Job.cancel makes isActive false at once, so after the fresh-start cancel above this
        // check never blocks the new pass.
        if (downloadAllJob?.isActive == true) {
            PLog.w(TAG, "downloadAllJsBundle, downloadAllJob.isActive = true")
            return
        }
        downloadAllJob = launch {
            // The launch is dispatched to the main thread later, and by then a newer config may
            // have replaced the snapshot; a stale pass does nothing.
            if (!JsModuleManager.isVersionMatch(configVersion)) {
                PLog.w(TAG, "downloadAllJsBundle, stale configVersion=$configVersion")
                return@launch
            }
            if (isFreshStart) {
                // Attempt counts reset only on a fresh start. Plain passes keep them, so a bundle
                // that already used its attempts stays skipped.
                downloadCountMap.clear()
            }
            PLog.debugLog(TAG) { "downloadAllJsBundle, isFreshStart: $isFreshStart, configVersion: $configVersion" }
            val needDownloadOrUnzipBundles = mutableListOf<LocalJsBundle>()
            val downloadAndUnzipCompleteBundles = mutableListOf<LocalJsBundle>()
            bundleList.forEach { bundleInfo ->
                val assetBundleVersion = ReactModuleConfig.assetBundleVersion(bundleInfo.moduleName)
                // For example, with a packaged version of 5, a resourceVersion of 5 is skipped and
                // 6 goes on to the download check.
                if (bundleInfo.resourceVersion <= assetBundleVersion) {
                    // 如果版本号小于等于预置包版本号，则跳过（最小粒度为模块）
                    PLog.debugLog(TAG) {
                        "downloadAllJsBundle, skip module[${bundleInfo.moduleName}], " +
                            "resourceVersion(${bundleInfo.resourceVersion}) <= " +
                            "assetVersion($assetBundleVersion)"
                    }
                    return@forEach
                }
                val bundleState = JsModuleStore.getBundleState(
                    moduleName = bundleInfo.moduleName,
                    version = bundleInfo.resourceVersion,
                    md5 = bundleInfo.resourceMd5
                )
                // Merges the config entry with whatever state the store already holds for this
                // module, version and md5, such as a partial download.
                val localBundleInfo = bundleInfo.toLocalJsBundle(bundleState)
                if (!localBundleInfo.isDownloadComplete()) {
                    localBundleInfo.apply {
                        // Writes the current state back, creating a store record for this version
                        // before the download begins.
                        JsModuleStore.saveBundleState(
                            moduleName = moduleName,
                            version = version,
                            md5 = md5,
                            state = BundleDownloadState(
                                downloadProgress = downloadProgress,
                                downloadPath = downloadPath,
                                downloadSize = downloadSize
                            )
                        )
                    }
                    needDownloadOrUnzipBundles.add(localBundleInfo)
                } else if (!localBundleInfo.isUnzipComplete()) {
                    needDownloadOrUnzipBundles.add(localBundleInfo)
                } else {
                    downloadAndUnzipCompleteBundles.add(localBundleInfo)
                }
            }
            if (needDownloadOrUnzipBundles.isEmpty()) {
                PLog.debugLog(TAG) { "downloadAllJsBundle, all completed" }
            } else {
                needDownloadOrUnzipBundles.forEach { bundle ->
                    val packageKey = bundle.packageKey()
                    val downloadCount = downloadCountMap.getOrDefault(packageKey, 0)
                    // Skipped here once a bundle has used its three attempts. For example, counts
                    // 0, 1 and 2 let it through, and count 3 stops it.
                    if (downloadCount >= MAX_DOWNLOAD_COUNT_PEER_URL) {
                        PLog.w(
                            TAG,
                            "downloadAllJsBundle, module[${bundle.moduleName}] reach max download count[$MAX_DOWNLOAD_COUNT_PEER_URL]"
                        )
                        return@forEach
                    }
                    downloadJsBundle(bundle)
                }
            }
        }
    }

    /**
     * skipCheck bypasses both the concurrency cap and the attempt cap, but not the validity check
     * or the already-running check.
     */
    fun downloadJsBundle(bundleInfo: LocalJsBundle, skipCheck: Boolean = false) {
        if (!isBundleValid(bundleInfo)) {
            PLog.w(TAG, "downloadJsBundle[${bundleInfo.moduleName}] is invalid")
            return
        }
        // 如果已经在下载，直接返回
        val packageKey = bundleInfo.packageKey()
        val currentJob = downloadingTaskMap[packageKey]
        if (currentJob?.isActive == true) {
            PLog.w(TAG, "downloadJsBundle[${bundleInfo.moduleName}] already downloading")
            return
        }
        // 并发任务数校验
        val activeCount = downloadingTaskMap.count { it.value.isActive }
        if (activeCount >= MAX_DOWNLOADING_TASK && !skipCheck) {
            PLog.w(
                TAG,
                "downloadJsBundle[${bundleInfo.moduleName}] reach max download task[$MAX_DOWNLOADING_TASK]"
            )
            return
        }
        // 校验单个packageKey最大下载重试次数
        var downloadCount: Int
        // The increment and the store happen under one lock so two concurrent calls cannot read
        // the same count. The count is stored even when the call is refused. For example, a fourth
        // call stores 4, exceeds 3, and returns.
        synchronized(downloadCountMap) {
            downloadCount = downloadCountMap.getOrDefault(packageKey, 0) + 1
            downloadCountMap[packageKey] = downloadCount
            if (downloadCount > MAX_DOWNLOAD_COUNT_PEER_URL && !skipCheck) {
                PLog.w(
                    TAG,
                    "downloadJsBundle[${bundleInfo.moduleName}] reach peer max download count[$MAX_DOWNLOAD_COUNT_PEER_URL]"
                )
                return
            }
        }
        // Runs on IO because the flow writes the file and the event handler verifies and unzips
        // it.
        val job = launch(Dispatchers.IO) {
            try {
                val downloadFile = FileUtils.getDownloadJsBundleFile(context, bundleInfo)
                PLog.debugLog(TAG) { "downloadJsBundle[${bundleInfo.moduleName}] start, downloadCount: $downloadCount" }
                // With append set to true, the flow is given the same file each time for this
                // bundle, so a retry reuses it.
                downloadEventFlow(
                    url = bundleInfo.downloadUrl,
                    file = downloadFile,
                    extra = bundleInfo,
                    append = true
                ).collect { event ->
                    handleDownloadEvent(event)
                }
                PLog.debugLog(TAG) { "downloadJsBundle[${bundleInfo.moduleName}] flow end" }
            } finally {
                // Removes the entry only if it still belongs to this job, so a newer job for the
                // same key is never dropped. The fallback removes by key alone when no Job is in
                // the context.
                coroutineContext[Job]?.let { job ->
                    downloadingTaskMap.remove(packageKey, job)
                } ?: downloadingTaskMap.remove(packageKey)
            }
        }
        // Stored after launch returns. If the job already finished, the stored entry is inactive
        // and the isActive checks ignore it.
        downloadingTaskMap[packageKey] = job
    }

    private suspend fun handleDownloadEvent(event: DownloadEvent<LocalJsBundle>) {
        when (event) {
            is DownloadEvent.DownloadProgress -> {
                val progress = event.progress
                PLog.debugLog(TAG) { "onDownloadProgress, moduleName: ${event.extra.moduleName}, version: ${event.extra.version}, progress: $progress" }
                // A negative progress value is skipped without saving anything.
                if (progress < 0.0) {
                    //not ready yet
                    return
                }
                if (!isBundleValid(event.extra)) {
                    PLog.w(
                        TAG,
                        "onDownloadProgress, bundle no longer valid, moduleName: ${event.extra.moduleName}, version: ${event.extra.version}"
                    )
                    return
                }
                val downloadFile = event.file
                // Progress is saved with the file's current length on disk as downloadSize.
                event.extra.copy(
                    downloadProgress = progress.toFloat(),
                    downloadPath = downloadFile.absolutePath,
                    downloadSize = downloadFile.length()
                ).apply {
                    JsModuleStore.saveBundleState(
                        moduleName = moduleName,
                        version = version,
                        md5 = md5,
                        state = BundleDownloadState(
                            downloadProgress = downloadProgress,
                            downloadPath = downloadPath,
                            downloadSize = downloadSize
                        )
                    )
                }
            }

            is DownloadEvent.DownloadComplete -> {
                val downloadFile = event.file
                val totalLength = event.totalLength
                PLog.debugLog(TAG) { "onDownloadComplete, moduleName: ${event.extra.moduleName}, version: ${event.extra.version}, totalLength: $totalLength" }
                if (!isBundleValid(event.extra)) {
                    PLog.w(
                        TAG,
                        "onDownloadComplete, bundle no longer valid, moduleName: ${event.extra.moduleName}, version: ${event.extra.version}"
                    )
                    // The file of a bundle that left the config is deleted and nothing is saved
                    // for it.
                    FileUtils.deleteSafely(downloadFile.absolutePath)
                    return
                }
                // Progress is forced to 1 so that the stored state reads as a complete download
                // before verify runs.
                val completedBundle = event.extra.copy(
                    downloadProgress = 1f,
                    downloadPath = downloadFile.absolutePath,
                    downloadSize = downloadFile.length()
                ).apply {
                    JsModuleStore.saveBundleState(
                        moduleName = moduleName,
                        version = version,
                        md5 = md5,
                        state = BundleDownloadState(
                            downloadProgress = downloadProgress,
                            downloadPath = downloadPath,
                            downloadSize = downloadSize
                        )
                    )
                }
                onDownloadComplete(completedBundle)
            }

            is DownloadEvent.DownloadFail -> {
                onDownloadFail(event.extra, event.exception)
            }
        }
    }

    private suspend fun onDownloadComplete(bundleInfo: LocalJsBundle) {
        // This is the config's current entry, later passed to deleteOldBundleFile once the new
        // bundle is in place.
        val validBundle = JsModuleManager.findMatchBundleInfo(bundleInfo)
        if (validBundle == null) {
            PLog.w(
                TAG,
                "onDownloadComplete, bundle no longer valid, moduleName: ${bundleInfo.moduleName}, version: ${bundleInfo.version}"
            )
            LogReporter.sendLog(
                TAG,
                "onDownloadComplete, bundle no longer valid, moduleName: ${bundleInfo.moduleName}, " +
                    "version: ${bundleInfo.version}"
            )
            return
        }
        PLog.debugLog(TAG) { "onDownloadComplete, bundleInfo: $bundleInfo" }
        LogReporter.sendLog(
            TAG,
            "onDownloadComplete, moduleName: ${bundleInfo.moduleName}, version: ${bundleInfo.version}"
        )
        // Validity is checked again after verify and after unzip because either step can take long
        // enough for the config to change.
        val verifySuccess = JsModuleFileManager.verifyFile(bundleInfo)
        var unZipSuccess: Boolean? = null
        if (verifySuccess) {
            val key = bundleInfo.packageKey()
            // The task entry is kept until the unzipped bundle is saved (on any other end the job's
            // finally clears it), so no pass starts this bundle again while it is unzipped. The
            // retry count is cleared only after a successful unzip, so an unzip that keeps failing
            // still ends at the retry cap.

            if (!isBundleValid(bundleInfo)) {
                // This early return does not reset the stored state or schedule a retry, because
                // the bundle no longer belongs to the config.
                FileUtils.deleteSafely(bundleInfo.downloadPath)
                PLog.w(
                    TAG,
                    "onDownloadComplete, bundle no longer valid after verify, moduleName: ${bundleInfo.moduleName}, version: ${bundleInfo.version}"
                )
                LogReporter.sendLog(
                    TAG,
                    "onDownloadComplete, bundle no longer valid after verify, moduleName: ${bundleInfo.moduleName}, " +
                        "version: ${bundleInfo.version}"
                )
                return
            }
            val unzippedBundleFile = JsModuleFileManager.unzipAndVerifyBundle(bundleInfo)
            // A null unzip result counts as failure and falls through to the reset path below.
            unZipSuccess = unzippedBundleFile != null
            if (unzippedBundleFile != null) {
                if (!isBundleValid(bundleInfo)) {
                    FileUtils.deleteDirectorySafely(unzippedBundleFile.unzipFilePath)
                    PLog.w(
                        TAG,
                        "onDownloadComplete, bundle no longer valid after unzip, moduleName: ${bundleInfo.moduleName}, version: ${bundleInfo.version}"
                    )
                    LogReporter.sendLog(
                        TAG,
                        "onDownloadComplete, bundle no longer valid after unzip, moduleName: ${bundleInfo.moduleName}, " +
                            "version: ${bundleInfo.version}"
                    )
                    return
                }
                // The attempt count is cleared only here, after a successful unzip, so the next
                // version of this key starts at zero.
                downloadCountMap.remove(key)
                JsModuleStore.saveBundleState(
                    bundleInfo.moduleName,
                    bundleInfo.version,
                    bundleInfo.md5,
                    BundleDownloadState(
                        downloadProgress = bundleInfo.downloadProgress,
                        downloadPath = bundleInfo.downloadPath,
                        downloadSize = bundleInfo.downloadSize,
                        unzipFilePath = unzippedBundleFile.unzipFilePath,
                        bundleFilePath = unzippedBundleFile.bundleFilePath,
                        bundleFileSize = unzippedBundleFile.bundleFileSize
                    )
                )
                // The job is still running at this point, but removing its entry frees its slot,
                // so the pass started below can begin another download.
                downloadingTaskMap.remove(key)
                ReactPreloadManager.checkReactHostDirty(bundleInfo.moduleName)
                // The old files are cleared only after the new state is saved and the React host
                // has been checked.
                JsModuleFileManager.deleteOldBundleFile(validBundle)
                // 只有在成功后才调用全量下载
                withContext(Dispatchers.Main) {
                    // Starts a new pass so waiting bundles can use the slot this one freed. If a
                    // pass is already active, the call returns at once.
                    downloadAllJsBundle()
                }
                return
            }
        }
        // verify失败或解压失败时，删除文件并resetState
        bundleInfo.downloadPath?.let {
            try {
                FileUtils.deleteSafely(it)
            } catch (e: Exception) {
                PLog.e(TAG, "delete file", e)
            }
        }
        // The reset clears the paths and sizes, so the next attempt starts from an empty download
        // record.
        JsModuleStore.saveBundleState(
            bundleInfo.moduleName,
            bundleInfo.version,
            bundleInfo.md5,
            BundleDownloadState(
                downloadProgress = 0f,
                downloadPath = "",
                downloadSize = 0L,
                unzipFilePath = null,
                bundleFilePath = null,
                bundleFileSize = 0L
            )
        )
        // In the message, unZipSuccess stays null when verify failed and unzip was never tried.
        onDownloadFail(
            bundleInfo,
            Exception("DownloadComplete, verifySuccess: $verifySuccess, unZipSuccess: $unZipSuccess")
        )
    }

    private fun onDownloadFail(
        bundle: LocalJsBundle, exception: Exception?, delayTime: Long = 3000L
    ) {
        // The retry runs in its own coroutine, so the failed job can return and clear its map
        // entry while this one waits.
        launch {
            PLog.w(
                TAG,
                "onDownloadFail, moduleName: ${bundle.moduleName}, version: ${bundle.version}"
            )
            LogReporter.sendLog(
                TAG,
                "onDownloadFail, moduleName: ${bundle.moduleName}, version: ${bundle.version}, exception: $exception"
            )
            delay(delayTime)
            // The bundle is checked again after the wait, and no retry is made for one that has
            // left the config.
            if (!isBundleValid(bundle)) {
                PLog.w(
                    TAG,
                    "onDownloadFail, skip inactive retry, moduleName: ${bundle.moduleName}"
                )
                return@launch
            }
            // For example, counts 1 and 2 retry this bundle directly, and count 3 hands over to a
            // full pass, which skips this bundle but can start the others.
            val downloadCount = downloadCountMap.getOrDefault(bundle.packageKey(), 0)
            if (downloadCount >= MAX_DOWNLOAD_COUNT_PEER_URL) {
                PLog.w(
                    TAG,
                    "onDownloadFail, module[${bundle.moduleName}] reach max download count[$MAX_DOWNLOAD_COUNT_PEER_URL]"
                )
                // 走全量下载兜底
                downloadAllJsBundle()
            } else {
                // This retry goes through the normal caps, so if three other downloads are active
                // it is refused and no further retry is scheduled for it.
                downloadJsBundle(bundle)
            }
        }
    }
}
