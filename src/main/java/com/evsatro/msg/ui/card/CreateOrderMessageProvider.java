/*
 * Renders a create-order message as an order card in the chat list. The bind step re-encodes the
 * message, parses its JSON with fastjson and reads the order from the nested "content" object. It
 * then fills the goods image, number and title, the compensation, price, discount and coupon rows,
 * a computed payable total and an expiry countdown. Whether each row shows depends on whether its
 * field is empty or zero, and whether the list and transaction prices differ picks the card's
 * headline. Any exception during binding is printed and stops the remaining steps.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.math.BigDecimal;
import java.util.List;

public class CreateOrderMessageProvider extends BaseMessageItemProvider<CreateOrderMessageContent> {

    private static final String TAG = "CreateOrderMessageProvi";

    public CreateOrderMessageProvider() {
        super();
        // Turns off the kit's default message bubble so the inflated card layout is shown on its
        // own.
        mConfig.showContentBubble = false;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent; the adapter adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_create_order, parent, false);
        return new ViewHolder(parent.getContext(),view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CreateOrderMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> IViewProviderListener) {
        // The order fields sit under the "content" key of the stored JSON; if that object is
        // missing, goodsInfo is null and the outer catch ends binding.
        byte[] data = content.encode();
       try{
        String jsonStr = new String(data, "UTF-8");
        JSONObject parseObject = JSONObject.parseObject(jsonStr);
        JSONObject goodsInfo = parseObject.getJSONObject("content");

        ImageView ivGoodsMsg = holder.getView(R.id.iv_goods_icon);
        // Center-crops the image with 8dp rounded corners; the placeholder image shows while
        // loading and also when loading fails.
        Glide.with(holder.getContext())
                .load(goodsInfo.getString("goodsImg"))
                .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8)))
                .placeholder(R.mipmap.img_im_goods_new)
                .error(R.mipmap.img_im_goods_new) // 加载失败时显示的图片
                .into(ivGoodsMsg);
        holder.setText(R.id.tv_goods_no, "#" + goodsInfo.getString("goodsNo"));
        String title = goodsInfo.getString("title");
        // An empty title falls back to goodsTitle.
        if (TextUtils.isEmpty(title)) {
            title = goodsInfo.getString("goodsTitle");
        }
        holder.setText(R.id.tv_goods_title, title);
        String guaranteedCompensationDescBox = goodsInfo.getString("compensationFeeRatio");
        String amount = AmountUtils.getAmount(guaranteedCompensationDescBox);
        // Both the description row and the ratio badge hide when the raw compensationFeeRatio is
        // empty; their text is set either way from the formatted amount.
        if (TextUtils.isEmpty(guaranteedCompensationDescBox)) {
            holder.setVisible(R.id.ll_guaranteed_compensation_desc, false);
        } else {
            holder.setVisible(R.id.ll_guaranteed_compensation_desc, true);
        }
        holder.setText(R.id.tv_guaranteed_compensation_desc, "找回包赔·最低" + amount + "%全额赔付");

        if (TextUtils.isEmpty(guaranteedCompensationDescBox)) {
            holder.setVisible(R.id.tv_coverage_compensation_ratio, false);
        } else {
            holder.setVisible(R.id.tv_coverage_compensation_ratio, true);
        }
        holder.setText(R.id.tv_coverage_compensation_ratio, "赔" + amount + "%");

        String price = AmountUtils.getAmount(goodsInfo.getString("price")); // 定价
        String transactionPrice = AmountUtils.getAmount(goodsInfo.getString("transactionPrice")); // 实际成交价格
        boolean isPrivate;
        // Counts as an exclusive price only when both formatted prices are present and differ,
        // e.g. price 100 and transactionPrice 88; this drives the discount row and the headline
        // texts below.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(transactionPrice) && !TextUtils.equals(price, transactionPrice)) {
            isPrivate = true;
        } else {
            isPrivate = false;
        }

        holder.setText(R.id.tv_original_price, "¥" + price);
        // Hidden when the formatted price is empty or is the string "0".
        holder.setVisible(R.id.ll_original_price, !TextUtils.isEmpty(price) && !TextUtils.equals(price, "0"));
        holder.setText(R.id.tv_discount_price, "¥" + transactionPrice);
        holder.setVisible(R.id.ll_discount_price, isPrivate);
        String value = goodsInfo.getString("compensationFee");
        holder.setText(R.id.tv_full_coverage_compensation_amount, "¥" + AmountUtils.getAmount(value));
        // 全额包赔
        String coverageCompensationTitle = goodsInfo.getString("compensationName");
        // Falls back to the default title 全额包赔 when compensationName is empty.
        if (TextUtils.isEmpty(coverageCompensationTitle)) {
            coverageCompensationTitle = "全额包赔";
        }
        holder.setText(R.id.tv_coverage_compensation_title, coverageCompensationTitle);

        // Checks the raw compensationFee, not the formatted one: empty or "0" hides both the
        // compensation row and its tips.
        if (TextUtils.isEmpty(value) || TextUtils.equals(value, "0")) {
            holder.setVisible(R.id.ll_full_coverage_compensation, false);
            holder.setVisible(R.id.tv_compensation_price_tips, false);
        } else {
            holder.setVisible(R.id.tv_compensation_price_tips, true);
            holder.setVisible(R.id.ll_full_coverage_compensation, true);
        }

        String couponsValue = goodsInfo.getString("couponsValue");

        holder.setText(R.id.tv_coupons_amount, "-¥" + AmountUtils.getAmount(couponsValue));
        // Shown only when a coupon value exists and its formatted amount is not "0"; the merchant
        // discount row below follows the same rule.
        holder.setVisible(R.id.ll_coupons_amount, !TextUtils.isEmpty(couponsValue) && !TextUtils.equals(AmountUtils.getAmount(couponsValue), "0"));

        String merchantDiscountAmount = goodsInfo.getString("merchantDiscountAmountBuyer");
        holder.setText(R.id.tv_merchant_discount_amount, "-¥" + AmountUtils.getAmount(merchantDiscountAmount));
        holder.setVisible(R.id.ll_merchant_discount_amount, !TextUtils.isEmpty(merchantDiscountAmount) && !TextUtils.equals(AmountUtils.getAmount(merchantDiscountAmount), "0"));

        // Payable = transaction price (list price when it is empty) + compensation fee − merchant
        // discount − coupons, with empty fees counted as 0. For example, 100 + 5 − 10 − 3 = 92.
        // The base price is the formatted string, while the fees are raw. An empty or non-numeric
        // value makes BigDecimal throw, which leaves the total blank and binding continues.
        try {
            String coverPrice = TextUtils.isEmpty(transactionPrice) ? price : transactionPrice;
            BigDecimal bigDecimal = new BigDecimal(coverPrice);
            BigDecimal compensationFee = new BigDecimal(TextUtils.isEmpty(value) ? "0" : value);
            BigDecimal merchantDiscount = new BigDecimal(TextUtils.isEmpty(merchantDiscountAmount) ? "0" : merchantDiscountAmount);
            BigDecimal couponsDiscount = new BigDecimal(TextUtils.isEmpty(couponsValue) ? "0" : couponsValue);
            // toPlainString keeps the total out of exponent notation before it is formatted.
            holder.setText(R.id.tv_goods_price, "¥" + AmountUtils.getAmount(bigDecimal.add(compensationFee).subtract(merchantDiscount).subtract(couponsDiscount).toPlainString()));
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.tv_goods_price, "");
        }


        // isPrivate true shows the 专属价 and 原价 titles; otherwise 邀您下单 and 价格.
        if (isPrivate) {
            holder.setText(R.id.tv_title, "专属价");
            holder.setText(R.id.tv_original_price_title, "原价");
        } else {
            holder.setText(R.id.tv_title, "邀您下单");
            holder.setText(R.id.tv_original_price_title, "价格");
        }

        // getLongValue yields 0 for a missing field, which skips the countdown.
        long expireTime = goodsInfo.getLongValue("expireTime");
        // 距离失效不足30分钟时显示剩余时间
        if (expireTime > 0 && expireTime - DateUtils.getServerCurrentTimeMillis() <= 1800000L) {
            holder.setVisible(R.id.tv_valid_time, true);
            // Server time is read again here; integer division truncates, e.g. 125,000 ms left
            // gives 2 minutes, while under a minute or past expiry gives 0 or less.
            long time = (expireTime - DateUtils.getServerCurrentTimeMillis()) / (1000 * 60);
            TextView tvValidTime = holder.getView(R.id.tv_valid_time);
            if (time <= 0) {
                tvValidTime.setText("已失效");
                tvValidTime.setBackgroundResource(R.drawable.style_f7f7f7_round2);
            } else {
                tvValidTime.setText(time + "分钟后失效");
                // Clears the grey background in case this holder last showed an expired card.
                tvValidTime.setBackground(null);
            }
        } else {
            holder.setVisible(R.id.tv_valid_time, false);
        }

       }catch (Exception e){e.printStackTrace();}

    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Makes this provider handle only CreateOrderMessageContent messages.
        if(messageContent instanceof CreateOrderMessageContent){
            return true;
        }
        return false;
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, CreateOrderMessageContent createOrderMessageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> IViewProviderListener) {
        // A click on the card does nothing here and returns false.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CreateOrderMessageContent createOrderMessageContent) {
        // Fixed preview text, whatever the payload holds.
        return new SpannableString("[创建订单]");
    }
}
