/*
 * Lets the user send a reminder message from a bottom dialog, showing the remaining total and
 * per-user counts. setOnlineCountEntity must be called before the dialog is first shown, since
 * init reads the counts and the server time once in onCreate. The send button is disabled when the
 * user has no reminders left or the server time counts as night; otherwise a last send less than
 * thirty minutes before the server time starts a countdown that re-enables it. Sending calls the
 * listener, and every close path cancels the countdown so it cannot keep updating a closed dialog.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.OnlineCountEntity;

public class UrgeOnlineDialog extends Dialog {
    private ImageView dialog_close;
    private TextView tv_total_number;
    private TextView tv_current_number;
    private TextView tv_send_message;
    private TextView tv_send;
    private OnlineCountEntity onlineCountEntity;
    /**
     * The send button does nothing unless this is set; on a click it is called before the dialog
     * closes.
     */
    public OnSendClickListener onSendClickListener;
    /**
     * Server time in milliseconds, compared against the last send time and used for the night
     * check.
     */
    private long serviceTime;
    /**
     * Created at most once, by initCountTimer, and null when no countdown was needed.
     */
    private CountDownTimer countDownTimer;
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, the wait required between two sends.
     */
    private final static long THIRTY_MINUTES_IN_MILLIS = 30 * 60 * 1000; // 30分钟的毫秒值


    public UrgeOnlineDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public UrgeOnlineDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnlineCountEntity(OnlineCountEntity onlineCountEntity, long serviceTime) {
        this.onlineCountEntity = onlineCountEntity;
        this.serviceTime = serviceTime;
    }

    /**
     * Unlike the other constructors, this one keeps the platform's default theme rather than the
     * dialog style.
     */
    protected UrgeOnlineDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_urge_online);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Outside taps do not close the dialog, so every close goes through the close or send
        // handlers or the back key's cancel, which all cancel the timer.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        init();
    }

    /**
     * Stops the countdown before the normal cancel, so closing with the back key does not leave it
     * ticking.
     */
    @Override
    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.cancel();
    }

    private void init() {
        dialog_close = findViewById(R.id.dialog_close);
        tv_total_number = findViewById(R.id.tv_total_number);
        tv_current_number = findViewById(R.id.tv_current_number);
        tv_send_message = findViewById(R.id.tv_send_message);
        tv_send = findViewById(R.id.tv_send);

        // Without count data the send button keeps its layout state and only the click handlers
        // are set.
        if (onlineCountEntity != null) {
            tv_total_number.setText(onlineCountEntity.getRemainCount() + "");//剩余总数
            tv_current_number.setText(onlineCountEntity.getRemainCountForUser() + "");//剩余数量
            // A zero or negative per-user count disables the button and dims it to 30% opacity,
            // before the time checks run.
            if (onlineCountEntity.getRemainCountForUser() <= 0) {
                tv_send.setEnabled(false);
                tv_send.setAlpha(0.3f);
            } else {
                //判断服务器时间是否超过晚上10点
                if (DateUtils.isNightTime(serviceTime)) {
                    tv_send.setEnabled(false);
                    tv_send.setAlpha(0.3f);
                    tv_send.setText("晚上10:00后无法发送短信");
                } else {
                    // Only a non-empty last send time can start a cooldown; with none the button
                    // is enabled at once.
                    if (StringUtils.isNotEmpty(onlineCountEntity.getLastSendTime())) {//倒计时,上次发送的时间
                        dealTime(onlineCountEntity.getLastSendTime());
                    } else {
                        tv_send.setEnabled(true);
                        tv_send.setAlpha(1f);
                        tv_send.setText("发送");
                    }
                }
            }
        }

        dialog_close.setOnClickListener(view -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (isShowing()) {
                this.dismiss();
            }
        });

        // The close steps run only when a listener is set, so without one a tap neither sends nor
        // closes.
        tv_send.setOnClickListener(view -> {
            if (onSendClickListener != null) {
                onSendClickListener.sendClicked();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (isShowing()) {
                    this.dismiss();
                }
            }
        });
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    /**
     * Parses the last send time and compares it with the server time; a parse failure is logged
     * and leaves the button unchanged.
     */
    private void dealTime(String lastSendTime) {
        try {
            long loginTime = DateUtils.dateToStamp(lastSendTime);// 将时间字符串转换为时间戳
            // If the server time is unknown (zero or less) or not later than the last send, the
            // button is left in its layout state.
            if (serviceTime > 0 && serviceTime > loginTime) {//服务器时间大于上次
                long timeDifferenceInMillis = serviceTime - loginTime;//时间差
                // Example: a last send 10 minutes before the server time gives a difference of
                // 600,000 ms, below the limit, so the countdown runs for 1,800,000 − 600,000 =
                // 1,200,000 ms.
                if (timeDifferenceInMillis > THIRTY_MINUTES_IN_MILLIS) {
                    tv_send.setEnabled(true);
                    tv_send.setAlpha(1f);
                    tv_send.setText("发送");
                } else {
                    initCountTimer(THIRTY_MINUTES_IN_MILLIS - timeDifferenceInMillis);//开始倒计时
                }

            }
        } catch (Exception e) {
            MLog.e("时间转换异常：" + e.getMessage());
        }
    }

    /**
     * Builds the timer only once; a later call restarts the existing timer with its first duration
     * and ignores the time passed in.
     */
    private void initCountTimer(Long time) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(time, 1 * 1000) {
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into hours (wrapped at 24), minutes and seconds,
                    // each padded to two digits; 1,200,000 ms reads as 00:20:00 before the
                    // can-send-again text.
                    int hour = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                    int min = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                    int sec = (int) (millisUntilFinished / 1000) % 60;
                    String hStr = hour + "";
                    String MStr = min + "";
                    String sStr = sec + "";
                    hStr = hour < 10 ? "0" + hour : hStr + "";
                    MStr = min < 10 ? "0" + min : MStr + "";
                    sStr = sec < 10 ? "0" + sec : sStr + "";
                    String str = hStr + ":" + MStr + ":" + sStr;
                    tv_send.setText(str + "后可再次催促");
                    tv_send.setEnabled(false);
                }

                // At zero the button is enabled, made fully opaque and labelled for sending again.
                public void onFinish() {
                    tv_send.setEnabled(true);
                    tv_send.setAlpha(1f);
                    tv_send.setText("发送");
                }

            };
        }
        countDownTimer.start();
    }

    /**
     * Implemented by the caller to perform the actual send when the button is tapped.
     */
    public interface OnSendClickListener {
        void sendClicked();
    }


}
