/*
 * Issues the coupon activity's two network calls through the shared Retrofit client, each bound to
 * the lifecycle provider and passed through the scheduler and exception transformers. Coupon
 * counts for a status are posted to couponGroupCount, which the activity observes to rebuild its
 * tab labels. The remove call's result is received but not used.
 */
package com.evsatro.other.ui.activity.coupon;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.CouponGroupCount;

import java.util.HashMap;

public class MyCouponViewModel extends BaseViewModel {

    public int page=1;
    public int totalPages=0;

    public MyCouponViewModel(Application application) {
        super(application);
    }
    public MutableLiveData<CouponGroupCount> couponGroupCount = new MutableLiveData<>();
    public SingleLiveEvent singleLiveEventList = new SingleLiveEvent<>();
    public SingleLiveEvent contentType = new SingleLiveEvent<>();

    public void removeCoupon(){
        RetrofitClient.getInstance().create(OtherApiService.class).removeCoupon()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Boolean>() {
            @Override
            public void onResult(Boolean b) {

            }
        });
    }

    public void couponGroupCount(String couponsStatus){
        HashMap<String, String> param = new HashMap<>();
        // The status travels as a string map parameter named couponsStatus, such as "0" for the
        // first status button.
        param.put("couponsStatus", couponsStatus);
        RetrofitClient.getInstance().create(OtherApiService.class).couponGroupCount(param)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<CouponGroupCount>() {

            @Override
            public void onResult(CouponGroupCount couponGroupCount) {
                // A null result posts nothing, so the tab labels keep their last values.
                if(couponGroupCount!=null){
                    MyCouponViewModel.this.couponGroupCount.postValue(couponGroupCount);
                }
            }

            // This override does nothing, so a failed count request leaves the titles as they
            // were.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

}
