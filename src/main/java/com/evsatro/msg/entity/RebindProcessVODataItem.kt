/*
 * Describes one stage entry read by Gson: its status, retry count, error message, SMS phone and
 * content, and timestamps kept as strings.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and date-time values stay unparsed strings, so callers must null-check
 * and parse them themselves.
 */
data class RebindProcessVODataItem(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("node")
    val node: String?,
    @SerializedName("nodeStatus")
    val nodeStatus: String?,
    @SerializedName("retryTimes")
    val retryTimes: Int?,
    @SerializedName("countdownLocalDateTime")
    val countdownLocalDateTime: String?,
    @SerializedName("systemDateTime")
    val systemDateTime: String?,
    @SerializedName("errorMsg")
    val errorMsg: String?,
    @SerializedName("updateTime")
    val updateTime: String?,
    @SerializedName("changeBuyerPhone")
    val changeBuyerPhone: String?,
    @SerializedName("smsPhone")
    val smsPhone: String?,
    @SerializedName("smsContent")
    val smsContent: String?
)
