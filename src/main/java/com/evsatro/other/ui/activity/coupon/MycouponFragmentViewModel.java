/*
 * Loads a paged list of the user's coupons filtered by status and business scope, adds each page
 * to listBeans and fires liveEvent so the view can redraw. It also fetches a goods record before
 * routing to the goods detail screen. Coupons that end within the next 24 hours get their end time
 * stamped as a countdown before they are added. Both requests show a loading indicator and are
 * bound to the view model's lifecycle provider. The caller sets page before calling orderList, and
 * page 1 replaces the earlier results.
 */
package com.evsatro.other.ui.activity.coupon;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.CouponEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.base.OtherApiService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MycouponFragmentViewModel extends BaseViewModel {

    /**
     * Holds records across pages; it is cleared only when a response arrives while page is 1.
     */
    public ObservableList<CouponEntity> listBeans = new ObservableArrayList<>();
    public SingleLiveEvent liveEvent = new SingleLiveEvent();

    /**
     * Nothing here changes page; the caller advances it for the next page and sets it back to 1 to
     * reload from the start.
     */
    public Integer page = 1; //当前页
    /**
     * Replaced by the total from each successful response that is not null.
     */
    public Integer total = 0;

    public MycouponFragmentViewModel(Application application) {
        super(application);
    }


    /**
     * Builds a PageRequest for the current page in ascending order with no sort field, and passes
     * status and scope in the action map.
     */
    public void orderList(String status, String scopeBusiness) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponsStatus", status);
        map.put("scopeBusiness", scopeBusiness);
        PageRequest request = new PageRequest();
        request.setPage(page);
        request.setOrder("ASC");
        request.setSort(null);
        request.setAction(map);

        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(BaseApiService.class).couponList(request).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer()) //网络调度器
                .compose(RxUtils.exceptionTransformer())//异常处理
                .subscribe(new ApiDisposableObserver<PageResponse<CouponEntity>>() {
                    @Override
                    public void onResult(PageResponse<CouponEntity> result) {
                        // Clearing happens in the result callback, so the old list stays visible
                        // until the new first page arrives; an error clears nothing.
                        if (page == 1) {
                            listBeans.clear();
                        }
                        if (result != null) {
                            total = result.getTotal();
                            Date now = new Date();
                            List<CouponEntity> couponList = result.getRecords();
                            if (couponList != null && !couponList.isEmpty()) {
                                for (CouponEntity couponEntity : couponList) {
                                    // A time that cannot be parsed gives null, and that coupon is
                                    // skipped without a countdown.
                                    Date endtime = DateUtils.stringToDate(couponEntity.getUseEndTime(), "yyyy-MM-dd HH:mm:ss");
                                    if (endtime == null) continue;
                                    if (endtime.getTime() < now.getTime()) continue;
                                    long time = endtime.getTime() - now.getTime();
                                    // 24*60*60*1000 is 86,400,000 ms. For example, with now at
                                    // 14:00 and an end at 10:00 the next day, time is 20 h
                                    // (72,000,000 ms), so the countdown is set; an end 30 h away
                                    // is skipped.
                                    if (time <= 0 || time >= (24 * 60 * 60 * 1000)) continue;
                                    couponEntity.setCountdownEndTime(endtime.getTime());

                                }
                                // Every record is added, expired ones included; the checks above
                                // only decide whether a countdown is set.
                                listBeans.addAll(couponList);
                            }
                        }
                        // Fired on both success and error, so the view can stop its refresh state
                        // in either case.
                        liveEvent.call();
                        Loading.stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        liveEvent.call();
                    }
                });
    }

    /**
     * 跳转商品详情
     *
     * @param goodsNo
     */
    public void jumpGoodsDetailPage(String goodsNo) {
        // The loading indicator shown here is stopped in onComplete.
        Loading.showLoading(getContext());
        CommonRequest request = new CommonRequest();
        HashMap<String, String> action = new HashMap<>();
        action.put("goodsNo", goodsNo);
        request.setAction(action);

        RetrofitClient.getInstance().create(OtherApiService.class).goodsDetails(request).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer()) //网络调度器
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity result) {
                        if (result != null) {
                            // Navigates only when a record comes back, passing gameId from the
                            // response and goodsNo from the argument.
                            ARouter.getInstance()
                                    .build("/goods/GoodsDetails")
                                    .withLong("gameId", result.getGameId())
                                    .withString("goodsNo", goodsNo)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Loading.stopLoading();
                    }
                });
    }

}
