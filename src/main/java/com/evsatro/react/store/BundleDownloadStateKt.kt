/*
 * Both properties re-check the stored state against the file on disk, so a missing, unreadable or
 * truncated file reads as incomplete even when the saved fields look finished.
 */
@file:JvmName("BundleDownloadStateKt")

package com.evsatro.react.store

import java.io.File

/**
 * 本地 Zip 文件已下载完整（进度 100%、路径字段存在、文件存在可读且大小一致）。
 */
val BundleDownloadState.isDownloadComplete: Boolean
    get() {
        val path = downloadPath ?: return false
        val file = File(path)
        return downloadProgress >= 1f &&
                downloadSize > 0 &&
                file.isFile &&
                file.canRead() &&
                file.length() == downloadSize
    }

/**
 * 解压后的 bundle 文件已落盘且大小与 [BundleDownloadState.bundleFileSize] 一致。
 */
val BundleDownloadState.isUnzipComplete: Boolean
    get() {
        val path = bundleFilePath ?: return false
        // An empty path or a non-positive size fails before any file access, so a bundleFileSize
        // of 0 always gives false.
        if (path.isEmpty() || bundleFileSize <= 0L) {
            return false
        }
        val file = File(path)
        return file.isFile && file.canRead() && file.length() == bundleFileSize
    }
