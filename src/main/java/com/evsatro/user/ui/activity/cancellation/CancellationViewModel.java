/*
 * Fetches data for the cancellation screen over Retrofit. logoutCheck stores a returned string
 * list in listStr for the activity's cancel button. richTextDetails loads a rich-text entry by id
 * and decides by that id whether to show it inline or on another route.
 */
package com.evsatro.user.ui.activity.cancellation;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.user.base.UserApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancellationViewModel extends BaseViewModel {
    /**
     * Read by the activity's cancel button, and left null until a non-empty list arrives.
     */
    ObservableField<List> listStr = new ObservableField<>();
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Carries the content of entry 108 as a String to the activity, which renders it into the
         * page.
         */
        public SingleLiveEvent loading = new SingleLiveEvent();
    }

    public CancellationViewModel(@NonNull Application application) {
        super(application);
    }


    public void logoutCheck() {
        RetrofitClient.getInstance().create(UserApiService.class)
                .logoutCheck()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<String>>() {
                    @Override
                    public void onResult(List<String> strings) {
                        // A null or empty result is ignored rather than stored, so this path never
                        // puts an empty list in listStr.
                        if (null != strings && strings.size() > 0) {
                            listStr.set(strings);
                        }
                    }
                });
    }

    public void richTextDetails(int id) {
        Loading.showLoading(getActivity());
        CommonRequest request = new CommonRequest();
        // The request body wraps the id in the action map; for example, richTextDetails(54) sends
        // action {"id": 54}.
        Map map = new HashMap();
        map.put("id", id);
        request.setAction(map);

        RetrofitClient.getInstance().create(SignApiService.class)
                .richTextDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity entity) {
                        // The id decides the destination. 108 is posted for inline display, and 54
                        // opens /other/RichText with the whole entity and isHide set to true. Any
                        // other id, or empty content, only stops the loading indicator.
                        Loading.stopLoading();
                        if (null != entity && !TextUtils.isEmpty(entity.getContent())) {
                            if (id == 108) {
                                uc.loading.postValue(entity.getContent());
                            } else if (id == 54) {
                                ARouter.getInstance().build("/other/RichText")
                                        .withSerializable("entity", entity)
                                        .withBoolean("isHide", true)
                                        .navigation();
                            }
                        }
                    }
                });
    }
}
