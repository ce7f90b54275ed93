/*
 * Keeps OAuth login state in its own preference store under three keys: the full token JSON, the
 * authorization value and the normalized login type. cacheTokenData is the write path: it
 * normalizes loginType, stores authorization, stamps expiresTimeMillis from server time and saves
 * the result as JSON. getTokenData and getBearerAuthorization parse that JSON again on every call.
 * removeToken clears the whole store, which covers all three keys.
 */
package com.evsatro.base.utils

import com.evsatro.base.common.AuthTokenInfoEntity
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.GsonUtils
import com.evsatro.core.utils.SPUtils
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmStatic

object AuthTokenHelper {

    @Retention(AnnotationRetention.SOURCE)
    annotation class AuthLoginType {
        companion object {
            const val SMS_CODE = "SMS_CODE"
            const val ONE_CLICK_LOGIN = "ONE_CLICK_LOGIN"
            const val PASSWORD = "PASSWORD"
        }
    }

    // region 私有方法

    private fun convertLoginType(loginType: String): String {
        // Known values pass through. Otherwise the suffix decides, ignoring case: "xxxMobile"
        // gives SMS_CODE, "xxxPassword" gives PASSWORD, and anything else, including "", gives
        // ONE_CLICK_LOGIN.
        return when {
            loginType in setOf(
                AuthLoginType.SMS_CODE,
                AuthLoginType.ONE_CLICK_LOGIN,
                AuthLoginType.PASSWORD
            ) -> loginType

            loginType.endsWith("mobile", true) -> AuthLoginType.SMS_CODE
            loginType.endsWith("password", true) -> AuthLoginType.PASSWORD
            else -> AuthLoginType.ONE_CLICK_LOGIN
        }
    }

    // endregion

    // region 私有属性
    private const val STORE_NAME = "pz_auth_token_root"

    // 登录后的token存储key
    private const val CACHE_KEY = "auth_token"

    // 登录后的authorization存储key
    private const val CACHE_KEY_AUTHORIZATION = "authorization"

    // 登录方式的缓存
    private const val CACHE_KEY_LOGIN_TYPE = "login_type"

    // endregion

    // region 公开方法

    fun cacheTokenData(data: String?): AuthTokenInfoEntity? {
        // Empty input blanks only the token key. The stored authorization and login type stay as
        // they were.
        if (data.isNullOrEmpty()) {
            SPUtils.getInstance(STORE_NAME).put(CACHE_KEY, "")
            return null
        }
        // If the JSON does not parse into an entity, nothing is stored and null is returned.
        return GsonUtils.fromJson(
            data,
            AuthTokenInfoEntity::class.java
        )?.apply {
            this.loginType?.let {
                this.loginType = convertLoginType(it)
                SPUtils.getInstance(STORE_NAME)
                    .put(CACHE_KEY_LOGIN_TYPE, this.loginType ?: "")
            }
            this.authorization?.let {
                updateAuthorization(it)
            }

            //---------有效期 start----------
            val currentTimeMillis = DateUtils.getServerCurrentTimeMillis()
            // expiresIn is in seconds. For example, 7200 at server time T gives T + 7200000 ms. A
            // missing expiresIn gives T, which checkAccessTokenExpired then treats as expired at
            // once.
            this.expiresTimeMillis = currentTimeMillis + (this.expiresIn ?: 0L) * 1000
            //---------有效期 end----------
        }?.run {
            SPUtils.getInstance(STORE_NAME)
                .put(CACHE_KEY, GsonUtils.toJson(this))
            return this
        }
    }

    /**
     * 获取 token 信息
     */
    @JvmStatic
    fun getTokenData(): AuthTokenInfoEntity? {
        val data = SPUtils.getInstance(STORE_NAME).getString(CACHE_KEY, "")
        return GsonUtils.fromJson(data, AuthTokenInfoEntity::class.java)
    }

    /**
     * 获取登录方式
     */
    fun getLoginType(): String {
        // The stored value is normalized again, so an empty store reads as ONE_CLICK_LOGIN.
        return convertLoginType(
            SPUtils.getInstance(STORE_NAME).getString(CACHE_KEY_LOGIN_TYPE, "")
        )
    }

    /**
     * 更新 authorization
     * @param authorization String
     */
    fun updateAuthorization(authorization: String?) {
        SPUtils.getInstance(STORE_NAME).put(CACHE_KEY_AUTHORIZATION, authorization ?: "")
    }

    /**
     * 获取 Authorization
     * @return String
     */
    @JvmStatic
    fun getAuthorization(): String {
        return SPUtils.getInstance(STORE_NAME).getString(CACHE_KEY_AUTHORIZATION, "")
    }


    /**
     * 移除 token信息
     */
    @JvmStatic
    fun removeToken() {
        SPUtils.getInstance(STORE_NAME).clear()
    }

    /**
     * 获取 bearer 授权方式
     */
    @JvmStatic
    fun getBearerAuthorization(): String {
        // Returns "" only when no token entity can be parsed from the store.
        getTokenData()?.let { authEntity ->
            return "Bearer ${authEntity.accessToken}"
        }
        return ""
    }
    // endregion
}
