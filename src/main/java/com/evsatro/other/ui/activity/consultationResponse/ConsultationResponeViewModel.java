/*
 * Fetches the system message summary through the base API service and stores it in
 * userCenterEntiy. It then fires uc.loading, so an observer knows new data is there. A null
 * summary or a failed request changes nothing and fires no event.
 */
package com.evsatro.other.ui.activity.consultationResponse;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.NewSummaryEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;

public class ConsultationResponeViewModel extends BaseViewModel {
    /**
     * Holds the last non-null summary received. It is never cleared by this class.
     */
    public ObservableField<NewSummaryEntity> userCenterEntiy=new ObservableField<>();
    public UIChangeObservable uc = new UIChangeObservable();

    public ConsultationResponeViewModel(Application application) {
        super(application);
    }

    public void getUserCenterData() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getSysMsgSummary()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<NewSummaryEntity>() {
                    @Override
                    public void onResult(NewSummaryEntity newSummaryEntity) {
                        if(newSummaryEntity!=null){
                            userCenterEntiy.set(newSummaryEntity);
                            uc.loading.call();
                        }
                    }

                    // The empty body leaves userCenterEntiy as it was on any error, and no loading
                    // event fires.
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * loading fires after each non-null summary is stored.
     */
    public class UIChangeObservable {
        //加载信息界面
        public SingleLiveEvent loading = new SingleLiveEvent<>();
    }


}
