/*
 * Renders the trading group notice as the common card with title "信息" and an "立即进入" button. On
 * bind it parses the encoded JSON's nested "content" object for targetId and goodsNo. The body
 * shows the goods number when there is one, and the button opens the group conversation and then
 * closes the current screen. Card taps are not consumed, and the conversation list shows "[创建群聊]".
 */
package com.evsatro.msg.ui.card;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * <p>创建交易群聊消息</p>
 **/
public class CreateGroupMessageProvider extends BaseMessageItemProvider<CreateGroupMessageContent> {
    private static final String TAG = "CreateGroupMessageProvi";

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_common_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder holder, ViewHolder parentHolder, final CreateGroupMessageContent model, final UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView title = holder.getView(R.id.custom_msg_common_title);
        TextView content = holder.getView(R.id.custom_msg_common_content);
        TextView button = holder.getView(R.id.custom_msg_common_button);
        title.setText("信息");
        button.setText("立即进入");
        String jsStr;
        JSONObject jsonObject;
        try {
            byte[] data = model.encode();
            jsStr = new String(data, "UTF-8");
            jsonObject = JSONObject.parseObject(jsStr).getJSONObject("content");
            final String targetId = jsonObject.getString("targetId");
            final String goodsNo = jsonObject.getString("goodsNo");
            // Without goodsNo the body is just "已创建交易群聊". With goodsNo "A123" it reads "商品编号：",
            // "A123", a blank line, then "已创建交易群聊".
            content.setText(StringUtils.isEmpty(goodsNo) ? "已创建交易群聊" : "商品编号：" + "\n" + goodsNo + "\n\n" + "已创建交易群聊");
            button.setOnClickListener(v -> {
                // targetId is checked when clicked, so a card without a group id shows a toast and
                // stays on the current screen.
                if (StringUtils.isEmpty(targetId)) {
                    Toaster.showShort("暂无群聊ID信息");
                    return;
                }
                // After routing to the group conversation, the hosting screen is finished. The
                // cast on the next line requires the holder's context to be an Activity, otherwise
                // it throws ClassCastException.
                RouteUtils.routeToConversationActivity(holder.getContext(), Conversation.ConversationType.GROUP, targetId, null);
                ((Activity) holder.getContext()).finish();
            });
        } catch (Exception e) {
            // A parse failure leaves the title and button text set, clears the body and removes any click listener.
            content.setText("");
            button.setOnClickListener(null);
            e.printStackTrace();
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, CreateGroupMessageContent model, UiMessage message, int i,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false leaves later touch events, such as a long press, to run.
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // The list picks this provider only for CreateGroupMessageContent messages.
        return messageContent instanceof CreateGroupMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CreateGroupMessageContent content) {
        // The conversation list shows this fixed text instead of the group details.
        return new SpannableString("[创建群聊]");
    }

}
