/*
 * Runs the SMS-code login chain for BindPhoneViewModel: loginWithSmsCode, then getUserToken,
 * getUserInfo and getImToken, each step starting the next only on success. The loading dialog
 * opens at the start and stays up across the steps. Each failure branch closes it, and so does the
 * completion of the IM-token request. Success ends by writing openAward into
 * _mLoginResultLiveData. The first two steps use coroutines, and the last two use Rx observers.
 */
package com.evsatro.sign.ui.activity

import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.google.gson.internal.LinkedTreeMap
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.AuthTokenInfoEntity
import com.evsatro.base.common.UserInfoEntity
import com.evsatro.base.common.UserLoginInfoEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.AuthLoginRetrofitHolder
import com.evsatro.base.http.handleResponseError
import com.evsatro.base.im.ImUtils
import com.evsatro.base.track.TDHelper
import com.evsatro.base.utils.AuthLoginH5Helper
import com.evsatro.base.utils.AuthTokenHelper
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.base.utils.launchRequest
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.GsonUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.sign.base.SignApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 使用验证码登录
 */

fun BindPhoneViewModel.loginWithSmsCode(phone: String?, smsCode: String?, authCode: String?, invitationCode: String?) {
    // This loading dialog spans the whole chain and is stopped only by the failure branches and by
    // the final IM-token completion.
    Loading.showLoading(context)
    viewModelScope.launch {
        // The request runs on the IO dispatcher, and any exception becomes a null entity, which is
        // handled below like a failed response.
        val entity = withContext(Dispatchers.IO) {
            try {
                // Null arguments are sent as empty strings, and the last three values are fixed
                // literals.
                AuthLoginRetrofitHolder.getKtApiService().loginWithSmsCode(
                    phone ?: "",
                    smsCode ?: "",
                    authCode ?: "",
                    "mobile",
                    "WECHAT_OPEN",
                    "openid"
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        val authTokenInfoEntity = AuthLoginH5Helper.parseAuthResponse(entity)
        // A non-empty access token counts as success; in every other case the raw response is
        // searched for an error message.
        if (!authTokenInfoEntity?.accessToken.isNullOrEmpty()) {
            // The token data is tagged with SMS_CODE and cached before the user-token exchange
            // starts.
            authTokenInfoEntity?.loginType = "SMS_CODE"
            AuthTokenHelper.cacheTokenData(GsonUtils.toJson(authTokenInfoEntity))
            // 换取 token
            getUserToken(authTokenInfoEntity!!, invitationCode)
        } else {
            if (entity is LinkedTreeMap<*, *>) {
                Loading.stopLoading()
                // The "info" field is preferred over "message"; a generic retry toast is shown
                // when both are missing or empty.
                val errorText = entity["info"] ?: entity["message"]
                if (!errorText?.toString().isNullOrEmpty()) {
                    Toaster.showShort(errorText.toString())
                } else {
                    Toaster.showShort("登录失败，请重试！")
                }
            } else {
                Loading.stopLoading()
                Toaster.showShort("登录失败，请重试！")
            }
        }
    }
}

/**
 * 获取 USER_TOKEN
 */
fun BindPhoneViewModel.getUserToken(authTokenInfoEntity: AuthTokenInfoEntity, invitationCode: String?) {
    // Swaps the auth token for a user token; a null result or a thrown error stops the loading
    // dialog and ends the chain.
    launchRequest(
        false,
        {
            val loginH5Helper = AuthLoginH5Helper()
            loginH5Helper.getUserToken(context, authTokenInfoEntity, invitationCode)
        },
        { userLoginInfoEntity: UserLoginInfoEntity? ->
            if (userLoginInfoEntity != null) {
                val token = userLoginInfoEntity.token
                // A null token is saved as an empty string, and missing register or openAward
                // flags count as false.
                PanZhiUtils.saveToken(token ?: "")
                val register = userLoginInfoEntity.register ?: false
                val openAward = userLoginInfoEntity.openAward ?: false

                getUserInfo(register, openAward)
            } else {
                Loading.stopLoading()
                Toaster.showShort("登录失败，请重试！")
            }
        },
        { th: Throwable ->
            Loading.stopLoading()
            th.handleResponseError()
        })
}

private fun BindPhoneViewModel.getUserInfo(register: Boolean, openAward: Boolean) {
    // Passes true when the account was not newly registered, and false for a new registration.
    PanZhiUtils.setReportedNewUserEvent(!register)
    RetrofitClient.getInstance().create(BaseApiService::class.java).userInfo()
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .subscribe(object : ApiDisposableObserver<Any?>() {
            override fun onResult(o: Any?) {
                // A result that is not a UserInfoEntity runs the login-error action and stops
                // loading, without going on to the IM step.
                val userInfo = o as? UserInfoEntity
                if (userInfo == null) {
                    AuthLoginH5Helper.onLoginErrorAction()
                    Loading.stopLoading()
                    return
                }
                // Storage and tracking failures are swallowed, so the IM-token step still runs.
                try {
                    SPUtils.getInstance().putCommit("USER_INFO", JSON.toJSONString(userInfo))
                    TDHelper.login(userInfo.id.toString())
                } catch (ignored: Exception) {
                }
                getImToken(openAward)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                AuthLoginH5Helper.onLoginErrorAction()
            }
        })
}


private fun BindPhoneViewModel.getImToken(openAward: Boolean) {
    RetrofitClient.getInstance().create(SignApiService::class.java).imToken()
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .subscribe(object : ApiDisposableObserver<Any>() {
            override fun onResult(o: Any) {
                // A non-string result is stored as an empty token, and the IM connect and the
                // openAward result still go ahead.
                val imToken = o as? String ?: ""
                SPUtils.getInstance().putCommit("USER_IM_TOKEN", imToken)
                ImUtils.connect(false, context.applicationContext)
                _mLoginResultLiveData.value = openAward
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                AuthLoginH5Helper.onLoginErrorAction()
            }

            override fun onComplete() {
                super.onComplete()
                // Closes the loading dialog that loginWithSmsCode opened, ending the chain's
                // loading state after a successful IM-token response.
                Loading.stopLoading()
            }
        })
}
