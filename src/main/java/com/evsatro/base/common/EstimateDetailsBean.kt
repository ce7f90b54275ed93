/*
 * Gson model of a game item's estimate: its amount, game and server, catalogue and shot type, plus
 * a list of marked property entries.
 */
package com.evsatro.base.common

import com.google.gson.annotations.SerializedName

/**
 * evaluateAmount is kept as a String, so parsing and formatting the amount fall to callers. Every
 * field is nullable because Gson leaves absent keys null.
 */
data class EstimateDetailsBean(
    @SerializedName(value = "evaluateAmount")val evaluateAmount: String?,
    @SerializedName(value = "gameIcon")val gameIcon: String?,//游戏图片
    @SerializedName(value = "gameName")val gameName: String?,
    @SerializedName(value = "gameServerFullName")val gameServerFullName: String?,//区服
    @SerializedName(value = "id")val id: Long?,
    @SerializedName(value = "pzGameId")val pzGameId: Long?,//游戏ID
    @SerializedName(value = "goodsCatalogueId")val goodsCatalogueId: Long?,
    @SerializedName(value = "shotType")val shotType: String?,
    @SerializedName(value = "markPropertyListVOList")val markPropertyListVOList: List<EstimateDetailsItemEntity>?,
    @SerializedName(value = "newEvaluate")val newEvaluate: Boolean?//是否新的
)
