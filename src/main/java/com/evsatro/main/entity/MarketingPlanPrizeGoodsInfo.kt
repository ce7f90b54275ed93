/*
 * Gson-mapped, Serializable goods details for a prize, nested under MarketingPlanPrizeEntity's
 * goodsSimpleVO key; every field is nullable.
 */
package com.evsatro.main.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MarketingPlanPrizeGoodsInfo(
    @SerializedName("goodsImg")
    val goodsImg: String?,
    @SerializedName("goodsNo")
    val goodsNo: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("simpleMessage")
    val simpleMessage: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?
) : Serializable
