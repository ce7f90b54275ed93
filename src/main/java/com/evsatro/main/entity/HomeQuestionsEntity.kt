/*
 * Holds a question's id and title as parsed by Gson.
 */
package com.evsatro.main.entity

import com.google.gson.annotations.SerializedName

data class HomeQuestionsEntity(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?
)
