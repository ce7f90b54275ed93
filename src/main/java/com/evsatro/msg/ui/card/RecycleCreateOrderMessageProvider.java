/*
 * Shows the order message inside the standard text bubble with a fixed notice string, and the
 * payload plays no part in what is displayed. Binding still decodes the payload from UTF-8 and
 * writes it to the log. The same fixed label serves as the conversation summary, and clicks fall
 * through to default handling.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsatro.core.utils.MLog;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class RecycleCreateOrderMessageProvider extends BaseMessageItemProvider<RecycleCreateOrderMessageContent> {
    public RecycleCreateOrderMessageProvider() {
        super();
        // Keeps the bubble on because the library's plain text item layout is reused instead of a
        // custom card.
        mConfig.showContentBubble = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // Inflates the stock text-message layout so that its rc_text view can hold the notice.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_text_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);

    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder viewHolder, ViewHolder viewHolder1, RecycleCreateOrderMessageContent textMessage, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView textView = viewHolder.getView(R.id.rc_text);
        // The text is the same for every message of this type, and no payload field ever reaches
        // the view.
        textView.setText("【账号回收单成交提醒】");

        byte[] encode = textMessage.encode();
        String s = null;
        try {
            // Decoded only for logging, so if decoding failed, s stays null and the log call
            // receives null.
            s = new String(encode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MLog.e(s);

    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RecycleCreateOrderMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, RecycleCreateOrderMessageContent textMessage) {
        return new SpannableString("[账号回收单成交提醒]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, RecycleCreateOrderMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }
}
