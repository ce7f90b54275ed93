/*
 * Shows a system prompt message as a common card with a title and a body and no button. Binding
 * first resets the three views. It then decodes the message body and copies content.title and
 * content.content from its JSON into them. Because the reset happens before parsing, a failure
 * anywhere in decoding or parsing leaves the fallback title and an empty body, not text left over
 * from a recycled row.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class SystemPromptMessageProvider extends BaseMessageItemProvider<SystemPromptMessageContent> {

    public SystemPromptMessageProvider() {
        mConfig.showContentBubble = false;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_common_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SystemPromptMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Defaults are set before parsing: a fixed fallback title, an empty body, and the button
        // hidden since this card has no action.
        TextView titleTV = holder.getView(R.id.custom_msg_common_title);

        titleTV.setText("信息");
        TextView contentTV = holder.getView(R.id.custom_msg_common_content);
        contentTV.setText("");
        TextView buttonTV = holder.getView(R.id.custom_msg_common_button);
        buttonTV.setVisibility(View.GONE);

        // encode returns null when there is no content, and new String then throws. A JSON body
        // without a content object throws too. Both are absorbed by the catch below, keeping the
        // defaults.
        byte[] bodyBytes = content.encode();
        try {
            String bodyStr = new String(bodyBytes, "UTF-8");

            JSONObject msgObject = JSONObject.parseObject(bodyStr);
            JSONObject msgContent = msgObject.getJSONObject("content");
            titleTV.setText(msgContent.getString("title"));
            contentTV.setText(msgContent.getString("content"));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Claims only SystemPromptMessageContent instances for this provider.
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof SystemPromptMessageContent) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Fixed preview text for this message type in the conversation list.
     */
    @Override
    public Spannable getSummarySpannable(Context context, SystemPromptMessageContent content) {
        return new SpannableString("[系统提醒]");
    }

    /**
     * Returning false leaves taps unhandled by this provider.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, SystemPromptMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }
}
