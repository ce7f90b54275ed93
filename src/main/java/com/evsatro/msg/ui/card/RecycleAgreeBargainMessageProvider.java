/*
 * Shows a recycling agree-quote message as a fixed card inflated from a layout resource, drawn
 * without the chat bubble. Binding fills in nothing from the message, so every such message looks
 * the same. Item clicks are left to the default handling, and the conversation list preview uses a
 * fixed label.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class RecycleAgreeBargainMessageProvider extends BaseMessageItemProvider<RecycleAgreeBargainMessageContent> {

    public RecycleAgreeBargainMessageProvider() {
        // Drawing without the content bubble lets the card layout supply its own background.
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_recycle_agree_bargain, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RecycleAgreeBargainMessageContent messageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

    }

    @Override
    protected boolean onItemClick(ViewHolder holder, RecycleAgreeBargainMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false leaves item clicks to the default handling.
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Claims only messages of the matching content class, which ties this provider to
        // RecycleAgreeBargainMessageContent.
        return messageContent instanceof RecycleAgreeBargainMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, RecycleAgreeBargainMessageContent messageContent) {
        // Fixed preview text for the conversation list.
        return new SpannableString("[同意回收报价]");
    }

}
