/*
 * Builds a dialog that cannot be cancelled and shows a live countdown with a single button. The
 * caller sets the title, message, button text, click listener and a remaining time in
 * milliseconds, then calls build(). build() wires up the inflated views, starts a one-second Timer
 * and returns the Dialog. Each tick lowers the remaining time in onTimer and posts a redraw of the
 * message, which draws the formatted time in red. The button cancels the timer, dismisses the
 * dialog and then calls the caller's listener.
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
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.goods.R;

import java.util.Timer;

public class RecycleBlockDialog implements ITimerListener {
    private Context context;
    private int themeResId;
    private View layout;
    private CharSequence title;
    private CharSequence message;
    private CharSequence buttonText;
    private View.OnClickListener sureClickListener;
    /**
     * Remaining time in milliseconds; onTimer lowers it by 1000 on each tick and clamps it at 0
     * once it goes negative.
     */
    private int mCount;
    /**
     * The running countdown timer, or null after it has been cancelled either by reaching zero or
     * by the button.
     */
    private Timer mTimer = null;
    /**
     * Assigned in build(); until then onTimer skips its redraws.
     */
    private TextView messageText;

    public RecycleBlockDialog(Context context) {
        this(context, R.style.DialogStyle);
    }

    /**
     * Inflates dialog_recycle_block with no parent, so the layout gets its layout parameters only
     * when build() adds it to the dialog.
     */
    public RecycleBlockDialog(Context context, int themeResId) {
        this(context, themeResId, ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_recycle_block, null));
    }

    public RecycleBlockDialog(Context context, int themeResId, View layout) {
        this.context = context;
        this.themeResId = themeResId;
        this.layout = layout;
    }

    public RecycleBlockDialog title(CharSequence title) {
        this.title = title;
        return this;
    }

    public RecycleBlockDialog message(CharSequence message) {
        this.message = message;
        return this;
    }

    public RecycleBlockDialog sureText(CharSequence buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public RecycleBlockDialog setSureOnClickListener(View.OnClickListener listener) {
        this.sureClickListener = listener;
        return this;
    }

    /**
     * The value is in milliseconds, the same unit that onTimer and stampToDate work in.
     */
    public RecycleBlockDialog count(int count) {
        this.mCount = count;
        return this;
    }

    /**
     * The delay of 0 runs the first tick at once, so the first drawn time is already one second
     * below the count. Later ticks follow every 1000 ms on the Timer's own thread.
     */
    private void initTimer() {
        mTimer = new Timer();
        BaseTimerTask mTimerTask = new BaseTimerTask(this);
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * ITimerListener callback that runs off the UI thread. Example: a count of 2500 becomes 1500,
     * then 500, then -500; that last tick cancels the timer and clamps the count to 0, so the text
     * ends at 00:00:00.
     */
    @Override
    public void onTimer() {
        mCount -= 1000;
        if (mCount < 0) {
            Timer timer = mTimer;
            if (timer != null) {
                timer.cancel();
            }
            mTimer = null;
            mCount = 0;
        }
        if (messageText != null) {
            // Posts to the view so the spannable text is set on the UI thread rather than on the
            // timer thread.
            messageText.post(() -> setTextViewContent());
        }
    }

    /**
     * Needs messageText to have been set by build(). The time text is located with indexOf and
     * coloured through a ClickableSpan whose click does nothing; LinkMovementMethod is what lets
     * such spans receive touches.
     */
    private void setTextViewContent() {
        String factorContent = stampToDate(mCount);
        String content = message + stampToDate(mCount) + " 后方可使用！";
        int factorContentIndex = content.indexOf(factorContent);
        SpannableStringBuilder spb = new SpannableStringBuilder();
        spb.append(content);
        ClickableSpan aboutClick = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the time in the red colour and turns off the default link underline.
                ds.setColor(Utils.getContext().getResources().getColor(R.color.colorE60F0F));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        };
        spb.setSpan(aboutClick, factorContentIndex, factorContentIndex + factorContent.length(), 0);
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setText(spb, TextView.BufferType.SPANNABLE);
    }

    public Dialog build() {
        final Dialog dialog = new Dialog(context, themeResId);
        // With cancel disabled, the button is the only shown way to close the dialog, and that
        // path is also the one that stops the timer.
        dialog.setCancelable(false);
        dialog.addContentView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        TextView titleText = layout.findViewById(R.id.custom_single_button_dialog_title);
        messageText = layout.findViewById(R.id.custom_single_button_dialog_message);
        TextView sureButton = layout.findViewById(R.id.custom_single_button_dialog_btn);
        // A null or empty title hides the title view.
        if (title == null || StringUtils.isEmpty(title.toString()))
            titleText.setVisibility(View.GONE);
        titleText.setText(title);
        messageText.setText(message);
        sureButton.setText(buttonText);
        // Started only after messageText is assigned, so the very first tick can already redraw
        // it.
        initTimer();
        messageText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Centres the message only when it fits on one line; returning true lets the frame
                // go on to draw.
                if (messageText.getLineCount() == 1) {
                    messageText.setGravity(Gravity.CENTER);
                }
                return true;
            }
        });
        layout.findViewById(R.id.custom_single_button_dialog_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops the ticks before dismissing, so no further redraws are posted to the
                // closed dialog.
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

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The width is 85% of the screen, truncated: a display 1080 pixels wide gives 918.
        int dialogWidth = (int) (dm.widthPixels * 0.85);
        params.width = dialogWidth;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Formats milliseconds as HH:MM:SS and drops the leftover milliseconds. Example: 3725000 gives
     * s=3725, h=1, m=125, i=2, a=5, so 01:02:05. Hours are not wrapped at 24, and 100 or more
     * hours print all their digits.
     */
    public static String stampToDate(long mCount) {
        String times = "";
        int s = (int) (mCount / 1000);
        int h = s / 60 / 60;
        int m = s - h * 3600;
        int i = m / 60;
        int a = m - i * 60;
        times = h < 10 ? times + "0" + h : times + h + "";
        times += ":";
        times = i < 10 ? times + "0" + i : times + i + "";
        times += ":";
        times = a < 10 ? times + "0" + a : times + a + "";

        return times;
    }
}
