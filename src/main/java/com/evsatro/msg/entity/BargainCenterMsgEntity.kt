package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 讲价中心消息列表实体数据
 */

data class BargainCenterMsgEntity constructor(
    @SerializedName("id")
    var id: Long? = 0,
    @SerializedName("bizId")
    var bizId: Long? = 0,
    @SerializedName("bizType")
    var bizType: String? = null,
    @SerializedName("body")
    var body: String? = null,
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("createTime")
    var createTime: String? = null,
    @SerializedName("ex")
    var ex: String? = null,
    @SerializedName("offsetId")
    var offsetId: Long? = 0L,
    @SerializedName("read")
    var read: Int? = 0,
    @SerializedName("sessionId")
    var sessionId: String? = null,
    @SerializedName("currentUser")
    var currentUser: Boolean? = false, // 是否是自己的消息
    @SerializedName("type")
    var type: String? = null,
    @Transient
    var exEntity: BargainCenterMsgExEntity? = null,
    @SerializedName("version")
    var version: Int? = 1
) : Serializable
