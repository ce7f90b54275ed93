/*
 * Extensions on LocalJsBundle: the completion checks copy its progress fields into a
 * BundleDownloadState and read its flags, and packageKey joins the name, version and md5 segment.
 */
@file:JvmName("LocalJsBundleKt")

package com.evsatro.react.store

private fun LocalJsBundle.getBundleDownloadState(): BundleDownloadState {
    return BundleDownloadState(
        downloadProgress = this.downloadProgress,
        downloadPath = this.downloadPath,
        downloadSize = this.downloadSize,
        unzipFilePath = this.unzipFilePath,
        bundleFilePath = this.bundleFilePath,
        bundleFileSize = this.bundleFileSize,
    )
}

fun LocalJsBundle.isDownloadComplete(): Boolean {
    return getBundleDownloadState().isDownloadComplete
}

fun LocalJsBundle.isUnzipComplete(): Boolean {
    return getBundleDownloadState().isUnzipComplete
}

fun LocalJsBundle.packageKey(): String {
    // For moduleName "home" and version 3, the key begins "home::3::" and ends with
    // md5StorageSegment's result for md5.
    return "$moduleName::$version::${JsModuleStore.md5StorageSegment(md5)}"
}
