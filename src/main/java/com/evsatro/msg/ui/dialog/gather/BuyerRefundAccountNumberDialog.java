/*
 * Bottom-anchored dialog in which a buyer enters a refund receiving account twice and a payer
 * name, and may pick a cancel reason. The reason is picked from radio buttons built out of the
 * first entry of content.formField in the message payload. initView binds the views, builds the
 * reason radios for the CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT type, then calls setView to apply
 * any preset pay type from ReceiverAccountEntity, and only then wires the two pay-type toggles.
 * Two fields carry shared state: isAliPay, set by the toggles and by setView, and checkedText, set
 * by the radio listener. submit reads both, checks that a required reason was chosen, builds the
 * request map and routes it by content.type to buyerAccount or agencyAccount.
 */
package com.evsatro.msg.ui.dialog.gather;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evsatro.base.common.ReceiverAccountEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.FromEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 买家填写退款收款账户
 */
public class BuyerRefundAccountNumberDialog extends Dialog {
    /**
     * Used to inflate radio buttons, show the loading indicator, bind requests to a lifecycle and
     * load drawables.
     */
    private Context context;
    private ReceiverAccountEntity receiverAccount;
    private EditText et_payment_account;
    private EditText et_payer_s_name;
    /**
     * True sends paymentType "1" and false sends "3". It starts true and may be overwritten by
     * setView.
     */
    private boolean isAliPay = true;
    private int buttonIndex;
    /**
     * Holds the repeated account entry. submit requires it to equal et_payment_account and sends
     * this field's text as paymentAccount.
     */
    private EditText et_payment_account_number_tip;

    private TextView dialog_seller_account_gather_ali;
    private TextView dialog_seller_account_gather_bank;

    /**
     * Payload whose content object supplies type, formField, buttons, cardId, nodeId and orderId.
     */
    private JSONObject data;
    private TextView tv_payment_methods_tip;
    private TextView tv_tv_payer_s_name_tip;
    /**
     * Container of the two pay-type toggles; setView hides it when a fixed pay type name is given.
     */
    private LinearLayout ll_pay_type;


    /**
     * buttonIndex selects the entry of content.buttons whose strategy and idToken are sent, and it
     * is also sent itself.
     */
    public BuyerRefundAccountNumberDialog(Context context, int buttonIndex, JSONObject data, ReceiverAccountEntity receiverAccount) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.buttonIndex = buttonIndex;
        this.data = data;
        this.receiverAccount = receiverAccount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buyer_refund_account_number);
        // Pins the dialog to the bottom edge at full screen width with the picker animation.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_dismiss).setOnClickListener(v -> dismiss());
        tv_payment_methods_tip = findViewById(R.id.tv_payment_methods_tip);
        tv_tv_payer_s_name_tip = findViewById(R.id.tv_tv_payer_s_name_tip);
        et_payment_account_number_tip = findViewById(R.id.et_payment_account_number_tip);
        et_payer_s_name = findViewById(R.id.et_payer_s_name);
        et_payment_account = findViewById(R.id.et_payment_account);
        ll_pay_type = findViewById(R.id.ll_pay_type);

        dialog_seller_account_gather_ali = findViewById(R.id.dialog_seller_account_gather_ali);
        dialog_seller_account_gather_bank = findViewById(R.id.dialog_seller_account_gather_bank);
        // These fields are declared further down the class; Java allows a method to use them
        // regardless of declaration order.
        tv_payer_s_name = findViewById(R.id.tv_payer_s_name);
        textView5 = findViewById(R.id.textView5);
        spacer = findViewById(R.id.spacer);
        textView9 = findViewById(R.id.textView9);
        textView10 = findViewById(R.id.textView10);
        radioGroup = findViewById(R.id.radioGroup);
        radioGroup = findViewById(R.id.radioGroup);
        findViewById(R.id.tv_confirm_the_refund).setOnClickListener(v -> {
            submit();
        });
        StringUtils.setEditTextInhibitInputSpace(et_payer_s_name);
        StringUtils.setEditTextInhibitInputSpace(et_payment_account);
        StringUtils.setEditTextInhibitInputSpace(et_payment_account_number_tip);
        // Reason radios are built only when content.type is exactly
        // CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT and formField is present. Any exception here is
        // swallowed, leaving the labels as the layout had them, and setView still runs afterwards.
        try {
            JSONObject content = data.getJSONObject("content");
            if ("CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT".equals(content.getString("type")) && content.containsKey("formField")) {
                JSONArray formField = content.getJSONArray("formField");
                if (!StringUtils.isEmpty(formField.toString()) && !formField.isEmpty()) {
                    // The first form entry's name becomes the header text of textView10, and
                    // textView9 is shown along with it.
                    String name = formField.getJSONObject(0).getString("name");
                    if (!StringUtils.isEmpty(name)) {
                        textView10.setVisibility(View.VISIBLE);
                        textView9.setVisibility(View.VISIBLE);
                        textView10.setText(name);

                    }
                    // Both labels are hidden when the entry has no options key, when options is an
                    // empty string, or, further down, when the parsed list is empty.
                    if (!formField.getJSONObject(0).containsKey("options")) {
                        textView9.setVisibility(View.GONE);
                        textView10.setVisibility(View.GONE);
                    } else {
                        String options = formField.getJSONObject(0).getString("options");
                        if (StringUtils.isEmpty(options)) {
                            textView9.setVisibility(View.GONE);
                            textView10.setVisibility(View.GONE);
                        } else {
                            // The options string is parsed as a JSON array of FromEntity; each
                            // entry's name becomes a button label and its value becomes the
                            // button's tag.
                            Gson gson = new Gson();
                            ArrayList<FromEntity> list = gson.fromJson(options, new TypeToken<ArrayList<FromEntity>>() {
                            }.getType());

                            if (!list.isEmpty()) {
                                // One params instance with 20dp left and bottom margins is passed
                                // to every button added below.
                                RadioGroup.LayoutParams layoutParams =
                                        new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.leftMargin = ConvertUtils.dp2px(20.0F);
                                layoutParams.bottomMargin = ConvertUtils.dp2px(20.0F);
                                for (int i = 0; i < list.size(); i++) {
                                    // Inflated with no parent, so the layout params come from the
                                    // addView call.
                                    RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_radio_button_tow, null);
                                    radioButton.setText(list.get(i).getName());
                                    radioButton.setTag(list.get(i).getValue());
                                    radioGroup.addView(radioButton, layoutParams);
                                }

                                // checkedText takes the tag, that is the option value, of the
                                // checked button; it stays "" until the user picks one.
                                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        checkedText = group.findViewById(checkedId).getTag().toString();
                                    }
                                });
                            } else {
                                textView10.setVisibility(View.GONE);
                                textView9.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        // Runs after the reason section, so a failure there does not stop the pay-type preset from
        // being applied.
        setView();


        dialog_seller_account_gather_ali.setOnClickListener(v -> {
            isAliPay = true;
            setSelect();
        });
        dialog_seller_account_gather_bank = findViewById(R.id.dialog_seller_account_gather_bank);
        dialog_seller_account_gather_bank.setOnClickListener(v -> {
            isAliPay = false;
            setSelect();
        });
    }

    /**
     * All three fields are required and the two account entries must match exactly; these checks
     * run before the loading indicator appears, so a rejected submit shows only a toast.
     */
    private void submit() {
        String number = et_payment_account.getText().toString();
        String name = et_payer_s_name.getText().toString();
        String number_tip = et_payment_account_number_tip.getText().toString();
        if (StringUtils.isEmpty(number_tip) || StringUtils.isEmpty(name) || StringUtils.isEmpty(number)) {
            Toaster.showShort("请输入完整");
            return;
        }
        if (!number_tip.equals(number)) {
            Toaster.showShort("收款账户输入不一致");
            return;
        }
        JSONObject content = data.getJSONObject("content");
        JSONObject button = content.getJSONArray("buttons").getJSONObject(buttonIndex);

        // For the non-AGENCY cancel type, submit stops with a "please choose" toast naming the
        // first form entry when no reason was checked and that entry has a non-empty options
        // array. Exceptions here are swallowed, so a parse failure lets the submit go ahead
        // without a reason.
        try {
            if ("CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT".equals(content.getString("type"))) {
                if (!content.containsKey("formField")) {
                } else {
                    JSONArray formField = content.getJSONArray("formField");
                    if (!StringUtils.isEmpty(formField.toString()) && StringUtils.isEmpty(checkedText)) {
                        if (!formField.isEmpty()) {
                            if (formField.getJSONObject(0).containsKey("options")) {
                                String options = formField.getJSONObject(0).getString("options");
                                if (!StringUtils.isEmpty(options)) {
                                    if (!formField.getJSONObject(0).getJSONArray("options").isEmpty()) {
                                        Toaster.showShort("请选择" + formField.getJSONObject(0).getString("name"));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        Loading.showLoading(context);
        // paymentAccount uses number_tip, which at this point equals the first account entry.
        Map<String, Object> map = new HashMap<>();
        map.put("buttonIndex", buttonIndex);
        map.put("cardId", content.getString("cardId"));
        map.put("paymentAccount", number_tip);
        map.put("paymentType", isAliPay ? "1" : "3");
        map.put("realName", name);
        map.put("buttonStrategy", button.getString("strategy"));
        map.put("idToken", button.getString("idToken"));
        map.put("nodeId", content.getString("nodeId"));
        map.put("orderId", content.getString("orderId"));
        map.put("type", content.getString("type"));
        // cancelReasonId is sent only when a reason was chosen, so types without reason radios
        // omit it.
        if (!StringUtils.isEmpty(checkedText)) {
            map.put("cancelReasonId", checkedText);
        }


        // Only the exact AGENCY type goes to submitV2/agencyAccount; every other type, including
        // the one with reason radios, goes to submitV3/buyerAccount.
        if ("CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT_AGENCY".equals(content.getString("type"))) {
            submitV2(map);
        } else {
            submitV3(map);
        }
    }

    /**
     * A non-empty buyerPayTypeName is shown as fixed text and the toggle container is hidden;
     * otherwise the toggles are shown. Pay type 3 preselects the bank option and any other value
     * preselects ali. Exceptions are swallowed.
     */
    private void setView() {
        try {

            if (receiverAccount == null) {
                return;
            }

            if (tv_payment_methods_tip != null && !TextUtils.isEmpty(receiverAccount.getBuyerPayTypeName())) {
                tv_payment_methods_tip.setText(receiverAccount.getBuyerPayTypeName());
                ll_pay_type.setVisibility(View.GONE);
                tv_payment_methods_tip.setVisibility(View.VISIBLE);
            } else {
                ll_pay_type.setVisibility(View.VISIBLE);
                tv_payment_methods_tip.setVisibility(View.GONE);
            }
            isAliPay = receiverAccount.getBuyerPayType() != 3;
            setSelect();
        } catch (Exception e) {

        }


    }

    /**
     * Posts to buyerAccount, bound to the context's lifecycle and run through the shared scheduler
     * and exception transformers. On a result it stops the loading indicator, toasts success and
     * dismisses.
     */
    private void submitV3(Map<String, Object> map) {
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .buyerAccount(map)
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
     * Starts as "" so that submit's isEmpty checks treat "no reason picked" correctly until the
     * radio listener sets a value.
     */
    private String checkedText = "";
    /**
     * Receives the inflated reason buttons; its checked-change listener feeds checkedText.
     */
    private RadioGroup radioGroup;
    private Space spacer;
    private TextView textView5;
    private TextView tv_payer_s_name;
    private TextView textView10;
    private TextView textView9;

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
     * Only swaps the selected and unselected icons between the two toggles; unlike the
     * account-gather dialog, no labels change here.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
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
        // setCompoundDrawables relies on each drawable's bounds, so they are set to the minimum
        // size first or the icons would not be drawn.
        drawableAli.setBounds(0, 0, drawableAli.getMinimumWidth(), drawableAli.getMinimumHeight());
        drawableBank.setBounds(0, 0, drawableBank.getMinimumWidth(), drawableBank.getMinimumHeight());
        dialog_seller_account_gather_ali.setCompoundDrawables(drawableAli, null, null, null);
        dialog_seller_account_gather_bank.setCompoundDrawables(drawableBank, null, null, null);
    }
}
