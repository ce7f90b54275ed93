/*
 * Holds the request parameters and results for the coupon picker and makes its two network calls.
 * exposureList clears listBeans and fetches the coupons for gameId. It gives a countdown to each
 * coupon ending within a day, then fires liveEvent on both success and failure so the screen can
 * redraw. useExposure sends gameId, goodsNo and couponsCode; on success it shows a toast and calls
 * finish().
 */
package com.evsatro.other.ui.activity.coupon;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.base.common.CouponEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.base.OtherApiService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectExposureCouponViewModel extends BaseViewModel {

    /**
     * Shared with the activity, which reads this list after each liveEvent and toggles the
     * isSelect flags on its items.
     */
    public ObservableList<CouponEntity> listBeans = new ObservableArrayList<>();
    /**
     * Carries no value; it only signals that a load has finished.
     */
    public SingleLiveEvent liveEvent = new SingleLiveEvent<>();
    public ObservableField<Long> gameId = new ObservableField<>();
    public ObservableField<String> goodsNo = new ObservableField<>();
    public ObservableField<String> couponsCode = new ObservableField<>();

    public SelectExposureCouponViewModel(Application application) {
        super(application);
    }

    public void exposureList() {
        // The list is cleared before the request, so a failed load leaves it empty, and the
        // activity then shows the empty state.
        listBeans.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId.get());
        // Both onResult and onError stop this indicator.
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(OtherApiService.class)
                .exposureList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<CouponEntity>>() {
                    @Override
                    public void onResult(List<CouponEntity> response) {
                        Loading.stopLoading();
                        if (response != null && !response.isEmpty()) {
                            // A single "now" is taken for the whole list, so every coupon is
                            // compared against the same instant.
                            Date date = new Date();
                            for (CouponEntity couponsUser : response) {
                                // If this yields null, the coupon gets no countdown but is still
                                // added to the list.
                                Date endDate = DateUtils.stringToDate(couponsUser.getUseEndTime(), "yyyy-MM-dd HH:mm:ss");
                                if (endDate != null) {
                                    // Coupons already past their end time are kept in the list;
                                    // they just get no countdown.
                                    if (endDate.getTime() >= date.getTime()) {
                                        // For example, a coupon ending in two hours gives remainingMillis =
                                        // 7,200,000 ms, which is below 86,400,000, so it gets a
                                        // countdown. One ending exactly now gives 0 and gets none.
                                        long remainingMillis = endDate.getTime() - date.getTime();
                                        // countdown only for coupons expiring within a day
                                        if (remainingMillis > 0 && remainingMillis < 86400000L) {
                                            // The countdown target is the end time in epoch
                                            // milliseconds.
                                            couponsUser.setCountdownEndTime(endDate.getTime());
                                        }
                                    }
                                }
                            }
                            listBeans.addAll(response);
                        }
                        // Fires even for a null or empty response, so the activity always gets a
                        // redraw.
                        liveEvent.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        liveEvent.call();
                    }
                });
    }

    /**
     * couponsCode is set by the activity just before this call; gameId and goodsNo were set in
     * initData.
     */
    public void useExposure() {
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId.get());
        map.put("goodsNo", goodsNo.get());
        map.put("couponsCode", couponsCode.get());
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(OtherApiService.class)
                .useExposure(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean response) {
                        Loading.stopLoading();
                        Toaster.show("\u4f7f\u7528\u6210\u529f");
                        // finish() is reached only on success. onError just stops the indicator.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }
}
