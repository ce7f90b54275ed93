/*
 * Renders AccountMessageContent as a bubble-less card and picks one of three layouts from the JSON
 * inside it. When orderId and orderNo appear at the top level, or inside the "content" string, the
 * button loads the order and then checks the seller's ban status. It opens an account dialog only
 * when the seller is not restricted and the order is not cancelled; copying from that dialog posts
 * a gray notice into the same conversation. Otherwise the content string is shown as a highlighted
 * account with a button that copies it to the clipboard.
 */
package com.evsatro.msg.ui.card;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.entity.CheckTheBanStatusBean;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.ConfirmAgencyOrderInfoEntity;
import com.evsatro.res.dialog.NewDoubleButtonDialogBuilder;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收款账户消息的展示
 */
public class AccountMessageProvider extends BaseMessageItemProvider<AccountMessageContent> {

    private static final String TAG = "AccountMessageProvider";
       public AccountMessageProvider(){
        // Turns off the default message bubble so the card layout draws its own frame.
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_common_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, AccountMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView titleTv = holder.getView(R.id.custom_msg_common_title);
        TextView tvContent = holder.getView(R.id.custom_msg_common_content);


        TextView tvButton = holder.getView(R.id.custom_msg_common_button);
        //文字颜色
        tvButton.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.colorE01B28));
        //背景
        tvButton.setBackgroundResource(R.drawable.style_stroke05_e01b28_round200);
        // encode gives back the raw JSON bytes the message arrived with.
        byte[] data = content.encode();
        try {
            JSONObject object = JSONObject.parseObject(new String(data, "UTF-8"));
            MLog.e(object);
            // When "content" holds a JSON object, fastjson's getString returns its JSON text, so
            // the nested branch can test it with contains and parse it again.
            String contentS = object.getString("content");
            // A missing "user" becomes an empty string so that the contains check below cannot
            // receive null.
            String userstr = object.getString("user") == null ? "" : object.getString("user");
            // The user text is parsed only when it contains "id". For example, {"id":"42"} gives
            // "42"; any other text gives "".
            String receiveId = userstr.contains("id") ? JSONObject.parseObject(userstr).getString("id") : "";
            //如果是平台收款账户的消息
            if(object.containsKey("orderId") && object.containsKey("orderNo")){
                // Top-level orderId and orderNo mark a platform order card. In this branch the
                // dialog later shows contentS as the account text.
                titleTv.setText("星途收款账号");
                tvContent.setText("订单已创建，请提取收款账户并在30分钟内完成支付，超时未支付订单会自动取消。\n"+
                        "支付完成后请截图转账记录发送给当前客服！");
                tvButton.setText("提取收款账号");
                tvButton.setOnClickListener(v -> {
                    // A logged-in user with limited purchases is stopped here, before any request
                    // is made.
                    if (PanZhiUtils.isLogin() && MemoryManagerUtils.getInstance().isLimitPurchases()) {
                        Toaster.show("很抱歉，您的账户暂不支持交易");
                        return;
                    }
                    checkOrderStatus(holder.getContext(),
                            object.getString("orderId"),
                            contentS,receiveId, message);
                });
            } else {
                //订单信息在 content 中
                if(contentS.contains("orderId") && contentS.contains("orderNo")){
                    // contains is a plain substring test, so this branch expects contentS to be a
                    // JSON object. If parsing fails, the outer catch only logs the error.
                    JSONObject jsonObject = JSONObject.parseObject(contentS);
                    titleTv.setText("星途收款账号");
                    tvContent.setText("订单已创建，请提取收款账户并在30分钟内完成支付，超时未支付订单会自动取消。\n"+
                            "支付完成后请截图转账记录发送给当前客服！");
                    tvButton.setText("提取收款账号");
                    tvButton.setOnClickListener(v -> {
                        if (PanZhiUtils.isLogin() && MemoryManagerUtils.getInstance().isLimitPurchases()) {
                            Toaster.show("很抱歉，您的账户暂不支持交易");
                            return;
                        }
                        // Here the dialog shows the nested "account" field, not contentS. For
                        // example, {"orderId":"5","orderNo":"N","account":"a@b"} shows "a@b".
                        checkOrderStatus(holder.getContext(),
                                jsonObject.getString("orderId"),
                                jsonObject.getString("account") ,receiveId, message);
                    });
                } else {
                    //普通消息
                    titleTv.setText("信息");
                    // Any other message is treated as a bare account string and rendered inside
                    // the payment notice.
                    setContent(holder.getContext(), tvContent,contentS);
                    tvButton.setText("复制支付宝账号");
                    tvButton.setOnClickListener(v -> {
                        // An empty account shows a toast and copies nothing.
                        if (StringUtils.isEmpty(contentS)) {
                            Toaster.showShort("暂无账户信息");
                            return;
                        }
                        // Any exception while copying ends in a failure toast instead of escaping
                        // the click handler.
                        try {
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) holder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 创建普通字符型ClipData
                            ClipData mClipData = ClipData.newPlainText(null, contentS);
                            // 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData);
                            Toaster.showShort("已复制");
                        } catch (Exception e) {
                            Toaster.showShort("复制失败");
                        }
                    });
                }

            }
        } catch (Exception e) {
            // A parse error is only printed, so the views keep whatever was set before the
            // failure.
            e.printStackTrace();
        }
    }

    /**
     * Shows a loading view and requests the order by orderId. On a result it stops loading and
     * asks checkSellerStatus about the order's seller. The account dialog opens only when the
     * callback reports false and the status is neither REFUND_CANCEL nor CANCEL.
     */
    private void checkOrderStatus(Context context, String orderId, String contentS,String receiveId,UiMessage message) {
        Loading.showLoading(context);
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .agencyOrderInfo(params)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ConfirmAgencyOrderInfoEntity>() {
                    @Override
                    public void onResult(ConfirmAgencyOrderInfoEntity entity) {
                        //如果有订单
                        Loading.stopLoading();
                        String orderStatus = entity.getOrderStatus();
                        // The entity's seller id is passed on as the productUserId argument of the
                        // ban check.
                        checkSellerStatus(context, entity.getSellerId(), (res) -> {
                            // true means the seller is restricted; checkSellerStatus has already
                            // shown its toast, so nothing else happens here.
                            if (!res){
                                if ("REFUND_CANCEL".equals(orderStatus) || "CANCEL".equals(orderStatus)) {
                                    Toaster.showShort("当前订单已取消，请联系客服处理！");
                                } else {
                                    showAccountDialog(context,contentS,message);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Receives true only when the seller is restricted from selling.
     */
    interface SellerStatusCallback {
        void onResult(boolean banStatus);
    }

    /**
     * 检查卖家是否被限制出售，未登录或请求失败时回调 false
     */
    public void checkSellerStatus(Context context, long productUserId, SellerStatusCallback callback) {
        // When no user is logged in, the request is skipped and false is reported at once.
        if (PanZhiUtils.isLogin()) {
            RetrofitClient.getInstance()
                    .create(BaseApiService.class)
                    .checkSellerStatus(productUserId)
                    .compose(RxUtils.bindToLifecycle(context))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver<List<CheckTheBanStatusBean>>() {
                        @Override
                        public void onResult(List<CheckTheBanStatusBean> data) {
                            // isLimitSellerSell decides the restriction from the returned ban
                            // list.
                            boolean sellerStatus = MemoryManagerUtils.getInstance().isLimitSellerSell(data);
                            if (sellerStatus) {
                                // The toast is shown here, so callers only need to act on false.
                                Toaster.show("当前卖家被限制出售账号，暂时无法进行交易");
                                callback.onResult(true);
                            } else {
                                callback.onResult(false);
                            }
                        }

                        // Because errors report false, a failed check still lets the dialog open
                        // for an order that is not cancelled.
                        @Override
                        public void onError(Throwable e) {
                            // 检查失败视为未限制
                            callback.onResult(false);
                        }
                    });
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Builds a dialog with the cancel button hidden and a copy button, showing contentS as the
     * message.
     */
    private void showAccountDialog(Context context, String contentS,UiMessage message) {
        NewDoubleButtonDialogBuilder dialogBuilder = new NewDoubleButtonDialogBuilder(context);
        dialogBuilder.hideCancelableBtn(true)
                .sureText("复制")
                .title("星途收款账号")
                .message(contentS)
                .setSureOnClickListener(v -> {
                    // An empty account shows a toast, and neither the copy nor the notice happens.
                    if (StringUtils.isEmpty(contentS)) {
                        Toaster.showShort("暂无账户信息");
                        return;
                    }
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText(null, contentS);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    Toaster.showShort("已复制");
                    // The gray notice is sent only after the copy has been done.
                    sendGrayStripes(contentS,message);
                })
                .build()
                .show();
    }

    //灰条
    private void sendGrayStripes(String account, UiMessage message) {
        // The notice text is the fixed prefix followed by the account; for "a@b" it ends with
        // "a@b".
        InformationNotificationMessage content = InformationNotificationMessage.obtain("用户已提取收款账号：" + account);
        // The target and conversation type come from the card's message, so the notice goes to the
        // same chat.
        Message noticeMessage = Message.obtain(message.getTargetId(), message.getConversationType(), content);
        // The two nulls mean the notice is sent with no push content and no push data.
        IMCenter.getInstance().sendMessage(noticeMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // Refreshing the sent message lets the list show it. The attach and error
                // callbacks do nothing.
                IMCenter.getInstance().refreshMessage(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Builds the notice "请复制支付宝账号\n" + account + the closing sentence, then colours the prefix
     * gray and the account red, both without underline.
     */
    private void setContent(Context context, TextView textView,String account) {
        String notice = "请复制支付宝账号\n"+account+ "进行支付。付款后辛苦截图下转账记录发给客服。";
        SpannableStringBuilder ssContent = new SpannableStringBuilder();
        ssContent.append(notice);
        // The notice starts with the prefix, so indexFirst is 0 and firstLength also works as the
        // span end: an 8-character prefix gives the span 0..8.
        int firstLength = "请复制支付宝账号".length();
        int indexFirst = notice.indexOf("请复制支付宝账号");
        ssContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 空实现

            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color8B8B8B));
                ds.setUnderlineText(false);// 设置不带下划线
            }
        }, indexFirst, firstLength, 0);

        // indexOf finds the account's first occurrence. With the 8-character prefix and the
        // newline, an account "abc" gives indexSecond 9 and the span 9..12.
        int indexSecond = notice.indexOf(account);

        ssContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 空实现

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.colorE60F0F));
                ds.setUnderlineText(false);// 设置不带下划线
            }
        }, indexSecond, indexSecond + account.length(), 0);

        // LinkMovementMethod lets the ClickableSpans receive touches; without it they would only
        // be drawn.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssContent, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Selects this provider for AccountMessageContent messages.
        return messageContent instanceof AccountMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, AccountMessageContent messageContent) {
        // Summary text for this message type in conversation lists.
        return new SpannableString("[收款账户]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, AccountMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // The card's own button handles actions, so item clicks are left unhandled.
        return false;
    }
}
