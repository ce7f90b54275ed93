/*
 * Renders a buyer–seller price-change card in a chat list and drives the purchase flow from its
 * buttons. On each bind the card's JSON is re-read through encode(), parsed, and laid out in one
 * of two layouts chosen by catalogueId: "6" or empty shows goods number, compensation and coupon
 * rows, any other value shows SKU, unit price and quantity. Whether the current user id equals
 * buyerId or sellerId then decides if the bottom purchase area shows and whether the buy button is
 * enabled against the deadline. Tapping buy starts a request chain: getLastPrice, then either
 * getGoodsDetails and whetherAnOrderHasBeenPlaced, or generalGoodsDetails, ending on an
 * order-creation or order-detail screen.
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
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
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
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringExtKt;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.LastPriceBean;
import com.evsatro.res.glide.CornerTransform;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyerSellerPriceChangeProvider extends BaseMessageItemProvider<BuyerSellerPriceChangeContent> {

    /**
     * Overwritten on every bind. When the card carries no catalogueId it falls back to "6". The
     * click handlers keep the value of their own card's bind.
     */
    private String catalogueId = "6";

    /**
     * Turns off the default content bubble so the inflated card layout is drawn on its own, and
     * keeps the read state visible.
     */
    public BuyerSellerPriceChangeProvider() {
        mConfig.showContentBubble = false;
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the adapter attaches the view itself through
        // the returned ViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_c_to_c_price_change_goods, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * Sets view state from the JSON on each bind. Both layout branches set the shared toggles
     * (goods number, SKU, the two price blocks, total text, compensation tips), so a recycled
     * holder switches cleanly between layouts. Any exception, such as a missing "content" object,
     * is caught and printed, and views already set in this pass stay as they are.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, BuyerSellerPriceChangeContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ImageView ivGoods = holder.getView(R.id.iv_goods);
        TextView tvBuyNow = holder.getView(R.id.tv_buy_now);
        TextView tvValidTime = holder.getView(R.id.tv_valid_time);
        ViewGroup clContent = holder.getView(R.id.cl_content);
        try {
            // Round-trips the content through encode to get the JSON text; the card fields sit in
            // a nested "content" object, not at the root.
            byte[] data = content.encode();
            JSONObject rootObject = JSONObject.parseObject(new String(data, "UTF-8"));

            JSONObject jsonObject = rootObject.getJSONObject("content");
            if (!StringUtils.isEmpty(jsonObject.getString("goodsImg")) && null != ivGoods) {
                // CenterCrop runs before the 6dp corner transform in the MultiTransformation, so
                // the rounding is applied to the already-cropped image on all four corners.
                CornerTransform transform = new CornerTransform(holder.getContext(), ConvertUtils.dp2px(6f));
                transform.setNeedCorner(true, true, true, true);
                Glide.with(holder.getContext())
                        .load(jsonObject.getString("goodsImg"))
                        .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), transform)))
                        .into(ivGoods);
            }
            // Each value tries its primary key first and falls back to an alternate key when that
            // is empty: goodsTitle then title, goodsPrice then price, latestPrice then
            // discountPrice.
            String goodsNo = jsonObject.getString("goodsNo");
            String goodsTitle = jsonObject.getString("goodsTitle");
            if (TextUtils.isEmpty(goodsTitle)) {
                goodsTitle = jsonObject.getString("title");
            }

            String price = jsonObject.getString("goodsPrice");
            if (TextUtils.isEmpty(price)) {
                price = jsonObject.getString("price");
            }
            String discountPrice = jsonObject.getString("latestPrice");
            if (TextUtils.isEmpty(discountPrice)) {
                discountPrice = jsonObject.getString("discountPrice");
            }
            String num = jsonObject.getString("num");
            String deadline = jsonObject.getString("deadline");
            String skuName = jsonObject.getString("skuName");
            String buyerId = jsonObject.getString("buyerId");
            String sellerId = jsonObject.getString("sellerId");
            boolean isDiscountPriceVisible = !TextUtils.isEmpty(price) && !TextUtils.isEmpty(discountPrice) && StringExtKt.toDouble(price) != StringExtKt.toDouble(discountPrice);
            if (isDiscountPriceVisible) {
                holder.setText(R.id.tv_title, "专属价");
                holder.setText(R.id.tv_original_price_title, "原价");
            } else {
                holder.setText(R.id.tv_title, "邀您下单");
                holder.setText(R.id.tv_original_price_title, "价格");
            }
            holder.setText(R.id.tv_goods_title, goodsTitle);
            // Writes the shared field for this bind; an empty or missing catalogueId becomes "6".
            if (!StringUtils.isEmpty(jsonObject.getString("catalogueId"))) {
                catalogueId = jsonObject.getString("catalogueId");
            } else {
                catalogueId = "6";
            }
            // Layout for catalogueId "6": shows goods number, compensation, coupon and discount
            // rows, and hides the SKU line and the general price block.
            if (TextUtils.isEmpty(catalogueId) || TextUtils.equals(catalogueId, "6")) {
                String compensationFeeRatio = jsonObject.getString("compensationFeeRatio");
                String compensationFeeRatioStr = AmountUtils.getAmount(compensationFeeRatio);
                // The ratio text is always set, but the description and the ratio badge show only
                // when compensationFeeRatio is non-empty.
                boolean isCompensationFeeRatioVisible = !TextUtils.isEmpty(compensationFeeRatio);
                holder.setVisible(R.id.ll_guaranteed_compensation_desc, isCompensationFeeRatioVisible);
                holder.setText(R.id.tv_guaranteed_compensation_desc, "找回包赔·最低" + compensationFeeRatioStr + "%全额赔付");
                holder.setVisible(R.id.tv_coverage_compensation_ratio, isCompensationFeeRatioVisible);
                holder.setText(R.id.tv_coverage_compensation_ratio, "赔" + compensationFeeRatioStr + "%");

                String compensationPrice = jsonObject.getString("compensationPrice");
                holder.setText(R.id.tv_full_coverage_compensation_amount, "¥" + AmountUtils.getAmount(compensationPrice));
                String compensationName = jsonObject.getString("compensationName");
                holder.setText(R.id.tv_coverage_compensation_title,TextUtils.isEmpty(compensationName) ? "全额包赔" : compensationName);
                // The full-coverage row shows only when compensationPrice is non-empty and not the
                // exact string "0"; a value such as "0.00" is not equal to "0" and still shows.
                holder.setVisible(R.id.ll_full_coverage_compensation, !TextUtils.isEmpty(compensationPrice) && !TextUtils.equals(compensationPrice, "0"));
                holder.setVisible(R.id.tv_compensation_price_tips, !TextUtils.isEmpty(compensationPrice) && !TextUtils.equals(compensationPrice, "0"));

                String couponDiscountPrice = jsonObject.getString("couponDiscountPrice");
                holder.setText(R.id.tv_coupons_amount, "-¥" + AmountUtils.getAmount(couponDiscountPrice));
                // Same rule as the compensation row: a missing coupon discount or exactly "0"
                // hides the coupon line.
                holder.setVisible(R.id.ll_coupons_amount, !TextUtils.isEmpty(couponDiscountPrice) && !TextUtils.equals(couponDiscountPrice, "0"));

                holder.setText(R.id.tv_goods_no, goodsNo);
                holder.setText(R.id.tv_original_price, "¥" + AmountUtils.getAmount(price));
                holder.setText(R.id.tv_discount_price, "¥" + AmountUtils.getAmount(discountPrice));
                holder.setVisible(R.id.ll_discount_price, isDiscountPriceVisible);

                holder.setVisible(R.id.tv_goods_no, true);
                holder.setVisible(R.id.tv_goods_sku, false);
                holder.setVisible(R.id.ll_goods_price_items, true);
                holder.setVisible(R.id.ll_general_goods_price_items, false);
                holder.setVisible(R.id.tv_total_text, false);

                holder.setVisible(R.id.tv_compensation_price_tips, true);
            } else {
                // Layout for any other catalogue: SKU name (empty when absent), unit price,
                // exclusive price and quantity; e.g. num "2" shows "x2", and an empty num hides
                // the quantity row.
                holder.setText(R.id.tv_goods_sku, skuName != null ? skuName : "");
                holder.setText(R.id.tv_unit_price, "¥" + AmountUtils.getAmount(price));
                holder.setText(R.id.tv_exclusive_price, "¥" + AmountUtils.getAmount(discountPrice));
                holder.setText(R.id.tv_num, "x" + num);
                //位于底部的商品数量是否显示
                holder.setVisible(R.id.ll_num, !TextUtils.isEmpty(num));
                // The exclusive-price row follows the same both-present-and-different rule used
                // for the header texts.
                holder.setVisible(R.id.ll_exclusive_price, isDiscountPriceVisible);
                holder.setVisible(R.id.tv_goods_no, false);
                holder.setVisible(R.id.tv_goods_sku, true);
                holder.setVisible(R.id.ll_goods_price_items, false);

                //位于底部商品总价是否显示
                holder.setVisible(R.id.ll_total_amount, false);
                holder.setVisible(R.id.ll_general_goods_price_items, true);
                holder.setVisible(R.id.tv_total_text, true);
                holder.setVisible(R.id.tv_compensation_price_tips, false);

            }

            // finalPrice fills both the bottom total and the goods price view, whichever the
            // current layout shows.
            String finalPrice = jsonObject.getString("finalPrice");
            holder.setText(R.id.tv_total_amount, "¥" + AmountUtils.getAmount(finalPrice));

            holder.setText(R.id.tv_goods_price, "¥" + AmountUtils.getAmount(finalPrice));
            // Buyer view: the purchase area shows, and the buy button is enabled unless a set
            // deadline has already passed; an empty deadline or "0" means no time limit.
            if (TextUtils.equals(PanZhiUtils.getUserId(), buyerId)) {
                holder.setVisible(R.id.cl_bottom_price_area, true);
                if (TextUtils.isEmpty(deadline) || TextUtils.equals(deadline, "0")) {
                    tvBuyNow.setEnabled(true);
                    tvBuyNow.setClickable(true);
                    tvBuyNow.setBackgroundResource(R.drawable.style_e01b28_round20);
                } else {
                    // deadline carries only a time of day, so it is joined to the date part of the
                    // message's sent time; e.g. a deadline of 18:00 on a card sent that day
                    // expires at 18:00 of the same day, checked against server time.
                    long deadlineTime = DateUtils.dateTostamp(DateUtils.getYyyymmdd(uiMessage.getSentTime()) + " " + deadline);
                    if (deadlineTime <= DateUtils.getServerCurrentTimeMillis()) { // 有效期
                        tvBuyNow.setEnabled(false);
                        tvBuyNow.setClickable(false);
                        tvBuyNow.setBackgroundResource(R.drawable.style_ff99a0_round200);
                    } else {
                        tvBuyNow.setEnabled(true);
                        tvBuyNow.setClickable(true);
                        tvBuyNow.setBackgroundResource(R.drawable.style_e01b28_round20);
                    }
                }
            } else if (TextUtils.equals(PanZhiUtils.getUserId(), sellerId)) {
                holder.setVisible(R.id.ll_guaranteed_compensation_desc, false);
                holder.setVisible(R.id.ll_full_coverage_compensation, false);
                holder.setVisible(R.id.ll_coupons_amount, false);
                holder.setVisible(R.id.ll_total_amount, !TextUtils.equals(catalogueId, "6"));
                holder.setVisible(R.id.cl_bottom_price_area, false);
            }


            //过期时间显示
            long expireTime = jsonObject.getLongValue("expireTime");
            // The label shows only in the last 30 minutes (30*60*1000 = 1800000 ms) before a
            // positive expireTime; fastjson's getLongValue gives 0 for a missing key, which hides
            // it. E.g. 630000 ms left gives 630000 / 60000 = 10 by integer division, "10 minutes";
            // under one minute left or past expiry gives 0 or less and the expired text.
            if (expireTime > 0 && expireTime - DateUtils.getServerCurrentTimeMillis() <= 30 * 60 * 1000) {
                holder.setVisible(R.id.tv_valid_time, true);
                long minutes = (expireTime - DateUtils.getServerCurrentTimeMillis()) / (60 * 1000);
                if (minutes <= 0) {
                    holder.setText(R.id.tv_valid_time, "已失效");
                    tvValidTime.setBackgroundResource(R.drawable.style_f7f7f7_round2);
                } else {
                    tvValidTime.setText(minutes + "分钟后失效");
                    tvValidTime.setBackground(null);
                }
            } else {
                holder.setVisible(R.id.tv_valid_time, false);
            }


            // The listener captures this bind's jsonObject and deadline, and the next bind
            // replaces it. It logs a click event with goodsNo and the session id, then requests
            // the latest price when there is no deadline or DateUtils.compareTime returns 2; any
            // other result shows the price-expired toast.
            tvBuyNow.setOnClickListener(v -> {
                Map<String, Object> trackMap = new HashMap<>();
                trackMap.put("goodsNo", jsonObject.getString("goodsNo"));
                trackMap.put("sessionId", MemoryManagerUtils.getInstance().getPublishSessionId());
                ClickEventTracker.trackClickEventNew("CC建联-下单卡片-立即支付", "Button", "BuyerSellerPriceChangeProvider", trackMap);
                if (StringUtils.isEmpty(deadline)) {
                    getLastPrice(holder.getContext(), jsonObject);
                } else {
                    if (DateUtils.compareTime(deadline) == 2) {
                        getLastPrice(holder.getContext(), jsonObject);
                    } else {
                        Toaster.show("该价格已失效，请联系卖家重新下单");
                    }
                }

            });

            final String cardCatalogueId = catalogueId;
            // Opens goods details only when both gameId and goodsNo are present; gameId and
            // catalogueId are converted from strings to long and int for the route extras.
            clContent.setOnClickListener(v -> {
                if (StringUtils.isNotEmpty(jsonObject.getString("gameId")) && StringUtils.isNotEmpty(jsonObject.getString("goodsNo")))
                    ARouter.getInstance().build("/goods/GoodsDetails")
                            .withLong("gameId", StringExtKt.toLong(jsonObject.getString("gameId")))
                            .withString("goodsNo", jsonObject.getString("goodsNo"))
                            .withInt("goodsCatalogueId", StringExtKt.toInt(cardCatalogueId))
                            .navigation();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog that later steps must dismiss: this request's onError stops it, and
     * on success the job passes to whetherAnOrderHasBeenPlaced (through getGoodsDetails) or to
     * generalGoodsDetails. Missing fields are sent as empty strings instead of being left out;
     * priceId goes out as coalitionPriceId and latestPrice as skuPrice, with changePrice fixed to
     * true.
     */
    private void getLastPrice(Context context, JSONObject obj) {
        Loading.showLoading(context);
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", StringUtils.isEmpty(obj.getString("goodsNo")) ? "" : obj.getString("goodsNo"));
        map.put("businessSource", "BUYER_SELLER");
        map.put("coalitionPriceId", StringUtils.isEmpty(obj.getString("priceId")) ? "" : obj.getString("priceId"));

        map.put("catalogueId", StringUtils.isEmpty(obj.getString("catalogueId")) ? "" : obj.getString("catalogueId"));
        map.put("subCatalogueId", StringUtils.isEmpty(obj.getString("subCatalogueId")) ? "" : obj.getString("subCatalogueId"));
        map.put("skuId", StringUtils.isEmpty(obj.getString("skuId")) ? "" : obj.getString("skuId"));
        map.put("skuSnapshotId", StringUtils.isEmpty(obj.getString("skuSnapshotId")) ? "" : obj.getString("skuSnapshotId"));
        map.put("num", StringUtils.isEmpty(obj.getString("num")) ? "" : obj.getString("num"));
        map.put("skuPrice", !StringUtils.isEmpty(obj.getString("latestPrice")) ? obj.getString("latestPrice") : "");
        map.put("changePrice",true);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getLastPrice(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<LastPriceBean>() {
                    @Override
                    public void onResult(LastPriceBean labelPriceEntity) {
                        // Branches on the catalogueId of the tapped card. An empty value counts
                        // as "6".
                        if (StringUtils.isEmpty(obj.getString("catalogueId")) || "6".equals(obj.getString("catalogueId"))) {
                            // Catalogue "6" needs the goods detail plus a check for an existing
                            // order; other catalogues go straight to the general goods detail,
                            // which also carries the card's SKU fields.
                            getGoodsDetails(context, labelPriceEntity, StringUtils.isEmpty(obj.getString("goodsNo")) ? "" : obj.getString("goodsNo"), !StringUtils.isEmpty(obj.getString("priceId")) ? obj.getString("priceId") : "");
                        } else {
                            generalGoodsDetails(context, obj, labelPriceEntity, !StringUtils.isEmpty(obj.getString("priceId")) ? obj.getString("priceId") : "");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Failure ends the flow here, so the loading dialog must be dismissed on
                        // this path.
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Loads goods details by goodsNo for catalogues other than "6", applies the latest price from
     * getLastPrice and opens order creation with the card's SKU, quantity, sub-catalogue, snapshot
     * and price fields. Order creation opens only when the status is ON_STAND; otherwise the
     * not-on-shelf toast is shown. The loading dialog is stopped first in onResult.
     */
    public void generalGoodsDetails(Context context, JSONObject object, LastPriceBean labelPriceEntity, String priceId) {
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", object.getString("goodsNo"));
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .generalGoodsDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity goodsInfo) {
                        Loading.stopLoading();
                        // When labelPriceEntity is null the goods keep the price from the detail
                        // response and no business source is set.
                        if (labelPriceEntity != null) {
                            goodsInfo.setPrice(labelPriceEntity.getPrice());
                            goodsInfo.setBusinessSource("BUYER_SELLER");
                        }

                        if ("ON_STAND".equals(goodsInfo.getStatus())) {
                            try {
                                ARouter.getInstance().build("/goods/CreateOrder3")
                                        .withString("goodsNo", goodsInfo.getGoodsNo())
                                        .withString("priceId", priceId)
                                        .withSerializable("goodsInfo", goodsInfo)
                                        .withBoolean("isCoalitionPriceId", true)
                                        .withString("skuId", StringUtils.isEmpty(object.getString("skuId")) ? "" : object.getString("skuId"))
                                        .withString("goodsNum", StringUtils.isEmpty(object.getString("num")) ? "" : object.getString("num"))
                                        .withString("subCatalogueId", StringUtils.isEmpty(object.getString("subCatalogueId")) ? "" : object.getString("subCatalogueId"))
                                        .withString("skuSnapshotId", StringUtils.isEmpty(object.getString("skuSnapshotId")) ? "" : object.getString("skuSnapshotId"))
                                        .withString("skuPrice", !StringUtils.isEmpty(object.getString("latestPrice")) ? object.getString("latestPrice") : "")
                                        .withBoolean("isPayNow", true)
                                        .navigation();
                            } catch (Exception e) {
                            }
                        } else {
                            Toaster.showShort("商品不处于上架状态，请联系客服协助处理！");
                        }
                    }
                });
    }

    /**
     * Second step for catalogue "6": fetches goods details and passes them on without stopping the
     * loading dialog, since whetherAnOrderHasBeenPlaced dismisses it; only a failure here stops it
     * directly.
     */
    private void getGoodsDetails(Context context, LastPriceBean labelPriceEntity, String goodsNo, String priceId) {
        CommonRequest commonRequest = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .goodsDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity goodsInfo) {
                        //是否下过一次标价单
                        whetherAnOrderHasBeenPlaced(context, goodsInfo, labelPriceEntity, priceId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Loading.stopLoading();
                    }
                });
    }


    /**
     * Asks the server for an existing order on this goods number. An empty orderNo means none
     * exists: the latest price is applied and order creation opens if the goods are ON_STAND, else
     * a toast is shown. A non-empty orderNo opens that order's buyer detail page instead.
     */
    private void whetherAnOrderHasBeenPlaced(Context context, GoodsDetailsEntity goodsDetailsEntity, LastPriceBean labelPriceEntity, String priceId) {
        RetrofitClient.getInstance().create(MsgApiService.class)
                .checkGoodsStatus(goodsDetailsEntity.getGoodsNo())
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String orderNo) {
                        Loading.stopLoading();
                        if (StringUtils.isEmpty(orderNo)) {

                            if (labelPriceEntity != null) {
                                goodsDetailsEntity.setPrice(labelPriceEntity.getPrice());
                                goodsDetailsEntity.setBusinessSource("BUYER_SELLER");
                            }

                            if ("ON_STAND".equals(goodsDetailsEntity.getStatus())) {
                                ARouter.getInstance().build("/goods/CreateOrder3")
                                        .withString("goodsNo", goodsDetailsEntity.getGoodsNo())
                                        .withString("priceId", priceId)
                                        .withSerializable("goodsInfo", goodsDetailsEntity)
                                        .withBoolean("isCoalitionPriceId", true)
                                        .navigation();
                            } else {
                                Toaster.showShort("商品不处于上架状态，请联系客服协助处理！");
                            }
                        } else {
                            ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                    .withString("orderNo", orderNo)
                                    .navigation();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Loading.stopLoading();
                    }
                });
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Matches only BuyerSellerPriceChangeContent, so only messages of that type are drawn by
        // this provider.
        return messageContent instanceof BuyerSellerPriceChangeContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, BuyerSellerPriceChangeContent content) {
        // The conversation summary is a fixed goods-card label, whatever the card's JSON holds.
        String Breakline = "[商品卡片]";

        return new SpannableString(Breakline);
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, BuyerSellerPriceChangeContent content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> listener)
    {
        // Returns false; taps on the card are handled by the listeners set in
        // bindMessageContentViewHolder.
        return false;
    }
}
