/*
 * Gson maps the JSON into a bargain id plus the seller's operate flags; any key missing from the
 * JSON stays null.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

data class BargainCenterSellerCreateBargainEntity(
    @SerializedName("bargainId")
    val bargainId: Long?,

    @SerializedName("operate")
    val operate: BargainCenterSellerMarkParamsEntity?
)
