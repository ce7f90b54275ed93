package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * 聊天举报类型
 * @param isSelected 是否选中
 */
data class ChatReportComplaintTypeEntity(
    @SerializedName("value") val value: String?,
    @SerializedName("name") val name: String?,
    var isSelected: Boolean = false,
)
