/*
 * Holds the bindable state of the service order detail screen and the server calls behind it.
 * serviceDetail fetches one order, stores it in entity and maps its status and service type to
 * display text and visibility flags. The cancel, refund and pay commands read the stored entity
 * and either ask for confirmation or start payment. On success they fire refreshPage so the screen
 * loads again, and they send true under the "main_service_order_list_switch" token through
 * Messenger. The commands need a loaded entity, because entity.get() is null before the first
 * result.
 */
package com.evsatro.order.ui.activity.serviceOrderDetail;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.ServiceOrderDetailEntity;
import com.evsatro.order.util.ServiceOrderPaySheetHelper;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import java.util.HashMap;

public class ServiceOrderDetailViewModel extends BaseViewModel {

    /**
     * Last order returned by serviceDetail; each of the three click commands reads its number and
     * type from here.
     */
    public ObservableField<ServiceOrderDetailEntity> entity = new ObservableField<>();
    /**
     * Fired after a successful cancel, refund or payment; the activity observes it and calls
     * serviceDetail again.
     */
    public SingleLiveEvent refreshPage = new SingleLiveEvent();
    /**
     * Holds the cancel reason for CANCEL orders or the refund reason for REFUND orders; other
     * statuses leave it unchanged.
     */
    public ObservableField<String> explainContent = new ObservableField<>();
    public ObservableField<String> orderStatus = new ObservableField<>();
    /**
     * The visibility fields hold View constants, start as GONE and are changed only by
     * serviceDetail's status branches.
     */
    public ObservableField<Integer> showPayTime = new ObservableField<>(View.GONE);
    public ObservableField<Integer> cancelTime = new ObservableField<>(View.GONE);
    /**
     * Set only when cancelTime turns VISIBLE, so it always matches a shown cancel time row.
     */
    public ObservableField<String> cancelStrTime = new ObservableField<>();
    public ObservableField<Integer> refundVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> serviceTypeTv = new ObservableField<>();
    public BindingCommand cancelClick;
    public BindingCommand refundClick;
    public BindingCommand payClick;

    public ServiceOrderDetailViewModel(Application application) {
        super(application);
        // In the cancel dialog, the sure-side button is labelled to keep the order and has an
        // empty listener. The cancel-side button sends the cancel request. The message text
        // depends on whether the service type is CONFIDENCE_BUY.
        cancelClick = new BindingCommand<>(() -> new DoubleButtonDialogBuilder(getContext())
                .title("确定要取消订单吗")
                .message("CONFIDENCE_BUY".equals(entity.get().getServiceType()) ? "取消后将无法享受无货赔付权益" : "取消后将无法享受极速卖卖家权益")
                .sureText("暂不取消")
                .cancelText("确定取消")
                .setSureOnClickListener(view -> {

                })
                .setCancelOnClickListener(view -> {
                    cancelServiceOrder( entity.get().getServiceOrderNo());
                })
                .build().show());

        // The refund dialog has the same layout: only the cancel-side button calls
        // refundServiceOrder with the stored order number.
        refundClick = new BindingCommand<>(() -> new DoubleButtonDialogBuilder(getContext())
                .title("确定要退款吗")
                .message("CONFIDENCE_BUY".equals(entity.get().getServiceType()) ? "退款后将无法享受无货赔付权益" : "取消后将无法享受极速卖卖家权益")
                .cancelText("确定退款")
                .sureText("暂不退款")
                .setSureOnClickListener(view -> {

                })
                .setCancelOnClickListener(view -> {
                    refundServiceOrder(entity.get().getServiceOrderNo());
                })
                .build().show());

        payClick = new BindingCommand<>(() -> {
            ServiceOrderDetailEntity e = entity.get();
            // CONFIDENCE_BUY opens the pay sheet with the order number, amount and payment
            // deadline. Any other type, null included, goes to directPay with the number and type.
            // Both success callbacks reload this page and notify the order list.
            if ("CONFIDENCE_BUY".equals(e.getServiceType())) {
                // 无货赔付：拉起支付面板
                ServiceOrderPaySheetHelper.show(getContext(), e.getServiceOrderNo(), e.getServiceAmount(), e.getPayEndTime(), () -> {
                    refreshPage.call();
                    Messenger.getDefault().send(true,"main_service_order_list_switch");
                });
            } else {
                // 其他服务类型：直接支付
                ServiceOrderPaySheetHelper.directPay(getContext(), e.getServiceOrderNo(), e.getServiceType(), () -> {
                    refreshPage.call();
                    Messenger.getDefault().send(true,"main_service_order_list_switch");
                });
            }
        });
    }


    public void serviceDetail(String id) {
        RetrofitClient.getInstance().create(OrderApiService.class)
                .serviceDetail(id)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ServiceOrderDetailEntity>() {
                    @Override
                    public void onResult(ServiceOrderDetailEntity o) {
                        // A null result changes nothing, so the screen keeps what it showed
                        // before.
                        if (o != null) {
                            entity.set(o);
                            // No field is cleared before mapping; each branch only overwrites its
                            // own fields. On a reload, a flag set VISIBLE earlier stays VISIBLE
                            // unless a branch sets it again, and statuses other than these four
                            // leave orderStatus unchanged.
                            if (!TextUtils.isEmpty(o.getStatus())) {
                                if (o.getStatus().equals("CANCEL")) {
                                    orderStatus.set("已取消");
                                    explainContent.set(o.getCancelReason());
                                    // The pay time row appears only when the order carries a
                                    // non-empty pay time.
                                    if (!TextUtils.isEmpty(o.getPayTime())) {
                                        showPayTime.set(View.VISIBLE);
                                    }
                                    if (!TextUtils.isEmpty(o.getCancelTime())) {
                                        cancelTime.set(View.VISIBLE);
                                        cancelStrTime.set(o.getCancelTime());
                                    }
                                } else if (o.getStatus().equals("REFUND")) {
                                    orderStatus.set("已退款");
                                    // entity was just set to o, so this reads the same object's
                                    // refund reason.
                                    explainContent.set(entity.get().getRefundReason());
                                    if (!TextUtils.isEmpty(o.getPayTime())) {
                                        showPayTime.set(View.VISIBLE);
                                    }
                                    // A refunded order hides both the cancel time row and the
                                    // refund button.
                                    cancelTime.set(View.GONE);
                                    refundVisibility.set(View.GONE);
                                } else if (o.getStatus().equals("IN_SERVICE")) {
                                    orderStatus.set("服务中");
                                    if (!TextUtils.isEmpty(o.getPayTime())) {
                                        showPayTime.set(View.VISIBLE);
                                    }
                                    // canRefund is a nullable Boolean: true shows the refund
                                    // button, false hides it, and null leaves the previous value,
                                    // which is GONE on a first load.
                                    if (o.getCanRefund()!=null) {
                                        if (o.getCanRefund()) {
                                            refundVisibility.set(View.VISIBLE);
                                        }else {
                                            refundVisibility.set(View.GONE);
                                        }
                                    }
                                } else if (o.getStatus().equals("WAIT_PAY")) {
                                    // A waiting order only sets the status text, so on a first
                                    // load every visibility flag stays GONE.
                                    orderStatus.set("待支付");
                                }
                            }
                             // Type text is set only for CONFIDENCE_BUY and FAST_SELL; any other
                             // type leaves serviceTypeTv as it was.
                             if (!TextUtils.isEmpty(o.getServiceType())) {
                                if ("CONFIDENCE_BUY".equals(o.getServiceType())) {
                                    serviceTypeTv.set("无货赔付");
                                } else if ("FAST_SELL".equals(o.getServiceType())) {
                                    serviceTypeTv.set("极速卖");
                                }
                            }
                        }

                    }
                });
    }
    /**
     * Shows the loading indicator and posts a CommonRequest whose action is a map with the single
     * key serviceOrderNo. On success it stops loading, reloads the page, shows a toast and
     * notifies the order list.
     */
    public void cancelServiceOrder(String serviceOrderNo) {
        Loading.showLoading(getContext());
        CommonRequest<Object> r = new CommonRequest<>();
        HashMap map = new HashMap<>();
        map.put("serviceOrderNo",serviceOrderNo);
        r.setAction(map);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .cancelServiceOrder(r)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        refreshPage.call();
                        Toaster.showShort("已取消");
                        Messenger.getDefault().send(true,"main_service_order_list_switch");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Uses the same request shape and success steps as cancelServiceOrder, sent to the refund
     * endpoint with a different toast.
     */
    public void refundServiceOrder(String serviceOrderNo) {
        Loading.showLoading(getContext());
        CommonRequest<Object> r = new CommonRequest<>();
        HashMap map = new HashMap<>();
        map.put("serviceOrderNo",serviceOrderNo);
        r.setAction(map);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .refundServiceOrder(r)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        refreshPage.call();
                        Toaster.showShort("已退款");
                        Messenger.getDefault().send(true,"main_service_order_list_switch");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
