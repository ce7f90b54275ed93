package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * 用仓中心谈判中会话标识。
 */
data class BargainCenterBargainingEntity(
    @SerializedName("bargainId")
    val bargainId: String?,
    @SerializedName("sessionId")
    val sessionId: String?
)
