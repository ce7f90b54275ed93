/*
 * Gson-mapped, Serializable property entry holding a name, an untyped value and a valueType
 * string.
 */
package com.evsatro.goods.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GameMarkPropertyItemEntity(
    @SerializedName("name") val name: String?,
    @SerializedName("value") val value: Any?,
    @SerializedName("valueType") val valueType: String?
) : Serializable
