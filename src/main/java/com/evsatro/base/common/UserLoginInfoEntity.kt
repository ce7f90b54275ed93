package com.evsatro.base.common

import com.google.gson.annotations.SerializedName

/**
 * 玩家登陆信息
 */
data class UserLoginInfoEntity(
    @SerializedName("token")
    val token: String?,
    @SerializedName("register")
    val register: Boolean?, //判断是否是注册用户 true 注册用户 false 登录用户
    @SerializedName("openAward")
    val openAward: Boolean?, //true 可以进行抽奖 false  不可以进行抽奖
    @SerializedName("grantToken")
    val grantToken: String?, //公共接口请求token
)
