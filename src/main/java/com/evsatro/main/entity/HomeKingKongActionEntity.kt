/*
 * Represents one icon entry parsed from JSON by Gson, with a target url, params and linkType all
 * kept as raw strings.
 */
package com.evsatro.main.entity

import com.google.gson.annotations.SerializedName

data class HomeKingKongActionEntity(
    @SerializedName("id") val id: Long?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("params") val params: String?,
    @SerializedName("linkType") val linkType: String?,
)
