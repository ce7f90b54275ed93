/*
 * Login screen that switches between SMS-code and account login, gates each login action on an
 * agreement checkbox, and runs a 60-second resend countdown. ViewModel events observed in
 * initViewObservable drive the screen. When the agreement is not yet accepted, showAgreementDialog
 * remembers which action was asked for and replays it once the user agrees. A phone-number auth
 * helper handles one-key login: oneKeyLogin must create it before configAuthPage requests a token.
 * On destroy the timer and auth helper are released, and a logged-in user is sent on to the link
 * or password entity given at launch.
 */
package com.evsatro.sign.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.PasswordInformationEntity;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.WXAuthorizationUtils;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.dialog.LoginAgreementDialog;
import com.evsatro.sign.BR;
import com.evsatro.sign.R;
import com.evsatro.sign.databinding.ActivityLoginBinding;
import com.evsatro.sign.ui.OneKeyLoginUtils;

import java.text.MessageFormat;
import java.util.Timer;

/**
 * 登录页
 */
@Deprecated
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> implements
        ITimerListener, WXAuthorizationUtils.WXLoginResultCallBack {

    /**
     * Log tag for the auth helper's init callbacks.
     */
    private final static String TAG = LoginActivity.class.getSimpleName();
    /**
     * 登录类型
     * true:短信登录
     * false:账号登录
     */
    private boolean isSmsLogin = true;

    /**
     * Countdown timer, null whenever no countdown is running; onTimer and onDestroy both cancel it
     * and clear it.
     */
    private Timer mTimer = null;
    /**
     * Seconds left. Each tick shows the value, then decrements it.
     */
    private int mCount = 60;

    /**
     * Filled by injection in initParam. A non-empty value is passed to the view model in initUi
     * and followed in onDestroy after login.
     */
    @Autowired
    public String activityLink;

    @Autowired
    public String activityLinkName;

    @Autowired
    public PasswordInformationEntity passwordInformationEntity;

    @Override
    public void initParam() {
        // Fills the autowired fields from the Intent before initUi reads them.
        ARouter.getInstance().inject(this);
    }

    /**
     * Starts after the view model reports the SMS code was sent. The button stays disabled and
     * grey until the count runs out.
     */
    private void initTimer() {
        mCount = 60;
        binding.mobileLoginSendSmsBtn.setEnabled(false);
        binding.mobileLoginSendSmsBtn.setTextColor(getResources().getColor(R.color.color999999));
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(this);
        // No initial delay, so "60s" appears at once, then updates every 1000 ms.
        mTimer.schedule(task, 0, 1000);
    }

    @Override
    public void onTimer() {
        // The task fires on the timer thread, so the view changes are posted to the main thread.
        runOnUiThread(() -> {
            // Example: the ticks show 60s down to 0s; after 0s is shown, mCount becomes -1, which
            // stops the timer and re-enables the button. That is 61 ticks, about one minute.
            binding.mobileLoginSendSmsBtn.setText(MessageFormat.format("{0}s ", mCount));
            mCount--;
            if (mCount < 0) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                mTimer = null;
                binding.mobileLoginSendSmsBtn.setEnabled(true);
                binding.mobileLoginSendSmsBtn.setTextColor(getResources().getColor(R.color.colorE60F0F));
                binding.mobileLoginSendSmsBtn.setText("重新发送");
                // Restores the start value after the countdown ends.
                mCount = 60;
            }
        });
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    /**
     * 初始化ViewModel的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // Context and activity go to the view model before any event can fire.
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        // Only a non-empty link is forwarded; the entity is forwarded only when present.
        if (!TextUtils.isEmpty(activityLink)) {
            viewModel.setActivityLink(activityLink);
        }
        if(passwordInformationEntity != null){
            viewModel.setPasswordInformationEntity(passwordInformationEntity);
        }
        // Registers this activity for onSuccess with the WeChat auth code; onDestroy removes it.
        WXAuthorizationUtils.getInstance(LoginActivity.this)
                .setWXResultCallBack(LoginActivity.this);

        // Applies the default SMS-mode styling and agreement text.
        initLoginType();
    }

    @Override
    public void initViewObservable() {
        //登录方式切换监听
        viewModel.uc.loginSwitch.observe(this, o -> {
            // The event payload is cast to boolean: true selects SMS login.
            isSmsLogin = (boolean) o;
            initLoginType();
        });
        //发送短信
        viewModel.uc.sendClick.observe(this, o -> {
            // Requires a non-empty number of at least 11 characters; longer input also passes this
            // check.
            if (StringUtils.isEmpty(viewModel.mobile.get()) || viewModel.mobile.get().length() < 11) {
                Toaster.showShort("请输入正确的手机号");
                return;
            }
            // Type 0 makes the dialog send the code once the user agrees.
            if (!isRead) {
                showAgreementDialog(0);
                return;
            }
            Loading.showLoading(LoginActivity.this.mContext);
            viewModel.sendSmsCode();

        });
        //发送成功
        viewModel.uc.sendSmsCode.observe(this, o -> {
            // The countdown starts only on the success event, not on the click.
            initTimer();
        });
        //阅读协议
        viewModel.uc.readAgreement.observe(this, o -> {
            // Each event flips the checkbox state.
            if (isRead) {
                isRead = false;
            } else {
                isRead = true;
            }
            setAgreementImage();
        });
        // Login uses dialog type 1, which hides the keyboard and runs loginCheck after agreement.
        viewModel.uc.login.observe(this, o -> {
            if (!isRead) {
                showAgreementDialog(1);
                return;
            }
            ScreenUtils.hiddenKeyBoard(this);
            viewModel.loginCheck();
        });
        //微信登录
        viewModel.uc.wxLogin.observe(this, o -> {
            // WeChat login uses dialog type 2.
            if (!isRead) {
                showAgreementDialog(2);
                return;
            }
            WXAuthorizationUtils.getInstance(LoginActivity.this).doAuthorizing();
        });

    }

    /**
     * loginType selects the action replayed on agreement: 0 sends the SMS code, 1 runs loginCheck,
     * 2 starts WeChat authorization. Any other value only updates the checkbox.
     */
    private void showAgreementDialog(int loginType) {
        LoginAgreementDialog agreementDialog = new LoginAgreementDialog(mContext, false);
        agreementDialog.setAgreeClickListener(new LoginAgreementDialog.AgreeClickListener() {
            @Override
            public void onAgreementClick(int typeFlag) {
                // Opens the agreement document selected by typeFlag.
                Loading.showLoading(LoginActivity.this.mContext);
                viewModel.richTextDetails(typeFlag);

            }

            @Override
            public void onTvClick(boolean isAgree) {
                // The checkbox mirrors the dialog choice; declining leaves the action undone.
                isRead = isAgree;
                setAgreementImage();
                if (isRead) {
                    if (loginType == 0) {
                        Loading.showLoading(LoginActivity.this.mContext);
                        viewModel.sendSmsCode();
                    } else if (loginType == 1) {
                        ScreenUtils.hiddenKeyBoard(LoginActivity.this.mActivity);
                        viewModel.loginCheck();
                    } else if (loginType == 2) {
                        WXAuthorizationUtils.getInstance(LoginActivity.this.mActivity).doAuthorizing();
                    }
                    return;
                }
            }
        });
        agreementDialog.show();
    }

    TokenResultListener mCheckListener;

    /**
     * Maps the SDK result code to an action. The first code sends the token to aLiYunLogin. The
     * second only stops loading. The third shows a failure toast and closes the auth page. The
     * fourth requests a token again. The fifth is ignored. Any other code stops loading and closes
     * the page.
     */
    private void handlerCode(TokenRet ret) {
        switch (ret.getCode()) {
            case "600000":
                String token = ret.getToken();
                viewModel.aLiYunLogin(token);
                break;
            case "600001":
                Loading.stopLoading();
                break;
            case "600011":
                Toaster.showShort("登录失败,请尝试其他登录方式");
                Loading.stopLoading();
                mAuthHelper.hideLoginLoading();
                mAuthHelper.quitLoginPage();
                break;
            case "600024":
                // Retries with the same 5000 ms timeout used in configAuthPage.
                mAuthHelper.getLoginToken(mContext, 5000);
                break;
            case "700002":
                break;
            default:
                Loading.stopLoading();
                mAuthHelper.hideLoginLoading();
                mAuthHelper.quitLoginPage();
            break;
        }
    }

    /**
     * Syncs viewModel.loginType and styles the tabs: the active tab is red, bold and 16, the other
     * grey, regular and 14. The invite code field shows only in SMS mode; GONE removes its space
     * in account mode.
     */
    private void initLoginType() {
        viewModel.loginType.set(isSmsLogin);
        if (isSmsLogin) {
            binding.loginSwitchSmsText.setTextColor(getResources().getColor(R.color.colorE60F0F));
            binding.loginSwitchSmsText.setTextSize(16);
            binding.loginSwitchSmsText.setTypeface(Typeface.DEFAULT_BOLD);
            binding.loginSwitchSmsView.setVisibility(View.VISIBLE);
            binding.loginSwitchAccountText.setTextColor(getResources().getColor(R.color.color666666));
            binding.loginSwitchAccountText.setTextSize(14);
            binding.loginSwitchAccountText.setTypeface(Typeface.DEFAULT);
            binding.loginSwitchAccountView.setVisibility(View.INVISIBLE);
            binding.inviteCode.setVisibility(View.VISIBLE);
        } else {
            binding.loginSwitchSmsText.setTextColor(getResources().getColor(R.color.color666666));
            binding.loginSwitchSmsText.setTextSize(14);
            binding.loginSwitchSmsText.setTypeface(Typeface.DEFAULT);
            binding.loginSwitchSmsView.setVisibility(View.INVISIBLE);
            binding.loginSwitchAccountText.setTextColor(getResources().getColor(R.color.colorE60F0F));
            binding.loginSwitchAccountText.setTextSize(16);
            binding.loginSwitchAccountText.setTypeface(Typeface.DEFAULT_BOLD);
            binding.loginSwitchAccountView.setVisibility(View.VISIBLE);
            binding.inviteCode.setVisibility(View.GONE);
        }
        // The agreement text depends on the mode, so it is rebuilt on every switch.
        setAgreement();
    }

    private void setAgreement() {
        String string;
        if (isSmsLogin) {
            // The SMS text adds a note that new users get an account on first login.
            string = "登录即视为您已阅读并同意《盼之账号用户协议》和《盼之账号隐私政策》、未注册用户在登录成功后自动创建盼之账号";
        } else {
            string = "登录即视为您已阅读并同意《盼之账号用户协议》和《盼之账号隐私政策》";
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(string);
        // Each title with its brackets is 10 characters: one opening bracket, eight characters of
        // title and one closing bracket. So start + 10 covers exactly the first title in both
        // texts.
        int agreementStart = string.indexOf("《");
        int agreementEnd = agreementStart + 10;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Loading.showLoading(LoginActivity.this.mContext);
                // Code 10 is the same document configAuthPage opens for its service agreement
                // link.
                viewModel.richTextDetails(10);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Blue link color with no underline.
                ds.setColor(LoginActivity.this.mContext.getResources().getColor(R.color.color0082FF));
                ds.setUnderlineText(false);
            }
        }, agreementStart, agreementEnd, 0);

        // lastIndexOf finds the second title, the privacy policy, opened with code 8.
        int policyStart = string.lastIndexOf("《");
        int policyEnd = policyStart + 10;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Loading.showLoading(LoginActivity.this.mContext);
                viewModel.richTextDetails(8);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(LoginActivity.this.mContext.getResources().getColor(R.color.color0082FF));
                ds.setUnderlineText(false);
            }
        }, policyStart, policyEnd, 0);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.loginAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.loginAgreementText.setText(spannableString, TextView.BufferType.SPANNABLE);

    }

    /**
     * 协议选中
     */
    public boolean isRead = false;

    /**
     * Shows the checked or unchecked icon to match isRead.
     */
    private void setAgreementImage() {
        if (isRead) {
            binding.loginReadImg.setImageResource(R.mipmap.icon_checked);
        } else {
            binding.loginReadImg.setImageResource(R.mipmap.icon_checked_normal);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only on this exact request and result code pair; other results are ignored.
        if (requestCode == 10000 &&
                resultCode == 20000) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the loading indicator so it does not outlive the activity.
        Loading.stopLoading();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Removes the registered configs, detaches the listener and closes the auth page before
        // dropping the helper.
        if (mAuthHelper != null) {
            mAuthHelper.removeAuthRegisterViewConfig();
            mAuthHelper.removeAuthRegisterXmlConfig();
            mAuthHelper.setAuthListener(null);
            mAuthHelper.quitLoginPage();
            mAuthHelper = null;
        }
        WXAuthorizationUtils.getInstance(LoginActivity.this);
        // Removes the WeChat callback registered in initUi.
        WXAuthorizationUtils.removeLoginResultCallback();
        // Post-login navigation runs only when the user is logged in. A missing link name becomes
        // an empty string, and the link and the password jump can both run.
        if(PanZhiUtils.isLogin()){
            if(!TextUtils.isEmpty(activityLink)){
               String linkName =  TextUtils.isEmpty(activityLinkName)?"":activityLinkName;
                OutLinkUtils.fkJumpInSide(activityLink,linkName);
            }
            if(passwordInformationEntity !=null){
                OutLinkUtils.passwordJump(passwordInformationEntity);
            }
        }
    }

    @Override
    public void onSuccess(String code) {
        // The WeChat auth code goes to isBind.
        viewModel.isBind(code);
    }

    /**
     * Creates the auth helper with an init listener whose failure stops loading and closes the
     * page. It then checks the environment, clears registered configs and applies the UI config
     * from OneKeyLoginUtils. configAuthPage must run after this, since it uses mAuthHelper.
     */
    private void oneKeyLogin() {
        mAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener = new
                TokenResultListener() {
                    @Override
                    public void onTokenSuccess(String s) {
                        Log.e(TAG, "初始化成功：====" + s);
                    }

                    @Override
                    public void onTokenFailed(String s) {
                        Log.e(TAG, "初始化失败：====" + s);
                        Loading.stopLoading();
                        mAuthHelper.hideLoginLoading();
                        mAuthHelper.quitLoginPage();
                    }
                });
        // Turns on SDK logging.
        mAuthHelper.getReporter().setLoggerEnable(true);
        mAuthHelper.setAuthSDKInfo(ConstantsTagUtils.AUTH_SECRET);

        mAuthHelper.checkEnvAvailable(2);
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        mAuthHelper.setAuthUIConfig(OneKeyLoginUtils.setAuthUiConfig(mContext));
        mAuthHelper.prohibitUseUtdid();
        mAuthHelper.setAuthPageUseDayLight(true);
        mAuthHelper.keepAuthPageLandscapeFullSreen(true);
    }


    /**
     * Null until oneKeyLogin runs and again after onDestroy.
     */
    private PhoneNumberAuthHelper mAuthHelper;

    /**
     * Registers the protocol click listener and the token listener, then requests a token with a
     * 5000 ms timeout; handlerCode handles each result.
     */
    private void configAuthPage() {
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                JSONObject jsonObject = null;
                // The JSON payload is parsed only when non-empty.
                if(!TextUtils.isEmpty(jsonObj)){
                    jsonObject = JSONObject.parseObject(jsonObj);
                }
                switch (code) {
                    case "700004":
                        // The two known titles open in-app documents 8 and 10; any other title
                        // opens the web route with the title and URL from the payload.
                        if(jsonObject.getString("name").equals("盼之账号隐私政策")){
                            viewModel.richTextDetails(8);
                        }else if(jsonObject.getString("name").equals("盼之账号服务协议")){
                            viewModel.richTextDetails(10);
                        }else{
                            ARouter.getInstance().build("/other/Web")
                                    .withString("title", jsonObject.getString("name"))
                                    .withString("url", jsonObject.getString("url"))
                                    .navigation();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        TokenResultListener mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // If the result cannot be parsed or handled, the error is logged and the auth page
                // closes.
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    handlerCode(tokenRet);
                } catch (Exception e) {
                    MLog.e(e.getMessage());
                    e.printStackTrace();
                    mAuthHelper.quitLoginPage();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // A failed token request stops loading and closes the auth page.
                Loading.stopLoading();
                mAuthHelper.quitLoginPage();
            }
        };
        mAuthHelper.setAuthListener(mTokenListener);
        mAuthHelper.getLoginToken(LoginActivity.this, 5000);
    }
}
