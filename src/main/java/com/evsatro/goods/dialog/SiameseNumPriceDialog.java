/*
 * Bottom-sheet dialog for setting a sale price and a base price (保价) for a group of goods given as
 * SiameseNumEntity items. On creation it takes the game id and goods number from the first item,
 * keeps the lowest goodsPrice among the items, and requests fee tiers from
 * GoodsApiService.feeRatio. When the tiers arrive, currentPrice and mentalPrice work out each
 * input's minimum allowed price. They then re-run dealData and dealMentalPriceData, which also run
 * on every edit and show the matched fees and the net amount for the typed price. The finish
 * button passes both typed strings to the OnInputPriceDailogListener only when each parses to a
 * number above zero. A main-thread Handler delays the below-minimum toasts, and dismiss clears it.
 */
package com.evsatro.goods.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.SiameseNumEntity;
import com.evsatro.goods.entity.feeRatio.FeeRatioEntity;
import com.evsatro.goods.entity.feeRatio.FeeRatioItemEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 连号商品价格
 */

public class SiameseNumPriceDialog extends Dialog {

    /**
     * Host activity, used for the keyboard service and to bind the fee request to its lifecycle;
     * the dialog's own context is passed separately to the constructor.
     */
    private Activity activity;

    private EditText dialog_modify_price_input;
    /**
     * rate_layout2 holds the sale price breakdown and imental_price_layout2 the base price
     * breakdown; each is hidden while its input is empty.
     */
    private LinearLayout item_price_input_rate_layout2,item_input_goods_imental_price_layout2;
    /**
     * Sale price breakdown views: a consignment row for PROXY_FEE tiers and a registration row for
     * any other fee type, each with a label and an amount.
     */
    private TextView item_price_input_proxy_fee,item_price_input_proxy_fee_text,item_price_input_stand_text;
    private TextView item_price_input_stand_fee,item_price_input_earnings;
    /**
     * These rows are hidden when the matched fee is zero or no tier covers the typed price.
     */
    private LinearLayoutCompat item_price_input_proxy_fee_layout,item_price_input_stand_layout;
    private ImageView iv_close;
    private TextView dialog_finish;
    private EditText dialog_mental_price_input;//保价
    private TextView tv_mental_price_the_end_result;//保价最终结果
    private TextView tv_mental_price_consignment_fee;//保价寄卖费
    private TextView tv_mental_price_copay_fee;//保价挂号费用
    /**
     * Copay and consignment rows of the base price breakdown, shown only for a matched fee above
     * zero.
     */
    private LinearLayoutCompat ll_mental_price_copay_fee,item_input_goods_mental_price_layout;
    /**
     * Labels whose text names the matched tier as fixed or as a percentage rate.
     */
    private TextView tv_mental_price_consignment_fee_tip,tv_mental_price_copay_fee_tip;
    /**
     * Replaced by the constructor argument, which may be null; onCreate checks for null or empty
     * before reading it.
     */
    private List<SiameseNumEntity> mData = new ArrayList<>();

    /**
     * Copied from the first item in onCreate and sent with the fee request; stays null when the
     * list is empty.
     */
    private Long gameId;
    private String goodsNo;

    /**
     * Lowest goodsPrice among the items, or "0" when parsing fails; null when the list is empty.
     * Only parsed in the finish handler.
     */
    private String mPrice;
    /**
     * Lowest basePrice among the items, chosen the same way as mPrice.
     */
    private String mMentalPrice;

    /**
     * Only stores its arguments; views exist only after onCreate inflates the layout, so nothing
     * here touches them.
     */
    public SiameseNumPriceDialog(Context context, Activity activity,List<SiameseNumEntity> data) {
        super(context, R.style.DialogStyle);
        this.activity = activity;
        this.mData = data;
    }

    /**
     * Clears every pending runnable on mHandler, so a below-minimum toast scheduled by dealData or
     * dealMentalPriceData does not appear after the dialog closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mHandler.removeCallbacksAndMessages(null);
    }

    private final int RC_SEARCH = 1;
    /**
     * Delay in milliseconds before the below-minimum toast; each edit cancels the pending one, so
     * the toast appears only once typing pauses this long.
     */
    private final int INTERVAL = 800;
    /**
     * Tied to the main looper, so the delayed toasts run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_siamese_num_price);

        // Pins the dialog to the bottom edge at full screen width and applies the picker enter and
        // exit animation.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);

        dialog_modify_price_input = findViewById(R.id.dialog_modify_price_input);
        item_price_input_rate_layout2=findViewById(R.id.item_input_goods_info_price_input_rate_layout2);
        item_input_goods_imental_price_layout2=findViewById(R.id.item_input_goods_imental_price_layout2);
        item_price_input_proxy_fee=findViewById(R.id.item_input_goods_info_price_input_proxy_fee);
        item_price_input_proxy_fee_text=findViewById(R.id.item_input_goods_info_price_input_proxy_fee_text);
        item_price_input_stand_text=findViewById(R.id.item_input_goods_info_price_input_stand_text);
        item_price_input_stand_fee=findViewById(R.id.item_input_goods_info_price_input_stand_fee);
        item_price_input_earnings=findViewById(R.id.item_input_goods_info_price_input_earnings);
        item_price_input_proxy_fee_layout=findViewById(R.id.item_input_goods_info_price_input_proxy_fee_layout);
        item_price_input_stand_layout=findViewById(R.id.item_input_goods_info_price_input_stand_layout);
        dialog_mental_price_input = findViewById(R.id.dialog_mental_price_input);
        tv_mental_price_the_end_result = findViewById(R.id.tv_mental_price_the_end_result);
        tv_mental_price_consignment_fee = findViewById(R.id.tv_mental_price_consignment_fee);

        item_input_goods_mental_price_layout = findViewById(R.id.item_input_goods_mental_price_layout) ;

        tv_mental_price_consignment_fee_tip = findViewById(R.id.tv_mental_price_consignment_fee_tip);
        tv_mental_price_copay_fee_tip = findViewById(R.id.tv_mental_price_copay_fee_tip);
        tv_mental_price_copay_fee = findViewById(R.id.tv_mental_price_copay_fee);
        ll_mental_price_copay_fee = findViewById(R.id.ll_mental_price_copay_fee);

        iv_close = findViewById(R.id.iv_close);
        dialog_finish = findViewById(R.id.dialog_finish);

        iv_close.setOnClickListener(v -> { if(isShowing())dismiss(); });

        // With a null or empty list, the fee request is never sent; both minimums then stay 0 and
        // no fees are deducted.
        if(mData!=null&&mData.size()>0){

            // gameId and goodsNo come from the first item only.
            gameId = mData.get(0).getGameId();
            goodsNo = mData.get(0).getGoodsNo();

            // 当前售价
            try {
                // Compares prices as BigDecimal, so "9.5" ranks below "10"; a null or non-numeric
                // price on any item makes the comparator throw, and mPrice falls back to "0".
                SiameseNumEntity totalPricesMinItem = Collections.min(mData, Comparator.comparing(y -> new BigDecimal(y.getGoodsPrice())));
                if(!TextUtils.isEmpty(totalPricesMinItem.getGoodsPrice())){
                    mPrice = totalPricesMinItem.getGoodsPrice();
                }
            } catch (Exception ignored) {
                mPrice = "0";
            }

            // 保价
            try {
                // Same lowest-value search over basePrice, with the same fallback.
                SiameseNumEntity totalPricesMinItem = Collections.min(mData, Comparator.comparing(y -> new BigDecimal(y.getBasePrice())));
                if(!TextUtils.isEmpty(totalPricesMinItem.getBasePrice())){
                    mMentalPrice = totalPricesMinItem.getBasePrice();
                }
            } catch (Exception ignored) {
                mMentalPrice = "0";
            }

            // Starts the asynchronous fee lookup; the minimums stay 0 and the breakdowns deduct
            // nothing until it returns.
            serviceFee();
        }

        // Keeps the sale price text to a decimal with at most two fraction digits and no zero
        // directly before another digit; each setText here fires this watcher again, so the nested
        // call handles the corrected text.
        dialog_modify_price_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                // Clearing the field resets the three amounts to zero; dealData then hides the
                // whole breakdown.
                if (temp.length() <= 0) {
                    item_price_input_earnings.setText("￥0.00");
                    item_price_input_proxy_fee.setText("￥0.00");
                    item_price_input_stand_fee.setText("￥0.00");
                }
                // Cuts extra fraction digits, e.g. pasting "12.345" leaves "12.34".
                if (temp.contains(".")) {
                    int posDot = temp.indexOf(".");
                    if (temp.length() - posDot - 1 > 2) {
                        dialog_modify_price_input.setText(temp.substring(0, posDot + 3));
                    }
                }
                // A lone dot becomes "0." so the text can still be parsed as a number.
                if(temp.equals(".")){
                    temp = "0"+temp;
                    dialog_modify_price_input.setText(temp);
                }

                // A leading zero followed by a digit collapses to the zero alone, e.g. "05"
                // becomes "0"; "0.5" is kept because its second character is the dot.
                if (temp.startsWith("0") && temp.trim().length() > 1) {
                    if (!temp.substring(1, 2).equals(".")) {
                        dialog_modify_price_input.setText(temp.subSequence(0, 1));
                        return;
                    }
                }
                // Moves the cursor back to the end, since a replacement by setText places it at
                // the start.
                dialog_modify_price_input.setSelection(dialog_modify_price_input.getText().toString().length());

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, so the value includes any correction made in
                // onTextChanged.
                dealData(dialog_modify_price_input.getText().toString());
            }
        });

        dialog_modify_price_input.setFocusable(true);
        dialog_modify_price_input.setFocusableInTouchMode(true);
        // Focuses the sale price field now, so the keyboard requested by the show listener opens
        // for it.
        dialog_modify_price_input.requestFocus();

        // Same input rules as the sale price watcher, applied to the base price field and its
        // three amounts.
        dialog_mental_price_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                if (temp.length() <= 0) {
                    tv_mental_price_the_end_result.setText("￥0.00");
                    tv_mental_price_consignment_fee.setText("￥0.00");
                    tv_mental_price_copay_fee.setText("￥0.00");
                }
                if (temp.contains(".")) {
                    int posDot = temp.indexOf(".");
                    if (temp.length() - posDot - 1 > 2) {
                        dialog_mental_price_input.setText(temp.substring(0, posDot + 3));
                    }
                }
                if(temp.equals(".")){
                    temp = "0"+temp;
                    dialog_mental_price_input.setText(temp);
                }

                if (temp.startsWith("0") && temp.trim().length() > 1) {
                    if (!temp.substring(1, 2).equals(".")) {
                        dialog_mental_price_input.setText(temp.subSequence(0, 1));
                        return;
                    }
                }
                dialog_mental_price_input.setSelection(dialog_mental_price_input.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                dealMentalPriceData(dialog_mental_price_input.getText().toString());
            }
        });

        // Waits 200 ms after the dialog appears before asking for the soft keyboard, giving the
        // focused field time to attach to the shown window.
        setOnShowListener(dialog -> dialog_modify_price_input.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(dialog_modify_price_input, InputMethodManager.SHOW_IMPLICIT);
        }, 200));

        // Checks only that both inputs parse to numbers above zero; the fee-based minimum and the
        // 99999999 maximum checked while typing are not applied here.
        dialog_finish.setOnClickListener(v -> {
            String price = dialog_modify_price_input.getText().toString();
            String mental_price = dialog_mental_price_input.getText().toString();
            try {
                BigDecimal inputPrice = new BigDecimal(price);
                // Like the inputs, mPrice must parse as a number, or the catch below shows the
                // error toast and the listener is not called.
                BigDecimal currentPrice = new BigDecimal(mPrice);
                if (inputPrice.doubleValue()<=0){
                    Toaster.show("请输入正确的价格");
                    return;
                }
                // The base price must also be above zero, e.g. "0" or "0.00" is refused with the
                // same toast.
                if ((new BigDecimal(mental_price)).doubleValue()<=0){
                    Toaster.show("请输入正确的价格");
                    return;
                }
                // The listener gets the strings as typed, e.g. "12.5" rather than a rescaled
                // "12.50".
                if(listener!=null) {
                    listener.onSure(price,mental_price);
                }
                if(isShowing())dismiss();
            } catch (Exception e) {
                Toaster.show("请输入正确的价格");
            }
        });

    }

    /**
     * Optional; when unset, the finish button validates and closes without reporting the prices.
     */
    private OnInputPriceDailogListener listener;

    /**
     * Returns this so it can be chained after the constructor before show().
     */
    public SiameseNumPriceDialog setListener(OnInputPriceDailogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 费用
     */
    public List<FeeRatioEntity> feeRatioEntities;

    /**
     * Sends gameId, a goods catalogue id of 6 and, when present, goodsNo to the fee ratio
     * endpoint. The call is bound to the activity's lifecycle and to the shared scheduler and
     * error transformers. On a result it stores the tiers and recomputes both minimums, which in
     * turn refresh both breakdowns.
     */
    public void serviceFee() {
        CommonRequest<HashMap<String, Object>> request = new CommonRequest<>();
        HashMap hashMap = new HashMap<String, Object>();
        hashMap.put("gameId", gameId);
        hashMap.put("goodsCatalogueId", 6);
        // goodsNo is left out of the request when it is empty.
        if (StringUtils.isNotEmpty(goodsNo)) {
            hashMap.put("goodsNo", goodsNo);
        }
        request.setAction(hashMap);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .feeRatio(request)
                .compose(RxUtils.bindToLifecycle(activity))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<FeeRatioEntity>>() {
                    @Override
                    public void onResult(List<FeeRatioEntity> result) {
                        // Stored so dealData and dealMentalPriceData can reuse the tiers on each keystroke.
                        feeRatioEntities = result;
                        // Runs after the assignment above, because currentPrice ends in dealData,
                        // which reads feeRatioEntities.
                        currentPrice(result);
                        mentalPrice(result);
                    }
                });
    }

    /**
     * 计算保价服务费
     */
    public double mentalPriceServiceFee=0.00;
    /**
     * Sums the fee of each tier, of every fee type, whose range covers 1 (priceMin <= 1 <
     * priceMax); the value is added as stored, whether the tier is fixed or a rate. Example: a
     * PROXY_FEE tier [0, 100) with fee 2 and another type's tier [0, 50) with fee 1.5 give a
     * minimum of 3.50.
     */
    private void mentalPrice(List<FeeRatioEntity> feeRatioEntities) {
        BigDecimal totalAmount=new BigDecimal("0");
        for (FeeRatioEntity feeRatioEntity:feeRatioEntities){
            // Both branches sum the same way, so the fee type does not change this result.
            if("PROXY_FEE".equals(feeRatioEntity.getFeeType())) {
                List<FeeRatioItemEntity> feeRatioItemEntities = feeRatioEntity.getFees();
                if (feeRatioItemEntities != null && feeRatioItemEntities.size()>0) {
                    for (FeeRatioItemEntity feeRatioItemEntity:feeRatioItemEntities){
                        BigDecimal priceMin = new BigDecimal(feeRatioItemEntity.getPriceMin());
                        BigDecimal priceMax = new BigDecimal(feeRatioItemEntity.getPriceMax());
                        if(priceMin.doubleValue()<=1&&priceMax.doubleValue()>1){
                            totalAmount=totalAmount.add(new BigDecimal(feeRatioItemEntity.getFee()));
                        }
                    }
                }
            }else{
                List<FeeRatioItemEntity> feeRatioItemEntities = feeRatioEntity.getFees();
                if (feeRatioItemEntities != null && feeRatioItemEntities.size()>0) {
                    for (FeeRatioItemEntity feeRatioItemEntity:feeRatioItemEntities){
                        BigDecimal priceMin = new BigDecimal(feeRatioItemEntity.getPriceMin());
                        BigDecimal priceMax = new BigDecimal(feeRatioItemEntity.getPriceMax());
                        if(priceMin.doubleValue()<=1&&priceMax.doubleValue()>1){
                            totalAmount=totalAmount.add(new BigDecimal(feeRatioItemEntity.getFee()));
                        }
                    }
                }
            }
        }
        // Truncates rather than rounds, e.g. 3.456 becomes 3.45.
        mentalPriceServiceFee=totalAmount.setScale(2, RoundingMode.DOWN).doubleValue();
        // Re-checks whatever is already typed against the new minimum and tiers.
        dealMentalPriceData(dialog_mental_price_input.getText().toString());
    }

    /**
     * Checks the typed base price and redraws its fee breakdown; called on every edit and once
     * after the tiers load.
     */
    private void dealMentalPriceData(String price) {
        // Cancels a below-minimum toast still waiting from the previous edit, so only the last
        // value in a burst of typing can trigger it.
        mHandler.removeCallbacks(mUpdateRunnableTow);
        if (TextUtils.isEmpty(price)) {
            item_input_goods_imental_price_layout2.setVisibility(View.GONE);
            return;
        }
        item_input_goods_imental_price_layout2.setVisibility(View.VISIBLE);
        BigDecimal bdPrice = new BigDecimal(price);
        // Above this bound the toast shows at once and the breakdown keeps its previous values.
        BigDecimal maxPrice = new BigDecimal("99999999");
        BigDecimal minPrice = BigDecimal.valueOf(mentalPriceServiceFee);
        // Prices at or below the minimum are refused too: with a minimum of 3.50, typing 3.5 shows
        // ￥0.00 and, if no edit follows within 800 ms, the toast.
        if (bdPrice.doubleValue()>maxPrice.doubleValue()||bdPrice.doubleValue()<=minPrice.doubleValue()){
            if(bdPrice.doubleValue()>maxPrice.doubleValue()){
                Toaster.showShort("高于最高可售卖价格"+maxPrice+"元，请重新设置账号价格");
                return;
            }
            // Kept in a field so the next edit or dismiss can remove it before it runs.
            mUpdateRunnableTow = () -> Toaster.showShort("低于最低可售卖价格"+minPrice.setScale(2, RoundingMode.DOWN)+"元，请重新设置账号价格");
            mHandler.postDelayed(mUpdateRunnableTow, INTERVAL);
            tv_mental_price_the_end_result.setText("￥0.00");
            return;
        }
        BigDecimal amount=new BigDecimal("0");//费用总金额
        item_input_goods_imental_price_layout2.setVisibility(View.VISIBLE);
        // With no tiers loaded nothing is deducted, so the result equals the typed price.
        if(CollectionUtil.isNotEmpty(feeRatioEntities)){
            for(FeeRatioEntity feeRatioEntity:feeRatioEntities){
                // PROXY_FEE tiers fill the consignment row; every other fee type fills the copay
                // row.
                if("PROXY_FEE".equals(feeRatioEntity.getFeeType())) {
                    List<FeeRatioItemEntity> feeRatioItemEntities = feeRatioEntity.getFees();
                    if (feeRatioItemEntities != null && feeRatioItemEntities.size()>0) {
                        boolean check=false;
                        for (FeeRatioItemEntity feeRatioItemEntity:feeRatioItemEntities){
                            BigDecimal priceMin = new BigDecimal(feeRatioItemEntity.getPriceMin());
                            BigDecimal priceMax = new BigDecimal(feeRatioItemEntity.getPriceMax());
                            // A tier covers the price when priceMin <= price < priceMax, so a
                            // price equal to a tier's upper bound falls into the next tier.
                            if(priceMin.doubleValue()<=bdPrice.doubleValue()&&priceMax.doubleValue()>bdPrice.doubleValue()){
                                // FIXED tiers deduct the stored value itself; any other fee way
                                // treats the value as a percentage of the typed price.
                                if("FIXED".equals(feeRatioItemEntity.getFeeWay())) {
                                    tv_mental_price_consignment_fee_tip.setText("代售费用(固定)");
                                    BigDecimal fee = new BigDecimal(feeRatioItemEntity.getFee());
                                    tv_mental_price_consignment_fee.setText("￥"+fee.setScale(2,RoundingMode.DOWN));
                                    if(fee.doubleValue()>0) {
                                        item_input_goods_mental_price_layout.setVisibility(View.VISIBLE);
                                    }else{
                                        item_input_goods_mental_price_layout.setVisibility(View.GONE);
                                    }
                                    amount=amount.add(new BigDecimal(feeRatioItemEntity.getFee()));
                                    check=true;
                                }else{
                                    tv_mental_price_consignment_fee_tip.setText("代售费用(费率"+feeRatioItemEntity.getFee()+"%)");
                                    // Dividing by 100 always gives a terminating decimal, so
                                    // divide without a scale cannot throw. Example: price 200 with
                                    // fee "5" gives a rate of 0.05 and a fee of 10.00.
                                    BigDecimal feeRate=new BigDecimal(feeRatioItemEntity.getFee()).divide(new BigDecimal("100"));
                                    BigDecimal fee=new BigDecimal("0");
                                    // A zero or negative rate leaves the fee at 0, which hides the
                                    // row below.
                                    if (feeRate.doubleValue()>0){
                                        fee=bdPrice.multiply(feeRate);
                                    }
                                    // The shown fee is truncated to cents: 33.33 at 5% is 1.6665
                                    // and shows ￥1.66, but the full 1.6665 is deducted.
                                    tv_mental_price_consignment_fee.setText("￥"+fee.setScale(2,RoundingMode.DOWN));
                                    if(fee.doubleValue()>0) {
                                        item_input_goods_mental_price_layout.setVisibility(View.VISIBLE);
                                    }else{
                                        item_input_goods_mental_price_layout.setVisibility(View.GONE);
                                    }
                                    amount=amount.add(fee);
                                    check=true;
                                }
                            }
                        }
                        // When several tiers match, the label shows the last one while amount
                        // includes them all; with no match, the row is hidden.
                        if (!check) {
                            item_input_goods_mental_price_layout.setVisibility(View.GONE);
                        }
                    }else{
                        item_input_goods_mental_price_layout.setVisibility(View.GONE);
                    }
                }else{
                    // Every non-PROXY fee type shares this one copay row, so the last type
                    // processed decides what it shows, while all their fees are deducted.
                    List<FeeRatioItemEntity> feeRatioItemEntities = feeRatioEntity.getFees();
                    if (feeRatioItemEntities != null && feeRatioItemEntities.size()>0) {
                        boolean check=false;
                        for (FeeRatioItemEntity feeRatioItemEntity:feeRatioItemEntities){
                            BigDecimal priceMin = new BigDecimal(feeRatioItemEntity.getPriceMin());
                            BigDecimal priceMax = new BigDecimal(feeRatioItemEntity.getPriceMax());
                            if(priceMin.doubleValue()<=bdPrice.doubleValue()&&priceMax.doubleValue()>bdPrice.doubleValue()){
                                if("FIXED".equals(feeRatioItemEntity.getFeeWay())) {
                                    tv_mental_price_copay_fee_tip.setText("挂号费用(固定)");
                                    BigDecimal fee = new BigDecimal(feeRatioItemEntity.getFee());
                                    tv_mental_price_copay_fee.setText("￥"+fee.setScale(2,RoundingMode.DOWN));
                                    if(fee.doubleValue()>0) {
                                        ll_mental_price_copay_fee.setVisibility(View.VISIBLE);
                                    }else{
                                        ll_mental_price_copay_fee.setVisibility(View.GONE);
                                    }
                                    amount=amount.add(new BigDecimal(feeRatioItemEntity.getFee()));
                                    check=true;
                                }else{
                                    tv_mental_price_copay_fee_tip.setText("挂号费用(费率"+feeRatioItemEntity.getFee()+"%)");
                                    BigDecimal feeRate=new BigDecimal(feeRatioItemEntity.getFee()).divide(new BigDecimal("100"));
                                    BigDecimal fee=new BigDecimal("0");
                                    if (feeRate.doubleValue()>0){
                                        fee=bdPrice.multiply(feeRate);
                                    }
                                    tv_mental_price_copay_fee.setText("￥"+fee.setScale(2,RoundingMode.DOWN));
                                    if(fee.doubleValue()>0) {
                                        ll_mental_price_copay_fee.setVisibility(View.VISIBLE);
                                    }else{
                                        ll_mental_price_copay_fee.setVisibility(View.GONE);
                                    }
                                    amount=amount.add(fee);
                                    check=true;
                                }
                            }
                        }
                        if (!check) {
                            ll_mental_price_copay_fee.setVisibility(View.GONE);
                        }
                    }else{
                        ll_mental_price_copay_fee.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Net amount is the price minus the unrounded fee total, truncated: 200 with fees of 10
        // and 2 gives ￥188.00; 33.33 less 1.6665 gives ￥31.66.
        tv_mental_price_the_end_result.setText("￥"+bdPrice.subtract(amount).setScale(2,RoundingMode.DOWN));
    }

    /**
     * 当前售价
     */
    public double serviceFee=0.00;
    /**
     * Same tier sum as mentalPrice, stored in serviceFee as the lowest allowed sale price; ends by
     * refreshing the sale breakdown for the current text.
     */
    private void currentPrice(List<FeeRatioEntity> feeRatioEntities) {
        BigDecimal totalAmount=new BigDecimal("0");
        for (FeeRatioEntity feeRatioEntity:feeRatioEntities){
            if("PROXY_FEE".equals(feeRatioEntity.getFeeType())) {
                List<FeeRatioItemEntity> feeRatioItemEntities = feeRatioEntity.getFees();
                if (feeRatioItemEntities != null && feeRatioItemEntities.size()>0) {
                    for (FeeRatioItemEntity feeRatioItemEntity:feeRatioItemEntities){
                        BigDecimal priceMin = new BigDecimal(feeRatioItemEntity.getPriceMin());
                        BigDecimal priceMax = new BigDecimal(feeRatioItemEntity.getPriceMax());
                        if(priceMin.doubleValue()<=1&&priceMax.doubleValue()>1){
                            totalAmount=totalAmount.add(new BigDecimal(feeRatioItemEntity.getFee()));
                        }
                    }
                }
            }else{
                List<FeeRatioItemEntity> feeRatioItemEntities = feeRatioEntity.getFees();
                if (feeRatioItemEntities != null && feeRatioItemEntities.size() > 0) {
                    for (FeeRatioItemEntity feeRatioItemEntity:feeRatioItemEntities){
                        BigDecimal priceMin = new BigDecimal(feeRatioItemEntity.getPriceMin());
                        BigDecimal priceMax = new BigDecimal(feeRatioItemEntity.getPriceMax());
                        if(priceMin.doubleValue()<=1&&priceMax.doubleValue()>1){
                            totalAmount=totalAmount.add(new BigDecimal(feeRatioItemEntity.getFee()));
                        }
                    }
                }
            }
        }
        // Truncated to cents, like mentalPriceServiceFee; dealData refuses any sale price at or
        // below it.
        serviceFee=totalAmount.setScale(2, RoundingMode.DOWN).doubleValue();

        // Re-checks any sale price typed before the tiers arrived.
        dealData(dialog_modify_price_input.getText().toString());
    }

    /**
     * Sale price counterpart of dealMentalPriceData, using serviceFee as the minimum,
     * mUpdateRunnable for the delayed toast, and the item_price_input views.
     */
    private void dealData(String price) {
        // Cancels the sale price toast still pending from the previous edit.
        mHandler.removeCallbacks(mUpdateRunnable);
        if (TextUtils.isEmpty(price)) {
            item_price_input_rate_layout2.setVisibility(View.GONE);
            return;
        }
        item_price_input_rate_layout2.setVisibility(View.VISIBLE);
        BigDecimal bdPrice = new BigDecimal(price);
        BigDecimal maxPrice = new BigDecimal("99999999");
        BigDecimal minPrice = BigDecimal.valueOf(serviceFee);
        // Same bounds as dealMentalPriceData, but the lower bound here is serviceFee.
        if (bdPrice.doubleValue()>maxPrice.doubleValue()||bdPrice.doubleValue()<=minPrice.doubleValue()){
            if(bdPrice.doubleValue()>maxPrice.doubleValue()){
                Toaster.showShort("高于最高可售卖价格"+maxPrice+"元，请重新设置账号价格");
                return;
            }
            mUpdateRunnable = () -> Toaster.showShort("低于最低可售卖价格"+minPrice.setScale(2, RoundingMode.DOWN)+"元，请重新设置账号价格");
            // Only the earnings line is zeroed; the fee rows keep what the last accepted price
            // produced.
            mHandler.postDelayed(mUpdateRunnable, INTERVAL);
            item_price_input_earnings.setText("￥0.00");
            return;
        }
        BigDecimal amount=new BigDecimal("0");//费用总金额
        item_price_input_rate_layout2.setVisibility(View.VISIBLE);
        if(CollectionUtil.isNotEmpty(feeRatioEntities)){
            for(FeeRatioEntity feeRatioEntity:feeRatioEntities){
                // PROXY_FEE tiers fill the consignment row; all other types fill the registration
                // row.
                if("PROXY_FEE".equals(feeRatioEntity.getFeeType())) {
                    List<FeeRatioItemEntity> feeRatioItemEntities = feeRatioEntity.getFees();
                    if (feeRatioItemEntities != null && feeRatioItemEntities.size()>0) {
                        boolean check=false;
                        for (FeeRatioItemEntity feeRatioItemEntity:feeRatioItemEntities){
                            BigDecimal priceMin = new BigDecimal(feeRatioItemEntity.getPriceMin());
                            BigDecimal priceMax = new BigDecimal(feeRatioItemEntity.getPriceMax());
                            // Same half-open range test: at price 100, a tier [0, 100) is skipped
                            // and a tier [100, 1000) is used.
                            if(priceMin.doubleValue()<=bdPrice.doubleValue()&&priceMax.doubleValue()>bdPrice.doubleValue()){
                                if("FIXED".equals(feeRatioItemEntity.getFeeWay())) {
                                    item_price_input_proxy_fee_text.setText("代售费用(固定)");
                                    BigDecimal fee = new BigDecimal(feeRatioItemEntity.getFee());
                                    item_price_input_proxy_fee.setText("￥"+fee.setScale(2,RoundingMode.DOWN));
                                    if(fee.doubleValue()>0) {
                                        item_price_input_proxy_fee_layout.setVisibility(View.VISIBLE);
                                    }else{
                                        item_price_input_proxy_fee_layout.setVisibility(View.GONE);
                                    }
                                    amount=amount.add(new BigDecimal(feeRatioItemEntity.getFee()));
                                    check=true;
                                }else{
                                    item_price_input_proxy_fee_text.setText("代售费用(费率"+feeRatioItemEntity.getFee()+"%)");
                                    // Rate tiers: e.g. price 80 with fee "2.5" gives a rate of
                                    // 0.025 and a fee of 2.000, shown as ￥2.00.
                                    BigDecimal feeRate=new BigDecimal(feeRatioItemEntity.getFee()).divide(new BigDecimal("100"));
                                    BigDecimal fee=new BigDecimal("0");
                                    if (feeRate.doubleValue()>0){
                                        fee=bdPrice.multiply(feeRate);
                                    }
                                    item_price_input_proxy_fee.setText("￥"+fee.setScale(2,RoundingMode.DOWN));
                                    if(fee.doubleValue()>0) {
                                        item_price_input_proxy_fee_layout.setVisibility(View.VISIBLE);
                                    }else{
                                        item_price_input_proxy_fee_layout.setVisibility(View.GONE);
                                    }
                                    amount=amount.add(fee);
                                    check=true;
                                }
                            }
                        }
                        // Hides the consignment row when no tier of this fee type covers the
                        // price.
                        if (!check) {
                            item_price_input_proxy_fee_layout.setVisibility(View.GONE);
                        }
                    }else{
                        item_price_input_proxy_fee_layout.setVisibility(View.GONE);
                    }
                }else{
                    // Registration row, filled from every fee type other than PROXY_FEE; the last
                    // type processed decides what it shows.
                    List<FeeRatioItemEntity> feeRatioItemEntities = feeRatioEntity.getFees();
                    if (feeRatioItemEntities != null && feeRatioItemEntities.size()>0) {
                        boolean check=false;
                        for (FeeRatioItemEntity feeRatioItemEntity:feeRatioItemEntities){
                            BigDecimal priceMin = new BigDecimal(feeRatioItemEntity.getPriceMin());
                            BigDecimal priceMax = new BigDecimal(feeRatioItemEntity.getPriceMax());
                            if(priceMin.doubleValue()<=bdPrice.doubleValue()&&priceMax.doubleValue()>bdPrice.doubleValue()){
                                if("FIXED".equals(feeRatioItemEntity.getFeeWay())) {
                                    item_price_input_stand_text.setText("挂号费用(固定)");
                                    BigDecimal fee = new BigDecimal(feeRatioItemEntity.getFee());
                                    item_price_input_stand_fee.setText("￥"+fee.setScale(2,RoundingMode.DOWN));
                                    if(fee.doubleValue()>0) {
                                        item_price_input_stand_layout.setVisibility(View.VISIBLE);
                                    }else{
                                        item_price_input_stand_layout.setVisibility(View.GONE);
                                    }
                                    amount=amount.add(new BigDecimal(feeRatioItemEntity.getFee()));
                                    check=true;
                                }else{
                                    item_price_input_stand_text.setText("挂号费用(费率"+feeRatioItemEntity.getFee()+"%)");
                                    BigDecimal feeRate=new BigDecimal(feeRatioItemEntity.getFee()).divide(new BigDecimal("100"));
                                    BigDecimal fee=new BigDecimal("0");
                                    if (feeRate.doubleValue()>0){
                                        fee=bdPrice.multiply(feeRate);
                                    }
                                    item_price_input_stand_fee.setText("￥"+fee.setScale(2,RoundingMode.DOWN));
                                    if(fee.doubleValue()>0) {
                                        item_price_input_stand_layout.setVisibility(View.VISIBLE);
                                    }else{
                                        item_price_input_stand_layout.setVisibility(View.GONE);
                                    }
                                    amount=amount.add(fee);
                                    check=true;
                                }
                            }
                        }
                        if (!check) {
                            item_price_input_stand_layout.setVisibility(View.GONE);
                        }
                    }else{
                        item_price_input_stand_layout.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Earnings are the price minus all matched fees, truncated to cents; a fixed fee larger
        // than the price gives a negative figure.
        item_price_input_earnings.setText("￥"+bdPrice.subtract(amount).setScale(2,RoundingMode.DOWN));
    }

    /**
     * Pending below-minimum toasts for the sale and base price; each is rebuilt on every refused
     * edit so removeCallbacks can cancel the latest one.
     */
    private Runnable mUpdateRunnable;
    private Runnable mUpdateRunnableTow;


    /**
     * Called from the finish button once both inputs parse above zero; the dialog dismisses itself
     * right after the call.
     */
    public interface OnInputPriceDailogListener {

        /**
         * 修改价格
         * @param price 账号价格
         * @param mentalPrice 保价
         */
        void onSure(String price,String mentalPrice);
    }

}
