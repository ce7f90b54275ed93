/*
 * Draws the buyer personal-info card for BuyerInfoMessageContent and opens the info-gather page
 * from its button. Binding sets fixed texts, parses the message's JSON for orderId, idToken,
 * jumpStatus and buyerId, and shows the button only to the matching buyer. Unlike the payment-info
 * card, a tap makes no server call and needs no real-name check; it only requires orderId and then
 * navigates directly.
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
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class BuyerInfoMessageProvider extends BaseMessageItemProvider<BuyerInfoMessageContent> {
    private static final String TAG = "AccountFromMessageProvider";

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_common_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, BuyerInfoMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Taps on the item body are not handled; the button is the only action.
        return false;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, BuyerInfoMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView title = holder.getView(R.id.custom_msg_common_title);
        title.setText("买家填写并确认个人信息");
        TextView tvContent = holder.getView(R.id.custom_msg_common_content);
        TextView tvBtn = holder.getView(R.id.custom_msg_common_button);
        tvBtn.setText("提交资料");
        try {
            byte[] messageEncode = content.encode();
            // A payload that is not JSON, lacks "content" or lacks buyerId throws into the catch,
            // which hides the button.
            JSONObject data = JSONObject.parseObject(new String(messageEncode, "UTF-8"));
            JSONObject jsonObjectContent = data.getJSONObject("content");
            String orderId = jsonObjectContent.getString("orderId");
            String idToken = jsonObjectContent.getString("idToken");
            String jumpStatusStr = jsonObjectContent.getString("jumpStatus");
            // jumpStatus defaults to false when the field is absent or empty; "true" reads as true
            // and "false" as false. getBoolean runs only after the string check, so a missing key
            // never reaches it.
            boolean jumpStatus = !StringUtils.isEmpty(jumpStatusStr) ? jsonObjectContent.getBoolean("jumpStatus") : false;

            String buyerId = jsonObjectContent.getString("buyerId");
            tvContent.setText(" 该信息将用于换绑存档，请认真如实填写。");
            // Only the user whose id equals buyerId sees the button.
            if (buyerId.equals(PanZhiUtils.getUserId())) {
                tvBtn.setVisibility(View.VISIBLE);
            } else {
                tvBtn.setVisibility(View.GONE);
            }
            tvBtn.setOnClickListener(v -> {
                //跳转页面
                if (StringUtils.isEmpty(orderId)) {
                    Toaster.showShort("订单ID不存在");
                    return;
                }
                // idToken is forwarded even when empty; only orderId is checked before navigation.
                ARouter.getInstance()
                        .build("/msg/BuyerInfoGather")
                        .withString("orderId", orderId)
                        .withString("idToken", idToken)
                        .withBoolean("jumpStatus",jumpStatus)
                        .navigation();
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failed parse leaves the card without an action button.
            tvBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Routes every BuyerInfoMessageContent to this provider.
        return messageContent instanceof BuyerInfoMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, BuyerInfoMessageContent buyerInfoMessageContent) {
        return new SpannableString("[买家信息]");
    }
}
