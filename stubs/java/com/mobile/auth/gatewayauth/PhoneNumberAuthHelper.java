// Stand-in for Aliyun number auth (PhoneNumberAuthHelper): one-key login is not available here, so every check and token request fails.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Without an operator gateway nothing can be checked or fetched: checkEnvAvailable and getLoginToken
 * answer on the main thread through onTokenFailed of the listener set at that time, with a failure
 * code the callers treat as "use another way to log in". No auth page is ever shown, so the page
 * and layout settings have nothing to act on.
 */
public class PhoneNumberAuthHelper {

    /** Failure code of every answer: no token can be had on this device. */
    static final String CODE_UNAVAILABLE = "600011";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        failLater();
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        failLater();
    }

    /** The listener is read when the answer is delivered, so one cleared in between hears nothing. */
    private void failLater() {
        mainHandler.post(() -> {
            TokenResultListener current = listener;
            if (current != null) {
                current.onTokenFailed(unavailable());
            }
        });
    }

    private static String unavailable() {
        try {
            return new JSONObject()
                    .put("code", CODE_UNAVAILABLE)
                    .put("msg", "one-key login is not available on this device")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void prohibitUseUtdid() {
    }

    public void setAuthPageUseDayLight(boolean dayLight) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    /** The SDK's own logger switch; there is nothing to log. */
    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
