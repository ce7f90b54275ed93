// Stand-in for the account verification SDK (VASDK): its verification service cannot be reached from here, so every run ends with a failed result.
package com.galtator.vasdk;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.galtator.vasdk.listeners.OnCaptchaResultListener;
import com.galtator.vasdk.listeners.OnVAEventListener;
import com.galtator.vasdk.listeners.OnVAResultListener;

/**
 * A run first asks for the SMS code of the account's login, as a login from another place does,
 * when a captcha listener is set (the controller takes the code the user typed); the code can't
 * reach the service, so the result listener then hears, on the main thread, a JSON result
 * {"code": -100, "msg": ...} with the code the SDK's own request layer (RetrofitManager) gives a
 * request that failed. No event is raised. cancel() drops a result not yet delivered.
 */
public class VASDK {

    private static final int CODE_REQUEST_FAILED = -100;
    private static final int CAPTCHA_SMS = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnVAResultListener resultListener;
    private OnCaptchaResultListener captchaListener;

    public void setDebug(boolean debug) {
        VASDKConfig.getInstance().debug = debug;
    }

    public void setTimeout(long timeoutMillis) {
    }

    public void setOnVAEventListener(OnVAEventListener listener) {
    }

    public void setOnCaptchaResultListener(OnCaptchaResultListener listener) {
        this.captchaListener = listener;
    }

    public void setOnVAResultListener(OnVAResultListener listener) {
        this.resultListener = listener;
    }

    public void startVerify(WebView webView, String params) {
        OnCaptchaResultListener captcha = captchaListener;
        if (captcha == null) {
            fail();
        } else {
            mainHandler.post(() -> captcha.onCaptchaResult(CAPTCHA_SMS, smsCode -> fail()));
        }
    }

    private void fail() {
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
