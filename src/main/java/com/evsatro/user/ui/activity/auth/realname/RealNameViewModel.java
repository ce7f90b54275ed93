/*
 * Holds the real-name form and runs the submit flow in a fixed order. The commit command validates
 * the fields and asks for confirmation in a RealNameDialog. Confirming starts realName, which
 * sends the name and ID number for verification. On success, getUserInfo reloads the profile,
 * stores it, closes the form and opens the success page. A server error opens the error page with
 * the server's message. One loading indicator covers both requests: it is shown on confirmation
 * and stopped by the error handler or by the profile result.
 */
package com.evsatro.user.ui.activity.auth.realname;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.user.ui.dialog.RealNameDialog;

import java.util.HashMap;
import java.util.Map;

public class RealNameViewModel extends BaseViewModel {

    // 姓名
    public ObservableField<String> name = new ObservableField<>("");

    // 身份证号码
    public ObservableField<String> idNum = new ObservableField<>("");

    /**
     * Checks run in order, name first and then ID number, and only the first missing value is
     * reported. The dialog uses getContext(), which RealNameActivity provides through setContext
     * in initUi.
     */
    public BindingCommand commit = new BindingCommand(()->{
        if (StringUtils.isEmpty(name.get())) {
            Toaster.showShort("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(idNum.get())) {
            Toaster.showShort("请输入身份证号");
            return;
        }

        new RealNameDialog(getContext())
                .set(v->{
                    // The loading indicator starts only after the user confirms, and it stays up
                    // through both chained requests.
                    Loading.showLoading(getContext());
                    realName();
                })
                .build()
                .show();
    });

    public RealNameViewModel(Application application) {
        super(application);
    }

    private void realName() {
        // The request body uses the keys "name" and "num", wrapped as the action of a
        // CommonRequest.
        Map<String,String> requestMap = new HashMap<>();
        requestMap.put("name",name.get());
        requestMap.put("num",idNum.get());
        CommonRequest<Map<String,String>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(requestMap);

        RetrofitClient.getInstance().create(SignApiService.class)
                .elementSmartVerify(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object result) {
                        // Loading is not stopped here because the profile request that follows
                        // still belongs to the same wait.
                        getUserInfo();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Loading.stopLoading();
                        // Only a ResponseThrowable opens the error page, and its message becomes
                        // the "errorMsg" extra that RealNameErrorActivity injects. Any other
                        // throwable just dismisses the loading indicator.
                        if (throwable instanceof ResponseThrowable) {
                            ARouter.getInstance().build("/user/RealNameError")
                                    .withString("errorMsg",((ResponseThrowable) throwable).message)
                                    .navigation();
                        }
                    }
                });

    }

    //获取个人信息
    private void getUserInfo() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .userInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserInfoEntity>() {
                    @Override
                    public void onResult(UserInfoEntity result) {
                        Loading.stopLoading();
                        // The whole profile is stored as one JSON string under "USER_INFO",
                        // replacing any earlier value.
                        SPUtils.getInstance().put("USER_INFO",JSON.toJSONString(result));
                        // The view model's finish() runs before the success route opens.
                        finish();
                        ARouter.getInstance().build("/user/RealNameSuccess").navigation();
                    }
                });
    }
}
