/*
 * Runs a one-tap phone-number login through PhoneNumberAuthHelper for a FragmentActivity and
 * reports the outcome once through resultListener. Construction registers the service as a
 * lifecycle observer, attaches forever-observers to the activity's LoginNewViewModel, then
 * configures the SDK and requests the login page at once. Token results pass through
 * mTokenResultListener into parseTokenRet, which sends a token to the ViewModel, whose LiveData
 * then ends the flow. Cancel, switch, error, ViewModel results and a real activity destroy all
 * lead to release, which the isReleased flag lets run only once.
 */
package com.evsatro.sign.ui.activity.login

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.evsatro.base.common.PasswordInformationEntity
import com.evsatro.base.coupon.LoginCouponManager
import com.evsatro.base.utils.ConstantsTagUtils
import com.evsatro.core.base.AppManager
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.MLog
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.sign.ui.OneKeyLoginUtils
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

/**
 * 一键登录服务类，使用 DefaultLifecycleObserver 管理生命周期
 */
class OneKeyLoginService(
    private val context: FragmentActivity,
    private val informationEntity: PasswordInformationEntity?,
    private val invitationCode: String? = null,
    private val loginDialog: Boolean = false,
    private val resultListener: ((success: Boolean, code: String?) -> Unit)? = null,
) : DefaultLifecycleObserver {

    /**
     * These codes are matched against the "code" field of failure JSON in onTokenFailed and are
     * passed on unchanged to resultListener.
     */
    companion object {
        private const val TAG = "OneKeyLoginService"

        /** 用户手动切换到其他登录方式 */
        const val CODE_OTHER_LOGIN_TYPE = "700001"

        /** 用户手动关闭一键登录弹窗 */
        const val CODE_MANUALLY_CANCEL = "700000"
    }

    /** 阿里云 SDK 核心辅助类 */
    private var mAuthHelper: PhoneNumberAuthHelper? = null

    /** 登录逻辑处理 ViewModel */
    private var mLoginViewModel: LoginNewViewModel? = null

    /** 标记是否已执行销毁，防止重复调用 callback */
    @Volatile
    private var isReleased = false

    override fun onDestroy(owner: LifecycleOwner) {
        // The observer is removed on every destroy, including configuration changes. After a
        // rotation, only the forever-observers or SDK callbacks can end the flow.
        owner.lifecycle.removeObserver(this)
        // A configuration change keeps the activity's LoginNewViewModel, whose observers still
        // bring the result, so only a real destroy releases.
        if (!context.isChangingConfigurations) release()
        super.onDestroy(owner)
    }

    /** 初始化登录 ViewModel，绑定观察者 */
    private fun initLoginViewModel() {
        // ViewModelProvider(context) scopes the ViewModel to the activity. observeForever ignores
        // lifecycle, so both observers stay attached until release removes them.
        mLoginViewModel = ViewModelProvider(context).get(LoginNewViewModel::class.java).apply {
            setPasswordInformationEntity(informationEntity)
            mAliyunLoginResultLiveData.observeForever(mAliyunLoginResultObserver)
            mLoginResultLiveData.observeForever(mLoginResultObserver)
        }
    }

    /** 阿里云登录结果观察者，失败时调用 release(false) 清理 SDK 资源并触发 callback */
    private val mAliyunLoginResultObserver = Observer<Boolean> { isSuccess ->
        if (!isSuccess) release(false)
    }

    /** 最终登录结果观察者，清理 SDK 资源并以成功状态触发 callback */
    private val mLoginResultObserver = Observer<Boolean> { release(true) }

    /**
     * 初始化阿里云号码认证配置
     * 配置完成后立即调用 getLoginToken 唤起授权页
     */
    private fun initOneKeyLoginConfig() {
        val showingSceneCode = LoginCouponManager.getShowingSceneCode()
        val loginCouponConfig = showingSceneCode?.let { LoginCouponManager.getConfig(it) }
        // The dialog style is used when the currently shown scene has a coupon config or the
        // caller asked for it. With no scene code and loginDialog false, the full-page style is
        // used.
        val openLoginDialog = loginCouponConfig != null || loginDialog
        mAuthHelper?.apply {
            removeAuthRegisterXmlConfig()
            removeAuthRegisterViewConfig()
        }

        // mCheckListener receives the checkEnvAvailable result, and a failure there ends the whole
        // flow through onErrorAction.
        val authHelper = PhoneNumberAuthHelper.getInstance(context, mCheckListener)

        val authUiConfig = if (openLoginDialog) {
            OneKeyLoginUtils.setAuthDialogUiConfig(context, loginCouponConfig)
        } else {
            OneKeyLoginUtils.setAuthUiConfig(context)
        }

        authHelper.apply {
            reporter?.setLoggerEnable(true)

            setAuthSDKInfo(ConstantsTagUtils.AUTH_SECRET)
            checkEnvAvailable(2)

            removeAuthRegisterXmlConfig()
            removeAuthRegisterViewConfig()
            if (openLoginDialog) {
                // Both close handlers finish LoginNewActivity and release with
                // CODE_MANUALLY_CANCEL. The caller therefore sees the same code as an SDK-reported
                // cancel.
                OneKeyLoginUtils.addAuthRegisterXmlConfig(
                    context,
                    this,
                    loginCouponConfig?.loginBgImage
                ) {
                    AppManager.getAppManager().finishActivity(LoginNewActivity::class.java)
                    release(false, CODE_MANUALLY_CANCEL)
                }
            } else {
                OneKeyLoginUtils.addPageAuthRegisterXmlConfig(context, this) {
                    AppManager.getAppManager().finishActivity(LoginNewActivity::class.java)
                    release(false, CODE_MANUALLY_CANCEL)
                }
            }

            setAuthUIConfig(authUiConfig)

            expandAuthPageCheckedScope(true)
            prohibitUseUtdid()
            setAuthPageUseDayLight(true)
            keepAuthPageLandscapeFullSreen(true)
            // The auth listener is set before getLoginToken, so the first token result already
            // reaches mTokenResultListener.
            setAuthListener(mTokenResultListener)
            getLoginToken(context, 5000)

            // For the two listed codes, the third argument is read as JSON with "name" and "url"
            // fields, and missing fields become empty strings. A name containing either agreement
            // title loads rich text through the ViewModel; any other name opens /other/Web.
            setUIClickListener { code, _, uiConfigJson ->
                when (code) {
                    "700004", "700009" -> {
                        // Empty JSON returns without loading or navigating anything.
                        if (uiConfigJson.isNullOrEmpty()) return@setUIClickListener
                        val jsonObject = JSONObject.parseObject(uiConfigJson)
                        val policyName = jsonObject?.getString("name") ?: ""
                        val policyUrl = jsonObject?.getString("url") ?: ""
                        when {
                            policyName.contains("《隐私政策》") -> {
                                // 隐私政策富文本
                                mLoginViewModel?.getRichTextDetails(ConstantsTagUtils.getPrivacyId())
                            }

                            policyName.contains("《用户协议》") -> {
                                // 用户协议富文本
                                mLoginViewModel?.getRichTextDetails(ConstantsTagUtils.getUserAgreementId())
                            }

                            else -> {
                                ARouter.getInstance()
                                    .build("/other/Web")
                                    .withString("title", policyName)
                                    .withString("url", policyUrl)
                                    .navigation()
                            }
                        }
                    }

                    else -> {
                        // 其他状态码不做处理
                    }
                }
            }
        }

        // The helper is stored only after configuration finishes, and release is the only place
        // that clears it.
        mAuthHelper = authHelper
    }

    /**
     * SDK 自检监听，用于判断网络环境是否满足一键登录条件
     */
    private val mCheckListener = object : TokenResultListener {
        override fun onTokenSuccess(data: String?) {
            MLog.e(TAG, "初始化成功: $data")
        }

        override fun onTokenFailed(data: String?) {
            MLog.e(TAG, "初始化失败: $data")
            onErrorAction()
        }
    }

    /**
     * 授权流程监听，处理取号结果及各类回调码
     */
    private val mTokenResultListener = object : TokenResultListener {
        // A parse error from TokenRet.fromJson or an exception thrown inside parseTokenRet both
        // end in onErrorAction.
        override fun onTokenSuccess(data: String?) {
            try {
                MLog.e(TAG, "onTokenSuccess: $data")
                TokenRet.fromJson(data)
                    .apply { parseTokenRet(this) }
            } catch (e: Exception) {
                MLog.e(TAG, "onTokenSuccess-error: ${e.message}")
                onErrorAction()
            }
        }

        override fun onTokenFailed(data: String?) {
            MLog.e(TAG, "onTokenFailed: $data")
            try {
                // Null or empty data yields a null code, which matches neither branch and reaches
                // onErrorAction. For example, {"code":"700000"} finishes LoginNewActivity and
                // releases with that code. The return statements skip onErrorAction, so Loading is
                // not stopped on these paths.
                val code = if(data.isNullOrEmpty()) null else
                    JSONObject.parseObject(data)?.getString("code")
                when (code) {
                    CODE_OTHER_LOGIN_TYPE -> {
                        // 切换到其他登录方式
                        release(false, code)
                        return
                    }
                    CODE_MANUALLY_CANCEL -> {
                        // 手动取消关闭登录页，同时关闭底层登录页
                        AppManager.getAppManager().finishActivity(LoginNewActivity::class.java)
                        release(false, code)
                        return
                    }
                }
            } catch (e: Exception) {
                // 解析失败按错误处理
            }
            // This line is reached for any other code and for JSON that fails to parse, because
            // that exception is swallowed.
            onErrorAction()
        }
    }

    /**
     * The init block sits below every property, so the observers and listeners used here are
     * already initialized. Placed above them, it would pass null references.
     */
    init {
        context.lifecycle.addObserver(this)
        initLoginViewModel()
        initOneKeyLoginConfig()
    }

    /**
     * 解析运营商 Token 返回结果，按 code 分发处理
     */
    private fun parseTokenRet(ret: TokenRet?) {
        // A null ret falls into the else branch. "700002" and "600001" do not end the flow;
        // "600001" only stops Loading, so the service stays active for later callbacks.
        when (ret?.code) {
            "600000" -> {
                // A null token is still sent to the ViewModel, as an empty string.
                performLogin(ret.token ?: "")
            }
            "600024" -> {
                // 重新获取登录 Token
                mAuthHelper?.getLoginToken(UMSLEnvelopeBuild.mContext, 5000)
            }
            "700002" -> {
                // 不做处理
            }
            "600011" -> {
                Toaster.showShort("登录失败,请尝试其他登录方式")
                onErrorAction()
            }
            "600001" -> {
                Loading.stopLoading()
            }
            else -> onErrorAction()
        }
    }

    /**
     * Releases with success false and a null code, so the caller cannot tell errors apart by code.
     */
    private fun onErrorAction() {
        Loading.stopLoading()
        release()
    }

    /**
     * 销毁服务，清理所有 SDK 资源
     * @param success 是否登录成功，透传给 [resultListener]
     * @param code SDK 返回码，默认 null
     */
    private fun release(success: Boolean = false, code: String? = null) {
        // 防止重复执行（多回调路径可能同时触发 release）
        if (isReleased) {
            // Later calls only log. This covers paths such as the close handler and an SDK cancel
            // both reporting the same dismissal.
            MLog.e(TAG, "release already executed, skip duplicate callback")
            return
        }
        // The flag is set before any teardown, so a call that re-enters during teardown returns
        // early.
        isReleased = true

        // 1. 移除 SDK 自定义视图配置
        mAuthHelper?.removeAuthRegisterViewConfig()
        mAuthHelper?.removeAuthRegisterXmlConfig()
        // 2. 清除授权监听回调
        mAuthHelper?.setAuthListener(null)
        // 3. 隐藏 SDK loading
        mAuthHelper?.hideLoginLoading()
        // 4. 退出授权页面
        mAuthHelper?.quitLoginPage()
        // 5. 释放 SDK 引用
        mAuthHelper = null

        // 6. 移除 ViewModel 观察者，防止泄漏
        mLoginViewModel?.let { vm ->
            vm.mAliyunLoginResultLiveData.removeObserver(mAliyunLoginResultObserver)
            vm.mLoginResultLiveData.removeObserver(mLoginResultObserver)
        }

        // 7. 最终触发外部回调，通知调用方最终状态
        resultListener?.invoke(success, code)
    }

    /**
     * 使用运营商 Token 完成登录流程
     */
    private fun performLogin(token: String) {
        // The outcome arrives through the ViewModel. mLoginResultObserver releases with success
        // true whatever Boolean it receives, while a false from mAliyunLoginResultLiveData
        // releases with false.
        mLoginViewModel?.loginByAliyun(token, invitationCode)
    }

}
