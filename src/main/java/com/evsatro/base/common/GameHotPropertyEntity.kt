/*
 * Game record mapped by Gson, where every field is nullable and isHot is an Int rather than a
 * Boolean.
 */
package com.evsatro.base.common

import com.google.gson.annotations.SerializedName

data class GameHotPropertyEntity(
    @SerializedName("gameId")
    val gameId: Long?,
    @SerializedName("isHot")
    val isHot: Int?,
    @SerializedName("keyword")
    val keyword: String?,
    @SerializedName("nickname")
    val nickname: String?
)
