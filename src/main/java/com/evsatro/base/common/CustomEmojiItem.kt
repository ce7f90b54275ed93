/*
 * Gson model of one emoji, with its animated URL, static URL and name.
 */
package com.evsatro.base.common

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * This class must stay Serializable because CustomEmojiEntity serializes its list of these items.
 */
data class CustomEmojiItem(
    @SerializedName(value = "url") val url: String?,
    @SerializedName(value = "staticUrl") val staticUrl: String?,
    @SerializedName(value = "name") val name: String?
) : Serializable
