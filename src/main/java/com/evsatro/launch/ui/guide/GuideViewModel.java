/*
 * Sends a one-shot device identification request. onlyIdentification puts the device id from
 * UMConfigure under the key deviceNo and posts it through LaunchApiService. The call is bound to
 * the given context's lifecycle and passed through the thread and exception transformers.
 */
package com.evsatro.launch.ui.guide;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.launch.base.LaunchApiService;
import com.umeng.commonsdk.UMConfigure;

public class GuideViewModel extends BaseViewModel {

    public GuideViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Static, so it reads no view model state; the context supplies both the device id and the
     * lifecycle the call is tied to.
     */
    public static void onlyIdentification(Context context) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceNo", UMConfigure.getUmengZID(context));
        RetrofitClient.getInstance()
                .create(LaunchApiService.class)
                .onlyIdentification(jsonObject)
                .compose(RxUtils.bindToLifecycle(context)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    // Both callbacks are empty, so the response is discarded and a failure is not
                    // passed back to the caller.
                    @Override
                    public void onResult(Object o) {
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }
}
