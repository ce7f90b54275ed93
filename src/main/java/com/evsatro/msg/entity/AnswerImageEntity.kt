package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * 回答内图片实体。
 *
 * - [imageStatus]：2 表示违规。
 */
data class AnswerImageEntity(
    @SerializedName("imageId")
    val imageId: Long? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("maskedImageUrl")
    val maskedImageUrl: String? = null,
    @SerializedName("imageStatus")
    val imageStatus: Int? = null,
    @SerializedName("maskStatus")
    val maskStatus: Int? = null,
    @SerializedName("auditResult")
    val auditResult: String? = null,
    @SerializedName("sort")
    val sort: Int? = null
) {
    /** 是否违规。imageStatus == 2 视为违规。 */
    fun checkImageViolated(): Boolean = imageStatus == 2
}
