/*
 * Holds the three editable contact fields for the contact settings screen and saves them together.
 * The save command checks that phone, QQ and WeChat are all filled in, shows a loading dialog and
 * calls mod. mod sends all three values in one modify-info request. When a result comes back, the
 * loading stops, a toast confirms the change and the screen closes.
 */
package com.evsatro.user.ui.activity.contactSetting;

import android.app.Application;

import androidx.annotation.NonNull;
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

public class SetContactViewModel extends BaseViewModel {
    //联系电话
    public ObservableField<String> linkMobile = new ObservableField<>();
    //qq
    public ObservableField<String> linkQQ = new ObservableField<>();
    //wx
    public ObservableField<String> linkWx = new ObservableField<>();

    public SetContactViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * All three fields are required. If QQ alone is left blank, for example, a toast appears, no
     * loading dialog is shown and mod is not called, so a partial set of values is never sent from
     * here.
     */
    public BindingCommand  save = new BindingCommand(()->{
        if(StringUtils.isEmpty(linkMobile.get())||StringUtils.isEmpty(linkQQ.get())||StringUtils.isEmpty(linkWx.get())){
            Toaster.show("请输入完整");
            return;
        }
        Loading.showLoading(getContext());
        mod();
    });

    public void mod(){
        // The keys qq, wx and linkPhone are the same keys the activity reads from the stored user
        // info to prefill the fields.
        Map<String,String> param = new HashMap<>();

        param.put("qq",linkQQ.get());
        param.put("wx",linkWx.get());
        param.put("linkPhone",linkMobile.get());
        CommonRequest<Map<String,String>> request = new CommonRequest<>();
        request.setAction(param);
        // The request passes through the lifecycle-binding, scheduler and exception transformers
        // before it is subscribed. The loading started by save is stopped only inside onResult
        // below.
        RetrofitClient.getInstance().create(UserApiService.class).modInfo(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {

                    @Override
                    public void onResult(@NonNull Object data) {
                        Loading.stopLoading();
                        Toaster.showShort("已修改");
                        // finish() is called after the success toast, so the screen closes only
                        // once the server has accepted the change.
                        finish();

                    }
                });
    }

}
