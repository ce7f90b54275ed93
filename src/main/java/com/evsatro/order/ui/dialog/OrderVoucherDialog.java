/*
 * Shows one order's details in a dialog anchored to the bottom of the screen and fills its text
 * fields and two lists from a server response. The caller sets the order number and the seller
 * flag before showing the dialog, because onCreate binds the views and then calls orderDetails
 * once. That call sends both values to the order API, and shaderData writes the result into the
 * views. It also parses the SPU snapshot JSON to decide whether the package rows appear. Property
 * configs are split into image URLs for one list and the remaining entries for the other.
 */
package com.evsatro.order.ui.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.OrderDetailsEntity;
import com.evsatro.order.entity.PropertyConfigVO;
import com.evsatro.order.ui.adapter.PropertyConfigAdapter;
import com.evsatro.order.ui.adapter.PropertyConfigImgAdapter;
import com.evsatro.res.textView.CurrencyTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The views are only bound in onCreate, so orderDetails and shaderData need onCreate to have run
 * first.
 */
public class OrderVoucherDialog extends Dialog {
    private Context mContext;
    private ImageView dialog_picker_close;
    private TextView dialog_order_no, dialog_order_type, dialog_buy_num, dialog_pay_time,
            dialog_goods_name,
            dialog_select_package_name, dialog_package_price, dialog_select_package,
            dialog_package_price_value,
            dialog_goods_description;
    private RecyclerView recycler,recycler_img;
    private CurrencyTextView dialog_order_price,
            dialog_need_pay,
            dialog_real_pay;

    private PropertyConfigAdapter propertyConfigAdapter;
    private PropertyConfigImgAdapter propertyConfigImgAdapter;
    private TextView dialog_picker_title;
    /**
     * Sent with the order number as the fromSeller request parameter. It defaults to false unless
     * the caller changes it.
     */
    private boolean fromSeller = false;

    public boolean isFromSeller() {
        return fromSeller;
    }

    public void setFromSeller(boolean fromSeller) {
        this.fromSeller = fromSeller;
    }

    /**
     * Must be set before the dialog is first shown. onCreate issues the only request, so changing
     * this afterwards has no effect unless orderDetails is called again.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * shaderData writes this value into the order-number view, not a value read from the response.
     */
    private String orderNo;

    private BtnClickDiaLoglogListener listener;

    public OrderVoucherDialog(Context mContext) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
    }

    public void setListener(BtnClickDiaLoglogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buyer_order_voucher);

        // Anchors the window to the bottom, stretches it to full width and applies the picker
        // animation.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);

        dialog_picker_close = findViewById(R.id.dialog_picker_close);
        dialog_order_no = findViewById(R.id.dialog_order_no);
        dialog_order_type = findViewById(R.id.dialog_order_type);
        dialog_order_price = findViewById(R.id.dialog_order_price);
        dialog_buy_num = findViewById(R.id.dialog_buy_num);
        dialog_need_pay = findViewById(R.id.dialog_need_pay);
        dialog_real_pay = findViewById(R.id.dialog_real_pay);
        dialog_pay_time = findViewById(R.id.dialog_pay_time);
        dialog_goods_name = findViewById(R.id.dialog_goods_name);
        dialog_select_package_name = findViewById(R.id.dialog_select_package_name);
        dialog_package_price = findViewById(R.id.dialog_package_price);
        dialog_select_package = findViewById(R.id.dialog_select_package);
        dialog_package_price_value = findViewById(R.id.dialog_package_price_value);
        dialog_goods_description = findViewById(R.id.dialog_goods_description);
        recycler = findViewById(R.id.recycler);
        recycler_img=findViewById(R.id.recycler_img);

        // Both lists use a vertical linear layout. Their adapters are created here and kept so
        // shaderData can feed them.
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        propertyConfigAdapter = new PropertyConfigAdapter(mContext);
        recycler.setAdapter(propertyConfigAdapter);

        recycler_img.setLayoutManager(new LinearLayoutManager(mContext));
        propertyConfigImgAdapter = new PropertyConfigImgAdapter(mContext);
        recycler_img.setAdapter(propertyConfigImgAdapter);
        // Copies whatever text the order-number view shows, or an empty string if it is empty, to
        // the system clipboard and then shows a short toast.
        dialog_order_no.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText(null, StringUtils.isNotEmpty(dialog_order_no.getText().toString()) ? dialog_order_no.getText().toString() : "");
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            Toaster.showShort("已复制");
        });

        dialog_picker_close.setOnClickListener(v -> {
            dismiss();
        });
        // Runs as the last step of onCreate, after every view and adapter exists, so the result
        // callback can fill them.
        orderDetails();
    }

    public void orderDetails() {
        // Without an order number the dialog shows a toast and sends no request, so all fields
        // keep their layout defaults.
        if (StringUtils.isEmpty(orderNo)) {
            Toaster.show("未获取到订单编号");
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo);
        param.put("fromSeller", fromSeller);
        // Binds the call to mContext's lifecycle, applies the scheduler transformer, then maps
        // exceptions before the observer receives the result.
        RetrofitClient.getInstance().create(OrderApiService.class)
                .newBuyerOrderDetails(param)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OrderDetailsEntity>() {
                    @Override
                    public void onResult(OrderDetailsEntity entity) {
                        // Both the result path and the error path stop the loading indicator.
                        Loading.stopLoading();
                        // A null body leaves the views as they are.
                        if (entity == null) {
                            return;
                        }
                        shaderData(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, then the loading indicator is
                        // stopped.
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    private void shaderData(OrderDetailsEntity entity) {
        dialog_order_no.setText(orderNo);
        dialog_order_type.setText(StringUtils.isNotEmpty(entity.getOrderTypeName()) ? entity.getOrderTypeName() : "");
        dialog_order_price.setText(AmountUtils.getAmount(entity.getGoodsPrice()));
        // Concatenating with "" turns the count into a String, so setText receives text.
        dialog_buy_num.setText(entity.getGoodsNum() + "");
        dialog_need_pay.setText(AmountUtils.getAmount(entity.getReceivablePaymentAmount()));
        dialog_real_pay.setText(AmountUtils.getAmount(entity.getActualPaymentAmount()));

        dialog_pay_time.setText(StringUtils.isNotEmpty(entity.getPayTime()) ? entity.getPayTime() : "");
        dialog_goods_name.setText(StringUtils.isNotEmpty(entity.getGoodsTitle()) ? entity.getGoodsTitle() : "");
        // With an empty SPU snapshot, the package rows, description and both lists keep their
        // previous contents.
        if (StringUtils.isNotEmpty(entity.getSpuSnapshot())) {
            JSONObject jsonObject = JSONObject.parseObject(entity.getSpuSnapshot());
            // When the key needSku is absent, neither branch runs, so the package label and
            // visibility stay as the layout defines them.
            if (jsonObject.containsKey("needSku")) {
                if (jsonObject.getBoolean("needSku")) {
                    dialog_select_package.setVisibility(View.VISIBLE);
                    dialog_select_package_name.setVisibility(View.VISIBLE);
                    dialog_package_price.setText("套餐原价");
                    // Title and price come from the separate SKU snapshot string. A missing key
                    // yields "", which is what the formatter then receives.
                    dialog_select_package_name.setText(getValue(entity.getSkuSnapshot(), "skuTitle"));
                    dialog_package_price_value.setText("￥" + AmountUtils.getAmount(getValue(entity.getSkuSnapshot(), "skuPrice")));
                } else {
                    dialog_package_price.setText("商品价格");
                    dialog_select_package.setVisibility(View.GONE);
                    dialog_select_package_name.setVisibility(View.GONE);
                    // Without a SKU, the price row repeats the goods price and hides both package
                    // views.
                    dialog_package_price_value.setText("￥" + AmountUtils.getAmount(entity.getGoodsPrice()));
                }
            }

            // The description is read by parsing the raw snapshot string again through getValue,
            // not from jsonObject.
            dialog_goods_description.setText(getValue(entity.getSpuSnapshot(), "description"));
            if (jsonObject.containsKey("propertyConfigVOS")) {
                // The nested array is re-read as a string and parsed with Gson. A null result from
                // empty or bad JSON becomes an empty list, so the loop and adapters still run.
                List<PropertyConfigVO> propertyConfigList = parsePropertyConfigVOS(jsonObject.getString("propertyConfigVOS"));
                if (propertyConfigList == null) {
                    propertyConfigList = new ArrayList<>();
                }
                List<String> images=new ArrayList<>();
                // Removing an entry shifts the next one into index i, so i-- makes the loop check
                // it. For example, with [A, detailsImages, B], removing at i=1 moves B to index 1,
                // and i goes to 0 and then back to 1 to check B.
                for (int i = 0; i < propertyConfigList.size(); i++) {
                    if (StringUtils.isNotEmpty(propertyConfigList.get(i).getMappingField())
                            && propertyConfigList.get(i).getMappingField().equals("detailsImages")) {
                        // Every value of a detailsImages entry is collected as an image string for
                        // the image list, in the order it appears.
                        for(int j=0;j<propertyConfigList.get(i).getValues().size();j++){
                            images.add(propertyConfigList.get(i).getValues().get(j));
                        }
                        propertyConfigList.remove(i);
                        i--;
                    }
                }

                // Logs the non-image configs that remain, after the image entries have been
                // removed.
                MLog.e("解析=======" + com.alibaba.fastjson.JSON.toJSONString(propertyConfigList));
                // The null checks only matter if shaderData runs before onCreate has created the
                // adapters.
                if (propertyConfigAdapter != null) {
                    propertyConfigAdapter.setData(propertyConfigList);
                }
                if (propertyConfigImgAdapter != null) {
                    propertyConfigImgAdapter.setData(images);
                }
            }
        }
    }

    /**
     * Returns null for empty input or when Gson throws for any reason. Callers must handle null.
     */
    public static List<PropertyConfigVO> parsePropertyConfigVOS(String propertyConfigVOS) {
        if (StringUtils.isEmpty(propertyConfigVOS)) {
            return null;
        }
        try {
            return new Gson().fromJson(propertyConfigVOS, new TypeToken<ArrayList<PropertyConfigVO>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns "" when the JSON string is empty or lacks the key. Otherwise it returns the key's
     * value as a string, so a missing field shows as blank text.
     */
    private String getValue(String string, String key) {
        if (StringUtils.isEmpty(string)) {
            return "";
        }
        JSONObject jsonObject = JSONObject.parseObject(string);
        if (jsonObject.containsKey(key)) {
            return jsonObject.getString(key);
        }
        return "";
    }

    /**
     * A setter accepts this callback, but nothing in this dialog calls its onClick.
     */
    public interface BtnClickDiaLoglogListener {
        void onClick(String fromDate);
    }


}
