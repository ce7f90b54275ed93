/*
 * Shows a bottom-sheet dialog where the user types a price, keeping the field in a '¥'-prefixed
 * form with at most two decimals and no leading zeros. Each edit restarts a 500 ms delay on a
 * main-looper Handler. When the delay ends, serviceFee posts the price with the goods' game,
 * catalogue and number to the service-fee endpoint, then shows either the fee and resulting
 * earnings or a below-minimum prompt. The shared field input lets a response tell whether it still
 * matches the newest query. Confirming strips the '¥', checks the price is valid and above zero,
 * and hands the plain string to the OnInputPriceDailogListener.
 */
package com.evsatro.goods.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RegexUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;

import java.math.BigDecimal;
import java.util.HashMap;

public class ModifyPriceDialog extends Dialog {

    /**
     * Receives the confirmed price without the '¥' sign; while it is null, confirming only
     * validates the text and cancels the queued fee query.
     */
    private OnInputPriceDailogListener listener;
    private EditText dialog_modify_price_input;
    /**
     * Package-private and shared between serviceFee and its network callback; it holds the
     * '¥'-free price of the newest query.
     */
    String input;
    private LinearLayout item_price_input_rate_layout;
    private TextView item_price_input_proxy_fee;
    private TextView item_price_input_earnings;
    private TextView input_prompt;

    /**
     * Supplies gameId, goodsCatalogueId and the optional goodsNo for the fee request; while it is
     * null, serviceFee returns without sending anything.
     */
    private GoodsDetailsEntity goodsDetailsEntity;
    private Activity activity;
    private String msg;

    public ModifyPriceDialog(Context context, Activity activity) {
        super(context, R.style.DialogStyle);
        this.activity = activity;
    }

    public void setGoodsDetailsEntity(GoodsDetailsEntity goodsDetailsEntity) {
        this.goodsDetailsEntity = goodsDetailsEntity;

    }

    /**
     * The views are assigned in onCreate, so this must not be called before the dialog is created.
     * A non-empty message hides the fee breakdown and shows the message; a null or empty one only
     * hides the prompt.
     */
    public void seterrorMsg(String msg) {
        this.msg = msg;
        if (!TextUtils.isEmpty(msg)) {
            item_price_input_rate_layout.setVisibility(View.GONE);
            input_prompt.setVisibility(View.VISIBLE);
            input_prompt.setText(msg);
        } else {
            input_prompt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_price);
        //拿到Dialog的window
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//设置内容显示在底部
        WindowManager.LayoutParams layoutParams = window.getAttributes();//获取window的属性
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//设置Dialog的宽度为屏幕宽度
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);//设置动画
        dialog_modify_price_input = findViewById(R.id.dialog_modify_price_input);
        item_price_input_rate_layout = findViewById(R.id.item_price_input_rate_layout);
        item_price_input_proxy_fee = findViewById(R.id.item_input_goods_info_price_input_proxy_fee);
        item_price_input_earnings = findViewById(R.id.item_input_goods_info_price_input_earnings);
        input_prompt = findViewById(R.id.input_prompt);
        // The watcher both rewrites the text and schedules fee queries. Every setText inside it
        // runs the watcher again on the new text, so each rule has to stop changing text once its
        // form is reached.
        dialog_modify_price_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                // Cuts the text to two digits after the point. For "¥12.345": i = 3, endCount = 3,
                // n = 6, giving "¥12.34".
                if (temp.contains(".")) {
                    int i = temp.indexOf(".");
                    int endCount = temp.length() - i - 1;
                    if (endCount > 2) {
                        int n = i + 3;// .之前一个字符,不包括点,然后再加3位
                        dialog_modify_price_input.setText(temp.substring(0, n));
                    }
                }
                // A lone point becomes "0.", which then gets its '¥' in afterTextChanged.
                if (temp.equals(".")) {
                    temp = "0" + s;
                    dialog_modify_price_input.setText(temp);
                }
                // A leading zero followed by anything but "." collapses to "0", e.g. "05" becomes
                // "0" and "¥05" becomes "¥0".
                String digits = temp.replace("¥", "");
                if (digits.startsWith("0") && digits.trim().length() > 1) {
                    if (!digits.substring(1, 2).equals(".")) {
                        dialog_modify_price_input.setText(temp.substring(0, temp.indexOf("0") + 1));
                        return;
                    }
                }
                // Moves the cursor to the end after any of the rewrites above.
                dialog_modify_price_input.setSelection(dialog_modify_price_input.getText().toString().length());

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The '¥' is inserted with this watcher detached so the insert does not re-enter
                // it; the prefix is added only once because later passes already see it.
                if (s.length() > 0 && !s.toString().startsWith("¥")) {
                    dialog_modify_price_input.removeTextChangedListener(this);
                    s.insert(0, "¥");
                    dialog_modify_price_input.addTextChangedListener(this);
                }
                // Each non-empty edit cancels the queued query and queues a new one, so serviceFee
                // runs only after typing has paused for INTERVAL ms.
                if (s.length() > 0) {
                    if (mHandler.hasMessages(RC_SEARCH)) {
                        mHandler.removeMessages(RC_SEARCH);
                    }
                    mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
                } else {
                    // Cleared text hides both the breakdown and any prompt at once, and queues
                    // nothing.
                    item_price_input_rate_layout.setVisibility(View.GONE);
                    input_prompt.setVisibility(View.GONE);
                }

            }
        });

        dialog_modify_price_input.setFocusable(true);
        dialog_modify_price_input.setFocusableInTouchMode(true);
        dialog_modify_price_input.requestFocus();
        // The keyboard is requested 200 ms after the dialog is shown, through the owning
        // activity's input service, for the field focused just above.
        this.setOnShowListener(dialog -> {
            dialog_modify_price_input.postDelayed(() -> {
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(dialog_modify_price_input, InputMethodManager.SHOW_IMPLICIT);
            }, 200);
        });
        findViewById(R.id.dialog_modify_price_sure).setOnClickListener(v -> {
            String input = dialog_modify_price_input.getText().toString();
            // Once the field is non-empty it carries the '¥' prefix, so the sign is removed before
            // validation and before the value is handed on.
            if (input.contains("¥")) {
                input = input.replace("¥", "");
            }
            if (!RegexUtils.isPrice(input)) {
                Toaster.show("请输入正确的价格");
                return;
            }
            // BigDecimal refuses text it cannot parse, and a zero price such as "0.00" is refused
            // by the check below. The catch also covers exceptions thrown by the listener, which
            // show the same toast.
            try {
                BigDecimal bigDecimal = new BigDecimal(input);
                if (bigDecimal.doubleValue() <= 0) {
                    Toaster.show("请输入正确的价格");
                    return;
                }
                if (listener != null) {
                    listener.onSure(input);
                }
                // Drops any queued fee query so no breakdown update follows a confirmed price.
                if (mHandler != null) {
                    mHandler.removeMessages(RC_SEARCH);
                }
            } catch (Exception e) {
                Toaster.show("请输入正确的价格");
                return;
            }
        });
    }

    private final int RC_SEARCH = 0x01;
    private final int INTERVAL = 500;
    /**
     * Bound to the main looper, so serviceFee and its view updates run on the UI thread; RC_SEARCH
     * is the only message it acts on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RC_SEARCH:
                    serviceFee();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Runs from the handler after the debounce delay and reads the field itself rather than taking
     * a parameter. A price that fails RegexUtils.isPrice sends nothing and leaves the views as
     * they were.
     */
    public void serviceFee() {

        // onResult compares the field with the price sent. A later query that starts before this
        // response arrives overwrites it, and the outdated response is then ignored.
        input = dialog_modify_price_input.getText().toString();
        if (goodsDetailsEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(input)) {
            item_price_input_rate_layout.setVisibility(View.GONE);
            return;
        }
        if (input.contains("¥")) {
            input = input.replace("¥", "");
        }
        if (!RegexUtils.isPrice(input)) {
            return;
        }
        // Captured copy that onResult compares with the field input, which a later call may
        // already have replaced.
        final String price = input;
        String goodsNo = goodsDetailsEntity.getGoodsNo();
        CommonRequest<HashMap<String, String>> request
                = new CommonRequest<>();
        HashMap<String, String> action = new HashMap<>();
        action.put("gameId", String.valueOf(goodsDetailsEntity.getGameId()));
        action.put("goodsCatalogueId", String.valueOf(goodsDetailsEntity.getGoodsCatalogueId()));
        action.put("goodsPrice", input);
        // goodsNo is sent only when it is non-empty; gameId and goodsCatalogueId are always put in
        // the map.
        if (StringUtils.isNotEmpty(goodsNo)) {
            action.put("goodsNo", goodsNo);
        }
        request.setAction(action);
        // The request is bound to the activity's lifecycle and passes through the shared scheduler
        // and exception transformers before results reach onResult.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .serviceFee(request)
                .compose(RxUtils.bindToLifecycle(activity))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity data) {
                        // A response for a price that is no longer the newest query is dropped.
                        if (data != null && price.equals(input)) {
                            BigDecimal mPrice = new BigDecimal(AmountUtils.getAmount(price));
                            BigDecimal serviceFee = new BigDecimal(data.getServiceFee());

                            // With a positive fee, a price at or below it shows the minimum-price
                            // prompt and returns without updating the fee and earnings texts. For
                            // example, price 3 with fee 5 shows the prompt, and price 100 with fee
                            // 5 shows the breakdown.
                            if (serviceFee.doubleValue() > 0) {
                                if (mPrice.doubleValue() <= serviceFee.doubleValue()) {
                                    item_price_input_rate_layout.setVisibility(View.GONE);
                                    input_prompt.setVisibility(View.VISIBLE);
                                    input_prompt.setText("低于最低可售卖价格" + data.getServiceFee() + "元请重新设置账号价格");
                                    return;
                                } else {
                                    //正常价格，没有附加消息。
                                    input_prompt.setVisibility(View.GONE);
                                    item_price_input_rate_layout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                item_price_input_rate_layout.setVisibility(View.VISIBLE);
                            }
                            // Earnings are the price minus the fee in BigDecimal, for example 100
                            // - 5 = 95, then formatted by AmountUtils.getAmount; a zero fee leaves
                            // earnings equal to the price.
                            String earnings = mPrice.subtract(serviceFee).toString();
                            earnings = AmountUtils.getAmount(earnings);
                            item_price_input_proxy_fee.setText("(代售费￥" + AmountUtils.getAmount(data.getServiceFee()) + ")");
                            item_price_input_earnings.setText("￥" + earnings);
                        }
                    }

                    // A failure leaves the previous breakdown or prompt on screen.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public interface OnInputPriceDailogListener {

        void onSure(String price);
    }

    public ModifyPriceDialog setListener(OnInputPriceDailogListener listener) {
        this.listener = listener;
        return this;
    }
}
