/*
 * Holds one name/value entry mapped by Gson, where value is typed Any?, so readers must cast it
 * themselves.
 */
package com.evsatro.base.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EstimateDetailsItemEntity(
    @SerializedName("name")
    val name: String?,

    @SerializedName("value")
    val value: Any?,

    @SerializedName("valueType")
    val valueType: String?,
) : Serializable
