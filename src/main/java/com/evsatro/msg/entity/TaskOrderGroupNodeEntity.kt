/*
 * Gson-mapped task order payload holding two lists of TaskOrderGroupNodeItemInfo (groups and order
 * nodes), an optional button, and card and node identifiers.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing JSON key leaves null; cardId is Long, while nodeId and
 * cardNodeId are Int.
 */
data class TaskOrderGroupNodeEntity(
    //分组列表
    @SerializedName("nodeInfo")
    val nodeInfo: List<TaskOrderGroupNodeItemInfo>?,
    //工单节点列表
    @SerializedName("nodes")
    val nodes: List<TaskOrderGroupNodeItemInfo>?,
    @SerializedName("broadcastsMsg")
    val broadcastsMsg: String?,
    @SerializedName("button")
    val button: TaskOrderGroupNodeItemButton?,
    //工单类型
    @SerializedName("type")
    val type: String?,
    @SerializedName("permissionsMulti")
    val permissionsMulti: String?,
    @SerializedName("idToken")
    val idToken: String?,
    @SerializedName("buttonIndex")
    val buttonIndex: Int?,
    //卡片id
    @SerializedName("cardId")
    val cardId: Long?,
    @SerializedName("nodeId")
    val nodeId: Int?,
    @SerializedName("cardNodeId")
    val cardNodeId: Int?,
    // 交易准则
    @SerializedName("tradingGuidelines")
    val tradingGuidelines: String?
)
