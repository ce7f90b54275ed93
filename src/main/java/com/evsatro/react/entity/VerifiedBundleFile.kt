package com.evsatro.react.entity

import java.io.File

/**
 * 已校验的 bundle 文件及其大小
 */
data class VerifiedBundleFile(
        val file: File,
        val size: Long
)
