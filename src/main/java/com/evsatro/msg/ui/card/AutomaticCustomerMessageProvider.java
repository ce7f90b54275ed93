/*
 * Draws a customer-service card with a title, body text and a contact button. bind clears the
 * views and the button listener, re-encodes the message and parses its JSON. When a nested content
 * object exists, it fills the non-empty fields and wires the button to getCustomer with that
 * object. getCustomer pulls three ids and a message text from the object and passes them to
 * IMCustomerServiceUtils.create. Parse errors are swallowed, leaving the cleared views.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.im.IMCustomerServiceUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 卡片消息
 */
public class AutomaticCustomerMessageProvider extends BaseMessageItemProvider<AutomaticCustomerMessageContent> {


    private static final String TAG = "AutomaticCustomer";

    public AutomaticCustomerMessageProvider() {
        // The card is shown without the default message bubble.
        this.mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        View view = mInflater.inflate(R.layout.custom_msg_automatic_customer_layout, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }


    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, AutomaticCustomerMessageContent cardMessageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ((TextView) viewHolder.getView(R.id.tv_title)).setText("");
        ((TextView) viewHolder.getView(R.id.tv_content)).setText("");
        // Clearing before parsing matters because holders are recycled. A card whose payload fails
        // to parse must not keep the previous card's text or click target.
        viewHolder.getView(R.id.tv_btn).setOnClickListener(null);
        byte[] rawData = cardMessageContent.encode();
        try {
            String jsonStr = new String(rawData, "UTF-8");
            JSONObject json = JSONObject.parseObject(jsonStr);

            // A payload without a content key leaves the card blank, with no click action on the
            // button.
            if (json.containsKey("content")) {
                JSONObject content = json.getJSONObject("content");

                if (content != null) {
                    // Title and text are set only when non-empty; otherwise the view stays
                    // cleared.
                    if (content.containsKey("title")) {
                        if (StringUtils.isNotEmpty(content.getString("title"))) {
                            TextView textView = viewHolder.getView(R.id.tv_title);
                            textView.setText(content.getString("title"));
                        }
                    }

                    if (content.containsKey("text")) {
                        if (StringUtils.isNotEmpty(content.getString("text"))) {
                            TextView textView = viewHolder.getView(R.id.tv_content);
                            textView.setText(content.getString("text"));
                        }
                    }

                    // The label is set on every bind. The listener captures this message's content
                    // object, so a tap acts on the card that is shown.
                    TextView btn = viewHolder.getView(R.id.tv_btn);
                    btn.setText("联系客服");
                    btn.setOnClickListener(view -> {
                        getCustomer(content, viewHolder.getContext());
                    });


                }

            }

        } catch (Exception e) {
        }
    }

    private void getCustomer(JSONObject json, Context context) {
        try {
            // Each id falls back to an empty string when missing. The mapping is crosswise:
            // goodsNo is passed as productCatalogueId, goodsCatalogueId as gameId, and gameId as
            // gameServerId.
            String productCatalogueId = StringUtils.isEmpty(json.getString("goodsNo")) ? "" : json.getString("goodsNo");
            String gameId = StringUtils.isEmpty(json.getString("goodsCatalogueId")) ? "" : json.getString("goodsCatalogueId");
            String gameServerId = StringUtils.isEmpty(json.getString("gameId")) ? "" : json.getString("gameId");
            Bundle extras = new Bundle();
            // msgText is passed unchanged inside the extras bundle and is null when the key is
            // absent.
            String msgText = json.getString("msgText");
            extras.putString("msgText", msgText);
            IMCustomerServiceUtils.create(productCatalogueId, gameId, gameServerId, false, extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof AutomaticCustomerMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, AutomaticCustomerMessageContent cardMessageContent) {
        // A fixed preview label for this message type in conversation lists.
        return new SpannableString("[卡片消息]");
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, AutomaticCustomerMessageContent cardMessageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }
}
