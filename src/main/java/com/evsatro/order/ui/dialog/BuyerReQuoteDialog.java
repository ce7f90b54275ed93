/*
 * Shows a bottom sheet where the buyer enters a counter-offer. The offer must fall strictly
 * between the buyer's previous price (passed through AmountUtils.ceil) and the seller's current
 * price, both read from the order entity. onCreate places the window, fills the price labels and
 * an optional prefilled value, and attaches a text watcher that keeps the input to a plain number
 * with two decimals. The confirm button rechecks both bounds, hands the raw input string to the
 * listener set through setListener, and then dismisses.
 */
package com.evsatro.order.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.R;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;

import java.math.BigDecimal;

public class BuyerReQuoteDialog extends Dialog {
    private EditText dialog_modify_price_input;
    private TextView dialog_price_show;
    private TextView offerRange;
    private OnInputPriceDailogListener listener;
    private ImageView close;
    private String showPrice;

    BuyerOrderDetailsEntity entity;
    private String mPrice;

    /**
     * showPrice is only used to prefill the input; it plays no part in the bounds check.
     */
    public BuyerReQuoteDialog(Context context, BuyerOrderDetailsEntity buyerOrderDetailsEntity, String showPrice) {
        super(context, R.style.DialogStyle);
        this.entity = buyerOrderDetailsEntity;
        this.showPrice = showPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buyer_re_quote);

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
        dialog_price_show = findViewById(R.id.dialog_price_show);

        close = findViewById(R.id.close);
        offerRange = findViewById(R.id.offer_range);
        // 商家价格

        if (!TextUtils.isEmpty(entity.getSellerPrice())) {
            dialog_price_show.setText("￥" + AmountUtils.getAmount(entity.getSellerPrice()));
            offerRange.setText("￥" + AmountUtils.getAmount(AmountUtils.ceil(entity.getBuyerPrice())) + "~￥" + AmountUtils.getAmount(entity.getSellerPrice()));
        }

        close.setOnClickListener((v) -> dismiss());

        // The value is filled in before the watcher is attached, so it is not passed through the
        // formatting rules below.
        if (!TextUtils.isEmpty(showPrice)) {
            dialog_modify_price_input.setText(showPrice);
        }

        dialog_modify_price_input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText here re-enters this method with the new text, and that nested
                // call moves the cursor to the end. Example: 12.345 has its dot at index 2 and
                // three decimals, so the field becomes 12.34.
                String edit = s.toString();
                if (edit.contains(".")) {
                    int index = edit.indexOf(".");
                    if (edit.length() - index - 1 > 2) {
                        dialog_modify_price_input.setText(edit.substring(0, index + 3));
                    }
                }
                // A lone dot becomes 0. and a leading zero followed by a digit, such as 05, is cut
                // back to 0. In that second case the method returns without moving the cursor
                // itself.
                if (edit.equals(".")) {
                    edit = "0" + edit;
                    dialog_modify_price_input.setText(edit);
                }
                if (edit.startsWith("0") && edit.trim().length() > 1) {
                    if (!edit.substring(1, 2).equals(".")) {
                        dialog_modify_price_input.setText(edit.subSequence(0, 1));
                        return;
                    }
                }
                dialog_modify_price_input.setSelection(dialog_modify_price_input.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        dialog_modify_price_input.setFocusable(true);
        dialog_modify_price_input.setFocusableInTouchMode(true);
        dialog_modify_price_input.requestFocus();

        findViewById(R.id.dialog_modify_price_sure).setOnClickListener(v -> {
            String input = dialog_modify_price_input.getText().toString();
            if (TextUtils.isEmpty(input)) {
                Toaster.show("您还没输入报价");
                return;
            }

            if (TextUtils.isEmpty(entity.getSellerPrice())) {
                Toaster.show(" 未获取到卖家还价");
                return;
            }
            // Any parse failure, from the input or from either entity price, lands in the catch
            // and shows the generic invalid-price toast. Example where the ceiled buyer price is
            // 80 and the seller price is 100: 90 passes, while 100 and 80 are both rejected
            // because the bounds are exclusive.
            try {
                BigDecimal price = new BigDecimal(input);
                BigDecimal buyerPrice = new BigDecimal(AmountUtils.ceil(entity.getBuyerPrice()));
                BigDecimal mPrice = new BigDecimal(entity.getSellerPrice());
                if (price.doubleValue() <= 0) {
                    Toaster.show("请输入正确的价格");
                    return;
                }
                if (price.doubleValue() >= mPrice.doubleValue()) {
                    Toaster.show("您的还价需要低于" + AmountUtils.getAmount(entity.getSellerPrice()));
                    return;
                }
                if (price.doubleValue() <= buyerPrice.doubleValue()) {
                    Toaster.show("您的还价需要高于" + AmountUtils.getAmount(AmountUtils.ceil(entity.getBuyerPrice())));
                    return;
                }

                // The listener receives the unparsed input text, and the dialog closes even when
                // no listener is set.
                if (listener != null) {
                    listener.onSure(input);
                }
                dismiss();
            } catch (Exception e) {
                Toaster.show("请输入正确的价格");
            }
        });
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public BuyerReQuoteDialog setListener(OnInputPriceDailogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnInputPriceDailogListener {
        void onSure(String input);
    }

}
