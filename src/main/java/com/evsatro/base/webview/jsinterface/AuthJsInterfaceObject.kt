/*
 * Exposes methods to page JavaScript through @JavascriptInterface and forwards most of them to an
 * AuthJsInterfaceCallback set by the host. Until setJsInterfaceCallback is called, or after it is
 * set to null, the forwarding calls do nothing. Even then, getPageParams and getUserToken still
 * read stored token data, and cacheLoginInfo still writes it, through helper objects. The query
 * methods return strings to JavaScript, using empty strings and zero where token values are
 * missing.
 */
package com.evsatro.base.webview.jsinterface

import android.content.Context
import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.common.AuthTokenInfoEntity
import com.evsatro.base.utils.AuthLoginH5Helper
import com.evsatro.base.utils.AuthTokenHelper
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.utils.MLog

/**
 * 类说明：定义注入authJsBridge 的js 对象类
 */
class AuthJsInterfaceObject(private val context: Context) {
    companion object {
        private const val TAG = "AuthJsInterfaceObject"
    }

    /**
     * 登录页面添加一个javascript same-origin 的js 对象方便js 开发可以调用内部代码
     */
    interface AuthJsInterfaceCallback {
        /**
         * isCloseDirectly defaults to false, and the bridge's closePage always relies on that
         * default.
         */
        fun closePage(isCloseDirectly: Boolean = false)
        fun onPageBack()
        /**
         * JS 层主动设置 token
         */
        fun getUserToken(authTokenInfoEntity: AuthTokenInfoEntity?, invitationCode: String?)

        /**
         * JS 层通知重置密码成功
         */
        fun resetPwdSucceed()

        /**
         * JS 调用唤起微信登录
         */
        fun loginWithWechat(invitationCode: String?)

        fun openNewWebView(url: String?)
    }

    private var jsInterfaceCallback: AuthJsInterfaceCallback? = null

    fun setJsInterfaceCallback(jsInterfaceCallback: AuthJsInterfaceCallback?) {
        this.jsInterfaceCallback = jsInterfaceCallback
    }

    /**
     * 唤起原生容器的关闭页面事件
     */
    @JavascriptInterface
    fun closePage() {
        jsInterfaceCallback?.closePage()
    }

    /**
     * 页面返回，用于在页面上做返回操作
     */
    @JavascriptInterface
    fun onPageBack() {
        jsInterfaceCallback?.onPageBack()
    }

    /**
     * 获取当前的页面参数，type 为 1 时返回 isRetention，否则返回手机号及 token 信息
     */
    @JavascriptInterface
    fun getPageParams(type: Int): String {
        val jsonObject = JSONObject()
        // Example: type 1 yields only isRetention; any other value, including 0 or 2, yields
        // phone, accessToken, refreshToken and expiresIn instead.
        if (type == 1) {
            jsonObject["isRetention"] = AuthLoginH5Helper().run { isRetention() }
        } else {
            val authTokenInfoEntity = AuthTokenHelper.getTokenData()
            jsonObject["phone"] = PanZhiUtils.getPhone()
            // Missing token data gives empty strings and an expiresIn of 0 rather than nulls, so
            // the page always receives the three token keys.
            jsonObject["accessToken"] = authTokenInfoEntity?.accessToken ?: ""
            jsonObject["refreshToken"] = authTokenInfoEntity?.refreshToken ?: ""
            jsonObject["expiresIn"] = authTokenInfoEntity?.expiresIn ?: 0L
        }
        return jsonObject.toJSONString()
    }

    /**
     * 获取用户的登录 token
     */
    @JavascriptInterface
    fun getUserToken(): String {
        return PanZhiUtils.getToken() ?: ""
    }

    /**
     * 修改缓存数据
     */
    @JavascriptInterface
    fun cacheLoginInfo(data: String?, invitationCode: String?) {
        MLog.d("AuthJsInterfaceObject", "invitationCode: $invitationCode")
        // The token data is stored first, then the resulting entity, which may be null, is passed
        // to the callback together with the invitation code.
        val entity = AuthTokenHelper.cacheTokenData(data)
        jsInterfaceCallback?.getUserToken(entity, invitationCode)
    }

    /**
     * 重置密码成功回调，也可以监听登录页面 onPageFinished 实现
     */
    @JavascriptInterface
    fun resetPwdSucceed() {
        jsInterfaceCallback?.resetPwdSucceed()
    }

    /**
     * 通知客户端需要登录
     */
    @JavascriptInterface
    fun loginWithWechat(data: String?) {
        try {
            // Null or malformed data throws here and lands in the catch, which still starts WeChat
            // login with an empty invitation code, so the page's request is not dropped.
            val jsonObject = JSONObject.parseObject(data)
            val invitationCode = jsonObject.getString("invitationCode")
            val authorization = jsonObject.getString("authorization")
            // The authorization value is stored before the callback runs, so the login flow
            // started by the callback can already read it.
            AuthTokenHelper.updateAuthorization(authorization)
            jsInterfaceCallback?.loginWithWechat(invitationCode)
        } catch (e: Exception) {
            jsInterfaceCallback?.loginWithWechat("")
        }
    }

    @JavascriptInterface
    fun openNewWebView(url: String?) {
        jsInterfaceCallback?.openNewWebView(url)
    }

}
