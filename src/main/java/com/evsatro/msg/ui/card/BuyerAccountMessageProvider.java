/*
 * Draws the buyer payment-info card for BuyerAccountMessageContent and starts the form flow from
 * its button. Binding sets a fixed title, body text and button label, then parses the message's
 * JSON for orderId, idToken and buyerId. The button is shown only to the user whose id matches
 * buyerId. A tap runs three gates in order (real-name verification, a non-empty orderId, a
 * non-empty idToken), then shows a spinner and calls isFirstSubmitGather, which has the server
 * check the token before the gather page opens.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.sign.dialog.RealNameDialog;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyerAccountMessageProvider extends BaseMessageItemProvider<BuyerAccountMessageContent> {
    private static final String TAG = "BuyerAccountMessageProv";
    /**
     * Holds the most recent real-name dialog; each unverified tap replaces it with a new instance.
     */
    private RealNameDialog realNameDialog;

    public BuyerAccountMessageProvider() {
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_common_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, BuyerAccountMessageContent content, UiMessage message, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {
        // The item body does not react to taps; all action goes through the button.
        return false;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, BuyerAccountMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView title = holder.getView(R.id.custom_msg_common_title);
        title.setText("买家填写并确认收款信息");
        TextView tvContent = holder.getView(R.id.custom_msg_common_content);
        TextView tvBtn = holder.getView(R.id.custom_msg_common_button);
        tvBtn.setText("提交资料");
        try {
            byte[] messageEncode = content.encode();
            // Expects a payload shaped like {"content": {orderId, idToken, buyerId}}; a parse
            // error, a missing "content" object or a missing buyerId throws and lands in the
            // catch, which hides the button.
            JSONObject data = JSONObject.parseObject(new String(messageEncode, "UTF-8"));
            JSONObject jsonObjectContent = data.getJSONObject("content");
            String orderId = jsonObjectContent.getString("orderId");
            String idToken = jsonObjectContent.getString("idToken");
            String buyerId = jsonObjectContent.getString("buyerId");
            tvContent.setText("该信息将用于退款，请认真如实填写。");
            // Only the buyer named in the message sees the button, so other participants in the
            // chat get a read-only card.
            if (buyerId.equals(PanZhiUtils.getUserId())) {
                tvBtn.setVisibility(View.VISIBLE);
            } else {
                tvBtn.setVisibility(View.GONE);
            }
            tvBtn.setOnClickListener(v -> {
                // Unverified users get the real-name dialog instead of the form, and no request is
                // sent.
                if (!PanZhiUtils.isRealName()) {
                    //显示认证弹框
                    showSubmitAuthDialog(holder.getContext());
                    return;
                }
                //跳转页面
                if (StringUtils.isEmpty(orderId)) {
                    Toaster.showShort("订单ID不存在");
                    return;
                }
                if (StringUtils.isEmpty(idToken)) {
                    Toaster.showShort("token不存在");
                    return;
                }
                // The spinner is stopped in isFirstSubmitGather's onResult.
                Loading.showLoading(holder.getContext());
                isFirstSubmitGather(holder.getContext(), idToken, orderId);
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Hiding the button on failure keeps a card with unreadable data from offering an
            // action.
            tvBtn.setVisibility(View.GONE);
        }
    }

    private void showSubmitAuthDialog(Context context) {
        realNameDialog = new RealNameDialog(context);
        realNameDialog.setActivity(context);
        realNameDialog.show();
    }

    //判断是否可提交收款
    private void isFirstSubmitGather(Context context, String idToken, String orderId) {
        // Sends only idToken for checking, while orderId is kept for the navigation.
        // /msg/CancelOrderAccountGather opens only on a successful result, with the card's title
        // passed along; the result value itself is not inspected.
        Map<String, String> params = new HashMap<>();
        params.put("idToken", idToken);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .idTokenCheck(params)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        ARouter.getInstance()
                                .build("/msg/CancelOrderAccountGather")
                                .withString("orderId", orderId)
                                .withString("idToken", idToken)
                                .withString("title", "买家填写并确认收款信息")
                                .navigation();
                    }
                });
    }


    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Routes every BuyerAccountMessageContent to this provider.
        return messageContent instanceof BuyerAccountMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, BuyerAccountMessageContent buyerAccountMessageContent) {
        return new SpannableString("[买家收款信息]");
    }
}
