/*
 * Gson-mapped entry that fills both lists of TaskOrderGroupNodeEntity; any field may be null.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

data class TaskOrderGroupNodeItemInfo(
    @SerializedName("nodeId")
    val nodeId: Long?,
    @SerializedName("id")
    val id: Long?,
    //分组名字
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: Int?
)
