/*
 * Builds a non-cancelable single-button dialog from custom_single_button_layout, whose message
 * shows a countdown in mm:ss. count sets the duration. build fills the views and starts a
 * java.util.Timer whose task calls onTimer once a second. onTimer runs off the main thread: it
 * lowers the remaining time, posts the new text to the message view and cancels the timer once
 * time runs out. When a listener is set, the button calls it, stops the timer and dismisses the
 * dialog.
 */
package com.evsatro.res.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.res.R;

import java.util.Timer;

/*
 * 带倒计时弹框
 */
public class CountDownDialogBuilder implements ITimerListener {

    //上下文
    private Context context;
    //样式
    private int themeResId;

    private View layout;
    private View.OnClickListener sureClickListener;
    private CharSequence message, title;
    private CharSequence buttonText;
    /**
     * Set by build; until then onTimer skips the UI update.
     */
    private TextView messageText;

    // 剩余时间
    private int mCount;
    // 定时器
    private Timer mTimer = null;

    public CountDownDialogBuilder(Context context) {
        this(context, R.style.DialogStyle);
    }

    /**
     * 自定义样式对话框
     */
    public CountDownDialogBuilder(Context context, int themeResId) {
        this(context, themeResId, null);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.custom_single_button_layout, null);
    }

    public CountDownDialogBuilder(Context context, int themeResId, View view) {
        this.context = context;
        this.themeResId = themeResId;
        this.layout = view;
    }


    public CountDownDialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public CountDownDialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public CountDownDialogBuilder sureText(CharSequence text) {
        this.buttonText = text;
        return this;
    }


    public CountDownDialogBuilder setSureOnClickListener(View.OnClickListener listener) {
        sureClickListener = listener;
        return this;
    }

    public CountDownDialogBuilder count(final int count) {
        // Stored in milliseconds so each tick subtracts 1000: count(90) gives 90000.
        mCount = count * 1000;
        return this;
    }


    private void initTimer() {
        mTimer = new Timer();
        BaseTimerTask timerTask = new BaseTimerTask(this);
        // A delay of 0 makes the first tick fire at once, so the first value shown is already one
        // second below the start.
        mTimer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onTimer() {
        // Trace for count(2): 2000 becomes 1000 at start and 0 after one second. After two seconds
        // it reaches -1000, which cancels the timer and clamps the value to 0.
        mCount = mCount - 1000;
        if (mCount < 0) {
            //取消
            Timer timer = mTimer;
            if (timer != null) {
                timer.cancel();
            }
            mTimer = null;
            mCount = 0;
        }
        if (messageText != null) {
            // Timer callbacks run on the timer's own thread, so the text change is posted to the
            // view's UI thread.
            messageText.post(() -> {
                // Rebuilds the text from the original message on each tick rather than appending,
                // so only one countdown line appears.
                messageText.setText(message + "\n剩余时间 " + DateUtils.stampToDate(mCount + "", "mm:ss"));
            });
        }
    }


    /**
     * 创建对话框
     */
    public Dialog build() {
        Dialog dialog = new Dialog(context, themeResId);
        // Cancelable is forced off; this builder has no setter for it.
        dialog.setCancelable(false);
        dialog.addContentView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        TextView titleTv = layout.findViewById(R.id.custom_single_button_dialog_title);
        messageText = layout.findViewById(R.id.custom_single_button_dialog_message);
        messageText.setTextSize(16);
        messageText.setTextColor(context.getResources().getColor(R.color.color333333));
        messageText.setLineSpacing(0, 1.5F);
        TextView buttonTv = layout.findViewById(R.id.custom_single_button_dialog_btn);

        if (title == null || StringUtils.isEmpty(title.toString())) {
            titleTv.setVisibility(View.GONE);
        }
        titleTv.setText(title);
        messageText.setText(message);
        buttonTv.setText(buttonText);

        // Counting starts when build runs, not when the dialog is shown.
        initTimer();
        // The listener stays registered and checks on every draw. A message that fits on one line
        // is centered, and nothing resets that gravity if the text later wraps.
        messageText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int lineCount = messageText.getLineCount();
                if (lineCount == 1) {
                    messageText.setGravity(Gravity.CENTER);
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });
        // Without a sure listener the button gets no click handler, so it neither dismisses the
        // dialog nor stops the timer.
        if (sureClickListener != null) {
            layout.findViewById(R.id.custom_single_button_dialog_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sureClickListener.onClick(v);
                    // Reads the field into a local before checking it, because onTimer can set it
                    // to null from the timer thread.
                    Timer timer = mTimer;
                    if (timer != null) {
                        //取消
                        timer.cancel();
                        mTimer = null;
                    }
                    dialog.dismiss();
                }
            });
        }

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // 85% of the screen width, truncated to whole pixels.
        attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setAttributes(attributes);

        return dialog;
    }

}
