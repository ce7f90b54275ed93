/*
 * Gson-mapped certification entry with nullable type, name and image URL fields.
 */
package com.evsatro.main.entity

import com.google.gson.annotations.SerializedName

data class CertificationInfo(
    @SerializedName("type")
    val type: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("imgUrl")
    val imgUrl: String?
)
