/*
 * Shows a cashier dialog for one order and turns the user's choice of pay channel into a server
 * payment request. The returned payUrl is passed to the Alipay class as order info. The single
 * cashierDeskDialog field is shared by the dialog callbacks and the Alipay result callbacks, which
 * dismiss it on success, pending, error or timeout. Showing the dialog again first dismisses the
 * previous one.
 */
package com.evsatro.base.utils;

import android.content.Context;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.dialog.CashierDeskDialog;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import java.util.HashMap;
import java.util.Map;

public class CashierDeskDialogWrapper {
    private CashierDeskDialog cashierDeskDialog;

    public void showCashierDeskDialog(Context context, final String orderNo, final String businessScene) {
        // Dismisses any earlier dialog before replacing the field, so an old one is not left on
        // screen with no way to reach it.
        if (cashierDeskDialog != null) {
            cashierDeskDialog.dismiss();
        }

        cashierDeskDialog = new CashierDeskDialog(context, -1, new CashierDeskDialog.OnCashierDeskDialogListener() {
            @Override
            public void clickClose() {
                // Asks for confirmation before closing; only the "确定退出" button has a listener
                // here, and it dismisses the cashier dialog, while "容我想想" leaves it open.
                new DoubleButtonDialogBuilder(context)
                        .title("确定要取消支付吗？")
                        .message("退出可能导致支付失败，确认退出吗？")
                        .cancelText("确定退出")
                        .setCancelOnClickListener(view -> cashierDeskDialog.dismiss())
                        .sureText("容我想想")
                        .build()
                        .show();
            }

            @Override
            public void clickPay(String payChannel) {
                // The order number and business scene captured in showCashierDeskDialog travel
                // with the chosen channel to the server request.
                paymentPay(payChannel, orderNo, businessScene,context);
            }

            @Override
            public void timeOut() {
                cashierDeskDialog.dismiss();
                Toaster.showShort("支付超时，请重新发起订单！");
            }
        });
        cashierDeskDialog.show();
    }

    private void paymentPay(String payChannel, String orderNo, String businessScene,Context context) {
        // Loading is stopped in onResult; this code does not stop it on other outcomes.
        Loading.showLoading(context);
        Map<String, Object> params = new HashMap<>();
        params.put("businessScene", businessScene);
        params.put("orderNo", orderNo);
        params.put("payChannel", payChannel);
        params.put("payClient", "APP");
        //支付宝使用的url
        params.put("returnUrl", "https://m7.store.example/linkType");
        CommonRequest<Map> request = new CommonRequest<>();
        request.setAction(params);
        // Bound to the context's lifecycle, so the request follows the screen's lifetime; the
        // result is handled by ApiDisposableObserver.onResult.
        RetrofitClient.getInstance().create(BaseApiService.class)
                .paymentPay(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity payEntity) {
                        Loading.stopLoading();
                        // The server's payUrl is used as the Alipay order info string unchanged.
                        String result = payEntity.getPayUrl();
                        doAliPay(context,result);
                    }
                });
    }
    private void doAliPay(Context context,String orderInfo) {
        // Success, pending and error all dismiss the cashier dialog; cancel leaves it open so
        // another channel can be chosen.
        Alipay alipay = new Alipay(context, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                Toaster.show("支付成功");
            }

            @Override
            public void onDealing() {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                Toaster.showShort("支付处理中,请稍后再订单中查看结果!");
            }

            @Override
            public void onError(int error) {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                // Error codes 1, 2 and 3 each get their own message, and any other code shows a
                // generic payment error.
                switch (error) {
                    case 1:
                        Toaster.showShort("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        Toaster.showShort("支付失败:支付码支付失败");
                        break;
                    case 3:
                        Toaster.showShort("支付失败:网络连接错误");
                        break;
                    default:
                        Toaster.showShort("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toaster.show("支付取消");
            }
        });
        alipay.doPay();
    }
}
