/*
 * Holds a Gson-parsed JSON object whose upper-case keys each map to one RebindProcessVODataItem,
 * one per stage.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a stage key absent from the JSON leaves that property null.
 */
data class RebindProcessVOData(
    @SerializedName("PREPARING")
    val preparing: RebindProcessVODataItem?,
    @SerializedName("RESOURCE")
    val resource: RebindProcessVODataItem?,
    @SerializedName("LOGIN")
    val login: RebindProcessVODataItem?,
    @SerializedName("SELLER_BINDING")
    val sellerBinding: RebindProcessVODataItem?,
    @SerializedName("BUYER_BINDING")
    val buyerBinding: RebindProcessVODataItem?,
    @SerializedName("COMPLETE")
    val complete: RebindProcessVODataItem?
)
