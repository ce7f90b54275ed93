/*
 * Gson model for one question, read from JSON keys questionId and title.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

data class QuestionItemEntity(
    @SerializedName("questionId")
    val questionId: String?,

    @SerializedName("title")
    val title: String?

)
