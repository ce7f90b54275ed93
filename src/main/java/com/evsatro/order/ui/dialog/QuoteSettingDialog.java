/*
 * Opens as a bottom sheet with two switches: auto-agree with a price field, and anti-harassment
 * auto-refuse with its own price field. Each switch shows or hides its field. Every edit of the
 * agree price asks the server for the service fee, then shows the fee and the amount left after
 * it, and replies that are out of date are dropped. save checks both prices against each other and
 * against the goods price, passes the trimmed text and both switch states to the listener set by
 * setmListener, and then closes.
 */
package com.evsatro.order.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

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
import com.evsatro.order.databinding.DialogQuoteSettingBinding;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.entity.CommonEntity;
import com.evsatro.res.switchView.SwitchButton;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 报价设置: the seller's automatic answers to the buyers' offers on one goods. An offer at or above
 * the agree price is accepted at once, one below the refuse price is refused. Each price is
 * checked against the goods price before the listener gets them.
 */
public class QuoteSettingDialog extends Dialog {

    private DialogQuoteSettingBinding binding;
    private final Context context;
    /**
     * Put into the tip text as it stands, without AmountUtils formatting, unlike goodsPrice.
     */
    private final String bargainPrice;
    private final long gameId;
    private final long goodsCatalogueId;
    private final boolean autoAgree;
    private final String goodsPrice;
    private final String autoAgreePrice;
    /**
     * May be null; the refuse switch then starts off, its field starts empty, and no goodsNo is
     * sent with fee requests.
     */
    private final BuyerOrderDetailsEntity entity;
    private OnInputPriceDailogListener mListener;

    public QuoteSettingDialog(@NonNull Context context, String bargainPrice, long gameId, long goodsCatalogueId,
                              Boolean autoAgree, String goodsPrice, String autoAgreePrice, BuyerOrderDetailsEntity entity) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.bargainPrice = bargainPrice;
        this.gameId = gameId;
        this.goodsCatalogueId = goodsCatalogueId;
        // A null Boolean counts as off.
        this.autoAgree = autoAgree != null && autoAgree;
        this.goodsPrice = goodsPrice;
        this.autoAgreePrice = autoAgreePrice;
        this.entity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogQuoteSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Anchors the dialog at the bottom of the screen, stretches it to full width and gives it
        // the picker's window animation.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);

        binding.tipText1.setText("商品售价￥" + AmountUtils.getAmount(goodsPrice) + "，当前最高报价￥" + bargainPrice);
        binding.btnSwicth.setOpened(autoAgree);
        binding.reInput.setVisibility(autoAgree ? View.VISIBLE : View.GONE);
        if (StringUtils.isNotEmpty(autoAgreePrice)) {
            binding.dialogModifyPriceInput.setText(AmountUtils.getAmount(autoAgreePrice));
            // The text watcher is only added further down, so this setText does not trigger
            // serviceFee; without this call a preset agree price would show no fee or net amount.
            serviceFee();
        }
        // A null entity leaves auto-refuse off.
        boolean autoRefuse = entity != null && entity.isAutoRefuse();
        binding.svAntiHarassment.setOpened(autoRefuse);
        binding.etAntiHarassment.setVisibility(autoRefuse ? View.VISIBLE : View.GONE);
        if (entity != null && StringUtils.isNotEmpty(entity.getAutoRefusePrice())) {
            binding.etAntiHarassment.setText(AmountUtils.getAmount(entity.getAutoRefusePrice()));
        }

        binding.btnSwicth.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton view) {
                // Sets the switch state here and shows or hides the price row with it, so the
                // row's visibility always matches the switch.
                binding.btnSwicth.setOpened(true);
                binding.reInput.setVisibility(View.VISIBLE);
            }

            @Override
            public void toggleToOff(SwitchButton view) {
                binding.btnSwicth.setOpened(false);
                binding.reInput.setVisibility(View.GONE);
            }
        });
        binding.svAntiHarassment.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton view) {
                binding.svAntiHarassment.setOpened(true);
                binding.etAntiHarassment.setVisibility(View.VISIBLE);
            }

            @Override
            public void toggleToOff(SwitchButton view) {
                binding.svAntiHarassment.setOpened(false);
                binding.etAntiHarassment.setVisibility(View.GONE);
            }
        });
        binding.dialogModifyPriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including each keystroke, so one request is sent per edit;
                // onResult drops the replies that no longer match the field.
                serviceFee();
            }
        });
        binding.closeImg.setOnClickListener(v -> dismiss());
        binding.saveText.setOnClickListener(v -> save());
    }

    /**
     * Checks both prices and hands them on: an agree price above 0 and at most the goods price, a
     * refuse price above 0 and below the agree price when both are on.
     */
    private void save() {
        // Both fields are read whatever the switch states, and the listener gets both strings even
        // for a switch that is off.
        boolean agreeOn = binding.btnSwicth.isOpened();
        boolean refuseOn = binding.svAntiHarassment.isOpened();
        String agreePrice = binding.dialogModifyPriceInput.getText().toString().trim();
        String refusePrice = binding.etAntiHarassment.getText().toString().trim();
        // Stays null while auto-agree is off, so the refuse price then only has to be above zero.
        BigDecimal agree = null;
        try {
            if (agreeOn) {
                if (TextUtils.isEmpty(agreePrice)) {
                    Toaster.show("请输入自动同意价格");
                    return;
                }
                // Text such as "." or "1.2" throws NumberFormatException here, and the catch below
                // turns that into the wrong-price toast.
                agree = new BigDecimal(agreePrice);
                if (agree.signum() <= 0) {
                    Toaster.show("请输入正确的价格");
                    return;
                }
                // Equal is allowed: with a goods price of 100, an agree price of 100 passes and
                // 100.01 is refused. The check is skipped when goodsPrice is empty.
                if (StringUtils.isNotEmpty(goodsPrice) && agree.compareTo(new BigDecimal(goodsPrice)) > 0) {
                    Toaster.show("自动同意价格不能高于商品售价");
                    return;
                }
            }
            if (refuseOn) {
                if (TextUtils.isEmpty(refusePrice)) {
                    Toaster.show("请输入自动拒绝价格");
                    return;
                }
                BigDecimal refuse = new BigDecimal(refusePrice);
                if (refuse.signum() <= 0) {
                    Toaster.show("请输入正确的价格");
                    return;
                }
                // Equal is refused: with an agree price of 80, a refuse price of 80 fails and
                // 79.99 passes.
                if (agree != null && refuse.compareTo(agree) >= 0) {
                    Toaster.show("自动拒绝价格需低于自动同意价格");
                    return;
                }
            }
        } catch (NumberFormatException e) {
            Toaster.show("请输入正确的价格");
            return;
        }
        if (mListener != null) {
            // Hands over the trimmed text, not the parsed numbers. With no listener the dialog
            // still closes and the prices go nowhere.
            mListener.onSure(agreePrice, agreeOn, refusePrice, refuseOn);
        }
        dismiss();
    }

    /**
     * Shows what the seller gets at the agree price: the price less the fee the server works out.
     */
    private void serviceFee() {
        String input = binding.dialogModifyPriceInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            // An empty field clears the net amount only; the fee label keeps its last text.
            binding.handPriceValue.setText("");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("goodsCatalogueId", goodsCatalogueId);
        // The trimmed field text is sent as goodsPrice, so the fee is worked out on the agree
        // price being typed, not on the goods' own price.
        map.put("goodsPrice", input);
        if (entity != null && StringUtils.isNotEmpty(entity.getGoodsNo())) {
            map.put("goodsNo", entity.getGoodsNo());
        }
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .serviceFee(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        String now = binding.dialogModifyPriceInput.getText().toString().trim();
                        // input is the text captured when the request was sent. If the field reads
                        // "100" by the time a reply for "10" arrives, that reply is ignored, so
                        // late replies cannot overwrite newer figures.
                        if (commonEntity == null || !input.equals(now)) {
                            return;
                        }
                        binding.collectFees.setText("代售费￥" + AmountUtils.getAmount(commonEntity.getServiceFee()));
                        // Example: an input of 100 and a fee of 5 give the text "95", which
                        // AmountUtils then formats.
                        binding.handPriceValue.setText("￥" + AmountUtils.getAmount(new BigDecimal(input).subtract(new BigDecimal(commonEntity.getServiceFee())).toString()));
                    }
                });
    }

    /**
     * Returns the dialog so the call can be chained before show.
     */
    public QuoteSettingDialog setmListener(OnInputPriceDailogListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnInputPriceDailogListener {
        /**
         * Gets each price as trimmed text together with the state of its switch.
         */
        void onSure(String agreePrice, boolean autoAgree, String refusePrice, boolean autoRefuse);
    }
}
