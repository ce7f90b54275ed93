/*
 * Loads the province, city and district lists from the order API and publishes each through an
 * observable field followed by a one-shot event. Each request is tied to the lifecycle provider
 * and passes through the shared scheduler and exception transformers. On a result it stores the
 * list and then fires the matching event, so an observer that reads the field when the event fires
 * sees the new list. onResult is the only callback overridden here.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.AddressEntity;

import java.util.List;

public class AddressViewModel extends BaseViewModel {
    /**
     * Holds the three events AddressActivity observes, one per level, each fired after its list
     * field has been set.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    public class UIChangeObservable {
        //获取省UI监听
        public SingleLiveEvent proFinishLoading = new SingleLiveEvent<>();
        //获取市UI监听
        public SingleLiveEvent cityFinishLoading = new SingleLiveEvent<>();
        //获取区UI监听
        public SingleLiveEvent areaFinishLoading = new SingleLiveEvent<>();
    }
    /**
     * One field per level, each replaced whole by that level's next response; loading a higher
     * level does not clear a lower one, so areaEntity keeps the previous city's districts until
     * getArea answers.
     */
    public ObservableField<List<AddressEntity>> provicesEntity = new ObservableField<>();
    public ObservableField<List<AddressEntity>> cityEntity = new ObservableField<>();
    public ObservableField<List<AddressEntity>> areaEntity = new ObservableField<>();

    public AddressViewModel(Application application) {
        super(application);
    }

    public void getProvices() {
        RetrofitClient.getInstance().create(OrderApiService.class).getProvices()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<AddressEntity>>() {
                    @Override
                    public void onResult(List<AddressEntity> entityList) {
                        // Set before call() so that the observer's get() returns this list.
                        provicesEntity.set(entityList);
                        uc.proFinishLoading.call();
                    }
                });
    }
    /**
     * proid is the proId of the tapped province entry.
     */
    public void getCity(String proid) {
        RetrofitClient.getInstance().create(OrderApiService.class).getCity(proid)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<AddressEntity>>() {
                    @Override
                    public void onResult(List<AddressEntity> entityList) {
                        cityEntity.set(entityList);
                        uc.cityFinishLoading.call();
                    }
                });
    }

    /**
     * city is the cityId of the tapped city entry.
     */
    public void getArea(String city) {
        RetrofitClient.getInstance().create(OrderApiService.class).getArea(city)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<AddressEntity>>() {
                    @Override
                    public void onResult(List<AddressEntity> entityList) {
                        areaEntity.set(entityList);
                        uc.areaFinishLoading.call();
                    }
                });
    }
}
