/*
 * Shows a bottom-sheet counter-offer dialog in which midentityType picks the side. With 0 the new
 * price must be below the current price; with 1 it must be above it, and a service fee and
 * earnings preview appears. A text watcher keeps the input as a ¥-prefixed number with at most two
 * decimals. For type 1 it also debounces edits through a main-thread Handler, which calls
 * serviceFee to query the fee for the typed price. The confirm button strips the prefix, validates
 * the price, hands it to the listener and clears any pending fee query before dismissing.
 */
package com.evsatro.order.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RegexUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.CommonEntity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ModifyAgainPriceDialog extends Dialog {
    private EditText dialog_modify_price_input;
    private TextView dialog_midentity_type;
    private TextView dialog_price_show;
    private TextView dialog_dicker_price_show;
    private TextView dialog_commission_fee_value;
    private TextView dialog_earnings_value;
    private LinearLayout seller_dicker_price;
    private RelativeLayout seller_relative;
    private Long gameId;
    private Long goodsCatalogueId;
    private String goodsNo;
    private Activity activity;
    /**
     * 0 means the current price is the seller's and 1 the buyer's. Any other value shows no side
     * label and skips both bound checks and the fee preview.
     */
    private int midentityType;
    private OnInputPriceDailogListener listener;
    /**
     * RC_SEARCH is the message code for a pending fee query, and INTERVAL is the debounce delay in
     * milliseconds.
     */
    private final int RC_SEARCH = 1;
    private final int INTERVAL = 500;
    /**
     * Current price from the caller, shown as text and parsed as a BigDecimal for every
     * comparison.
     */
    private String mPrice;
    /**
     * Last input read by serviceFee, with the prefix removed. Fee responses for any other price
     * are ignored.
     */
    String  input = "";
    public ModifyAgainPriceDialog(Context context, Activity activity, String price, int midentityType, Long gameId, Long goodsCatalogueId, String goodsNo) {
        super(context, R.style.DialogStyle);
        this.activity = activity;
        this.mPrice = price;
        this.midentityType = midentityType;
        this.gameId = gameId;
        this.goodsCatalogueId = goodsCatalogueId;
        this.goodsNo = goodsNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_again_price);

        Window window = getWindow();
        //设置窗口在底部
        window.setGravity(Gravity.BOTTOM);
        //获取窗口参数
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //将设置好的属性set回去
        window.setAttributes(lp);
        //设置窗口动画
        window.setWindowAnimations(R.style.PickerAnim);

        dialog_modify_price_input = findViewById(R.id.dialog_modify_price_input);
        dialog_midentity_type = findViewById(R.id.dialog_midentity_type);
        dialog_price_show = findViewById(R.id.dialog_price_show);
        seller_dicker_price = findViewById(R.id.seller_dicker_price);
        seller_relative = findViewById(R.id.seller_relative);
        dialog_dicker_price_show = findViewById(R.id.dialog_dicker_price_show);
        dialog_commission_fee_value = findViewById(R.id.dialog_commission_fee_value);
        dialog_earnings_value = findViewById(R.id.dialog_earnings_value);
        if (midentityType == 0)/* 卖家当前出价 */{
            dialog_midentity_type.setText("当前卖家出价");
            dialog_modify_price_input.setHint("您的还价需要低于￥" + mPrice);
        } else if (midentityType == 1)/* 买家当前出价 */{
            dialog_midentity_type.setText("当前买家出价");
            dialog_modify_price_input.setHint("您的还价需要高于￥" + mPrice);
            // Only the buyer side shows the extra current-price row. The fee row appears later,
            // from serviceFee.
            seller_dicker_price.setVisibility(View.VISIBLE);
            dialog_dicker_price_show.setText("￥" + mPrice);
        }

        dialog_price_show.setText("￥" + mPrice);

        dialog_modify_price_input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The prefix is split off so the zero rules look only at digits, while the decimal
                // cut works on the whole text. Example: ¥1.234 has its dot at index 2 and three
                // decimals, so it becomes ¥1.23; ¥05 becomes ¥0.
                String edit = s.toString();
                String prefix = edit.startsWith("¥") ? "¥" : "";
                String value = edit.substring(prefix.length());
                if (edit.contains(".")) {
                    int index = edit.indexOf(".");
                    if (edit.length() - index - 1 > 2) {
                        dialog_modify_price_input.setText(edit.substring(0, index + 3));
                    }
                }
                // A lone dot becomes 0. with the prefix kept.
                if (value.equals(".")) {
                    edit = prefix + "0" + value;
                    dialog_modify_price_input.setText(edit);
                }
                if (value.startsWith("0") && value.trim().length() > 1) {
                    if (!value.substring(1, 2).equals(".")) {
                        dialog_modify_price_input.setText(prefix + value.subSequence(0, 1));
                        return;
                    }
                }
                dialog_modify_price_input.setSelection(dialog_modify_price_input.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is removed around the insert so that adding the prefix does not run
                // these checks again on the changed text.
                if (s.length() > 0 && !s.toString().startsWith("¥")) {
                    dialog_modify_price_input.removeTextChangedListener(this);
                    s.insert(0, "¥");
                    dialog_modify_price_input.addTextChangedListener(this);
                }
                // Every non-empty edit resets a 500 ms delay, so the fee query runs only once
                // typing pauses. Clearing the field hides the fee row at once.
                if (midentityType == 1) {
                    if (s.length() > 0) {
                        if (mHandler.hasMessages(RC_SEARCH)) {
                            mHandler.removeMessages(RC_SEARCH);
                        }
                        mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
                    }else{
                        seller_relative.setVisibility(View.GONE);
                    }
                }
            }
        });

        dialog_modify_price_input.setFocusable(true);
        dialog_modify_price_input.setFocusableInTouchMode(true);
        dialog_modify_price_input.requestFocus();
        // The keyboard is requested 200 ms after the dialog shows, through the activity's input
        // method service, so that the focused field receives it.
        setOnShowListener(new OnShowListener() {

            @Override
            public void onShow(DialogInterface arg0) {
                dialog_modify_price_input.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(dialog_modify_price_input, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 200);

            }
        });

        findViewById(R.id.dialog_modify_price_sure).setOnClickListener(v -> {
            String input = dialog_modify_price_input.getText().toString();
            // The confirm path strips the prefix itself, since the field text includes it.
            if (input.contains("¥")){
                input = input.replace("¥", "");
            }
            if (RegexUtils.isPrice(input)) {
                try {
                    BigDecimal Inputprice = new BigDecimal(input);
                    BigDecimal mPrice = new BigDecimal(this.mPrice);
                    // Example with a current price of 100: type 0 accepts 99.99 and rejects 100,
                    // and type 1 accepts 100.01 and rejects 100. Zero, negatives, text failing
                    // RegexUtils.isPrice and any parse error all end in the generic invalid-price
                    // toast.
                    if (Inputprice.doubleValue() > 0) {
                        if (midentityType == 0/* 如果是卖家出价  需要低于当前出价 */) {
                            if (Inputprice.doubleValue() >= mPrice.doubleValue()) {
                                Toaster.show("您的还价需要低于" + this.mPrice);
                                return;
                            }
                        } else if (midentityType == 1) {
                            if (Inputprice.doubleValue() <= mPrice.doubleValue()) {
                                Toaster.show("您的还价需要高于" + this.mPrice);
                                return;
                            }
                        }

                        if (listener != null) {
                            listener.onSure(input);
                        }
                        // Removing the queued message keeps a fee query from being sent after the
                        // dialog closes.
                        if (mHandler != null){
                            mHandler.removeMessages(RC_SEARCH);
                        }
                        dismiss();
                    } else {
                        Toaster.show("请输入正确的价格");
                    }
                } catch (Exception e) {
                    Toaster.show("请输入正确的价格");
                }
            } else {
                Toaster.show("请输入正确的价格");
            }
        });
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ModifyAgainPriceDialog setListener(OnInputPriceDailogListener listener) {
        this.listener = listener;
        return this;
    }


    public interface OnInputPriceDailogListener {
        void onSure(String input);
    }

    /**
     * Created as a field initializer, so it exists before onCreate attaches the watcher that posts
     * to it. Running on the main looper lets serviceFee update views directly.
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
     * 服务费
     */
    public void serviceFee() {
        // Stores the text in the input field before the request is sent. A later call with
        // different text therefore makes earlier responses stale.
        input = dialog_modify_price_input.getText().toString();
        if (TextUtils.isEmpty(input)){
            seller_relative.setVisibility(View.GONE);
            return;
        }
        if (input.contains("¥")){
            input = input.replace("¥", "");
        }
        if (TextUtils.isEmpty(input)){
            seller_relative.setVisibility(View.GONE);
            return;
        }
        // Text that fails the price check returns without changing the fee row's visibility.
        if (!RegexUtils.isPrice(input)) return;
        BigDecimal price = new BigDecimal(AmountUtils.getAmount(input));
        BigDecimal priceAt = new BigDecimal(mPrice);
        // No fee is fetched for a price at or below the current price; the row is hidden instead.
        if (price.doubleValue() <= priceAt.doubleValue()){
            seller_relative.setVisibility(View.GONE);
            return;
        }
        seller_relative.setVisibility(View.VISIBLE);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("goodsCatalogueId", goodsCatalogueId);
        // goodsPrice is sent as the unformatted string with the prefix removed, and goodsNo is
        // added only when it is not empty.
        final String goodsPrice = input;
        map.put("goodsPrice", goodsPrice);
        if (StringUtils.isNotEmpty(goodsNo)){
            map.put("goodsNo", goodsNo);
        }
        request.setAction(map);
        RetrofitClient.getInstance().create(OrderApiService.class).serviceFee(request)
                .compose(RxUtils.bindToLifecycle(activity))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity response) {
                        // The response is applied only if the field still holds this price, so
                        // replies arriving out of order cannot overwrite a newer preview. Earnings
                        // are the price minus the returned fee: 100 with a fee of 5.5 gives 94.5
                        // before AmountUtils formatting.
                        if (response != null && goodsPrice.equals(input))  {
                            String earning = new BigDecimal(goodsPrice).subtract(new BigDecimal(response.getServiceFee())).toString();
                            earning = AmountUtils.getAmount(earning);
                            dialog_commission_fee_value.setText("￥" + AmountUtils.getAmount(response.getServiceFee()));
                            dialog_earnings_value.setText("￥" + earning);
                        }
                    }

                    // Errors go to the base observer, and the fee row keeps whatever values it
                    // already showed.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
