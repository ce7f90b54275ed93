/*
 * Starts an Alipay payment from a server-supplied order string and reports the outcome to React
 * Native. Every path resolves the promise, never rejects, with a map of success, code and message.
 * Invalid input, a missing foreground Activity and a startup exception are reported through the
 * same map with success false. The Alipay callback methods map onto the CODE_* values, with error
 * numbers turned into specific messages.
 */
package com.evsatro.pzds.react.modules;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.PLog;
import com.evsatro.pzds.react.NativePaymentSpec;

@ReactModule(name = "NativePayment")
public class NativePaymentModule extends NativePaymentSpec {

    private static final String CODE_SUCCESS = "SUCCESS";
    private static final String CODE_DEALING = "DEALING";
    private static final String CODE_ERROR = "ERROR";
    private static final String CODE_CANCELLED = "CANCELLED";
    private static final String CODE_INVALID_PARAM = "INVALID_PARAM";
    private static final String CODE_NO_ACTIVITY = "NO_ACTIVITY";

    private static final String MSG_PAY_SUCCESS = "支付成功";
    private static final String MSG_PAY_DEALING = "支付处理中,请稍后再订单中查看结果!";
    private static final String MSG_PAY_ERROR = "支付失败:支付码支付失败";
    private static final String MSG_PAY_CANCELLED = "支付取消";
    private static final String MSG_RESULT_ERROR = "支付失败:支付结果解析错误";
    private static final String MSG_NETWORK_ERROR = "支付失败:网络连接错误";
    private static final String MSG_UNKNOW_ERROR = "支付错误";

    public NativePaymentModule(ReactApplicationContext context) {
        super(context);
    }

    /**
     * A null message falls back to the default success text. The promise null check lets callers
     * pass a missing promise without a crash.
     */
    private static void resolveSuccess(Promise promise, String message) {
        WritableMap data = Arguments.createMap();
        data.putBoolean("success", true);
        data.putString("code", CODE_SUCCESS);
        data.putString("message", message != null ? message : MSG_PAY_SUCCESS);
        if (promise != null) {
            promise.resolve(data);
        }
    }

    private static void resolveSuccess(Promise promise) {
        resolveSuccess(promise, MSG_PAY_SUCCESS);
    }

    /**
     * Failure results keep success false, and the code tells JS which case occurred; message is
     * stored as given, with no fallback.
     */
    private static void resolveFailure(Promise promise, String code, String message) {
        WritableMap data = Arguments.createMap();
        data.putBoolean("success", false);
        data.putString("code", code);
        data.putString("message", message);
        if (promise != null) {
            promise.resolve(data);
        }
    }

    @Override
    public void doAliPay(String payString, Promise promise) {
        PLog.debugLog("NativePayment", () -> "doAliPay called");

        // A null or empty order string is rejected before any Activity lookup, with code
        // INVALID_PARAM.
        if (payString == null || payString.isEmpty()) {
            resolveFailure(promise, CODE_INVALID_PARAM, "Payment string cannot be empty");
            return;
        }

        // The Activity comes from AppManager's stack, not from the React context, so the payment
        // opens over whatever activity is on top.
        Activity currentActivity = AppManager.getAppManager().peekCurrentActivity();
        if (currentActivity == null) {
            resolveFailure(promise, CODE_NO_ACTIVITY, "Current activity is null");
            return;
        }

        try {
            Alipay alipay = new Alipay(currentActivity, payString, new Alipay.AlipayResultCallBack() {
                @Override
                public void onSuccess() {
                    PLog.w("NativePayment", "payment success");
                    resolveSuccess(promise);
                }

                @Override
                public void onDealing() {
                    PLog.w("NativePayment", "Payment is processing");
                    // A still-processing payment is reported with success false and code DEALING.
                    // JS must check code to tell it apart from a real failure.
                    resolveFailure(promise, CODE_DEALING, MSG_PAY_DEALING);
                }

                @Override
                public void onError(int error) {
                    String errorMsg = MSG_UNKNOW_ERROR;
                    // Error numbers 1, 2 and 3 map to result-parse, payment-code and network
                    // messages; any other number keeps the generic 支付错误. For example, onError(3)
                    // resolves code ERROR with 支付失败:网络连接错误.
                    switch (error) {
                        case 1:
                            errorMsg = MSG_RESULT_ERROR;
                            break;
                        case 2:
                            errorMsg = MSG_PAY_ERROR;
                            break;
                        case 3:
                            errorMsg = MSG_NETWORK_ERROR;
                            break;
                    }
                    resolveFailure(promise, CODE_ERROR, errorMsg);
                }

                @Override
                public void onCancel() {
                    PLog.w("NativePayment", "User cancelled payment");
                    resolveFailure(promise, CODE_CANCELLED, MSG_PAY_CANCELLED);
                }
            });
            alipay.doPay();
        } catch (Exception e) {
            PLog.e("NativePayment", "doAliPay error", e);
            // Construction and doPay failures are caught here; the exception message is appended
            // to a fixed prefix.
            resolveFailure(promise, CODE_ERROR, "Failed to start payment: " + e.getMessage());
        }
    }
}
