/*
 * Gson maps the JSON "userDrawNum" to a nullable Long, which is null when the key is absent.
 */
package com.evsatro.base.common

import com.google.gson.annotations.SerializedName

data class UserDrawNumLeftEntity(
    @SerializedName("userDrawNum")
    val userDrawNum: Long?,// 用户剩余抽奖次数
)
