/*
 * Draws the order-consultation card from the content object of the payload: goods image, title,
 * spec or goods number, price, order status, order number and creation time. The order status sets
 * both the status colours and what the lower button does. For a completed order that button starts
 * after-sales through AfterSaleHelper and a separate order button is shown; otherwise it becomes
 * an order-detail link. Both order actions open the buyer order-detail route through ARouter. Any
 * parse or field failure is caught and printed, leaving whatever was set before it.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.utils.AfterSaleHelper;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ConsultOrderMessageProvider extends BaseMessageItemProvider<ConsultOrderMessageContent> {

    /**
     * These fields are overwritten on every bind, so they hold only the most recently bound
     * holder's views; the click handlers read views from their own holder instead.
     */
    private TextView title;
    private TextView subTitle;
    private TextView price;
    private TextView orderStatus;
    private TextView orderNo;
    private TextView createTime;
    private TextView btn;
    private TextView afterSales;

    public ConsultOrderMessageProvider() {
        // 中间内容框是否显示背景,true为显示
        mConfig.showContentBubble = false;
        // 是否支持显示已读状态
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_consult_order, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder holder1, ConsultOrderMessageContent messageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ShapeableImageView goodsIcon = holder.getView(R.id.custom_msg_consult_goods_icon);
        title = holder.getView(R.id.custom_msg_consult_goods_title);
        subTitle = holder.getView(R.id.custom_msg_consult_goods_subtitle);
        price = holder.getView(R.id.custom_msg_consult_goods_price);
        orderStatus = holder.getView(R.id.custom_msg_consult_order_status);
        orderNo = holder.getView(R.id.custom_msg_consult_orderNo);
        createTime = holder.getView(R.id.custom_msg_consult_create_time);
        btn = holder.getView(R.id.custom_msg_consult_btn);
        afterSales = holder.getView(R.id.custom_msg_after_sales_btn);

        byte[] pInfo = messageContent.encode();
        try {
            // A payload without a content object makes content null, and the following reads throw
            // into the catch, so the views keep what their last bind set.
            com.alibaba.fastjson.JSONObject contentJson = com.alibaba.fastjson.JSONObject.parseObject(new String(pInfo, "UTF-8"));
            com.alibaba.fastjson.JSONObject content = contentJson.getJSONObject("content");
            String goodsNo = content.getString("goodsNo");
            // Glide shows the error drawable when the image cannot be loaded.
            Glide.with(holder.getContext()).load(content.getString("goodsImage")).error(com.evsatro.core.R.drawable.img_load_error)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(goodsIcon);
            // Only the exact status string "COMPLETE" counts as completed; any other value,
            // including null, takes the grey branch.
            if (TextUtils.equals("COMPLETE", content.getString("orderStatus"))) {
                orderStatus.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color2FC273));
                orderStatus.setBackgroundResource(R.drawable.style_f2fcf7_round2);
                afterSales.setText("申请售后");
                btn.setVisibility(View.VISIBLE);
            } else {
                orderStatus.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color808080));
                orderStatus.setBackgroundResource(R.drawable.style_f7f7f7_round2);
                afterSales.setText("查看订单");
                btn.setVisibility(View.GONE);
            }
            /**
             * 类目6显示商品编号,不显示规格
             */
            if (TextUtils.equals(content.getString("goodsCatalogueId"), "6")) {
                // For catalogue "6" the goods number replaces the spec line, so goodsNo 1024 shows
                // "#1024". subTitle is cleared so the after-sales handler, which reads the
                // subtitle view, passes an empty spec.
                holder.setText(R.id.custom_msg_consult_goods_no, "#" + goodsNo);
                holder.setVisible(R.id.custom_msg_consult_goods_no, true);
                holder.setVisible(R.id.custom_msg_consult_goods_subtitle, false);
                subTitle.setText("");
            } else {
                // A missing skuName shows as an empty spec.
                subTitle.setText(content.getString("skuName") != null ? content.getString("skuName") : "");
                holder.setVisible(R.id.custom_msg_consult_goods_no, false);
                holder.setVisible(R.id.custom_msg_consult_goods_subtitle, true);
            }
            title.setText(content.getString("goodsTitle"));
            orderStatus.setText(content.getString("orderStatusName"));
            orderNo.setText(content.getString("orderNo"));
            createTime.setText(content.getString("createTime"));
            //查看订单
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order number is read from the captured JSON when tapped, not from the
                    // orderNo view.
                    openOrderDetailPage(content.getString("orderNo"));
                }
            });
            //售后
            afterSales.setOnClickListener(v -> {
                // The branch follows the label set above, so the label strings here and there must
                // match exactly. A non-completed order's label "查看订单" opens order detail, while
                // "申请售后" starts after-sales.
                if (TextUtils.equals("查看订单", ((TextView) v).getText().toString())) {
                    openOrderDetailPage(content.getString("orderNo"));
                } else {
                    ClickEventTracker.trackClickEvent(v, "ConversationActivity", null);
                    AfterSaleHelper afterSaleHelper = new AfterSaleHelper();
                    // Title and spec are taken from the holder's views as they are currently
                    // shown, not from the JSON.
                    afterSaleHelper.handleAfterSale(holder.getContext(), content, content.getString("orderNo"), ((TextView) holder.getView(R.id.custom_msg_consult_goods_title)).getText().toString(), ((TextView) holder.getView(R.id.custom_msg_consult_goods_subtitle)).getText().toString(), uiMessage);
                }
            });
            // The price is truncated, not rounded, to two decimals: "12.349" becomes "12.34". A
            // null or non-numeric transactionPrice throws here, after the rest of the card is set,
            // and leaves the price empty.
            price.setText("");
            String priceStr = new BigDecimal(content.getString("transactionPrice")).setScale(2, RoundingMode.DOWN).toPlainString();
            price.setText("¥" + AmountUtils.getAmount(priceStr));
        } catch (Exception e) {
            // Exceptions are only printed, so a failure midway leaves the earlier fields set and
            // the later ones still showing the previous bind.
            e.printStackTrace();
        }
    }

    /**
     * Only the order number is passed, and the route is the buyer-side order detail.
     */
    private void openOrderDetailPage(String orderNo) {
        ARouter.getInstance().build("/order/OrderDetailsBuyer")
                .withString("orderNo", orderNo)
                .navigation();
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ConsultOrderMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ConsultOrderMessageContent consultOrderMessageContent) {
        return new SpannableString("[订单咨询消息]");
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, ConsultOrderMessageContent consultOrderMessageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false means card taps do nothing here; only the two buttons act.
        return false;
    }

}
