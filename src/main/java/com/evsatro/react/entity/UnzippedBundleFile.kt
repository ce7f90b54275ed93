package com.evsatro.react.entity

/**
 * 解压并校验后的 bundle：解压目录、bundle 文件路径与大小
 */
data class UnzippedBundleFile(
        val unzipFilePath: String,
        val bundleFilePath: String,
        val bundleFileSize: Long
)
