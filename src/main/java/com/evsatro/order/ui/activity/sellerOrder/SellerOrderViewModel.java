/*
 * Supplies a seller order screen with two independent pieces of data: to-do counts for badges,
 * published through sellerOrderTodo, and the goods category list, kept in categoriesList with
 * categoriesListLoadingComplete signalling each refill. The two requests can be made in any order.
 */
package com.evsatro.order.ui.activity.sellerOrder;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.GoodsClassEntity;
import com.evsatro.base.common.SellerOrderTodoEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class SellerOrderViewModel extends BaseViewModel {

    /**
     * Refilled in place by goodsCategories rather than replaced, so references the view holds stay
     * current.
     */
    public List<GoodsClassEntity> categoriesList = new ArrayList<>();

    public SellerOrderViewModel(@NonNull Application application) {
        super(application);
    }

    public SingleLiveEvent categoriesListLoadingComplete = new SingleLiveEvent();

    /**
     * Package-private; holds the latest to-do counts from getBadgeNum.
     */
    MutableLiveData<SellerOrderTodoEntity> sellerOrderTodo = new MutableLiveData<>();


    /**
     * 徽标数
     */
    public void getBadgeNum() {
        // Bound to getContext() rather than a lifecycle provider; postValue delivers the result to
        // observers on the main thread whatever thread onResult runs on.
        RetrofitClient.getInstance().create(BaseApiService.class).getSellerOrderTodo()
                .compose(RxUtils.bindToLifecycle(getContext())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<SellerOrderTodoEntity>() {
                    @Override
                    public void onResult(SellerOrderTodoEntity sellerOrderTodoEntity) {
                        sellerOrderTodo.postValue(sellerOrderTodoEntity);
                    }
                });
    }

    public void goodsCategories() {
        // Unlike getBadgeNum, this request has no lifecycle binding.
        RetrofitClient.getInstance().create(BaseApiService.class).goodsClassify()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<List<GoodsClassEntity>>() {
                    @Override
                    public void onResult(List<GoodsClassEntity> goodsClassEntityList) {
                        // A null or empty result keeps the old list and fires no event; otherwise
                        // the list is cleared, refilled, and the event fires only once it is
                        // complete.
                        if (CollectionUtil.isNotEmpty(goodsClassEntityList)) {

                            categoriesList.clear();
                            categoriesList.addAll(goodsClassEntityList);

                            categoriesListLoadingComplete.call();
                        }

                    }
                });
    }


}
