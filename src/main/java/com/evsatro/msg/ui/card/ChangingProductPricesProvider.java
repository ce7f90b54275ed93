/*
 * Draws the price-change message in the chat list and handles taps on it. The holder is inflated
 * from a fixed layout, and binding sets nothing, so each such message shows what the layout
 * defines. A tap gets the stored JSON back through encode and reads goodsNo, gameId and
 * goodsCatalogueId from its nested content object. It then opens the seller goods details route
 * through ARouter. isMessageViewType ties the provider to ChangingProductPricesContent, and
 * getSummarySpannable gives a fixed label for previews.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class ChangingProductPricesProvider extends BaseMessageItemProvider<ChangingProductPricesContent> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and the list attaches the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_change_price, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ChangingProductPricesContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        return content instanceof ChangingProductPricesContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ChangingProductPricesContent content) {
        return new SpannableString("[商品消息]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ChangingProductPricesContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        // Round-trips through encode to get the stored JSON text back as bytes for parsing.
        byte[] data = content.encode();
        try {
            JSONObject jsonObject = JSONObject.parseObject(new String(data, "UTF-8"));
            // The ids are read from a nested object named content, not from the top level of the
            // JSON.
            JSONObject contentObject = jsonObject.getJSONObject("content");
            String goodsNo = contentObject.getString("goodsNo");
            String gameId = contentObject.getString("gameId");
            String goodsCatalogueId = contentObject.getString("goodsCatalogueId");
            // gameId and goodsCatalogueId arrive as strings and are converted with Long.valueOf;
            // for example, "12" becomes 12L. A missing or non-numeric value throws, and the catch
            // below swallows it, so the tap then opens nothing.
            ARouter.getInstance().build("/goods/SellerGoodsDetails")
                    .withString("goodsNo", goodsNo)
                    .withLong("gameId", Long.valueOf(gameId))
                    .withLong("goodsCatalogueId", Long.valueOf(goodsCatalogueId))
                    .navigation();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Returns false whether or not navigation took place.
        return false;
    }
}
