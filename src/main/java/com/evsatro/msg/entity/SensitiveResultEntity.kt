/*
 * Gson-mapped reply that pairs a content string with a nullable boolean result.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

data class SensitiveResultEntity(
    @SerializedName("content")
    val content: String?,
    @SerializedName("result")
    val result: Boolean?
)
