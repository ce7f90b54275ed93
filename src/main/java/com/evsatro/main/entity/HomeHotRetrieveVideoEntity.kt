/*
 * Carries one video item parsed from JSON by Gson, with cover and video URLs, a view count and a
 * hot flag.
 */
package com.evsatro.main.entity

import com.google.gson.annotations.SerializedName

/**
 * videoTime stays a String, and every property may be null.
 */
data class HomeHotRetrieveVideoEntity(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("videoTime") val videoTime: String?,
    @SerializedName("coverImgUrl") val coverImgUrl: String?,
    @SerializedName("videoUrl") val videoUrl: String?,
    @SerializedName("viewNum") val viewNum: Long?,
    @SerializedName("hot") val hot: Boolean?,
)
