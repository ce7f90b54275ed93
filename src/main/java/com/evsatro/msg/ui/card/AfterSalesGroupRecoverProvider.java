/*
 * Renders the after-sales recovery info message as a card without the usual chat bubble, showing
 * an order number, a goods number and an after-sales type. The library uses isMessageViewType to
 * route AfterSalesGroupRecoverMessageContent here. It creates the card view for a holder and then
 * calls bindMessageContentViewHolder for each message shown. Binding re-parses the JSON string
 * kept by the message content and copies three fields into the card.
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

public class AfterSalesGroupRecoverProvider extends BaseMessageItemProvider<AfterSalesGroupRecoverMessageContent> {
    private static final String TAG = "AfterSalesGroupRecoverProvider";

    public AfterSalesGroupRecoverProvider(){
        // Turns off the content bubble, so the inflated card layout is drawn on its own.
        mConfig.showContentBubble = false;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_after_sales_title, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, AfterSalesGroupRecoverMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView tvOrderNo = holder.getView(R.id.tv_order_number);
        TextView tvGoodsNo = holder.getView(R.id.tv_goods_number);
        TextView tvAfftermarketType = holder.getView(R.id.tv_aftermarket_type);
        // Holders are reused across rows, so the three fields are blanked first; without this, a
        // message that lacks a key would show the previous row's value.
        tvOrderNo.setText("");
        tvGoodsNo.setText("");
        tvAfftermarketType.setText("");
        // Round-trips the stored string through UTF-8 bytes. The JSON must hold a nested content
        // object: for example, {"content":{"orderNo":"A1"}} fills only the order number.
        byte[] des = content.encode();
        String jo_info = null;
        try {
            jo_info = new String(des, "UTF-8");
            // If there is no content object, getJSONObject yields null and the next call throws;
            // the catch below swallows the exception, so all three fields stay blank.
            JSONObject contentString = JSONObject.parseObject(jo_info).getJSONObject("content");
            if (contentString.containsKey("afterSaleType")) {
                tvAfftermarketType.setText(contentString.getString("afterSaleType"));
            }
            if (contentString.containsKey("goodsNo")) {
                tvGoodsNo.setText(contentString.getString("goodsNo"));
            }
            if (contentString.containsKey("orderNo")) {
                tvOrderNo.setText(contentString.getString("orderNo"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof AfterSalesGroupRecoverMessageContent) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, AfterSalesGroupRecoverMessageContent afterSalesGroupRecoverMessageContent) {
        // This fixed digest is the summary text for the message, in place of the card.
        String digest = "[售后申请]";
        return new SpannableString(digest);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, AfterSalesGroupRecoverMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        return false;
    }
}
