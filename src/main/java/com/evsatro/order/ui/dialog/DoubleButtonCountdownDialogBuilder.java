/*
 * Builds a non-cancelable two-button confirmation dialog with a countdown label showing the
 * remaining minutes and seconds. Its message area holds either plain text or a clickable
 * spannable. The setter methods store options and return the builder. build wires the supplied or
 * default layout, starts the timer, applies texts, colors and listeners, and sizes the window to
 * 85 percent of the screen width. Pressing a button that acts stops the shared timer before the
 * dialog closes.
 */
package com.evsatro.order.ui.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.R;

public class DoubleButtonCountdownDialogBuilder {

    private Context context;

    private int themeResId;

    private View.OnClickListener sureClickListener;

    private View.OnClickListener cancelClickListener;

    private CharSequence title;

    private CharSequence message;

    private CharSequence cancelText;

    private CharSequence sureText;

    /**
     * Root view of the dialog content. Every button and label is looked up inside it, so a layout
     * passed to the three-argument constructor must contain the same view ids.
     */
    private View layout_2;

    /**
     * Created and started by build through initCountTimer, and cancelled from either button
     * handler.
     */
    private CountDownTimer countDownTimer;

    /**
     * Countdown length in seconds; initCountTimer multiplies it by 1000.
     */
    private long downTime;

    /**
     * Both colors are color resource ids, not color values, because build resolves them through
     * getResources().getColor.
     */
    private int sureTextColor = R.color.colorFFFFFF;

    private int cancelTextColor = R.color.colorE60F0F;

    private SpannableStringBuilder ssb;

    /**
     * When set, the spannable takes precedence over the plain text given to message.
     */
    public DoubleButtonCountdownDialogBuilder setSsb(SpannableStringBuilder ssb){
        this.ssb = ssb;
        return this;
    }


    public DoubleButtonCountdownDialogBuilder(Context context) {
        this(context, R.style.DialogStyle);
    }

    public DoubleButtonCountdownDialogBuilder(Context context, int themeResId) {
        // Inflates the default countdown layout with no parent, so the view is attached only when
        // build adds it to the dialog.
        this(context, themeResId, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_double_button_countdown_layout, null));
    }

    public DoubleButtonCountdownDialogBuilder(Context context, int themeResId, View layout) {
        this.context = context;
        this.themeResId = themeResId;
        this.layout_2 = layout;
    }

    public DoubleButtonCountdownDialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public DoubleButtonCountdownDialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public DoubleButtonCountdownDialogBuilder time(long time) {
        this.downTime = time;
        return this;
    }

    public DoubleButtonCountdownDialogBuilder sureText(CharSequence sureText) {
        this.sureText = sureText;
        return this;
    }

    public DoubleButtonCountdownDialogBuilder cancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DoubleButtonCountdownDialogBuilder setSureOnClickListener(View.OnClickListener listener) {
        this.sureClickListener = listener;
        return this;
    }

    public DoubleButtonCountdownDialogBuilder setCancelOnClickListener(View.OnClickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }

    public DoubleButtonCountdownDialogBuilder setCancelTextColor(int color) {
        this.cancelTextColor = color;
        return this;
    }

    public DoubleButtonCountdownDialogBuilder setSureTextColor(int color) {
        this.sureTextColor = color;
        return this;
    }



    /**
     * The returned dialog is not shown; the caller must show it. The timer starts inside this
     * method, so it is already running before the dialog appears.
     */
    public Dialog build() {

        Dialog dialog = new Dialog(context, themeResId);

        // Back presses and outside taps cannot close it, so only the button handlers dismiss it.
        dialog.setCancelable(false);
        dialog.addContentView(layout_2, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT));

        TextView dialogTitle = layout_2.findViewById(R.id.custom_two_button_dialog_title);
        TextView messageTextView = layout_2.findViewById(R.id.custom_two_button_dialog_message);
        TextView sureTV = layout_2.findViewById(R.id.custom_sure_right_button);
        TextView cancleTV = layout_2.findViewById(R.id.custom_cancle_left_button);
        TextView time = layout_2.findViewById(R.id.remaining_time);
        initCountTimer(time);
        /* 初始化显示字体颜色 */
        sureTV.setTextColor(context.getResources().getColor(sureTextColor));
        cancleTV.setTextColor(context.getResources().getColor(cancelTextColor));

        if (title != null && !StringUtils.isEmpty(title.toString())) {
            dialogTitle.setText(title);
        } else {
            dialogTitle.setVisibility(View.GONE);
        }

        // LinkMovementMethod makes clickable spans in the spannable respond to taps.
        if (ssb == null && message == null) {
            messageTextView.setVisibility(View.GONE);
        } else if (ssb != null) {
            //支持Spannable字符串
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            messageTextView.setText(ssb, TextView.BufferType.SPANNABLE);
        } else {
            messageTextView.setText(message.toString());
        }

        sureTV.setText(sureText);
        cancleTV.setText(cancelText);

        // Returning true lets each draw proceed. The check runs before every draw and centers the
        // message only when it fits on one line.
        messageTextView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                if (messageTextView.getLineCount() == 1) {
                    messageTextView.setGravity(Gravity.CENTER);
                }
                return true;
            }
        });

        layout_2.findViewById(R.id.custom_sure_right_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a sure listener the right button does nothing: the timer keeps running
                // and the dialog stays open.
                if (sureClickListener != null) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    sureClickListener.onClick(v);
                    dialog.dismiss();
                }
            }
        });
        layout_2.findViewById(R.id.custom_cancle_left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel listener is optional here; the dialog closes whether or not one is
                // set.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    if (cancelClickListener != null) {
                        cancelClickListener.onClick(v);
                    }
                    dialog.dismiss();
                }
            }
        });

        //调整Dialog宽度
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: a screen 1080 pixels wide gives a dialog 918 pixels wide.
        lp.width = (int) (metrics.widthPixels * 0.85);
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

    private void initCountTimer(TextView time) {
        // Ticks every second, and onTick shows only minutes and seconds. So 125 seconds reads
        // 02:05, and 3725 seconds, with its whole hour dropped, also reads 02:05.
        countDownTimer = new CountDownTimer(downTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                long hour = (millisUntilFinished / (60 * 60 * 1000) % 24);
                long minute = (millisUntilFinished / (60 * 1000) % 60);
                long second = (millisUntilFinished / 1000) % 60;
                String minuteStr = minute + "";
                String secondStr = second + "";
                if (minute < 10) {
                    minuteStr = "0" + minute;
                }
                if (second < 10) {
                    secondStr = "0" + second;
                }
               String timeStr = minuteStr + ":" + secondStr;
               time.setText(timeStr);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }
}
