/*
 * Holds one JS module bundle's identity (name, version, md5, download URL) and its download and
 * unzip progress, which start at zero or null.
 */
package com.evsatro.react.store

data class LocalJsBundle(
    val moduleName: String,
    val moduleResourceCode: String = "",
    val homePageUrl: String? = "index",
    val md5: String,
    val version: Int,
    val downloadUrl: String,
    val activeVersions: List<Int> = emptyList(),
    val downloadProgress: Float = 0f,
    val downloadPath: String? = null,
    val downloadSize: Long = 0,
    val unzipFilePath: String? = null,
    val bundleFilePath: String? = null,
    val bundleFileSize: Long = 0,
    )
