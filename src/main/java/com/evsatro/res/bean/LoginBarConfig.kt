/*
 * Login bar settings: an optional icon, plus a default icon constant.
 */
package com.evsatro.res.bean

/**
 * 登录栏配置
 */
data class LoginBarConfig(
    val icon : String?,
) {
    companion object{
        const val DEFAULT_ICON = "https://cdn.example/lego-activity/login-bar.png"
    }
}
