package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 验收详情申请验收 返回的对象
 */
data class AcceptanceNode(
    @SerializedName(value = "workNo") val workNo: String?, // 关联流程编号
    @SerializedName(value = "fixedText") val fixedText: String?, // 页面讲解说明
    @SerializedName(value = "nodeList") val nodeList: List<NodeListInfo>?,      // 可转移的节点列表
    @SerializedName(value = "acceptNodeRecordList") val acceptNodeRecordList: List<AcceptNodeRecordInfo>?,       //验收节点转移记录列表
) : Serializable
