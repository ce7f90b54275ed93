/*
 * Bottom-anchored dialog that collects a receiving account (typed twice) and a real name, then
 * posts them with identifiers taken from a message JSON. The constructor stores the context,
 * button index, payload and an optional ReceiverAccountEntity. onCreate styles the window and runs
 * initView to bind views and listeners, then setView to apply the entity's preset pay type. The
 * two toggle views flip isAliPay, and setSelect redraws the radio icons and labels from it. submit
 * validates the input, builds the request map and routes it by the type string to agencyAccount or
 * exceptionAccount. setExceptionAccountGatherDialog must be called before the dialog is created,
 * because initView reads that value once.
 */
package com.evsatro.msg.ui.dialog.gather;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.common.ReceiverAccountEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;

import java.util.HashMap;
import java.util.Map;

/**
 * 收款账户异常时填写收款信息
 */
public class BuyerExceptionAccountGatherDialog extends Dialog {
    /**
     * Used for the loading indicator, the lifecycle binding of requests and drawable lookups.
     */
    private Context context;
    /**
     * Type key read three times: initView picks the warning text from it, submit sends it as
     * "type", and submit chooses the endpoint by it. If the setter is never called it stays null,
     * so the default warning and the exceptionAccount route are used.
     */
    private String exceptionAccountGatherDialog;
    private ReceiverAccountEntity receiverAccountEntity;
    private ImageView close;
    private AppCompatEditText dialog_seller_account_gather_account;
    private AppCompatEditText dialog_seller_account_gather_account_sure;
    private AppCompatEditText dialog_seller_account_gather_account_name;
    private TextView dialog_seller_account_gather_ali;
    private TextView dialog_seller_account_gather_bank;
    /**
     * True selects the ali option and is sent as paymentType "1"; false selects the bank option
     * and is sent as "3". It starts true, so the first setSelect highlights the ali option.
     */
    private boolean isAliPay = true;
    /**
     * Index into content.buttons of the payload; it picks the button whose idToken is sent.
     */
    private int buttonIndex;

    private JSONObject data;

    private TextView zfb_account;
    private TextView zfb_tips;
    private TextView zfb_account_sure;
    private TextView zfb_tips_look;

    private TextView dialog_seller_account_gather_title;
    private TextView dialog_seller_account_gather_warning;

    private TextView tv_payment_methods_tip;

    /**
     * Has effect on the warning text only if called before onCreate, since initView reads the
     * field once.
     */
    public void setExceptionAccountGatherDialog(String exceptionAccountGatherDialog) {
        this.exceptionAccountGatherDialog = exceptionAccountGatherDialog;
    }

    public BuyerExceptionAccountGatherDialog(Context context, int buttonIndex, JSONObject data,ReceiverAccountEntity receiverAccountEntity) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.buttonIndex = buttonIndex;
        this.data = data;
        this.receiverAccountEntity=receiverAccountEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buyer_account_gather);
        // Pins the dialog to the bottom edge at full screen width and applies the picker
        // animation.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);
        // setView runs after initView because it changes views that initView looks up; with no
        // entity the toggle defaults stay in place.
        initView();

        if (receiverAccountEntity != null) {
            setView();
        }
    }

    private void initView() {
        tv_payment_methods_tip = findViewById(R.id.tv_payment_methods_tip);

        close = findViewById(R.id.dialog_seller_account_gather_close);
        close.setOnClickListener(v -> dismiss());

        zfb_account = findViewById(R.id.zfb_account);
        zfb_tips = findViewById(R.id.zfb_tips);
        zfb_account_sure = findViewById(R.id.zfb_account_sure);
        zfb_tips_look = findViewById(R.id.zfb_tips_look);

        dialog_seller_account_gather_title = findViewById(R.id.dialog_seller_account_gather_title);
        dialog_seller_account_gather_title.setText("填写收款信息");

        dialog_seller_account_gather_warning = findViewById(R.id.dialog_seller_account_gather_warning);

        // The SELLER_COLLECTION_ACCOUNT_ERROR type gets a real-name-match warning; every other
        // value, including null, gets the refund-to-original-account warning.
        if ("SELLER_COLLECTION_ACCOUNT_ERROR".equals(exceptionAccountGatherDialog)) {
            dialog_seller_account_gather_warning.setText("收款账号实名必须与示例平台实名匹配，否则会打款失败！");
        } else {
            dialog_seller_account_gather_warning.setText("仅支持原路退回到付款时使用的账号，请确认您付款时使用的账户，非原账户无法退款！");
        }

        dialog_seller_account_gather_ali = findViewById(R.id.dialog_seller_account_gather_ali);
        dialog_seller_account_gather_ali.setOnClickListener(v -> {
            isAliPay = true;
            setSelect();
        });
        dialog_seller_account_gather_bank = findViewById(R.id.dialog_seller_account_gather_bank);
        dialog_seller_account_gather_bank.setOnClickListener(v -> {
            isAliPay = false;
            setSelect();
        });
        // First draw with isAliPay still true; setView may redraw it from the entity's pay type.
        setSelect();

        dialog_seller_account_gather_account = findViewById(R.id.dialog_seller_account_gather_account);

        dialog_seller_account_gather_account_sure = findViewById(R.id.dialog_seller_account_gather_account_sure);
        dialog_seller_account_gather_account_name = findViewById(R.id.dialog_seller_account_gather_account_name);
        findViewById(R.id.dialog_seller_account_gather_submit).setOnClickListener(v -> {
            submit();
        });

        // Only the two account fields get the space filter, so the name field still accepts
        // spaces.
        StringUtils.setEditTextInhibitInputSpace(dialog_seller_account_gather_account);
        StringUtils.setEditTextInhibitInputSpace(dialog_seller_account_gather_account_sure);
    }

    /**
     * Account and name are required. The confirmation is compared exactly, so an empty
     * confirmation against a filled account gives the mismatch toast instead of the incomplete
     * one. Because the two are equal by then, the same string is sent as both paymentAccount and
     * confirmPaymentAccount.
     */
    private void submit() {
        String account = dialog_seller_account_gather_account.getText().toString();
        String account_sure = dialog_seller_account_gather_account_sure.getText().toString();
        String name = dialog_seller_account_gather_account_name.getText().toString();
        if (StringUtils.isEmpty(account) || StringUtils.isEmpty(name)) {
            Toaster.showShort("请输入完整");
            return;
        }
        if (!account.equals(account_sure)) {
            Toaster.showShort("账号不一致");
            return;
        }

        // The loading indicator is shown before the map is built and is stopped in the success
        // callback of submitV2 or submitV3.
        Loading.showLoading(context);

        JSONObject content = data.getJSONObject("content");
        JSONObject button = content.getJSONArray("buttons").getJSONObject(buttonIndex);
        Map<String, Object> map = new HashMap<>();
        map.put("confirmPaymentAccount", account);
        map.put("idToken", button.getString("idToken"));
        map.put("orderId", content.getString("orderId"));
        map.put("paymentAccount", account);
        map.put("paymentType", isAliPay ? "1" : "3");
        map.put("realName", name);
        map.put("type", exceptionAccountGatherDialog);
        // Only the two AGENCY type strings go to submitV2; any other value, including null, goes
        // to submitV3.
        if ("SELLER_COLLECTION_ACCOUNT_ERROR_AGENCY".equals(exceptionAccountGatherDialog) || "BUYER_COLLECTION_ACCOUNT_ERROR_AGENCY".equals(exceptionAccountGatherDialog)) {
            submitV2(map);
        } else {
            submitV3(map);
        }
    }

    /**
     * A non-empty buyerPayTypeName is shown as fixed text and both toggles are hidden; otherwise
     * the toggles are shown and the text is hidden. Pay type 3 preselects the bank option and any
     * other value preselects ali. Exceptions are swallowed, so a failure leaves whatever was
     * applied up to that point.
     */
    private void setView() {
        try {

            if (receiverAccountEntity == null) {
                return;
            }

            if (tv_payment_methods_tip != null && !TextUtils.isEmpty(receiverAccountEntity.getBuyerPayTypeName())) {
                tv_payment_methods_tip.setText(receiverAccountEntity.getBuyerPayTypeName());
                dialog_seller_account_gather_ali.setVisibility(View.GONE);
                dialog_seller_account_gather_bank.setVisibility(View.GONE);
                tv_payment_methods_tip.setVisibility(View.VISIBLE);
            } else {
                dialog_seller_account_gather_ali.setVisibility(View.VISIBLE);
                dialog_seller_account_gather_bank.setVisibility(View.VISIBLE);
                tv_payment_methods_tip.setVisibility(View.GONE);
            }
            isAliPay = receiverAccountEntity.getBuyerPayType() != 3;
            setSelect();
        } catch (Exception e) {

        }


    }

    /**
     * Posts to exceptionAccount, bound to the context's lifecycle and run through the shared
     * scheduler and exception transformers. On a result it stops the loading indicator, shows a
     * success toast and closes the dialog.
     */
    private void submitV3(Map<String, Object> map) {
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .exceptionAccount(map)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object data) {
                        Loading.stopLoading();
                        Toaster.showShort("操作成功");
                        dismiss();
                    }
                });
    }


    /**
     * Same pipeline as submitV3 but posts to agencyAccount.
     */
    private void submitV2(Map<String, Object> map) {
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .agencyAccount(map)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object data) {
                        Loading.stopLoading();
                        Toaster.showShort("操作成功");
                        dismiss();
                    }
                });
    }

    /**
     * Swaps the selected and unselected icons between the two toggles. Ali mode shows the tip
     * views and the ali account labels; bank mode hides the tips and uses the generic account
     * labels.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setSelect() {
        Drawable drawableAli;
        Drawable drawableBank;
        if (isAliPay) {
            drawableAli = context.getResources().getDrawable(R.mipmap.icon_single_select);
            drawableBank = context.getResources().getDrawable(R.mipmap.icon_single);

            zfb_tips.setVisibility(View.VISIBLE);
            zfb_tips_look.setVisibility(View.VISIBLE);
            zfb_account.setText("支付宝账号");
            zfb_account_sure.setText("确认支付宝账号");

        } else {
            drawableAli = context.getResources().getDrawable(R.mipmap.icon_single);
            drawableBank = context.getResources().getDrawable(R.mipmap.icon_single_select);

            zfb_tips.setVisibility(View.GONE);
            zfb_tips_look.setVisibility(View.GONE);
            zfb_account.setText("收款账户");
            zfb_account_sure.setText("确认收款账户");
        }
        // setCompoundDrawables draws using each drawable's own bounds, so the bounds must be set
        // to the minimum size or the icons would have zero size.
        drawableAli.setBounds(0, 0, drawableAli.getMinimumWidth(), drawableAli.getMinimumHeight());
        drawableBank.setBounds(0, 0, drawableBank.getMinimumWidth(), drawableBank.getMinimumHeight());
        dialog_seller_account_gather_ali.setCompoundDrawables(drawableAli, null, null, null);
        dialog_seller_account_gather_bank.setCompoundDrawables(drawableBank, null, null, null);
    }
}
