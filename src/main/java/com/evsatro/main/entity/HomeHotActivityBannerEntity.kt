/*
 * Describes one banner parsed from JSON by Gson, pairing display fields and an activity date range
 * with jump details.
 */
package com.evsatro.main.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key reads as null; goodsCatalogueId is a String while
 * the other ids are Long.
 */
data class HomeHotActivityBannerEntity(
    @SerializedName("bannerName") val bannerName: String?,
    @SerializedName("bannerImage") val bannerImage: String?,
    @SerializedName("activityBeginDate") val activityBeginDate: String?,
    @SerializedName("activityEndDate") val activityEndDate: String?,
    @SerializedName("jumpType") val jumpType: String?,
    @SerializedName("jumpTypeName") val jumpTypeName: String?,
    @SerializedName("jumpAddr") val jumpAddr: String?,
    @SerializedName("gameCatalogueId") val gameCatalogueId: Long?,
    @SerializedName("gameId") val gameId: Long?,
    @SerializedName("articleId") val articleId: Long?,
    @SerializedName("goodsCatalogueId") val goodsCatalogueId: String?,
    @SerializedName("id") val id: Long?,
)
