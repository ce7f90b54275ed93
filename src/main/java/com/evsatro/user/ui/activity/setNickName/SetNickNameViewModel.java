/*
 * Holds the nickname being edited and submits it to the server. save rejects an empty value with a
 * toast; otherwise it shows a loading dialog and calls mod, which posts the nickname and, on
 * success, hides the dialog, confirms with a toast and finishes the screen.
 */
package com.evsatro.user.ui.activity.setNickName;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.user.base.UserApiService;

import java.util.HashMap;
import java.util.Map;

public class SetNickNameViewModel extends BaseViewModel {
    /**
     * Filled by SetNickNameActivity and read by both save and mod.
     */
    public ObservableField<String> nikeName = new ObservableField<>();

    public SetNickNameViewModel(Application application) {
        super(application);
    }

    public BindingCommand save = new BindingCommand<>(() -> {
        if (StringUtils.isEmpty(nikeName.get())) {
            Toaster.show("请输入昵称");
            return;
        }
        Loading.showLoading(getContext());
        mod();
    });

    public void mod() {
        // The request body is a one-entry map under "nickname", wrapped in CommonRequest as its
        // action.
        Map<String, Object> map = new HashMap<>();
        map.put("nickname",nikeName.get());

        CommonRequest<Object> objectCommonRequest = new CommonRequest<>();
        objectCommonRequest.setAction(map);
        // The call is tied to the view model's lifecycle provider and passed through the shared
        // scheduler and exception transformers before it reaches the observer.
        RetrofitClient.getInstance().create(UserApiService.class)
                .modInfo(objectCommonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object data) {
                        Loading.stopLoading();
                        Toaster.showShort("已修改");
                        finish();
                    }
                });
    }
}
