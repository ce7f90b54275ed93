/*
 * Shows a payment sheet for a service order, anchored to the bottom of the screen and not
 * cancelable. It fills in the product and order numbers, labels the service type and counts down
 * the remaining pay time once a second. onCreate binds the views, starts the timer when the given
 * time is not negative and passes every button click to OnCashierDeskDialogListener. The caller
 * then drives the sheet through setState, which uses controlViewDisplay to switch between the
 * pending, waiting-for-result and paid panels. The timer stops either when the countdown passes
 * zero, which reports timeOut, or when dismiss cancels it.
 */
package com.evsatro.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.res.R;

import java.util.Timer;

public class ServicePayDialog extends Dialog implements ITimerListener {
    /**
     * 倒计时 支付剩余时间
     */
    private TextView dialog_cashier_desk_time;
    /**
     * Created in initTimer and set back to null when it is cancelled on timeout or in dismiss. The
     * null checks let both paths run in either order.
     */
    private Timer mTimer = null;
    /**
     * Remaining time in milliseconds, converted from the seconds given to the constructor. A
     * negative value turns the countdown off in onCreate.
     */
    private int timer;
    /**
     * 支付宝支付
     */
    private TextView dialog_cashier_desk_pay;
    private OnCashierDeskDialogListener onCashierDeskDialogListener;
    /**
     * Stays 0 until setState is called, so onCreate first shows the pending-payment panel through
     * the default branch of controlViewDisplay.
     */
    private int payState;
    private LinearLayout linear_pay_result;
    private LinearLayout linear_pay_normal;
    private TextView tv_pay_status;
    private TextView tv_service_type; // 服务类型

    private ImageView img_pay_succeed;
    private ProgressBar progress_pay_wait;

    private TextView dialog_cashier_desk_finsh;
    private LinearLayout dialog_cashier_desk_time_layout;

    private String productNumber;
    private String orderNumber;
    private TextView product_number;
    private TextView order_number;

    private LinearLayout service_order_linear;

    /**
     * Read only for CONFIDENCE_BUY, where true replaces the pay button text.
     */
    private boolean showBtnText = false;

    private Context context;

    private String serviceType;

    private RelativeLayout rela_consultion_problem;

    /**
     * @param context              上下文对象
     * @param time                 倒计时时间（秒）
     * @param productNumber        产品编号
     * @param orderNumber          订单编号
     * @param onCashierDeskDialogListener 支付回调
     */
    public ServicePayDialog(Context context, int time, String productNumber, String orderNumber,boolean showBtnText,String serviceType, OnCashierDeskDialogListener onCashierDeskDialogListener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.productNumber = productNumber;
        this.orderNumber = orderNumber;
        // Converts seconds to milliseconds, e.g. 900 becomes 900000. The int product overflows for
        // times above 2147483 seconds.
        this.timer = time * 1000;
        this.onCashierDeskDialogListener = onCashierDeskDialogListener;
        this.showBtnText = showBtnText;
        this.serviceType = serviceType;
    }

    /**
     * 初始化计时器
     */
    private void initTimer() {
        // A new Timer is created on each call. onCreate calls this once, and the timer lives until
        // timeout or dismiss.
        mTimer = new Timer();
        BaseTimerTask mTTask = new BaseTimerTask(this);
        // Delay 0 and period 1000 ms. This dialog is passed to BaseTimerTask as the ITimerListener
        // whose onTimer does the counting.
        mTimer.schedule(mTTask, 0, 1000);// 立即执行，1000ms执行一次
    }

    @Override
    public void onTimer() {
        // 倒计时
        this.timer = this.timer - 1000;
        // Worked example: starting from 2000 ms, ticks give 1000, 0, then -1000. Only that third
        // tick reports timeOut, cancels the timer and clamps the value to 0, so the label reads
        // 00:00.
        if (this.timer < 0) {
            if (onCashierDeskDialogListener != null) // 倒计时结束
                onCashierDeskDialogListener.timeOut();
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = null;
            timer = 0;
        }

        if (dialog_cashier_desk_time != null) {
            // The text change is posted to the label so that it runs on the UI thread, whatever
            // thread onTimer is called from.
            dialog_cashier_desk_time.post(() -> {
                String stamp = stampToDate(timer);
                // A zero hour part is trimmed, e.g. 59000 ms gives 00:00:59 and is shown as 00:59.
                // A time of an hour or more keeps all three fields.
                if (stamp.startsWith("00:")) {
                    stamp = stamp.substring(3);
                }
                dialog_cashier_desk_time.setText(stamp);
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_pay);
        Window window = getWindow();
        // Anchors the sheet to the bottom of the screen at full width, with the picker slide
        // animation.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams m = window.getAttributes();
        m.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(m);
        window.setWindowAnimations(R.style.PickerAnim);
        // Back and outside taps do not close the sheet, and the close button only notifies
        // clickClose, so the listener has to dismiss it.
        setCancelable(false);


        dialog_cashier_desk_time_layout = findViewById(R.id.dialog_cashier_desk_time_layout);
        dialog_cashier_desk_time = findViewById(R.id.dialog_cashier_desk_time);
        dialog_cashier_desk_finsh = findViewById(R.id.dialog_cashier_desk_finsh);

        linear_pay_result = findViewById(R.id.linear_pay_result);
        linear_pay_normal = findViewById(R.id.linear_pay_normal);
        tv_pay_status = findViewById(R.id.tv_pay_status);
        img_pay_succeed = findViewById(R.id.img_pay_succeed);
        progress_pay_wait = findViewById(R.id.progress_pay_wait);

        product_number = findViewById(R.id.product_number);
        order_number = findViewById(R.id.order_number);

        service_order_linear= findViewById(R.id.service_order_linear);
        rela_consultion_problem = findViewById(R.id.rela_consultion_problem);
        tv_service_type = findViewById(R.id.tv_service_type);
        dialog_cashier_desk_pay = findViewById(R.id.dialog_cashier_desk_pay);
        product_number.setText(productNumber);
        order_number.setText(orderNumber);
        // Only the two known service types change the labels; an empty or unknown type keeps the
        // texts from the layout. For CONFIDENCE_BUY the pay button text changes only when
        // showBtnText is true.
        if (!TextUtils.isEmpty(serviceType)){
            if ("CONFIDENCE_BUY".equals(serviceType)){
                tv_service_type.setText("无货赔付服务");
                if (showBtnText){
                    dialog_cashier_desk_pay.setText("先支付立即获得，参与活动后退款");
                }
            }else if ("FAST_SELL".equals(serviceType)){
                tv_service_type.setText("极速卖权益");
                dialog_cashier_desk_pay.setText("立即支付");
            }
        }

        // Compares the millisecond value. A constructor time of 0 still shows the countdown and
        // times out on the first tick, while a negative time hides the row without starting a
        // timer.
        if (this.timer < 0) {
            dialog_cashier_desk_time_layout.setVisibility(View.INVISIBLE);
        } else {
            dialog_cashier_desk_time_layout.setVisibility(View.VISIBLE);
            initTimer();
        }
        findViewById(R.id.dialog_cashier_desk_close).setOnClickListener(view -> {
            if (onCashierDeskDialogListener != null)
                onCashierDeskDialogListener.clickClose();
        });
        // The pay button always reports ALIPAY as the method.
        findViewById(R.id.dialog_cashier_desk_pay).setOnClickListener(view -> {
            if (onCashierDeskDialogListener != null)
                onCashierDeskDialogListener.clickPay("ALIPAY");
        });
        findViewById(R.id.dialog_cashier_desk_finsh).setOnClickListener(view -> {
            if (onCashierDeskDialogListener != null)
                onCashierDeskDialogListener.payFinsh();
        });
        service_order_linear.setOnClickListener(view ->{
            if (onCashierDeskDialogListener != null){
                onCashierDeskDialogListener.toDetail();
            }
        });
        rela_consultion_problem.setOnClickListener(view ->{
            if (onCashierDeskDialogListener != null){
                onCashierDeskDialogListener.toConsultionProblem();
            }
        });
        // Runs last so that the panel state is applied only after every view field has been found.
        controlViewDisplay();
    }

    /**
     * 服务支付，时间戳转时间
     *
     * @param times
     * @return
     */
    public String stampToDate(long times) {
        int hour, minute, second;
        // Keeps whole seconds and drops the remainder, e.g. 3725999 ms gives 3725 s, split into 1
        // h, 2 min and 5 s, which prints as 01:02:05.
        int time = (int) (times / 1000);
        hour = time / 3600;
        minute = (time - hour * 3600) / 60;
        second = time - hour * 3600 - minute * 60;
        // Each field is zero-padded to two digits. Hours of 100 or more print in full.
        String hourString = (hour < 10 ? "0" + hour : "" + hour);
        String minuteString = (minute < 10 ? "0" + minute : "" + minute);
        String secondString = (second < 10 ? "0" + second : "" + second);
        return hourString + ":" + minuteString + ":" + secondString;
    }

    /**
     * @param state 1 等待支付结果，2 支付成功，其他 待支付
     */
    public void setState(int state) {
        this.payState = state;
        controlViewDisplay();
    }

    /**
     * 根据状态控制视图
     */
    private void controlViewDisplay() {
        // Each branch sets the visibility of the shared views for one state. Case 2 also shows the
        // consultation row for CONFIDENCE_BUY and hides it for FAST_SELL, leaving it untouched for
        // other types.
        switch (payState) {
            case 1: {
                linear_pay_normal.setVisibility(View.INVISIBLE);
                linear_pay_result.setVisibility(View.VISIBLE);
                progress_pay_wait.setVisibility(View.VISIBLE);
                tv_pay_status.setVisibility(View.VISIBLE);
                dialog_cashier_desk_finsh.setVisibility(View.INVISIBLE);
                img_pay_succeed.setVisibility(View.GONE);
                tv_pay_status.setText("等待获取支付结果");
                break;
            }
            case 2: {
                linear_pay_normal.setVisibility(View.INVISIBLE);
                linear_pay_result.setVisibility(View.VISIBLE);
                progress_pay_wait.setVisibility(View.GONE);
                img_pay_succeed.setVisibility(View.VISIBLE);
                tv_pay_status.setVisibility(View.VISIBLE);
                dialog_cashier_desk_finsh.setVisibility(View.VISIBLE);
                tv_pay_status.setText("支付成功");
                if (!TextUtils.isEmpty(serviceType)){
                    if ("CONFIDENCE_BUY".equals(serviceType)){
                        rela_consultion_problem.setVisibility(View.VISIBLE);
                    }else if ("FAST_SELL".equals(serviceType)){
                        rela_consultion_problem.setVisibility(View.GONE);
                    }
                }
                break;
            }
            default: {
                linear_pay_normal.setVisibility(View.VISIBLE);
                linear_pay_result.setVisibility(View.INVISIBLE);
                dialog_cashier_desk_finsh.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
    @Override
    public void dismiss() {
        // Cancelling here stops further ticks when the sheet closes before the countdown ends.
        super.dismiss();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Callbacks for every button on the sheet and for countdown expiry. The dialog null-checks its
     * listener before each call, so passing null turns them all off.
     */
    public interface OnCashierDeskDialogListener {
        void clickClose();

        /**
         * @param type 支付方式，如 ALIPAY
         */
        void clickPay(String type);

        /**
         * 倒计时结束
         */
        void timeOut();

        void payFinsh();

        void toDetail();

        void toConsultionProblem();
    }

}
