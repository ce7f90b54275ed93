/*
 * Holds one compensation record parsed from JSON by Gson, keeping the amount and date as raw
 * strings, not numbers.
 */
package com.evsatro.main.entity

import com.google.gson.annotations.SerializedName

data class HomeCompensationCaseEntity(
    @SerializedName("phone") val phone: String?,
    @SerializedName("compensateAmount") val compensateAmount: String?,
    @SerializedName("gameName") val gameName: String?,
    @SerializedName("compensateDate")val compensateDate: String?,
)
