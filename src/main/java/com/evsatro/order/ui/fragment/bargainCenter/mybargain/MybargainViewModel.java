/*
 * Holds the bargain-settings command. When triggered, it shows a dialog asking whether the other
 * bargains should be cancelled once one succeeds. update then posts the user's choice to the
 * server, and a toast confirms only when the response reports status true.
 */
package com.evsatro.order.ui.fragment.bargainCenter.mybargain;

import android.app.Application;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.BargainSettingEntity;
import com.evsatro.order.ui.dialog.BargainSettingDialogBuilder;

import java.util.HashMap;

public class MybargainViewModel extends BaseViewModel {
    public SingleLiveEvent contentType = new SingleLiveEvent();
    /**
     * A new dialog is built each time from getContext(), so the owning fragment must call
     * setContext first; MybargainFragment does this in initUi.
     */
    public BindingCommand bargainSetting = new BindingCommand<>(()-> new BargainSettingDialogBuilder(getContext())
            .title("当您同时对多个商品砍价时，\n其中一个商品砍价成功，其余\n商品是否取消砍价")
            .cancelText("取消")
            .sureText("保存")
            .setListener(isAutoCancel -> update(isAutoCancel))
            .build().show());
    public MybargainViewModel(Application application) {
        super(application);
    }


    //切换一个商品砍价成功，是否取消其他砍价订单
    public void update(boolean status) {
        // The flag is sent as {"status": true|false} in the request's action map.
        CommonRequest request = new CommonRequest();
        HashMap hashMap = new HashMap();
        hashMap.put("status", status);
        request.setAction(hashMap);
        // The call is tied to the lifecycle provider and passes through the shared scheduler and
        // exception transformers before reaching the observer.
        RetrofitClient.getInstance().create(OrderApiService.class)
                .update(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainSettingEntity>() {

                    @Override
                    public void onResult(BargainSettingEntity result) {
                        // A null result or a false status shows nothing. Failures go to the base
                        // observer's onError.
                        if(result!=null&&result.isStatus()) {
                            Toaster.show("操作成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }
}
