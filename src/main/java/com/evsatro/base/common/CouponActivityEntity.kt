/*
 * Gson model of a user's targeting and receipt flags for a coupon activity.
 */
package com.evsatro.base.common

import com.google.gson.annotations.SerializedName

/**
 * Both flags are nullable, so an absent key reads as null rather than false.
 */
data class CouponActivityEntity(
    @SerializedName(value = "isTargetUser") val isTargetUser: Boolean?,
    @SerializedName(value = "received") val received: Boolean?
)
