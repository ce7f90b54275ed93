/*
 * Loads the recovery center's data through three independent MainApiService requests. Each request
 * is tied to the view's lifecycle and runs through RxUtils' scheduler and exception transformers,
 * then pushes its result into a bindable field or a one-shot event. The case and safe-trade counts
 * are formatted into strings for data binding. The live-retrieval status goes out through
 * uc.liveShow, which the activity observes to build its tabs. A null response leaves the previous
 * value untouched.
 */
package com.evsatro.main.ui.activity.recovery;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.main.base.MainApiService;
import com.evsatro.main.entity.CaseLoadEntity;
import com.evsatro.main.entity.LiveShoWhetherEntity;
import com.evsatro.main.entity.SafeTradingNumEntity;

public class RecoryCenterViewModel extends BaseViewModel {
    public ObservableField<String> caseLoadNum = new ObservableField<>();
    public ObservableField<String> safeTradingNum = new ObservableField<>();
    /**
     * Holds the events the activity observes in code, as opposed to the fields it binds in layout.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public RecoryCenterViewModel(Application application) {
        super(application);
    }

    /**
     * 获取案件数量
     */
    public void getCaseload() {
        // Every request applies the same transformers in the same order: lifecycle binding, then
        // scheduling, then exception mapping. Fields are written only from onResult, so a failed
        // call leaves them as they were.
        RetrofitClient.getInstance().create(MainApiService.class)
                .getCaseload()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CaseLoadEntity>() {
                    @Override
                    public void onResult(CaseLoadEntity caseLoadEntity) {
                        if (caseLoadEntity != null) {
                            caseLoadNum.set(StringUtils.format(caseLoadEntity.getNumber()));
                        }
                    }
                });
    }

    /**
     * 获取安全交易数量
     */
    public void getSafeTradingNum() {
        RetrofitClient.getInstance().create(MainApiService.class)
                .getSafeTradingNum()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<SafeTradingNumEntity>() {
                    @Override
                    public void onResult(SafeTradingNumEntity safeTradingNumEntity) {
                        if (safeTradingNumEntity != null) {
                            safeTradingNum.set(StringUtils.format(safeTradingNumEntity.getSafeTransactionNumber()));
                        }
                    }
                });
    }

    /**
     * 判断直播找回是否开启
     */
    public void liveShoWhether() {
        RetrofitClient.getInstance().create(MainApiService.class)
                .liveShoWhether()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<LiveShoWhetherEntity>() {
                    @Override
                    public void onResult(LiveShoWhetherEntity liveShoWhetherEntity) {
                        if (liveShoWhetherEntity != null) {
                            // The raw status string is sent as the event payload; the activity
                            // casts it and compares it with "ENABLED".
                            uc.liveShow.setValue(liveShoWhetherEntity.getStatus());
                        }
                    }
                });
    }

    /**
     * This is an inner, non-static class, so each instance belongs to one view model. liveShow is
     * raw-typed, so observers must cast what they receive.
     */
    public class UIChangeObservable {
        public SingleLiveEvent liveShow = new SingleLiveEvent<>();
    }

}
