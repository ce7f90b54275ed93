/*
 * Bottom dialog in which the buyer types a payer name and a payment account twice, chooses one of
 * two payment options, and posts them to one of two endpoints. The constructor stores the message
 * JSON, a button index and a receiver-account entity, and setType supplies the type that picks the
 * endpoint. onCreate sizes the window, then initView binds views and runs setView to preselect an
 * option from the entity. The isAliPay flag is shared: the option listeners and setView set it,
 * setSelect redraws the icons from it, and submit turns it into paymentType.
 */
package com.evsatro.msg.ui.dialog.gather;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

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

public class TheBuyerFillsInTheAccountNumberDialog extends Dialog {
    private Context context;
    private TextView tv_payment_methods_tip;
    private TextView tv_tv_payer_s_name_tip;
    private EditText et_payer_s_name;
    private EditText et_payment_account;
    private EditText et_payment_account_number_tip;
    private TextView dialog_seller_account_gather_ali;
    private TextView dialog_seller_account_gather_bank;
    private LinearLayout ll_pay_type;
    /**
     * Starts true, so the first option stays chosen when the entity is null or no option is
     * tapped.
     */
    private boolean isAliPay = true;
    /**
     * Index into the content.buttons array of data, whose entry supplies the idToken sent with the
     * request.
     */
    private int buttonIndex;
    /**
     * Message JSON that must hold a content object with orderId and a buttons array.
     */
    private JSONObject data;
    private ReceiverAccountEntity receiverAccountEntity;
    /**
     * Sent as the type parameter and also chooses between submitV2 and submitV3.
     */
    private String type;
    private TextView tv_payer_s_name;
    private TextView textView5;
    private Space spacer;

    /**
     * Only stores the arguments; views are bound later in onCreate, so no view work can happen
     * here.
     */
    public TheBuyerFillsInTheAccountNumberDialog(Context context, int buttonIndex, JSONObject data, ReceiverAccountEntity receiverAccountEntity) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.buttonIndex = buttonIndex;
        this.data = data;
        this.receiverAccountEntity = receiverAccountEntity;
    }

    /**
     * Call before the user can submit; if it is never set, type is sent as null and submit routes
     * to submitV3.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_the_buyer_fills_in_the_account_number);
        Window window = getWindow();
        // Anchors the dialog at the bottom and stretches it to full width before the slide
        // animation is set.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置new Dialog宽度为全屏
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);

        // Runs after setContentView because every findViewById in initView needs the inflated
        // layout.
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_dismiss).setOnClickListener(view -> dismiss());

        tv_payment_methods_tip = findViewById(R.id.tv_payment_methods_tip);
        tv_tv_payer_s_name_tip = findViewById(R.id.tv_tv_payer_s_name_tip);
        et_payment_account_number_tip = findViewById(R.id.et_payment_account_number_tip);
        et_payer_s_name = findViewById(R.id.et_payer_s_name);
        et_payment_account = findViewById(R.id.et_payment_account);
        ll_pay_type = findViewById(R.id.ll_pay_type);
        dialog_seller_account_gather_ali = findViewById(R.id.dialog_seller_account_gather_ali);
        dialog_seller_account_gather_bank = findViewById(R.id.dialog_seller_account_gather_bank);
        tv_payer_s_name = findViewById(R.id.tv_payer_s_name);
        textView5 = findViewById(R.id.textView5);
        spacer = findViewById(R.id.spacer);

        findViewById(R.id.tv_confirm_the_refund).setOnClickListener(view -> submit());

        //禁止输入框输入空格
        StringUtils.setEditTextInhibitInputSpace(et_payer_s_name);
        // All three inputs block typed spaces, so the values compared and sent in submit never
        // contain them.
        StringUtils.setEditTextInhibitInputSpace(et_payment_account);
        StringUtils.setEditTextInhibitInputSpace(et_payment_account_number_tip);

        // Both option views are bound above, which setSelect needs when setView calls it.
        setView();

        dialog_seller_account_gather_ali.setOnClickListener(view -> {
            isAliPay = true;
            setSelect();
        });

        dialog_seller_account_gather_bank = findViewById(R.id.dialog_seller_account_gather_bank);
        dialog_seller_account_gather_bank.setOnClickListener(view -> {
            isAliPay = false;
            setSelect();
        });
    }

    /**
     * Validates in order: every field filled, then both account entries equal; a failed check
     * shows a toast and returns before any loading or request.
     */
    private void submit() {
        String et_payment_account_str = et_payment_account.getText().toString();
        String et_payer_s_name_str = et_payer_s_name.getText().toString();
        String et_payment_account_number_tip_str = et_payment_account_number_tip.getText().toString();

        if (StringUtils.isEmpty(et_payment_account_number_tip_str) ||
                StringUtils.isEmpty(et_payer_s_name_str) ||
                StringUtils.isEmpty(et_payment_account_str)) {
            Toaster.showShort("请输入完整");
            return;
        }

        // Comparison is exact, so entries "abc1" and "abc2" stop here with a toast.
        if (!et_payment_account_number_tip_str.equals(et_payment_account_str)) {
            Toaster.showShort("收款账户输入不一致");
            return;
        }

        // Loading is shown only once input is valid; each submit path stops it in onResult.
        Loading.showLoading(context);
        JSONObject jsonContent = data.getJSONObject("content");
        // buttonIndex must be a valid index into content.buttons for the idToken lookup.
        JSONObject button = jsonContent.getJSONArray("buttons").getJSONObject(buttonIndex);
        Map<String, Object> params = new HashMap<>();
        params.put("idToken", button.getString("idToken"));
        params.put("orderId", jsonContent.getString("orderId"));
        // Takes the confirmation entry, which equals the first entry once the check above has
        // passed.
        params.put("paymentAccount", et_payment_account_number_tip_str);
        // isAliPay true sends "1" and false sends "3", the same value setView reads back as 3 to
        // pick the second option.
        params.put("paymentType", isAliPay ? "1" : "3");
        params.put("realName", et_payer_s_name_str);
        params.put("type", type);

        // Only this exact type goes to agencyAccount; every other value, null included, goes to
        // exceptionAccount.
        if ("BUYER_COLLECTION_ACCOUNT_ERROR_AGENCY".equals(type)) {
            submitV2(params);
        } else {
            submitV3(params);
        }
    }

    /**
     * Posts to exceptionAccount, bound to the context lifecycle and passed through the scheduler
     * and exception transformers; on a result it stops loading, shows a toast and closes the
     * dialog.
     */
    private void submitV3(Map<String, Object> params) {
        RetrofitClient.getInstance().create(MsgApiService.class)
                .exceptionAccount(params)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object result) {
                        Loading.stopLoading();
                        Toaster.showShort("操作成功");
                        TheBuyerFillsInTheAccountNumberDialog.this.dismiss();
                    }
                });
    }

    /**
     * Same chain as submitV3 but calls agencyAccount.
     */
    private void submitV2(Map<String, Object> params) {
        RetrofitClient.getInstance().create(MsgApiService.class)
                .agencyAccount(params)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object result) {
                        Loading.stopLoading();
                        Toaster.showShort("操作成功");
                        TheBuyerFillsInTheAccountNumberDialog.this.dismiss();
                    }
                });
    }

    /**
     * With a non-empty buyerPayTypeName, shows that name and hides the option row so the choice
     * cannot be changed; otherwise shows the row. In both cases it preselects from buyerPayType. A
     * null entity changes nothing, leaving the layout's icons and isAliPay true.
     */
    private void setView() {
        try {
            if (receiverAccountEntity != null) {
                if (tv_payment_methods_tip != null && !TextUtils.isEmpty(receiverAccountEntity.getBuyerPayTypeName())) {
                    tv_payment_methods_tip.setText(receiverAccountEntity.getBuyerPayTypeName());
                    ll_pay_type.setVisibility(View.GONE);
                    tv_payment_methods_tip.setVisibility(View.VISIBLE);
                } else {
                    ll_pay_type.setVisibility(View.VISIBLE);
                    tv_payment_methods_tip.setVisibility(View.GONE);
                }
                // A buyerPayType of 3 gives isAliPay false and selects the second option; 1 or any
                // other value selects the first.
                isAliPay = receiverAccountEntity.getBuyerPayType() != 3;
                setSelect();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Gives the chosen option the selected icon and the other the plain one, so exactly one looks
     * checked.
     */
    private void setSelect() {
        Drawable drawableAli;
        Drawable drawableBank;
        if (isAliPay) {
            drawableAli = context.getResources().getDrawable(R.mipmap.icon_single_select);
            drawableBank = context.getResources().getDrawable(R.mipmap.icon_single);
        } else {
            drawableAli = context.getResources().getDrawable(R.mipmap.icon_single);
            drawableBank = context.getResources().getDrawable(R.mipmap.icon_single_select);
        }
        // setCompoundDrawables uses each drawable's own bounds, so they are set to the intrinsic
        // minimum size first.
        drawableAli.setBounds(0, 0, drawableAli.getMinimumWidth(), drawableAli.getMinimumHeight());
        drawableBank.setBounds(0, 0, drawableBank.getMinimumWidth(), drawableBank.getMinimumHeight());
        // Icons go on the left side of each option's text.
        dialog_seller_account_gather_ali.setCompoundDrawables(drawableAli, null, null, null);
        dialog_seller_account_gather_bank.setCompoundDrawables(drawableBank, null, null, null);
    }

}
