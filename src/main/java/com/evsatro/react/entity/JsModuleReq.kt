package com.evsatro.react.entity

/**
 * 请求体
 */
data class JsModuleReq(
        val appVersion: Long,
        val phoneBrand: String,
        val platform: String = "ANDROID",
        val appResourceCode: String,
        val userId: String?,
        val oaid: String?
)
