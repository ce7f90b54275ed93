/*
 * Renders AccountFromMessageContent as a card with a fixed title, a fixed hint and a submit
 * button. Binding re-encodes the message, parses it as JSON and reads orderId, idToken and
 * sellerId from its nested "content" object. The button is shown only when sellerId equals the
 * logged-in user's id. Pressing it routes to the account-source form with orderId and idToken. Any
 * parse failure hides the button, and item clicks are not consumed.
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

/**
 * 账号来源消息的展示
 */
public class AccountFromMessageProvider extends BaseMessageItemProvider<AccountFromMessageContent> {

    private static final String TAG = "AccountFromMessageProvi";

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_common_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, AccountFromMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView titleTv = holder.getView(R.id.custom_msg_common_title);
        TextView tvContent = holder.getView(R.id.custom_msg_common_content);
        TextView tvButton = holder.getView(R.id.custom_msg_common_button);

        titleTv.setText("卖家填写账号来源信息");
        tvContent.setText("该信息有助于提高过审率，请认真如实填写。");
        tvButton.setText("提交资料");

        // encode returns the stored raw JSON as UTF-8, so decoding and parsing it recovers the
        // original text. For example, {"content":{"orderId":"1","idToken":"t","sellerId":"9"}}
        // yields orderId "1".
        byte[] data = content.encode();
        try {
            JSONObject jsonObject = JSONObject.parseObject(new String(data, "UTF-8"));
            JSONObject contentJson = jsonObject.getJSONObject("content");
            String orderId = contentJson.getString("orderId");
            String idToken = contentJson.getString("idToken");
            String sellerId = contentJson.getString("sellerId");
            // A missing "content" object or sellerId throws here, and control jumps to the catch,
            // which hides the button.
            if (sellerId.equals(PanZhiUtils.getUserId())) {
                tvButton.setVisibility(View.VISIBLE);
            } else {
                tvButton.setVisibility(View.GONE);
            }
            // The lambda captures this bind's orderId and idToken, and binding the same view again
            // replaces the listener. Only an empty orderId blocks navigation; idToken is passed
            // even if it is null.
            tvButton.setOnClickListener(v -> {
                if (StringUtils.isEmpty(orderId)) {
                    Toaster.showShort("订单ID不存在");
                    return;
                }
                ARouter.getInstance()
                        .build("/msg/AccountFromGather")
                        .withString("orderId", orderId)
                        .withString("idToken", idToken)
                        .navigation();
            });
        } catch (Exception e) {
            e.printStackTrace();
            // On a malformed payload the card keeps its fixed texts but offers no action.
            tvButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Selects this provider for messages whose content is an AccountFromMessageContent.
        return messageContent instanceof AccountFromMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, AccountFromMessageContent messageContent) {
        // Text used for this message in conversation summaries.
        return new SpannableString("[账号来源]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, AccountFromMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false leaves the item click unhandled here.
        return false;
    }
}
