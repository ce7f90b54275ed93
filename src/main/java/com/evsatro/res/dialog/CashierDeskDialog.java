/*
 * Bottom-anchored checkout dialog that shows a countdown as HH:MM:SS, or MM:SS when the hour part
 * is zero. The constructor turns seconds into milliseconds. onCreate starts a one-second Timer
 * whose task is given this dialog as its ITimerListener. onTimer counts down, posts the label
 * update, and once the count drops below zero posts timeOut to the main thread and stops the
 * timer. Close and pay taps only call the listener and do not dismiss; dismiss() cancels any
 * running timer.
 */
package com.evsatro.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.res.R;

import java.util.Timer;

public class CashierDeskDialog extends Dialog implements ITimerListener {


    private Context context;

    private int timer;

    private OnCashierDeskDialogListener onCashierDeskDialogListener;


    public CashierDeskDialog(Context context, int timeSeconds, OnCashierDeskDialogListener onCashierDeskDialogListener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        // Stored in milliseconds; for example 900 seconds becomes 900000. A negative argument
        // hides the countdown in onCreate.
        this.timer = timeSeconds * 1000;
        this.onCashierDeskDialogListener = onCashierDeskDialogListener;
    }


    private LinearLayout dialog_cashier_desk_time_layout;
    private TextView dialog_cashier_desk_time;

    private Timer mTimer = null;

    private void initTimer() {
        mTimer = new Timer();
        BaseTimerTask baseTimerTask = new BaseTimerTask(this);
        // The first tick runs at once, so the label first shows the starting time minus one
        // second: 900000 gives 899000, shown as 14:59.
        mTimer.schedule(baseTimerTask, 0, 1000);
    }

    @Override
    public void onTimer() {
        // This runs on the Timer thread; the timeOut callback and the text update are posted to the UI thread.
        timer = timer - 1000;
        // Fires one tick after reaching zero. From 2000 the ticks give 1000, 0, then -1000, which
        // calls timeOut and clamps to 0 so the label reads 00:00.
        if (timer < 0) {
            if (onCashierDeskDialogListener != null) {
                new Handler(Looper.getMainLooper()).post(() -> onCashierDeskDialogListener.timeOut());
            }
            // Reads the field into a local once, so cancel runs on the same Timer even if
            // dismiss() nulls the field at the same time.
            Timer t = mTimer;
            if (t != null) {
                t.cancel();
            }
            mTimer = null;
            timer = 0;
        }
        if (dialog_cashier_desk_time != null) {
            // post runs the update on the UI thread, and timer is read when the runnable runs, not
            // when it is posted.
            dialog_cashier_desk_time.post(() -> {
                String time = stampToDate(timer);
                // Only one leading "00:" is removed, so 3725000 ms shows 01:02:05 while 125000 ms
                // shows 02:05.
                if (time.startsWith("00:")) {
                    time = time.substring(3);
                }
                dialog_cashier_desk_time.setText(time);
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_cashier_desk);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 设置dialog显示的位置为底部
        WindowManager.LayoutParams wl = window.getAttributes(); // 获得窗口的布局参数
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置dialog的宽度
        window.setAttributes(wl); // 将属性设置给窗口
        window.setWindowAnimations(R.style.PickerAnim);
        //点击外部及返回键Dialog不消失
        setCancelable(false);

        dialog_cashier_desk_time_layout = findViewById(R.id.dialog_cashier_desk_time_layout);
        dialog_cashier_desk_time = findViewById(R.id.dialog_cashier_desk_time);


        // Only a negative timeSeconds skips the timer; zero starts it and times out on the first,
        // immediate tick.
        if (timer < 0) {
            dialog_cashier_desk_time_layout.setVisibility(View.INVISIBLE);
        } else {
            dialog_cashier_desk_time_layout.setVisibility(View.VISIBLE);
            initTimer();
        }
        findViewById(R.id.dialog_cashier_desk_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCashierDeskDialogListener != null) {
                    onCashierDeskDialogListener.clickClose();
                }
            }
        });
        findViewById(R.id.dialog_cashier_desk_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCashierDeskDialogListener != null) {
                    // The pay button always reports this fixed channel string.
                    onCashierDeskDialogListener.clickPay("ALIPAY");
                }
            }
        });
    }


    /**
     * Truncates to whole seconds, then splits them into hours, minutes and seconds, padding values
     * below 10 with a leading zero; hours of 100 or more print all their digits.
     */
    public String stampToDate(long timestamp) {
        int time = (int) (timestamp / 1000);
        int hour = time / 3600;
        int minute = (time - hour * 3600) / 60;
        int second = time - hour * 3600 - minute * 60;

        String hourStr;
        String minuteStr;
        String secondStr;
        if (hour < 10) {
            hourStr = hour + "";
            hourStr = "0" + hourStr;
        } else {
            hourStr = hour + "";
        }

        if (minute < 10) {
            minuteStr = minute + "";
            minuteStr = "0" + minuteStr;
        } else {
            minuteStr = minute + "";
        }

        if (second < 10) {
            secondStr = second + "";
            secondStr = "0" + secondStr;
        } else {
            secondStr = second + "";
        }
        return hourStr + ":" + minuteStr + ":" + secondStr;

    }

    @Override
    public void dismiss() {
        // Cancelling here stops the ticks once the dialog is closed, whether by code or by the
        // listener.
        super.dismiss();
        Timer t = mTimer;
        if (t != null) {
            t.cancel();
            mTimer = null;
        }
    }

    public interface OnCashierDeskDialogListener {
        void timeOut();

        void clickClose();

        void clickPay(String payChannel);
    }
}
