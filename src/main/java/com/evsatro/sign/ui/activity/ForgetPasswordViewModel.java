/*
 * Holds the forgot-password form state and runs its two flows: sending an SMS code and resetting
 * the password. The send command checks the phone and requests a code; on success it fires
 * uc.sendSmsCode, which starts the activity's countdown. The save command validates all fields and
 * the password rule, then chains three requests: change password, load user info, fetch the IM
 * token. Each step stores its result in SPUtils, and the last fires uc.finish. A failure in either
 * of the last two steps clears stored data, keeping two flags.
 */
package com.evsatro.sign.ui.activity;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.im.ImUtils;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.sign.base.SignApiService;

import java.util.HashMap;
import java.util.Map;

/**
 *    desc   : 忘记密码
 */
public class ForgetPasswordViewModel extends BaseViewModel {
    //手机号
    public ObservableField<String> mobile = new ObservableField<>("");

    //验证码
    public ObservableField<String> smsCode = new ObservableField<>("");

    //密码
    public ObservableField<String> passWord = new ObservableField<>("");

    //再次输入密码
    public ObservableField<String> rePassWord = new ObservableField<>("");

    //显示hint提示
    public MutableLiveData<Boolean> showHilt = new MutableLiveData<>(false);

    /**
     * One-shot events observed by the activity: sendSmsCode starts the countdown and finish closes
     * the page.
     */
    public UIChangeObservable uc = new UIChangeObservable();



    public ForgetPasswordViewModel(Application application) {
        super(application);
    }

    public class UIChangeObservable {
        //开启倒计时
        public SingleLiveEvent sendSmsCode = new SingleLiveEvent();
        //处理完成关闭页面
        public SingleLiveEvent finish = new SingleLiveEvent();
    }


    //发送验证码
    public BindingCommand sendSmsCode = new BindingCommand(() -> {
        // Accepts any phone of 11 or more characters; for example, a 10-digit entry only shows a
        // toast.
        if (StringUtils.isEmpty(mobile.get()) || mobile.get().length() < 11) {
            Toaster.showShort("请输入正确的手机号");
        } else {
            Loading.showLoading(getContext());
            // The loading indicator shown here is stopped in the send request's onResult.
            checkMobile();
        }
    });
    //确认修改
    public BindingCommand save = new BindingCommand(() -> {
        // Tracked before validation, so every tap is recorded, including ones that fail the
        // checks.
        ClickEventTracker.trackClickEventNew("确认修改密码", "Button", "ForgetPasswordActivity", new HashMap<>());
        if (StringUtils.isEmpty(mobile.get()) || mobile.get().length() < 11) {
            Toaster.showShort("请输入正确的手机号");
        } else {
            // Checks run in order: code length of at least 6, password length of at least 8, both
            // passwords equal, then the rule; only the first failure is reported.
            if (StringUtils.isEmpty(smsCode.get()) || smsCode.get().length() < 6) {
                Toaster.showShort("请输入正确的6位数验证码");
            } else if (StringUtils.isEmpty(passWord.get()) || passWord.get().length() < 8) {
                Toaster.showShort("请输入正确的8-16位密码");
            } else if (!passWord.get().equals(rePassWord.get())) {
                Toaster.showShort("两次输入的密码不一致");
            } else if (!passWord.get().matches("^(?:(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])|(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#$%^&*()_+\\-={};:'\"|,.<>/?])|(?=.*[a-z])(?=.*[0-9])(?=.*[!@#$%^&*()_+\\-={};:'\"|,.<>/?])|(?=.*[A-Z])(?=.*[0-9])(?=.*[!@#$%^&*()_+\\-={};:'\"|,.<>/?]))[A-Za-z0-9!@#$%^&*()_+\\-={};:'\"|,.<>/?]{8,16}$")) {
                // Shows no toast; the activity turns the hint text red instead.
                showHilt.postValue(true);
            } else {
                Loading.showLoading(getContext());
                modPassword();
            }
        }
    });

    //发送验证码
    public void checkMobile() {
        // Only delegates to the send request.
        sendSmsCode();
    }


    //发送验证码
    public void sendSmsCode() {
        // Tracking is wrapped so a failure there cannot stop the code request below.
        try {
            Map<String, Object> properties = new HashMap<>();
            properties.put("source", 1);
            ClickEventTracker.trackClickEventNew("点击发送验证码", "Button", "ForgetPasswordActivity", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> data = new HashMap<>();
        data.put("phone", mobile.get());
        // The "MOD" template is sent with the phone; the same phone value is later sent with the
        // new password.
        data.put("smsTemplate", "MOD");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(data);
        RetrofitClient.getInstance().create(SignApiService.class)
                .sendSmsCode(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {

                    @Override
                    public void onResult(String result) {
                        Loading.stopLoading();
                        Toaster.showShort("验证码已发送");
                        // Triggers the activity's initTimer through its observer.
                        uc.sendSmsCode.call();
                    }
                });
    }

    //修改密码
    private void modPassword() {
        Map<String, Object> data = new HashMap<>();
        data.put("phone", mobile.get());
        // Only the getMD5 result of the password is sent, not the typed text.
        data.put("password", PanZhiUtils.getMD5(passWord.get()));
        data.put("smsCode", smsCode.get());
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(data);
        RetrofitClient.getInstance().create(SignApiService.class)
                .modPassword(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {

                    @Override
                    public void onResult(String result) {
                        // The change-password response is stored as the user token before user
                        // info is requested, since userInfo is only called after this point.
                        SPUtils.getInstance().put("V3_USER_TOKEN", result);
                        userInfo();
                    }
                });
    }

    //获取用户信息
    public void userInfo() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .userInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserInfoEntity>() {

                    @Override
                    public void onResult(UserInfoEntity userInfo) {
                        SPUtils.getInstance().put("USER_INFO", JSON.toJSONString(userInfo));
                        // Chains to the IM token step only after the user info JSON is stored.
                        getImToken(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Wipes all stored values but restores PRIVACY_POLICY as true and
                        // SHOW_GUIDE as false.
                        SPUtils.getInstance().clear();
                        SPUtils.getInstance().put("PRIVACY_POLICY", true);
                        SPUtils.getInstance().put("SHOW_GUIDE", false);
                    }
                });
    }

    //获取imToken
    public void getImToken(UserInfoEntity userInfo) {
        RetrofitClient.getInstance().create(SignApiService.class)
                .imToken()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {

                    @Override
                    public void onResult(String token) {
                        SPUtils.getInstance().put("USER_IM_TOKEN", token);
                        // Connects IM only after the token is stored, then ends loading and fires
                        // finish.
                        ImUtils.connect(false, getContext());
                        Loading.stopLoading();
                        uc.finish.call();//重置密码结束
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same reset as in userInfo, so a failed IM token fetch also discards the
                        // token and user info stored earlier.
                        SPUtils.getInstance().clear();
                        SPUtils.getInstance().put("PRIVACY_POLICY", true);
                        SPUtils.getInstance().put("SHOW_GUIDE", false);
                    }
                });
    }
}
