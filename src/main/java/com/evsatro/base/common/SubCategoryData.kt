/*
 * Gson maps the JSON keys to nullable id, name and Int children fields, and Serializable lets
 * instances be written with Java serialization.
 */
package com.evsatro.base.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubCategoryData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("children")
    val children: List<Int>?,
) : Serializable
