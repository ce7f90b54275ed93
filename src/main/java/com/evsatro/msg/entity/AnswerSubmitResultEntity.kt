package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * 提交回答结果实体。
 *
 * - [auditStatus]：2 审核不通过。
 */
data class AnswerSubmitResultEntity(
    @SerializedName("answerId")
    val answerId: Long?,
    @SerializedName("auditStatus")
    val auditStatus: Int?,
    @SerializedName("valid")
    val valid: Boolean?,
    @SerializedName("reason")
    val reason: String?
) {
    /** 此次提交是否审核不通过。 */
    fun checkAuditViolated(): Boolean = auditStatus == 2
}
