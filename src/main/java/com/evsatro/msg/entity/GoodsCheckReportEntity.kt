package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * @property accountType 账号类型
 */
data class GoodsCheckReportEntity(
    @SerializedName("accountType") val accountType: Long?,
    @SerializedName("accountTypeName") val accountTypeName: String?,
    @SerializedName("detailsImages") val detailsImages: String?,
    @SerializedName("gameAccount") val gameAccount: String?,
    @SerializedName("gameId") val gameId: Long?,
    @SerializedName("gameName") val gameName: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("onStandTime") val onStandTime: String?,
)
