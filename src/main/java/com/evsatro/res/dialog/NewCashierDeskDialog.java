/*
 * Shows a bottom-anchored cashier where the user picks one of up to two pay types while a
 * countdown runs. The constructor turns the given seconds into milliseconds. onCreate builds the
 * pay-type rows from payTypeList and, when the time is not negative, starts a one-second Timer.
 * Each onTimer tick counts down, updates the label on the label view's thread and, once below
 * zero, posts timeOut to the main thread and stops the Timer. Close and pay only report the
 * current payType to the listener; dismiss stops the Timer, and closing the dialog is left to the
 * listener because it is not cancelable.
 */
package com.evsatro.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.res.R;

import java.util.Timer;

/**
 * 新版收银台
 */
public class NewCashierDeskDialog extends Dialog implements ITimerListener {

    private Timer mTimer = null;
    /**
     * Remaining time in milliseconds, lowered by 1000 on each tick.
     */
    private int timer;
    /**
     * Stays empty until a row is tapped or onCreate finds at least one known token in payTypeList.
     */
    private String payType = "";
    /**
     * Matched with contains, so a token anywhere in the string counts, whatever the separators.
     */
    private String payTypeList;

    private LinearLayout dialog_cashier_desk_time_layout;
    private OnCashierDeskDialogListener onCashierDeskDialogListener;
    private TextView dialog_cashier_desk_time;
    private Context context;
    private RelativeLayout zfb_relative,wx_relative;
    private ImageView zfb_select_img,wx_select_img;

    public NewCashierDeskDialog(Context context, int timer,
                                OnCashierDeskDialogListener onCashierDeskDialogListener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        // Seconds become milliseconds. A negative value skips the countdown in onCreate.
        this.timer = timer * 1000;
        this.onCashierDeskDialogListener = onCashierDeskDialogListener;
    }

    public NewCashierDeskDialog(Context context, int timer, String payTypeList,
                                OnCashierDeskDialogListener onCashierDeskDialogListener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.timer = timer * 1000;
        this.payTypeList = payTypeList;
        this.onCashierDeskDialogListener = onCashierDeskDialogListener;
    }

    private void initTimer() {
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(this);
        // The first tick runs with no delay, so the label first shows one second less than the
        // given time.
        mTimer.schedule(task, 0, 1000);
    }

    @Override
    public void onTimer() {
        // With 5 seconds given, the ticks show 00:04, 00:03, 00:02, 00:01 and 00:00, and the sixth
        // tick, about 5 seconds after start, drops below zero and fires timeOut.
        timer -= 1000;
        if (timer < 0) {
            if (onCashierDeskDialogListener != null) {
                // timeOut is posted to the main looper rather than run on the calling thread. It
                // does not dismiss the dialog by itself.
                new Handler(Looper.getMainLooper()).post(() -> onCashierDeskDialogListener.timeOut());
            }
            Timer t = mTimer;
            if (t != null)
                t.cancel();
            mTimer = null;
            // Reset to 0 so the label shows 00:00 instead of a negative time.
            timer = 0;
        }
        if (dialog_cashier_desk_time != null)
            dialog_cashier_desk_time.post(() -> {
                // Only a leading "00:" is removed: "00:01:30" becomes "01:30", and "01:02:05"
                // keeps its hour part.
                String stamp = stampToDate(timer);
                if (stamp.startsWith("00:"))
                    stamp = stamp.substring(3);
                dialog_cashier_desk_time.setText(stamp);
            });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_cashier_desk);
        Window window = getWindow();
        // Anchored to the bottom at full width, with the PickerAnim window animation.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        // Back presses are ignored, so only the listener's reaction to close, pay or timeOut ends
        // the dialog.
        setCancelable(false);
        dialog_cashier_desk_time_layout = findViewById(R.id.dialog_cashier_desk_time_layout);
        dialog_cashier_desk_time = findViewById(R.id.dialog_cashier_desk_time);
        zfb_relative = findViewById(R.id.zfb_relative);
        wx_relative = (RelativeLayout) findViewById(R.id.wx_relative);
        zfb_select_img = findViewById(R.id.zfb_select_img);
        wx_select_img = (ImageView) findViewById(R.id.wx_select_img);

        // The zfb option is drawn as checked by default, even when payTypeList is empty and
        // payType stays "".
        zfb_select_img.setBackgroundResource(R.mipmap.icon_checked);
        wx_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
        // When both tokens are present, the third branch leaves the zfb option selected. When
        // neither is present, payType stays "".
        if(!TextUtils.isEmpty(payTypeList)){
            if(payTypeList.contains("ALIPAY") && !payTypeList.contains("WECHAT")){
                //只有支付宝
                zfb_select_img.setBackgroundResource(R.mipmap.icon_checked);
                wx_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
                payType = "ALIPAY";
            }
            if(payTypeList.contains("WECHAT") && !payTypeList.contains("ALIPAY")){
                //只有微信
                wx_select_img.setBackgroundResource(R.mipmap.icon_checked);
                zfb_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
                payType = "WECHAT";
            }
            if(payTypeList.contains("WECHAT") && payTypeList.contains("ALIPAY")){
                //两个都有，默认选支付宝
                zfb_select_img.setBackgroundResource(R.mipmap.icon_checked);
                wx_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
                payType = "ALIPAY";

            }

        }


        // Each row is shown only if its token appears in payTypeList, so a null or empty list
        // hides both.
        if(!TextUtils.isEmpty(payTypeList) && payTypeList.contains("ALIPAY")){
            zfb_relative.setVisibility(View.VISIBLE);
        }else{
            zfb_relative.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(payTypeList) && payTypeList.contains("WECHAT")){
            wx_relative.setVisibility(View.VISIBLE);
        }else{
            wx_relative.setVisibility(View.GONE);
        }

        // Tapping a row switches both check images and sets payType, so exactly one option is
        // marked.
        zfb_relative.setOnClickListener(v -> {
            //点击支付宝
            zfb_select_img.setBackgroundResource(R.mipmap.icon_checked);
            wx_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
            payType = "ALIPAY";
        });

        wx_relative.setOnClickListener(v -> {
            //点击微信
            wx_select_img.setBackgroundResource(R.mipmap.icon_checked);
            zfb_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
            payType = "WECHAT";
        });

        // A time of zero still shows the label and starts the Timer, which fires timeOut on its
        // first tick.
        if (timer < 0) {
            dialog_cashier_desk_time_layout.setVisibility(View.INVISIBLE);
        } else {
            dialog_cashier_desk_time_layout.setVisibility(View.VISIBLE);
            initTimer();
        }

        // Only reports the current payType and does not dismiss; the listener decides what happens
        // next.
        findViewById(R.id.dialog_cashier_desk_close).setOnClickListener(v -> {
            if (onCashierDeskDialogListener != null) {
                onCashierDeskDialogListener.clickClose(payType);
            }
        });

        findViewById(R.id.dialog_cashier_desk_pay).setOnClickListener(v -> {
            if (onCashierDeskDialogListener != null) {
                onCashierDeskDialogListener.clickPay(payType);
            }
        });
    }

    public String stampToDate(long millis) {
        // For 3,725,000 ms, totalSeconds is 3725, minute 62, hour 1, second 5, and minute becomes
        // 2, giving "01:02:05". Each part is padded to two digits when below 10.
        int totalSeconds = (int) (millis / 1000);
        int minute = totalSeconds / 60;
        int hour = minute / 60;
        int second = totalSeconds % 60;
        minute %= 60;
        return (hour < 10 ? "0" + hour : "" + hour) + ":" +
                (minute < 10 ? "0" + minute : "" + minute) + ":" +
                (second < 10 ? "0" + second : "" + second);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling here stops further ticks once the dialog is closed, so no later timeOut is
        // sent.
        Timer t = mTimer;
        if (t != null) {
            t.cancel();
            mTimer = null;
        }
    }

    /**
     * clickClose and clickPay receive the selected pay type, which is "" when none was chosen;
     * timeOut is called on the main thread.
     */
    public interface OnCashierDeskDialogListener {
        void clickClose(String payType);

        void clickPay(String payType);

        void timeOut();
    }
}
