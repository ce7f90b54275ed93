/*
 * Lets the user log in or register by SMS code, by phone and password, by WeChat authorization or
 * through OneKeyLoginService. ARouter injection fills the public fields in initParam, and initData
 * hands them to the view model. initUi then wires the listeners and starts in code mode. Send,
 * login and WeChat actions first require the agreement flag; if it is unset, showAgreementDialog
 * remembers which action (0, 1 or 2) to resume once the user agrees. Results arrive through
 * view-model LiveData, which start the countdown or finish the page, and onDestroy then forwards a
 * logged-in user to the stored link or password entity.
 */
package com.evsatro.sign.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.base.mvvm.BaseActivity
import com.evsatro.base.common.PasswordInformationEntity
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.base.utils.PageViewEventTracker
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.base.utils.WXAuthorizationUtils
import com.evsatro.core.base.AppManager
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.ClickUtils
import com.evsatro.core.utils.KeyboardUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.res.countdowntimer.PZCountDownTimer
import com.evsatro.res.dialog.CouponDialog
import com.evsatro.res.dialog.ExitConfirmDialog
import com.evsatro.res.dialog.LoginAgreementDialog
import com.evsatro.res.extension.expendTouchArea
import com.evsatro.res.extension.setSpansToFirstTarget
import com.evsatro.res.extension.setTextBold
import com.evsatro.res.extension.setTextNormal
import com.evsatro.sign.BR
import com.evsatro.sign.R
import com.evsatro.sign.databinding.ActivityLoginNewBinding
import unnamed.getDp
import java.lang.ref.WeakReference

/**
 * 登录注册
 *
 */
class LoginNewActivity : BaseActivity<ActivityLoginNewBinding, LoginNewViewModel>() {

    @JvmField
    var activityLink: String? = null

    @JvmField
    var activityLinkName: String? = null

    /**
     * Passed to the view model and to OneKeyLoginService, and after login handed to
     * OutLinkUtils.passwordJump in onDestroy.
     */
    @JvmField
    var passwordInformationEntity: PasswordInformationEntity? = null

    @JvmField
    var source: String? = null

    /**
     * JSON text whose activityType key decides in onBackPressed whether leaving needs
     * confirmation.
     */
    @JvmField
    var loginData: String? = null

    /**
     * Created in initData; its callback is cleared in onDestroy so auth results no longer reach
     * this finished page.
     */
    private var mWXAuthorizationUtils: WXAuthorizationUtils? = null

    // 是否勾选了服务协议
    private var mIsAgreementChecked: Boolean = false

    // 是否是验证码登录
    private var mIsLoginCodeType: Boolean = false

    // 获取验证码计时器
    private var mPZCountDownTimer: PZCountDownTimer? = null

    /**
     * Re-read on every access and trimmed of outer whitespace only, so inner spaces still count
     * toward the 11-character checks.
     */
    private val mPhoneNumber: String
        get() = binding.etPhone.text.toString().trim()

    /**
     * The post-login jumps run here, so every path that finishes the page after a login ends in
     * the same forward; nothing is forwarded when PanZhiUtils reports no login.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops countdown ticks from updating the send-code view after destruction.
        mPZCountDownTimer?.cancel()
        Loading.stopLoading()
        mWXAuthorizationUtils?.setWXResultCallBack(null)
        if (PanZhiUtils.isLogin()) {
            if (!activityLink.isNullOrEmpty()) {
                OutLinkUtils.fkJumpInSide(activityLink, activityLinkName.orEmpty())
            }
            passwordInformationEntity?.let { OutLinkUtils.passwordJump(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10000 is the request code used when opening the forgot-password screen; a 20000 result
        // from it closes this page as well.
        if (requestCode == 10000) {
            if (resultCode == 20000) {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Without loginData there is nothing to intercept, so back behaves normally.
        if (loginData.isNullOrEmpty()) {
            super.onBackPressed()
            return
        }
        //是否弹窗拦截。默认false
        var interceptDialog = false
        // A parse failure falls back to ordinary back, and a missing or unmatched activityType
        // leaves interceptDialog false; only "HJ" opens the exit dialog, whose confirm finishes
        // and whose cancel keeps the page open.
        try {
            val jsonObject = JSONObject.parseObject(loginData)
            val activityType =  jsonObject.getString("activityType")
            when(activityType) {
                "HJ" -> {
                    ExitConfirmDialog(
                        this@LoginNewActivity,
                        {
                            finish()
                        },
                        {

                        }).show()
                    interceptDialog = true
                }
            }
        }  catch (e: Exception) {
            e.printStackTrace()
            super.onBackPressed()
            return
        }
        if (!interceptDialog) {
            super.onBackPressed()
        }
    }

    override fun initParam() {
        // initUi and initData read the injected fields, so this must run before them.
        ARouter.getInstance().inject(this)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_login_new

    override fun initVariableId(): Int = BR.viewModel

    override fun initUi() {
        // Closes any LoginAuthActivity still tracked by AppManager.
        AppManager.getAppManager().finishActivity("LoginAuthActivity")
        try {
            val map = HashMap<String, String>().apply {
                // Falls back to source "6" when no source extra was supplied.
                put("source", if (StringUtils.isNotEmpty(source)) source.toString() else "6")
            }
            PageViewEventTracker.trackPageViewEventNew(
                "访问登录注册页",
                "View",
                "LoginNewActivity",
                map
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 手机号
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit of phone, code or password re-evaluates the login button the same way.
                updateLoginBtnStatus()
            }
        })
        // 验证码
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginBtnStatus()
            }
        })
        // 密码
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginBtnStatus()
            }
        })

        // 收起键盘
        binding.clRoot.setOnClickListener {
            KeyboardUtils.hideKeyboard(it)
        }
        // 暂不登录
        binding.tvCloseLogin.setOnClickListener {
            try {
                ClickEventTracker.trackClickEventNew(
                    "点击暂不登录", "Button", "LoginNewActivity", HashMap<String, Any>()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Going through onBackPressed applies the same "HJ" exit confirmation to this button.
            onBackPressed()
        }

        // 获取验证码
        binding.tvSendCode.setOnClickListener {
            // Numbers shorter than 11 characters are rejected before any request is made.
            if (mPhoneNumber.isEmpty() || mPhoneNumber.length < 11) {
                Toaster.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            if (!mIsAgreementChecked) {
                // Forces code mode so the dialog opens in its code-login variant; action 0 then
                // sends the code once the user agrees.
                mIsLoginCodeType = true
                showAgreementDialog(0)
                return@setOnClickListener
            }
            sendSmsCode()
        }

        // 登录/注册
        binding.tvLogin.setOnClickListener {
            if (!mIsAgreementChecked) {
                // Action 1 resumes login after agreement, hiding the keyboard first as the direct
                // path does.
                showAgreementDialog(1)
                return@setOnClickListener
            }
            KeyboardUtils.hideKeyboard(it)
            login()
        }

        // 微信登录
        binding.ivWxLogin.setOnClickListener {
            if (!mIsAgreementChecked) {
                // The dialog reads mIsLoginCodeType only while it is being built, so code mode is
                // forced for that call alone and the previous mode is restored right after.
                val isLoginCodeType = mIsLoginCodeType
                mIsLoginCodeType = true
                showAgreementDialog(2)
                mIsLoginCodeType = isLoginCodeType
                return@setOnClickListener
            }
            loginByWX()
        }

        // 一键登录
        binding.tvOneKeyLogin.setOnClickListener {
            // ClickUtils.isFastClick debounces repeated taps; the invitation code is sent only in
            // code mode.
            if (ClickUtils.isFastClick()) return@setOnClickListener
            val invitationCode = if (mIsLoginCodeType) binding.etInvitationCode.text.toString() else ""
            OneKeyLoginService(this, passwordInformationEntity, invitationCode, false) { success, message ->
                if (success) {
                    finish()
                } else {
                    // A failure that carries a message shows nothing here; only an empty message
                    // triggers the timeout hint.
                    if (message.isNullOrEmpty()) {
                        Toaster.showShort("一键登录请求超时，建议您使用其他登录方式")
                    }
                }
            }
        }

        // 服务协议勾选
        binding.ivAgreementCheckStatus.let {
            // Enlarges the tap area of the small check icon by 100 through expendTouchArea.
            expendTouchArea(it, 100)
            it.setOnClickListener {
                // Each tap flips the flag and redraws the icon, independently of the agreement
                // dialog.
                mIsAgreementChecked = !mIsAgreementChecked
                updateAgreementCheckStatus()
            }
        }

        // 忘记密码
        binding.tvRecoverPwd.setOnClickListener {
            try {
                ClickEventTracker.trackClickEventNew(
                    "点击忘记密码", "Button", "LoginNewActivity", HashMap<String, Any>()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Started for a result with request code 10000, which onActivityResult watches.
            ARouter.getInstance()
                .build("/sign/ForgetPassword")
                .navigation(this, 10000)
        }

        binding.flLoginCodeType.setOnClickListener {
            switchLoginType()
        }

        binding.flLoginAccountType.setOnClickListener {
            switchLoginType(false)
        }

        // Start in code mode; switchLoginType also refreshes the button, the agreement text and
        // the keyboard.
        switchLoginType()
    }

    override fun initData() {
        super.initData()
        mWXAuthorizationUtils = WXAuthorizationUtils.getInstance(WeakReference<Activity>(this).get())
        // The callback delivers a WeChat auth code, which isBindWX sends to the view model with
        // the invitation code.
        mWXAuthorizationUtils?.setWXResultCallBack {
            isBindWX(it)
        }
        // The view model gets the injected link and entity here, so they must already be filled
        // when initData runs.
        viewModel.run {
            setContext(mContext)
            setActivity(mActivity)
            setActivityLink(activityLink)
            setPasswordInformationEntity(passwordInformationEntity)
        }
    }

    override fun subscribeData() {
        super.subscribeData()
        // 验证码
        viewModel.mSmsCodeLiveData.observe(this) {
            // 验证码发送成功
            Toaster.showShort("验证码已发送")
            // 开启倒计时
            showCountdown()
        }

        // 登录结果
        viewModel.mLoginResultLiveData.observe(this) {
            // Success from code, password or WeChat login; the Boolean says whether a new-user
            // reward is waiting.
            onLoginResult(it)
        }
    }

    /**
     * 更新登录按钮状态
     */
    private fun updateLoginBtnStatus() {
        // For example, in code mode with an 11-character phone, "12345" keeps the button disabled
        // until a sixth digit arrives; password mode needs any non-empty password.
        val isLoginEnable = if (mIsLoginCodeType) {
            mPhoneNumber.length == 11 && binding.etCode.text?.length == 6
        } else {
            mPhoneNumber.length == 11 && (binding.etPwd.text?.length ?: 0) > 0
        }
        binding.tvLogin.isEnabled = isLoginEnable
        binding.tvLogin.alpha = if (isLoginEnable) 1.0f else 0.4f
    }

    /**
     * 切换登录类型
     */
    private fun switchLoginType(isLoginCodeType: Boolean = true) {
        // Set before the views change because updateLoginBtnStatus below reads the flag.
        mIsLoginCodeType = isLoginCodeType
        binding.run {
            viewLoginCodeTypeIndicator.visibility = if (isLoginCodeType) View.VISIBLE else View.GONE
            viewLoginAccountTypeIndicator.visibility = if (isLoginCodeType) View.GONE else View.VISIBLE

            // 验证码登录相关
            groupCode.visibility = if (isLoginCodeType) View.VISIBLE else View.GONE

            // 账号密码登录相关
            groupPwd.visibility = if (isLoginCodeType) View.GONE else View.VISIBLE

            // tab title
            if (isLoginCodeType) {
                setTextBold(tvLoginCodeType)
                tvLoginCodeType.setTextColor(ContextCompat.getColor(this@LoginNewActivity, R.color.color333333))
                setTextNormal(tvLoginAccountType)
                tvLoginAccountType.setTextColor(ContextCompat.getColor(this@LoginNewActivity, R.color.color636363))
            } else {
                setTextNormal(tvLoginCodeType)
                tvLoginCodeType.setTextColor(ContextCompat.getColor(this@LoginNewActivity, R.color.color636363))
                setTextBold(tvLoginAccountType)
                tvLoginAccountType.setTextColor(ContextCompat.getColor(this@LoginNewActivity, R.color.color333333))
            }

            tvLogin.text = if (isLoginCodeType) "登录/注册" else "登录"
            //改变布局
            (tvLogin.layoutParams as ConstraintLayout.LayoutParams).run {
                if (isLoginCodeType) {
                    // The login button is anchored below the last visible field: the
                    // invitation-code field in code mode, the forgot-password link in password
                    // mode.
                    topToBottom = binding.etInvitationCode.id
                } else {
                    topToBottom = binding.tvRecoverPwd.id
                }
                topMargin = getDp(32)
                // Reassigning layoutParams makes the view request a new layout with the changed
                // constraint.
                tvLogin.layoutParams = this
            }
            (ivWxLogin.layoutParams as ConstraintLayout.LayoutParams).run {
                // The WeChat button sits 24dp below in code mode and 60dp in password mode.
                topMargin = if (isLoginCodeType) getDp(24) else getDp(60)
                ivWxLogin.layoutParams = this
            }
        }
        updateLoginBtnStatus()
        initAgreementDescView(isLoginCodeType)

        // Switching tabs also hides the keyboard.
        KeyboardUtils.hideKeyboard(binding.clRoot)
    }

    /**
     * 服务协议描述
     */
    private fun initAgreementDescView(isLoginCodeType: Boolean = true) {
        // Only the first occurrence of this title becomes a link; tapping it requests rich-text id
        // 10 from the view model.
        val proTagetName = "《云途账号用户协议》"
        binding.tvLoginAgreementDesc.text = if (isLoginCodeType)
            setSpansToFirstTarget(
                "登录即视为您已阅读并同意《云途账号用户协议》未注册用户在登录成功后自动创建云途账号",
                proTagetName,
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(mContext, R.color.color0082FF)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        getRichTextDetails(10)
                    }
                }
            )
        else
            setSpansToFirstTarget("登录即视为您已阅读并同意《云途账号用户协议》",
                proTagetName,
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(mContext, R.color.color0082FF)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        getRichTextDetails(10)
                    }
                })
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvLoginAgreementDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 更新服务协议勾选状态
     */
    private fun updateAgreementCheckStatus() {
        // The red icon marks agreed and the grey icon not agreed.
        val isCheckedIcon = if (mIsAgreementChecked) R.mipmap.icon_radio_red else R.mipmap.icon_radio_grey
        binding.ivAgreementCheckStatus.setImageResource(isCheckedIcon)
    }

    /**
     * 更新获取验证码View UI
     */
    private fun updateSendCodeViewUi(secondsUntilFinished: Long) {
        binding.tvSendCode.run {
            // Disabled while time remains; at zero or below the original label and red color come
            // back.
            isEnabled = secondsUntilFinished <= 0

            text = if (secondsUntilFinished <= 0) "获取验证码" else "重新获取(${secondsUntilFinished}s)"

            val textColor = if (secondsUntilFinished <= 0) R.color.colorE60F0F else R.color.color999999
            setTextColor(ContextCompat.getColor(this@LoginNewActivity, textColor))
        }
    }


    /**
     * 获取协议信息详情
     */
    private fun getRichTextDetails(id: Int) {
        viewModel.getRichTextDetails(id)
    }

    /**
     * 发送验证码
     */
    private fun sendSmsCode() {
        // Success arrives through mSmsCodeLiveData, whose observer shows a toast and starts the
        // countdown.
        viewModel.sendSmsCode(mPhoneNumber)
    }

    /**
     * 登录/注册
     */
    private fun login() {
        // The loading overlay stays up until the page closes; this class itself stops it in
        // onDestroy.
        Loading.showLoading(this)
        if (mIsLoginCodeType) {
            // The code and invitation code are sent as typed, while the password is trimmed.
            viewModel.loginByCode(mPhoneNumber, binding.etCode.text.toString(), binding.etInvitationCode.text.toString())
        } else {
            viewModel.loginByPassword(mPhoneNumber, binding.etPwd.text.toString().trim())
        }
    }

    /**
     * 微信授权
     */
    private fun loginByWX() {
        mWXAuthorizationUtils?.doAuthorizing()
    }

    /**
     * 判断微信是否绑定
     */
    private fun isBindWX(authCode: String?) {
        // A null auth code is sent as an empty string.
        Loading.showLoading(this)
        val invitationCode = if (mIsLoginCodeType) binding.etInvitationCode.text.toString() else ""
        viewModel.isBindWX(authCode ?: "", invitationCode)
    }

    /**
     * 登录结果
     */
    private fun onLoginResult(openAward: Boolean) {
        // Without a reward the page just finishes; with one it stays open behind the coupon dialog
        // until the user acts on it or dismisses it.
        if (openAward) {
            //有新奖励，显示拉新弹窗
            val couponDialog = CouponDialog(this)
            couponDialog.setListener(object : CouponDialog.DialogClickListener {
                override fun onIntent() {
                    // If a goods list or details page is open, the dialog only finishes this page;
                    // otherwise it calls backHome and opens the game picker first.
                    if (!(AppManager.getAppManager().containsActivity("GoodsListActivity")
                            || AppManager.getAppManager().containsActivity("GoodsDetailsActivity"))
                    ) {
                        AppManager.getAppManager().backHome()
                        ARouter.getInstance()
                            .build("/goods/gamePickerSelect")
                            .withInt("jumpType", 0)
                            .withString("jumpFrom", "注册登录页")
                            .withBoolean("isBack", true)
                            .navigation()
                        finish()
                    } else {
                        finish()
                    }
                }

                override fun onDismiss() {
                    finish()
                }

            })
            couponDialog.show()
        } else {
            finish()
        }
    }


    /**
     * 显示倒计时
     */
    private fun showCountdown() {
        // Cancelling first keeps repeated sends from running two timers against the same button.
        mPZCountDownTimer?.cancel()
        mPZCountDownTimer = PZCountDownTimer(60_000L).apply {
            addOnTimerListener {
                // Milliseconds become whole seconds by integer division; for example, 59999 ms
                // shows 59s.
                updateSendCodeViewUi(it / 1_000)
            }
            start()
        }
    }

    /**
     * 展示协议弹窗
     */
    private fun showAgreementDialog(loginType : Int) {
        // Captured once at construction, which is why the WeChat handler swaps the mode flag
        // around this call.
        val isCodeLogin = if (mIsLoginCodeType) true else false
        val dialog = LoginAgreementDialog(this, isCodeLogin).apply {
            setAgreeClickListener(object : LoginAgreementDialog.AgreeClickListener {
                override fun onAgreementClick(id: Int) {
                    getRichTextDetails(id)
                }

                override fun onTvClick(click: Boolean) {
                    // Agreeing ticks the checkbox and resumes the action that opened the dialog: 0
                    // sends the SMS code, 1 logs in, 2 starts WeChat authorization. Declining only
                    // clears the flag.
                    mIsAgreementChecked = click
                    updateAgreementCheckStatus()
                    if (click) {
                        if (loginType == 0) {
                            sendSmsCode()
                        } else if (loginType == 1) {
                            KeyboardUtils.hideKeyboard(this@LoginNewActivity.binding.root)
                            login()
                        } else if (loginType == 2) {
                            loginByWX()
                        }
                    }
                }

            })
        }
        dialog.show()
    }

}
