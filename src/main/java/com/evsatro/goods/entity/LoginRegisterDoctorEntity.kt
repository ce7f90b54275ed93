package com.evsatro.goods.entity

import com.google.gson.annotations.SerializedName

/**
 * 登录注册
 * */
data class LoginRegisterDoctorEntity(
    /**
     * token
     * */
    @SerializedName("accessToken") val accessToken: String? = null,

    /**
     * 过期时间
     * */
    @SerializedName("expiresTime") val expiresTime: String? = null,
)
