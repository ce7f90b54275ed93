/*
 * Gson-mapped login result holding an access token, its expiry as a string, a new-user flag, a
 * user id and an untyped openid.
 */
package com.evsatro.main.entity

import com.google.gson.annotations.SerializedName

data class HbsUserBean(
    @SerializedName("accessToken")
    val accessToken: String?,
    @SerializedName("expiresTime")
    val expiresTime: String?,
    @SerializedName("newUser")
    val newUser: Boolean?,
    @SerializedName("openid")
    val openid: Any?,
    @SerializedName("userId")
    val userId: String?
)
