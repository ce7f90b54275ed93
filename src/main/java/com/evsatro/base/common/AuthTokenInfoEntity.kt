/*
 * Gson model of login token data. The token, type and expiry fields also read snake_case keys
 * through their alternate names, while Gson writes only the camelCase names.
 */
package com.evsatro.base.common

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin adds a no-arg constructor. expiresTimeMillis has no
 * annotation, so Gson maps it by its field name.
 */
data class AuthTokenInfoEntity(
    @SerializedName(value = "accessToken", alternate = ["access_token"])
    val accessToken: String? = null,
    @SerializedName(value = "refreshToken", alternate = ["refresh_token"])
    val refreshToken: String? = null,
    @SerializedName(value = "scope")
    val scope: String? = null,
    @SerializedName(value = "tokenType", alternate = ["token_type"])
    val tokenType: String? = null,
    @SerializedName(value = "idToken", alternate = ["id_token"])
    val idToken: String? = null,
    @SerializedName(value = "expiresIn", alternate = ["expires_in"])
    var expiresIn: Long? = null,
    @SerializedName(value = "authorization")
    val authorization: String? = null,
    @SerializedName(value = "loginType")
    var loginType: String? = null,

    var expiresTimeMillis: Long? = null
)
