/*
 * Backs the change-bound-phone form, where mobile and smsCode are bound and idCardNo and oldPhone
 * come from the activity. The send command checks the number, requests an SMS code, and then fires
 * uc.sendSmsCode so the activity starts its countdown. The save command checks both fields and
 * submits the change, after which unLogin is called. Both requests carry the bearer token in an
 * AUTHORIZATION map.
 */
package com.evsatro.user.ui.activity.changeBindPhone;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.databinding.ObservableField;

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

public class ChangeBindPhoneViewModel extends BaseViewModel {
    public ObservableField<String> mobile = new ObservableField<>();//登录的手机号
    public ObservableField<String> smsCode = new ObservableField<>();//手机验证
    public ObservableField<String> idCardNo = new ObservableField<>();//身份证
    public ObservableField<String> oldPhone = new ObservableField<>();//原来手机
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Fired once per successful code send; the activity observes it to start the 60-second
         * resend timer.
         */
        public SingleLiveEvent sendSmsCode = new SingleLiveEvent();
    }

    public ChangeBindPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand send = new BindingCommand(() -> {
        // Only emptiness and a minimum of 11 characters are checked, so a 10-character entry is
        // rejected while any longer one passes.
        if (StringUtils.isEmpty(mobile.get()) || mobile.get().length() < 11) {
            Toaster.showShort("请输入正确的手机号码");
            return;
        }
        // The loading indicator is stopped in sendSmsCode's success callback.
        Loading.showLoading(getContext());
        //发送短信验证码
        sendSmsCode();
    });

    public void sendSmsCode() {
        Map<String, Object> params = new ArrayMap<>();
        // The token goes in its own map, and the phone number is passed next to it to
        // sendCheckSmsCode.
        params.put("AUTHORIZATION", AuthTokenHelper.getBearerAuthorization());
        String phone = mobile.get();
        RetrofitClient.getInstance().create(SignApiService.class)
                .sendCheckSmsCode(params, phone)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object entity) {
                        Loading.stopLoading();
                        Toaster.showShort("验证码已发送");
                        uc.sendSmsCode.call();
                    }
                });
    }

    public BindingCommand save = new BindingCommand(() -> {
        if (StringUtils.isEmpty(mobile.get()) || mobile.get().length() < 11) {
            Toaster.showShort("请输入正确的手机号码");
            return;
        }
        // The code must be non-empty and at least 6 characters long, so a 5-character entry stops
        // here without any request.
        if (StringUtils.isEmpty(smsCode.get()) || smsCode.get().length() < 6) {
            Toaster.showShort("请输入正确的6位数验证码");
            return;
        }
        Loading.showLoading(getContext());
        changePhone();

    });

    private void changePhone() {
        Map paramsData = new ArrayMap<String, Object>();
        paramsData.put("newPhone", mobile.get());
        paramsData.put("newPhoneSmsCode", smsCode.get());
        // Empty identity values are left out of the body, so it holds only newPhone and
        // newPhoneSmsCode unless the activity received those extras.
        if (!TextUtils.isEmpty(idCardNo.get())) {
            paramsData.put("idCardNo", idCardNo.get());
        }
        if (!TextUtils.isEmpty(oldPhone.get())) {
            paramsData.put("oldPhone", oldPhone.get());
        }

        Map<String, Object> params = new ArrayMap<>();
        params.put("AUTHORIZATION", AuthTokenHelper.getBearerAuthorization());
        RetrofitClient.getInstance().create(UserApiService.class)
                .changeBoundPhone(params, paramsData)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean entity) {
                        // Any successful response, whatever its Boolean value, shows this toast
                        // and then calls unLogin.
                        Toaster.showShort("修改成功");
                        //跳转到登录页面
                        ApiDisposableObserver.unLogin();
                    }
                });
    }
}
