/*
 * Sealed source of a JS bundle, either in assets or a local file, each carrying a path and a
 * version that defaults to zero.
 */
package com.evsatro.react.entity

/**
 * JS Bundle文件来源
 */
sealed class JsBundleFile {

    abstract val path: String
    abstract val version: Int

    /**
     * assets目录下的文件
     */
    data class AssetFile(override val path: String, override val version: Int = 0) : JsBundleFile()

    /**
     * 本地文件
     */
    data class LocalFile(override val path: String, override val version: Int = 0) : JsBundleFile()

}
