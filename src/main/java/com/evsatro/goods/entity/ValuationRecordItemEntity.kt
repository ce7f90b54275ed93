/*
 * Gson-mapped valuation record; setRecordsData in the records dialog feeds lists of these to its
 * adapter. Every field is nullable, so a missing JSON key leaves null, and markPropertyListVOList
 * nests GameMarkPropertyItemEntity entries.
 */
package com.evsatro.goods.entity

import com.google.gson.annotations.SerializedName

data class ValuationRecordItemEntity(
    @SerializedName("evaluateAmount") val evaluateAmount: String?,
    @SerializedName("gameIcon") val gameIcon: String?,
    @SerializedName("gameName") val gameName: String?,
    @SerializedName("gameServerFullName") val gameServerFullName: String?,
    @SerializedName("id") val id: Long?,
    @SerializedName("pzGameId") val pzGameId: Long?,//游戏id
    @SerializedName("goodsCatalogueId") val goodsCatalogueId: Long?,//品类id
    @SerializedName("shotType") val shotType: String?,
    @SerializedName("markPropertyListVOList") val markPropertyListVOList: List<GameMarkPropertyItemEntity>?
)
