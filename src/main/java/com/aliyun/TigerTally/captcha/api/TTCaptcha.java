/*
 * Wraps a captcha dialog and relays its outcome to a caller-supplied listener. The constructor
 * builds one CaptchaDialog that shares this object's TTOption and uses this object as its
 * TTCallback. show() writes defaults into that shared option, then checks connectivity when it
 * can, and only then shows the dialog. The dialog's callbacks success, failed and error are
 * forwarded to the TTListener with this instance attached. A cancel of the dialog is also reported
 * through error. A null listener makes every outcome a log-only event.
 */
package com.aliyun.TigerTally.captcha.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.util.Log;

import com.aliyun.TigerTally.captcha.core.CaptchaDialog;
import com.aliyun.TigerTally.captcha.core.TTCallback;
import com.aliyun.TigerTally.captcha.core.TTError;
import com.aliyun.TigerTally.t.TTUtils;

/**
 * 验证码控件封装类
 */
public class TTCaptcha implements TTCallback {
    private final CaptchaDialog dialog;
    private final Activity activity;
    private final TTListener listener;
    private final TTOption option;

    public interface TTListener {
        void error(TTCaptcha captcha, int code, String message);
        void failed(TTCaptcha captcha, String message);
        void success(TTCaptcha captcha, String data);
    }

    public static class TTOption {
        public String traceId;
        public String language;
        public String titleText;
        public String descText;
        public String slideColor;
        public String customUri;
        public boolean cancelable = true;
        public boolean hideError = false;
        public boolean hideTraceId = false;
    }

    public TTCaptcha(Activity activity, TTOption option, TTListener listener) {
        this.activity = activity;
        this.listener = listener;
        // A null option is replaced by a default TTOption, so later field reads never hit a null
        // option. The same instance is handed to the dialog and is later mutated by show().
        this.option = option != null ? option : new TTOption();
        this.dialog = new CaptchaDialog(activity, this.option, this);
        // cancelable only controls whether a touch outside the dialog cancels it. Other cancel
        // paths are left at the dialog's own settings.
        this.dialog.setCanceledOnTouchOutside(this.option.cancelable);
        this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Every cancel is reported to the listener as TTErrorDismiss through the same
                // error path as other failures.
                error(TTError.TTErrorDismiss);
            }
        });
    }

    /**
     * This returns null before the first show() when the caller gave no traceId, because the id is
     * generated there.
     */
    public String getTraceId() {
        return this.option.traceId;
    }

    public void show() {
        if (this.option.customUri == null || this.option.customUri.isEmpty()) {
            // After this step customUri is never null, and an empty value stays empty.
            this.option.customUri = "";
        }
        if (this.option.traceId == null || this.option.traceId.isEmpty()) {
            // A trace id is generated only when the caller left it null or empty, so a supplied id
            // is kept.
            this.option.traceId = TTUtils.genericNt7(0);
        }
        Context context = this.activity;
        PackageManager packageManager = context.getPackageManager();
        // The connectivity check needs ACCESS_NETWORK_STATE. Without it the check is skipped, a
        // message is logged, and the dialog is still shown.
        if (packageManager.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // This starts as true, so an empty network array counts as offline. One connected
            // network is enough to clear it.
            boolean disconnect = true;
            if (connectivityManager != null) {
                Network[] networks = connectivityManager.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        disconnect = false;
                        break;
                    }
                }
                if (disconnect) {
                    // The method returns before dialog.show(), so the listener gets TTErrorNetwork
                    // and no dialog appears.
                    error(TTError.TTErrorNetwork);
                    return;
                }
            } else {
                // A missing manager is not treated as offline; the dialog is still shown.
                Log.e("TigerTally-Java", "get connectivity manager failed");
            }
        } else {
            Log.e("TigerTally-Java", "no access_network_state permission");
        }
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    @Override
    public void success(String sessionId, String certifyId, String token) {
        // All three values must be non-null and non-empty. Any gap is turned into TTErrorJsBack
        // instead of a success. The listener receives only the token.
        if (sessionId != null && certifyId != null && token != null && !sessionId.isEmpty() && !certifyId.isEmpty() && !token.isEmpty()) {
            TTUtils.genericNt6(sessionId, certifyId, token);
            TTListener delegate = this.listener;
            if (delegate != null) {
                delegate.success(this, token);
            }
        } else {
            this.error(TTError.TTErrorJsBack);
        }
    }

    @Override
    public void failed(String traceId) {
        // String.valueOf lets a null traceId be logged as "null" instead of throwing.
        Log.e("TigerTally-Java", "tt captcha failed: ".concat(String.valueOf(traceId)));
        TTListener delegate = this.listener;
        if (delegate != null) {
            delegate.failed(this, traceId);
        }
    }

    @Override
    public void error(TTError error) {
        Log.e("TigerTally-Java", "tt captcha error: ".concat(String.valueOf(error)));
        TTListener delegate = this.listener;
        if (delegate != null) {
            // error must be non-null here, because code and message are read from it.
            delegate.error(this, error.code, error.message);
        }
    }
}
