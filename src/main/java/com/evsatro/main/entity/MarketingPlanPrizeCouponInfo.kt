/*
 * Describes one coupon prize parsed by Gson, including its name, value, remaining time and rules.
 * It implements Serializable, so it can be written out with standard Java serialization.
 */
package com.evsatro.main.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so callers must handle null for each one, including the integer
 * scopeType code.
 */
data class MarketingPlanPrizeCouponInfo(
    @SerializedName(value = "id")
    val id: Long?,
    @SerializedName(value = "couponsName")
    val couponsName: String?,
    @SerializedName(value = "couponsValue")
    val couponsValue: String?,
    @SerializedName(value = "useRemainingTime")
    val useRemainingTime: Long?,
    @SerializedName(value = "scopeGameNames")
    val scopeGameNames: String?,
    @SerializedName(value = "couponsRuleExplain")
    val couponsRuleExplain: String?,
    @SerializedName(value = "scopeType")//优惠券所属范围
    val scopeType: Int?,
):Serializable
