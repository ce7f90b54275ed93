/*
 * Gson maps each JSON field by its SerializedName. An absent positionKey or title is null, and an
 * absent version reads as 0.
 */
package com.evsatro.launch.model

import com.google.gson.annotations.SerializedName

data class ArticleVersionVO(
    @SerializedName("id")
    val id: Long,
    @SerializedName("positionKey")
    val positionKey: String? = null,
    @SerializedName("title")
    val title: String? = null, // 标题
    @SerializedName("version")
    val version: Int = 0 // 版本号
)
