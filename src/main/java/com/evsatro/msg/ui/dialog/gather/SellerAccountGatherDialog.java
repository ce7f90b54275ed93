/*
 * Shows, checks or collects a seller's payout account, either Alipay or bank card, for a message
 * card described by the JSON "content" object in data, and submits it to the server. onCreate
 * builds the bottom-anchored window and the views, then, for the two account-related card types,
 * fills the form through paymentAccount() from a constructor bean or from a server lookup. The
 * shared flag isAliPay decides which method setSelect() draws and which paymentType the general
 * submit path sends. submit() picks one of three request chains by the V2 bean, whether it already
 * holds an account, and useWorkOrderSubmit. Each successful chain stops the loading indicator,
 * shows a success toast and dismisses the dialog.
 */
package com.evsatro.msg.ui.dialog.gather;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.common.PaymentAccountNewCashFlowBean;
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
import com.evsatro.msg.entity.From;
import com.evsatro.msg.entity.FromEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 填写/校验收款信息弹窗
 */
public class SellerAccountGatherDialog extends Dialog {
    /**
     * Used for resource lookups, the loading indicator and binding each request to this context's
     * lifecycle.
     */
    private Context context;

    private ImageView close;

    /**
     * Account entry, its confirmation and the real name; paymentAccount() may fill and lock them,
     * and submit() reads them.
     */
    private AppCompatEditText dialog_seller_account_gather_account;

    private AppCompatEditText dialog_seller_account_gather_account_sure;

    private AppCompatEditText dialog_seller_account_gather_account_name;

    private TextView dialog_seller_account_gather_title;
    private TextView dialog_seller_account_gather_ali;
    private TextView dialog_seller_account_gather_bank;

    /**
     * Index into content.buttons; the chosen button supplies strategy and idToken for every submit
     * request, and the index itself is also sent as buttonIndex.
     */
    private int buttonIndex;
    /**
     * Card JSON; onCreate, initView, submit and paymentAccount all read its "content" object, so
     * it must carry one before the dialog is created.
     */
    private JSONObject data;
    /**
     * Starts true, so the form opens on Alipay; paymentAccount() and the two method buttons change
     * it, and the general submit path maps it to paymentType "1" for Alipay or "3" for bank card.
     */
    private boolean isAliPay = true;

    // 当前收款信息
    private PaymentAccountNewCashFlowBean paymentAccountNewCashFlowBean;
    /**
     * When set, paymentAccount() fills the form from it, and submit() switches to the bank-card
     * flow if isBankCard() returns true.
     */
    private PaymentAccountV2Bean paymentAccountV2Bean;

    /**
     * Both layouts are hidden by paymentAccount() whenever a constructor bean supplies the
     * account.
     */
    private View layPaymentTitle;
    private View layPaymentMethod;

    private TextView zfb_account;

    private TextView zfb_tips;

    private TextView zfb_account_sure;

    private TextView zfb_tips_look;

    /**
     * Null-checked in setSelect(), so the layout may leave it out.
     */
    private TextView warning;


    /**
     * Only the five-argument constructor sets this; when true, the bank-card path submits through
     * the work-order button endpoint instead of sellerAccount.
     */
    private boolean useWorkOrderSubmit =false;

    /**
     * Without a bean, paymentAccount() asks the server for the current account when the card type
     * needs one.
     */
    public SellerAccountGatherDialog(Context context, int buttonIndex, JSONObject data) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.buttonIndex = buttonIndex;
        this.data = data;
    }


    /**
     * With this bean, paymentAccount() locks all three fields and the Alipay and bank buttons
     * ignore taps.
     */
    public SellerAccountGatherDialog(Context context, int buttonIndex, JSONObject data, PaymentAccountNewCashFlowBean paymentAccountNewCashFlowBean) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.buttonIndex = buttonIndex;
        this.data = data;
        this.paymentAccountNewCashFlowBean = paymentAccountNewCashFlowBean;
    }


    /**
     * With this bean, a bank-card account goes through the dedicated branch of submit(), and the
     * fields are locked only where the bean has values.
     */
    public SellerAccountGatherDialog(Context context, int buttonIndex, JSONObject data, PaymentAccountV2Bean paymentAccountV2Bean) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.buttonIndex = buttonIndex;
        this.data = data;
        this.paymentAccountV2Bean = paymentAccountV2Bean;
    }



    /**
     * Same as the V2-bean constructor, but can switch bank-card submits to the work-order
     * endpoint.
     */
    public SellerAccountGatherDialog(Context context, int buttonIndex, JSONObject data, PaymentAccountV2Bean paymentAccountV2Bean,boolean useWorkOrderSubmit) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.buttonIndex = buttonIndex;
        this.data = data;
        this.paymentAccountV2Bean = paymentAccountV2Bean;
        this.useWorkOrderSubmit = useWorkOrderSubmit;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window is given bottom gravity, full width and the picker animation after
        // setContentView, then initView() must find every view before paymentAccount() writes into
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify_account_gather);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PickerAnim);
        initView();
        JSONObject content = data.getJSONObject("content");
        // Only these two card types are prefilled; any other type opens as an empty form with
        // Alipay selected and nothing locked.
        if ("SELLER_COLLECTION_ACCOUNT_NUMBER".equals(content.getString("type")) || "BUYER_DEFAULTS_SELLER_BINDS_BANK_CARD".equals(content.getString("type"))) {
            paymentAccount();
        }
    }

    private void initView() {
        close = findViewById(R.id.dialog_seller_account_gather_close);
        // Closing only dismisses; no request is sent.
        close.setOnClickListener(view ->dismiss());

        layPaymentTitle = findViewById(R.id.lay_payment_title);
        layPaymentMethod = findViewById(R.id.lay_payment_method);
        zfb_account = findViewById(R.id.zfb_account);
        zfb_tips = findViewById(R.id.zfb_tips);
        zfb_account_sure = findViewById(R.id.zfb_account_sure);
        zfb_tips_look = findViewById(R.id.zfb_tips_look);
        warning = findViewById(R.id.dialog_work_order_v3_warning);

        dialog_seller_account_gather_title = findViewById(R.id.dialog_seller_account_gather_title);

        JSONObject content = data.getJSONObject("content");
        // The collection-account type gets the verify title; every other type, including the
        // bank-card binding type, gets the fill-in title.
        if ("SELLER_COLLECTION_ACCOUNT_NUMBER".equals(content.getString("type"))) {
            dialog_seller_account_gather_title.setText("校验收款账户");
        } else {
            dialog_seller_account_gather_title.setText("填写收款信息");
        }

        //支付宝
        dialog_seller_account_gather_ali = findViewById(R.id.dialog_seller_account_gather_ali);
        // Taps are ignored when a new-cash-flow bean fixed the method; a V2 bean does not block
        // them here, since paymentAccount() hides the method row instead.
        dialog_seller_account_gather_ali.setOnClickListener(view -> {
            if (paymentAccountNewCashFlowBean!=null){
                return;
            }
            isAliPay =true;
            setSelect();
        });
        //银行卡
        dialog_seller_account_gather_bank = findViewById(R.id.dialog_seller_account_gather_bank);
        dialog_seller_account_gather_bank.setOnClickListener(view -> {
            if (paymentAccountNewCashFlowBean!=null){
                return;
            }
            isAliPay =false;
            setSelect();
        });


        // Draws the default Alipay state; setSelect() touches only the method buttons, labels,
        // tips and warning, so it can run before the account fields are looked up.
        setSelect();


        dialog_seller_account_gather_account =findViewById(R.id.dialog_seller_account_gather_account);

        dialog_seller_account_gather_account_sure =findViewById(R.id.dialog_seller_account_gather_account_sure);

        dialog_seller_account_gather_account_name =findViewById(R.id.dialog_seller_account_gather_account_name);
        // The name starts editable. paymentAccount() locks it when it fills in a stored account.
        dialog_seller_account_gather_account_name.setFocusable(true);
        dialog_seller_account_gather_account_name.setFocusableInTouchMode(true);

        // Every submit goes through submit(), which validates and chooses the request chain.
        findViewById(R.id.dialog_seller_account_gather_submit).setOnClickListener(view -> submit());

        // Spaces are blocked in the account and its confirmation, not in the name.
        StringUtils.setEditTextInhibitInputSpace(dialog_seller_account_gather_account);
        StringUtils.setEditTextInhibitInputSpace(dialog_seller_account_gather_account_sure);



    }


    private void  submit(){
        // Bank-card branch for a V2 bean; every other case, including a V2 bean for Alipay, falls
        // through to the general path below.
        if (paymentAccountV2Bean!=null&&paymentAccountV2Bean.isBankCard()){

            String account =dialog_seller_account_gather_account.getText().toString();

            // On this branch only the account is required; the confirmation and name are not
            // checked.
            if (StringUtils.isEmpty(account)) {
                Toaster.showShort("请输入完整");
                return;
            }
            // The loading indicator stays up until a success handler, or the binding error
            // handler, stops it.
            Loading.showLoading(context);

            JSONObject content = data.getJSONObject("content");
            JSONArray buttons = content.getJSONArray("buttons");
            // buttonIndex must lie inside the buttons array for this lookup to find the button.
            JSONObject button = buttons.getJSONObject(buttonIndex);


            // With a stored account, binding is skipped and the account is submitted at once;
            // paymentAccount() has already put that stored value into the locked field.
            if (StringUtils.isNotEmpty(paymentAccountV2Bean.getPaymentAccount())){

                if (useWorkOrderSubmit){
                    // Work-order mode builds the submit from the server's form fields instead of
                    // the typed values.
                    fetchFormDataAndSubmit(content, button);
                }else {
                    Map<String, Object> dto = new HashMap();
                    dto.put("buttonIndex", buttonIndex);
                    dto.put("cardId", content.getString("cardId"));
                    dto.put("confirmPaymentAccount", account);
                    dto.put("paymentAccount", account);
                    // "3" is the bank-card payment type, the same value the general path sends
                    // when isAliPay is false.
                    dto.put("paymentType", "3");
                    dto.put("realName", dialog_seller_account_gather_account_name.getText().toString());
                    dto.put("buttonStrategy", button.getString("strategy"));
                    dto.put("idToken", button.getString("idToken"));

                    dto.put("nodeId", content.getString("nodeId"));
                    dto.put("orderId", content.getString("orderId"));
                    dto.put("type", content.getString("type"));

                    RetrofitClient.getInstance().create(MsgApiService.class)
                            .sellerAccount(dto)
                            .compose(RxUtils.bindToLifecycle(context))
                            .compose(RxUtils.schedulersTransformer())
                            .compose(RxUtils.exceptionTransformer())
                            .subscribe(new ApiDisposableObserver() {
                                @Override
                                public void onResult(Object entity) {
                                    Loading.stopLoading();
                                    Toaster.showShort("操作成功");
                                    dismiss();
                                }
                            });
                }


                // Returning here keeps the binding request below from running for an account that
                // is already stored.
                return;

            }

            //绑定银行卡
            Map<String, Object> dto = new HashMap();
            // The binding call sends only the typed card number and the order id; the name is not
            // part of it.
            dto.put("bankCardNo", account);
            dto.put("orderId", content.getString("orderId"));
            RetrofitClient.getInstance().create(MsgApiService.class)
                    .bindBankCard(dto)
                    .compose(RxUtils.bindToLifecycle(context))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver() {
                        @Override
                        public void onResult(Object entity) {
                            if (useWorkOrderSubmit){
                                // In work-order mode, after a successful binding the button submit
                                // carries only button, card, node, order and type data, with no
                                // account or name fields.
                                Map<String, Object> dto = new HashMap();
                                dto.put("buttonIndex", buttonIndex);
                                dto.put("cardId", content.getString("cardId"));
                                dto.put("buttonStrategy", button.getString("strategy"));
                                dto.put("idToken", button.getString("idToken"));

                                dto.put("nodeId", content.getString("nodeId"));
                                dto.put("orderId", content.getString("orderId"));
                                dto.put("type", content.getString("type"));

                                RetrofitClient.getInstance().create(MsgApiService.class)
                                        .workOrderCardButtonSubmit(dto)
                                        .compose(RxUtils.bindToLifecycle(context))
                                        .compose(RxUtils.schedulersTransformer())
                                        .compose(RxUtils.exceptionTransformer())
                                        .subscribe(new ApiDisposableObserver() {
                                            @Override
                                            public void onResult(Object entity) {

                                                Loading.stopLoading();
                                                Toaster.showShort("操作成功");
                                                dismiss();
                                            }
                                        });
                                return;

                            }

                            // Otherwise the bound number is sent as both account and confirmation
                            // with paymentType "3" and the typed name.
                            Map<String, Object> dto = new HashMap();
                            dto.put("buttonIndex", buttonIndex);
                            dto.put("cardId", content.getString("cardId"));
                            dto.put("confirmPaymentAccount", account);
                            dto.put("paymentAccount", account);
                            dto.put("paymentType", "3");
                            dto.put("realName", dialog_seller_account_gather_account_name.getText().toString());
                            String s = button.getString("strategy");
                            dto.put("buttonStrategy", s);
                            dto.put("idToken", button.getString("idToken"));

                            dto.put("nodeId", content.getString("nodeId"));
                            dto.put("orderId", content.getString("orderId"));
                            dto.put("type", content.getString("type"));

                            RetrofitClient.getInstance().create(MsgApiService.class)
                                    .sellerAccount(dto)
                                    .compose(RxUtils.bindToLifecycle(context))
                                    .compose(RxUtils.schedulersTransformer())
                                    .compose(RxUtils.exceptionTransformer())
                                    .subscribe(new ApiDisposableObserver() {
                                        @Override
                                        public void onResult(Object entity) {

                                            Loading.stopLoading();
                                            Toaster.showShort("操作成功");
                                            dismiss();
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            Loading.stopLoading();
                            Toaster.showShort("银行卡绑定失败，请重新绑定！");
                        }
                    });
            return;
        }


        // General path: used without a V2 bean, or with one that is not a bank card.
        String account =dialog_seller_account_gather_account.getText().toString();
        String account_sure =dialog_seller_account_gather_account_sure.getText().toString();
        String  name=dialog_seller_account_gather_account_name.getText().toString();

        // Account and name must be non-empty; the confirmation is checked by the equality test
        // below.
        if (StringUtils.isEmpty(account) ||  StringUtils.isEmpty(name)) {
            Toaster.showShort("请输入完整");
            return;
        }

        // Exact string comparison, so the confirmation must match character for character.
        if (!account.equals(account_sure)) {
            Toaster.showShort("账号不一致");
            return;
        }

        Loading.showLoading(context);
        JSONObject content = data.getJSONObject("content");
        JSONArray buttons = content.getJSONArray("buttons");
        JSONObject button = buttons.getJSONObject(buttonIndex);
        Map<String, Object> dto = new HashMap();
        dto.put("buttonIndex", buttonIndex);
        dto.put("cardId", content.getString("cardId"));
        dto.put("confirmPaymentAccount", account);
        dto.put("paymentAccount", account);
        // Example: with Alipay selected this sends "1"; after a tap on the bank option it sends
        // "3".
        dto.put("paymentType", isAliPay?"1":"3");
        dto.put("realName", name);
        String s = button.getString("strategy");
        dto.put("buttonStrategy", s);
        dto.put("idToken", button.getString("idToken"));
        dto.put("nodeId", content.getString("nodeId"));
        dto.put("orderId", content.getString("orderId"));
        dto.put("type", content.getString("type"));
        RetrofitClient.getInstance().create(MsgApiService.class)
                .sellerAccount(dto)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object entity) {
                        Loading.stopLoading();
                        Toaster.showShort("操作成功");
                        dismiss();
                    }
                });
    }
    /**
     * Two-step work-order submit: fetch the card's form definition, fill its payment fields from
     * the V2 bean, then send them as formDataActionList to the button-submit endpoint.
     */
    private void fetchFormDataAndSubmit(JSONObject content, JSONObject button){

        Map<String, Object> dto = new HashMap();
        // If reading content throws, the error is printed and the form request still goes out with
        // whatever keys were already put.
        try {
            dto.put("buttonIndex", buttonIndex);
            dto.put("cardId", content.getString("cardId"));
            dto.put("nodeId", content.getString("nodeId"));
            dto.put("orderId", content.getString("orderId"));
        }catch (Exception e){
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(MsgApiService.class)
                .workOrderCardFromData(dto)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<From>() {
                    @Override
                    public void onResult(From entity) {

                        Map<String, Object> dto = new HashMap();
                        try {
                            List<FromEntity> formDataFiledVOList=null;
                            if (entity!=null){
                                From copy = entity.copy();
                                // Values are written only when both a field list and the V2 bean
                                // exist; otherwise the list is sent as received.
                                if (copy.getFormDataFiledVOList()!=null&&paymentAccountV2Bean!=null){
                                    for (FromEntity formDataFiledV : copy.getFormDataFiledVOList()) {
                                        String fieldType = formDataFiledV.getFieldType();
                                        // Example: with bean type 3, a PAYMENT_TYPE field gets
                                        // "3", PAYMENT_ACCOUNT gets the stored account, and a
                                        // field of any other type is set to "".
                                        if ("PAYMENT_TYPE".equals(fieldType)){
                                            formDataFiledV.setValue(String.valueOf(paymentAccountV2Bean.getPaymentType()));
                                        }else if ("PAYMENT_REAL_NAME".equals(fieldType)){
                                            // A null name or account becomes "" rather than
                                            // leaving the field's old value.
                                            formDataFiledV.setValue(paymentAccountV2Bean.getRealName()!=null?paymentAccountV2Bean.getRealName():"");
                                        }else if ("PAYMENT_ACCOUNT".equals(fieldType)){
                                            formDataFiledV.setValue(paymentAccountV2Bean.getPaymentAccount()!=null?paymentAccountV2Bean.getPaymentAccount():"");
                                        }else {
                                            formDataFiledV.setValue("");
                                        }
                                    }
                                }
                                // Stays null when the response entity is null, so
                                // formDataActionList is then sent as null.
                                formDataFiledVOList=copy.getFormDataFiledVOList();

                            }

                            dto.put("buttonIndex", buttonIndex);
                            dto.put("cardId", content.getString("cardId"));
                            dto.put("buttonStrategy", button.getString("strategy"));
                            dto.put("idToken", button.getString("idToken"));

                            dto.put("nodeId", content.getString("nodeId"));
                            dto.put("orderId", content.getString("orderId"));
                            dto.put("type", content.getString("type"));
                            dto.put("formDataActionList",formDataFiledVOList);

                        }catch (Exception e){
                            // A failure while building dto is printed, and the submit below still
                            // runs with the keys put so far.
                            e.printStackTrace();
                        }
                        RetrofitClient.getInstance().create(MsgApiService.class)
                                .workOrderCardButtonSubmit(dto)
                                .compose(RxUtils.bindToLifecycle(context))
                                .compose(RxUtils.schedulersTransformer())
                                .compose(RxUtils.exceptionTransformer())
                                .subscribe(new ApiDisposableObserver() {
                                    @Override
                                    public void onResult(Object entity) {

                                        Loading.stopLoading();
                                        Toaster.showShort("操作成功");
                                        dismiss();
                                    }
                                });
                    }
                });


    }


    //选择支付宝银行卡
    private void setSelect(){

        // Chooses icons, labels, tips and warning from isAliPay; it must be called after each
        // change to isAliPay for the form to match the paymentType that submit() sends.
        Drawable drawableAli;
        Drawable drawableBank;
        // drawableAli is the Alipay option's icon and drawableBank the bank card's; the chosen one gets
        // icon_single_select. The Alipay tips are shown only while Alipay is selected.
        if (isAliPay){
            drawableAli=context.getResources().getDrawable(R.mipmap.icon_single_select);
            drawableBank=context.getResources().getDrawable(R.mipmap.icon_single);
            zfb_tips.setVisibility(View.VISIBLE);
            zfb_tips_look.setVisibility(View.VISIBLE);
            zfb_account.setText("支付宝账号");
            zfb_account_sure.setText("确认支付宝账号");
            if (warning!=null){
                warning.setText("请绑定校验与本人星橙实名一致的支付宝收款账号");
            }
        }else {
            drawableAli =context.getResources().getDrawable(R.mipmap.icon_single);
            drawableBank=context.getResources().getDrawable( R.mipmap.icon_single_select);
            zfb_tips.setVisibility(View.GONE);
            zfb_tips_look.setVisibility(View.GONE);
            zfb_account.setText("银行卡号");
            zfb_account_sure.setText("确认银行卡号");
            if (warning!=null){
                warning.setText("收款账号实名必须与星橙实名匹配，否则会打款失败！");
            }
        }

        // setCompoundDrawables uses the bounds the drawable already has, so each icon is sized to
        // its minimum width and height here; without bounds it would draw with zero size.
        drawableAli.setBounds(0,0, drawableAli.getMinimumWidth(),drawableAli.getMinimumHeight());
        drawableBank.setBounds(0,0, drawableBank.getMinimumWidth(),drawableBank.getMinimumHeight());
        dialog_seller_account_gather_ali.setCompoundDrawables(drawableAli,null, null, null);
        dialog_seller_account_gather_bank.setCompoundDrawables(drawableBank,null, null, null);

    }



    /**
     * Fills the form from the first available source: the V2 bean, then the new-cash-flow bean,
     * then a server lookup. Each source ends in setSelect(), so the icons and labels follow
     * isAliPay.
     */
    private void paymentAccount() {
        if (paymentAccountV2Bean!=null){
            // Type 3 selects bank card, while type 1 or any value of 0 or less selects Alipay.
            // Another positive type, such as 2, leaves isAliPay unchanged, which here is still its
            // starting true.
            if (paymentAccountV2Bean.getPaymentType()>0&&paymentAccountV2Bean.getPaymentType()!=1){
                if (paymentAccountV2Bean.getPaymentType()==3) {
                    isAliPay =false;
                }
            }else {
                isAliPay =true;
            }

            // The method row and its title are hidden, so the stored method cannot be switched.
            if (layPaymentTitle!=null){
                layPaymentTitle.setVisibility(View.GONE);
            }
            if (layPaymentMethod!=null){
                layPaymentMethod.setVisibility(View.GONE);
            }

            String paymentAccount =paymentAccountV2Bean.getPaymentAccount();
            String realName = paymentAccountV2Bean.getRealName();

            // The account fields are locked only when a stored account exists; otherwise they stay
            // editable so a card number can be typed. The name is locked only when a stored real
            // name exists.
            if (StringUtils.isNotEmpty(paymentAccount)){
                // The confirmation is set to the same value, so the general path's equality check
                // passes for a stored Alipay account.
                dialog_seller_account_gather_account.setText(paymentAccount);
                dialog_seller_account_gather_account.setFocusable(false);
                dialog_seller_account_gather_account.setFocusableInTouchMode(false);

                dialog_seller_account_gather_account_sure.setText(paymentAccount);
                dialog_seller_account_gather_account_sure.setFocusable(false);
                dialog_seller_account_gather_account_sure.setFocusableInTouchMode(false);
            }

            if (StringUtils.isNotEmpty(realName)){
                dialog_seller_account_gather_account_name.setText(realName);
                dialog_seller_account_gather_account_name.setFocusable(false);
                dialog_seller_account_gather_account_name.setFocusableInTouchMode(false);
            }

            setSelect();

            return;
        }

        if (paymentAccountNewCashFlowBean!=null){
            // An empty type or "1" means Alipay; any other string, for example "3", means bank
            // card.
            if (StringUtils.isEmpty(paymentAccountNewCashFlowBean.getPaymentType())||"1".equals(paymentAccountNewCashFlowBean.getPaymentType())){
                isAliPay =true;
            }else{
                isAliPay =false;
            }

            if (layPaymentTitle!=null){
                layPaymentTitle.setVisibility(View.GONE);
            }
            if (layPaymentMethod!=null){
                layPaymentMethod.setVisibility(View.GONE);
            }

            // Unlike the V2 branch, all three fields are locked even when empty, so a missing
            // value leaves a blank field that cannot be edited.
            dialog_seller_account_gather_account.setText(StringUtils.isNotEmpty(paymentAccountNewCashFlowBean.getPaymentAccount())?paymentAccountNewCashFlowBean.getPaymentAccount():"");
            dialog_seller_account_gather_account.setFocusable(false);
            dialog_seller_account_gather_account.setFocusableInTouchMode(false);

            dialog_seller_account_gather_account_sure.setText(StringUtils.isNotEmpty(paymentAccountNewCashFlowBean.getPaymentAccount())?paymentAccountNewCashFlowBean.getPaymentAccount():"");
            dialog_seller_account_gather_account_sure.setFocusable(false);
            dialog_seller_account_gather_account_sure.setFocusableInTouchMode(false);

            dialog_seller_account_gather_account_name.setText(StringUtils.isNotEmpty(paymentAccountNewCashFlowBean.getRealName())?paymentAccountNewCashFlowBean.getRealName():"");
            dialog_seller_account_gather_account_name.setFocusable(false);
            dialog_seller_account_gather_account_name.setFocusableInTouchMode(false);
            setSelect();
            return;
        }

        Map<String, String> dto = new HashMap<>();
        JSONObject content = data.getJSONObject("content");
        String orderId = content.getString("orderId");
        dto.put("orderId", orderId);
        // With no bean, the account is fetched from the server; the reply can arrive after the
        // dialog is shown, so the fields may change while visible.
        RetrofitClient.getInstance().create(MsgApiService.class)
                .paymentAccount()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity entity) {
                        // A null result leaves the dialog as initView() set it up, with the name
                        // still editable.
                        if (entity == null) {
                            return;
                        }

                        // Same rule as the new-cash-flow branch: an empty type or "1" means
                        // Alipay, anything else means bank card.
                        if (StringUtils.isEmpty(entity.getPaymentType())||"1".equals(entity.getPaymentType())){
                            isAliPay =true;
                        }else {
                            isAliPay =false;
                        }

                        // On this path the account fields are filled but never locked, so the user
                        // can still change the account.
                        dialog_seller_account_gather_account.setText(entity.getPaymentAccount());
                        dialog_seller_account_gather_account_sure.setText(entity.getPaymentAccount());
                        // Moves the cursor after the loaded text so typing continues at its end;
                        // skipped when the text is empty.
                        if (dialog_seller_account_gather_account.getText()!=null&&!StringUtils.isEmpty(dialog_seller_account_gather_account.getText().toString())) {
                            dialog_seller_account_gather_account.setSelection(dialog_seller_account_gather_account.getText().toString().length());
                        }

                        if (dialog_seller_account_gather_account_sure.getText()!=null&&!StringUtils.isEmpty(dialog_seller_account_gather_account_sure.getText().toString())) {
                            dialog_seller_account_gather_account_sure.setSelection(dialog_seller_account_gather_account_sure.getText().toString().length());
                        }


                        // The name is locked only when the server returned one; otherwise it is
                        // made editable for manual entry.
                        if (!StringUtils.isEmpty(entity.getRealName())) {
                            dialog_seller_account_gather_account_name.setText(entity.getRealName());
                            dialog_seller_account_gather_account_name.setFocusable(false);
                            dialog_seller_account_gather_account_name.setFocusableInTouchMode(false);
                        }else {
                            dialog_seller_account_gather_account_name.setFocusable(true);
                            dialog_seller_account_gather_account_name.setFocusableInTouchMode(true);
                        }

                        setSelect();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the name is made editable, and the account fields keep
                        // whatever initView() left in them.
                        dialog_seller_account_gather_account_name.setFocusable(true);
                        dialog_seller_account_gather_account_name.setFocusableInTouchMode(true);
                    }
                });
    }


}
