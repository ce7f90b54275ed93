/*
 * Holds the goods details entity for the seller bargaining screen and publishes bargain dot counts
 * through live data. Each method sends a CommonRequest built from a parameter map through the
 * Retrofit OrderApiService. bargainDotClean chains into bargainDot on success, so clearing dots is
 * followed by a fresh count. The two dot requests are bound to the lifecycle provider, while the
 * auto-agree request is not.
 */
package com.evsatro.order.ui.activity.bargainNew.bargainCenterNew;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseModel;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.BargainDotEntity;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.entity.CleanDotEntity;

import java.util.HashMap;
import java.util.Map;

public class SellerBargainingDetailsNewViewModel extends BaseViewModel {

    /**
     * bargainDot and bargainDotClean read the goods number from this field, so it must be set
     * before either is called.
     */
    public ObservableField<BuyerOrderDetailsEntity> entity = new ObservableField<>();
    /**
     * Package-private. The activity observes it to update the tab badges.
     */
    MutableLiveData<BargainDotEntity> bargainDotEntityMutableLiveData = new MutableLiveData<>();

    public SellerBargainingDetailsNewViewModel(@NonNull Application application) {
        super(application);
    }

    public SellerBargainingDetailsNewViewModel(@NonNull Application application, BaseModel model) {
        super(application, model);
    }

    //消除角标   忽略灭点
    public void bargainDotClean(boolean buyer, String scene) {
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> params = new HashMap<>();
        params.put("buyer", buyer);
        params.put("scene", scene);

        if (!TextUtils.isEmpty(entity.get().getGoodsNo())) {
            params.put("goodsNo", entity.get().getGoodsNo());
        }
        commonRequest.setAction(params);
        RetrofitClient.getInstance().create(OrderApiService.class).bargainDotClean(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CleanDotEntity>() {
                    @Override
                    public void onResult(CleanDotEntity cleanDotEntity) {
                        bargainDot();
                    }
                });
    }

    //议价列表自动同意
    public void sellerAutoAgree(String goodsPrice, String goodsNo, boolean status, String refuseDecimals,boolean refuseStatus) {
        CommonRequest refundRequest = new CommonRequest();
        Map<String, Object> params = new HashMap<>();
        if (status){
            params.put("agreePrice", goodsPrice);
        }
        params.put("autoAgree", status);
        params.put("goodsNo", goodsNo);
        if (refuseStatus){
            params.put("refusePrice", refuseDecimals);
        }
        params.put("autoRefuse", refuseStatus);
        refundRequest.setAction(params);
        RetrofitClient.getInstance().create(OrderApiService.class).sellerAutoAgree(refundRequest)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Toaster.show("设置成功");
                    }
                });
    }

    //查询参与讨价还价订单个数
    public void bargainDot() {
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> params = new HashMap<>();
        params.put("buyer", false);
        params.put("goodsNo", entity.get().getGoodsNo());
        commonRequest.setAction(params);
        RetrofitClient.getInstance().create(OrderApiService.class).bargainDot(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainDotEntity>() {
                    @Override
                    public void onResult(BargainDotEntity bargainDotEntity) {
                        if (null != bargainDotEntity){
                            bargainDotEntityMutableLiveData.postValue(bargainDotEntity);
                        }
                    }
                });
    }
}
