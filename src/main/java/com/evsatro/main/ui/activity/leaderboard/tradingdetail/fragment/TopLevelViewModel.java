/*
 * Requests the game detail records for one game id with "isTop" set to true, and publishes the
 * outcome for the fragment. Rows are posted to topLevelItemViewModels. contentType carries a
 * status string: empty when rows arrived, the fixed empty-data text when none did, or an error
 * message when the call failed.
 */
package com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.main.base.MainApiService;
import com.evsatro.main.entity.GameDetailEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopLevelViewModel extends BaseViewModel {
    /**
     * Holds the single-event status string consumed by contentUIChange; the type is raw, so
     * observers cast the value to String.
     */
    public SingleLiveEvent contentType = new SingleLiveEvent<>();
    public MutableLiveData<List<GameDetailEntity>> topLevelItemViewModels = new MutableLiveData<>();

    public TopLevelViewModel(@NonNull Application application) {
        super(application);
    }


    public void loadingData(int gameId) {
        CommonRequest<Object> commonRequest = new CommonRequest<>();
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        // This true flag is what distinguishes this request from AllTraViewModel's, which calls
        // the same endpoint with false.
        params.put("isTop", true);
        commonRequest.setAction(params);
        RetrofitClient.getInstance().create(MainApiService.class)
                .getYesterdayGameDetail(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameDetailEntity>>() {
                    @Override
                    public void onResult(List<GameDetailEntity> result) {
                        // A null result and a zero-size list are treated the same way, and both
                        // produce the empty-data text.
                        if (result != null && result.size() > 0) {
                            // The status is set synchronously before the rows are posted, so the
                            // content view is shown first; postValue then hands the list to
                            // observers on the main thread.
                            contentType.setValue("");
                            topLevelItemViewModels.postValue(result);
                        } else
                            contentType.setValue("暂无相关数据");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This fallback text is used for any error other than a ResponseThrowable,
                        // whose own message replaces it. The fragment then shows the text beside a
                        // refresh button.
                        String content = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable)
                            content = ((ResponseThrowable) e).message;

                        contentType.setValue(content);
                    }
                });
    }


}
