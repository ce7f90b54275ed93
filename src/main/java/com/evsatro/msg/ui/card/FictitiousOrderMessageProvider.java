/*
 * Renders the order-invite message as a card in a conversation and starts an order from it.
 * bindMessageContentViewHolder turns the message's stored string back into JSON and reads its
 * nested "content" object. It fills prices, compensation, coupon, total and an expiry countdown
 * into the card layout. Tapping the buy button first checks real-name status, then runs two
 * requests in sequence, checkOrderId and then checkGoodsStatus. Only when the goods status is
 * "ON_STAND" does it open the order-creation route with the fetched goods data. A loading
 * indicator is shown before the first request and stopped when the second returns a result.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;

/**
 * @desc 虚拟商品下单
 */

public class FictitiousOrderMessageProvider extends BaseMessageItemProvider<FictitiousOrderMessageContent> {
    private static final String TAG = "AccountFromMessageProvi";

    /**
     * Turns off the default message bubble so the card layout is drawn on its own.
     */
    public FictitiousOrderMessageProvider() {
        mConfig.showContentBubble = false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof FictitiousOrderMessageContent;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int position) {
        // Inflates without attaching to the parent, because the adapter attaches the view itself.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.custom_msg_fictitious_order, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder2, FictitiousOrderMessageContent content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView tv_buy_now = viewHolder.getView(R.id.tv_buy_now);
        // Round-trips the content through encode to get back the raw JSON string.
        byte[] data = content.encode();

        try {
            String jsonStr = new String(data, "UTF-8");
            // The card fields sit in a nested "content" object. If that object is missing, json is
            // null and the next read throws. The catch at the end swallows the error, so no later
            // field of the card is set.
            JSONObject json = JSONObject.parseObject(jsonStr).getJSONObject("content");
            String price = AmountUtils.getAmount(json.getString("price"));
            String modifyPrice = json.getString("modifyPrice");
            String discountPrice = json.getString("discountPrice");
            // Falls back to modifyPrice when discountPrice is empty, so the shown discount may be
            // the modified price.
            String discountPriceStr = AmountUtils.getAmount(TextUtils.isEmpty(discountPrice) ? modifyPrice : discountPrice);
            // The discount layout is used only when both amounts are non-empty and their formatted
            // strings differ. For example, with price 100, no discountPrice and modifyPrice 80,
            // the title pair and discount row switch on if getAmount formats 100 and 80
            // differently. Equal amounts keep the plain layout.
            boolean isShowDiscountPrice = !TextUtils.isEmpty(price) && !TextUtils.isEmpty(discountPriceStr) && !TextUtils.equals(price, discountPriceStr);

            if (isShowDiscountPrice) {
                viewHolder.setText(R.id.tv_title, "专属价");
                viewHolder.setText(R.id.tv_original_price_title, "原价");
            } else {
                viewHolder.setText(R.id.tv_title, "邀您下单");
                viewHolder.setText(R.id.tv_original_price_title, "价格");
            }

            ImageView ivContent = viewHolder.getView(R.id.iv_goods_icon);

            // Uses the same image while loading and when loading fails, and rounds the corners by
            // 8 dp converted to pixels.
            Glide.with(viewHolder.getContext())
                    .load(json.getString("goodsImg"))
                    .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8)))
                    .placeholder(R.mipmap.img_im_goods_new)  //占位符
                    .error(R.mipmap.img_im_goods_new)
                    .into(ivContent);

            viewHolder.setText(R.id.tv_goods_no, "#" + json.getString("goodsNo"));
            viewHolder.setText(R.id.tv_goods_title, json.getString("goodsTitle"));

            String compensationFeeRatio = json.getString("compensationFeeRatio");
            String compensationFeeRatioStr = AmountUtils.getAmount(compensationFeeRatio);
            // Visibility follows the raw ratio. The text below is set even when the row is hidden.
            viewHolder.setVisible(R.id.ll_guaranteed_compensation_desc, !TextUtils.isEmpty(compensationFeeRatio));
            viewHolder.setText(R.id.tv_guaranteed_compensation_desc, "找回包赔·最低" + compensationFeeRatioStr + "%全额赔付");

            //赔付比例
            viewHolder.setVisible(R.id.tv_coverage_compensation_ratio, !TextUtils.isEmpty(compensationFeeRatio));
            viewHolder.setText(R.id.tv_coverage_compensation_ratio, "赔" + compensationFeeRatioStr + "%");

            // Sets the text before the visibility check. The row is hidden when the formatted
            // price is empty or exactly "0".
            viewHolder.setText(R.id.tv_original_price, "¥" + price);
            if (TextUtils.isEmpty(price) || TextUtils.equals(price, "0")) {
                //隐藏 原价
                viewHolder.setVisible(R.id.ll_original_price, false);
            } else {
                //显示 原价
                viewHolder.setVisible(R.id.ll_original_price, true);
            }

            if (isShowDiscountPrice) {
                //显示 优惠价
                viewHolder.setVisible(R.id.ll_discount_price, true);
            } else {
                //隐藏 优惠价
                viewHolder.setVisible(R.id.ll_discount_price, false);
            }
            // Sets the discount text even when its row is hidden.
            viewHolder.setText(R.id.tv_discount_price, "¥" + discountPriceStr);

            //全额包赔金额
            String compensationPrice = json.getString("compensationPrice");
            // Sets the amount text unconditionally. Whether the compensation row and its tip
            // appear depends only on the raw compensationPrice being non-empty and not exactly
            // "0".
            viewHolder.setText(R.id.tv_full_coverage_compensation_amount, "¥" + AmountUtils.getAmount(compensationPrice));

            String compensationName = json.getString("compensationName");
            // Falls back to a default title when no compensationName is sent.
            viewHolder.setText(R.id.tv_coverage_compensation_title, TextUtils.isEmpty(compensationName) ? "全额包赔" : compensationName);

            //判断是否收取赔付费
            if (TextUtils.isEmpty(compensationPrice) || TextUtils.equals(compensationPrice, "0")) {
                //隐藏 全额赔付
                viewHolder.setVisible(R.id.ll_full_coverage_compensation, false);
                viewHolder.setVisible(R.id.tv_compensation_price_tips, false);
            } else {
                //显示 全额赔付
                viewHolder.setVisible(R.id.ll_full_coverage_compensation, true);
                viewHolder.setVisible(R.id.tv_compensation_price_tips, true);
            }

            //优惠卷抵扣金额
            String couponDiscountPrice = json.getString("couponDiscountPrice");
            // Checks the raw string, before formatting. Only an empty value or exactly "0" hides
            // the coupon row.
            viewHolder.setText(R.id.tv_coupons_amount, "-¥" + AmountUtils.getAmount(couponDiscountPrice));
            if (TextUtils.isEmpty(couponDiscountPrice) || TextUtils.equals(couponDiscountPrice, "0")) {
                //隐藏 优惠卷
                viewHolder.setVisible(R.id.ll_coupons_amount, false);
            } else {
                //显示 优惠卷(有优惠卷的时候)
                viewHolder.setVisible(R.id.ll_coupons_amount, true);
            }

            //支付总额
            String finalPrice = json.getString("finalPrice");
            // The total falls back to modifyPrice when finalPrice is absent.
            finalPrice = TextUtils.isEmpty(finalPrice) ? modifyPrice : finalPrice;
            viewHolder.setText(R.id.tv_goods_price, "¥" + AmountUtils.getAmount(finalPrice));

            //页面显示有效时间的问题
            long expireTime = json.getLongValue("expireTime"); // 毫秒单位
            // getLongValue yields 0 when expireTime is absent, so no countdown is shown. Otherwise
            // the label appears once expiry is 30 minutes (1,800,000 ms) away or already past.
            if (expireTime > 0 && (expireTime - DateUtils.getServerCurrentTimeMillis()) <= 30 * 60 * 1000) {
                viewHolder.setVisible(R.id.tv_valid_time, true);

                //判断是否过期
                long spaceTime = (expireTime - DateUtils.getServerCurrentTimeMillis()) / 1000 / 60;
                TextView tv_valid_time = viewHolder.getView(R.id.tv_valid_time);
                // Both branches set enabled, clickable and background explicitly, because a
                // recycled view may carry button state from an earlier card.
                if (spaceTime <= 0) {
                    tv_valid_time.setText("已失效");
                    tv_valid_time.setBackgroundResource(R.drawable.style_f7f7f7_round2);
                    tv_buy_now.setEnabled(false);
                    tv_buy_now.setClickable(false);
                    tv_buy_now.setBackgroundResource(R.drawable.style_ff99a0_round200);
                } else {
                    tv_valid_time.setText(spaceTime + "分钟后失效");
                    tv_valid_time.setBackground(null);
                    tv_buy_now.setEnabled(true);
                    tv_buy_now.setClickable(true);
                    tv_buy_now.setBackgroundResource(R.drawable.style_e01b28_round20);
                }

            } else {
                // Resets the button for the same reason when no countdown applies.
                viewHolder.setVisible(R.id.tv_valid_time, false);
                tv_buy_now.setEnabled(true);
                tv_buy_now.setClickable(true);
                tv_buy_now.setBackgroundResource(R.drawable.style_e01b28_round20);
            }

            // The listener captures json, expireTime and modifyPrice from this bind, so it acts on
            // the values this card shows.
            viewHolder.setOnClickListener(R.id.tv_buy_now, v -> {
                //判断实名
                if (!PanZhiUtils.isRealName()) {
                    Toaster.showShort("未实名用户不可交易，请先完成实名认证");
                    return;
                }
                //判断过期
                if (expireTime > 0 && (DateUtils.getServerCurrentTimeMillis() - expireTime) > 30 * 60 * 1000) {
                    Toaster.showShort("价格已失效");
                    return;
                }
                String goodsNo = json.getString("goodsNo");
                String fictitiousOrderId = json.getString("fictitiousOrderId");
                // Passes modifyPrice, not finalPrice, as the price handed on to the order screen.
                checkOrderId(viewHolder.getContext(), goodsNo, fictitiousOrderId, modifyPrice, uiMessage);
            });


        } catch (Exception e) {
            // Any parse or view error ends binding here and is only printed.
            e.printStackTrace();
        }

    }

    @Override
    public Spannable getSummarySpannable(Context context, FictitiousOrderMessageContent fictitiousOrderMessageContent) {
        // The conversation list shows this fixed label for every such message, whatever its
        // content.
        String summary = "[卡片消息]";
        return new SpannableString(summary);
    }

    private void checkOrderId(Context mContext, String goodsNo, String fictitiousOrderId, String prices, UiMessage uiMessage) {
        // Loading starts here and is stopped in checkGoodsStatus's onResult.
        Loading.showLoading(mContext);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .checkGoodsCardStatus(fictitiousOrderId)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object data) {
                        // The goods lookup runs only once this status check reaches onResult.
                        checkGoodsStatus(mContext, goodsNo, fictitiousOrderId, prices, uiMessage);
                    }
                });
    }

    private void checkGoodsStatus(Context mContext, String goodsNo, String fictitiousOrderId, String prices, UiMessage uiMessage) {
        // Wraps goodsNo in the request's action map, which is the form goodsDetails takes.
        CommonRequest request = new CommonRequest();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsNo", goodsNo);
        request.setAction(params);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .goodsDetails(request)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {

                    @Override
                    public void onResult(GoodsDetailsEntity data) {
                        Loading.stopLoading();
                        // Only status "ON_STAND" leads to the order screen. Any other status shows
                        // a toast instead.
                        if ("ON_STAND".equals(data.getStatus())) {
                            String groupId = "";
                            if (StringUtils.isNotEmpty(uiMessage.getGroupType())) {
                                // groupId is the conversation target id only for group type "5",
                                // and is otherwise empty.
                                groupId = "5".equals(uiMessage.getGroupType()) ? uiMessage.getTargetId() : "";
                            }
                            // Passes the goods number, the fetched details, the order id, the
                            // price and groupId to the order-creation route.
                            ARouter.getInstance()
                                    .build("/goods/CreateOrder3")
                                    .withString("goodsNo", goodsNo)
                                    .withSerializable("goodsInfo", data)
                                    .withString("fictitiousOrderId", fictitiousOrderId)
                                    .withString("modifyPrice", prices)
                                    .withString("groupId", groupId)
                                    .navigation();
                        } else {
                            Toaster.showShort("商品不处于上架状态，请联系客服协助处理！");
                        }
                    }
                });
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, FictitiousOrderMessageContent content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returns false, leaving the tap unhandled. Ordering starts only from the buy button's own
        // listener.
        return false;
    }
}
