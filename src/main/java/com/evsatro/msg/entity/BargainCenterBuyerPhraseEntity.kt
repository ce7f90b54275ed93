package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * 用仓中心买家话术实体类
 */
data class BargainCenterBuyerPhraseEntity(
    @SerializedName("scriptId")
    val scriptId: Long?,
    @SerializedName("scriptContent")
    val scriptContent: String?
)
