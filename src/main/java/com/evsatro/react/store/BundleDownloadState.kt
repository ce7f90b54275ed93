package com.evsatro.react.store

/**
 * 单个 Bundle 文件的下载状态（按「模块名 + 版本号 + md5」存 MMKV）。
 *
 * 逐 Bundle 的下载/解压/落盘路径与大小一并收在此处。
 */
data class BundleDownloadState(
    val downloadProgress: Float = 0f,
    val downloadPath: String? = null,
    val downloadSize: Long = 0L,
    val unzipFilePath: String? = null,
    val bundleFilePath: String? = null,
    val bundleFileSize: Long = 0L
)
