/*
 * Gson-mapped, Serializable prize record holding a name, a type and optional nested goods and
 * coupon details; every field is nullable, so missing keys become null.
 */
package com.evsatro.main.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MarketingPlanPrizeEntity(
    @SerializedName("prizeName")
    val prizeName: String?,
    @SerializedName("prizeType")
    val prizeType: String?,
    @SerializedName("goodsSimpleVO")
    val goodsSimpleVO: MarketingPlanPrizeGoodsInfo?,
    @SerializedName("couponVO")
    val couponVO: MarketingPlanPrizeCouponInfo?
) : Serializable
