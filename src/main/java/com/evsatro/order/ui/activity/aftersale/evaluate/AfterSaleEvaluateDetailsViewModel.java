/*
 * Loads the details of one submitted evaluation for the details screen. getEvaluationDetails wraps
 * evalTplId and workOrderNo in a request and sends it through the order API with the RxUtils
 * transformers applied. It stores a non-null result in evaluationEntity and then fires
 * finishLoadingData, so the activity reads the stored entity when it reacts.
 */
package com.evsatro.order.ui.activity.aftersale.evaluate;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.EvaluationEntity;

import java.util.HashMap;
import java.util.Map;

public class AfterSaleEvaluateDetailsViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<EvaluationEntity> evaluationEntity = new ObservableField<>();

    public AfterSaleEvaluateDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        /**
         * Carries no payload that observers use; they read evaluationEntity instead.
         */
        public SingleLiveEvent finishLoadingData = new SingleLiveEvent<>();
    }

    public void getEvaluationDetails(String evalTplId, String workOrderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("evalTplId", evalTplId);
        params.put("workOrderNo", workOrderNo);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(params);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .getEvaluationDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<EvaluationEntity>() {

                    @Override
                    public void onResult(EvaluationEntity evaluation) {
                        // A null result fires no event, so the screen stays unfilled.
                        if (evaluation == null) {
                            return;
                        }
                        // Set before the event fires, so an observer that reads the field on the
                        // event sees this entity.
                        evaluationEntity.set(evaluation);
                        uc.finishLoadingData.call();
                    }
                });
    }
}
