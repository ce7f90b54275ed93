/*
 * Lets a seller enter a counter-offer price that must be above the buyer's offer and at most the
 * AmountUtils.floor value of the goods price, and previews the service fee and the amount the
 * seller would receive. Each edit passes through a text watcher that trims the input, then
 * schedules a message on a main-looper handler, so serviceFee runs only after typing has paused
 * for 500 ms. serviceFee checks the range without any message, posts the price to the service-fee
 * API and fills the fee row. The confirm button repeats the same checks with toasts, hands the raw
 * text to the listener and dismisses the dialog.
 */
package com.evsatro.order.ui.dialog;

import android.annotation.SuppressLint;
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.entity.CommonEntity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class SellerCounterOfferDialog extends Dialog {
    private EditText dialog_modify_price_input;
    private TextView dialog_midentity_type;
    private TextView dialog_price_show;
    private ImageView close;

    private LinearLayout sellingFeeLinear;
    private TextView sellingFee;
    private TextView receivedPrice;
    private TextView amount;

    /**
     * Message code used both to post and to cancel the pending fee lookup, so at most one lookup
     * is waiting at a time.
     */
    private final int RC_SEARCH = 1;
    /**
     * Debounce delay in milliseconds between the last edit and the fee request.
     */
    private final int INTERVAL = 500;
    private Context context;

    /**
     * Optional; when null, a valid confirm just dismisses the dialog.
     */
    private OnInputPriceDailogListener listener;
    /**
     * Starting value for the input; null or empty leaves the field blank.
     */
    private String price;


    /**
     * 请求获取代售费接口
     */
    public void serviceFee() {
        // Read once, then compared in the response callback against the current text.
        String goodsPrice_input = dialog_modify_price_input.getText().toString();
        // A missing goods price or buyer offer returns without a toast and leaves the fee row as
        // it was.
        if (TextUtils.isEmpty(entity.getGoodsPrice())) {
            return;
        }

        if (TextUtils.isEmpty(entity.getBuyerPrice())) {
            return;
        }

        // Clearing the input hides the fee preview instead of requesting a fee.
        if (TextUtils.isEmpty(goodsPrice_input)) {
            sellingFeeLinear.setVisibility(View.GONE);
            return;
        }


        // The range is the same as on confirm, but checked without messages: with a buyer offer of
        // 100 and a ceiling of 150, 100 returns early, 100.01 and 150 go on to the request, and
        // 150.01 returns. The comparisons use doubleValue.
        try {
            BigDecimal currentPrice = new BigDecimal(goodsPrice_input);
            BigDecimal goodsPrice = new BigDecimal(AmountUtils.floor(entity.getGoodsPrice()));
            BigDecimal buyerPrices = new BigDecimal(entity.getBuyerPrice());

            if (currentPrice.doubleValue() <= 0) {
                return;
            }

            if (currentPrice.doubleValue() <= buyerPrices.doubleValue()) {
                return;
            }

            if (currentPrice.doubleValue() > goodsPrice.doubleValue()) {
                return;
            }

        } catch (Exception e) {
            Toaster.show("请输入正确的价格");
            return;
        }
        // The fee row is made visible only after the input has passed every check.
        sellingFeeLinear.setVisibility(View.VISIBLE);

        String goodsNo = entity.getGoodsNo();
        // Request body sent to the service-fee API; goodsNo is added only when it is non-empty.
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", entity.getGameId());
        map.put("goodsCatalogueId", entity.getGoodsCatalogueId());
        map.put("goodsPrice", dialog_modify_price_input.getText().toString());
        if (StringUtils.isNotEmpty(goodsNo))
            map.put("goodsNo", goodsNo);

        request.setAction(map);
        // The call is tied to the context's lifecycle and goes through the shared scheduler and
        // exception transformers before reaching onResult.
        RetrofitClient.getInstance().create(OrderApiService.class)
                .serviceFee(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        // A null response leaves the fee row unchanged.
                        if (commonEntity == null) {
                            return;
                        }

                        // Received amount is the input minus the service fee, for example 120 - 6
                        // = 114. The price that was sent is used, and a response for a price that
                        // is no longer in the input is ignored.
                        if (!goodsPrice_input.equals(dialog_modify_price_input.getText().toString())) {
                            return;
                        }
                        // Both the input and the result pass through AmountUtils.getAmount, so the
                        // displayed value is the formatted difference between them.
                        String receivedAmount = AmountUtils.getAmount(new BigDecimal(AmountUtils.getAmount(goodsPrice_input)).subtract(new BigDecimal(commonEntity.getServiceFee())).toString());
                        sellingFee.setText("代售费￥" + AmountUtils.getAmount(commonEntity.getServiceFee()));
                        receivedPrice.setText("￥" + receivedAmount);
                    }
                });
    }

    /**
     * Runs on the main looper. Only RC_SEARCH triggers a lookup, so serviceFee reads the views on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RC_SEARCH) {
                serviceFee();
            }
        }
    };
    /**
     * Supplies the prices and ids. serviceFee and the confirm button dereference it, and only the
     * range hint in onCreate checks it for null.
     */
    BuyerOrderDetailsEntity entity;

    /**
     * Stores the inputs only; the views do not exist until onCreate.
     */
    public SellerCounterOfferDialog(@NonNull Context context, BuyerOrderDetailsEntity entity,String price) {
        super(context, R.style.DialogStyle);
        this.entity = entity;
        this.context = context;
        this.price = price;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_seller_counter_offer);

        Window window = getWindow();
        // Bottom-anchored, full-width window with the picker animation.
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        dialog_modify_price_input = findViewById(R.id.dialog_modify_price_input);
        dialog_midentity_type = findViewById(R.id.dialog_midentity_type);
        dialog_price_show = findViewById(R.id.dialog_price_show);
        close = findViewById(R.id.close);
        sellingFeeLinear = findViewById(R.id.sellingFee_linear);
        sellingFee = findViewById(R.id.sellingFee);
        receivedPrice = findViewById(R.id.received_price);
        amount = findViewById(R.id.amount);



        // Shows the allowed range, for example a buyer offer of 100 and a ceiling of 150 give
        // "￥100~￥150" after getAmount formatting.
        if (entity != null&&!TextUtils.isEmpty(entity.getBuyerPrice())) {
            dialog_price_show.setText("￥" + AmountUtils.getAmount(entity.getBuyerPrice()));
            amount.setText("￥" + AmountUtils.getAmount(entity.getBuyerPrice()) + "~" + "￥" + AmountUtils.getAmount(AmountUtils.floor(entity.getGoodsPrice())));
        }

        close.setOnClickListener(v -> {
            dismiss();
        });

        //设置默认值
        if(!TextUtils.isEmpty(price)){
            dialog_modify_price_input.setText(price);
        }

        dialog_modify_price_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each setText below re-enters this watcher with the corrected text. With
                // "12.345", the dot is at index 2 and 6 - 2 - 1 = 3 > 2, so the text becomes
                // "12.34".
                String text = charSequence.toString();
                if (text.contains(".")) {
                    int posDot = text.indexOf(".");
                    if (text.length() - posDot - 1 > 2) {
                        dialog_modify_price_input.setText(text.substring(0, posDot + 3));
                    }
                }
                // A lone "." becomes "0.".
                if (text.equals(".")) {
                    charSequence = 0 + text;
                    dialog_modify_price_input.setText(charSequence);
                }

                // A leading zero followed by anything but a dot collapses to "0", for example "05"
                // becomes "0". Otherwise the cursor moves to the end so that rewrites keep typing
                // at the tail.
                if (text.startsWith("0") && text.trim().length() > 1 && !text.substring(1, 2).equals(".")) {
                    dialog_modify_price_input.setText(charSequence.subSequence(0, 1));
                } else {
                    dialog_modify_price_input.setSelection(dialog_modify_price_input.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any pending lookup is replaced by one delayed 500 ms, so typing "1", "12", "120"
                // quickly yields a single request for "120".
                if (editable.length() > 0) {
                    if (mHandler.hasMessages(RC_SEARCH)) {
                        mHandler.removeMessages(RC_SEARCH);
                    }

                    mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
                } else {
                    sellingFeeLinear.setVisibility(View.GONE);
                }
            }
        });

        dialog_modify_price_input.setFocusable(true);
        dialog_modify_price_input.setFocusableInTouchMode(true);
        dialog_modify_price_input.requestFocus();

        // Applies the same order of checks as serviceFee, but each failure shows a toast and keeps
        // the dialog open.
        findViewById(R.id.dialog_modify_price_sure).setOnClickListener(v -> {
            String s = dialog_modify_price_input.getText().toString();

            if (TextUtils.isEmpty(entity.getGoodsPrice())) {
                Toaster.show(("未获取到商品价格"));
                return;
            }

            if (TextUtils.isEmpty(entity.getBuyerPrice())) {
                Toaster.show(("未获取到买家报价"));
                return;
            }

            if (TextUtils.isEmpty(s)) {
                Toaster.show(("请输入价格"));
                return;
            }

            try {
                BigDecimal currentPrice = new BigDecimal(s);
                BigDecimal goodsPrice = new BigDecimal(AmountUtils.floor(entity.getGoodsPrice()));
                BigDecimal buyerPrices = new BigDecimal(entity.getBuyerPrice());

                if (currentPrice.doubleValue() <= 0) {
                    Toaster.show(("请输入正确的价格"));
                    return;
                }

                if (currentPrice.doubleValue() <= buyerPrices.doubleValue()) {
                    Toaster.show(("您的还价需要高于" + AmountUtils.getAmount(entity.getBuyerPrice())));
                    return;
                }

                if (currentPrice.doubleValue() > goodsPrice.doubleValue()) {
                    Toaster.show(("您的还价需要小于" + AmountUtils.getAmount(AmountUtils.floor(entity.getGoodsPrice()))));
                    return;
                }


                if (listener != null) {
                    // Passes the text exactly as typed, not the getAmount-formatted value.
                    listener.onSure(s);
                }

                dismiss();
            } catch (Exception e) {
                Toaster.show(("请输入正确的价格"));
                return;
            }


        });
    }

    /**
     * Returns this so that it can be chained after the constructor, before show.
     */
    public SellerCounterOfferDialog setListener(OnInputPriceDailogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives the accepted counter-offer as the raw input string.
     */
    public interface OnInputPriceDailogListener {
        void onSure(String price);

    }
}
