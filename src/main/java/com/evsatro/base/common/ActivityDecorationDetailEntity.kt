/*
 * Gson-mapped status code paired with a raw JSON string payload.
 */
package com.evsatro.base.common

import com.google.gson.annotations.SerializedName

data class ActivityDecorationDetailEntity(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("dataJson")
    val dataJson: String?
)
