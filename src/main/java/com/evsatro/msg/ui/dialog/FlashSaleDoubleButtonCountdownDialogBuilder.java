/*
 * Builds a two-button dialog whose confirm button counts down and confirms on its own when time
 * runs out. Setters store the title, the message or spannable text, the button texts, colours,
 * listeners and the time in seconds. build() applies them to the layout inflated in the
 * constructor, starts the countdown and wires the buttons. The countDownTimer field links the
 * timer with both click handlers, which cancel it so onFinish cannot call the confirm listener
 * again.
 */
package com.evsatro.msg.ui.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;

/**
 * 专门用来生成有些页面弹窗需要两个按钮，一个按钮又是带着倒计时的弹窗
 */
public class FlashSaleDoubleButtonCountdownDialogBuilder {
    private Context context;

    private View layout;
    private CharSequence title;
    private CharSequence message;
    private SpannableStringBuilder ssb;
    private CharSequence sureText;
    private CharSequence cancelText;
    private View.OnClickListener sureClickListener;
    private View.OnClickListener cancelClickListener;
    private int themeResId;

    /**
     * These are colour resource ids, not colour values; build() resolves them with getColor, so
     * the setters must also receive resource ids.
     */
    private int sureTextColor = R.color.color333333;
    private int cancelTextColor = R.color.colorE60F0F;
    private CountDownTimer countDownTimer;
    /**
     * Countdown length in seconds; initCountTimer multiplies it by 1000.
     */
    private long downTime;

    /**
     * Creates a builder for an alert dialog that uses the default alert! dialog
     * theme.
     *
     * @param context the parent context
     */
    public FlashSaleDoubleButtonCountdownDialogBuilder(Context context) {
        this(context, R.style.DialogStyle);
    }

    public FlashSaleDoubleButtonCountdownDialogBuilder(Context context, int themeResId) {
        // Inflated once per builder with no parent, so build() can add the view to the dialog.
        this(context, themeResId, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
            .inflate(R.layout.flash_sale_double_button_countdown_layout, null));
    }

    public FlashSaleDoubleButtonCountdownDialogBuilder(Context context, int theme, View layout) {
        this.context = context;
        this.themeResId = theme;
        this.layout = layout;
    }

    public FlashSaleDoubleButtonCountdownDialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public FlashSaleDoubleButtonCountdownDialogBuilder setSsb(SpannableStringBuilder ssb) {
        this.ssb = ssb;
        return this;
    }

    public FlashSaleDoubleButtonCountdownDialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public FlashSaleDoubleButtonCountdownDialogBuilder time(long time) {
        this.downTime = time;
        return this;
    }

    public FlashSaleDoubleButtonCountdownDialogBuilder sureText(CharSequence text) {
        this.sureText = text;
        return this;
    }

    public FlashSaleDoubleButtonCountdownDialogBuilder cancelText(CharSequence text) {
        this.cancelText = text;
        return this;
    }

    public FlashSaleDoubleButtonCountdownDialogBuilder setSureOnClickListener(View.OnClickListener listener) {
        this.sureClickListener = listener;
        return this;
    }

    public FlashSaleDoubleButtonCountdownDialogBuilder setCancelOnClickListener(View.OnClickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }

    public FlashSaleDoubleButtonCountdownDialogBuilder setCancelTextColor(int color) {
        this.cancelTextColor = color;
        return this;
    }

    public FlashSaleDoubleButtonCountdownDialogBuilder setSureTextColor(int color) {
        this.sureTextColor = color;
        return this;
    }

    public Dialog build() {
        final Dialog dialog = new Dialog(context, themeResId);
        dialog.setCancelable(false);

        dialog.addContentView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));

        TextView dialogTitle = layout.findViewById(R.id.custom_two_button_dialog_title);
        TextView dialogMessage = layout.findViewById(R.id.custom_two_button_dialog_message);
        TextView dialogSure = layout.findViewById(R.id.custom_sure_right_button);
        TextView dialogCancle = layout.findViewById(R.id.custom_cancle_left_button);


        // The title view is hidden when the title is null or empty.
        if (title != null && !StringUtils.isEmpty(title.toString())) {
            dialogTitle.setText(title);
        } else {
            dialogTitle.setVisibility(View.GONE);
        }

        // A spannable set through setSsb wins over message, and LinkMovementMethod lets its
        // clickable spans receive taps.
        if (ssb != null || message != null) {
            if (ssb != null) {
                dialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
                dialogMessage.setText(ssb, TextView.BufferType.SPANNABLE);
            } else {
                dialogMessage.setText(message.toString());
            }
        } else {
            dialogMessage.setVisibility(View.GONE);
        }

        dialogCancle.setText(cancelText);
        dialogCancle.setTextColor(context.getResources().getColor(cancelTextColor));
        dialogSure.setTextColor(context.getResources().getColor(sureTextColor));
        // The countdown starts inside build(), not when the dialog is shown.
        initCountTimer(dialogSure, dialog);
        // Before each draw, a message that fits on one line is centred; returning true lets the
        // draw go ahead.
        dialogMessage.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (dialogMessage.getLineCount() == 1) {
                dialogMessage.setGravity(Gravity.CENTER);
            }
            return true;
        });

        // Without a confirm listener this button does nothing. With one, the timer is cancelled
        // first so onFinish cannot call the listener a second time.
        layout.findViewById(R.id.custom_sure_right_button).setOnClickListener(v -> {
            if (sureClickListener != null) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                sureClickListener.onClick(v);
                dialog.dismiss();

            }
        });

        layout.findViewById(R.id.custom_cancle_left_button).setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(v);
            }
            // Dismissal sits inside the timer check; build() has already stored the timer in the
            // field, so a cancel tap closes the dialog.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                dialog.dismiss();
            }

        });

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is 85% of the screen width, e.g. 1080 px gives 918.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    private void initCountTimer(final TextView textView, final Dialog dialog) {
        // Total length is downTime seconds, with one tick per second.
        CountDownTimer timer = new CountDownTimer(downTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label uses the whole seconds left plus one, e.g. 4300 ms left gives 4 and
                // shows "OK(5)" when sureText is "OK".
                int i = (int) (millisUntilFinished / 1000);
                String countTime = i % 60 + 1 + "";

                String str = sureText + "(" + countTime + ")";
                textView.setText(str);
            }

            @Override
            public void onFinish() {
                // Restores the plain button text when time runs out.
                textView.setText(sureText);
                // The automatic confirm runs, and the dialog dismisses, only when a confirm
                // listener is set and the dialog is still attached on screen.
                if (sureClickListener != null && textView.isAttachedToWindow()) {
                    sureClickListener.onClick(textView);
                    dialog.dismiss();
                }
            }
        };
        countDownTimer = timer;
        timer.start();
    }
}
