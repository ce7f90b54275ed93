/*
 * Draws the order-confirmation card with a fixed title, prompt text and a "查看订单" button. On each
 * bind it parses the message payload and takes content.orderNo. The button then opens the
 * /msg/ConfirmOrderInfo route through ARouter with the conversation's target id, the conversation
 * type value and the order number. If the payload cannot be parsed or has no content object, the
 * button is hidden instead.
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
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class ConfirmOrderInfoMessageProvider extends BaseMessageItemProvider<ConfirmOrderInfoMessageContent> {

    private final static String TAG = "EarnestOrderInfoMessage";

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_common_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder holder1, ConfirmOrderInfoMessageContent messageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView confirmOrderTitle = holder.getView(R.id.custom_msg_common_title);
        confirmOrderTitle.setText("买卖双方确认订单信息");
        TextView confirmOrderContent = holder.getView(R.id.custom_msg_common_content);
        TextView confirmOrderBtn = holder.getView(R.id.custom_msg_common_button);
        confirmOrderBtn.setText("查看订单");


        byte[] pInfo = messageContent.encode();
        confirmOrderContent.setText("请仔细确认订单信息是否正确。");
        // The button is made visible on every bind because a recycled holder may have had it
        // hidden by a failed payload.
        confirmOrderBtn.setVisibility(View.VISIBLE);

        try {
            com.alibaba.fastjson.JSONObject contentJson = com.alibaba.fastjson.JSONObject.parseObject(new String(pInfo, "UTF-8"));
            // A payload without a content object yields null here, so the next line throws and the
            // catch hides the button.
            com.alibaba.fastjson.JSONObject content = contentJson.getJSONObject("content");
            String orderNo = content.getString("orderNo");
            confirmOrderBtn.setOnClickListener(v -> {
                // A missing or empty orderNo is caught only at tap time: the button stays visible
                // and shows a toast instead of navigating.
                if (StringUtils.isEmpty(orderNo)) {
                    Toaster.showShort("订单编号为空");
                    return;
                }
                String userId = uiMessage.getTargetId();
                // The enum is passed as its int value so the route can receive it through withInt.
                int conversationType = uiMessage.getConversationType().getValue();
                ARouter.getInstance().build("/msg/ConfirmOrderInfo")
                        .withString("targetId", userId)
                        .withInt("conversationType", conversationType)
                        .withString("orderNo", orderNo)
                        .navigation();
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Only visibility changes here; the texts set above stay.
            confirmOrderBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ConfirmOrderInfoMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ConfirmOrderInfoMessageContent messageContent) {
        return new SpannableString("[确认订单信息]");
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, ConfirmOrderInfoMessageContent messageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false leaves card taps to the kit; navigation happens only from the button.
        return false;
    }
}
