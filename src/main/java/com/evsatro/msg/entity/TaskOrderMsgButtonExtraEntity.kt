/*
 * Gson-mapped button name paired with a nullable click flag.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

data class TaskOrderMsgButtonExtraEntity(
        @SerializedName("name")
        var name: String?,
        @SerializedName("click")
        val click: Boolean?
)
