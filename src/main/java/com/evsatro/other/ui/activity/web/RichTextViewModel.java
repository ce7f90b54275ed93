/*
 * Fetches one rich-text article by id and reports the outcome through a single-shot string event.
 * On success the entity is stored in textEntity and an empty string is posted; on failure a
 * non-empty message is posted. The request is bound to the lifecycle provider and passes through
 * the shared scheduling and exception transformers.
 */
package com.evsatro.other.ui.activity.web;

import android.app.Application;

import androidx.annotation.NonNull;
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

public class RichTextViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Holds the last result; a null response leaves the previous value in place.
     */
    public ObservableField<RichTextEntity> textEntity = new ObservableField<>();

    public RichTextViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     *详情
     */
    public void richTextDetails(long id) {
        // The id is sent in a map under "id", set as the request action.
        CommonRequest request = new CommonRequest();
        HashMap value = new HashMap();
        value.put("id", id);
        request.setAction(value);
        RetrofitClient.getInstance().create(SignApiService.class)
                .richTextDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity data) {
                        if (data != null) {
                            textEntity.set(data);
                        }
                        // Posted after textEntity is set, so the observer reads the new value. The
                        // empty string signals success even when the data was null.
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "网络异常，请检查网络连接后重试！";
                        // Response errors carry their own message; any other error falls back to
                        // the fixed network-error text.
                        if (e instanceof ResponseThrowable) {
                            message = ((ResponseThrowable) e).message;
                        }
                        uc.loading.setValue(message);
                    }
                });

    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> loading = new SingleLiveEvent<>();
    }
}
