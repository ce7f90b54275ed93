/*
 * Holds one Gson-parsed record entry: a sort value, node names, a description and an update time.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable holds because every field is an Int or String.
 */
data class RecordInfo(
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("nodeEnum")
    val nodeEnum: String?,
    @SerializedName("recordNodeEnum")
    val recordNodeEnum: String?,
    /**
     * 流程描述
     */
    @SerializedName("recordNodeDesc")
    val recordNodeDesc: String?,
    @SerializedName("updateTime")
    val updateTime: String?
):Serializable
