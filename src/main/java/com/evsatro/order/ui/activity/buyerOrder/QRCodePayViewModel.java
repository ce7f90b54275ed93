/*
 * Polls the backend for an order's payment status every two seconds until it reports PAY_SUCCESS.
 * On success it opens the success page unless noCallback is set, then finishes the screen. The
 * activity sets isPropTrading, businessScene and noCallback before initData calls queryPay.
 * queryPay waits and calls getStat. getStat sends the request, and any non-success result calls
 * queryPay again. An empty order number or a failed request ends the loop.
 */
package com.evsatro.order.ui.activity.buyerOrder;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class QRCodePayViewModel extends BaseViewModel {
    /**
     * Exposed to the layout and forwarded to the success page, where null counts as false.
     */
    public ObservableField<Boolean> isPropTrading = new ObservableField<>(false);
    public String businessScene;
    boolean noCallback;

    /**
     * Holds only the latest pending delay, which is replaced on each poll. Disposing it in
     * onDestroy cancels the next scheduled query.
     */
    private Disposable disposable;

    public QRCodePayViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void queryPay(String orderNo) {
        // delay runs on RxJava's default computation scheduler, so results are moved back to the
        // main thread before getStat issues the request.
        disposable=Observable.just("").delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    getStat(orderNo);
                }, throwable -> {
                }, () -> {
                });
    }

    private void getStat(String orderNo) {
        // Stops polling outright, since queryPay is never called again on this path.
        if (StringUtils.isEmpty(orderNo)) {
            Toaster.show("订单号为空 无法查询支付状态");
            return;
        }
        Map map = new HashMap();
        // An empty businessScene falls back to "ORDER".
        map.put("businessScene", StringUtils.isNotEmpty(businessScene) ? businessScene : "ORDER");
        map.put("orderNo", orderNo);
        CommonRequest<Map> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .queryPayStatus(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity o) {
                        // Only an exact "PAY_SUCCESS" ends the loop; any other or empty status
                        // triggers another poll after the 2-second delay.
                        if (!StringUtils.isEmpty(o.getPayStatus()) && o.getPayStatus().equals("PAY_SUCCESS")) {
                            //跳转支付成功页面
                            if (!noCallback) {
                                // Passes the order number, a fixed type of 6 and the isPropTrading
                                // flag to the success route.
                                ARouter.getInstance().build("/goods/OrderPaySuccess")
                                        .withString("orderNo", orderNo)
                                        .withInt("type", 6)
                                        .withBoolean("isPropTrading", isPropTrading.get() == null ? false : isPropTrading.get())
                                        .navigation();
                            }
                            // Runs whether or not the success page was opened.
                            finish();
                        } else {
                            queryPay(orderNo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base error handling runs and nothing re-polls, so a failed
                        // request ends the loop.
                        super.onError(e);
                    }
                });
    }
}
