package com.evsatro.react.entity

/**
 * RN模块信息
 */
data class JsBundleInfo(
        val moduleName: String = "",
        val moduleResourceCode: String = "",
        val homePageUrl: String = "",
        val resourceUrl: String = "",
        val resourceMd5: String = "",
        val resourceVersion: Int = 0,
        val activeVersions: List<Int> = emptyList(),
)
