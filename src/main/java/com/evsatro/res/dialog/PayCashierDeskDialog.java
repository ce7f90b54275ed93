/*
 * A bottom-anchored payment dialog that lists the pay channels from a PayTypeEntity list, can show
 * an installment section with 3, 6 and 12 period plans priced from totalFee, and runs a countdown.
 * onCreate finds the views, builds the pay-row adapter, decides whether the installment section is
 * shown, and starts a java.util.Timer that ticks once per second into onTimer. The chosen options
 * are held in shared fields: paySelectPos for the chosen pay row, selectPos for the chosen plan,
 * plus showHuaBeiClick and payType; the click handlers in both adapters set these and refresh each
 * other's lists. The pay and close buttons turn that state into a channel string and a period
 * count of 0, 3, 6 or 12 for the listener, and when the countdown runs out timeOut is posted to
 * the main thread. dismiss cancels the timer so no further ticks arrive.
 */
package com.evsatro.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.R;

import io.rong.imkit.picture.decoration.GridSpacingItemDecoration;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * @Description 支付收银台
 */

public class PayCashierDeskDialog extends Dialog implements ITimerListener {

    /**
     * Holds the running countdown timer; null before onCreate starts it and after it is cancelled
     * by timeout or dismiss.
     */
    private Timer mTimer = null;
    private List<PayTypeEntity> payTypeEntityList;
    private OnCashierDeskDialogListener onCashierDeskDialogListener;
    /**
     * Remaining countdown time in milliseconds, set from the constructor's duration in seconds and
     * lowered by 1000 on each tick.
     */
    private int timer;
    private RecyclerView pay_type_recycler;
    private RelativeLayout rela_title_hua_bei;
    private Button hua_bei_select_img;
    private LinearLayout hua_bei_relative;
    private RecyclerView stages_select;
    /**
     * Set in onCreate when an "ALIPAY" entry has pcredit set to true; together with a non-empty
     * totalFee it decides whether huaBeiUI shows the installment section.
     */
    private boolean showHuaBeiUI = false;
    /**
     * True once the installment row or a plan has been clicked, and false again after a pay row is
     * clicked; when true with payType "ALIPAY", the buttons require a plan to be chosen.
     */
    private boolean showHuaBeiClick = false;
    private int huaBeiTimeLimit = 0;
    private String payType = "";
    PayTypeAdapter payTypeAdapter;
    BuaBeiSelectAdapter buaBeiSelectAdapter;
    private Context context;
    private String totalFee;
    /**
     * Index of the checked pay row; it starts at 0 so the first row is checked, and it becomes -1
     * when an installment option is chosen.
     */
    private int paySelectPos = 0;
    /**
     * Index of the chosen plan in the installment list (0, 1 or 2 for 3, 6 or 12 periods), or -1
     * when none is chosen.
     */
    private int selectPos = -1;

    private LinearLayout dialog_cashier_desk_time_layout;
    private TextView dialog_cashier_desk_time;
    GridSpacingItemDecoration decoration;
    /**
     * Receives the dialog's results: the channel string and installment count from either button,
     * and a call when the countdown expires.
     */
    public interface OnCashierDeskDialogListener {
        void clickPay(String param, int timeLimit);

        void clickClose(String param, int timeLimit);

        void timeOut();
    }

    /**
     * With no pay-type list, onCreate creates no pay rows and the pay button reports nothing.
     * Without totalFee the installment section stays hidden.
     */
    public PayCashierDeskDialog(Context context, int duration, OnCashierDeskDialogListener onCashierDeskDialogListener) {
        //设置默认样式
        super(context, R.style.DialogStyle);
        this.context = context;
        // Stores the countdown in milliseconds; for example, a duration of 60 gives 60000. A
        // negative duration hides the countdown and no timer is started.
        timer = duration * 1000;
        this.onCashierDeskDialogListener = onCashierDeskDialogListener;
    }

    public PayCashierDeskDialog(Context context, int duration, List<PayTypeEntity> payTypeEntityList, OnCashierDeskDialogListener onCashierDeskDialogListener) {
        //设置默认样式
        super(context, R.style.DialogStyle);
        this.context = context;
        timer = duration * 1000;
        this.onCashierDeskDialogListener = onCashierDeskDialogListener;
        this.payTypeEntityList = payTypeEntityList;
    }

    /**
     * The only constructor that sets totalFee, so only dialogs built through it can show the
     * installment section.
     */
    public PayCashierDeskDialog(Context context, String totalFee, int duration, List<PayTypeEntity> payTypeEntityList, OnCashierDeskDialogListener onCashierDeskDialogListener) {
        //设置默认样式
        super(context, R.style.DialogStyle);
        this.context = context;
        timer = duration * 1000;
        this.totalFee = totalFee;
        this.onCashierDeskDialogListener = onCashierDeskDialogListener;
        this.payTypeEntityList = payTypeEntityList;
    }

    /**
     * Starts ticking at once (delay 0, period 1000 ms), so the first tick already takes one second
     * off and the display starts at duration minus one.
     */
    private void initTimer() {
        mTimer = new Timer();
        BaseTimerTask mTimerTask = new BaseTimerTask(this);
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * Runs on the Timer's background thread, so the listener call and the text update are posted
     * to the main thread. For example, 60000 becomes 59000 on the first tick and shows "00:59".
     */
    @Override
    public void onTimer() {
        timer -= 1000;
        // The countdown expires on the tick that takes it from 0 to -1000; a duration of 0
        // therefore expires on the first, immediate tick.
        if (timer < 0) {
            if (onCashierDeskDialogListener != null) {
                new Handler(Looper.getMainLooper()).post(() -> onCashierDeskDialogListener.timeOut());
            }
            Timer t = mTimer;
            if (t != null) {
                t.cancel();
            }
            mTimer = null;
            // Clamps the value to 0 so the label finishes on "00:00" rather than a negative time.
            timer = 0;
        }
        if (dialog_cashier_desk_time != null) {
            dialog_cashier_desk_time.post(() -> {
                String format = stampToDate(timer);
                // Drops a zero hours field, so "00:01:05" is shown as "01:05" while "01:02:05" is
                // kept whole.
                if (format.startsWith("00:")) {
                    format = format.substring(3);
                }
                dialog_cashier_desk_time.setText(format);
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_cashier_desk);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        // Turns off the back key and, through the Dialog cancel rules, outside touches too, so the
        // dialog goes away only when dismiss is called.
        setCancelable(false);
        dialog_cashier_desk_time_layout = findViewById(R.id.dialog_cashier_desk_time_layout);
        dialog_cashier_desk_time = findViewById(R.id.dialog_cashier_desk_time);
        stages_select = findViewById(R.id.stages_select);
        pay_type_recycler = findViewById(R.id.pay_type_recycler);
        hua_bei_relative = findViewById(R.id.hua_bei_relative);
        rela_title_hua_bei = findViewById(R.id.rela_title_hua_bei);
        hua_bei_select_img = findViewById(R.id.hua_bei_select_img);
        // With a null or empty list no pay adapter is created; the pay button then reports nothing
        // and the close button reports an empty channel.
        if (payTypeEntityList != null && payTypeEntityList.size() > 0) {
            pay_type_recycler.setLayoutManager(new LinearLayoutManager(context));
            if (payTypeAdapter == null) {
                payTypeAdapter = new PayTypeAdapter();
                pay_type_recycler.setAdapter(payTypeAdapter);
            }
            // The installment section becomes eligible if any entry has the "ALIPAY" channel and a
            // pcredit of Boolean.TRUE; a null pcredit does not count.
            for (int i = 0; i < payTypeEntityList.size(); i++) {
                if (payTypeEntityList.get(i).getPayChannel().equals("ALIPAY") && payTypeEntityList.get(i).getPcredit() != null && payTypeEntityList.get(i).getPcredit()) {
                    showHuaBeiUI = true;
                }
            }
        }
        // The countdown row is shown and the timer started only for a non-negative duration.
        if (timer < 0) {
            dialog_cashier_desk_time_layout.setVisibility(View.INVISIBLE);
        } else {
            dialog_cashier_desk_time_layout.setVisibility(View.VISIBLE);
            initTimer();
        }
        // This button does not dismiss the dialog; it reports the current channel and installment
        // count to clickClose and leaves closing to the listener. Nothing is reported when the
        // listener is null; a null or empty list reports "" and 0.
        findViewById(R.id.dialog_cashier_desk_close).setOnClickListener(v -> {
            if (onCashierDeskDialogListener != null) {
                if (payTypeEntityList != null && payTypeEntityList.size() > 0) {
                    // A value of -1 means an installment option was chosen; payType then keeps the
                    // "ALIPAY" set by that click. A channel other than the two known ones also
                    // leaves payType unchanged.
                    if (paySelectPos >= 0) {
                        if (payTypeEntityList.get(paySelectPos).getPayChannel().equals("ALIPAY")) {
                            payType = "ALIPAY";
                        } else if (payTypeEntityList.get(paySelectPos).getPayChannel().equals("WECHAT")) {
                            payType = "WECHAT";
                        }
                    }
                    if (payType.equals("ALIPAY") && showHuaBeiClick) {
                        if (selectPos == -1) {
                            Toaster.show("请选择花呗分期");
                            return;
                        }
                    }
                    // Turns the plan index into a period count in the order the plans are built in
                    // huaBeiUI: -1 gives 0, 0 gives 3, 1 gives 6 and 2 gives 12.
                    if (selectPos == -1) {
                        huaBeiTimeLimit = 0;
                    } else if (selectPos == 0) {
                        huaBeiTimeLimit = 3;
                    } else if (selectPos == 1) {
                        huaBeiTimeLimit = 6;
                    } else if (selectPos == 2) {
                        huaBeiTimeLimit = 12;
                    }
                    onCashierDeskDialogListener.clickClose(payType, huaBeiTimeLimit);
                } else {
                    onCashierDeskDialogListener.clickClose(payType, huaBeiTimeLimit);
                }
            }
        });
        // Reports the channel and installment count to clickPay but does not dismiss the dialog.
        // Nothing is reported when the list is null or empty, and a missing plan while the
        // installment option is active shows a toast and stops.
        findViewById(R.id.dialog_cashier_desk_pay).setOnClickListener(v -> {
            if (onCashierDeskDialogListener != null) {
                if (payTypeEntityList != null && payTypeEntityList.size() > 0) {
                    if (paySelectPos >= 0) {
                        if (payTypeEntityList.get(paySelectPos).getPayChannel().equals("ALIPAY")) {
                            payType = "ALIPAY";
                        } else if (payTypeEntityList.get(paySelectPos).getPayChannel().equals("WECHAT")) {
                            payType = "WECHAT";
                        }
                    }
                    // Blocks payment when the installment option is active but no plan index is
                    // set.
                    if (payType.equals("ALIPAY") && showHuaBeiClick) {
                        if (selectPos == -1) {
                            Toaster.show("请选择花呗分期");
                            return;
                        }
                    }
                    if (selectPos == -1) {
                        huaBeiTimeLimit = 0;
                    } else if (selectPos == 0) {
                        huaBeiTimeLimit = 3;
                    } else if (selectPos == 1) {
                        huaBeiTimeLimit = 6;
                    } else if (selectPos == 2) {
                        huaBeiTimeLimit = 12;
                    }
                    onCashierDeskDialogListener.clickPay(payType, huaBeiTimeLimit);
                }
            }
        });
        // Runs after the pay adapter is built, because the installment click handlers below
        // refresh payTypeAdapter.
        huaBeiUI();
    }

    /**
     * Builds the three installment plans from totalFee and wires the installment row's click
     * handlers. The click handlers are attached even when the section is hidden.
     */
    private void huaBeiUI() {
        if (showHuaBeiUI && !TextUtils.isEmpty(totalFee)) {
            hua_bei_relative.setVisibility(View.VISIBLE);
            List<HuaBeiEntity> huaBeiEntityList = new ArrayList<>();
            // Converts the yuan string to cents, rounded to the nearest cent, and a
            // non-numeric totalFee throws NumberFormatException here.
            long total_fee = Math.round(Double.parseDouble(totalFee) * 100);
            HuaBeiEntity special = new HuaBeiEntity();
            // divide(divisor, 1) uses rounding mode ROUND_DOWN and keeps the dividend's scale of
            // 0, so each share is a whole number of cents, truncated; for example, 10000 / 3 gives
            // 3333.
            BigDecimal originDecimal3 = BigDecimal.valueOf(total_fee).divide(new BigDecimal(3), 1);//拆分金额
            // The total fee in cents is rounded half-even to whole cents on the next line. For
            // example, a totalFee of "100.00" gives 10000 * 0.023 = 230.
            BigDecimal divideDecimal3 = BigDecimal.valueOf(total_fee).multiply(new BigDecimal("0.023"));//3期手续费总数
            long value3 = divideDecimal3.setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue();
            // The fee share per period is also truncated to whole cents: 230 / 3 gives 76, so one
            // period costs 3333 + 76 = 3409 cents.
            BigDecimal primePriceDecimal3 = BigDecimal.valueOf(value3).divide(new BigDecimal(3), 1);//手续费一期拆分
            BigDecimal priceDecimal3 = originDecimal3.add(primePriceDecimal3);//单期总费用
            special.setTimeCount(3);
            // Price and premium are stored as cent amounts in double string form, such as "3409.0"
            // and "76.0", and are turned into yuan only when the adapter binds them.
            special.setPrice(priceDecimal3.doubleValue() + "");
            special.setPremium(primePriceDecimal3.doubleValue() + "");
            huaBeiEntityList.add(special);
            HuaBeiEntity busy = new HuaBeiEntity();
            // Same steps as the 3-period plan: with 10000 cents, 10000 / 6 = 1666, the fee is 450,
            // 450 / 6 = 75, and one period costs 1741 cents.
            BigDecimal originDecimal6 = BigDecimal.valueOf(total_fee).divide(new BigDecimal(6), 1);//拆分金额
            BigDecimal divideDecimal6 = BigDecimal.valueOf(total_fee).multiply(new BigDecimal("0.045"));//6期手续费总数
            long value6 = divideDecimal6.setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue();
            BigDecimal primePriceDecimal6 = BigDecimal.valueOf(value6).divide(new BigDecimal(6), 1);//手续费一期拆分
            BigDecimal priceDecimal6 = originDecimal6.add(primePriceDecimal6);//单期总费用
            busy.setTimeCount(6);
            busy.setPrice(priceDecimal6.doubleValue() + "");
            busy.setPremium(primePriceDecimal6.doubleValue() + "");
            huaBeiEntityList.add(busy);
            HuaBeiEntity full = new HuaBeiEntity();
            // With 10000 cents, 10000 / 12 = 833, the fee is 750, 750 / 12 = 62, and one period
            // costs 895 cents.
            BigDecimal originDecimal12 = BigDecimal.valueOf(total_fee).divide(new BigDecimal(12), 1);//拆分金额
            BigDecimal divideDecimal12 = BigDecimal.valueOf(total_fee).multiply(new BigDecimal("0.075"));//12期手续费总数
            long value12 = divideDecimal12.setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue();
            BigDecimal primePriceDecimal12 = BigDecimal.valueOf(value12).divide(new BigDecimal(12), 1);//手续费一期拆分
            BigDecimal priceDecimal12 = originDecimal12.add(primePriceDecimal12);//单期总费用
            full.setTimeCount(12);
            full.setPrice(priceDecimal12.doubleValue() + "");
            full.setPremium(primePriceDecimal12.doubleValue() + "");
            huaBeiEntityList.add(full);
            stages_select.setLayoutManager(new GridLayoutManager(context, 3));
            // The decoration and the adapter are each created only once, so repeated calls do not
            // stack spacing or replace the plan list.
            if (decoration == null) {
                decoration = new GridSpacingItemDecoration(3, ConvertUtils.dp2px(8), false);//等分间隔
                stages_select.addItemDecoration(decoration);
            }
            if (buaBeiSelectAdapter == null) {
                buaBeiSelectAdapter = new BuaBeiSelectAdapter();
                buaBeiSelectAdapter.setDatas(huaBeiEntityList);
                stages_select.setAdapter(buaBeiSelectAdapter);
            }
        } else {
            hua_bei_relative.setVisibility(View.GONE);
        }
        // The installment row starts unchecked, which matches the first pay row being checked
        // through paySelectPos 0.
        hua_bei_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
        // Choosing the installment row unchecks every pay row (paySelectPos -1), preselects the
        // 3-period plan and fixes the channel to "ALIPAY", then redraws both lists so their check
        // marks match.
        rela_title_hua_bei.setOnClickListener(v -> {
            hua_bei_select_img.setBackgroundResource(R.mipmap.icon_checked);
            paySelectPos = -1;
            selectPos = 0;
            showHuaBeiClick = true;
            payTypeAdapter.notifyDataSetChanged();
            if (buaBeiSelectAdapter != null) {
                buaBeiSelectAdapter.notifyDataSetChanged();
            }
            payType = "ALIPAY";
        });
        hua_bei_select_img.setOnClickListener(v -> {
            hua_bei_select_img.setBackgroundResource(R.mipmap.icon_checked);
            showHuaBeiClick = true;
            paySelectPos = -1;
            selectPos = 0;
            payTypeAdapter.notifyDataSetChanged();
            if (buaBeiSelectAdapter != null) {
                buaBeiSelectAdapter.notifyDataSetChanged();
            }
            payType = "ALIPAY";
        });
    }

    /**
     * 时间戳转换成字符窜
     */
    public String stampToDate(long time) {
        int h = (int) (time / 1000) / 3600;
        int lm = (int) (time / 1000) - h * 3600;
        int m = lm / 60;
        int s = lm - m * 60;
        String strH = h < 10 ? "0" + h : h + "";
        String strM = m < 10 ? "0" + m : m + "";
        String strS = s < 10 ? "0" + s : s + "";
        return strH + ":" + strM + ":" + strS;
    }

    /**
     * Cancels the countdown after closing, so timeOut can no longer fire for a dialog that has
     * been dismissed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Timer t = mTimer;
        if (t != null) {
            t.cancel();
            mTimer = null;
        }
    }

    private OnItemAdapterListener listener;

    public interface OnItemAdapterListener {
        void clickItem(int position);
    }

    public void setListener(OnItemAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Shows one row per PayTypeEntity. A click on a row or on its check button selects that row,
     * clears any installment choice, and refreshes both lists.
     */
    public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.ViewHolder> {
        @NonNull
        @Override
        public PayTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pay_type, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PayTypeAdapter.ViewHolder viewHolder, int position) {
            if (payTypeEntityList != null) {
                PayTypeEntity item = payTypeEntityList.get(position);
                if (item.getPayChannel().equals("ALIPAY")) {
                    viewHolder.pay_icon.setBackgroundResource(R.mipmap.ali_icon_new);
                    viewHolder.pay_type_name.setText("支付宝");
                    viewHolder.pay_select_img.setContentDescription("支付宝");
                } else if (item.getPayChannel().equals("WECHAT")) {
                    viewHolder.pay_icon.setBackgroundResource(R.mipmap.wx_icon_new);
                    viewHolder.pay_type_name.setText("微信");
                    viewHolder.pay_select_img.setContentDescription("微信");
                }
            }
            // The paySelectPos check below sets the background again, so it alone decides which
            // icon the row ends up with.
            if (position == 0) {
                viewHolder.pay_select_img.setBackgroundResource(R.mipmap.icon_checked);
            } else {
                viewHolder.pay_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
            }
            if (paySelectPos == position) {
                viewHolder.pay_select_img.setBackgroundResource(R.mipmap.icon_checked);
            } else {
                viewHolder.pay_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
            }
            // Selecting a pay channel resets selectPos to -1 and showHuaBeiClick to false, so the
            // buttons then report an installment count of 0. showHuaBeiUI is copied from the
            // entry's pcredit when that value is non-null.
            viewHolder.pay_relative.setOnClickListener(view -> {
                paySelectPos = position;
                selectPos = -1;
                showHuaBeiClick = false;
                if (payTypeEntityList.get(position).getPcredit() != null) {
                    showHuaBeiUI = payTypeEntityList.get(position).getPcredit();
                }
                if (buaBeiSelectAdapter != null) {
                    buaBeiSelectAdapter.notifyDataSetChanged();
                }
                hua_bei_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
                notifyDataSetChanged();
            });
            viewHolder.pay_select_img.setOnClickListener(view -> {
                paySelectPos = position;
                selectPos = -1;
                showHuaBeiClick = false;
                if (payTypeEntityList.get(position).getPcredit() != null)
                    showHuaBeiUI = payTypeEntityList.get(position).getPcredit();
                hua_bei_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
                if (buaBeiSelectAdapter != null) {
                    buaBeiSelectAdapter.notifyDataSetChanged();
                }
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // This adapter is only created when the list is non-empty, and its item count follows
            // the live list.
            return payTypeEntityList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout pay_relative;
            private ImageView pay_icon;
            private TextView pay_type_name;
            private Button pay_select_img;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                pay_relative = itemView.findViewById(R.id.pay_relative);
                pay_icon = itemView.findViewById(R.id.pay_icon);
                pay_type_name = itemView.findViewById(R.id.pay_type_name);
                pay_select_img = itemView.findViewById(R.id.pay_select_img);
            }
        }
    }

    /**
     * One installment plan: timeCount is the number of periods (3, 6 or 12), and price and premium
     * are per-period amounts in cents, kept as strings.
     */
    public class HuaBeiEntity implements Serializable {

        private String price;
        private int timeCount;
        private String premium;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getTimeCount() {
            return timeCount;
        }

        public void setTimeCount(int timeCount) {
            this.timeCount = timeCount;
        }

        public String getPremium() {
            return premium;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }
    }

    public class BuaBeiSelectAdapter extends RecyclerView.Adapter<BuaBeiSelectAdapter.ViewHolder> {
        /**
         * Starts empty; setDatas replaces it with the caller's list, whose three entries follow
         * the 3, 6, 12 order that the buttons' period mapping expects.
         */
        private List<HuaBeiEntity> mData = new ArrayList<>();

        public void setDatas(List<HuaBeiEntity> mData) {
            this.mData.clear();
            this.mData = mData;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BuaBeiSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dialog_hua_bei_select, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BuaBeiSelectAdapter.ViewHolder viewHolder, int position) {
            HuaBeiEntity item = mData.get(position);
            // Converts cents to yuan for display, rounded half-up to two places. For example,
            // "3409.0" becomes 34.09 and is shown as "￥34.09"; the premium "76.0" becomes 0.76.
            BigDecimal priceDecimal = BigDecimal.valueOf(Double.valueOf(item.getPrice())).divide(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP);
            viewHolder.stagesPrice.setText("￥" + priceDecimal.doubleValue());
            viewHolder.stagesInstalments.setText(item.getTimeCount() + "期");
            BigDecimal premiumDecimal = BigDecimal.valueOf(Double.valueOf(item.getPremium())).divide(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP);
            viewHolder.huaBeiPremium.setText("含手续费" + premiumDecimal.doubleValue() + "/期");
            // The selectPos == position check below sets the same colours and background again, so
            // only the chosen plan ends up highlighted.
            if (selectPos == 0) {
                viewHolder.stagesPrice.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
                viewHolder.stagesInstalments.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
                viewHolder.huaBeiPremium.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
                viewHolder.text_x.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
                viewHolder.select_price.setBackgroundResource(R.drawable.style_ffeeee_f38787_8);
            } else {
                viewHolder.stagesPrice.setTextColor(context.getResources().getColor(R.color.color333333));
                viewHolder.stagesInstalments.setTextColor(context.getResources().getColor(R.color.color333333));
                viewHolder.huaBeiPremium.setTextColor(context.getResources().getColor(R.color.color333333));
                viewHolder.text_x.setTextColor(context.getResources().getColor(R.color.color333333));
                viewHolder.select_price.setBackgroundResource(R.drawable.style_white_round8);
            }
            if (selectPos == position) {
                viewHolder.stagesPrice.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
                viewHolder.stagesInstalments.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
                viewHolder.huaBeiPremium.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
                viewHolder.text_x.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
                viewHolder.select_price.setBackgroundResource(R.drawable.style_ffeeee_f38787_8);
            } else {
                viewHolder.stagesPrice.setTextColor(context.getResources().getColor(R.color.color333333));
                viewHolder.stagesInstalments.setTextColor(context.getResources().getColor(R.color.color333333));
                viewHolder.huaBeiPremium.setTextColor(context.getResources().getColor(R.color.color333333));
                viewHolder.text_x.setTextColor(context.getResources().getColor(R.color.color333333));
                viewHolder.select_price.setBackgroundResource(R.drawable.style_white_round8);
            }
            // Choosing a plan checks the installment row, unchecks every pay row and sets the
            // channel to "ALIPAY". The plan's index then becomes its period count when a button is
            // pressed.
            viewHolder.select_price.setOnClickListener(v -> {
                hua_bei_select_img.setBackgroundResource(R.mipmap.icon_checked);
                selectPos = position;
                showHuaBeiClick = true;
                paySelectPos = -1;
                payTypeAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
                payType = "ALIPAY";
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView stagesPrice;
            private TextView stagesInstalments;
            private TextView huaBeiPremium;
            private LinearLayout select_price;
            private TextView text_x;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                stagesPrice = itemView.findViewById(R.id.stages_price);
                stagesInstalments = itemView.findViewById(R.id.stages_instalments);
                huaBeiPremium = itemView.findViewById(R.id.hua_bei_premium);
                select_price = itemView.findViewById(R.id.select_price);
                text_x = itemView.findViewById(R.id.text_x);
            }
        }
    }
}
