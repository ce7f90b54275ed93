package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 验收（申请验收-申请验收）-可申请转移节点 返回的对象
 */
data class AcceptNodeRecordInfo(
    @SerializedName(value = "nodeEnum") val nodeEnum: String?,      //节点枚举类
    @SerializedName(value = "nodeDesc") val nodeDesc: String?,      //节点描述
    @SerializedName(value = "recordList") val recordList: List<RecordInfo>?     //转移记录列表
) : Serializable
