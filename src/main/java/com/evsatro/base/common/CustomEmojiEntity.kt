/*
 * Gson model of an emoji group with its name, type, icon and items.
 */
package com.evsatro.base.common

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this class also needs every CustomEmojiItem in list to be Serializable.
 */
data class CustomEmojiEntity(
    @SerializedName(value = "name") val name: String?,
    @SerializedName(value = "type") val type: String?,
    @SerializedName(value = "icon") val icon: String?,
    @SerializedName(value = "list") val list: List<CustomEmojiItem>?
) : Serializable
