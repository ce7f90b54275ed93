/*
 * Fills the commission fee card from the message JSON. It shows the goods number, image and title,
 * plus three amounts, all read from the nested content object. The bubble is turned off. Every
 * field is set inside one try block, so a failure stops at the first bad step and leaves the views
 * after it as they were. The summary label is fixed, and taps do nothing.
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
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class CommissionFeeInfoMessageProvider extends BaseMessageItemProvider<CommissionFeeInfoMessageContent> {

    private static final String TAG = "CompensationMessageProv";

    public CommissionFeeInfoMessageProvider() {
        // The card layout draws its own background, so the SDK bubble is turned off.
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_commission_fee_info, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CommissionFeeInfoMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView goodsNo = holder.getView(R.id.custom_msg_commission_fee_info_no);
        ShapeableImageView icon = holder.getView(R.id.custom_msg_commission_fee_info_icon);
        TextView goodsContent = holder.getView(R.id.custom_msg_commission_fee_info_title);
        TextView transactionPrice = holder.getView(R.id.custom_msg_commission_fee_info_transaction_price);
        TextView commissionFee = holder.getView(R.id.custom_msg_commission_fee_info_commission_fee);
        TextView takeHomePrice = holder.getView(R.id.custom_msg_commission_fee_info_take_price);
        // Gets the stored JSON text back as bytes through encode for parsing.
        byte[] data = content.encode();
        try {
            JSONObject jsonObject = JSONObject.parseObject(new String(data, "UTF-8"));
            JSONObject contentObject = jsonObject.getJSONObject("content");

            // The number is prefixed with a fixed label before it is shown.
            goodsNo.setText("商品编号：" + contentObject.getString("goodsNo"));
            // Glide loads goodsImg into the icon, tied to the holder's context.
            Glide.with(holder.getContext())
                    .load(contentObject.getString("goodsImg"))
                    .into(icon);
            goodsContent.setText(contentObject.getString("goodsTitle"));
            // Each of the three amounts goes through AmountUtils.getAmount and then gets the
            // currency sign put in front.
            transactionPrice.setText("￥" + AmountUtils.getAmount(contentObject.getString("transactionPrice")));
            commissionFee.setText("￥" + AmountUtils.getAmount(contentObject.getString("commissionFee")));
            takeHomePrice.setText("￥" + AmountUtils.getAmount(contentObject.getString("takeHomePrice")));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        return content instanceof CommissionFeeInfoMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CommissionFeeInfoMessageContent content) {
        return new SpannableString("[卡片消息]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, CommissionFeeInfoMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Taps on the card do nothing.
        return false;
    }
}
