/*
 * A bottom-anchored dialog collects a refund account, entered twice, and a real name. For one
 * message type it also asks for a reason picked from radio options read out of the message JSON.
 * On submit it posts these, together with fields copied from the message content and the chosen
 * button, to one of two endpoints. The constructor stores the message and optional entity;
 * onCreate builds the view through initView and then, when an entity exists, preselects through
 * setView. The shared flag isAliPay is written by the two payment tabs and by setView, and is read
 * by setSelect and submit. checkedText is written by the radio listener and read by submit.
 */
package com.evsatro.msg.ui.dialog.gather;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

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
import java.util.List;
import java.util.Map;

public class BuyerAccountGatherDialog extends Dialog {

    private TextView dialog_seller_account_gather_ali, dialog_seller_account_gather_bank, dialog_seller_account_gather_title, dialog_seller_account_gather_warning, tv_payment_methods_tip;
    private AppCompatEditText dialog_seller_account_gather_account, dialog_seller_account_gather_account_sure, dialog_seller_account_gather_account_name;
    private Context context;
    /**
     * Starts true, so the ali tab shows selected before any click or entity; submit maps it to
     * paymentType "1" when true and "3" when false.
     */
    private boolean isAliPay = true;
    private ImageView close;
    /**
     * Must be a valid index into content.buttons, because submit reads strategy and idToken from
     * the button at this index; it is also sent as is.
     */
    private int buttonIndex;
    /**
     * Message JSON whose "content" object supplies type, formField, buttons, cardId, nodeId and
     * orderId for both initView and submit.
     */
    private JSONObject data;
    private TextView zfb_account, zfb_tips, zfb_account_sure, zfb_tips_look;
    /**
     * Optional; only when non-null does onCreate call setView to fix or preselect the payment
     * method.
     */
    private ReceiverAccountEntity receiverAccountEntity;
    /**
     * Tag value of the checked reason radio button, empty until the user checks one; submit uses
     * emptiness both to block and to decide whether cancelReasonId is sent.
     */
    private String checkedText = "";

    /**
     * Without an entity, setView never runs, so both payment tabs stay as the layout defines them
     * with the ali tab selected.
     */
    public BuyerAccountGatherDialog(Context context, int buttonIndex, JSONObject data) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.buttonIndex = buttonIndex;
        this.data = data;
    }

    public BuyerAccountGatherDialog(Context context, int buttonIndex, JSONObject data, ReceiverAccountEntity receiverAccountEntity) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.buttonIndex = buttonIndex;
        this.data = data;
        this.receiverAccountEntity = receiverAccountEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buyer_account_gather);
        // Window settings come after setContentView and anchor the dialog to the bottom edge at
        // full width with the picker animation.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);
        // initView must run first because setView and setSelect write to views that initView looks
        // up.
        initView();
        if (receiverAccountEntity != null) {
            setView();
        }
    }

    /**
     * Looks up views, wires the close button, the two payment tabs and submit, then builds the
     * optional reason picker from content.formField.
     */
    private void initView() {
        close = findViewById(R.id.dialog_seller_account_gather_close);
        tv_payment_methods_tip = findViewById(R.id.tv_payment_methods_tip);
        close.setOnClickListener(v -> dismiss());

        zfb_account = findViewById(R.id.zfb_account);
        zfb_tips = findViewById(R.id.zfb_tips);
        zfb_account_sure = findViewById(R.id.zfb_account_sure);
        zfb_tips_look = findViewById(R.id.zfb_tips_look);

        dialog_seller_account_gather_title = findViewById(R.id.dialog_seller_account_gather_title);
        dialog_seller_account_gather_title.setText("填写收款信息");
        dialog_seller_account_gather_warning = findViewById(R.id.dialog_seller_account_gather_warning);
        dialog_seller_account_gather_warning.setText("仅支持原路退回到付款时使用的账号，请确认您付款时使用的账户，非原账户无法退款！");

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
        // Called only after the tabs and the zfb_* labels are found, since setSelect writes icons
        // and text to all of them.
        setSelect();

        dialog_seller_account_gather_account = findViewById(R.id.dialog_seller_account_gather_account);
        dialog_seller_account_gather_account_sure = findViewById(R.id.dialog_seller_account_gather_account_sure);
        dialog_seller_account_gather_account_name = findViewById(R.id.dialog_seller_account_gather_account_name);

        findViewById(R.id.dialog_seller_account_gather_submit).setOnClickListener(v -> submit());
        StringUtils.setEditTextInhibitInputSpace(dialog_seller_account_gather_account);
        StringUtils.setEditTextInhibitInputSpace(dialog_seller_account_gather_account_sure);
        // Any failure while reading content or parsing options is swallowed, which leaves the
        // reason row as the layout defines it, with no radio buttons.
        try {
            JSONObject content = data.getJSONObject("content");
            // Only this exact type with a formField key gets a picker, and only formField[0] is
            // read; the AGENCY type sent through submitV2 never reaches this branch.
            if ("CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT".equals(content.getString("type")) && content.containsKey("formField")) {
                JSONArray formField = content.getJSONArray("formField");
                if (!StringUtils.isEmpty(formField.toString()) && !formField.isEmpty()) {
                    LinearLayout ll_sing_name = findViewById(R.id.ll_sing_name);
                    TextView tv_sing_name = findViewById(R.id.tv_sing_name);
                    String name = formField.getJSONObject(0).getString("name");
                    if (!StringUtils.isEmpty(name)) {
                        ll_sing_name.setVisibility(View.VISIBLE);
                        tv_sing_name.setText(name);
                    }

                    // options is read as a string and parsed with Gson into FromEntity items; each
                    // becomes a button whose text is the name and whose tag is the value.
                    if (formField.getJSONObject(0).containsKey("options") && !StringUtils.isEmpty(formField.getJSONObject(0).getString("options"))) {
                        List<FromEntity> entityList = new Gson().fromJson(formField.getJSONObject(0).getString("options"), new TypeToken<ArrayList<FromEntity>>() {
                        }.getType());
                        if (!entityList.isEmpty()) {
                            RadioGroup radioGroup = findViewById(R.id.radioGroup);
                            // One LayoutParams instance with 20dp left and bottom margins is
                            // shared by every added button.
                            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                            lp.leftMargin = ConvertUtils.dp2px(20.0F);
                            lp.bottomMargin = ConvertUtils.dp2px(20.0F);
                            for (int k = 0; k < entityList.size(); k++) {
                                RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_radio_button, null);
                                radioButton.setText(entityList.get(k).getName());
                                radioButton.setTag(entityList.get(k).getValue());
                                radioGroup.addView(radioButton, lp);
                            }
                            // Stores the tag of the checked button as text; unchecking is not
                            // handled, so checkedText keeps the last value once set.
                            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    RadioButton rb = group.findViewById(checkedId);
                                    checkedText = rb.getTag().toString();
                                }
                            });
                        } else {
                            // An empty option list hides the row even if the name above was just
                            // shown.
                            ll_sing_name.setVisibility(View.GONE);
                        }

                    } else {
                        ll_sing_name.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * If the entity carries a pay type name, that name is shown as fixed text and both tabs are
     * hidden so the method cannot be switched; otherwise both tabs are shown. Then buyerPayType 3
     * selects the bank tab and any other value, for example 1 or 2, selects the ali tab.
     */
    private void setView() {
        try {
            if (receiverAccountEntity != null) {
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
                if (receiverAccountEntity.getBuyerPayType() != 3) {
                    isAliPay = true;
                } else {
                    isAliPay = false;
                }
                setSelect();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks run in order: the account and name must be non-empty, then the account must equal the
     * confirmation, then a reason must be chosen when options exist; each failure shows a toast
     * and returns before any request.
     */
    private void submit() {
        String accountOne = dialog_seller_account_gather_account.getText().toString();
        String accountTwo = dialog_seller_account_gather_account_sure.getText().toString();
        String name = dialog_seller_account_gather_account_name.getText().toString();
        if (!StringUtils.isEmpty(accountOne) && !StringUtils.isEmpty(name)) {
            if (accountOne.equals(accountTwo)) {
                JSONObject content = data.getJSONObject("content");
                JSONArray buttons = content.getJSONArray("buttons");

                JSONObject button = buttons.getJSONObject(buttonIndex);
                try {
                    if ("CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT".equals(content.getString("type")) && content.containsKey("formField")) {
                        JSONArray formField = content.getJSONArray("formField");
                        // Blocks only when options exist as a non-empty array and nothing is
                        // checked; options "[]" passes and the request goes out without
                        // cancelReasonId.
                        if (!StringUtils.isEmpty(formField.toString()) && StringUtils.isEmpty(checkedText) && !formField.isEmpty() && formField.getJSONObject(0).containsKey("options") && !StringUtils.isEmpty(formField.getJSONObject(0).getString("options"))
                                && !formField.getJSONObject(0).getJSONArray("options").isEmpty()) {
                            Toaster.showShort("请选择" + formField.getJSONObject(0).getString("name"));
                            return;
                        }
                    }
                } catch (Exception ignored) {
                }
                // The loading indicator starts here and is stopped in the onResult of submitV2 or
                // submitV3.
                Loading.showLoading(context);
                Map<String, Object> map = new HashMap<>();
                map.put("buttonIndex", buttonIndex);
                map.put("cardId", content.getString("cardId"));
                // Both account keys get accountOne, which is valid because the equality check
                // above already passed.
                map.put("confirmPaymentAccount", accountOne);
                map.put("paymentAccount", accountOne);
                // Example: selecting the bank tab, or an entity with buyerPayType 3, sends
                // paymentType "3".
                map.put("paymentType", isAliPay ? "1" : "3");
                map.put("realName", name);
                map.put("buttonStrategy", button.getString("strategy"));
                map.put("idToken", button.getString("idToken"));
                map.put("nodeId", content.getString("nodeId"));
                map.put("orderId", content.getString("orderId"));
                map.put("type", content.getString("type"));
                // The reason id is added only when a radio button was checked, so other message
                // types send no such key.
                if (!StringUtils.isEmpty(checkedText)) {
                    map.put("cancelReasonId", checkedText);
                }
                // The AGENCY type goes to agencyAccount through submitV2; every other type,
                // including the plain CANCEL_DEAL type, goes to buyerAccount through submitV3.
                if ("CANCEL_DEAL_BUYER_RECEIVABLES_ACCOUNT_AGENCY".equals(content.getString("type"))) {
                    submitV2(map);
                } else {
                    submitV3(map);
                }
            } else {
                Toaster.showShort("账号不一致");
            }
        } else {
            Toaster.showShort("请输入完整");
        }
    }

    /**
     * Posts the map to buyerAccount on the Rx pipeline bound to the context's lifecycle; on a
     * result it stops loading, shows a success toast and closes the dialog.
     */
    private void submitV3(Map<String, Object> map) {
        RetrofitClient.getInstance().create(MsgApiService.class).buyerAccount(map)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object object) {
                        Loading.stopLoading();
                        Toaster.showShort("操作成功");
                        dismiss();
                    }
                });

    }

    /**
     * Same pipeline and success handling as submitV3, but it posts to agencyAccount.
     */
    private void submitV2(Map<String, Object> map) {
        RetrofitClient.getInstance().create(MsgApiService.class).agencyAccount(map)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object object) {
                        Loading.stopLoading();
                        Toaster.showShort("操作成功");
                        dismiss();
                    }
                });
    }

    /**
     * Gives the selected icon to the active tab and the plain icon to the other, shows the two zfb
     * tips only for the ali tab, and relabels the account and confirmation labels to match.
     */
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
        /// ！！！一定要有
        drawableAli.setBounds(0, 0, drawableAli.getMinimumWidth(), drawableAli.getMinimumHeight());
        drawableBank.setBounds(0, 0, drawableBank.getMinimumWidth(), drawableBank.getMinimumHeight());
        // setCompoundDrawables draws each drawable at its current bounds, which is why the bounds
        // are set from the minimum size just above.
        dialog_seller_account_gather_ali.setCompoundDrawables(drawableAli, null, null, null);
        dialog_seller_account_gather_bank.setCompoundDrawables(drawableBank, null, null, null);
    }
}
