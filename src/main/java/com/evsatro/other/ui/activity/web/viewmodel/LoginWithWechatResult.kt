/*
 * Calls the WeChat login API with the auth code and fixed parameters, returning its response, or
 * null after printing any exception.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import com.evsatro.base.http.AuthLoginRetrofitHolder

suspend fun loginWithWechatResult(authCode: String): Any? {
    try {
        return AuthLoginRetrofitHolder.getKtApiService().loginWithWechat(authCode, "wechat", "WECHAT_OPEN", "openid")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
