/*
 * State and commands for changing the bound phone number. Each send command checks its number,
 * shows the loading indicator and calls sendSmsCode, which sends a bearer-authorized request. On
 * success, sendSmsCode stops the loading indicator and posts an old/new flag through
 * uc.sendSmsCode so the activity can start the matching countdown. The commit command checks all
 * four fields in order, then modMobile submits them together. A successful change shows a toast
 * and calls ApiDisposableObserver.unLogin().
 */
package com.evsatro.user.ui.activity.bindPhone;

import android.app.Application;

import androidx.collection.ArrayMap;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.AuthTokenHelper;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.user.base.UserApiService;

import java.util.Map;

public class BindPhoneViewModel extends BaseViewModel {

    // 旧手机号码
    public ObservableField<String> oldMobile = new ObservableField<>();

    // 旧手机验证码
    public ObservableField<String> oldCode = new ObservableField<>();

    // 新手机号码
    public ObservableField<String> newMobile = new ObservableField<>();

    // 新手机验证码
    public ObservableField<String> newCode = new ObservableField<>();

    // 发送旧手机验证码
    public BindingCommand oldSend = new BindingCommand(()->{
        // Only length is checked here. Any value of 11 or more characters passes, while a
        // 10-character entry such as "1380000000" is rejected.
        if (StringUtils.isEmpty(oldMobile.get())
                || oldMobile.get().length() < 11 ) {
            Toaster.showShort("请输入正确的旧手机号");
            return;
        }

        // This loading indicator is dismissed in sendSmsCode's onResult.
        Loading.showLoading(getContext());
        checkMobile(true);
    });

    // 发送新手机验证码
    public BindingCommand newSend = new BindingCommand(()->{
        if(StringUtils.isEmpty(newMobile.get())
                || newMobile.get().length() < 11) {
            Toaster.showShort("请输入正确的新手机号");
            return;
        }

        Loading.showLoading(getContext());
        checkMobile(false);
    });

    // 验证身份
    public BindingCommand verify = new BindingCommand(()->{
        // Navigates to the identity-verification route without passing any data.
        ARouter.getInstance().build("/user/PhoneIdentityVerify").navigation();
    });

    // 联系客服
    public BindingCommand error = new BindingCommand(()->{
        Toaster.showShort("请联系客服");
    });

    // 提交信息
    public BindingCommand commit = new BindingCommand(()->{
        // Fields are checked in order: old number, old code, new number, new code. Only the first
        // failure is toasted. Codes must be at least 6 characters long and numbers at least 11.
        if(StringUtils.isEmpty(oldMobile.get())
            || oldMobile.get().length() < 11) {
            Toaster.showShort("请输入正确的旧手机号");
            return;
        }
        if (StringUtils.isEmpty(oldCode.get())
                || oldCode.get().length() < 6) {
            Toaster.showShort("请输入正确的旧手机号验证码");
            return;
        }

        if(StringUtils.isEmpty(newMobile.get())
                || newMobile.get().length() < 11) {
            Toaster.showShort("请输入正确的新手机号");
            return;
        }

        if(StringUtils.isEmpty(newCode.get())
            || newCode.get().length() < 6) {
            Toaster.showShort("请输入正确的新手机号验证码");
            return;
        }

        Loading.showLoading(getContext());
        modMobile();
    });

    public BindPhoneViewModel(Application application) {
        super(application);
    }

    /**
     * Delegates straight to sendSmsCode. isOld selects which number receives the code.
     */
    public void checkMobile(boolean isOld) {
        // 发送短信验证码
        sendSmsCode(isOld);
    }

    // 发送验证码
    public void sendSmsCode(boolean isOld) {
        Map<String, Object> headerMap = new ArrayMap<>();
        // The authorization header is built anew for each request from AuthTokenHelper, using the
        // token current at the time of the call.
        headerMap.put("AUTHORIZATION", AuthTokenHelper.getBearerAuthorization());
        // The same isOld flag chooses the number here and is later posted back, so the activity
        // starts the countdown that belongs to this number.
        String mobile = isOld ? oldMobile.get() : newMobile.get();
        RetrofitClient.getInstance().create(SignApiService.class)
                .sendCheckSmsCode(headerMap,mobile)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object result) {
                        Loading.stopLoading();
                        Toaster.showShort("验证码已发送");
                        uc.sendSmsCode.setValue(isOld);
                    }
                });
    }

    // 修改手机号
    private void modMobile() {
        Map<String, Object> headerMap = new ArrayMap<>();
        headerMap.put("AUTHORIZATION", AuthTokenHelper.getBearerAuthorization());
        Map<String,Object> param = new ArrayMap<>();
        // All four form values are sent in one request under the keys oldPhone, oldPhoneSmsCode,
        // newPhone and newPhoneSmsCode.
        param.put("oldPhone",oldMobile.get());
        param.put("oldPhoneSmsCode",oldCode.get());
        param.put("newPhone",newMobile.get());
        param.put("newPhoneSmsCode",newCode.get());
        RetrofitClient.getInstance().create(UserApiService.class)
                .changeBoundPhone(headerMap,param)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object result) {
                        // After a successful change, the static ApiDisposableObserver.unLogin() is
                        // called right after the toast.
                        Toaster.showShort("修改成功");
                        ApiDisposableObserver.unLogin();
                    }
                });
    }

    /**
     * uc carries one-shot UI events to the activity. sendSmsCode is declared raw, so observers
     * receive Object values.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    public class UIChangeObservable {
        public SingleLiveEvent sendSmsCode = new SingleLiveEvent<Boolean>();
    }
}
