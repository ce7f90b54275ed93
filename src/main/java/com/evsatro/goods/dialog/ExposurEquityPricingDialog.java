/*
 * Bottom sheet that offers three discounted sale prices based on the goods' current price and
 * reports the shopper's choice to a listener. onCreate docks the window to the bottom at full
 * width. init then binds the views, fills in the current price and the 0.8, 0.85 and 0.9 prices,
 * and wires the clicks. The three option rows share one selection: each click restyles all three
 * rows and copies its label into finalPrice. The one-click button strips the currency sign from
 * finalPrice and passes it on with type 2, while the custom button passes type 1 and an empty
 * string.
 */
package com.evsatro.goods.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.goods.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ExposurEquityPricingDialog extends Dialog {




    private Activity activity;


    private ImageView dialog_close;
    private TextView dialog_tv_20,dialog_tv_15,dialog_tv_10;
    private RelativeLayout dialog_rela_20,dialog_rela_15,dialog_rela_10,dialog_custom_price_changes,dialog_one_click_price_change;
    private TextView dialog_current_goods_price;
    private GoodsDetailsEntity entity;
    /**
     * Label of the selected option, with the currency sign until the one-click button strips it.
     * It stays empty when entity or its price is missing, so the listener then gets an empty
     * string.
     */
    private String finalPrice="";
    public ExposurEquityPricingDialog(Context context, Activity activity, GoodsDetailsEntity entity) {
        super(context, R.style.DialogStyle);
        this.activity = activity;
        this.entity = entity;

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exposure_quity_price);


        // These window settings come after setContentView: the sheet sits at the bottom, spans the
        // full width and uses the PickerAnim enter and exit animation.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PickerAnim);

        init();
    }

    private void init() {
        this.dialog_close=findViewById(R.id.dialog_close);
        this.dialog_tv_20=findViewById(R.id.dialog_tv_20);
        this.dialog_tv_15=findViewById(R.id.dialog_tv_15);
        this.dialog_tv_10=findViewById(R.id.dialog_tv_10);
        this.dialog_rela_20=findViewById(R.id.dialog_rela_20);
        this.dialog_rela_15=findViewById(R.id.dialog_rela_15);
        this.dialog_rela_10=findViewById(R.id.dialog_rela_10);
        this.dialog_custom_price_changes=findViewById(R.id.dialog_custom_price_changes);
        this.dialog_one_click_price_change=findViewById(R.id.dialog_one_click_price_change);
        dialog_current_goods_price=findViewById(R.id.dialog_current_goods_price);
        //当前售价
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getPrice())) {
                // Preselects the 0.8 option: its row gets the e60f0f-lined background and
                // colorE60F0F text, and the other two rows get the plain background and
                // color333333 text.
                dialog_rela_20.setBackgroundResource(R.drawable.style_ffeeee_line_e60f0f_round12);
                dialog_rela_15.setBackgroundResource(R.drawable.style_f7f7f7_round12);
                dialog_rela_10.setBackgroundResource(R.drawable.style_f7f7f7_round12);
                dialog_tv_20.setTextColor(getContext().getResources().getColor(R.color.colorE60F0F));
                dialog_tv_15.setTextColor(getContext().getResources().getColor(R.color.color333333));
                dialog_tv_10.setTextColor(getContext().getResources().getColor(R.color.color333333));
                dialog_current_goods_price.setText("￥" + AmountUtils.getAmount(entity.getPrice()));
                // Each option is floor(price × ratio) with no decimals. For example, price 199.9
                // gives 159, 169 and 179.
                dialog_tv_20.setText("￥"+setPriceRatio(entity.getPrice(),"0.8"));
                dialog_tv_15.setText("￥"+setPriceRatio(entity.getPrice(),"0.85"));
                dialog_tv_10.setText("￥"+setPriceRatio(entity.getPrice(),"0.9"));
                // The first option is the default choice, so one-click works without tapping a
                // row.
                finalPrice= dialog_tv_20.getText().toString();
            }
        }
        // The three row handlers keep exactly one row selected. Each sets its own row to the
        // highlighted background and colorE60F0F text, resets the other two, and overwrites
        // finalPrice with its own label.
        dialog_rela_20.setOnClickListener((v)->{
            dialog_rela_20.setBackgroundResource(R.drawable.style_ffeeee_line_f38787_round12);
            dialog_rela_15.setBackgroundResource(R.drawable.style_f7f7f7_round12);
            dialog_rela_10.setBackgroundResource(R.drawable.style_f7f7f7_round12);
            dialog_tv_20.setTextColor(getContext().getResources().getColor(R.color.colorE60F0F));
            dialog_tv_15.setTextColor(getContext().getResources().getColor(R.color.color333333));
            dialog_tv_10.setTextColor(getContext().getResources().getColor(R.color.color333333));
            finalPrice=dialog_tv_20.getText().toString();
        });

        dialog_rela_15.setOnClickListener((v)->{
            dialog_rela_20.setBackgroundResource(R.drawable.style_f7f7f7_round12);
            dialog_rela_15.setBackgroundResource(R.drawable.style_ffeeee_line_f38787_round12);
            dialog_rela_10.setBackgroundResource(R.drawable.style_f7f7f7_round12);
            dialog_tv_20.setTextColor(getContext().getResources().getColor(R.color.color333333));
            dialog_tv_15.setTextColor(getContext().getResources().getColor(R.color.colorE60F0F));
            dialog_tv_10.setTextColor(getContext().getResources().getColor(R.color.color333333));
            finalPrice=dialog_tv_15.getText().toString();
        });

        dialog_rela_10.setOnClickListener((v)->{
            dialog_rela_20.setBackgroundResource(R.drawable.style_f7f7f7_round12);
            dialog_rela_15.setBackgroundResource(R.drawable.style_f7f7f7_round12);
            dialog_rela_10.setBackgroundResource(R.drawable.style_ffeeee_line_f38787_round12);
            dialog_tv_20.setTextColor(getContext().getResources().getColor(R.color.color333333));
            dialog_tv_15.setTextColor(getContext().getResources().getColor(R.color.color333333));
            dialog_tv_10.setTextColor(getContext().getResources().getColor(R.color.colorE60F0F));
            finalPrice=dialog_tv_10.getText().toString();
        });

        // Type 1 asks the caller for a custom price, so no price is passed. The sheet closes
        // whether or not a listener is set.
        dialog_custom_price_changes.setOnClickListener((v)->{
            if (listener != null) {
                listener.onSure(1,"");
            }
            if (isShowing()) {
                dismiss();
            }
        });

        dialog_one_click_price_change.setOnClickListener((v)->{
            // Removes the currency sign added by init, so the listener gets a bare number such as
            // 159. finalPrice itself is overwritten, and a later row click puts the sign back.
            if (!TextUtils.isEmpty(finalPrice)) {
                if (finalPrice.contains("￥")) {
                    finalPrice=finalPrice.replace("￥", "");
                }
            }
            if (listener != null) {
                listener.onSure(2,finalPrice);
            }
            if (isShowing()) {
                dismiss();
            }
        });

        dialog_close.setOnClickListener((v)->{
            if (isShowing()) {
                dismiss();;
            }
        });
    }


    /**
     * Multiplies the price string by the ratio string exactly with BigDecimal and truncates to a
     * whole number with FLOOR; for example, 100 × 0.85 = 85.00 becomes 85. An empty price gives an
     * empty string, and a price BigDecimal cannot parse throws NumberFormatException.
     */
    private String setPriceRatio(String basePrice,String ratio){
        if (TextUtils.isEmpty(basePrice)) {
            return "";
        } else {
            BigDecimal bigDecimal = new BigDecimal(basePrice).multiply(new BigDecimal(ratio)).setScale(0, RoundingMode.FLOOR);
            // At scale 0 the engineering form of these values is just the integer digits.
            return bigDecimal.toEngineeringString();
        }

    }


    private OnBtnDailogListener listener;


    /**
     * Returns this so the call can be chained after the constructor. The listener is read at click
     * time, so it can be set before or after the dialog is shown.
     */
    public ExposurEquityPricingDialog setListener(OnBtnDailogListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Receives the result: type 1 from the custom-price button with an empty price, or type 2 from
     * one-click with the chosen price and no currency sign.
     */
    public interface OnBtnDailogListener {

        void onSure(int type,String finalPrice);
    }
}
