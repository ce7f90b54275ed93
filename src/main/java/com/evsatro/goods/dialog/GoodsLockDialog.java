/*
 * Builds a non-cancelable single-button dialog whose message ends in an hh:mm:ss countdown
 * refreshed every second. The fluent setters store the title, message, button text, click listener
 * and remaining time in milliseconds. build attaches the layout given to the constructor, fills in
 * the texts and starts a java.util.Timer. Each tick lowers mCount by 1000 and posts
 * setTextViewContent to the message view, which rebuilds the message with the time appended and
 * colors it. The timer stops at zero, when the message view leaves its window, or when the button
 * is pressed.
 */
package com.evsatro.goods.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.goods.R;

import java.util.Timer;

/**
 * 商品锁定倒计时提示
 */

public class GoodsLockDialog implements ITimerListener {
    private Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence buttonText;

    private View.OnClickListener sureClickListener;

    private TextView messageText;
    private View layout;
    private int themeResId;
    private Timer mTimer = null;

    /**
     * Remaining time in milliseconds. Set it with count before build, because build starts the
     * timer and the first tick runs at once.
     */
    private int mCount;

    public GoodsLockDialog(Context context) {
        this(context, R.style.DialogStyle);
    }

    public GoodsLockDialog(Context context, int themeResId) {
        // Inflates the default single-button layout with no parent; the view is attached to a
        // dialog only in build.
        this(context, themeResId, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_single_button_layout, null));
    }

    public GoodsLockDialog(Context context, int themeResId, View layout) {
        this.context = context;
        this.themeResId = themeResId;
        this.layout = layout;
    }

    public GoodsLockDialog title(CharSequence title) {
        this.title = title;
        return this;
    }

    public GoodsLockDialog message(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * 按钮文字
     */
    public GoodsLockDialog sureText(CharSequence buttonText) {
        this.buttonText = buttonText;
        return this;
    }


    public GoodsLockDialog setSureOnClickListener(View.OnClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
        return this;
    }

    public GoodsLockDialog count(int mCount) {
        this.mCount = mCount;
        return this;
    }

    /**
     * Cancels any running timer first, so repeated calls never leave two timers ticking. The task
     * fires immediately and then every 1000 ms.
     */
    private void initTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        BaseTimerTask mTimerTask = new BaseTimerTask(this);
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    @Override
    public void onTimer() {
        // The decrement happens before display, so count(5000) first shows 00:00:04. After
        // 00:00:00, the next tick drops below zero, clamps to 0 and stops the timer.
        mCount = mCount - 1000;
        if (mCount < 0) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = null;
            mCount = 0;
        }
        //更新UI界面
        if (messageText != null) {
            // Timer tasks run on the Timer's own thread, so the text update is posted to the
            // message view's thread.
            messageText.post(() -> {
                setTextViewContent();
            });
        }

    }

    private void setTextViewContent() {


        String timer = stampToDate(mCount);
        // The formatted time is appended directly to the message, for example the message followed
        // by 01:02:05.
        String msg = message + stampToDate(mCount);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        //创建String类型的文本并对不同部分进行着色的标记
        spannableString.append(msg);

        // Finds the first occurrence of the time string, so matching digits inside the message
        // itself would move the highlight there.
        int index = msg.indexOf(timer);

        // Both spans only set colorE60F0F and remove the underline; their onClick is empty. This
        // one covers fixed characters 6 to 10 of the text, so the message must be at least ten
        // characters long.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            //颜色与下划线在这部分更改
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Utils.getContext().getResources().getColor(R.color.colorE60F0F));
                ds.setUnderlineText(false);
            }
        }, 6, 10,
                0);

        spannableString.setSpan(new ClickableSpan() {
            // 此处的单击事件是点击文字时触发的
            @Override
            public void onClick(View widget) {

            }

            //颜色与下划线在这部分更改
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Utils.getContext().getResources().getColor(R.color.colorE60F0F));
                ds.setUnderlineText(false);
            }

        }, index, index + timer.length(), 0);
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setText(spannableString, TextView.BufferType.SPANNABLE);

    }


    /**
     * Call build once per instance: the same layout view is added to the new dialog, and a view
     * can have only one parent. setCancelable(false) leaves the button as the only way to close
     * the dialog.
     */
    public Dialog build() {
        final Dialog dialog = new Dialog(context, themeResId);
        dialog.setCancelable(false);
        dialog.addContentView(layout, new
                ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        TextView titleText = layout.findViewById(R.id.custom_single_button_dialog_title);

        messageText = layout.findViewById(R.id.custom_single_button_dialog_message);


        TextView btnConfirm = layout.findViewById(R.id.custom_single_button_dialog_btn);
        // A null or empty title hides the title view, though its text is still set.
        if (title == null || StringUtils.isEmpty(title.toString())) {
            titleText.setVisibility(View.GONE);
        }
        titleText.setText(title);


        messageText.setText(message);


        btnConfirm.setText(buttonText);


        initTimer();

        // When the message view detaches, as it does when the dialog window is removed, the timer
        // is cancelled so no more ticks post updates to it.
        messageText.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }
        });

        // Runs before every draw and centers the message once it fits on one line. The gravity is
        // never set back, and returning true lets the draw go ahead.
        messageText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (messageText.getLineCount() == 1) {
                    messageText.setGravity(Gravity.CENTER);
                }
                return true;
            }
        });


        layout.findViewById(R.id.custom_single_button_dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops the timer before dismissing; the caller's listener runs after the dialog
                // is gone.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }

                dialog.dismiss();

                if (sureClickListener != null) {
                    sureClickListener.onClick(v);
                }
            }
        });


        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The width is 85% of the screen width, truncated; for example, 1080 px gives 918.
        lp.width = (int) (d.widthPixels * 0.85); // 宽度为屏幕的85%
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }


    /**
     * Splits milliseconds into whole hours, minutes and seconds, padding each to two digits;
     * 3,725,000 ms gives 01:02:05. Sub-second remainders are dropped, and hours of 100 or more
     * print with three digits.
     */
    public static String stampToDate(long time) {
        long _timer = time;
        int hour = (int) (_timer / 1000) / 3600;
        int minute = ((int) (_timer / 1000) - hour * 3600) / 60;
        int second = (int) (_timer / 1000) - hour * 3600 - minute * 60;
        String strHour = "";
        String strMinute = "";
        String strSecond = "";
        if (hour < 10) {
            strHour = "0" + hour;
        } else {
            strHour = hour + "";
        }

        if (minute < 10) {
            strMinute = "0" + minute;
        } else {
            strMinute = minute + "";
        }

        if (second < 10) {
            strSecond = "0" + second;
        } else {
            strSecond = second + "";
        }
        return strHour + ":" + strMinute + ":" + strSecond;
    }

}
