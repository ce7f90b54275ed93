/*
 * Renders a custom chat card for an order price change and wires up its action button. Binding
 * decodes the message's JSON payload, maps its "content" object to a PriceChangeBean, and then
 * shows one section and one button label for each card type. The button's click listener switches
 * on the same type to pick an action: copy a payment account, open a refund account dialog, route
 * to a confirm page, post a seller confirmation, or check whether payment is allowed and then pay.
 * Payment posts a pay request, and the response's URL type decides whether a QR code page, a web
 * page, the Alipay SDK or the outer browser takes over.
 */
package com.evsatro.msg.ui.card;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.WXAuthorizationUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.PriceChangeBean;
import com.evsatro.msg.ui.dialog.ChangePriceAccountNumberDialog;
import com.evsatro.msg.ui.view.ModifyOrderAgencyContentView;
import com.evsatro.msg.utils.ModifyOrderAgencyUtils;
import com.evsatro.res.dialog.SingleButtonDialogBuilder;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat kit picks this provider for any ModifyOrderMessageContent, as isMessageViewType
 * decides. It inflates one layout and fills it in bindMessageContentViewHolder.
 */
public class ModifyOrderMessageProvider extends BaseMessageItemProvider<ModifyOrderMessageContent> {

    /**
     * The config is set once for each provider instance, so it applies to every card it draws. The
     * card layout supplies its own frame instead of the kit's bubble.
     */
    public ModifyOrderMessageProvider() {
        mConfig.showContentBubble = false; // 是否显示内容气泡
        mConfig.showReadState = true; // 是否显示已读状态
    }

    private static final String TAG = "ModifyOrderMessageProvider";

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list adapter attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_modify_order_msg, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder,
                                                ViewHolder parentHolder,
                                                ModifyOrderMessageContent modifyOrderMessageContent,
                                                UiMessage uiMessage,
                                                int i,
                                                List<UiMessage> list,
                                                IViewProviderListener<UiMessage> iViewProviderListener) {
        // The whole bind runs inside one try. If the JSON is malformed, "content" is missing (so
        // content is null) or the type is null in the string switch, the exception is only printed
        // and the remaining steps are skipped. The views then keep whatever they held before.
        byte[] encode = modifyOrderMessageContent.encode();
        try {
            String msgContent = new String(encode, "UTF-8");
            PLog.debugLog(TAG, () -> "bindMessageContentViewHolder, msgContent: " + msgContent);
            // The encoded payload is a JSON object. Its "content" object holds the price-change
            // fields, and an optional "mentionedInfo" object sits beside it.
            JSONObject jsonObject = JSONObject.parseObject(msgContent);
            JSONObject content = jsonObject.getJSONObject("content");
            Gson gson = new Gson();
            // fastjson reads the envelope, and the inner object is turned back into a string so
            // that Gson can map it onto PriceChangeBean.
            PriceChangeBean priceChangeBean = gson.fromJson(content.toString(), PriceChangeBean.class);

            TextView tvBtn = holder.getView(R.id.tv_btn);

            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvContent = holder.getView(R.id.tv_content);

            // 卖家改价确认明细布局
            final LinearLayoutCompat llSellerModifyContent = holder.getView(R.id.ll_seller_modify_content);

            // 代理明细
            final ModifyOrderAgencyContentView agencyContentView = holder.getView(R.id.lay_agency_content_view);

            TextView tvOldTransactionPrice = holder.getView(R.id.tv_old_transaction_price);
            TextView tvOldIncomePrice = holder.getView(R.id.tv_old_income_price);
            TextView tvNewTransactionPrice = holder.getView(R.id.tv_new_transaction_price);
            TextView tvNewIncomePrice = holder.getView(R.id.tv_new_income_price);

            final LinearLayoutCompat llMakeUpTheDifference = holder.getView(R.id.ll_make_up_the_difference);
            TextView tvRetreatedContent = holder.getView(R.id.tv_retreated_content);
            TextView tvDifference = holder.getView(R.id.tv_difference);

            // Holders are recycled, so every optional section is hidden first and each case below
            // reopens only its own. tvBtn is shown by default and hidden only by the three agency
            // cases that check permissions.
            tvBtn.setVisibility(View.VISIBLE);
            llSellerModifyContent.setVisibility(View.GONE);
            llMakeUpTheDifference.setVisibility(View.GONE);
            tvRetreatedContent.setVisibility(View.GONE);

            agencyContentView.setVisibility(View.GONE);

            tvContent.setVisibility(View.GONE);

            tvTitle.setText(priceChangeBean.getTitle());

            String mentionedContent = "";

            // When mentionedInfo is absent or has no "mentionedContent" key, mentionedContent
            // stays "". In that case only the plain title is shown and no span is added.
            JSONObject mentionedInfo = jsonObject.getJSONObject("mentionedInfo");
            if (mentionedInfo != null && mentionedInfo.getString("mentionedContent") != null) {
                mentionedContent = mentionedInfo.getString("mentionedContent");
            }

            // The mention is appended straight after the title, so it always ends the string. For
            // example, title "改价" plus "@Tom" gives length 6 and startIndex 6 - 4 = 2, so the span
            // covers indexes 2 to 6, exactly the mention.
            String text = priceChangeBean.getTitle() + mentionedContent;

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(text);
            if (!StringUtils.isEmpty(mentionedContent)) {
                // 获取 "@用户" 在字符串中的位置
                int startIndex = text.length() - mentionedContent.length();
                // onClick is empty. The span exists only to colour the mention and drop its
                // underline; a tap on it does nothing.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Utils.getContext().getResources().getColor(R.color.color0082E6)); // 字体渲染颜色
                        ds.setUnderlineText(false); // 去掉下划线
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                    }
                }, startIndex, startIndex + mentionedContent.length(), 0);
            }
            // A ClickableSpan only receives touches when the TextView has LinkMovementMethod. The
            // BufferType.SPANNABLE text below replaces the plain title set earlier.
            tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
            tvTitle.setText(builder, TextView.BufferType.SPANNABLE);

            if (priceChangeBean != null) {

                priceChangeBean.getNewMerchantDeductionAmount();

                // Each case turns on only its own section and sets the button label. A type that
                // matches no case leaves every optional section hidden and keeps the button
                // visible with the label from the holder's previous bind.
                switch (priceChangeBean.getType()) {
                    case "SELLER_CONFIRM":
                        llSellerModifyContent.setVisibility(View.VISIBLE);

                        tvOldTransactionPrice.setText("¥" + AmountUtils.getAmount(priceChangeBean.getOldTransactionPrice()));
                        tvOldIncomePrice.setText("¥" + AmountUtils.getAmount(priceChangeBean.getOldIncomePrice()));
                        tvNewTransactionPrice.setText("¥" + AmountUtils.getAmount(priceChangeBean.getNewTransactionPrice()));
                        tvNewIncomePrice.setText("¥" + AmountUtils.getAmount(priceChangeBean.getNewIncomePrice()));

                        tvBtn.setText("确认更新号价");
                        break;
                    case "BUYER_PAYMENT_OFFLINE":
                        llMakeUpTheDifference.setVisibility(View.VISIBLE);

                        tvDifference.setText("¥" + AmountUtils.getAmount(priceChangeBean.getDifferencePrice()));

                        tvBtn.setText("获取账户");

                        break;
                    // Both offline refund types share this text view on display, and they share
                    // the refund account dialog on click.
                    case "REFUND_OFFLINE":
                    case "AGENCY_REFUND_OFFLINE":

                        tvRetreatedContent.setVisibility(View.VISIBLE);

                        String txt = priceChangeBean.getText();

                        if (txt != null && !txt.isEmpty()) {
                            // The pattern finds the first integer or decimal number in the text.
                            // For "需退款 12.50 元", the match covers indexes 4 to 9, and the red span
                            // runs from max(0, 4 - 3) = 1 to min(11, 9 + 1) = 10, so it takes in
                            // three characters before the amount and one after. When the text is
                            // null or empty, the view is shown but keeps whatever text it held
                            // before.
                            Pattern pattern = Pattern.compile("\\d+(\\.\\d+)?");
                            Matcher matcher = pattern.matcher(txt);

                            if (matcher.find()) {
                                SpannableString spannable = new SpannableString(txt);
                                // The whole text gets a grey base first. The red span is added
                                // second, so within its range the red is what gets drawn.
                                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // 高亮金额及其前后少量文字，范围限制在文本内
                                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#E60F0F")), Math.max(0, matcher.start() - 3), Math.min(txt.length(), matcher.end() + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvRetreatedContent.setText(spannable);
                            } else {
                                tvRetreatedContent.setText(txt);
                            }
                        }

                        tvBtn.setText("填写收款信息");
                        break;

                    case "BUYER_CONFIRM":
                    case "AGENCY_BUYER_CONFIRM":

                        tvRetreatedContent.setVisibility(View.VISIBLE);
                        // A dash stands in when the bean's text is null or empty.
                        tvRetreatedContent.setText(StringUtils.isNotEmpty(priceChangeBean.getText()) ? priceChangeBean.getText() : "-");
                        tvBtn.setText("去确认");

                        break;

                    case "AGENCY_SELLER_CONFIRM":

                        // The agency detail view is filled by ModifyOrderAgencyUtils, and the
                        // plain seller price rows stay hidden.
                        agencyContentView.setVisibility(View.VISIBLE);
                        ModifyOrderAgencyUtils.bindAgencySellerConfirm(agencyContentView, priceChangeBean);

                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("号价已变更，请您确认号价变更明细！");

                        tvBtn.setText("确认更新号价");

                        // The button shows only when the bean's permissions value equals the
                        // current user id. Objects.equals also counts two nulls as equal, so a
                        // missing permissions value with a null user id still shows the button.
                        if (Objects.equals(priceChangeBean.getPermissions(), PanZhiUtils.getUserId())) {
                            tvBtn.setVisibility(View.VISIBLE);
                        } else {
                            tvBtn.setVisibility(View.GONE);
                        }


                        break;

                    case "AGENCY_BUYER_PAYMENT_ONLINE":

                        agencyContentView.setVisibility(View.VISIBLE);
                        ModifyOrderAgencyUtils.bindAgencyBuyerPayment(agencyContentView, priceChangeBean);

                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("买家老板请支付差价金额！若涉及退款金额会在您支付成功后单独退回！");

                        tvBtn.setText("去支付");

                        // Online and offline agency payment cards bind the same detail view and
                        // text. They differ only in the button label and, on click, in the action
                        // it runs.
                        if (Objects.equals(priceChangeBean.getPermissions(), PanZhiUtils.getUserId())) {
                            tvBtn.setVisibility(View.VISIBLE);
                        } else {
                            tvBtn.setVisibility(View.GONE);
                        }

                        break;

                    case "AGENCY_BUYER_PAYMENT_OFFLINE":

                        agencyContentView.setVisibility(View.VISIBLE);
                        ModifyOrderAgencyUtils.bindAgencyBuyerPayment(agencyContentView, priceChangeBean);

                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("买家老板请支付差价金额！若涉及退款金额会在您支付成功后单独退回！");

                        tvBtn.setText("获取账户");

                        if (Objects.equals(priceChangeBean.getPermissions(), PanZhiUtils.getUserId())) {
                            tvBtn.setVisibility(View.VISIBLE);
                        } else {
                            tvBtn.setVisibility(View.GONE);
                        }

                        break;

                    case "BUYER_PAYMENT_ONLINE":
                        llMakeUpTheDifference.setVisibility(View.VISIBLE);

                        tvDifference.setText("¥" + AmountUtils.getAmount(priceChangeBean.getDifferencePrice()));

                        tvBtn.setText("去支付");

                        break;
                }

            }

            // The listener is set again on every bind, which replaces the previous card's listener
            // on a recycled holder. It captures this bind's priceChangeBean, so a tap acts on the
            // card currently shown.
            tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (priceChangeBean != null) {
                        switch (priceChangeBean.getType()) {
                            // The agency seller confirmation goes through ModifyOrderAgencyUtils.
                            // The plain SELLER_CONFIRM card uses the local changePriceConfirm
                            // instead.
                            case "AGENCY_SELLER_CONFIRM":
                                ModifyOrderAgencyUtils.changePriceAgencyConfirm(priceChangeBean);
                                break;
                            case "BUYER_PAYMENT_OFFLINE":
                            case "AGENCY_BUYER_PAYMENT_OFFLINE":
                                // 复制文案到剪切板
                                new SingleButtonDialogBuilder(holder.getContext())
                                        .sureText("复制账户")
                                        .message("示例平台收款账户：" + (StringUtils.isNotEmpty(priceChangeBean.getPaymentAccount()) ? priceChangeBean.getPaymentAccount() : ""))
                                        .setSureOnClickListener(v1 -> {
                                            // The dialog opens even when no account came with the
                                            // card, showing the label with an empty account. The
                                            // copy button then only shows a toast and leaves the
                                            // clipboard untouched.
                                            if (StringUtils.isEmpty(priceChangeBean.getPaymentAccount())) {
                                                Toaster.show("没有获取到账户");
                                                return;
                                            }

                                            // 获取剪贴板管理器实例
                                            ClipboardManager clipboardManager = (ClipboardManager) holder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                            // 创建一个与众不同的 ClipData
                                            ClipData clip = ClipData.newPlainText(null, priceChangeBean.getPaymentAccount());

                                            // 将 ClipData 放入剪贴板
                                            clipboardManager.setPrimaryClip(clip);
                                            // 显示复制成功的提示
                                            Toaster.showShort("已复制");
                                        })
                                        .build()
                                        .show();
                                break;
                            case "REFUND_OFFLINE":
                            case "AGENCY_REFUND_OFFLINE":
                                ChangePriceAccountNumberDialog changePriceAccountNumberDialog = new ChangePriceAccountNumberDialog(holder.getContext(), priceChangeBean);
                                changePriceAccountNumberDialog.show();
                                break;
                            case "BUYER_CONFIRM":
                            case "AGENCY_BUYER_CONFIRM":
                                // The confirm page gets the whole bean under the key
                                // "PriceChangeBean". withSerializable needs a Serializable, so
                                // PriceChangeBean has to stay Serializable.
                                ARouter.getInstance().build("/msg/PriceChangeConfirm")
                                        .withSerializable("PriceChangeBean", priceChangeBean)
                                        .navigation();
                                break;
                            case "SELLER_CONFIRM":
                                // 卖家确认
                                changePriceConfirm(priceChangeBean, holder.getContext());
                                break;
                            case "BUYER_PAYMENT_ONLINE":
                            case "AGENCY_BUYER_PAYMENT_ONLINE":
                                // Online payment does not start straight away. The server is asked
                                // first, and pay runs only if the answer is true.
                                whetherOrNotToSupportIndemnity(priceChangeBean, holder.getContext());
                                break;
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a trimmed numeric string and falls back to 0. For example, " 12.5 " gives 12.5, while
     * null or "abc" gives 0.
     */
    private double safe(String s) {
        if (s == null) return 0;
        s = s.trim();
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    /**
     * The query is keyed by the modify order number. A null or false result shows the "不可支付" toast
     * instead of paying, and request errors go to ApiDisposableObserver's own handling.
     */
    private void whetherOrNotToSupportIndemnity(PriceChangeBean priceChangeBean, Context context) {
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .whetherOrNotToSupportIndemnity(priceChangeBean.getModifyOrderNo())
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean!=null && aBoolean) {
                            pay(priceChangeBean, context);
                        } else {
                            Toaster.show("不可支付");
                        }
                    }
                });
    }

    /**
     * The pay request always uses business scene CHANGE_PRICE and client APP. The channel is the
     * bean's payWay, and the map travels as the CommonRequest action.
     */
    private void pay(PriceChangeBean priceChangeBean, Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("businessScene", "CHANGE_PRICE");
        map.put("orderNo", priceChangeBean.getModifyOrderNo());
        map.put("payChannel", priceChangeBean.getPayWay());
        map.put("payClient", "APP");

        map.put("returnUrl", "https://m7.paydemo.example/linkType");

        CommonRequest<Object> commonRequest = new CommonRequest<>();
        commonRequest.setAction(map);

        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .paymentPay(commonRequest)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity payEntity) {

                        // Nothing happens when the response has no pay URL type. Otherwise the
                        // bean's payWay is checked first and the response's URL type second. A
                        // payWay other than WECHAT or ALIPAY does nothing.
                        if (!StringUtils.isEmpty(payEntity.getPayUrlType())) {

                            if ("WECHAT".equals(priceChangeBean.getPayWay())) {
                                if ("QRCODE".equals(payEntity.getPayUrlType())) {
                                    ARouter.getInstance()
                                            .build("/order/QrCodePay")
                                            .withSerializable("payEntity", payEntity)
                                            .withString("payType", priceChangeBean.getPayWay())
                                            .withString("orderNo", priceChangeBean.getModifyOrderNo())
                                            .withString("businessScene", "CHANGE_PRICE")
                                            .withBoolean("noCallback", true)
                                            .navigation();
                                } else {
                                    // For WeChat, any URL type other than QRCODE opens the pay URL
                                    // in the web page, but only when haveWx() returns true.
                                    // Otherwise the tap ends silently.
                                    if (WXAuthorizationUtils.getInstance(context).haveWx()) {
                                        ARouter.getInstance()
                                                .build("/other/Web")
                                                .withString("title", "支付")
                                                .withString("url", payEntity.getPayUrl())
                                                .withBoolean("close", true)
                                                .navigation();
                                    }
                                }
                            } else {
                                if ("ALIPAY".equals(priceChangeBean.getPayWay())) {
                                    if ("H5_WEBSITE".equals(payEntity.getPayUrlType())) {
                                        ARouter.getInstance()
                                                .build("/other/Web")
                                                .withString("title", "支付")
                                                .withString("url", payEntity.getPayUrl())
                                                .withBoolean("close", true)
                                                .navigation();
                                    } else if ("APP_STR".equals(payEntity.getPayUrlType())) {
                                        // For APP_STR, the pay URL is handed to the Alipay SDK as
                                        // its pay string rather than opened as a page.
                                        doAliPay(payEntity.getPayUrl(), priceChangeBean.getModifyOrderNo(), context);
                                    } else if ("QRCODE".equals(payEntity.getPayUrlType())) {
                                        ARouter.getInstance()
                                                .build("/order/QrCodePay")
                                                .withSerializable("payEntity", payEntity)
                                                .withString("payType", priceChangeBean.getPayWay())
                                                .withString("orderNo", priceChangeBean.getModifyOrderNo())
                                                .withString("businessScene", "CHANGE_PRICE")
                                                .withBoolean("noCallback", true)
                                                .navigation();
                                    } else if ("ALI_APPLET".equals(payEntity.getPayUrlType())) {
                                        // ALI_APPLET links leave the app and open in the outer
                                        // browser. Any other Alipay type falls through to the
                                        // error toast below.
                                        OutLinkUtils.jumpToOuterBrowser(context, payEntity.getPayUrl());
                                    } else {
                                        Toaster.showShort("App支付异常，请联系客服");
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Each Alipay callback only shows a toast. Nothing here refreshes the card or the order, and
     * the order number argument is not read.
     */
    private void doAliPay(String payUrl, String modifyOrderNo, Context context) {
        Alipay alipay = new Alipay(context, payUrl, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toaster.show("支付成功");
            }

            @Override
            public void onDealing() {
                Toaster.showShort("支付处理中,请稍后再订单中查看结果!");
            }

            @Override
            public void onError(int error_code) {
                // Error codes 1, 2 and 3 each get their own failure message, and any other code
                // gets the generic one.
                switch (error_code) {
                    case 1:
                        Toaster.showShort("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        Toaster.showShort("支付失败:支付码支付失败");
                        break;
                    case 3:
                        Toaster.showShort("支付失败:网络连接错误");
                        break;
                    default:
                        Toaster.showShort("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toaster.show("支付取消");
            }
        });
        alipay.doPay();
    }

    /**
     * 复制文案到剪切板
     */
    private void copy(String text, Context context) {
        // 获取剪贴板管理器实例
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个与众不同的 ClipData
        ClipData clip = ClipData.newPlainText(null, text);

        // 将 ClipData 放入剪贴板
        clipboardManager.setPrimaryClip(clip);
        // 显示复制成功的提示
        Toaster.showShort("已复制");
    }

    /**
     * The request map is filled only for the SELLER_CONFIRM type, which is the only type that
     * calls this method. It sends the id token, card type, modify order number and order id.
     */
    @SuppressLint("CheckResult")
    private void changePriceConfirm(PriceChangeBean priceChangeBean, Context context) {
        Map<String, Object> map = new HashMap<>();
        if (priceChangeBean != null) {
            switch (priceChangeBean.getType()) {
                case "SELLER_CONFIRM":
                    map.put("idToken", priceChangeBean.getIdToken());
                    map.put("modifyOrderCardType", priceChangeBean.getType());
                    map.put("modifyOrderNo", priceChangeBean.getModifyOrderNo());
                    map.put("orderId", priceChangeBean.getOrderId());
                    break;
            }

            RetrofitClient.getInstance()
                    .create(MsgApiService.class)
                    .changePriceConfirm(map)
                    .compose(RxUtils.bindToLifecycle(context))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver<Boolean>() {
                        @Override
                        public void onResult(Boolean aBoolean) {
                            // A success toast shows only when the server returns true. A false or
                            // null result ends without any message.
                            if (aBoolean != null && aBoolean) {
                                Toaster.show("确认成功");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Returns true only for instances of ModifyOrderMessageContent, so this provider draws no
     * other message type.
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof ModifyOrderMessageContent) {
            return true;
        }
        return false;
    }

    /**
     * Returns false and does nothing on a tap on the card itself. All of the card's actions go
     * through tv_btn instead.
     */
    @Override
    protected boolean onItemClick(ViewHolder viewHolder,
                                  ModifyOrderMessageContent modifyOrderMessageContent,
                                  UiMessage uiMessage,
                                  int i,
                                  List<UiMessage> list,
                                  IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }

    /**
     * The conversation list shows the same "[卡片]" summary for every price-change card, whatever
     * its type.
     */
    @Override
    public Spannable getSummarySpannable(Context context, ModifyOrderMessageContent message) {
        return new SpannableString("[卡片]");
    }

}
