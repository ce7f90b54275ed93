/*
 * Shows a bottom-sheet price editor for a goods item. It takes the listed price from a JSON object
 * and allows new prices within 35% of its integer part. It fetches the fee rules for the item and,
 * on every edit, shows the consignment fee and the estimated amount received. onCreate computes
 * minValue and maxValue, and both the text watcher and the confirm handler check input against
 * them. getCalculate stores the rules in feeRatioEntities and, when they arrive, recomputes for
 * any valid text already entered. dealData turns the rules and the typed price into the two
 * display lines.
 */
package com.evsatro.msg.ui.dialog;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CharSequenceUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.KeyboardUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringExtKt;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.CalculateEntity;
import com.evsatro.res.glide.CornerTransform;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyTransactionPriceNewDialog extends Dialog {

    private final Context mContext;
    private final JSONObject contentObj;
    /**
     * Shows the "代售费用" line, set only through setProxyPriceText.
     */
    private TextView consignment_fee_price;
    /**
     * Shows the "预估到手" line, set only through setFinalPriceText.
     */
    private TextView hand_price;
    //声明代售手续费
    public List<CalculateEntity> feeRatioEntities;
    //声明服务费的值
    public double serviceFee = 0;
    private EditText editText;
    private TextView tvErrorTips;
    private View viewLine;
    private TextView tvConfirm;
    /**
     * Both bounds stay 0 when transactionPrice is missing, so only an input of exactly 0 passes
     * the range checks.
     */
    private int minValue = 0;
    private int maxValue = 0;
    public ModifyTransactionPriceNewDialog(Context context, JSONObject contentObj) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.contentObj = contentObj;
    }

    private ModifyTransactionPriceCallBack callBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_modify_transactiion_price);
        Window window = getWindow();
        if (window != null) {
            // The window is pinned to the bottom and made full width, so it appears as a sheet.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.PickerAnim);
        }


        ImageView ivGoods = findViewById(R.id.iv_goods);
        TextView tvGoodsTitle = findViewById(R.id.tv_goods_title);
        TextView tvGoodsService = findViewById(R.id.tv_goods_service);
        TextView tvPriceTitle = findViewById(R.id.tv_price_title);
        editText = findViewById(R.id.et_price);
        TextView tvPrice = findViewById(R.id.tv_price);
        consignment_fee_price = findViewById(R.id.tv_proxy_price);
        hand_price = findViewById(R.id.tv_final_price);
        tvErrorTips = findViewById(R.id.tv_error_tips);
        viewLine = findViewById(R.id.view_line);
        tvConfirm = findViewById(R.id.tv_confirm);
        // Opens the soft keyboard on the price field as soon as the dialog is built.
        KeyboardUtils.showKeyboard(editText, 100);


        // Colours only the leading asterisk of the price label red.
        tvPriceTitle.setText(CharSequenceUtils.tintFirstTarget("*价格", "*", ContextCompat.getColor(getContext(), R.color.colorE01B28)));

        try {
            if (!StringUtils.isEmpty(contentObj.getString("goodsImg")) && ivGoods != null) {
                CornerTransform transform = new CornerTransform(mContext, ConvertUtils.dp2px(8.0F));
                transform.setNeedCorner(true, true, true, true);
                Glide.with(mContext)
                        .load(contentObj.getString("goodsImg"))
                        .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), transform)))
                        .into(ivGoods);
            }
            if (!StringUtils.isEmpty(contentObj.getString("goodsTitle")) && tvGoodsTitle != null) {
                tvGoodsTitle.setText(contentObj.getString("goodsTitle"));
            }

            String transactionPrice = contentObj.getString("transactionPrice");
            if (!StringUtils.isEmpty(transactionPrice) && tvPrice != null) {
                tvPrice.setText("￥" + AmountUtils.getAmount(transactionPrice));
                // The hint repeats the current price, so an empty field shows what the price is
                // now.
                editText.setHint(AmountUtils.getAmount(transactionPrice));
                // The cast drops the fraction. For "199.99", tranMoneyInt is 199, changeNum is
                // (int)69.65 = 69, and the allowed range is 130 to 268.
                int tranMoneyInt = (int) StringExtKt.toDouble(transactionPrice);

                int changeNum = (int) (tranMoneyInt * 0.35);
                minValue = tranMoneyInt - changeNum;
                maxValue = tranMoneyInt + changeNum;
            }
            if (!StringUtils.isEmpty(contentObj.getString("simpleMessage")) && tvGoodsService != null) {
                tvGoodsService.setText(contentObj.getString("simpleMessage"));
            }
            if (!StringUtils.isEmpty(contentObj.getString("simpleMessage")) && tvGoodsService != null) {
                tvGoodsService.setText(contentObj.getString("simpleMessage"));
            }
            // Without goodsNo, no rules are requested, so every in-range price shows a fee of 0.00
            // and a final amount equal to the input.
            if (!StringUtils.isEmpty(contentObj.getString("goodsNo"))) {
                getCalculate(contentObj.getString("goodsNo"));
            }

            findViewById(R.id.iv_close).setOnClickListener((view) -> {
                this.dismiss();
            });
            //确认
            tvConfirm.setOnClickListener((view) -> {
                String editStr = editText.getText().toString();
                if(StringUtils.isEmpty(editStr)){
                    Toaster.show("请输入价格");
                    return;
                }
                // Both bounds are inclusive, matching the check in afterTextChanged.
                if (StringExtKt.toDouble(editStr) < minValue) {
                    showErrorTips("最低售价不能低于" + minValue);
                    return;
                }
                if (StringExtKt.toDouble(editStr) > maxValue) {
                    showErrorTips("最低售价不能高于" + maxValue);
                    return;
                }
                // Unlike the older dialog, the callback runs before dismiss. It gets the raw text,
                // not a formatted amount.
                if (callBack != null) {
                    callBack.onConfirm(editStr);
                }
                dismiss();
            });

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any non-empty text turns the button active, even when it is out of range, so
                    // the confirm handler has to repeat the range checks.
                    if (!s.toString().isEmpty()) {
                        tvConfirm.setBackgroundResource(R.drawable.style_e01b28_round8);
                        tvConfirm.setClickable(true);
                        try {
                            double value = StringExtKt.toDouble(s.toString());
                            // dealData receives the raw text once its value is in range.
                            if (value >= minValue && value <= maxValue) {
                                // The early return skips the range error below. dealData clears
                                // any earlier error itself.
                                dealData(s.toString());
                                return;
                            }
                            // The message gives the range, for example "请输入130到268之间的数字", and both
                            // computed lines are blanked.
                            showErrorTips("请输入" + minValue + "到" + maxValue + "之间的数字");
                            setFinalPriceText("");
                            setProxyPriceText("");
                        } catch (NumberFormatException e) {
                            showErrorTips("请输入有效数字");
                        }
                    } else {
                        // Clearing the field resets both lines to 0.00 and greys out and disables
                        // confirm.
                        showErrorTips("");
                        setFinalPriceText("0.00");
                        setProxyPriceText("0.00");
                        tvConfirm.setBackgroundResource(R.drawable.style_ff99a0_round8);
                        tvConfirm.setClickable(false);
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty message clears the error text and turns the underline back to its neutral colour.
     * Any other message turns it red. Both views must exist, or nothing changes.
     */
    private void showErrorTips(String tips) {
        if (tvErrorTips != null && viewLine != null) {
            tvErrorTips.setText(tips);
            viewLine.setBackgroundColor(ContextCompat.getColor(getContext(), TextUtils.isEmpty(tips) ? R.color.colorEBEBEB : R.color.colorFF4754 ));
        }
    }

    /**
     * Empty text blanks the line. Otherwise it shows "预估到手：￥x" with only the "￥x" part tinted.
     */
    private void setFinalPriceText(String textStr){
        if(hand_price == null){
            return;
        }
        if(TextUtils.isEmpty(textStr)){
            hand_price.setText("");
        }else{
            String numStr = "￥" + textStr;
            String finalPriceStr = "预估到手：" + numStr;
            CharSequence charSequence = CharSequenceUtils.tintFirstTarget(finalPriceStr, numStr, ContextCompat.getColor(getContext(), R.color.color0A0A0A));
            hand_price.setText(charSequence);
        }

    }
    /**
     * Same pattern as setFinalPriceText, but the line is plain with no tint.
     */
    private void setProxyPriceText(String priceStr){
        if(consignment_fee_price == null){
            return;
        }
        if(TextUtils.isEmpty(priceStr)){
            consignment_fee_price.setText("");
        }else{
            String numStr = "￥" + priceStr;
            String finalPriceStr = "代售费用：" + numStr;
            consignment_fee_price.setText(finalPriceStr);
        }

    }

    /**
     * Posts goodsNo, catalogueId and subCatalogueId to the fee-rule endpoint. Any exception while
     * reading the catalogue ids is swallowed, so the request still goes out with whatever was put
     * before it.
     */
    public void getCalculate(String goodsNo) {
        if (StringUtils.isEmpty(goodsNo)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        try {
            params.put("goodsNo", goodsNo);
            params.put("catalogueId", contentObj.getString("catalogueId"));
            params.put("subCatalogueId", contentObj.getString("subCatalogueId"));
        } catch (Exception e) {

        }
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .getCalculate(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<CalculateEntity>>() {
                    @Override
                    public void onResult(List<CalculateEntity> result) {
                        //这里就是返回结果
                        feeRatioEntities = result;
                        if (editText != null && !TextUtils.isEmpty(editText.getText().toString())) {
                            try {
                                double value = StringExtKt.toDouble(editText.getText().toString());
                                if (value >= minValue && value <= maxValue) {
                                    dealData(editText.getText().toString());
                                }
                            } catch (NumberFormatException e) {
                            }
                        }

                    }
                });
    }


    /**
     * Sums every PROXY_FEE rule whose range [priceMin, priceMax) holds the price, and ignores
     * other fee types. For example, at price 200 a 5% rule covering 100–300 gives a fee of 10.00
     * and a final amount of 190.00. A FIXED rule of 8 would give 192.00 instead.
     */
    private void dealData(String object) {
        if (TextUtils.isEmpty(object)) {
            Toaster.showShort("输入价格不能空");
            return;
        }
        BigDecimal goodPrice = new BigDecimal(object);
        BigDecimal serviceFeeAmount = new BigDecimal("0");
        if (CollectionUtil.isNotEmpty(feeRatioEntities)) { // 取服务费
            // The fee line is reset to 0.00 first, so 0.00 stays when no rule matches. Each
            // matching rule overwrites it, so the line shows the last match while serviceFeeAmount
            // holds the total.
            setProxyPriceText("0.00");
            for (CalculateEntity entity : feeRatioEntities) {
                if ("PROXY_FEE".equals(entity.getFeeType())) { //代售手续费
                    BigDecimal priceMin = new BigDecimal(entity.getPriceMin());
                    BigDecimal priceMax = new BigDecimal(entity.getPriceMax());
                    // The upper bound is exclusive. A price equal to priceMax falls to the next
                    // rule's range.
                    if (!(priceMin.doubleValue() <= goodPrice.doubleValue() && priceMax.doubleValue() > goodPrice.doubleValue())) { //不在浮动区间,计算平台服务费的时候不要使用这个手续费
                        continue;
                    }
                    if ("FIXED".equals(entity.getFeeWay())) { //固定金额
                        BigDecimal serviceFee = new BigDecimal(entity.getFee());

                        setProxyPriceText(serviceFee.setScale(2, RoundingMode.DOWN).toPlainString());

                        serviceFeeAmount = serviceFeeAmount.add(new BigDecimal(entity.getFee()));
                    } else { //百分比
                        // Dividing by 100 always ends in a finite decimal, so the unscaled divide
                        // cannot throw. A fee of "5" becomes 0.05.
                        BigDecimal serviceFeeRatio = new BigDecimal(entity.getFee()).divide(new BigDecimal("100"));
                        BigDecimal serviceFee = new BigDecimal("0");
                        // A zero or negative ratio leaves the fee at 0 rather than lowering the
                        // final amount.
                        if (serviceFeeRatio.doubleValue() > 0) {
                            serviceFee = (goodPrice.multiply(serviceFeeRatio));
                        }
                        setProxyPriceText(serviceFee.setScale(2, RoundingMode.DOWN).toPlainString());

                        serviceFeeAmount = serviceFeeAmount.add(serviceFee);
                    }
                }

            }
            //一口价减去平台服务费
            if (goodPrice.doubleValue() >= serviceFeeAmount.doubleValue()) {
                BigDecimal finalHand = (goodPrice.subtract(serviceFeeAmount));
                setFinalPriceText(finalHand.setScale(2, RoundingMode.DOWN).toPlainString());

            } else {
                //手续费大于回收价，回收价按0计算
                setFinalPriceText("0.00");


            }
        } else {
            setProxyPriceText("0.00");
            // With no rules, the raw input is shown unformatted, so "150.5" appears as ￥150.5, not
            // ￥150.50.
            setFinalPriceText(object);
        }
        showErrorTips("");
    }


    public void setCallBack(ModifyTransactionPriceCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ModifyTransactionPriceCallBack {
        void onConfirm(String amt);
    }
}
