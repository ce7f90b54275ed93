/*
 * Loads one rich-text article by id and reports the outcome to the activity through uc.loading:
 * the empty string once a result arrives, or an error message. The request body is a CommonRequest
 * whose action map holds only "id". A non-null result is stored in textEntity before the event
 * fires, so the observer can read it. A null result leaves textEntity at its previous value.
 */
package com.evsatro.other.ui.activity.web;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.sign.base.SignApiService;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面说明：文章详情
 */
public class WebArticleInfoViewModel extends BaseViewModel {
    public WebArticleInfoViewModel(Application application) {
        super(application);
    }

    //定义UI变化通知
    public class UIChangeObservable {
        public SingleLiveEvent<String> loading = new SingleLiveEvent<>();
    }

    //创建UI变化通知
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Written only on a successful, non-null response, and read by the activity when loading
     * reports success.
     */
    public ObservableField<RichTextEntity> textEntity = new ObservableField<>();

    public void richTextDetails(long id) {
        //参数封装
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> map = new HashMap();
        map.put("id", id);
        commonRequest.setAction(map);
        //发起请求
        RetrofitClient.getInstance().create(SignApiService.class)
                .richTextDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity result) {
                        if (result != null) {
                            textEntity.set(result);
                        }
                        // Fires even for a null result; the activity then shows the empty state if
                        // textEntity was never set.
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The default text covers errors that are not ResponseThrowable. Because
                        // the activity treats an empty string as success, the message sent here
                        // must be non-empty to show the error state.
                        String message = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            message = ((ResponseThrowable) e).message;
                        }
                        uc.loading.setValue(message);
                    }
                });
    }
}
