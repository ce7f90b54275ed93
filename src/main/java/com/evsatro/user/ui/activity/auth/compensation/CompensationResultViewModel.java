/*
 * Holds the compensation record for CompensationResultActivity and supplies its actions.
 * getCompensate fetches the record from the sign API, stores it in compensationInfoEntity and then
 * fires infoLoading so the activity renders it. Image taps post 0 or 1 through preview, and commit
 * routes to either the update or the resubmit page based on the record's status, then finishes.
 */
package com.evsatro.user.ui.activity.auth.compensation;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.CompensationInfoEntity;

public class CompensationResultViewModel extends BaseViewModel {
    /**
     * Set either by the activity from the intent extra or by getCompensate; commit and the
     * activity read it without a null check.
     */
    public ObservableField<CompensationInfoEntity> compensationInfoEntity = new ObservableField<>();
    public UIChangeObservable uc = new UIChangeObservable();

    public CompensationResultViewModel(@NonNull Application application) {
        super(application);
    }


    public BindingCommand commit = new BindingCommand(() -> {
        // UPDATE and UPDATE_FAIL both go to the update page; every other status, such as FAIL,
        // goes to the submit page.
        if (compensationInfoEntity.get().getStatus().equals("UPDATE") || compensationInfoEntity.get().getStatus().equals("UPDATE_FAIL")) {
            //更新页面
            ARouter.getInstance().build("/user/CompensationUpdate").navigation();
        } else {
            //重新提交页面
            ARouter.getInstance().build("/user/CompensationSubmit").navigation();
        }
        // Runs after navigation in both branches.
        finish();
    });

    public BindingCommand imgClick = new BindingCommand(() -> uc.preview.setValue(0));
    public BindingCommand imgClick2 = new BindingCommand(() -> uc.preview.setValue(1));


    /**
     * Requests are tied to the lifecycle provider, switched between threads and have their errors
     * converted by the RxUtils transformers before reaching the observer.
     */
    public void getCompensate() {
        RetrofitClient.getInstance().create(SignApiService.class)
                .compensationInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CompensationInfoEntity>() {
                    @Override
                    public void onResult(CompensationInfoEntity entity) {
                        compensationInfoEntity.set(entity);
                        // The record is stored before the event fires, because the activity's
                        // handler reads it straight from compensationInfoEntity.
                        uc.infoLoading.call();
                    }
                });

    }


    /**
     * Single-shot events the activity observes: infoLoading carries no value, and preview carries
     * the tapped image index.
     */
    public class UIChangeObservable {
        public SingleLiveEvent infoLoading = new SingleLiveEvent<>();
        public SingleLiveEvent preview = new SingleLiveEvent<>();


    }

}
