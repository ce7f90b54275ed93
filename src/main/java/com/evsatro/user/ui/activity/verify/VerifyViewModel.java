/*
 * Holds the verification input and checks it against the server when the save command runs.
 * Real-name users are checked by ID-card digits, others by their old phone number. A true answer
 * opens the change-phone page with the entered value. A loading dialog is shown before each
 * request and closed in the result callback.
 */
package com.evsatro.user.ui.activity.verify;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.user.base.UserApiService;

public class VerifyViewModel extends BaseViewModel {

    /**
     * Two-way bound old-phone input, read when the save command fires.
     */
    public ObservableField<String> mobile =  new ObservableField<>();
    /**
     * Two-way bound ID-card input, read when the save command fires and again when navigating.
     */
    public ObservableField<String> identity =  new ObservableField<>();
    /**
     * Groups one-shot UI events for the activity to observe.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public VerifyViewModel(Application application) {
        super(application);
    }

    /**
     *及短信事件单独抽取发送
     */
    public class UIChangeObservable {
        //发送短信验证码
        public SingleLiveEvent sendSmsCode = new SingleLiveEvent();
    }

    /**
     * Validates only length before calling the server: non-real-name users go through the phone
     * check, real-name users through the ID-card check.
     */
    public BindingCommand save = new BindingCommand(() -> {
        if (PanZhiUtils.isRealName()){
            //身份证验证
            if (StringUtils.isEmpty(identity.get()) || identity.get().length() < 6) {
                Toaster.showShort("请输入正确的身份证后6位数");
                return;
            }
            Loading.showLoading(getContext());
            checkCardNo();
        }else {
            //旧手机号验证
            if (StringUtils.isEmpty(mobile.get()) || mobile.get().length() < 11) {
                Toaster.showShort("请输入正确的手机号码");
                return;
            }
            Loading.showLoading(getContext());
            checkPhone();
        }

    });

    /**
     * Applies lifecycle binding, thread switching and error conversion before subscribing, so the
     * result arrives on the thread the scheduler transformer selects.
     */
    private void checkCardNo(){
        RetrofitClient.getInstance()
                .create(UserApiService.class)
                .checkCardNo(identity.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        Loading.stopLoading();
                        // Only a true result navigates; false or null just closes the loading
                        // dialog and leaves the user on this page.
                        if (data != null && data){
                            // Passes the entered digits under the key idCardNo to the change-phone
                            // route.
                            ARouter.getInstance().build("/user/ChangeBindPhone").withString("idCardNo", identity.get()).navigation();
                        }
                    }
                });
    }

    private void checkPhone(){
        RetrofitClient.getInstance()
                .create(UserApiService.class)
                .checkPhone(mobile.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        Loading.stopLoading();
                        if (data != null && data){

                            // Passes the entered number under the key oldPhone to the same route
                            // as the ID-card path.
                            ARouter.getInstance().build("/user/ChangeBindPhone").withString("oldPhone", mobile.get()).navigation();
                        }
                    }
                });
    }

}
