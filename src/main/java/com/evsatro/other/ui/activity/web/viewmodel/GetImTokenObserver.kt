/*
 * Finishes an H5 login once the IM token arrives. It stores the token, reports attribution for new
 * registrations, connects to the IM server, saves the grant token, notifies the login-coupon
 * manager, and then publishes openAward to the view model's login-result LiveData. Errors trigger
 * the H5 login error action, and loading stops on completion.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import com.evsatro.base.common.UserLoginInfoEntity
import com.evsatro.base.coupon.LoginCouponManager
import com.evsatro.base.coupon.LoginCouponSource
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.im.ImUtils
import com.evsatro.base.utils.AuthLoginH5Helper
import com.evsatro.base.utils.ConfigUtils
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.SPUtils

class GetImTokenObserver(
    private val register: Boolean,
    private val viewModel: PZH5ViewModel,
    private val loginInfo: UserLoginInfoEntity?,
    private val openAward: Boolean
) : ApiDisposableObserver<Any?>() {
    override fun onResult(result: Any?) {
        // A null or non-String result is stored as an empty string rather than skipped.
        SPUtils.getInstance().putCommit("USER_IM_TOKEN", result as? String ?: "")
        // 注册用户进行归因上报
        if (register) {
            ConfigUtils.getInstance().attributionReport("1")
        }
        // 链接融云服务器
        ImUtils.connect(false, viewModel.getApplication())
        LoginCouponManager.saveGrantToken(loginInfo?.grantToken)
        LoginCouponManager.onLoginSuccess(
            LoginCouponManager.getShowingSceneCode().orEmpty(),
            loginInfo,
            LoginCouponSource.H5_LOGIN
        )
        viewModel._mLoginResultLiveData.value = openAward
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        AuthLoginH5Helper.onLoginErrorAction()
    }

    override fun onComplete() {
        super.onComplete()
        Loading.stopLoading()
    }
}
