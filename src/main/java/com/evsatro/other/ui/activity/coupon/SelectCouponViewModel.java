/*
 * Holds the order parameters that the activity copies in, sends them as a map to the
 * coupon-selection endpoint and fills listBeans with the response. orderList clears the list first
 * and shows a loading indicator; on success or error it stops the indicator and calls liveEvent so
 * the screen can redraw.
 */
package com.evsatro.other.ui.activity.coupon;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.base.common.CouponEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.base.OtherApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the coupons for one order, sorted later into usable and unusable. It ticks the selected
 * coupon (the one passed back in, then the user's current choice) and fires liveEvent when done.
 */
public class SelectCouponViewModel extends BaseViewModel {

    public ObservableList<CouponEntity> listBeans = new ObservableArrayList<>();
    public SingleLiveEvent liveEvent = new SingleLiveEvent();

    /**
     * These fields are set by the activity before orderList runs and are read when the request map
     * is built.
     */
    public ObservableField<String> goodsNo = new ObservableField<>();
    public ObservableField<String> compensationId = new ObservableField<>();
    public ObservableField<Long> gameId = new ObservableField<>();
    /**
     * Holds the coupon to tick after each load; the activity replaces it with the user's choice on
     * every tap.
     */
    public ObservableField<CouponEntity> echoCouponEntity = new ObservableField<>();
    public ObservableField<String> addIndemnityPrice = new ObservableField<>();  //增值价
    public ObservableField<String> basicIndemnityPrice = new ObservableField<>();
    public ObservableField<String> price = new ObservableField<>();


    public Integer page = 1; //当前页
    public Integer total = 0;

    public SelectCouponViewModel(Application application) {
        super(application);
    }


    public void orderList() {
        // Cleared before the request, so the list stays empty if the call fails.
        listBeans.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("compensationId", compensationId.get());
        map.put("gameId", gameId.get());
        // The basic and added indemnity prices are sent under the keys baseCompensationFee and
        // addCompensationFee.
        map.put("baseCompensationFee", basicIndemnityPrice.get());
        map.put("addCompensationFee", addIndemnityPrice.get());
        String priceText = price.get();
        // Strips the currency sign, for example "￥12.50" becomes "12.50"; a null or empty price is
        // sent unchanged.
        if (!TextUtils.isEmpty(priceText) && priceText.contains("￥")) {
            priceText = priceText.replace("￥", "");
        }
        map.put("price", priceText);
        // Loading uses the context the activity set with setContext before this call.
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(OtherApiService.class).selectCouponList(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //网络调度器
                .compose(RxUtils.exceptionTransformer())//异常处理
                .subscribe(new ApiDisposableObserver<List<CouponEntity>>() {
                    @Override
                    public void onResult(List<CouponEntity> result) {
                        // The indicator is stopped before the result is processed, so it also ends
                        // on an empty result.
                        Loading.stopLoading();
                        if (result != null && result != null) {
                            if (result.size() > 0) {
                                // Entries are added as received; splitting them into usable and
                                // unusable is left to the activity.
                                listBeans.addAll(result);
                                // Ticks at most one entry, the first whose id matches the current
                                // selection, so the user sees the choice kept.
                                if (echoCouponEntity.get() != null) {
                                    for (CouponEntity couponEntity : listBeans) {
                                        if (echoCouponEntity.get().getId() == couponEntity.getId()) {
                                            couponEntity.setSelect(true);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Fired even for a null or empty result, so the activity always ends its
                        // refresh state.
                        liveEvent.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        liveEvent.call();
                    }
                });
    }

}
