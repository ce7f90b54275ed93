/*
 * Bottom-sheet dialog where the user sets a new sale price for one goods item by typing or
 * dragging a slider, sees the fee and the remaining amount for that price, and submits it. Typing
 * becomes a 300 ms debounced stream that requests the fee. Each fee reply that matches the latest
 * requested price updates the fee views and marks that price as priced. The confirm button submits
 * only a priced price that is not at or below the returned floor; otherwise it first requests the
 * fee and lets the reply click the button again. Views exist only after onCreate runs initView.
 */
package com.evsatro.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.CommonEntity;
import com.evsatro.base.common.PriceDepreciateBean;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CommodityPriceChangeDialog extends Dialog {
    /**
     * Supplies the current price, game id, goods number and category id used by every request; the
     * dialog reads it but never changes it.
     */
    private GoodsDetailsEntity goodsDetailsEntity;
    private TextView tv_current_price;
    private AppCompatSeekBar rangeSlider;
    private ImageView iv_close;
    private Context context;
    private TextView tv_tips;
    private TextView tv_service_charge;
    private TextView tv_service_charge_tip, tv_service_charge_text;
    private CommodityPriceChangeDialogListener listener;
    private Disposable disposable;
    /**
     * Floor mapped to slider position 0. Starts at 0 and is only raised in setServiceChargePrice,
     * when a priced value turns out to be at or below the returned amount.
     */
    private double lowestPrice = 0.0; // 最低价
    /**
     * One and a half times the current price, set in initView; also used as the slider maximum.
     */
    private double highestPrice = 0.0; // 最高价

    private TextView tv_haggle_now;
    private TextView tv_hand_text;
    private TextView tv_price;
    /**
     * Only its isDepreciateComplete flag is read, to pick the close icon and whether the tips line
     * shows.
     */
    private PriceDepreciateBean entity;


    ///Commodity  price change dialog
    public CommodityPriceChangeDialog(Context context, GoodsDetailsEntity goodsDetailsEntity, PriceDepreciateBean entity) {
        super(context, R.style.DialogStyle);
        this.goodsDetailsEntity = goodsDetailsEntity;
        this.context = context;
        this.entity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, since every findViewById there depends on this
        // layout.
        setContentView(R.layout.dialog_commodity_price_change);

        Window window = this.getWindow();
        //设置dialog的位置在底部
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics d = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);//获取windowManager
            // Width is forced to match the screen; the height stays as the window already has it.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度铺满屏幕
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.PickerAnim);
        }
        initView();
    }

    private void initView() {
        EditText et_price = findViewById(R.id.et_price);
        TextView tv_price_symbol = findViewById(R.id.tv_price_symbol);
        tv_low_price = findViewById(R.id.tv_low_price);
        tv_service_charge_tip = findViewById(R.id.tv_service_charge_tip);
        tv_service_charge_text = findViewById(R.id.tv_service_charge_text);
        tv_service_charge = findViewById(R.id.tv_service_charge);
        tv_hand_text = findViewById(R.id.tv_hand_text);
        tv_price = findViewById(R.id.tv_price);
        tv_current_price = findViewById(R.id.tv_current_price);
        rangeSlider = findViewById(R.id.rangeSlider);
        tv_tips = findViewById(R.id.tv_tips);
        tv_haggle_now = findViewById(R.id.tv_haggle_now);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            CommodityPriceChangeDialog.this.dismiss();
        });
        // A null entity counts as not complete: white close icon and visible tips, which later
        // also selects the 90% prefill.
        if (entity != null && entity.isDepreciateComplete()) {
            iv_close.setImageResource(R.mipmap.icon_cancel_grey);
            tv_tips.setVisibility(View.GONE);
        } else {
            iv_close.setImageResource(R.mipmap.icon_cancel_white);
            tv_tips.setVisibility(View.VISIBLE);
        }
        et_price.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // tempStr is the field as it would read after this edit. Returning an empty string
                // drops the inserted text; returning null keeps the edit unchanged. For example,
                // typing a ninth digit after 12345678 is refused, as is any text that would start
                // with 0.
                String tempStr = dest.toString().substring(0, dstart) + source.toString() + dest.toString().substring(dend);
                if (tempStr.length() > 8) {
                    return "";
                }

                // 如果输入的第一个字符是0，禁止输入
                if (tempStr.length() > 0 && tempStr.charAt(0) == '0') {
                    return "";
                }
                return null;
            }
        }});

        // The watcher is added when this Observable is subscribed, which happens right here;
        // trampoline makes that subscription run on the calling thread. debounce passes a value on
        // only after 300 ms without a newer one, and observeOn returns to the main thread before
        // the fee is requested.
        disposable = Observable.create(emitter -> {
            et_price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A price typed after confirming is not submitted unconfirmed.
                    submitWhenPriced = false;
                    try {
                        CharSequence newValue = s.toString();
                        long value = 0;
                        try {
                            // Text that isn't a number leaves value at 0. It is then styled
                            // like empty input and is not emitted. A decimal part is dropped.
                            value = (long) Double.parseDouble(newValue.toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // Both branches also restyle the confirm button: pale when there is
                        // nothing to price, full colour otherwise. Only the second branch emits
                        // and moves the slider.
                        if (StringUtils.isEmpty(newValue) || value == 0) {
                            et_price.setTextSize(24);
                            et_price.setHint("请输入");
                            tv_price_symbol.setVisibility(View.GONE);//设置货币符号
                            tv_haggle_now.setBackground(ContextCompat.getDrawable(context, R.drawable.style_fec1c1_f59f9f_12));
                        } else {
                            et_price.setTextSize(32);
                            et_price.setHint("");
                            tv_price_symbol.setVisibility(View.VISIBLE);//设置货币符号
                            tv_haggle_now.setBackground(ContextCompat.getDrawable(context, R.drawable.style_fc6363_e60f0f_12));
                            emitter.onNext(newValue);
                            // Keeps the slider in step with typed text, offset by the floor. With
                            // lowestPrice 20.5 and value 80 the progress becomes 59, and the
                            // slider listener maps 59 back to 59 + 21 = 80. This slider change is
                            // not from the user, so it does not rewrite the text.
                            rangeSlider.setProgress((int) (value - lowestPrice));
                        }
                    } catch (Exception e) {

                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            emitter.setCancellable(() -> {
            });
        }).debounce(300, TimeUnit.MILLISECONDS) // 设置300ms的延迟
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // Reads the field text at delivery time rather than the emitted value, so the
                    // fee is asked for what the field shows now.
                    if (StringUtils.isNotEmpty(et_price.getText().toString())) {
                        getServiceFee(et_price.getText().toString());
                    }

                });




        rangeSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Position p means price p + ceil(lowestPrice). With lowestPrice 0 and a
                    // current price of 100, the max is 150 and position 90 writes 90 into the
                    // field, which then runs the text watcher.
                    if (progress >= 0 && progress <= highestPrice - lowestPrice) {
                        int sellingPrice = (int) (progress + Math.ceil(lowestPrice)); // 计算售卖价格
                        et_price.setText(sellingPrice + "");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        if (goodsDetailsEntity != null && StringUtils.isNotEmpty(goodsDetailsEntity.getPrice())) {
            tv_current_price.setText(String.format("¥%s", AmountUtils.getAmount(goodsDetailsEntity.getPrice())));
            // A current price of 100 gives highestPrice 150.0 and a slider maximum of 150. A price
            // that does not parse throws here, outside the try below.
            highestPrice = Double.parseDouble(goodsDetailsEntity.getPrice()) * 1.5;
            rangeSlider.setMax((int) highestPrice);
            try {
                // Before depreciation completes (tips shown), the field is prefilled with 90% of
                // the current price, rounded down: 99 becomes 89.1, then 89. Otherwise it gets the
                // formatted current price. The direct getServiceFee call sets lastRequestedPrice
                // first, so the debounced call that setText causes 300 ms later is skipped as a
                // duplicate.
                if (tv_tips.getVisibility() == View.VISIBLE) {
                    int price = (int) Math.floor(Double.parseDouble(goodsDetailsEntity.getPrice()) * 0.9);
                    et_price.setText(String.valueOf(price));
                    if (StringUtils.isNotEmpty(String.valueOf(price))) {
                        getServiceFee(String.valueOf(price));
                    }
                } else {
                    String price = AmountUtils.getAmount(goodsDetailsEntity.getPrice());
                    et_price.setText(price);
                    if (StringUtils.isNotEmpty(String.valueOf(price))) {
                        getServiceFee(price);
                    }
                }
            } catch (Exception e) {

            }
        }
        tv_haggle_now.setOnClickListener(v -> {
            if (StringUtils.isEmpty(et_price.getText().toString())) {
                Toaster.show("请输入价格");
                return;
            }
            String currentPrice = et_price.getText().toString();
            // pricedPrice is the last price whose fee reply was applied. If the field differs,
            // lastRequestedPrice is cleared so that even a price whose request failed is sent
            // again. The reply then calls performClick, which comes back here with matching text.
            if (!currentPrice.equals(pricedPrice)) {
                // Confirmed again once this price's fee is back.
                submitWhenPriced = true;
                lastRequestedPrice = "";
                getServiceFee(currentPrice);
                return;
            }
            // tv_low_price is visible when the priced value is at or below the floor; its warning
            // text is shown instead of submitting.
            if (tv_low_price.getVisibility() == View.VISIBLE) {
                Toaster.show(tv_low_price.getText().toString());
                return;
            }
            modifyThePrice(et_price.getText().toString());
        });
    }

    /**
     * Sends the update, showing a loading indicator until a success or error arrives. On success
     * the listener gets the same string that was sent; the dialog itself stays open here.
     */
    private void modifyThePrice(String price) {
        Loading.showLoading(context);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", goodsDetailsEntity.getGameId());
        // A category id of 0 is sent as "6"; any other id is sent as the number.
        map.put("goodsCatalogueId", goodsDetailsEntity.getGoodsCatalogueId() == 0 ? "6" : goodsDetailsEntity.getGoodsCatalogueId());
        map.put("goodsNo", goodsDetailsEntity.getGoodsNo());
        map.put("price", price);

        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .updatePrice(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object result) {
                        Loading.stopLoading();
                        if (null != listener) {
                            listener.settings(price);
                        }
                        Toaster.showShort("修改成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }
    /**
     * Disposal lives only in this wrapper, so it happens only if some listener is set through this
     * method; passing null still installs it.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // The text subscription is disposed when the dialog is dismissed. After that,
        // typing no longer triggers fee requests.
        super.setOnDismissListener(dialog -> {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        });
    }

    // 上一次请求的价格
    private String lastRequestedPrice = "";

    /**
     * Price whose fee reply was last applied to the views; the confirm button submits only when
     * the field text equals it.
     */
    private String pricedPrice = "";

    /**
     * Set by the confirm button when the field is not yet priced. Cleared by any text change or a
     * failed fee request, and consumed by the next matching fee reply.
     */
    private boolean submitWhenPriced = false;

    private void getServiceFee(String price) {
        // A non-empty price equal to the last requested one is skipped. lastRequestedPrice is set
        // before the request goes out, so a failed price is not requested again until the text
        // changes or confirm is tapped.
        if (StringUtils.isNotEmpty(price) && lastRequestedPrice.equals(price)) {
            return;
        }
        lastRequestedPrice = price;
        //手续费
        CommonRequest<Map<String, Object>> serviceFeeRequest = new CommonRequest<>();
        Map<String, Object> serviceFeeRequestMap = new HashMap<>();
        serviceFeeRequestMap.put("gameId", goodsDetailsEntity.getGameId());
        // Unlike modifyThePrice, the category id here is always "6".
        serviceFeeRequestMap.put("goodsCatalogueId", "6");
        serviceFeeRequestMap.put("goodsPrice", price);
        serviceFeeRequestMap.put("goodsNo", goodsDetailsEntity.getGoodsNo());
        serviceFeeRequest.setAction(serviceFeeRequestMap);

        RetrofitClient.getInstance().create(BaseApiService.class)
                .newServiceFee(serviceFeeRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity entity) {
                        // Replies for superseded prices are dropped: if 80 is requested and then
                        // 85, a late reply for 80 finds lastRequestedPrice is 85 and changes
                        // nothing.
                        if (price.equals(lastRequestedPrice)) {
                            pricedPrice = price;
                            setServiceChargePrice(entity, price);
                            if (submitWhenPriced) {
                                // Clearing the flag before the click keeps a later reply from
                                // submitting a second time.
                                submitWhenPriced = false;
                                tv_haggle_now.performClick();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fee request cancels any pending auto-submit and shows the error
                        // message; lastRequestedPrice still holds the failed price.
                        submitWhenPriced = false;
                        Toaster.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Its visibility doubles as state: the confirm handler refuses to submit while this is
     * visible.
     */
    private TextView tv_low_price;

    /**
     * Shows either the low-price warning or the fee and the amount left after it, for the given
     * price. Unparseable or empty amounts count as 0.
     */
    private void setServiceChargePrice(CommonEntity entity, String price) {
        String benefitsPrice = AmountUtils.getAmount(entity.getFinalBenefits());
        float benefitsPriceValue;
        if (benefitsPrice != null && !benefitsPrice.isEmpty()) {
            try {
                benefitsPriceValue = Float.parseFloat(benefitsPrice);
            } catch (NumberFormatException e) {
                benefitsPriceValue = 0f;
            }
        } else {
            benefitsPriceValue = 0f;
        }

        // 将 price 转换为 float
        float priceValue = 0f;
        if (price != null && !price.isEmpty()) {
            try {
                priceValue = Float.parseFloat(price);
            } catch (NumberFormatException e) {
            }
        }

        // A price equal to the returned amount also counts as too low. Taking this branch raises
        // lowestPrice to the returned amount, which shifts the slider mapping.
        if (priceValue <= benefitsPriceValue) {
            tv_low_price.setVisibility(View.VISIBLE);
            tv_low_price.setText(String.format("低于最低可售卖价格%s元，请重新设置账号价格", benefitsPrice));
            lowestPrice = benefitsPriceValue;
            tv_service_charge_text.setVisibility(View.INVISIBLE);
            tv_service_charge.setVisibility(View.GONE);
            tv_hand_text.setVisibility(View.GONE);
            tv_price.setVisibility(View.GONE);
            tv_price.setText(String.format("¥%s", "0"));
            tv_haggle_now.setBackground(ContextCompat.getDrawable(context, R.drawable.style_fec1c1_f59f9f_12));
        } else {
            tv_low_price.setVisibility(View.GONE);
            tv_service_charge_text.setVisibility(View.VISIBLE);
            tv_service_charge.setVisibility(View.VISIBLE);
            tv_hand_text.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.VISIBLE);
            // For price 100 and a returned amount of 12.00, the fee reads ¥12.00 and the remainder
            // line shows the formatted 88.0.
            tv_service_charge.setText(String.format("¥%s", benefitsPrice));
            tv_price.setText(String.format("¥%s", AmountUtils.getAmount(String.valueOf(priceValue - benefitsPriceValue))));//价格
            tv_haggle_now.setBackground(ContextCompat.getDrawable(context, R.drawable.style_fc6363_e60f0f_12));
        }
    }


    public void setCommodityPriceChangeDialogListener(CommodityPriceChangeDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the submitted price string after the server accepts the change.
     */
    public interface CommodityPriceChangeDialogListener {
        void settings(String price);
    }
}
