package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

/**
 * 身份结果vo
 *
 * @property applyUserId 申请方用户id
 * @property realName 申请方真实姓名
 * @property nickname 申请方昵称
 */
data class DisclosureResultVO(
    @SerializedName("applyUserId") val applyUserId: String?,
    @SerializedName("realName") val realName: String?,
    @SerializedName("nickname") val nickname: String?,
)
