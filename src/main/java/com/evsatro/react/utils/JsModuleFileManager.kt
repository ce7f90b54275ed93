/*
 * Manages downloaded JS module zip archives on disk: it checks an archive's MD5 against the stored
 * bundle record, extracts it into a temporary directory, verifies the bundle file inside, and then
 * moves the result into the final unzip directory. unzipAndVerifyBundle drives that path by
 * calling verifyBundleMd5 and then publishVerifiedUnzipDir, and each of these returns null on
 * failure. Failure paths after extraction delete the temporary directory. Two cleanup routines
 * walk the bundle states that JsModuleStore keeps for versions or modules no longer listed. They
 * delete each state's zip and unzip directory unless ReactHelper reports its bundle path in use,
 * and they drop a version's store record only when none of its states was in use. Errors are
 * logged locally and reported through LogReporter rather than thrown.
 */
package com.evsatro.react.utils

import com.evsatro.base.webview.utils.LogReporter
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.ZipUtils
import com.evsatro.core.utils.md5
import com.evsatro.react.entity.JsBundleInfo
import com.evsatro.react.entity.UnzippedBundleFile
import com.evsatro.react.entity.VerifiedBundleFile
import com.evsatro.react.entity.activeVersionsSafely
import com.evsatro.react.store.JsModuleStore
import com.evsatro.react.store.LocalJsBundle
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * JS 模块压缩包文件管理：校验、解压、bundle MD5、删旧版与无效模块文件。
 *
 * 删除时遍历存储中的 BundleState，跳过正在使用中的 bundle 路径。
 */
object JsModuleFileManager {

    /**
     * Every log and report call in this object uses this tag, so verify, unzip and cleanup
     * messages are all filed under the downloader tag.
     */
    private const val TAG = "JsModuleDownloader"

    /**
     * 校验下载压缩包：路径、MD5 匹配。
     */
    suspend fun verifyFile(bundle: LocalJsBundle): Boolean =
        withContext(Dispatchers.IO) {
            try {
                // With no download path there is nothing to hash, so the method returns false
                // after a local log only, with no remote report.
                val downloadPath = bundle.downloadPath
                if (downloadPath == null) {
                    PLog.e(TAG, "verifyFile[${bundle.moduleName}], downloadPath is null")
                    return@withContext false
                }

                val file = File(downloadPath)
                val fileMd5 = file.md5()
                // The expected hash is trimmed and compared ignoring case, so an uppercase stored
                // value or one ending in a newline still matches a lowercase computed hash.
                val bundleMd5 = bundle.md5.trim()
                if (!fileMd5.equals(bundleMd5, ignoreCase = true)) {
                    PLog.e(
                        TAG,
                        "verifyFile[${bundle.moduleName}], md5 not match, " +
                                "fileMd5($fileMd5) <=> bundleMd5($bundleMd5)"
                    )
                    LogReporter.sendLog(
                        TAG, "verifyFile[${bundle.moduleName}], md5 not match, " +
                                "fileMd5($fileMd5) <=> bundleMd5($bundleMd5)"
                    )
                    // The mismatched archive is removed before returning false; the result of
                    // delete is not checked.
                    file.delete() // 删除无效文件
                    return@withContext false
                }

                PLog.debugLog(TAG) { "verifyFile[${bundle.moduleName}] success" }
                true
            } catch (e: Exception) {
                PLog.e(TAG, "verifyFile[${bundle.moduleName}] error", e)
                LogReporter.sendLog(TAG, "verifyFile[${bundle.moduleName}] error: $e")
                false
            }
        }

    /**
     * 在解压目录中校验当前平台 bundle 文件：
     * 1. 查找当前平台 bundle 文件
     * 2. 若存在同名 .md5 文件，则计算该 bundle 的实际 MD5 并比对
     * 3. 若不存在 .md5 文件，则降级只校验文件存在且非空，不做 MD5 比对，并打 warning 日志
     * 4. 校验失败返回 null
     */
    internal suspend fun verifyBundleMd5(
        bundleInfo: LocalJsBundle,
        unzipDir: File
    ): VerifiedBundleFile? =
        withContext(Dispatchers.IO) {
            val moduleName = bundleInfo.moduleName
            try {
                // The expected bundle file name comes from the module name, and the search below
                // may find the file at any depth under unzipDir.
                val bundleFileName = ReactHelper.getJsBundleFileName(moduleName)
                // 压缩包解压后 bundle 文件可能在根目录或子目录
                val bundleFile = FileUtils.findJsBundleFileInDir(unzipDir, bundleFileName)
                if (bundleFile == null) {
                    PLog.e(TAG, "verifyBundleMd5[$moduleName], bundle file not found in ${unzipDir.absolutePath}")
                    LogReporter.sendLog(TAG, "verifyBundleMd5[$moduleName], bundle file not found in ${unzipDir.absolutePath}")
                    return@withContext null
                }

                // .md5 文件为 `<bundle>.md5`
                val md5FileName = "${bundleFile.name}.md5"
                // The .md5 file is looked up in the directory where the bundle was actually found,
                // not at unzipDir's root; for a bundle found at sub/x.bundle the expected file is
                // sub/x.bundle.md5.
                val md5File = File(bundleFile.parentFile, md5FileName)

                val bundleFileSize = bundleFile.length()
                // The size check runs before the MD5 branch, so an empty bundle is rejected even
                // when a matching .md5 file exists.
                if (bundleFileSize <= 0) {
                    PLog.e(TAG, "verifyBundleMd5[$moduleName], bundle file is empty: ${bundleFile.absolutePath}")
                    LogReporter.sendLog(TAG, "verifyBundleMd5[$moduleName], bundle file is empty: ${bundleFile.absolutePath}")
                    return@withContext null
                }

                // A missing .md5 file does not fail verification: the warning is logged and
                // reported, and control falls through to return the non-empty bundle as verified.
                if (!md5File.isFile) {
                    PLog.w(
                        TAG,
                        "verifyBundleMd5[$moduleName], $md5FileName not found for ${bundleFile.name}, skip md5 verification"
                    )
                    LogReporter.sendLog(
                        TAG, "verifyBundleMd5[$moduleName], $md5FileName not found for ${bundleFile.name}, skip md5 verification"
                    )
                } else {
                    // The whole file text, trimmed, is taken as the hash, so the file must hold
                    // only the hash; any other content causes a mismatch.
                    val expectedMd5 = md5File.readText().trim()
                    val actualMd5 = bundleFile.md5()
                    if (!actualMd5.equals(expectedMd5, ignoreCase = true)) {
                        PLog.e(
                            TAG,
                            "verifyBundleMd5[$moduleName], md5 mismatch, actual($actualMd5) <=> expected($expectedMd5)"
                        )
                        LogReporter.sendLog(
                            TAG,
                            "verifyBundleMd5[$moduleName], md5 mismatch, actual($actualMd5) <=> expected($expectedMd5)"
                        )
                        return@withContext null
                    }
                    PLog.debugLog(TAG) { "verifyBundleMd5[$moduleName] success" }
                }
                // The size returned is the length measured before hashing and is not re-read.
                VerifiedBundleFile(bundleFile, bundleFileSize)
            } catch (e: Exception) {
                PLog.e(TAG, "verifyBundleMd5[$moduleName] error", e)
                LogReporter.sendLog(TAG, "verifyBundleMd5[$moduleName] error: $e")
                null
            }
        }

    /**
     * Moves a verified temp tree into destDir and returns the bundle's location there. If destDir
     * already holds a non-empty bundle with the same MD5, that copy is reused and the temp tree
     * dropped. Otherwise destDir is deleted and the temp tree renamed into its place. On every
     * exit except a successful rename, tempDir is deleted, so callers need no cleanup after
     * calling it.
     */
    internal suspend fun publishVerifiedUnzipDir(
        bundleInfo: LocalJsBundle,
        tempDir: File,
        destDir: File,
        verifiedTempBundleFile: VerifiedBundleFile
    ): VerifiedBundleFile? = withContext(Dispatchers.IO) {
        try {
            if (destDir.exists()) {
                val destBundleFileName = ReactHelper.getJsBundleFileName(bundleInfo.moduleName)
                val destBundleFile = FileUtils.findJsBundleFileInDir(destDir, destBundleFileName)
                // Only a non-empty existing bundle is a candidate for reuse; a missing or empty
                // one falls through to deleting destDir.
                if (destBundleFile != null && destBundleFile.length() > 0) {
                    // The temp bundle is hashed again here so it can be compared against the
                    // existing destination copy, whether or not a .md5 file was present.
                    val tempMd5 = verifiedTempBundleFile.file.md5()
                    val destMd5 = destBundleFile.md5()
                    if (tempMd5.equals(destMd5, ignoreCase = true)) {
                        PLog.w(TAG, "publishVerifiedUnzipDir[${bundleInfo.moduleName}], dest bundle md5 matches, reuse it")
                        LogReporter.sendLog(TAG, "publishVerifiedUnzipDir[${bundleInfo.moduleName}], dest bundle md5 matches, reuse it")
                        FileUtils.deleteDirectorySafely(tempDir.absolutePath)
                        // On reuse the result points at the existing destination file and its
                        // current length, not at the temp copy.
                        return@withContext VerifiedBundleFile(destBundleFile, destBundleFile.length())
                    }
                    PLog.w(TAG, "publishVerifiedUnzipDir[${bundleInfo.moduleName}], dest bundle md5 mismatch")
                    LogReporter.sendLog(TAG, "publishVerifiedUnzipDir[${bundleInfo.moduleName}], dest bundle md5 mismatch")
                } else {
                    PLog.w(TAG, "publishVerifiedUnzipDir[${bundleInfo.moduleName}], dest bundle file not found or empty")
                    LogReporter.sendLog(TAG, "publishVerifiedUnzipDir[${bundleInfo.moduleName}], dest bundle file not found or empty")
                }

                // Both the return value and a fresh existence check are tested, because either one
                // shows the old directory is still there and the rename would have a target in its
                // way.
                if (!FileUtils.deleteDirectorySafely(destDir.absolutePath) || destDir.exists()) {
                    PLog.e(TAG, "publishVerifiedUnzipDir[${bundleInfo.moduleName}], delete invalid dest failed")
                    LogReporter.sendLog(TAG, "publishVerifiedUnzipDir[${bundleInfo.moduleName}], delete invalid dest failed")
                    FileUtils.deleteDirectorySafely(tempDir.absolutePath)
                    return@withContext null
                }
            }

            // java.io.File.renameTo returns false on failure instead of throwing, which the
            // following lines handle.
            if (tempDir.renameTo(destDir)) {
                // The path is built as destDir plus the verified file's name, and the size
                // measured on the temp copy is carried over.
                return@withContext VerifiedBundleFile(
                    File(destDir, verifiedTempBundleFile.file.name),
                    verifiedTempBundleFile.size
                )
            }

            PLog.e(TAG, "publishVerifiedUnzipDir[${bundleInfo.moduleName}], rename failed")
            LogReporter.sendLog(TAG, "publishVerifiedUnzipDir[${bundleInfo.moduleName}], rename failed")
            FileUtils.deleteDirectorySafely(tempDir.absolutePath)
            null
        } catch (e: Exception) {
            PLog.e(TAG, "publishVerifiedUnzipDir[${bundleInfo.moduleName}], error", e)
            LogReporter.sendLog(TAG, "publishVerifiedUnzipDir[${bundleInfo.moduleName}], error: $e")
            FileUtils.deleteDirectorySafely(tempDir.absolutePath)
            null
        }
    }

    /**
     * 解压并校验 bundle 压缩包。
     *
     * 只有在当前压缩包中找到对应平台 bundle 文件、且满足以下条件时才返回成功：
     * - 存在匹配的 .md5 文件，且 MD5 校验通过；或
     * - 当前模块没有 .md5 文件时，至少确认 bundle 文件存在且大小大于 0
     */
    suspend fun unzipAndVerifyBundle(bundleInfo: LocalJsBundle): UnzippedBundleFile? =
        withContext(Dispatchers.IO) {
            // Declared outside the try so the catch block can remove the temp directory; it stays
            // null if an exception happens before the temp path is computed.
            var tempUnzipDirToCleanup: File? = null
            try {
                val downloadPath = bundleInfo.downloadPath
                if (downloadPath == null) {
                    PLog.e(TAG, "unzipAndVerifyBundle[${bundleInfo.moduleName}], downloadPath is null")
                    return@withContext null
                }

                val zipFile = File(downloadPath)
                if (!zipFile.isFile) {
                    PLog.e(TAG, "unzipAndVerifyBundle[${bundleInfo.moduleName}], not a file: $downloadPath")
                    return@withContext null
                }

                // Both directories are derived from the download path; the final directory
                // receives content only after verification passes.
                val unzipDir = FileUtils.getUnZipFileDir(downloadPath)
                val tempUnzipDir = FileUtils.getUnZipFileTempDir(downloadPath)
                tempUnzipDirToCleanup = tempUnzipDir
                // Leftovers from an earlier attempt are removed first, so stale files cannot mix
                // with the new extraction and be picked up by the bundle search.
                if (tempUnzipDir.exists()) {
                    FileUtils.deleteDirectorySafely(tempUnzipDir.absolutePath)
                }

                // 1. 执行解压（解压到临时目录）
                val unzipSuccess = ZipUtils.unzipToDirectory(zipFile, tempUnzipDir)
                if (!unzipSuccess) {
                    PLog.e(TAG, "unzipAndVerifyBundle[${bundleInfo.moduleName}], unzip failed")
                    LogReporter.sendLog(TAG, "unzipAndVerifyBundle[${bundleInfo.moduleName}], unzip failed")
                    FileUtils.deleteDirectorySafely(tempUnzipDir.absolutePath)
                    return@withContext null
                }

                // 2. 校验该压缩包中对应平台 bundle 文件，以及可选的 .md5 校验
                val verifiedTempBundleFile = verifyBundleMd5(bundleInfo, tempUnzipDir)
                if (verifiedTempBundleFile == null) {
                    PLog.e(TAG, "unzipAndVerifyBundle[${bundleInfo.moduleName}], bundle MD5 verification failed")
                    LogReporter.sendLog(TAG, "unzipAndVerifyBundle[${bundleInfo.moduleName}], bundle MD5 verification failed")
                    FileUtils.deleteDirectorySafely(tempUnzipDir.absolutePath)
                    return@withContext null
                }

                val verifiedUnzipFile = publishVerifiedUnzipDir(
                    bundleInfo,
                    tempUnzipDir,
                    unzipDir,
                    verifiedTempBundleFile
                )
                // No temp cleanup is needed here because publishVerifiedUnzipDir has already
                // deleted or moved the temp directory on every path.
                if (verifiedUnzipFile == null) {
                    PLog.e(TAG, "unzipAndVerifyBundle[${bundleInfo.moduleName}], publish unzip dir failed")
                    LogReporter.sendLog(TAG, "unzipAndVerifyBundle[${bundleInfo.moduleName}], publish unzip dir failed")
                    return@withContext null
                }

                PLog.debugLog(TAG) { "unzipAndVerifyBundle[${bundleInfo.moduleName}], unzip ok, dir: ${unzipDir.absolutePath}" }
                // The bundle path comes from the publish step, so it may point at a reused
                // existing copy rather than the newly extracted one.
                UnzippedBundleFile(
                    unzipFilePath = unzipDir.absolutePath,
                    bundleFilePath = verifiedUnzipFile.file.absolutePath,
                    bundleFileSize = verifiedUnzipFile.size
                )
            } catch (e: Exception) {
                PLog.e(TAG, "unzipAndVerifyBundle[${bundleInfo.moduleName}] error", e)
                LogReporter.sendLog(TAG, "unzipAndVerifyBundle[${bundleInfo.moduleName}] error: $e")
                FileUtils.deleteDirectorySafely(tempUnzipDirToCleanup?.absolutePath)
                null
            }
        }

    /**
     * 删除不在 active 版本中的旧版本对应的文件（跳过正在使用中的 bundle 路径）。
     */
    suspend fun deleteOldBundleFile(jsBundleInfo: JsBundleInfo) {
        val moduleName = jsBundleInfo.moduleName
        PLog.debugLog(TAG) { "deleteOldBundleFile, moduleName: $moduleName" }

        // Versions stored for this module but absent from the active list are the deletion
        // candidates.
        val activeVersions = jsBundleInfo.activeVersionsSafely()
        val oldVersions = JsModuleStore.queryVersionsNotIn(moduleName, activeVersions)
        PLog.debugLog(TAG) { "deleteOldBundleFile, oldVersions: $oldVersions" }

        // isUsing records whether any bundle state of this version is in use, which decides
        // whether the store record survives.
        oldVersions.forEach { version ->
            var isUsing = false
            // Each entry is a key and state pair; only the state is read.
            JsModuleStore.listBundleStatesForVersion(moduleName, version)
                .forEach { (_, bundleState) ->
                    val useBundleFilePath = bundleState.bundleFilePath
                    if (ReactHelper.isBundleFileUsing(moduleName, useBundleFilePath)) {
                        isUsing = true
                        PLog.w(TAG, "deleteOldBundleFile, bundleFilePath=$useBundleFilePath is using, skip it")
                    } else {
                        PLog.debugLog(TAG) { "deleteOldBundleFile, delete version: $version, unzipFilePath: ${bundleState.unzipFilePath}" }
                        // Files are deleted per state, so states that are not in use lose their
                        // files even when another state of the same version is in use.
                        FileUtils.deleteSafely(bundleState.downloadPath)
                        FileUtils.deleteDirectorySafely(bundleState.unzipFilePath)
                    }
                }
            // If any state was in use, the whole version record stays, so a later call will see
            // this version again.
            if (!isUsing) {
                JsModuleStore.removeBundleState(moduleName, version)
            }
        }
    }

    /**
     * 删除模块列表里没有的模块对应的文件（跳过正在使用中的 bundle 路径）。
     */
    suspend fun deleteInvalidModule(bundleList: List<JsBundleInfo>) {
        // Only module names matter here; the store returns stored module names that are not in
        // this list.
        val validModuleList = bundleList.map { it.moduleName }
        PLog.debugLog(TAG) { "deleteInvalidModule, validModuleList: $validModuleList" }

        val invalidModules = JsModuleStore.queryModuleNamesNotIn(validModuleList)
        PLog.debugLog(TAG) { "deleteInvalidModule, invalidModules: $invalidModules" }

        invalidModules.forEach { moduleName ->
            JsModuleStore.queryStoredVersions(moduleName).forEach { version ->
                var isUsing = false
                JsModuleStore.listBundleStatesForVersion(moduleName, version)
                    .forEach { (_, bundleState) ->
                        val useBundleFilePath = bundleState.bundleFilePath
                        // A state whose bundle path ReactHelper reports as in use keeps its files
                        // and marks the version as in use.
                        if (ReactHelper.isBundleFileUsing(moduleName, useBundleFilePath)) {
                            isUsing = true
                            PLog.w(TAG, "deleteInvalidModule, bundleFilePath=$useBundleFilePath is using, skip it")
                        } else {
                            PLog.debugLog(TAG) { "deleteInvalidModule, delete version: $version, unzipFilePath: ${bundleState.unzipFilePath}" }
                            // The downloaded zip and the unzip directory of a state that is not in
                            // use are both removed.
                            FileUtils.deleteSafely(bundleState.downloadPath)
                            FileUtils.deleteDirectorySafely(bundleState.unzipFilePath)
                        }
                    }
                // As in deleteOldBundleFile, the version record is removed only when none of its
                // states was in use.
                if (!isUsing) {
                    JsModuleStore.removeBundleState(moduleName, version)
                }
            }
        }
    }

}
