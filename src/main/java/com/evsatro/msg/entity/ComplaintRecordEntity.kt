package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 *  投诉记录列表
 */
data class ComplaintRecordEntity(
    @SerializedName("id") val id: Long?,
    @SerializedName("chatHistorySize") val chatHistorySize: Int?,
    @SerializedName("createTime") val createTime: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("scenes") val scenes: String?,
    @SerializedName("materialPic") val materialPic: String?,
    @SerializedName("userMobile") val userMobile: String?,
): Serializable
