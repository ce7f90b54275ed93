/*
 * Shows a centred dialog with a goods image, title, current price and service note, all read from
 * a JSON object, plus a field for a new price. Confirm checks that the text parses as a number of
 * at least 30, closes the dialog, and then hands the typed text to the registered callback. Cancel
 * only closes the dialog.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.res.glide.CornerTransform;

import java.math.BigDecimal;

public class ModifyTransactionPriceDialog extends Dialog {


    /**
     * Used only to build the Glide request and the corner transform for the goods image.
     */
    private Context mContext;
    /**
     * Supplies the keys goodsImg, goodsTitle, transactionPrice and simpleMessage. If it is null,
     * the first read throws inside the try, and no field or button gets set up.
     */
    private JSONObject contentObj;

    public ModifyTransactionPriceDialog(Context context, JSONObject contentObj) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.contentObj = contentObj;
    }

    /**
     * May stay null. Confirm then just closes the dialog once the input is valid.
     */
    private ModifyTransactionPriceCallBack callBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_transactiion_price);
        // The window is not null-checked here, unlike the bottom-sheet variant.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);

        ImageView ivGoods = findViewById(R.id.iv_goods);
        TextView tvGoodsTitle = findViewById(R.id.tv_goods_title);
        TextView tvPrice = findViewById(R.id.tv_price);
        TextView tvGoodsService = findViewById(R.id.tv_goods_service);
        EditText etPrice = findViewById(R.id.et_price);

        // Any exception is printed and ends the rest of setup. For example, a non-numeric
        // transactionPrice fails in BigDecimal before the cancel and confirm listeners are
        // attached.
        try {
            if (!StringUtils.isEmpty(contentObj.getString("goodsImg")) && ivGoods != null) {
                // The 8dp rounding is applied to all four corners after CenterCrop, so the cropped
                // image gets rounded edges.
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
            if (!StringUtils.isEmpty(contentObj.getString("transactionPrice")) && tvPrice != null) {
                // ROUND_DOWN truncates rather than rounds, so "12.349" shows as ￥12.34 and "5"
                // shows as ￥5.00.
                tvPrice.setText("￥" + new BigDecimal(contentObj.getString("transactionPrice")).setScale(2, BigDecimal.ROUND_DOWN));
            }
            if (!StringUtils.isEmpty(contentObj.getString("simpleMessage")) && tvGoodsService != null) {
                tvGoodsService.setText(contentObj.getString("simpleMessage"));
            }

            //取消
            findViewById(R.id.tv_cancel).setOnClickListener((view) -> {
                this.dismiss();
            });
            //确认
            findViewById(R.id.tv_confirm).setOnClickListener((view) -> {
                if (etPrice.getText() != null && !StringUtils.isEmpty(etPrice.getText().toString())) {
                    double price;
                    try {
                        // Text that fails to parse gets the same "enter a price" toast as empty
                        // input.
                        price = Double.parseDouble(etPrice.getText().toString());
                    } catch (NumberFormatException ex) {
                        Toaster.show("请输入价格");
                        return;
                    }
                    // The lower bound is inclusive, so 29.99 is rejected and 30 is accepted.
                    if (price < 30) {
                        Toaster.show("最低售价不能低于30");
                        return;
                    }
                    // The dialog closes before the callback runs. The callback gets the text
                    // exactly as typed, such as "30.0", not the parsed double.
                    this.dismiss();
                    if (callBack != null) {
                        callBack.onConfirm(etPrice.getText().toString());
                    }
                } else {
                    Toaster.show("请输入价格");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setCallBack(ModifyTransactionPriceCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ModifyTransactionPriceCallBack {
        void onConfirm(String amt);
    }
}
