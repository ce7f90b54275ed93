/*
 * Holds login-page parameters read once from the shared login bundle and uses them through the
 * login flow: page-view tracking, token refresh, exchanging a token for a user login, and on
 * teardown either jumping to a pending target or cancelling the coupon flow. The companion
 * functions build device and channel headers, test token expiry with a five-minute margin, and
 * turn token responses into AuthTokenInfoEntity, whether they arrive as that type or as a Gson
 * LinkedTreeMap with camelCase or snake_case keys. Instance fields are set only in init, and
 * onDestroy clears the shared bundle, so a helper created afterwards starts with all fields null.
 */
package com.evsatro.base.utils

import android.app.Activity
import android.content.Context
import android.webkit.WebSettings
import androidx.collection.ArrayMap
import com.alibaba.fastjson.JSONObject
import com.google.gson.internal.LinkedTreeMap
import com.evsatro.base.base.BaseKtApiService
import com.evsatro.base.common.AuthTokenInfoEntity
import com.evsatro.base.common.PasswordInformationEntity
import com.evsatro.base.common.UserLoginInfoEntity
import com.evsatro.base.coupon.LoginCouponManager
import com.evsatro.base.http.AuthLoginRetrofitHolder
import com.evsatro.base.track.TDHelper
import com.evsatro.core.http.BaseResponse
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.http.UrlConstantConfig
import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.DeviceIdUtil
import com.evsatro.core.utils.GsonUtils
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.PZChannelUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.toast.Toaster

class AuthLoginH5Helper {
    /**
     * These fields stay null when no bundle was stored; when one was, a missing key gives an empty
     * string because of the getString defaults.
     */
    private var passwordInformationEntity: PasswordInformationEntity? = null
    private var activityLink: String? = null
    private var activityLinkName: String? = null
    private var source: String? = null
    private var loginSource: String? = null
    private var loginData: String? = null

    init {
        val loginPageParamsBundle = MemoryManagerUtils.getInstance().loginPageParamsBundle
        if (loginPageParamsBundle != null) {
            val passwordInformationEntitySer =
                loginPageParamsBundle.getSerializable("passwordInformationEntity")
            if (passwordInformationEntitySer is PasswordInformationEntity) {
                this.passwordInformationEntity = passwordInformationEntitySer
            }
            this.activityLink = loginPageParamsBundle.getString("activityLink", "")
            this.activityLinkName =
                loginPageParamsBundle.getString("activityLinkName", "")
            this.source = loginPageParamsBundle.getString("source", "")
            this.loginSource = loginPageParamsBundle.getString("loginSource", "")
            this.loginData = loginPageParamsBundle.getString("loginData", "")
            // This must run after loginData and loginSource are read, because a loginSource key
            // inside the loginData JSON replaces the bundle value; the return value is not used
            // here.
            this.initLoginSource()
        }
    }

    /**
     * If the user is logged in, both the activity link jump and the password jump run when both
     * are present. If not, only the coupon dialog is cancelled, and only when it is showing.
     */
    fun onDestroy() {
        if (PanZhiUtils.isLogin()) {
            val link = activityLink
            if (!link.isNullOrEmpty()) {
                OutLinkUtils.fkJumpInSide(link, activityLinkName.orEmpty())
            }
            passwordInformationEntity?.let {
                OutLinkUtils.passwordJump(it)
            }
        } else {
            if (LoginCouponManager.isShowing()) {
                LoginCouponManager.onLoginCanceled()
            }
        }
        // The bundle is cleared on both branches, so a later login page does not reuse these
        // parameters.
        MemoryManagerUtils.getInstance().setLoginPageParamsBundle(null)
    }

    /**
     * Returns true only when loginData parses as a JSON object whose activityType is exactly "HJ".
     * Empty data and parse errors give false.
     */
    fun isRetention(): Boolean {
        if (!loginData.isNullOrEmpty()) {
            return try {
                "HJ" == JSONObject.parseObject(loginData).getString(
                    "activityType"
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
                false
            }
        }
        return false
    }


    /**
     * Shows the toast and finishes the activity when one is given; openAward plays no part in the
     * result.
     */
    fun onLoginResult(activity: Activity?, openAward: Boolean) {
        Toaster.showShort("登录成功")
        activity?.finish()
    }

    /**
     * 登录页的PV埋点，只有当启动登录页的url是免登录中间页时再上报
     */
    fun onLoginPageTrackEvent(h5Url: String?) {
        // Tracking happens only when the URL equals the auth H5 URL exactly, so any other URL
        // reports nothing.
        if (h5Url == UrlConstantConfig.getAuthH5Url()) {
            try {
                // A source that is null or empty becomes "6". For example, a bundle without the
                // key gives "", which is sent as "6". Any exception from tracking is swallowed.
                val properties = ArrayMap<String, Any>()
                //登录H5来源标识
                properties["source"] = source?.ifEmpty { "6" } ?: "6"
                PageViewEventTracker.trackPageViewEventNew(
                    "访问登录注册页",
                    "View",
                    "LoginNewActivity",
                    properties
                )
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Leaves loginSource unchanged when loginData is empty, is not valid JSON, or has no
     * loginSource key.
     */
    private fun initLoginSource(): String? {
        if (!loginData.isNullOrEmpty()) {
            try {
                val loginDataJsonObject = JSONObject.parseObject(loginData)
                if (loginDataJsonObject.containsKey("loginSource")) {
                    loginSource = loginDataJsonObject.getString("loginSource")
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        return loginSource
    }

    object LoginSourceType {
        // 购买登录
        const val GOODS_BUY = "GOODS_BUY"

        // 询价登录
        const val GOODS_CONSULT = "GOODS_CONSULT"

        // 砍价登录
        const val GOODS_BARGAIN = "GOODS_BARGAIN"

        // 收藏登录
        const val GOODS_COLLECT = "GOODS_COLLECT"

        // 首页-卖设备登录
        const val HOME_SELL = "HOME_SELL"

        // 首页-消息登录
        const val HOME_MESSAGE = "HOME_MESSAGE"

        // 首页-我的登录
        const val HOME_MY = "HOME_MY"

        // 每日福利钱包-立即赚点
        const val HOME_NOW_LOGIN = "HOME_NOW_LOGIN"
    }

    companion object {

        fun getLoginHeaderParams(context: Context?, fkActivityUrl: String?): Map<String, String> {
            // A null context gives empty ua and androidId values instead of failing.
            val userAgent = context?.let { WebSettings.getDefaultUserAgent(it.applicationContext) ?: "" } ?: ""
            val androidId = context?.let { DeviceIdUtil.getAndroidId(it.applicationContext) ?: "" } ?: ""
            return ArrayMap<String, String>().apply {
                put(
                    "marketSource",
                    getChannel()
                )
                put("oaid", GetOaidObject.getInstance().oaid ?: "")
                put("channelInfo", getOpenInstallHeaderParams(fkActivityUrl))
                // "UA" is the JVM http.agent property, while "ua" is the WebView default user
                // agent; both are sent.
                put("UA", System.getProperty("http.agent") ?: "")
                put("ua", userAgent)
                put("imei", "")
                put("androidId", androidId)
            }
        }

        /**
         * Builds a one-key JSON string. A non-empty fkActivityUrl gives {"channelCode":"FKHD"}.
         * Otherwise an empty stored openinstall_pzfrom gives {"channelSource": getChannel()}, and
         * a stored value such as "abc" gives {"channelCode":"abc"}.
         */
        private fun getOpenInstallHeaderParams(fkActivityUrl: String?): String {
            val sp = SPUtils.getInstance()
            val openInstallPzfrom = sp.getString("openinstall_pzfrom")
            val jsonObject = JSONObject()
            if (!fkActivityUrl.isNullOrEmpty()) {
                jsonObject["channelCode"] = "FKHD"
            } else {
                if (openInstallPzfrom!!.isEmpty()) {
                    jsonObject["channelSource"] = getChannel()
                } else {
                    jsonObject["channelCode"] = openInstallPzfrom
                }
            }
            return jsonObject.toJSONString()
        }

        /**
         * 获取 openinstall 渠道
         */
        private fun getChannel(): String {
            // The stored openinstall channel wins; only when it is empty does PZChannelUtils
            // supply the channel.
            val sp = SPUtils.getInstance()
            val openinstallChannel = sp.getString("openinstall_channel", "")
            if (openinstallChannel.isEmpty()) {
                return PZChannelUtils.getChannel()
            }
            return openinstallChannel
        }

        /**
         * 检查 token是否过期
         */
        fun checkAccessTokenExpired(expiresTimeMillis: Long): Boolean {
            //未配置，走正常流程
            if (expiresTimeMillis <= 0) {
                return false
            }
            // Margin is 5 * 60 * 1000 = 300000 ms. A token expiring 4 minutes from server time
            // leaves 240000 < 300000 and counts as expired. A time already in the past is negative
            // and counts too, but only while a token string exists.
            if (expiresTimeMillis - DateUtils.getServerCurrentTimeMillis() < 5 * 60 * 1000L) {
                if (PanZhiUtils.getToken().isNotEmpty()) {
                    return true
                }
            }
            return false
        }

        // 错误码的token刷新
        fun getExpiredResponseErrorData(): AuthTokenInfoEntity? {
            // Returns null when the cached token has no expiry (0 leaves a negative remainder) or
            // has already expired. Otherwise it returns an empty AuthTokenInfoEntity. This is what
            // refreshToken returns on failures that are not one of its named error codes.
            val currentTimeMillis = DateUtils.getServerCurrentTimeMillis()
            val oldToken = AuthTokenHelper.getTokenData()
            val expiresTimeMillis = oldToken?.expiresTimeMillis ?: 0L
            val leftTime = expiresTimeMillis - currentTimeMillis
            if (leftTime <= 0) {
                return null
            }
            return AuthTokenInfoEntity()
        }

        fun onLoginErrorAction() {
            // Wipes the whole default preference store, then writes PRIVACY_POLICY and SHOW_GUIDE
            // again. The clear must come first or these two values would be lost.
            SPUtils.getInstance().clear()
            SPUtils.getInstance().put("PRIVACY_POLICY", true)
            SPUtils.getInstance().put("SHOW_GUIDE", false)
        }

        private fun parseAuthResponseStr(
            response: LinkedTreeMap<*, *>,
            key: String,
            fallbackKey: String? = null
        ): String? {
            // key wins whenever it holds a value. fallbackKey is read only when key is missing or null.
            return (response[key] ?: fallbackKey?.let { response[it] })?.toString()
        }

        /**
         * A numeric value is converted directly, so a Double 7200.0 becomes 7200. Otherwise its
         * text is parsed, so "7200" gives 7200 and "abc" gives null.
         */
        private fun parseAuthResponseLong(
            response: LinkedTreeMap<*, *>,
            key: String,
            fallbackKey: String? = null
        ): Long? {
            val value = response[key] ?: fallbackKey?.let { response[it] }
            return (value as? Number)?.toLong() ?: parseAuthResponseStr(
                response,
                key,
                fallbackKey
            )?.toLongOrNull()
        }

        /**
         * 转换 oauth获取用户的中 token信息
         * @param response Object
         */
        fun parseAuthResponse(response: Any?): AuthTokenInfoEntity? {
            // An entity is passed through unchanged, and a LinkedTreeMap is parsed. Any other type
            // gives null.
            if (response is AuthTokenInfoEntity) {
                return response
            }
            if (response !is LinkedTreeMap<*, *>) {
                return null
            }
            // A response without a non-empty access token under either key gives null, even if its
            // other fields are set.
            val token = parseAuthResponseStr(response, "accessToken", "access_token")
            if (token.isNullOrEmpty()) {
                return null
            }
            return AuthTokenInfoEntity(
                accessToken = token,
                refreshToken = parseAuthResponseStr(response, "refreshToken", "refresh_token"),
                scope = parseAuthResponseStr(response, "scope"),
                tokenType = parseAuthResponseStr(response, "tokenType", "token_type"),
                idToken = parseAuthResponseStr(response, "idToken", "id_token"),
                expiresIn = parseAuthResponseLong(response, "expiresIn", "expires_in"),
                authorization = parseAuthResponseStr(response, "authorization"),
                loginType = parseAuthResponseStr(response, "loginType"),
            )
        }
    }

    /**
     * 刷新 token
     */
    suspend fun refreshToken(tokenInfoEntity: AuthTokenInfoEntity): AuthTokenInfoEntity? {
        try {
            // Uses the refresh_token grant with the stored refresh token (empty if missing) and
            // scope "openid" when none is stored.
            val refreshResponse = AuthLoginRetrofitHolder.getKtApiService().refreshToken(
                "refresh_token",
                tokenInfoEntity.refreshToken ?: "",
                tokenInfoEntity.scope ?: "openid",
            )
            val authTokenInfoEntity = parseAuthResponse(refreshResponse)
            if (authTokenInfoEntity?.accessToken.isNullOrEmpty()) {
                if (refreshResponse is LinkedTreeMap<*, *>) {
                    // A missing or non-string code becomes null, which matches neither value, so
                    // it takes the fallback path.
                    val errorCode = refreshResponse["code"] as? String
                    // Only these two codes end in null. Any other failure defers to
                    // getExpiredResponseErrorData, which returns an empty entity while the old
                    // token has not yet expired.
                    if (errorCode in setOf("NOT_LOGGED_IN", "INVALID_GRANT")) {
                        return null
                    } else {
                        return getExpiredResponseErrorData()
                    }
                } else {
                    return getExpiredResponseErrorData()
                }
            }
            // The cache stores a copy that cacheTokenData rebuilds from JSON with a normalized
            // loginType and a computed expiresTimeMillis. The object returned here is the parsed
            // one, without those changes.
            AuthTokenHelper.cacheTokenData(GsonUtils.toJson(authTokenInfoEntity))
            return authTokenInfoEntity
        } catch (e: Exception) {
            e.printStackTrace()
            // Network or parsing exceptions take the same fallback as an unrecognised error
            // response.
            return getExpiredResponseErrorData()
        }
    }

    /**
     * 获取用户 token
     */
    suspend fun getUserToken(
        context: Context?,
        tokenInfoEntity: AuthTokenInfoEntity,
        invitationCode: String? = null,
    ): BaseResponse<UserLoginInfoEntity>? {
        try {
            // Passing activityLink means a login started from an activity link sends channelCode
            // FKHD in channelInfo.
            val headerParams = getLoginHeaderParams(context, activityLink)
            val loginType =
                tokenInfoEntity.loginType ?: AuthTokenHelper.getLoginType().ifEmpty { "ONE_CLICK_LOGIN" }
            return RetrofitClient.getInstance().create(BaseKtApiService::class.java).getUserToken(
                headerParams,
                ArrayMap<String, Any?>().apply {
                    put("action", ArrayMap<String, Any?>().apply {
                        put("idToken", tokenInfoEntity.idToken)
                        // For example, a loginType of "sms_code" is sent as "SMS_CODE".
                        put("registerWay", loginType.uppercase())
                        put("inviteCode", invitationCode ?: "")
                        put("fkUrl", activityLink ?: "")
                        put("shibbolethId", passwordInformationEntity?.id ?: "")
                        put("packageSource", context?.packageName ?: "")
                        // distinctId and registerEntrance are added only when non-empty, so the
                        // request never carries them as empty strings.
                        if (!TDHelper.getDistinctId().isNullOrEmpty()) {
                            put("distinctId", TDHelper.getDistinctId())
                        }
                        if (!loginSource.isNullOrEmpty()) {
                            put("registerEntrance", loginSource)
                        }
                    })
                },
            )
        } catch (e: Exception) {
            // Any failure, including a network error, gives null, and the caller gets no error
            // detail.
            e.printStackTrace()
            return null
        }
    }
}
