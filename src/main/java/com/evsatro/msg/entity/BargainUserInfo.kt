/*
 * Gson reads the user's status, headImage and nickname; each one is null when the JSON leaves it
 * out.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

data class BargainUserInfo(
    @SerializedName("status")
    val status: Int?,

    @SerializedName("headImage")
    val headImage: String?,

    @SerializedName("nickname")
    val nickname: String?,
)
