/*
 * Runs one Alipay payment. doPay finds the Activity behind the given context, sets the SDK
 * environment and calls PayTask.payV2 on a new thread. The resultStatus from the returned map is
 * posted to the main thread, where onResult maps it to one callback method. A missing activity or
 * order string is reported the same way, without starting the SDK. A null callback means nothing
 * is posted.
 */
package com.evsatro.core.pay.ali;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.evsatro.core.http.UrlConstantConfig;

import java.util.Map;

/**
 * 支付宝支付
 */
public class Alipay {

    /**
     * 支付宝支付结果回调
     */
    public interface AlipayResultCallBack {
        void onSuccess();

        /** 正在处理中，结果待查 */
        void onDealing();

        void onError(int error_code);

        void onCancel();
    }

    /** 支付结果解析错误 */
    public static final int ERROR_RESULT = 1;

    /** 支付失败 */
    public static final int ERROR_PAY = 2;

    /** 网络连接错误 */
    public static final int ERROR_NETWORK = 3;

    private final Context mContext;
    private final String mParams;
    private final AlipayResultCallBack mCallback;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param params the signed order string from the server
     */
    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        mContext = context;
        mParams = params;
        mCallback = callback;
    }

    /**
     * Starts the payment in the environment UrlConstantConfig.currentPay names; the outcome
     * arrives on the main thread.
     */
    public void doPay() {
        Activity activity = findActivity(mContext);
        // Checked before any thread starts, so a bad call still reports ERROR_PAY asynchronously
        // on the main thread through deliver.
        if (activity == null || TextUtils.isEmpty(mParams)) {
            deliver(() -> mCallback.onError(ERROR_PAY));
            return;
        }
        // A static SDK setting, so it is set just before each payment to match currentPay at that
        // moment.
        EnvUtils.setEnv(UrlConstantConfig.currentPay);
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(mParams, true);
            // A null map yields a null status, which onResult sends to onError(ERROR_RESULT).
            String status = result == null ? null : result.get("resultStatus");
            deliver(() -> onResult(status));
        }, "alipay").start();
    }

    private void onResult(String resultStatus) {
        if (mCallback == null) {
            return;
        }
        // Only these five strings are recognised. For example, "6002" becomes
        // onError(ERROR_NETWORK), and any other status or null becomes ERROR_RESULT. Putting the
        // constant first keeps a null status from throwing.
        if ("9000".equals(resultStatus)) {
            mCallback.onSuccess();
        } else if ("8000".equals(resultStatus) || "6004".equals(resultStatus)) {
            mCallback.onDealing();
        } else if ("6001".equals(resultStatus)) {
            mCallback.onCancel();
        } else if ("6002".equals(resultStatus)) {
            mCallback.onError(ERROR_NETWORK);
        } else if ("4000".equals(resultStatus)) {
            mCallback.onError(ERROR_PAY);
        } else {
            mCallback.onError(ERROR_RESULT);
        }
    }

    private void deliver(Runnable task) {
        if (mCallback != null) {
            mMainHandler.post(task);
        }
    }

    private static Activity findActivity(Context context) {
        Context current = context;
        // Walks the base contexts because a wrapper may sit around the Activity. A context that is
        // not a wrapper ends the walk with null.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
