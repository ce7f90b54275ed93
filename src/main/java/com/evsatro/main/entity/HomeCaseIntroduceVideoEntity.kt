/*
 * Gson-mapped pair of a video's cover image URL and playback URL, both nullable.
 */
package com.evsatro.main.entity

import com.google.gson.annotations.SerializedName

data class HomeCaseIntroduceVideoEntity(
    @SerializedName("videoCoverUrl")
    val videoCoverUrl: String?,
    @SerializedName("videoUrl")
    val videoUrl: String?
)
