/*
 * Backs the pay-password form with observable fields for phone, password, confirmation and SMS
 * code, plus the flag telling whether a password already exists. clickSendSmsCode shows a loading
 * indicator and requests a code; on success it fires sendSmsCode, which starts the Activity's
 * countdown. clickSure runs local validation and only then calls setPayPassword, which sends the
 * hashed password with the SMS code and closes PayPasswordActivity on success.
 */
package com.evsatro.other.ui.activity.wallet.payPassword;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.base.OtherApiService;

import java.util.HashMap;
import java.util.Map;

//支付密码
public class PayPasswordViewModel extends BaseViewModel {
    public ObservableField<String> mobile = new ObservableField<>("");//手机号
    public ObservableField<String> password = new ObservableField<>("");//密码
    public ObservableField<String> passwordSure = new ObservableField<>("");//确认密码
    public ObservableField<String> smsCode = new ObservableField<>("");//短信验证码
    public ObservableField<Boolean> isSettingPassword = new ObservableField<>(false);//是否设置密码
    public SingleLiveEvent sendSmsCode = new SingleLiveEvent();


    public PayPasswordViewModel(Application application) {
        super(application);
        // The phone number is prefilled from PanZhiUtils.getPhone when the view model is created.
        mobile.set(PanZhiUtils.getPhone());
    }

    /**
     * Checks run in order and stop at the first failure. The SMS code is required only when a
     * password already exists; then both entries must be exactly six digits and identical. For
     * example, "123456" with confirmation "123465" passes the digit checks but fails with the
     * mismatch toast.
     */
    public BindingCommand clickSure = new BindingCommand(()->{
        if (isSettingPassword.get()){
            if (TextUtils.isEmpty(smsCode.get())){
                Toaster.showShort("请输入验证码");
                return;
            }
        }
        if (TextUtils.isEmpty(password.get())){
            Toaster.showShort("请输入密码");
            return;
        }
        // matches tests the whole string, so "12345", "1234567" and "12a456" are all rejected.
        if (!password.get().matches("\\d{6}")){
            Toaster.showShort("请输入6位数字的密码");
            return;
        }
        if (TextUtils.isEmpty(passwordSure.get())){
            Toaster.showShort("请再次输入密码");
            return;
        }
        if (!passwordSure.get().matches("\\d{6}")){
            Toaster.showShort("请输入6位数字的密码");
            return;
        }
        if (!password.get().equals(passwordSure.get())){
            Toaster.showShort("两次密码输入不一致");
            return;
        }
        setPayPassword();


    });

    public BindingCommand clickSendSmsCode = new BindingCommand(()->{
        // The loading indicator is stopped only in sendSmsCode's onResult.
        Loading.showLoading(getContext());
        sendSmsCode();

    });

    /**
     * 发送短信验证码
     */

    public void sendSmsCode() {
        Map map = new HashMap();
        // The template name is sent to the server exactly as written.
        map.put("smsTemplate", "CHECK");
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class).sendSmsCode(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        Loading.stopLoading();
                        Toaster.showShort("验证码已发送");
                        // The Activity ignores this value and only uses the event to start its
                        // countdown.
                        sendSmsCode.setValue(true);
                    }
                });
    }

    public void setPayPassword() {
        CommonRequest request = new CommonRequest();
        HashMap map = new HashMap();
        // passwordSure is safe to send here because clickSure has already checked that it equals
        // password; it is passed through PanZhiUtils.getMD5 first.
        map.put("payPassword", PanZhiUtils.getMD5(passwordSure.get()));

        // smsCode is always sent, even when it was not required and may be empty.
        map.put("smsCode", smsCode.get());
        request.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class).setPayPassword(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Toaster.show("设置成功");
                        // On success the password page is closed through AppManager rather than
                        // finish(), since this code lives in the view model.
                        AppManager.getAppManager().finishActivity(PayPasswordActivity.class);


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
