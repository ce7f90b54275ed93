/*
 * Handles identity verification for closing an account. The user requests an SMS code, types it
 * in, and types a six-character identity card entry when the account is real-name verified.
 * check() validates the fields, then logoutCheck() posts them; on success the local account
 * cleanup runs. The SMS button runs a 60-second countdown kept in mTimer and mCount. initTimer
 * starts it, onTimer advances it on the UI thread, and both the end of the countdown and dismiss()
 * reset it.
 */
package com.evsatro.user.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.AccountCleanup;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.user.R;
import com.evsatro.user.base.UserApiService;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * Implements ITimerListener so that the BaseTimerTask created in initTimer can call onTimer once
 * per second.
 */
public class CancelCertificationDialog extends Dialog implements ITimerListener {
    private Context mContext;
    /**
     * Used to post each timer tick onto the UI thread, because java.util.Timer runs its tasks on
     * its own background thread.
     */
    private Activity mActivity;
    TextView card_tips;
    TextView code_tips;
    EditText edit_code;
    EditText edit_phone;
    EditText edit_identity_card;
    TextView dialog_di_info_btn;
    TextView get_code;
    ImageView code_clear;
    LinearLayout ll_identity_card;
    private String mobile;
    /**
     * A null value means no countdown is running; onTimer checks this to drop ticks that arrive
     * after a cancel.
     */
    private Timer mTimer = null;
    /**
     * Holds the seconds shown on the button; it is reset to 60 whenever a countdown starts or
     * ends.
     */
    private int mCount = 60;

    public CancelCertificationDialog(Context context, Activity activity) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_certification);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);

        edit_code = findViewById(R.id.edit_code);
        edit_phone = findViewById(R.id.edit_phone);
        edit_identity_card = findViewById(R.id.edit_identity_card);
        dialog_di_info_btn = findViewById(R.id.dialog_di_info_btn);
        card_tips = findViewById(R.id.card_tips);
        code_tips = findViewById(R.id.code_tips);
        get_code = findViewById(R.id.get_code);
        ll_identity_card = findViewById(R.id.ll_identity_card);
        code_clear = findViewById(R.id.code_clear);
        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon and the "enter the code" tip are always in opposite states: the
                // icon shows when there is text, the tip shows when the field is empty.
                if (s.length() > 0) {
                    code_clear.setVisibility(View.VISIBLE);
                    code_tips.setVisibility(View.GONE);
                } else {
                    code_clear.setVisibility(View.GONE);
                    code_tips.setVisibility(View.VISIBLE);
                }
            }
        });

        get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSmsCode();
            }
        });

        code_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which hides the clear icon and shows
                // the tip again.
                edit_code.setText("");
                edit_code.setHint("请输入验证码");
            }
        });

        if (!TextUtils.isEmpty(PanZhiUtils.getPhone())) {
            // The stored phone number is shown only as a hint, so the field's text stays empty.
            edit_phone.setHint(PanZhiUtils.getPhone());
        }


        // The identity card row is shown under the same isRealName condition that check() uses to
        // require it.
        if (PanZhiUtils.isRealName()){
            ll_identity_card.setVisibility(View.VISIBLE);
        }else {
            ll_identity_card.setVisibility(View.GONE);
        }

        dialog_di_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });

    }

    //校验数据
    private void check() {

        // For real-name accounts, the identity card entry must be exactly 6 characters. An empty
        // field and lengths such as 5 or 18 all show card_tips and stop the submit.
        if (PanZhiUtils.isRealName()) {

            if (edit_identity_card.getText().length() <= 0) {
                card_tips.setVisibility(View.VISIBLE);
                return;
            }

            if (edit_identity_card.getText().length() != 6) {
                card_tips.setVisibility(View.VISIBLE);
                return;
            }else {
                card_tips.setVisibility(View.GONE);
            }
        }

        // An empty code shows code_tips and stops. Otherwise the tip is hidden, a tracking event
        // is recorded, and the logout request is sent.
        if (edit_code.getText().length() <= 0) {
            code_tips.setVisibility(View.VISIBLE);
            return;
        }else  if (edit_code.getText().length() > 0) {
            code_tips.setVisibility(View.GONE);
        }

        ClickEventTracker.trackClickEventNew("注销身份验证-确认","Button","CancelCertificationDialog",null);

        logoutCheck();

    }

    /**
     * Cancels any running countdown first, so repeated sends never run two timers. The button
     * stays disabled until the countdown ends or the dialog is dismissed, and a delay of 0 makes
     * the first tick run at once.
     */
    private void initTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mCount = 60;
        get_code.setEnabled(false);
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(this);
        mTimer.schedule(task, 0, 1000);
    }

    @Override
    public void onTimer() {
        // Trace: the first tick shows "60s" and leaves mCount at 59. The tick that shows "0s"
        // drops mCount to -1, which cancels the timer and restores the button. That makes 61
        // ticks, with the reset 60 seconds after the start.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ticks already posted before a cancel find mTimer null here and do nothing.
                if (mTimer == null) {
                    return;
                }
                get_code.setTextColor(mContext.getResources().getColor(com.evsatro.sign.R.color.color333333));
                get_code.setText("重新获取("+mCount+"s)");
                mCount--;
                if (mCount < 0) {
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    mTimer = null;
                    get_code.setEnabled(true);
                    get_code.setText("获取验证码");
                    get_code.setTextColor(mContext.getResources().getColor(com.evsatro.sign.R.color.colorE60F0F));
                    mCount = 60;
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Stops a running countdown and restores the button, so showing this same instance again
        // starts with "获取验证码" enabled.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            get_code.setEnabled(true);
            get_code.setText("获取验证码");
            get_code.setTextColor(mContext.getResources().getColor(com.evsatro.sign.R.color.colorE60F0F));
            mCount = 60;
        }
        super.dismiss();
    }

    /***发送验证码
     */
    public void sendSmsCode() {
        // The countdown starts only in onResult, so a failed send leaves the button enabled for an
        // immediate retry.
        Map<String, Object> action = new HashMap<>();
        action.put("smsTemplate", "WRITE_OFF");
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(action);

        RetrofitClient.getInstance().create(SignApiService.class)
                .commonSmsCode(request)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String result) {
                        Toaster.showShort("验证码已发送");
                        initTimer();
                    }
                });
    }

    public void logoutCheck() {
        Map<String, Object> action = new HashMap<>();
        // Both values are sent exactly as typed. For accounts whose identity row is hidden, cardNo
        // carries whatever that hidden field contains.
        action.put("cardNo",edit_identity_card.getText().toString());
        action.put("smsCode",edit_code.getText().toString());
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(action);

        RetrofitClient.getInstance().create(UserApiService.class)
                .logout(request)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object result) {
                        Toaster.showShort("注销成功");
                        ClickEventTracker.trackClickEventNew("注销身份验证-确认-返回申请成功","Button","CancelCertificationDialog",null);
                        // On success the dialog is not dismissed here. The application context is
                        // passed to AccountCleanup with the "closeAccount" reason.
                        AccountCleanup.perform(mContext.getApplicationContext(), "closeAccount");
                    }
                });
    }



}
