/*
 * Gson fills these nullable fields from the JSON keys id, userId, type, openId and unionId, and
 * any key that is absent leaves its field null.
 */
package com.evsatro.user.entity

import com.google.gson.annotations.SerializedName

data class UserWechatStatusEntity(

    @field:SerializedName("id")
    val id: Long? = null,

    @field:SerializedName("userId")
    val userId: Long? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("openId")
    val openId: String? = null,

    @field:SerializedName("unionId")
    val unionId: String? = null
)
