/*
 * Gson fills in the details for one seller action: auto flags, goods number, reply and reject
 * round counters, and their times. Every field is nullable, so callers must handle missing keys.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

data class BargainCenterSellerMarkParamsItemEntity(
    @SerializedName("autoReply")
    val autoReply: Boolean?,

    @SerializedName("autoReject")
    val autoReject: Boolean?,

    @SerializedName("isFinalRound")
    val isFinalRound: Boolean?,

    @SerializedName("goodsNo")
    val goodsNo: String?,

    @SerializedName("expireReason")
    val expireReason: String?,

    @SerializedName("replyNum")
    val replyNum: Int?,

    @SerializedName("replyRound")
    val replyRound: Int?,

    @SerializedName("replyStatus")
    val replyStatus: Int?,

    @SerializedName("replyTime")
    val replyTime: String?,

    @SerializedName("rejectRound")
    val rejectRound: Int?,

    @SerializedName("rejectTime")
    val rejectTime: String?
)
