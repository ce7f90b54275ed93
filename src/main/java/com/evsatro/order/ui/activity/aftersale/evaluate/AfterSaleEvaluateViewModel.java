/*
 * Backs an after-sale evaluation screen. getEvaluation loads an evaluation template by id, stores
 * it in evaluationEntity and fires uc.finishLoadingData so the view can render it. The commit
 * command only fires uc.submit; the view then collects the answers and calls submitComment. Both
 * requests put their parameters in a map inside a CommonRequest and pass through the same
 * lifecycle, scheduling and exception transformers. A successful submit stops the loading
 * indicator, shows a toast and closes the screen.
 */
package com.evsatro.order.ui.activity.aftersale.evaluate;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.EvaluateSubmitEntity;
import com.evsatro.order.entity.EvaluationEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSaleEvaluateViewModel extends BaseViewModel {

    /**
     * Holds the last non-null template from getEvaluation; views bound to it refresh when it is
     * set.
     */
    public ObservableField<EvaluationEntity> evaluationEntity = new ObservableField<>();
    public  BindingCommand commit;

    public AfterSaleEvaluateViewModel(Application application) {
        super(application);
        // The command makes no request itself; it only signals the view, which must gather the
        // answers before calling submitComment.
        commit = new BindingCommand(() -> uc.submit.call());
    }

    public  class UIChangeObservable {
        public SingleLiveEvent finishLoadingData = new SingleLiveEvent();
        public SingleLiveEvent submit = new SingleLiveEvent();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public void getEvaluation(String evalTplId){
        Map<Object, Object> params = new HashMap<>();
        params.put("evalTplId", evalTplId);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(params);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .getEvaluation(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<EvaluationEntity>() {
                    @Override
                    public void onResult(EvaluationEntity evaluationEntity) {
                        // On a null result the previous template stays in place and
                        // finishLoadingData is not fired, so the view is not asked to redraw.
                        if (evaluationEntity == null){
                            return;
                        }
                        // The outer-class qualifier is needed because the callback parameter has
                        // the same name as the field.
                        AfterSaleEvaluateViewModel.this.evaluationEntity.set(evaluationEntity);
                        uc.finishLoadingData.call();
                    }
                });
    }

    public void submitComment(List<EvaluateSubmitEntity> evaluateSubmitList,String evalTplId,String workOrderNo){
        Map<Object, Object> params = new HashMap<>();
        // The answer list goes into the map as it is, next to the template id and work order
        // number, so all three reach the request together.
        params.put("answers", evaluateSubmitList);
        params.put("evalTplId", evalTplId);
        params.put("workOrderNo", workOrderNo);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(params);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .submitEvaluation(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        // Loading is stopped here in the success callback, before the toast and
                        // before the screen closes.
                        Loading.stopLoading();
                        Toaster.showShort("提交成功");
                        AfterSaleEvaluateViewModel.this.finish();
                    }
                });
    }

}
