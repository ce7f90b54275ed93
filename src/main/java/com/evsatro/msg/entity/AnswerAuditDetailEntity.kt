/*
 * Holds one answer to a goods question, read through Gson field names, with its text audit status,
 * answer status, submit time and images.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

data class AnswerAuditDetailEntity(
    @SerializedName("answerId") val answerId: Long?,
    @SerializedName("goodsNo") val goodsNo: String?,
    @SerializedName("question") val question: String?,
    @SerializedName("answer") val answer: String?,
    @SerializedName("textAuditStatus") val textAuditStatus: Int?, // 1=待审核，2=审核未过，3=审核通过
    @SerializedName("answerStatus") val answerStatus: Int?, // 1=待回答，2=已回答，3=已作废
    @SerializedName("answerSubmitTime") val answerSubmitTime: String?,
    @SerializedName("images") val images: List<AnswerImageEntity>?
) {
    /**
     * True only when textAuditStatus is 2, the failed-audit code; null, 1 and 3 all give false.
     */
    fun checkTextAuditViolated(): Boolean {
        return textAuditStatus == 2
    }
}
