/*
 * Derives local records, defaults and identity keys from JsBundleInfo values. toLocalJsBundle
 * takes download fields from an optional BundleDownloadState, falling back to zero or null, and
 * lets the caller's overrides replace the version and md5. Other helpers normalize the active
 * version list and the home page name, and build a package key. A null-tolerant comparison checks
 * two lists element by element.
 */
@file:JvmName("JsBundleInfoKt")

package com.evsatro.react.entity

import com.evsatro.react.store.BundleDownloadState
import com.evsatro.react.store.JsModuleStore
import com.evsatro.react.store.LocalJsBundle

/**
 * 模块资源信息
 */
fun fakeJsBundleInfo() = JsBundleInfo(
        moduleName = "rn_im",
        homePageUrl = "index",
        resourceVersion = 1,
        activeVersions = listOf(1),
        resourceMd5 = "md5"
)

/**
 * 转换成本地模块资源信息数据
 */
fun JsBundleInfo.toLocalJsBundle(state: BundleDownloadState? = null, versionOverride: Int? = null, md5Override: String? = null) = LocalJsBundle(
        moduleName = moduleName,
        moduleResourceCode = moduleResourceCode,
        homePageUrl = homePageUrl,
        downloadUrl = resourceUrl,
        version = versionOverride ?: resourceVersion,
        activeVersions = activeVersions,
        downloadProgress = state?.downloadProgress ?: 0f,
        downloadPath = state?.downloadPath,
        downloadSize = state?.downloadSize ?: 0,
        unzipFilePath = state?.unzipFilePath,
        bundleFilePath = state?.bundleFilePath,
        bundleFileSize = state?.bundleFileSize ?: 0,
        md5 = md5Override ?: resourceMd5
)

/**
 * 安全的获取版本号列表，总是包含当前资源版本
 */
fun JsBundleInfo.activeVersionsSafely(): List<Int> {
    // The hash set drops duplicates and makes sure resourceVersion is present, but the original
    // order is lost: [2,1,2] with version 3 gives 1, 2 and 3 in set order.
    return activeVersions.toHashSet().apply { add(resourceVersion) }.toList()
}

/**
 * 安全的获取首页url，为空时使用 "index"
 */
fun JsBundleInfo.getHomePageNameSafely(): String {
    return if (homePageUrl.isBlank()) "index" else homePageUrl
}

/**
 * 包标识key
 */
fun JsBundleInfo.packageKey(): String {
    // Joins name, version and the md5 segment from JsModuleStore with "::", e.g.
    // rn_im::1::<segment>.
    return "$moduleName::$resourceVersion::${JsModuleStore.md5StorageSegment(resourceMd5)}"
}

/**
 * 比较两个 List<JsBundleInfo> 的内容是否相同(null ~ null 也相同)
 */
fun List<JsBundleInfo>?.isSameContent(other: List<JsBundleInfo>?): Boolean {
    // The same reference, including both lists being null, counts as equal.
    if (this === other) return true
    // 两个同时不为null
    if (this == null || other == null) return false
    if (size != other.size) return false
    /**
     * JsBundleInfo -> data class
     */
    for (i in indices) {
        if (this[i] != other[i]) return false
    }
    return true
}
