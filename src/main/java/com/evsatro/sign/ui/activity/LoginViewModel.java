/*
 * Drives a login screen: the view binds to the input fields, click commands only fire one-shot
 * events in uc that the view observes, and the view calls back into the request methods here. Each
 * successful login (one-key token, SMS code, password or third-party) stores the returned token
 * under V3_USER_TOKEN and then calls userInfo. userInfo fetches the profile and calls getImToken,
 * which saves the IM token and profile, connects IM and finishes the screen, optionally after a
 * coupon dialog. A failure in either of those two later steps wipes the preferences except two
 * flags. The caller sets activityLink and passwordInformationEntity, and both feed into the
 * request bodies.
 */
package com.evsatro.sign.ui.activity;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.PasswordInformationEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.im.ImUtils;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.GetOaidObject;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.dialog.CouponDialog;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.IsBindWxEntity;
import com.evsatro.sign.entity.OneKeyLoginEntity;
import com.evsatro.sign.entity.SmsCodeLoginEntity;
import com.evsatro.sign.entity.TripartitleLoginEntity;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

/**
 * Relies on the inherited getContext, getActivity, getApplication, getLifecycleProvider and finish
 * for requests, loading dialogs and navigation.
 */
@Deprecated
public class LoginViewModel extends BaseViewModel {

    /**
     * true 验证码登录  false 密码登录
     */
    public ObservableField<Boolean> loginType = new ObservableField<>(true);

    /**
     * Phone number typed by the user. loginCheck rejects it when shorter than 11 characters, and
     * the SMS code, password and SMS login requests send it as phone.
     */
    public ObservableField<String> mobile = new ObservableField<>("");
    /**
     * loginCheck requires at least 6 characters before smsCodeLogin is sent.
     */
    public ObservableField<String> smsCode = new ObservableField<>("");
    /**
     * Never sent as typed: passwordLogin passes it through PanZhiUtils.getMD5 first.
     */
    public ObservableField<String> passWord = new ObservableField<>("");
    /**
     * Added to the one-key and SMS login bodies only when non-empty, and forwarded to the
     * bind-phone screen by isBind.
     */
    public ObservableField<String> inviteCode = new ObservableField<>("");

    /**
     * 登录跳转时候连接
     */
    private String activityLink;

    /**
     * 配置信息
     */
    private PasswordInformationEntity passwordInformationEntity;

    /**
     * Each click command below only fires one of these events, so what a click actually does is
     * decided by the observing view.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Set to true when the one-key login succeeds and false when it fails; the view reads it
     * through the read-only getter below.
     */
    private final MutableLiveData<Boolean> aLiYunLoginResultLiveData = new MutableLiveData<>();

    public LoginViewModel(Application application) {
        super(application);
    }

    public String getActivityLink() {
        return activityLink;
    }

    public void setActivityLink(String activityLink) {
        this.activityLink = activityLink;
    }

    public PasswordInformationEntity getPasswordInformationEntity() {
        return passwordInformationEntity;
    }

    public void setPasswordInformationEntity(PasswordInformationEntity passwordInformationEntity) {
        this.passwordInformationEntity = passwordInformationEntity;
    }

    /**
     * Posts true, matching loginType's meaning of SMS login; loginType itself is not changed here,
     * so the observer must update it.
     */
    public BindingCommand smsLoginClick = new BindingCommand<>(() -> uc.loginSwitch.setValue(true));

    public BindingCommand accountLoginClick = new BindingCommand<>(() -> uc.loginSwitch.setValue(false));

    /**
     * 发送验证码事件
     */
    public BindingCommand sendSmsCode = new BindingCommand<>(() -> uc.sendClick.call());

    /**
     * 阅读协议
     */
    public BindingCommand readClick = new BindingCommand<>(() -> uc.readAgreement.call());

    /**
     * 登录事件
     */
    public BindingCommand loginClick = new BindingCommand<>(() -> uc.login.call());

    /**
     * 微信登录事件
     */
    public BindingCommand wxLoginClick = new BindingCommand<>(() -> uc.wxLogin.call());

    //忘记密码
    public BindingCommand forgetClick = new BindingCommand<>(() ->
            ARouter.getInstance()
                    .build("/sign/ForgetPassword")
                    .navigation(getActivity(), 10000));

    /**
     * Closes the screen through the inherited finish, the same call the login chain makes when it
     * completes.
     */
    public BindingCommand finishClick = new BindingCommand<>(this::finish);

    /**
     * An inner, non-static class, so each instance belongs to one view model; the events are
     * created once and live as long as uc.
     */
    public class UIChangeObservable {

        /**
         * 密码登录 验证码登录 切换
         */
        public SingleLiveEvent loginSwitch = new SingleLiveEvent<>();

        /**
         * 阅读协议
         */
        public SingleLiveEvent readAgreement = new SingleLiveEvent<>();

        /**
         * 发送验证码
         */
        public SingleLiveEvent sendClick = new SingleLiveEvent<>();

        /**
         * 验证码发送成功
         */
        public SingleLiveEvent sendSmsCode = new SingleLiveEvent<>();

        /**
         * 登录事件
         */
        public SingleLiveEvent login = new SingleLiveEvent<>();

        /**
         * 微信登录事件
         */
        public SingleLiveEvent wxLogin = new SingleLiveEvent<>();
    }

    /**
     * Uses the LOGIN template. Only success is handled here: it stops the loading dialog, shows a
     * toast and fires uc.sendSmsCode. Errors fall through to ApiDisposableObserver's own handling.
     */
    public void sendSmsCode() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mobile.get());
        map.put("smsTemplate", "LOGIN");
        CommonRequest<Map<String, String>> request = new CommonRequest<>();
        request.setAction(map);
        // Composed with bindToLifecycle, like the other user-triggered requests; the one-key,
        // profile, IM token and rich-text requests are not.
        RetrofitClient
                .getInstance()
                .create(SignApiService.class)
                .sendSmsCode(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        Loading.stopLoading();
                        Toaster.showShort("验证码已发送");
                        uc.sendSmsCode.call();
                    }
                });
    }

    public LiveData<Boolean> getALiYunLoginResultLiveData() {
        return aLiYunLoginResultLiveData;
    }

    /**
     * 阿里云登录
     */
    public void aLiYunLogin(String token) {
        // The token argument comes from the caller, and deviceNo is the Umeng ZID from
        // UMConfigure.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("deviceNo", UMConfigure.getUmengZID(getContext()));
        if (!TextUtils.isEmpty(inviteCode.get())) {
            map.put("inviteCode", inviteCode.get());
        }
        // shibbolethId is sent as an empty string when the entity's id is empty, and left out
        // entirely when no entity was set.
        if (passwordInformationEntity != null) {
            String id = TextUtils.isEmpty(passwordInformationEntity.getId()) ? "" : passwordInformationEntity.getId();
            map.put("shibbolethId", id);
        }
        map.put("packageSource", getSafePackageName());
        CommonRequest<Map<String, String>> request = new CommonRequest<>();
        request.setAction(map);

        // Unlike smsCodeLogin, this JSON string is sent unchanged regardless of activityLink.
        String channelCode = getOpenInstallHeader();

        // These headers are built for each request and handed to
        // RetrofitClient.getInstance(heards), so this call carries marketSource, oaid, channelInfo
        // and UA.
        Map<String, String> heards = new HashMap<>();
        heards.put("marketSource", SPUtils.getInstance().getString("openinstall_channel"));
        String oaid = GetOaidObject.getInstance().getOaid();
        // A null oaid is sent as an empty string rather than left out.
        heards.put("oaid", oaid == null ? "" : oaid);
        heards.put("channelInfo", channelCode);
        String userAgent = System.getProperty("http.agent");
        heards.put("UA", StringUtils.isNotEmpty(userAgent) ? userAgent : "");
        RetrofitClient.getInstance(heards).create(SignApiService.class)
                .aLiYunLogin(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OneKeyLoginEntity>() {
                    @Override
                    public void onResult(OneKeyLoginEntity oneKeyLoginEntity) {
                        // The result is posted before the loading dialog is shown; that dialog is
                        // stopped later in getImToken once the IM token arrives.
                        aLiYunLoginResultLiveData.setValue(true);
                        Loading.showLoading(getContext());
                        SPUtils.getInstance().put("V3_USER_TOKEN", oneKeyLoginEntity.getToken());
                        // openAward is passed on so that getImToken can decide whether to show the
                        // coupon dialog before finishing.
                        userInfo(oneKeyLoginEntity.isRegister(), oneKeyLoginEntity.isOpenAward());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base error handling so the view also learns of the
                        // failure.
                        aLiYunLoginResultLiveData.setValue(false);
                    }
                });
    }

    /**
     * Returns an empty string instead of failing when no Application is available.
     */
    public String getSafePackageName() {
        Application application = getApplication();
        if (application != null) {
            return application.getPackageName();
        }
        return "";
    }

    //登录前检测数据
    public void loginCheck() {
        // An empty number or one shorter than 11 characters only shows a toast and returns, so no
        // request is sent. For example, "1380013800" (10 characters) is rejected.
        if (StringUtils.isEmpty(mobile.get()) || mobile.get().length() < 11) {
            Toaster.showShort("请输入正确的手机号");
            return;
        }
        // loginType true takes the SMS path and needs a code of at least 6 characters; false takes
        // the password path, which only needs a non-empty password. Both show loading before the
        // request.
        if (loginType.get()) {
            if (StringUtils.isEmpty(smsCode.get()) || smsCode.get().length() < 6) {
                Toaster.showShort("请输入正确的验证码");
                return;
            }
            Loading.showLoading(getContext());
            smsCodeLogin();
        } else {
            if (StringUtils.isEmpty(passWord.get())) {
                Toaster.showShort("请输入登录密码");
                return;
            }
            Loading.showLoading(getContext());
            passwordLogin();
        }
    }

    //密码登录
    public void passwordLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mobile.get());
        // The hashed value replaces the plain password in the request body.
        map.put("password", PanZhiUtils.getMD5(passWord.get()));
        map.put("deviceNo", UMConfigure.getUmengZID(getContext()));
        if (passwordInformationEntity != null) {
            String id = TextUtils.isEmpty(passwordInformationEntity.getId()) ? "" : passwordInformationEntity.getId();
            map.put("shibbolethId", id);
        }
        CommonRequest<Map<String, String>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(SignApiService.class).passwordLogin(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String token) {
                        SPUtils.getInstance().put("V3_USER_TOKEN", token);
                        // Passes false for both flags, so getImToken never shows the coupon dialog
                        // for password logins.
                        userInfo(false, false);
                    }
                });
    }

    /**
     * 短信登录请求
     */
    public void smsCodeLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mobile.get());
        map.put("smsCode", smsCode.get());
        map.put("deviceNo", UMConfigure.getUmengZID(getContext()));
        // fkUrl carries activityLink when it is set, otherwise an empty string.
        map.put("fkUrl", !TextUtils.isEmpty(activityLink) ? activityLink : "");
        if (passwordInformationEntity != null) {
            String id = TextUtils.isEmpty(passwordInformationEntity.getId()) ? "" : passwordInformationEntity.getId();
            map.put("shibbolethId", id);
        }
        // Reads the package name directly rather than through getSafePackageName.
        map.put("packageSource", getApplication().getPackageName());
        if (!TextUtils.isEmpty(inviteCode.get())) {
            map.put("inviteCode", inviteCode.get());
        }

        CommonRequest<Map<String, String>> request = new CommonRequest<>();
        request.setAction(map);

        String channelCode = getOpenInstallHeader();
        // Only when activityLink and the channel JSON are both non-empty, the JSON's channelCode
        // is set to FKHD. For example, {"channelCode":"p1"} becomes {"channelCode":"FKHD"}, and
        // {"channelSource":"abc"} gains a channelCode of FKHD. If parsing throws, the original
        // string is kept.
        if (!TextUtils.isEmpty(activityLink) && !TextUtils.isEmpty(channelCode)) {
            try {
                Gson gson = new Gson();
                com.alibaba.fastjson.JSONObject json = gson.fromJson(channelCode, com.alibaba.fastjson.JSONObject.class);
                json.put("channelCode", "FKHD");
                channelCode = json.toString();
            } catch (Exception ignored) {
            }
        }
        Map<String, String> heards = new HashMap<>();
        heards.put("marketSource", SPUtils.getInstance().getString("openinstall_channel"));
        String oaid = GetOaidObject.getInstance().getOaid();
        heards.put("oaid", oaid == null ? "" : oaid);
        heards.put("channelInfo", channelCode);
        String userAgent = System.getProperty("http.agent");
        heards.put("UA", StringUtils.isNotEmpty(userAgent) ? userAgent : "");
        RetrofitClient.getInstance(heards).create(SignApiService.class).smsCodeLogin(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<SmsCodeLoginEntity>() {
                    @Override
                    public void onResult(SmsCodeLoginEntity smsCodeLoginEntity) {
                        SPUtils.getInstance().put("V3_USER_TOKEN", smsCodeLoginEntity.getToken());
                        // Passes the server's isOpenAward flag, so a successful SMS login may end
                        // with the coupon dialog.
                        userInfo(smsCodeLoginEntity.isRegister(), smsCodeLoginEntity.isOpenAward());
                    }
                });
    }

    /**
     * 获取用户信息并保存
     */
    public void userInfo(boolean isRegister, boolean openAward) {
        // Second step of every login: it needs the token already stored under V3_USER_TOKEN by the
        // caller and reports success by moving on to getImToken.
        RetrofitClient.getInstance().create(BaseApiService.class).userInfo()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserInfoEntity>() {
                    @Override
                    public void onResult(UserInfoEntity userInfoEntity) {
                        try {
                            // Any exception from TDHelper.login is swallowed, so the IM token step
                            // still runs.
                            TDHelper.login(String.valueOf(userInfoEntity.getId()));
                        } catch (Exception e) {
                        }
                        getImToken(userInfoEntity, openAward);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clearing all preferences also drops the token just stored.
                        // PRIVACY_POLICY and SHOW_GUIDE are written back afterwards so those two
                        // flags survive the wipe.
                        SPUtils.getInstance().clear();
                        SPUtils.getInstance().put("PRIVACY_POLICY", true);
                        SPUtils.getInstance().put("SHOW_GUIDE", false);
                    }
                });
    }

    /**
     * 获取连接IM 的 token 并保存
     */
    public void getImToken(UserInfoEntity entity, boolean openAward) {
        // Final step of the login chain: only here is the loading dialog stopped and the screen
        // finished on success.
        RetrofitClient.getInstance().create(SignApiService.class).imToken()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        Loading.stopLoading();
                        SPUtils.getInstance().put("USER_IM_TOKEN", s);
                        // The whole profile is stored as a fastjson string under USER_INFO, next
                        // to the IM token.
                        SPUtils.getInstance().put("USER_INFO", JSON.toJSONString(entity));
                        ImUtils.connect(false, getContext());
                        // With openAward the screen finishes only from the dialog's callbacks;
                        // without it, it finishes at once.
                        if (openAward) {
                            CouponDialog couponDialog = new CouponDialog(getContext());
                            couponDialog.setListener(new CouponDialog.DialogClickListener() {
                                @Override
                                public void onIntent() {
                                    // If neither GoodsListActivity nor GoodsDetailsActivity is in
                                    // the activity stack, it returns to home and opens the game
                                    // picker before finishing; otherwise it just finishes.
                                    if (!AppManager.getAppManager().containsActivity("GoodsListActivity") && !AppManager.getAppManager().containsActivity("GoodsDetailsActivity")) {
                                        AppManager.getAppManager().backHome();
                                        ARouter.getInstance()
                                                .build("/goods/gamePickerSelect")
                                                .withInt("jumpType", 0)
                                                .withBoolean("isBack", true)
                                                .withString("jumpFrom", "注册登录页")
                                                .navigation();
                                        finish();
                                    } else {
                                        finish();
                                    }
                                }

                                @Override
                                public void onDismiss() {
                                    finish();
                                }
                            });
                            couponDialog.show();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same wipe as in userInfo: everything is cleared except the two restored
                        // flags, so a half-finished login leaves no token behind.
                        SPUtils.getInstance().clear();
                        SPUtils.getInstance().put("PRIVACY_POLICY", true);
                        SPUtils.getInstance().put("SHOW_GUIDE", false);
                    }
                });
    }

    /**
     * 校验微信是否绑定
     */
    public void isBind(String authCode) {
        // authCode is checked with thirdType WECHAT to learn whether that account is already
        // linked to a phone.
        Map<String, String> map = new HashMap<>();
        map.put("authCode", authCode);
        map.put("thirdType", "WECHAT");
        CommonRequest<Map<String, String>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(SignApiService.class).isBind(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<IsBindWxEntity>() {
                    @Override
                    public void onResult(IsBindWxEntity isBindWxEntity) {
                        // A null result does nothing: no navigation, no login, and no loading
                        // change.
                        if (isBindWxEntity != null) {
                            if (!isBindWxEntity.isBind()) {
                                // For an unlinked account, openId and unionId are saved only when
                                // non-empty, then the bind-phone screen opens carrying the invite
                                // code.
                                if (!TextUtils.isEmpty(isBindWxEntity.getOpenId())) {
                                    SPUtils.getInstance().put(ConstantsTagUtils.OPEN_ID_KEY, isBindWxEntity.getOpenId());
                                }
                                if (!TextUtils.isEmpty(isBindWxEntity.getUnionId())) {
                                    SPUtils.getInstance().put(ConstantsTagUtils.UNIOID_KEY, isBindWxEntity.getUnionId());
                                }
                                ARouter.getInstance().build("/sign/BindPhone")
                                        .withString("inviteCode", inviteCode.get())
                                        .navigation();
                            } else {
                                // A linked account logs in straight away with the ids the server
                                // returned.
                                tripartiteLogin(isBindWxEntity.getOpenId(), isBindWxEntity.getUnionId());
                            }
                        }
                    }
                });
    }

    /**
     * 三方登录
     */
    public void tripartiteLogin(String openId, String unionId) {
        // openId and unionId are put in as given, and the body has the same deviceNo and
        // shibbolethId rules as the other logins.
        Map<String, String> map = new HashMap<>();
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("thirdType", "WECHAT");
        map.put("deviceNo", UMConfigure.getUmengZID(getContext()));
        if (passwordInformationEntity != null) {
            String id = TextUtils.isEmpty(passwordInformationEntity.getId()) ? "" : passwordInformationEntity.getId();
            map.put("shibbolethId", id);
        }
        CommonRequest<Map<String, String>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(SignApiService.class).tripartiteLogin(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<TripartitleLoginEntity>() {
                    @Override
                    public void onResult(TripartitleLoginEntity tripartitleLoginEntity) {
                        SPUtils.getInstance().put("V3_USER_TOKEN", tripartitleLoginEntity.getToken());
                        // Passes false for both flags, so third-party logins also finish without
                        // the coupon dialog.
                        userInfo(false, false);
                    }
                });
    }

    /**
     * 获取协议详情
     */
    public void richTextDetails(int id) {
        // The id selects which agreement text the server returns.
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        request.setAction(map);
        RetrofitClient.getInstance().create(SignApiService.class).richTextDetails(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity) {
                        // Loading is stopped first, and a null entity leaves the user on this
                        // screen without navigating.
                        Loading.stopLoading();
                        if (richTextEntity != null) {
                            ARouter.getInstance()
                                    .build("/other/RichText")
                                    .withSerializable("entity", richTextEntity)
                                    .withBoolean("isHide", true)
                                    .navigation();
                        }
                    }
                });
    }

    /**
     * Builds the channelInfo header JSON with exactly one key: when pzfrom is empty it sends
     * {"channelSource": channel}, otherwise {"channelCode": pzfrom}. For example, an empty pzfrom
     * and channel "abc" give {"channelSource":"abc"}, while pzfrom "p1" gives
     * {"channelCode":"p1"}.
     */
    private String getOpenInstallHeader() {
        String channel = SPUtils.getInstance().getString("openinstall_channel");
        String pzfrom = SPUtils.getInstance().getString("openinstall_pzfrom");
        SPUtils.getInstance().getString("openinstall_tag");
        JSONObject jsonObject = new JSONObject();
        if (StringUtils.isEmpty(pzfrom)) {
            jsonObject.put("channelSource", channel);
        } else {
            jsonObject.put("channelCode", pzfrom);
        }
        return jsonObject.toJSONString();
    }
}
