/*
 * Runs each login flow for the sign-in screen: the SMS code request, then code, password, one-tap
 * and WeChat login, each sending a CommonRequest. Token-bearing replies all go to onLoginToken,
 * which saves the token, then chains the userInfo request and getImToken. The screen sees success
 * only through mLoginResultLiveData at the end of that chain, plus mAliyunLoginResultLiveData for
 * the one-tap exchange. setActivityLink and setPasswordInformationEntity must be called before a
 * login starts, because loginParams and the header helper read those fields when each request is
 * built.
 */
package com.evsatro.sign.ui.activity.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.PasswordInformationEntity
import com.evsatro.base.common.RichTextEntity
import com.evsatro.base.common.UserInfoEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.im.ImUtils
import com.evsatro.base.track.TDHelper
import com.evsatro.base.utils.AuthLoginH5Helper
import com.evsatro.base.utils.ConstantsTagUtils
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.base.BaseModel
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.sign.base.SignApiService
import com.evsatro.sign.entity.IsBindWxEntity
import com.evsatro.sign.entity.OneKeyLoginEntity
import com.evsatro.sign.entity.SmsCodeLoginEntity
import com.evsatro.sign.entity.TripartitleLoginEntity
import com.umeng.commonsdk.UMConfigure

/**
 * 登录注册（验证码、密码、微信、一键登录）
 *
 * Every way of logging in ends the same: the token is saved, the user info and the IM token are
 * fetched and stored, and mLoginResultLiveData gets whether a new-user award waits.
 */
class LoginNewViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /** 验证码已发送 */
    val mSmsCodeLiveData = MutableLiveData<String>()

    /** 登录完成，值为是否有新人奖励 */
    val mLoginResultLiveData = MutableLiveData<Boolean>()

    /** 一键登录的运营商 token 是否换到了登录态 */
    val mAliyunLoginResultLiveData = MutableLiveData<Boolean>()

    /** 登录后要跳转的活动链接 */
    private var activityLink: String? = null

    /** 口令信息 */
    private var passwordInformationEntity: PasswordInformationEntity? = null

    /**
     * Read by loginByCode as fkUrl and by both loginByCode and loginByAliyun to build the login
     * headers.
     */
    fun setActivityLink(activityLink: String?) {
        this.activityLink = activityLink
    }

    /**
     * While set, every map built by loginParams gets this entity's id as shibbolethId.
     */
    fun setPasswordInformationEntity(passwordInformationEntity: PasswordInformationEntity?) {
        this.passwordInformationEntity = passwordInformationEntity
    }

    /**
     * Without headers the default client is used; with headers a client is built from them, as the
     * code and one-tap logins do with the activity-link headers.
     */
    private fun signApi(headers: Map<String, String>? = null): SignApiService =
        (if (headers == null) RetrofitClient.getInstance() else RetrofitClient.getInstance(headers))
            .create(SignApiService::class.java)

    /**
     * Puts the parameter map in the action field of a CommonRequest, the body every call here
     * sends.
     */
    private fun request(action: Map<String, Any?>) = CommonRequest<Map<String, Any?>>().apply { this.action = action }

    /** Fields every login request carries: device, shibboleth and package. */
    private fun loginParams(vararg pairs: Pair<String, Any?>): MutableMap<String, Any?> =
        mutableMapOf(*pairs).apply {
            // The device id is fetched from the Umeng SDK on each call rather than cached in this
            // class.
            put("deviceNo", UMConfigure.getUmengZID(getApplication()))
            // Added only when an entity was set; a null id becomes an empty string, so an entity
            // with id null adds shibbolethId="".
            passwordInformationEntity?.let { put("shibbolethId", it.id ?: "") }
            put("packageSource", getApplication<Application>().packageName)
        }

    /**
     * 发送登录验证码
     */
    fun sendSmsCode(phone: String) {
        // This request does not use loginParams, so no device, shibboleth or package fields go
        // with it.
        signApi().sendSmsCode(request(mapOf("phone" to phone, "smsTemplate" to "LOGIN")))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    Loading.stopLoading()
                    // Any result that is not a String posts an empty string, so observers fire on
                    // every successful reply.
                    mSmsCodeLiveData.value = result as? String ?: ""
                }
            })
    }

    /**
     * 验证码登录（未注册的手机号自动注册）
     */
    fun loginByCode(phone: String, smsCode: String, invitationCode: String?) {
        // fkUrl is always sent, as an empty string when no activity link was set.
        val params = loginParams("phone" to phone, "smsCode" to smsCode, "fkUrl" to (activityLink ?: ""))
        // Null or empty invite codes are left out of the map instead of being sent empty.
        if (!invitationCode.isNullOrEmpty()) {
            params["inviteCode"] = invitationCode
        }
        // Headers come from the same activity link, so one link sets both fkUrl and the request
        // headers.
        signApi(AuthLoginH5Helper.getLoginHeaderParams(context, activityLink)).smsCodeLogin(request(params))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    // A reply of any other type stops loading and ends the flow without posting to
                    // any LiveData.
                    val entity = result as? SmsCodeLoginEntity ?: return Loading.stopLoading()
                    onLoginToken(entity.token, entity.isRegister, entity.isOpenAward)
                }
            })
    }

    /**
     * 账号密码登录，密码以 MD5 提交
     */
    fun loginByPassword(phone: String, password: String) {
        // Only the MD5 digest of the password is put in params; the plain text is not.
        val params = loginParams("phone" to phone, "password" to PanZhiUtils.getMD5(password))
        signApi().passwordLogin(request(params))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                // This endpoint returns the token itself and no register or award flags, so both
                // are false; register=false stores "new-user event reported" as true.
                override fun onResult(token: Any?) {
                    onLoginToken(token as? String, false, false)
                }
            })
    }

    /**
     * 一键登录：用运营商 token 换取登录态
     */
    fun loginByAliyun(token: String, invitationCode: String?) {
        // Carries only the carrier token plus the shared login fields; no phone is sent.
        val params = loginParams("token" to token)
        if (!invitationCode.isNullOrEmpty()) {
            params["inviteCode"] = invitationCode
        }
        // This chain leaves out RxUtils.bindToLifecycle, unlike the code, password and WeChat
        // requests.
        signApi(AuthLoginH5Helper.getLoginHeaderParams(context, activityLink)).aLiYunLogin(request(params))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    val entity = result as? OneKeyLoginEntity
                    // Posted before the token is used: true means the carrier token was exchanged,
                    // even if the later user-info or IM steps fail.
                    mAliyunLoginResultLiveData.value = entity != null
                    if (entity != null) {
                        // Loading is shown for the user-info and IM steps that follow; getImToken,
                        // an empty token or a missing user info stops it.
                        Loading.showLoading(context)
                        onLoginToken(entity.token, entity.isRegister, entity.isOpenAward)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Errors post false too, so observers get a value on both outcomes.
                    mAliyunLoginResultLiveData.value = false
                }
            })
    }

    /**
     * 微信授权码是否已绑定账号：已绑定直接三方登录，未绑定去绑定手机号
     */
    fun isBindWX(authCode: String, invitationCode: String) {
        // Only the auth code and third type are sent; loginParams is not used for this check.
        signApi().isBind(request(mapOf("authCode" to authCode, "thirdType" to "WECHAT")))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    // An unexpected reply type stops loading and does nothing more.
                    val entity = result as? IsBindWxEntity ?: return Loading.stopLoading()
                    if (entity.isBind) {
                        // A bound account logs in at once, and loading stays on through the
                        // tripartiteLogin chain.
                        tripartiteLogin(entity.openId, entity.unionId)
                        return
                    }
                    Loading.stopLoading()
                    if (!entity.openId.isNullOrEmpty()) {
                        // Null or empty ids are not written, so any earlier value stored under the
                        // same key stays.
                        SPUtils.getInstance().put(ConstantsTagUtils.OPEN_ID_KEY, entity.openId)
                    }
                    if (!entity.unionId.isNullOrEmpty()) {
                        SPUtils.getInstance().put(ConstantsTagUtils.UNIOID_KEY, entity.unionId)
                    }
                    // Hands the original auth code and invite code to the bind-phone route after
                    // loading has stopped.
                    ARouter.getInstance().build("/sign/BindPhone")
                        .withString("authCode", authCode)
                        .withString("inviteCode", invitationCode)
                        .navigation()
                }
            })
    }

    /**
     * Called only from isBindWX for an account already bound; openId or unionId may be null and is
     * sent as it is.
     */
    private fun tripartiteLogin(openId: String?, unionId: String?) {
        val params = loginParams("openId" to openId, "unionId" to unionId, "thirdType" to "WECHAT")
        signApi().tripartiteLogin(request(params))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    // A reply of another type gives a null token, which onLoginToken treats as a
                    // failed login.
                    onLoginToken((result as? TripartitleLoginEntity)?.token, false, false)
                }
            })
    }

    /**
     * 保存登录 token，再获取用户信息和 IM token
     */
    private fun onLoginToken(token: String?, register: Boolean, openAward: Boolean) {
        // A null or empty token aborts: nothing is saved and no LiveData is posted.
        if (token.isNullOrEmpty()) {
            Loading.stopLoading()
            return
        }
        // The token is saved before the userInfo request is created; the steps run in the order
        // save, user info, then IM token.
        PanZhiUtils.saveToken(token)
        // The stored flag is the inverse of register: a fresh account (register=true) stores
        // false, and an existing one stores true.
        PanZhiUtils.setReportedNewUserEvent(!register)
        // Uses the shared base API through the default client, with no login headers.
        RetrofitClient.getInstance().create(BaseApiService::class.java).userInfo()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    val userInfo = result as? UserInfoEntity
                    if (userInfo == null) {
                        Loading.stopLoading()
                        // Missing user info is handled as a login error even though the token has
                        // already been saved.
                        AuthLoginH5Helper.onLoginErrorAction()
                        return
                    }
                    SPUtils.getInstance().putCommit("USER_INFO", JSON.toJSONString(userInfo))
                    // Any exception from the tracking login is swallowed, so it cannot stop the
                    // chain before the IM step.
                    try {
                        TDHelper.login(userInfo.id.toString())
                    } catch (ignored: Exception) {
                    }
                    // openAward is passed along so that it is posted only once the whole chain has
                    // finished.
                    getImToken(openAward)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On failure only the error action runs; mLoginResultLiveData is not posted.
                    AuthLoginH5Helper.onLoginErrorAction()
                }
            })
    }

    private fun getImToken(openAward: Boolean) {
        signApi().imToken()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(imToken: Any?) {
                    Loading.stopLoading()
                    // A reply that is not a String stores an empty IM token, yet the IM connect
                    // and the success post still run.
                    SPUtils.getInstance().putCommit("USER_IM_TOKEN", imToken as? String ?: "")
                    ImUtils.connect(false, getApplication())
                    // This is the only place mLoginResultLiveData is set, so observers see a login
                    // only after the IM token step has finished.
                    mLoginResultLiveData.value = openAward
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // An IM token failure is treated as a login error, while the saved token and
                    // user info stay in place.
                    AuthLoginH5Helper.onLoginErrorAction()
                }
            })
    }

    /**
     * 获取协议详情并打开
     */
    fun getRichTextDetails(id: Int) {
        // Fetches one agreement by id and opens it on the rich-text route with isHide=true.
        signApi().richTextDetails(request(mapOf("id" to id)))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any?>() {
                override fun onResult(result: Any?) {
                    // A reply of another type is dropped without navigation or any loading change.
                    val entity = result as? RichTextEntity ?: return
                    ARouter.getInstance()
                        .build("/other/RichText")
                        .withSerializable("entity", entity)
                        .withBoolean("isHide", true)
                        .navigation()
                }
            })
    }
}
