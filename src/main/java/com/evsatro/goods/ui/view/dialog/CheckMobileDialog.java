/*
 * Shows a bottom-anchored, non-cancelable dialog that sends an SMS code to the given phone number
 * as soon as it is created, then checks the code the user types. A 60-second countdown, run by a
 * java.util.Timer and applied on the UI thread through the activity, keeps the resend label
 * disabled until it runs out. The verify button calls linkPhoneCheck. On success the dialog stops
 * the timer, calls OnCheckMobileListener.onCheckPass and dismisses itself. mTimer and mCount are
 * the state shared between the timer callbacks and the click handlers.
 */
package com.evsatro.goods.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.sign.base.SignApiService;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class CheckMobileDialog extends Dialog implements ITimerListener, View.OnClickListener {
    /**
     * Non-null only while a countdown runs; it is set back to null when the countdown ends and in
     * close().
     */
    private Timer mTimer = null;
    /**
     * Seconds left on the countdown; every path that starts or ends a countdown sets it back to
     * 60.
     */
    private int mCount = 60;
    private Activity activity;
    private TextView countdown;
    private AppCompatEditText input;
    private String mobile;
    private Context context;
    private OnCheckMobileListener onCheckMobileListener;

    /**
     * The activity is used only to post timer ticks to the UI thread. The context drives the
     * loading indicator and the lifecycle binding of the requests. mobile is both the number the
     * code is sent to and the number checked with the code.
     */
    public CheckMobileDialog(@NonNull Context context, Activity activity, String mobile, OnCheckMobileListener onCheckMobileListener) {
        super(context, R.style.DialogStyle);
        this.mobile = mobile;
        this.activity = activity;
        this.context = context;
        setOnCheckMobileListener(onCheckMobileListener);
    }

    @Override
    public void onTimer() {
        // Timer ticks arrive on the timer's background thread, so views and counters are touched
        // only inside this posted Runnable.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The label shows the value before the decrement. From 60 it reads 60s, 59s and so
                // on; on the 61st tick it shows 0s, mCount drops to -1, and the same run replaces
                // the text with the resend label.
                countdown.setText(MessageFormat.format("{0}s ", mCount));
                mCount--;
                if (mCount < 0) {
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    mTimer = null;
                    countdown.setEnabled(true);
                    countdown.setText("重新发送");
                    mCount = 60;
                }
            }
        });
    }

    /**
     * Runs only after a successful send. It disables the resend label, then schedules ticks at
     * once and every 1000 ms after that.
     */
    private void initTimer() {
        mCount = 60;
        countdown.setEnabled(false);
        mTimer = new Timer();
        BaseTimerTask mTimerTask = new BaseTimerTask(this);
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_mobile);

        // With back and outside taps disabled, the close button and a passed check are the only
        // ways out, and both cancel the timer.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);
        input = findViewById(R.id.dialog_check_mobile_input);
        countdown = findViewById(R.id.dialog_check_mobile_countdown);
        countdown.setOnClickListener(this);
        findViewById(R.id.dialog_check_mobile_btn).setOnClickListener(this);
        findViewById(R.id.dialog_check_mobile_close).setOnClickListener(this);
        // Starts disabled so the label cannot be tapped while the first send is still in flight.
        countdown.setEnabled(false);
        sendSmsCode();
    }

    /**
     * Stops only the countdown; callers dismiss the dialog separately.
     */
    private void close() {
        if (mTimer != null) mTimer.cancel();
        mTimer = null;
    }

    @Override
    public void onClick(View v) {
        // An empty input shows a toast and sends nothing; any other text goes to check().
        if (v.getId() == R.id.dialog_check_mobile_btn) {
            String value = input.getText().toString();
            if (StringUtils.isEmpty(value)) {
                Toaster.showShort("请输入验证码");
                return;
            }
            check(value);
        } else if (v.getId() == R.id.dialog_check_mobile_countdown) {
            // The loading indicator shown here is stopped in sendSmsCode's success callback. The
            // label is tappable only after a countdown has ended.
            Loading.showLoading(context);
            sendSmsCode();
        } else if (v.getId() == R.id.dialog_check_mobile_close) {
            close();
            dismiss();
        }
    }

    /**
     * 发送验证码
     */
    public void sendSmsCode() {
        Map<String, Object> action = new HashMap<>();
        action.put("phone", mobile);
        action.put("smsTemplate", "CHECK");
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(action);
        RetrofitClient.getInstance().create(SignApiService.class)
                .sendSmsCode(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String response) {
                        Loading.stopLoading();
                        Toaster.showShort("验证码已发送");
                        // The countdown starts only once the server confirms the send, which also
                        // disables the label again.
                        initTimer();
                    }
                });
    }


    private void check(String smsCode) {
        Loading.showLoading(context);
        Map<String, Object> action = new HashMap<>();
        action.put("phone", mobile);
        action.put("smsCode", smsCode);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .linkPhoneCheck(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object response) {
                        Loading.stopLoading();
                        // The timer is cancelled before the listener is notified and the dialog
                        // dismissed, so no tick keeps running after a pass.
                        close();
                        onCheckMobileListener.onCheckPass();
                        dismiss();
                    }
                });
    }

    public void setOnCheckMobileListener(OnCheckMobileListener onCheckMobileListener) {
        this.onCheckMobileListener = onCheckMobileListener;
    }

    /**
     * Callback for a successful code check; it is invoked from check() just before the dialog
     * dismisses itself.
     */
    public interface OnCheckMobileListener {
        /**
         * 校验通过
         */
        void onCheckPass();

    }
}
