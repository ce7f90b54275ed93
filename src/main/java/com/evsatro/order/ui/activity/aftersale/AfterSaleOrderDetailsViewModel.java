/*
 * Fetches one after-sale order by its work order number and exposes the result to the bound screen
 * as observable fields. afterSaleDetails sends the request with lifecycle binding, scheduling and
 * error mapping. On success it stores the entity, derives the goods image URL and the process list
 * in dataDeal, and then fires orderDetailFinish so the activity can read those fields. A null
 * result stores nothing and fires no event.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.evsatro.base.common.AfterSaleOrderDetailsEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.AddCompensationEntity;
import com.evsatro.order.entity.OrderFlowVosEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSaleOrderDetailsViewModel extends BaseViewModel {
    public ObservableField<AfterSaleOrderDetailsEntity> afterSaleOrderDetailsEntity = new ObservableField<>();
    public ObservableField<String> goodsImage = new ObservableField<>();
    public ObservableField<String> insuranceCoverageTotalPrice = new ObservableField<>();
    /**
     * A plain list, not observable; the activity reads it when compensationList fires.
     */
    public List<AddCompensationEntity> compensationEntities;
    //售后的进度
    public ObservableField<List<AfterSaleOrderDetailsEntity.AfterSalesProcessListBean>> afterSalesProcessList = new ObservableField<>();
    public AfterSaleOrderDetailsViewModel(Application application) {
        super(application);
    }
    //UI事件
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * The events are package-private, so only classes in this package, such as the activity, can
     * observe them.
     */
    public class UIChangeObservable {
        //详情请求结束
        SingleLiveEvent orderDetailFinish = new SingleLiveEvent<>();
        //请求到保单的情况和投保金额
        SingleLiveEvent compensationList = new SingleLiveEvent<>();
    }
    public void afterSaleDetails(String no){
        Map<String, Object> map = new HashMap<>();
        map.put("workOrderNo",no);
        // The request body has the single key "workOrderNo". The lifecycle binding ends the
        // request with the view, and exceptionTransformer maps failures before they reach the
        // observer.
        RetrofitClient.getInstance().create(OrderApiService.class)
                .afterSaleOrderDetails(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AfterSaleOrderDetailsEntity>() {
                    @Override
                    public void onResult(AfterSaleOrderDetailsEntity entity) {
                        if(entity == null) return;
                        afterSaleOrderDetailsEntity.set(entity);
                        // dataDeal must run before call() so that goodsImage and
                        // afterSalesProcessList are already set when the activity reacts.
                        dataDeal(entity);
                        uc.orderDetailFinish.call();
                    }
                });
    }
    private void dataDeal(AfterSaleOrderDetailsEntity entity){
        String goodsImageUrl = entity.getGoodsImage();
        // Drops any query string. For example, "a/b.jpg?v=1" becomes "a/b.jpg"; a "?" at index 0
        // is left in place because index must be greater than 0.
        if (!StringUtils.isEmpty(goodsImageUrl)) {//字符截取
            int index = goodsImageUrl.indexOf("?");
            if (index > 0) {
                goodsImageUrl = goodsImageUrl.substring(0, index);
            }
        }
        // The style suffix is added after the query is stripped, so a recognised URL ends up with
        // exactly this one query.
        if (PanZhiUtils.isPZOssUrl(goodsImageUrl)) {
            goodsImageUrl = goodsImageUrl + "?x-oss-process=style/square";
        }
        goodsImage.set(goodsImageUrl);
        afterSalesProcessList.set(entity.getAfterSalesProcessList());
    }
    //工单请求
    private void workOrderV3Flow(String no) {
        // The returned flow list is not stored. Success only fires orderDetailFinish, which makes
        // the activity render again from the entity it already holds.
        RetrofitClient.getInstance().create(OrderApiService.class)
                .workOrderV3Flow(no)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<OrderFlowVosEntity>>() {
                    @Override
                    public void onResult(List<OrderFlowVosEntity> orderFlowVosEntities) {
                        uc.orderDetailFinish.call();
                    }
                });
    }
}
