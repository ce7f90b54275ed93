/*
 * Holds one Gson-parsed entry with a name, button text and link address. All four fields are
 * nullable and read-only.
 */
package com.evsatro.main.entity

import com.google.gson.annotations.SerializedName

data class HomeRetrieveLiveEntity(
    @SerializedName(value = "id")
    val id: Long?,

    @SerializedName(value = "modelName")
    val modelName: String?,

    @SerializedName(value = "buttonName")
    val buttonName: String?,

    @SerializedName(value = "linkAddress")
    val linkAddress: String?,

    )
