/*
 * Backs the phone-binding screen: it holds the phone, SMS code, invite code and auth code as
 * observable fields and issues the related network calls. Each request goes through Retrofit with
 * the same chain of lifecycle-binding, scheduling and exception transformers, and reports back
 * through ApiDisposableObserver callbacks. The send-code command validates the phone, requests an
 * SMS code and then fires uc.sendSmsCode so the activity starts its countdown. The save command
 * validates both inputs and hands off to the loginWithSmsCode extension. userInfo, getImToken and
 * authorization form the post-login chain: user data and the IM token are stored in SPUtils,
 * uc.finish makes the activity call authorization, and failures wipe stored preferences.
 */
package com.evsatro.sign.ui.activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.im.ImUtils;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.PZChannelUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.dialog.CouponDialog;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.AuthorizationEntity;
import com.evsatro.sign.entity.PhoneIsBindWxEntity;
import com.evsatro.sign.ui.activity.login.LoginNewActivity;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneViewModel extends BaseViewModel {
    //绑定手机号
    public ObservableField<String> mobile = new ObservableField<>("");
    //验证码
    public ObservableField<String> smsCode = new ObservableField<>("");
    //邀请码
    public ObservableField<String> inviteCode = new ObservableField<>("");
    /**
     * Auth code from the launching intent, passed along into the SMS login.
     */
    public ObservableField<String> authCode = new ObservableField<>("");
    //封装一个界面发生改变的观察者
    public BindPhoneViewModel.UIChangeObservable uc = new BindPhoneViewModel.UIChangeObservable();

    /**
     * Exposed only as LiveData through getLoginResultLiveData. The activity treats true as a new
     * user's first order and shows a coupon dialog; any other value just finishes.
     */
    protected final MutableLiveData<Boolean> _mLoginResultLiveData = new MutableLiveData<>();

    public LiveData<Boolean> getLoginResultLiveData() {
        return _mLoginResultLiveData;
    }


    public BindPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 判断手机号是否已绑定其他微信
     */
    public void bindPhone() {
        // Sends only the phone; the response says whether it is already bound to another WeChat
        // account. If it is, a confirm dialog's sure button runs unbindThirdAuthByPhone, which
        // logs in on success; if not, the SMS-code login starts directly.
        Map<String, Object> bindQRInfo = new HashMap<>();
        bindQRInfo.put("phone", mobile.get());
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(bindQRInfo);
        RetrofitClient.getInstance().create(SignApiService.class)
                .bindPhone(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PhoneIsBindWxEntity>() {
                    @Override
                    public void onResult(PhoneIsBindWxEntity entity) {
                        Loading.stopLoading();
                        //当前手机号是否绑定了其他微信账号（如果绑定，提示解绑重新绑定至当前微信；如果未绑定，直接登录）
                        if (entity.isBindOtherPhone()) {
                            new DoubleButtonDialogBuilder(getContext())
                                    .title("手机号已绑定其他微信")
                                    .message("当前手机号已绑定其他微信，是否解绑后重新绑定至当前微信")
                                    .cancelText("取消")
                                    .sureText("绑定至当前微信")
                                    .setSureOnClickListener(view -> {
                                        unbindThirdAuthByPhone();
                                    }).build().show();
                        } else {
                            smsCodeLogin();
                        }

                    }
                });
    }

    /**
     * 解绑第三方授权
     */
    public void unbindThirdAuthByPhone() {
        Map<String, Object> bindQRInfo = new HashMap<>();
        bindQRInfo.put("phone", mobile.get());
        // thirdType WECHAT names the binding to remove. On success the result body is ignored and
        // the SMS login proceeds with the same phone and code.
        bindQRInfo.put("thirdType", "WECHAT");
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(bindQRInfo);
        RetrofitClient.getInstance().create(SignApiService.class)
                .unbindThirdAuthByPhone(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object entity) {
                        smsCodeLogin();
                    }
                });
    }


    /**
     * Bound command for the send-code button. It rejects an empty phone, or one shorter than 11
     * characters, with a toast; longer input passes this check. Otherwise it shows a loading
     * indicator that sendSmsCode's success callback stops.
     */
    public BindingCommand sendSmsCode = new BindingCommand<>(() -> {
        if (StringUtils.isEmpty(mobile.get()) || mobile.get().length() < 11) {
            Toaster.showShort("请输入正确的手机号");
            return;
        }
        Loading.showLoading(getContext());
        checkMobile();
    });

    /**
     * 获取验证码
     */
    public void checkMobile() {
        // Delegates directly to sendSmsCode.
        sendSmsCode();
    }

    /**
     * 发送验证码
     */
    public void sendSmsCode() {
        // Posts the phone with the LOGIN template as a plain map, not wrapped in CommonRequest as
        // the other calls are.
        Map<String, Object> requestVo = new HashMap<>();
        requestVo.put("phone", mobile.get());
        requestVo.put("smsTemplate", "LOGIN");
        RetrofitClient.getInstance().create(SignApiService.class)
                .sendAuthSmsCode(requestVo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {

                    @Override
                    public void onResult(String entity) {
                        Loading.stopLoading();
                        Toaster.showShort("验证码已发送");
                        // Fires the event the activity observes to start its 60-second countdown.
                        // This happens only on success, so a failed send leaves the resend button
                        // enabled.
                        uc.sendSmsCode.call();
                    }

                });
    }

    /**
     * Bound command for the login button. It requires a phone of at least 11 characters and a code
     * of at least 6; for example, a 4-digit code is rejected with a toast before any request.
     */
    public BindingCommand save = new BindingCommand<>(() -> {
        if (StringUtils.isEmpty(mobile.get()) || mobile.get().length() < 11) {
            Toaster.showShort("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(smsCode.get()) || smsCode.get().length() < 6) {
            Toaster.showShort("请输入正确的验证码");
            return;
        }
        smsCodeLogin();
    });

    /**
     * 短信验证码登录
     */
    public void smsCodeLogin() {

        // Passes the current phone, code, auth code and invite code, in that order, to the
        // extension function.
        BindPhoneViewModelExtKt.loginWithSmsCode(this, mobile.get(), smsCode.get(), authCode.get(), inviteCode.get());
    }

    /**
     * Returns the application's package name, or an empty string when no application is available.
     */
    public String getSafePackageName() {
        Application application = getApplication();
        if (application != null) {
            return application.getPackageName();
        }
        return "";
    }

    /**
     * 获取用户信息
     */
    public void userInfo(boolean inviteSucceeded, boolean openAward) {
        // Fetches the profile after login. On success it reports the user id to TDHelper, where
        // any exception is swallowed so the remaining steps still run. It then stores the profile
        // JSON under USER_INFO, requests the IM token and fires uc.finish, which the activity
        // answers with authorization.
        RetrofitClient.getInstance().create(BaseApiService.class)
                .userInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserInfoEntity>() {
                    @Override
                    public void onResult(UserInfoEntity entity) {
                        try {
                            TDHelper.login(String.valueOf(entity.getId()));
                        } catch (Exception e) {

                        }
                        SPUtils.getInstance().put("USER_INFO", JSON.toJSONString(entity));
                        getImToken(entity, openAward);
                        // Fires right after starting the IM token request, without waiting for it
                        // to complete.
                        uc.finish.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure every stored preference, including any saved user info, is
                        // cleared. Then privacy-policy acceptance is restored as true and the
                        // guide is set not to show.
                        SPUtils.getInstance().clear();
                        SPUtils.getInstance().put("PRIVACY_POLICY", true);
                        SPUtils.getInstance().put("SHOW_GUIDE", false);
                    }

                });
    }

    /**
     * 获取imtoken
     */
    public void getImToken(UserInfoEntity userInfoEntity, boolean openAward) {
        // Stores the token under USER_IM_TOKEN and connects IM before deciding how to close. With
        // openAward a coupon dialog decides the exit; without it LoginNewActivity is finished and
        // then the base finish() runs.
        RetrofitClient.getInstance().create(SignApiService.class)
                .imToken()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String entity) {
                        Loading.stopLoading();
                        SPUtils.getInstance().put("USER_IM_TOKEN", entity);
                        // 连接
                        ImUtils.connect(false, getContext());
                        //登录成功弹窗提示
                        if (openAward) {
                            //绑定手机号登录成功弹窗
                            CouponDialog couponDialog = new CouponDialog(getContext());
                            couponDialog.setListener(new CouponDialog.DialogClickListener() {
                                @Override
                                public void onIntent() {
                                    AppManager appManager = AppManager.getAppManager();
                                    // Same rule as in the activity: open the goods picker only
                                    // when no goods list or goods detail screen is open.
                                    if (!appManager.containsActivity("GoodsListActivity") && !appManager.containsActivity("GoodsDetailsActivity")) {
                                        AppManager.getAppManager().backHome();
                                        ARouter.getInstance().build("/goods/gamePickerSelect")
                                                .withInt("jumpType", 0)
                                                .withBoolean("isBack", true)
                                                .withString("jumpFrom", "注册登录页").navigation();
                                        finish();
                                    } else {
                                        finish();
                                    }
                                }

                                @Override
                                public void onDismiss() {
                                    // Dismissing the dialog also finishes LoginNewActivity,
                                    // matching the no-award path.
                                    AppManager.getAppManager().finishActivity(LoginNewActivity.class);
                                    finish();
                                }

                            });
                            couponDialog.show();
                        } else {
                            AppManager.getAppManager().finishActivity(LoginNewActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same preference cleanup as in userInfo's error path.
                        SPUtils.getInstance().clear();
                        SPUtils.getInstance().put("PRIVACY_POLICY", true);
                        SPUtils.getInstance().put("SHOW_GUIDE", false);
                    }

                });
    }

    /**
     * Bound command that only calls the base finish().
     */
    public BindingCommand finishClick = new BindingCommand<>(() -> finish());


    /**
     * 登录成功后调用的授权接口，提交微信 openId 与 unionId
     */
    public void authorization() {
        // Reads the WeChat openId and unionId saved in preferences and submits them with thirdType
        // WECHAT.
        Map<String, Object> registerVo = new HashMap<>();
        String openId = SPUtils.getInstance().getString(ConstantsTagUtils.OPEN_ID_KEY);
        String unionId = SPUtils.getInstance().getString(ConstantsTagUtils.UNIOID_KEY);
        registerVo.put("openId", openId);
        registerVo.put("unionId", unionId);
        registerVo.put("thirdType", "WECHAT");

        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(registerVo);
        RetrofitClient.getInstance().create(SignApiService.class)
                .authorization(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AuthorizationEntity>() {
                    @Override
                    public void onResult(AuthorizationEntity entity) {


                    }
                });
    }

    /**
     * 获取渠道
     */
    private String getChannel() {
        // A stored openinstall_channel wins, and an empty one falls back to PZChannelUtils. For
        // example, a stored "abc" is returned without consulting PZChannelUtils.
        String openInstallChannel = SPUtils.getInstance().getString("openinstall_channel", "");
        if (openInstallChannel.isEmpty()) {
            openInstallChannel = PZChannelUtils.getChannel();
        }
        return openInstallChannel;
    }

    /**
     * 获取导流的信息
     */
    private String getOpenInstallHeader() {
        String pzfrom = getChannel();
        String openInstallPZFrom = SPUtils.getInstance().getString("openinstall_pzfrom");
        String tag = SPUtils.getInstance().getString("openinstall_tag");
        String channelType = SPUtils.getInstance().getString("openinstall_channelType");


        //封装渠道来源等信息
        JSONObject jsonObject = new JSONObject();
        // Exactly one key is written: channelSource holding the channel when openinstall_pzfrom is
        // empty, otherwise channelCode holding that value. For example, an empty pzfrom with
        // channel "x" yields {"channelSource":"x"}.
        if (StringUtils.isEmpty(openInstallPZFrom)) {
            jsonObject.put("channelSource", pzfrom);
        } else {
            jsonObject.put("channelCode", openInstallPZFrom);
        }
        return jsonObject.toJSONString();
    }

    /**
     * Events the activity observes: sendSmsCode starts the countdown and finish triggers
     * authorization.
     */
    public class UIChangeObservable {
        public SingleLiveEvent sendSmsCode = new SingleLiveEvent<>();
        public SingleLiveEvent finish = new SingleLiveEvent<>();
    }
}
