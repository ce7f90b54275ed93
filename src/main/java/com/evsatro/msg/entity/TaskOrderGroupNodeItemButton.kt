/*
 * Gson-mapped button nested in TaskOrderGroupNodeEntity, carrying its label, target url, strategy,
 * warning and pop-up texts.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * doubleConfirmation is a nullable Boolean, so readers must handle an absent value besides true
 * and false.
 */
data class TaskOrderGroupNodeItemButton(
    @SerializedName("strategy")
    val strategy: String?,
    @SerializedName("url")
    val url: String?,
    //按钮文案
    @SerializedName("name")
    val name: String?,
    @SerializedName("warning")
    val warning: String?,
    //tokenId
    @SerializedName("idToken")
    val idToken: String?,
    //是否需要二次确认
    @SerializedName("doubleConfirmation")
    val doubleConfirmation: Boolean?,
    @SerializedName("drawersText")
    val drawersText: String?,
    //弹框标题
    @SerializedName("popUpTitle")
    val popUpTitle: String?,
    @SerializedName("popUpWriter")
    val popUpWriter: String?,
)
