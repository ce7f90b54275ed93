/*
 * Holds the paid-order screen's state in observable fields bound to the layout and runs its
 * lookups. The activity fills orderNo, type, isPropTrading and isOrderDetail from the Intent.
 * queryGroupId and csByOrderNo show the loading spinner, request by the current orderNo and
 * publish through mutableGroup and commonGroup, which the activity observes and where it stops the
 * spinner.
 */
package com.evsatro.goods.ui.activity.online;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.goods.base.GoodsApiService;

/**
 * @description 支付完成页
 */
public class OrderPaySuccessViewModel extends BaseViewModel {
    //订单号
    public ObservableField<String> orderNo = new ObservableField<>();
    public ObservableField<String> message = new ObservableField<>();
    public ObservableField<Integer> type = new ObservableField<>();
    /**
     * Starting at false keeps the unboxing in orderClick from failing if the activity has not set
     * isOrderDetail.
     */
    public ObservableField<Boolean> isPropTrading = new ObservableField<>(false);
    public ObservableField<Boolean> isOrderDetail = new ObservableField<>(false);

    /**
     * mutableGroup carries the id from queryGroupId, with "" meaning none; commonGroup carries the
     * entity from csByOrderNo, or null.
     */
    public MutableLiveData<String> mutableGroup = new MutableLiveData<>();
    public MutableLiveData<UserEntity> commonGroup = new MutableLiveData<>();


    public OrderPaySuccessViewModel(@NonNull Application application) {
        super(application);
    }

    //进入交易群
    public BindingCommand csClick = new BindingCommand(() -> {
        // Every branch calls queryGroupId, so a tap always starts the group id lookup by order
        // number.
        if (isPropTrading.get() != null) {
            if (isPropTrading.get()) {
                queryGroupId();
            } else {
                queryGroupId();
            }
        } else {
            queryGroupId();
        }
    });
    //查看订单
    public BindingCommand orderClick = new BindingCommand(() -> {
        // Opened from the order detail page, the screen only closes; otherwise it closes and opens
        // the buyer order detail route with the same orderNo.
        if (isOrderDetail.get()) {
            finish();
        } else {
            finish();
            ARouter.getInstance().build("/order/OrderDetailsBuyer")
                    .withString("orderNo", orderNo.get())
                    .navigation();
        }
    });
    //回到首页
    public BindingCommand homeClick = new BindingCommand(() -> {
        // Goes back to the home screen, then sends 1 under the main_home_fragment_switch_messenger
        // token to whoever listens for it.
        AppManager.getAppManager().backHome();
        Messenger.getDefault().send(1, "main_home_fragment_switch_messenger");
    });


    //进入交易群
    public void csByOrderNo() {
        Loading.showLoading(OrderPaySuccessViewModel.this.getContext());
        // The request is tied to the view model's lifecycle provider and passes through the shared
        // scheduler and exception transformers.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .csByOrderNo(orderNo.get())
                .compose(RxUtils.bindToLifecycle(OrderPaySuccessViewModel.this.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserEntity>() {
                    @Override
                    public void onResult(UserEntity entity) {
                        // A null entity is still published so the activity can run its retry path.
                        if (entity != null) {
                            commonGroup.setValue(entity);
                        }else {
                            commonGroup.setValue(null);
                        }
                    }
                });
    }

    //进入交易群
    public void queryGroupId() {
        Loading.showLoading(OrderPaySuccessViewModel.this.getContext());
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .queryGroupId(orderNo.get())
                .compose(RxUtils.bindToLifecycle(OrderPaySuccessViewModel.this.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String groupId) {
                        // A null id is posted as "" so the observer takes it as no group and
                        // retries.
                        if (groupId == null) {
                            mutableGroup.postValue("");
                            return;
                        }
                        mutableGroup.postValue(groupId);
                    }
                });
    }

}
