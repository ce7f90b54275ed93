// Stand-in for the account verification SDK (VASDK): its verification service cannot be reached from here, so every run ends at once with a failed result.
package com.galtator.vasdk;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.galtator.vasdk.listeners.OnCaptchaResultListener;
import com.galtator.vasdk.listeners.OnVAEventListener;
import com.galtator.vasdk.listeners.OnVAResultListener;

/**
 * No captcha is ever asked for and no event is raised; the result listener hears, on the main
 * thread, a JSON result {"code": -100, "msg": ...} with the code the SDK's own request layer
 * (RetrofitManager) gives a request that failed. cancel() drops a result not yet delivered.
 */
public class VASDK {

    private static final int CODE_REQUEST_FAILED = -100;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnVAResultListener resultListener;

    public void setDebug(boolean debug) {
        VASDKConfig.getInstance().debug = debug;
    }

    public void setTimeout(long timeoutMillis) {
    }

    public void setOnVAEventListener(OnVAEventListener listener) {
    }

    public void setOnCaptchaResultListener(OnCaptchaResultListener listener) {
    }

    public void setOnVAResultListener(OnVAResultListener listener) {
        this.resultListener = listener;
    }

    public void startVerify(WebView webView, String params) {
        JSONObject result = new JSONObject();
        result.put("code", CODE_REQUEST_FAILED);
        result.put("msg", "验证服务不可用");
        mainHandler.post(() -> {
            OnVAResultListener listener = resultListener;
            if (listener != null) {
                listener.onResult("verify", result.toJSONString(), null);
            }
        });
    }

    public void cancel() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
