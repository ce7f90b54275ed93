/*
 * Backs the withdrawal screen: it exposes the user's real name for display, asks the server for
 * the fee on a given amount, and submits a withdrawal. The fee call publishes the fee string
 * through singleLiveEvent, or an empty string when no entity arrives or the call fails. The
 * withdrawal call shows a payment loading dialog and sends the amount with the password passed
 * through PanZhiUtils.getMD5. On success it stops the dialog, opens the result route with the
 * amount and finishes the screen.
 */
package com.evsatro.other.ui.activity.wallet.ApplyForWithdraw;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.WithDrawProChargeEntity;

import java.util.HashMap;

public class ApplyForWEithdrawViewModel extends BaseViewModel {
    /**
     * Starts empty and is set from PanZhiUtils.getRealName in the constructor.
     */
    public ObservableField<String> name = new ObservableField<>("");
    public SingleLiveEvent<String> singleLiveEvent = new SingleLiveEvent<>();

    public ApplyForWEithdrawViewModel(@NonNull Application application) {
        super(application);
        name.set(PanZhiUtils.getRealName());

    }

    /**
     * right is the plain pay password; it is only sent after passing through PanZhiUtils.getMD5.
     */
    public void withDraw(String amount, String right) {
        Loading.showPayLoading(getContext(), "正在支付");
        CommonRequest<HashMap> goodsListEntityCommonRequest = new CommonRequest<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("payPassword", PanZhiUtils.getMD5(right));
        goodsListEntityCommonRequest.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class)
                .withDraw(goodsListEntityCommonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object Object) {
                        // Stops the dialog before navigating so it does not stay over the result
                        // screen.
                        Loading.stopLoading();
                        // The amount sent to the server is passed unchanged to the result screen.
                        ARouter.getInstance().build("/other/ApplyForrResult")
                                .withString("amount", amount)
                                .navigation();
                        ApplyForWEithdrawViewModel.this.finish();
                    }
                });
    }

    public void withDrawProcedureCharge(String procedure) {
        CommonRequest<HashMap> goodsListEntityCommonRequest = new CommonRequest<>();
        HashMap<String, Object> map = new HashMap<>();
        // The amount to price is sent under the same amount key as the withdrawal request.
        map.put("amount", procedure);
        goodsListEntityCommonRequest.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class)
                .withDrawProcedureCharge(goodsListEntityCommonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<WithDrawProChargeEntity>() {
                    @Override
                    public void onResult(WithDrawProChargeEntity object) {
                        // A null entity publishes an empty string instead of leaving observers
                        // without a value.
                        if (object!=null){
                            singleLiveEvent.setValue(object.getWithdrawalFee());
                        }else
                        singleLiveEvent.setValue("");

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        singleLiveEvent.setValue("");
                    }
                });
    }

}
