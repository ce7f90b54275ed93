/*
 * Renders robot quote cards in a conversation. Binding decodes the message JSON with Gson into
 * RobotQuotesBean and shows one of three panels by fieldType and type: a picture card via
 * SelfDyedPicturesView, a consultation panel for type OTHER, or a priced offer with discount,
 * compensation, coupon and expiry countdown. Buy taps go through performBuy, which records a
 * tracking event, or straight to goodsDetails. That method checks real-name status and fetches
 * goods details. For goods in ON_STAND status it also fetches the label price, then routes to the
 * order creation page with the merged entity.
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
import com.google.gson.Gson;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ClickEventTracker;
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
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.LabelPriceEntity;
import com.evsatro.msg.entity.RobotQuotesBean;
import com.evsatro.msg.ui.card.selfdyedpictures.SelfDyedPicturesView;
import com.evsatro.sign.dialog.RealNameDialog;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RobotQuotesMessageProvider extends BaseMessageItemProvider<RobotQuotesMessageContent> {

    /**
     * Replaced on every real-name prompt, so it holds only the most recently shown dialog.
     */
    private RealNameDialog realNameDialog;
    private String TAG = "RobotQuotesMessageProvider";

    /**
     * The layout holds all three card panels, which binding toggles per message.
     */
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_bot_agents, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RobotQuotesMessageContent;
    }


    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RobotQuotesMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Looked up before parsing so each expiry branch below can set the buy button state.
        TextView tvBuyNow = holder.getView(R.id.tv_buy_now);
        try {
            byte[] data = content.encode();
            String messageContent = new String(data, StandardCharsets.UTF_8);
            Gson gson = new Gson();
            RobotQuotesBean robotQuotesBean = gson.fromJson(messageContent, RobotQuotesBean.class);
            RobotQuotesBean.ContentBean contentBean = robotQuotesBean.getContent();
            // A null content object leaves the row views as they were last bound.
            if (contentBean != null) {
                boolean pictures = TextUtils.equals(contentBean.getFieldType(), "PICTURE");
                // Panels are reset first because view holders are reused across rows of different
                // card kinds.
                holder.setVisible(R.id.cl_cut_prices, false);
                holder.setVisible(R.id.cl_inquire_about_product_price_reductions, false);
                holder.setVisible(R.id.view_self_dyed_pictures, pictures);

                String goodsNo = contentBean.getGoodsNo();
                String labelId = contentBean.getLabelId();

                if (pictures) {
                    SelfDyedPicturesView viewSelfDyedPictures = holder.getView(R.id.view_self_dyed_pictures);
                    // Only the picture card's buy button is wired here, straight to goodsDetails
                    // without the tracking event that performBuy adds.
                    viewSelfDyedPictures.setData(contentBean);
                    viewSelfDyedPictures.getViewBinding().tvItemMsgBuy.setOnClickListener(v -> goodsDetails(holder.getContext(), goodsNo, labelId, message));
                    // Picture cards return early so the price panels stay hidden.
                    return;
                }

                // hasPrice is true only for type OTHER, which selects the consultation panel with
                // its own order button; any other type selects the priced offer panel.
                boolean hasPrice = TextUtils.equals(contentBean.getType(), "OTHER");
                holder.setVisible(R.id.cl_cut_prices, !hasPrice);
                holder.setVisible(R.id.cl_inquire_about_product_price_reductions, hasPrice);

                if (hasPrice) {
                    holder.setText(R.id.tv_text, StringUtils.isNotEmpty(contentBean.getText()) ? contentBean.getText() : "");
                    holder.setText(R.id.tv_item_tips, contentBean.getValue());
                    holder.setText(R.id.tv_number_of_people_consulted, String.valueOf(contentBean.getConsultNum()));
                    // The consultation order button goes through performBuy, which tracks the tap,
                    // then runs goodsDetails.
                    holder.setOnClickListener(R.id.tv_place_an_order, v -> performBuy(holder, message, goodsNo, labelId));
                    return;
                }

                String value = contentBean.getValue();
                // An empty value falls back to discountPrice. For example, an empty value with
                // discountPrice 90 and price 100 makes isDiscount true when AmountUtils formats
                // the two to different strings; equal or empty amounts give the plain invite
                // titles.
                String discountPrice = TextUtils.isEmpty(value) ? contentBean.getDiscountPrice() : value;


                String valueAmount = AmountUtils.getAmount(discountPrice);
                String amount = AmountUtils.getAmount(contentBean.getPrice());
                boolean isDiscount = !TextUtils.isEmpty(amount) && !TextUtils.isEmpty(valueAmount) && !TextUtils.equals(amount, valueAmount);

                if (isDiscount) {
                    holder.setText(R.id.tv_title, "专属价");
                    holder.setText(R.id.tv_original_price_title, "原价");
                } else {
                    holder.setText(R.id.tv_title, "邀您下单");
                    holder.setText(R.id.tv_original_price_title, "价格");
                }

                ImageView ivGoodsIcon = holder.getView(R.id.iv_goods_icon);
                Glide.with(holder.getContext())
                        .load(contentBean.getGoodsImg())
                        .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8)))
                        .placeholder(R.mipmap.img_im_goods_new)
                        .error(R.mipmap.img_im_goods_new)
                        .into(ivGoodsIcon);
                holder.setText(R.id.tv_goods_no, "#" + contentBean.getGoodsNo());
                holder.setText(R.id.tv_goods_title, contentBean.getTitle());
                String compensationFeeRatio = contentBean.getCompensationFeeRatio();
                String compensationFeeRatios = AmountUtils.getAmount(compensationFeeRatio);
                //担保赔
                holder.setVisible(R.id.ll_guaranteed_compensation_desc, !TextUtils.isEmpty(compensationFeeRatio));
                holder.setText(R.id.tv_guaranteed_compensation_desc, "找回包赔·最低" + compensationFeeRatios + "%" + "全额赔付");
                //包赔比例
                holder.setVisible(R.id.tv_coverage_compensation_ratio, !TextUtils.isEmpty(compensationFeeRatio));
                holder.setText(R.id.tv_coverage_compensation_ratio, "赔" + compensationFeeRatios + "%");
                //原价
                holder.setText(R.id.tv_original_price, "¥" + amount);
                //商详价格
                holder.setText(R.id.tv_discount_price, "¥" + valueAmount);
                holder.setVisible(R.id.ll_discount_price, isDiscount);
                //最高赔金额
                String priceCharges = contentBean.getCompensationPrice();
                String priceChargesStr = AmountUtils.getAmount(priceCharges);
                holder.setText(R.id.tv_full_coverage_compensation_amount, "¥" + priceChargesStr);
                //全额赔名称
                String name = contentBean.getCompensationName();
                holder.setText(R.id.tv_coverage_compensation_title, TextUtils.isEmpty(name) ? "全额包赔" : name);
                // Full coverage rows show only when the raw compensation price is non-empty and
                // not the exact string 0, since the comparison is on text.
                holder.setVisible(R.id.ll_full_coverage_compensation, !TextUtils.isEmpty(priceCharges) && !TextUtils.equals(priceCharges, "0"));
                holder.setVisible(R.id.tv_compensation_price_tips, !TextUtils.isEmpty(priceCharges) && !TextUtils.equals(priceCharges, "0"));
                //优惠券
                String couponAmount = contentBean.getCouponDiscountPrice();
                String couponAmountStr = AmountUtils.getAmount(couponAmount);
                holder.setText(R.id.tv_coupons_amount, "-¥" + couponAmountStr);
                // The coupon line follows the same rule: it is hidden when the raw amount is empty
                // or exactly 0.
                holder.setVisible(R.id.ll_coupons_amount, !TextUtils.isEmpty(couponAmount) && !TextUtils.equals(couponAmount, "0"));

                //商品价格
                String finalPrice = contentBean.getFinalPrice();
                holder.setText(R.id.tv_goods_price, "¥" + AmountUtils.getAmount(finalPrice));

                long expireTime = contentBean.getExpireTime();
                // The countdown shows from 30 minutes (1,800,000 ms) before expiry by the server
                // clock and any time after it; an expireTime of 0 or less means no expiry.
                boolean showCountdown = expireTime > 0 && expireTime - DateUtils.getServerCurrentTimeMillis() <= 30 * 60 * 1000;
                if (showCountdown) {
                    holder.setVisible(R.id.tv_valid_time, true);
                    // Integer division truncates to whole minutes: 90 seconds left gives 1, while
                    // 59 seconds gives 0, which already counts as expired and disables the buy
                    // button.
                    long time = (expireTime - DateUtils.getServerCurrentTimeMillis()) / (60 * 1000);
                    TextView textView = holder.getView(R.id.tv_valid_time);
                    if (time <= 0) {
                        //失效
                        holder.setText(R.id.tv_valid_time, "已失效");
                        textView.setBackgroundResource(R.drawable.style_f7f7f7_round2);
                        tvBuyNow.setEnabled(false);
                        tvBuyNow.setClickable(false);
                        tvBuyNow.setBackgroundResource(R.drawable.style_ff99a0_round200);
                    } else {
                        textView.setText(time + "分钟后失效");
                        textView.setBackground(null);
                        tvBuyNow.setEnabled(true);
                        tvBuyNow.setClickable(true);
                        tvBuyNow.setBackgroundResource(R.drawable.style_e01b28_round20);
                    }
                } else {
                    // Outside the countdown window the button is re-enabled and restyled, undoing
                    // any expired state that a reused holder carried.
                    holder.setVisible(R.id.tv_valid_time, false);
                    tvBuyNow.setEnabled(true);
                    tvBuyNow.setClickable(true);
                    tvBuyNow.setBackgroundResource(R.drawable.style_e01b28_round20);
                }

                holder.setOnClickListener(R.id.tv_buy_now, v -> {
                    // Rechecked at tap time because the bound state can go stale while the row
                    // stays on screen; it rejects only taps made more than 30 minutes after
                    // expireTime by the server clock.
                    if (expireTime > 0 && DateUtils.getServerCurrentTimeMillis() - expireTime > 30 * 60 * 1000) {
                        Toaster.showShort("价格已失效");
                        return;
                    }
                    performBuy(holder, message, goodsNo, labelId);
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Tags the tracking event with the session kind (group or one-to-one), the conversation target
     * id and the sender id, using empty strings for empty ids, then starts the purchase flow.
     */
    private void performBuy(ViewHolder holder, UiMessage message, String goodsNo, String labelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        if (message.getMessage().getConversationType().equals(Conversation.ConversationType.GROUP)) {
            map.put("sessionType", "咨询群");
        } else {
            map.put("sessionType", "单聊");
        }
        map.put("groupId", StringUtils.isNotEmpty(message.getMessage().getTargetId()) ? message.getMessage().getTargetId() : "");
        map.put("staffId", StringUtils.isNotEmpty(message.getSenderUserId()) ? message.getSenderUserId() : "");
        ClickEventTracker.trackClickEventNew("标签问题卡片-立即购买", "AppCompatTextView", "ConversationActivity", map);
        goodsDetails(holder.getContext(), goodsNo, labelId, message);
    }

    /**
     * Formats to two decimals and trims trailing zeros: 12 gives 12.00 and then 12, 12.5 gives
     * 12.50 and then 12.5, and 12.34 stays as it is; empty input gives 0, and unparsable input is
     * returned unchanged.
     */
    public String getPrice(String price) {
        if (StringUtils.isEmpty(price)) {
            return "0";
        }
        try {
            BigDecimal priceDecimal = new BigDecimal(price);
            double priceValue = priceDecimal.doubleValue();
            DecimalFormat df = new DecimalFormat("######0.00");
            String format = df.format(priceValue);

            // Checking for .00 first means a whole number loses its decimal point and both zeros,
            // not just one zero.
            if (format.contains(".00")) {
                return format.replace(".00", "");
            } else {
                if (format.substring(format.length() - 1).equals("0")) {
                    return format.substring(0, format.length() - 1);
                } else {
                    return format;
                }
            }
        } catch (Exception e) {
            return price;
        }

    }

    @Override
    protected boolean onItemClick(ViewHolder holder, RobotQuotesMessageContent robotQuoteMessageContent, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, RobotQuotesMessageContent RobotQuotesMessageContent) {
        return new SpannableString("[咨询卡片]");
    }

    /**
     * 弹出框
     *
     * @param context
     */
    private void showSubmitAuthDialog(Context context) {
        realNameDialog = new RealNameDialog(context);
        realNameDialog.setActivity(context);
        realNameDialog.show();

    }

    /**
     * A user without real-name status gets the verification dialog, and no request is sent.
     */
    private void goodsDetails(Context context, String goodsNo, String labelId, UiMessage uiMessage) {
        if (!PanZhiUtils.isRealName()) {
            showSubmitAuthDialog(context);
            return;
        }
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> action = new HashMap<>();
        action.put("goodsNo", goodsNo);
        commonRequest.setAction(action);
        // The request is bound to the context's lifecycle and passed through the shared scheduler
        // and exception transformers before subscribing.
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .goodsDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity entity) {
                        // Stops any loading indicator before branching; only goods in ON_STAND
                        // status continue to the label price lookup, and others get a toast.
                        Loading.stopLoading();
                        if ("ON_STAND".equals(entity.getStatus())) {
                            getLabelPrice(context, goodsNo, entity, labelId, uiMessage);
                        } else {
                            Toaster.showShort("商品不处于上架状态，请联系客服协助处理！");
                        }
                    }
                });
    }

    private void getLabelPrice(Context context, String goodsNo, GoodsDetailsEntity entity, String labelId, UiMessage uiMessage) {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> action = new HashMap<>();
        action.put("goodsNo", goodsNo);
        action.put("labelId", labelId);
        commonRequest.setAction(action);
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .getLabelPrice(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<LabelPriceEntity>() {
                    @Override
                    public void onResult(LabelPriceEntity labelPriceEntity) {
                        // A null label price keeps the goods detail price; otherwise the label
                        // price overwrites it before the entity is serialized into the route.
                        if (labelPriceEntity != null) {
                            entity.setPrice(labelPriceEntity.getPrice());
                        }
                        // Group type 5 marks the order with the LABEL_CONSULT business source.
                        if (StringUtils.isNotEmpty(uiMessage.getGroupType()) && "5".equals(uiMessage.getGroupType())) {
                            entity.setBusinessSource("LABEL_CONSULT");
                        }
                        // The route extras carry goodsNo, the serialized goods entity and labelId
                        // under these keys.
                        ARouter.getInstance().build("/goods/CreateOrder3")
                                .withString("goodsNo" , goodsNo)
                                .withSerializable("goodsInfo", entity)
                                .withString("labelId", labelId)
                                .navigation();
                    }
                });
    }

    /**
     * Sends a tracking event with the payload's csId as staffId and evaluateSource set to 1.
     */
    private void click(JSONObject jsonObject) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("staffId", jsonObject.getString("csId"));
        map.put("evaluateSource", 1);
        ClickEventTracker.trackClickEventNew("接待客服评价提交", "Button", "ConversationActivity", map);
    }
}
