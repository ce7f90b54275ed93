/*
 * Holds one node-list entry mapped by Gson from the named JSON keys; every field is nullable
 * because a key may be absent.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NodeListInfo(
    @SerializedName("sort") val sort: Int?,
    @SerializedName("nodeEnum") val nodeEnum: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("updateTime") val updateTime: String?,
    @SerializedName("nodeDesc") val nodeDesc: String?
) : Serializable
