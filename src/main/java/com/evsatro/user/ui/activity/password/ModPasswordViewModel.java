/*
 * Holds the password change form and its two requests. The send command shows a loading indicator
 * and requests an SMS code with the MOD template; on success, the uc.sendSmsCode event lets the
 * activity start its countdown. The save command checks the code, the password length, the
 * confirmation and the complexity in that order, stopping at the first failure. Only then does it
 * submit the new password with the code, and it finishes the screen on success. mobile is filled
 * from PanZhiUtils.getPhone at construction.
 */
package com.evsatro.user.ui.activity.password;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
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

import java.util.HashMap;
import java.util.Map;

public class ModPasswordViewModel extends BaseViewModel {
    public ObservableField<String> mobile = new ObservableField<>();
    public ObservableField<String> smsCode = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> rePassword = new ObservableField<>();
    /**
     * True tells the activity to color the rules hint red. It is posted only when the complexity
     * check fails.
     */
    public MutableLiveData<Boolean> showHilt = new MutableLiveData<>(false);

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //发送验证码
        public SingleLiveEvent sendSmsCode = new SingleLiveEvent();
    }

    public BindingCommand send = new BindingCommand(() -> {
        Loading.showLoading(getContext());
        sendSmsCode();
    });

    public BindingCommand save = new BindingCommand(() -> {
        // Only a minimum length is checked here: a 7-digit code passes, and a 5-digit code is
        // rejected with the toast.
        boolean smsCodeSuccess = !StringUtils.isEmpty(smsCode.get()) && smsCode.get().length() >= 6;
        if (!smsCodeSuccess) {
            Toaster.showShort("请输入正确的6位数验证码");
            return;
        }

        // Requires at least 8 characters here. The upper bound of 16 is enforced by the complexity
        // pattern below.
        boolean pwdSuccess = !StringUtils.isEmpty(password.get()) && password.get().length() >= 8;
        if (!pwdSuccess) {
            Toaster.showShort("请输入正确的8-16位密码");
            return;
        }

        boolean rePwdSuccess = !StringUtils.isEmpty(rePassword.get()) && rePassword.get().equals(password.get());
        if (!rePwdSuccess) {
            Toaster.showShort("两次输入的密码不一致");
            return;
        }

        // 密码规则校验
        boolean passwordComplex = rePassword.get().matches("^(?:(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])|(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#$%^&*()_+\\-={};:'\"|,.<>/?])|(?=.*[a-z])(?=.*[0-9])(?=.*[!@#$%^&*()_+\\-={};:'\"|,.<>/?])|(?=.*[A-Z])(?=.*[0-9])(?=.*[!@#$%^&*()_+\\-={};:'\"|,.<>/?]))[A-Za-z0-9!@#$%^&*()_+\\-={};:'\"|,.<>/?]{8,16}$");
        // The pattern above requires at least three of four classes: lowercase, uppercase, digit,
        // and one of the listed symbols. It allows only those characters, at a length of 8 to 16,
        // so spaces are rejected. For example, Abcdefg1 passes with uppercase, lowercase and
        // digit, while abcdefg1 fails with only two classes.
        if (!passwordComplex) {
            showHilt.postValue(true);
            return;
        }

        Loading.showLoading(getContext());
        // The password is sent as PanZhiUtils.getMD5 of the entered text, not as typed. The
        // confirmation copy is used only for the checks above.
        modPassword(PanZhiUtils.getMD5(password.get()));
    });

    public ModPasswordViewModel(Application application) {
        super(application);
        mobile.set(PanZhiUtils.getPhone());
    }

    public void sendSmsCode() {
        Map<String, Object> smsTemplate = new HashMap<>();
        smsTemplate.put("smsTemplate", "MOD");
        CommonRequest<Object> request = new CommonRequest<>();
        request.setAction(smsTemplate);
        RetrofitClient.getInstance()
                .create(SignApiService.class)
                .commonSmsCode(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        Loading.stopLoading();
                        Toaster.showShort("验证码已发送");
                        // Fires the single-shot event the activity observes to disable the send
                        // button and start the 60-second countdown.
                        uc.sendSmsCode.call();
                    }
                });
    }

    private void modPassword(String newPasswordSecret) {
        Map<String, Object> passwordMap = new HashMap<>();
        // Both values go into the request's action map. The code is read from smsCode at send
        // time.
        passwordMap.put("password", newPasswordSecret);
        passwordMap.put("smsCode", smsCode.get());
        CommonRequest<Object> request = new CommonRequest<>();
        request.setAction(passwordMap);
        RetrofitClient.getInstance()
                .create(UserApiService.class)
                .modPassword(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        Loading.stopLoading();
                        Toaster.showShort("修改成功");
                        // Closes the screen only after the server accepts the change.
                        finish();
                    }
                });
    }

}
