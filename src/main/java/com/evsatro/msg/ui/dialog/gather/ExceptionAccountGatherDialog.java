/*
 * Shows a bottom-anchored dialog that collects a collection or refund account, as Alipay or bank
 * card, for one button of a message, and posts it to the server. The constructors store the
 * message JSON, the button index and an optional PaymentAccountV2Bean.
 * setExceptionAccountGatherDialog sets a type code and must be called before the dialog is shown.
 * onCreate binds the views and then prefills them, either from the bean or, for the seller-error
 * type, from a server fetch. submit validates the input, builds a request map from content.orderId
 * and content.buttons[buttonIndex].idToken, and sends it through submitV2 or submitV3, binding a
 * bank card first when the bean has no account.
 */
package com.evsatro.msg.ui.dialog.gather;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.common.PaymentAccountV2Bean;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.CommonEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the raw message payload and the chosen button index rather than resolved values, so
 * orderId and idToken are looked up only when submit runs.
 */
public class ExceptionAccountGatherDialog extends Dialog {

    private Context context;
    /**
     * Index into content.buttons; the idToken of that element is sent with every submission, so it
     * must be a valid position in that array.
     */
    private int buttonIndex;
    /**
     * Message payload; submit and paymentAccount expect a "content" object holding "orderId" and,
     * for submit, a "buttons" array.
     */
    private JSONObject data;
    /**
     * Starts true, so the first setSelect shows the Alipay tab. It is changed by the tab clicks or
     * by the prefill paths, and becomes paymentType "1" when true and "3" when false on the
     * generic submit path.
     */
    private boolean isAliPay = true;
    /**
     * Type code compared against SELLER_COLLECTION_ACCOUNT_ERROR and the two _AGENCY codes, and
     * also sent as "type" in every request map.
     */
    private String exceptionAccountGatherDialog;
    /**
     * When non-null, the fields are prefilled from it, tab switching is locked, and a bank-card
     * bean with the seller-error type takes the bank-card submit path.
     */
    private PaymentAccountV2Bean paymentAccountV2Bean;

    private AppCompatEditText dialog_seller_account_gather_account;
    private AppCompatEditText dialog_seller_account_gather_account_name;
    private AppCompatEditText dialog_seller_account_gather_account_sure;
    private TextView dialog_seller_account_gather_ali;
    private TextView dialog_seller_account_gather_bank;
    private TextView dialog_seller_account_gather_title;
    private TextView dialog_seller_account_gather_warning;
    private View layPaymentMethod;
    private View layPaymentTitle;

    private TextView zfb_account;
    private TextView zfb_tips;
    private TextView zfb_account_sure;
    private TextView zfb_tips_look;

    /**
     * Without a bean, onCreate prefills only when the type is SELLER_COLLECTION_ACCOUNT_ERROR; for
     * every other type the fields start empty with Alipay selected.
     */
    public ExceptionAccountGatherDialog(Context context, int buttonIndex, JSONObject data) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.buttonIndex = buttonIndex;
        this.data = data;
    }

    public ExceptionAccountGatherDialog(Context context, int buttonIndex, JSONObject data, PaymentAccountV2Bean paymentAccountV2Bean) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.buttonIndex = buttonIndex;
        this.data = data;
        this.paymentAccountV2Bean = paymentAccountV2Bean;
    }

    /**
     * Read once in onCreate and initView, which pick the warning text and decide whether to fetch,
     * and read again in submit at click time. Setting it after show therefore changes routing but
     * not the warning.
     */
    public void setExceptionAccountGatherDialog(String exceptionAccountGatherDialog) {
        this.exceptionAccountGatherDialog = exceptionAccountGatherDialog;
    }

    private ImageView close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_seller_account_gather);
        Window window = getWindow();
        // Anchors the window to the bottom edge and widens it to full screen width before applying
        // the picker animation style.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);

        initView();

        // The bean takes precedence over the server fetch, and both run after initView because
        // they write into the edit texts it binds.
        if (paymentAccountV2Bean != null) {
            paymentAccountV2();
        } else {
            if ("SELLER_COLLECTION_ACCOUNT_ERROR".equals(exceptionAccountGatherDialog)) {
                paymentAccount();
            }
        }
    }

    private void initView() {
        close = findViewById(R.id.dialog_seller_account_gather_close);
        close.setOnClickListener(view -> dismiss());

        zfb_account = findViewById(R.id.zfb_account);
        zfb_tips = findViewById(R.id.zfb_tips);
        zfb_account_sure = findViewById(R.id.zfb_account_sure);
        zfb_tips_look = findViewById(R.id.zfb_tips_look);

        dialog_seller_account_gather_title = findViewById(R.id.dialog_seller_account_gather_title);
        dialog_seller_account_gather_title.setText("填写收款信息");
        dialog_seller_account_gather_warning = findViewById(R.id.dialog_seller_account_gather_warning);
        // The seller-error type warns that the account's real name must match; every other type
        // warns that refunds only go back to the original paying account.
        if ("SELLER_COLLECTION_ACCOUNT_ERROR".equals(exceptionAccountGatherDialog)) {
            dialog_seller_account_gather_warning.setText("收款账号实名必须与示例平台实名匹配，否则会打款失败！");
        } else {
            dialog_seller_account_gather_warning.setText("仅支持原路退回到付款时使用的账号，请确认您付款时使用的账户，非原账户无法退款！");
        }
        layPaymentTitle = findViewById(R.id.lay_payment_title);
        layPaymentMethod = findViewById(R.id.lay_payment_method);
        dialog_seller_account_gather_ali = findViewById(R.id.dialog_seller_account_gather_ali);
        dialog_seller_account_gather_ali.setOnClickListener(view -> {
            // With a bean present the tabs stay on the type derived from the bean, so the user
            // cannot switch between Alipay and bank.
            if (paymentAccountV2Bean != null) {
                return;
            }
            isAliPay = true;
            setSelect();
        });
        dialog_seller_account_gather_bank = findViewById(R.id.dialog_seller_account_gather_bank);
        dialog_seller_account_gather_bank.setOnClickListener(view -> {
            if (paymentAccountV2Bean != null) {
                return;
            }
            isAliPay = false;
            setSelect();
        });

        // This runs before the edit texts are bound. That is fine because setSelect touches only
        // the two tab views and the zfb_ labels, which are already bound above.
        setSelect();

        dialog_seller_account_gather_account = findViewById(R.id.dialog_seller_account_gather_account);
        dialog_seller_account_gather_account_sure = findViewById(R.id.dialog_seller_account_gather_account_sure);
        dialog_seller_account_gather_account_name = findViewById(R.id.dialog_seller_account_gather_account_name);
        findViewById(R.id.dialog_seller_account_gather_submit).setOnClickListener(view -> submit());

        StringUtils.setEditTextInhibitInputSpace(dialog_seller_account_gather_account);
        StringUtils.setEditTextInhibitInputSpace(dialog_seller_account_gather_account_sure);
    }

    private void submit() {
        // The bank path requires all three conditions. Here only the account field is checked: the
        // confirmation field is ignored, and realName may be sent as an empty string.
        if (paymentAccountV2Bean != null && paymentAccountV2Bean.isBankCard() && ("SELLER_COLLECTION_ACCOUNT_ERROR".equals(exceptionAccountGatherDialog))) {
            String bankCardStr = dialog_seller_account_gather_account.getText().toString();
            if (StringUtils.isEmpty(bankCardStr)) {
                Toaster.showShort("请输入完整");
                return;
            }

            Loading.showLoading(context);
            // The JSON lookups run after the loading indicator is shown, so they use the payload
            // as it stands at click time.
            JSONObject content = data.getJSONObject("content");
            JSONArray buttons = content.getJSONArray("buttons");
            JSONObject button = buttons.getJSONObject(buttonIndex);
            // If the bean already holds an account, the request goes straight to submitV3.
            // Otherwise the card is bound first. For example, with an empty bean account,
            // bindBankCard({bankCardNo, orderId}) runs, and its success triggers submitV3 with
            // paymentType "3".
            if (StringUtils.isNotEmpty(paymentAccountV2Bean.getPaymentAccount())) {
                Map<String, Object> map = new HashMap<>();
                map.put("confirmPaymentAccount", bankCardStr);
                map.put("idToken", button.getString("idToken"));
                map.put("orderId", content.getString("orderId"));
                map.put("paymentAccount", bankCardStr);
                // On this path paymentType is always "3", whatever isAliPay holds.
                map.put("paymentType", "3");
                map.put("realName", dialog_seller_account_gather_account_name.getText().toString());
                map.put("type", exceptionAccountGatherDialog);
                submitV3(map);
            } else {
                Map<String, Object> bindMap = new HashMap<>();
                bindMap.put("bankCardNo", bankCardStr);
                bindMap.put("orderId", content.getString("orderId"));
                // Uses the same lifecycle binding, scheduler and exception transformers as the
                // submit calls, so the callbacks run after the dialog's view setup.
                RetrofitClient.getInstance().create(MsgApiService.class).bindBankCard(bindMap)
                        .compose(RxUtils.bindToLifecycle(context))
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new ApiDisposableObserver() {
                            // The real name is read from the field when the response arrives, so
                            // edits made while the bind request is pending are included.
                            @Override
                            public void onResult(Object bindResult) {
                                //银行卡绑定成功之后
                                Map<String, Object> map = new HashMap<>();
                                map.put("confirmPaymentAccount", bankCardStr);
                                map.put("idToken", button.getString("idToken"));
                                map.put("orderId", content.getString("orderId"));
                                map.put("paymentAccount", bankCardStr);
                                map.put("paymentType", "3");
                                map.put("realName", dialog_seller_account_gather_account_name.getText().toString());
                                map.put("type", exceptionAccountGatherDialog);
                                submitV3(map);
                            }

                            // When binding fails, the loading indicator is stopped and a toast is
                            // shown; submitV3 is not called.
                            @Override
                            public void onError(Throwable e) {
                                Loading.stopLoading();
                                Toaster.showShort("银行卡绑定失败，请重新绑定！");
                            }
                        });
            }
        } else {
            // On the generic path both account and real name must be non-empty, and the
            // confirmation must match the account exactly. For example, "abc" against "abd" shows
            // the mismatch toast and sends nothing.
            String accountStr = dialog_seller_account_gather_account.getText().toString();
            String accountStrSure = dialog_seller_account_gather_account_sure.getText().toString();
            String realName = dialog_seller_account_gather_account_name.getText().toString();
            if (StringUtils.isEmpty(accountStr) || StringUtils.isEmpty(realName)) {
                Toaster.showShort("请输入完整");
                return;
            }
            if (!accountStr.equals(accountStrSure)) {
                Toaster.showShort("账号不一致");
                return;
            }
            Loading.showLoading(context);
            JSONObject content = data.getJSONObject("content");
            JSONArray buttons = content.getJSONArray("buttons");
            JSONObject button = buttons.getJSONObject(buttonIndex);
            Map<String, Object> map = new HashMap<>();
            map.put("confirmPaymentAccount", accountStr);
            map.put("idToken", button.getString("idToken"));
            map.put("orderId", content.getString("orderId"));
            map.put("paymentAccount", accountStr);
            // The tab currently selected decides the type: Alipay sends "1" and the bank tab sends
            // "3".
            map.put("paymentType", isAliPay ? "1" : "3");
            map.put("realName", realName);
            map.put("type", exceptionAccountGatherDialog);
            // Only the two agency codes go to agencyAccount through submitV2. Every other type,
            // including a null type, goes to exceptionAccount through submitV3.
            if ("SELLER_COLLECTION_ACCOUNT_ERROR_AGENCY".equals(exceptionAccountGatherDialog) || "BUYER_COLLECTION_ACCOUNT_ERROR_AGENCY".equals(exceptionAccountGatherDialog)) {
                submitV2(map);
            } else {
                submitV3(map);
            }
        }
    }

    /**
     * Posts the map to exceptionAccount. On success it stops the loading indicator that submit
     * started, shows a success toast and dismisses the dialog.
     */
    private void submitV3(Map<String, Object> map) {
        RetrofitClient.getInstance().create(MsgApiService.class).exceptionAccount(map)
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
     * Works like submitV3 but posts to agencyAccount; it is used only for the two agency type
     * codes.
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
     * Redraws both tabs from isAliPay, giving the selected tab the selected icon. It shows the
     * zfb_ tips only for Alipay and relabels the account and confirmation captions. It is called
     * after every change of isAliPay.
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

        //一定要调用，否则调用setCompoundDrawables会无效
        drawableAli.setBounds(0, 0, drawableAli.getMinimumWidth(), drawableAli.getMinimumHeight());
        drawableBank.setBounds(0, 0, drawableBank.getMinimumWidth(), drawableBank.getMinimumHeight());
        dialog_seller_account_gather_ali.setCompoundDrawables(drawableAli, null, null, null);
        dialog_seller_account_gather_bank.setCompoundDrawables(drawableBank, null, null, null);
    }

    /**
     * Fetches the saved account using the no-argument paymentAccount call and prefills the form
     * from the response. A null entity leaves the form unchanged.
     */
    private void paymentAccount() {
        Map<String, Object> map = new HashMap<>();
        JSONObject content = data.getJSONObject("content");
        map.put("orderId", content.getString("orderId"));
        RetrofitClient.getInstance().create(MsgApiService.class).paymentAccount()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity entity) {
                        if (entity == null) {
                            return;
                        }

                        // An empty or "1" payment type selects Alipay; any other value selects the
                        // bank tab. For example, "3" selects bank.
                        if (StringUtils.isEmpty(entity.getPaymentType()) || "1".equals(entity.getPaymentType())) {
                            isAliPay = true;
                        } else {
                            isAliPay = false;
                        }

                        // The same account is written into both fields so an unchanged prefill
                        // passes the equality check in submit. The cursor moves to the end only
                        // when the text is non-empty.
                        dialog_seller_account_gather_account.setText(entity.getPaymentAccount());
                        dialog_seller_account_gather_account_sure.setText(entity.getPaymentAccount());
                        if (!StringUtils.isEmpty(entity.getPaymentAccount())) {
                            dialog_seller_account_gather_account.setSelection(entity.getPaymentAccount().length());
                            dialog_seller_account_gather_account_sure.setSelection(entity.getPaymentAccount().length());
                        }

                        // A known real name is locked against editing; an empty one leaves the
                        // field editable.
                        if (!StringUtils.isEmpty(entity.getRealName())) {
                            dialog_seller_account_gather_account_name.setText(entity.getRealName());
                            dialog_seller_account_gather_account_name.setFocusable(false);//设置输入框不可点击
                            dialog_seller_account_gather_account_name.setFocusableInTouchMode(false);//设置输入框不可获取焦点
                        } else {
                            dialog_seller_account_gather_account_name.setFocusable(true);//设置输入框可点击
                            dialog_seller_account_gather_account_name.setFocusableInTouchMode(true);//设置输入框可获取焦点
                        }

                        // Redraws the tabs and labels, since isAliPay may have just changed.
                        setSelect();
                    }

                    /**
                     * 接口请求失败,设置输入框可操作
                     */
                    @Override
                    public void onError(Throwable e) {
                        dialog_seller_account_gather_account_name.setFocusable(true);//设置输入框可点击
                        dialog_seller_account_gather_account_name.setFocusableInTouchMode(true);//设置输入框可获取焦点
                    }
                });
    }

    /**
     * Prefills the form from the bean without any network call. If the bean reports neither Alipay
     * nor bank card, isAliPay keeps its current value, which is true by default.
     */
    private void paymentAccountV2() {
        paymentAccountV2Bean.getPaymentType();
        if (paymentAccountV2Bean.isAlipay()) {
            isAliPay = true;
        } else if (paymentAccountV2Bean.isBankCard()) {
            isAliPay = false;
        }

        String paymentAccount = paymentAccountV2Bean.getPaymentAccount();
        String realName = paymentAccountV2Bean.getRealName();

        // The account and confirmation fields are filled only when the bean has an account;
        // otherwise they stay blank for the user to type.
        if (StringUtils.isNotEmpty(paymentAccount)) {
            dialog_seller_account_gather_account.setText(paymentAccount);
            if (!StringUtils.isEmpty(paymentAccount)) {
                dialog_seller_account_gather_account.setSelection(paymentAccount.length());
            }
            dialog_seller_account_gather_account_sure.setText(paymentAccount);
            if (!StringUtils.isEmpty(paymentAccount)) {
                dialog_seller_account_gather_account_sure.setSelection(paymentAccount.length());
            }
        }

        // The same locking rule as the fetched prefill applies: a non-empty name is locked, and an
        // empty one stays editable.
        if (StringUtils.isNotEmpty(realName)) {
            dialog_seller_account_gather_account_name.setText(realName);
            dialog_seller_account_gather_account_name.setFocusable(false);//设置输入框不可点击
            dialog_seller_account_gather_account_name.setFocusableInTouchMode(false);//设置输入框不可获取焦点
        } else {
            dialog_seller_account_gather_account_name.setFocusable(true);//设置输入框可点击
            dialog_seller_account_gather_account_name.setFocusableInTouchMode(true);//设置输入框可获取焦点
        }

        setSelect();
    }

}
