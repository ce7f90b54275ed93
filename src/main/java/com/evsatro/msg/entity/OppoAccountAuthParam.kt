package com.evsatro.msg.entity

/**
 * oppo账号授权的数据
 */
data class OppoAccountAuthParam(
    val authUri: String,
    val client: String,
    val data: String,
    val frontAuthProtocol: String,
    val reqSign: String,
    val t: String
)
