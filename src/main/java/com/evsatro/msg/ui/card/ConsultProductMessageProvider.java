/*
 * Renders the product card chat message and drives its buy flow. On bind it decodes the message's
 * encoded bytes as UTF-8 JSON and reads the nested "content" object. From it the card fills the
 * image, "#"-prefixed goods id, title, price and an optional price-drop label, and sets the buy
 * button by comparing sellerId with the current user. A buy click may first pass through
 * RealNameDialog, then getGoodsDetails fetches the goods and hands the result to
 * whetherAnOrderHasBeenPlaced. That method opens either order creation or the existing order. The
 * loading indicator shown in the first step is stopped in the second request's onComplete. Tapping
 * the card itself opens goods details only for catalogue 6.
 */
package com.evsatro.msg.ui.card;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.sign.dialog.RealNameDialog;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>自定义消息卡片--商品</p>
 **/
public class ConsultProductMessageProvider extends BaseMessageItemProvider<ConsultProductMessageContent> {

    /**
     * The card draws its own background instead of the default message bubble, while the read
     * receipt stays visible.
     */
    public ConsultProductMessageProvider() {
        mConfig.showContentBubble = false;
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list adds the returned item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_consult_product, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder holder, ViewHolder parentHolder, final ConsultProductMessageContent model, final UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ShapeableImageView icon = holder.getView(R.id.custom_msg_consult_product_icon);
        TextView title = holder.getView(R.id.custom_msg_consult_product_title);
        TextView desc = holder.getView(R.id.custom_msg_consult_product_desc);
        TextView price = holder.getView(R.id.custom_msg_consult_product_price);
        // Every field comes from re-encoding the message and parsing that JSON, so the card shows
        // whatever the encoded payload holds.
        byte[] data = model.encode();
        JSONObject content = null;
        final String goodsId;
        try {
            // If the payload has no "content" object, the next line throws and the outer catch
            // skips the rest of the binding. A recycled view then keeps what it showed for its
            // previous message.
            content = JSONObject.parseObject(new String(data, "UTF-8")).getJSONObject("content");
            goodsId = content.getString("goodsId");
            title.setText("#" + goodsId);
            desc.setText(content.getString("title"));
            //价格数据
            String priceStr = StringUtils.isEmpty(content.getString("price")) ? "" : content.getString("price");
            price.setText("¥" + AmountUtils.getAmount(priceStr));
            //商品图片
            Glide.with(holder.getContext())
                    .load(content.getString("poster"))
                    .placeholder(R.mipmap.img_im_goods_new)
                    .error(R.mipmap.img_im_goods_new)
                    .into(icon);
            //秒杀标记
            holder.setVisible(R.id.iv_flash_sale_price_flag, false);
            //降价格
            holder.setVisible(R.id.custom_msg_consult_product_reduced_price, false);
            // A bad date or number in the price-drop data is caught here, so it only drops the
            // label and does not stop the buy button from being set up below.
            try {
                boolean share = content.getBooleanValue("share");
                String shareEndTime = content.getString("shareEndTime");
                String shareFallPrice = content.getString("lastPrice");
                // This is the share branch, which needs share true plus shareEndTime and
                // lastPrice. The label shows only while shareEndTime is later than server time,
                // and it also turns on the flash-sale flag. For example, lastPrice "99.00" and
                // price "79.50" give 19.50, shown as "已降价¥" plus AmountUtils.getAmount("19.50").
                // This branch shows the difference without checking its sign.
                if (share && !TextUtils.isEmpty(shareEndTime) && !TextUtils.isEmpty(shareFallPrice)) {
                    Date shareEndDate = DateUtils.stringToDate(shareEndTime, "yyyy-MM-dd HH:mm:ss");
                    if (shareEndDate != null && shareEndDate.getTime() > DateUtils.getServerCurrentTimeMillis()) {
                        BigDecimal shareFallPriceBigDecimal = new BigDecimal(shareFallPrice);
                        // If priceStr is "", this constructor throws NumberFormatException and the
                        // inner catch leaves both indicators hidden.
                        BigDecimal priceBigDecimal = new BigDecimal(priceStr);
                        BigDecimal fallPrice = shareFallPriceBigDecimal.subtract(priceBigDecimal);
                        String formatFallPriceTwo = fallPrice.toPlainString();
                        holder.setText(R.id.custom_msg_consult_product_reduced_price, "已降价¥" + AmountUtils.getAmount(formatFallPriceTwo));
                        holder.setVisible(R.id.custom_msg_consult_product_reduced_price, true);
                        holder.setVisible(R.id.iv_flash_sale_price_flag, true);
                    }
                } else {
                    // In the non-share branch the reference price is originalPrice, falling back
                    // to lastPrice, and priceUpdateTime must also be present.
                    String formatTime = content.getString("priceUpdateTime");
                    String formatLastPrice = content.getString("originalPrice");
                    if (TextUtils.isEmpty(formatLastPrice)) {
                        formatLastPrice = content.getString("lastPrice");
                    }
                    if (!TextUtils.isEmpty(formatLastPrice) && !TextUtils.isEmpty(formatTime)) {
                        Date date = DateUtils.stringToDate(formatTime, "yyyy-MM-dd HH:mm:ss");
                        // The update must be no more than 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms
                        // (three days) before server time. An update time later than server time
                        // gives a negative gap and also passes.
                        if (date != null && DateUtils.getServerCurrentTimeMillis() - date.getTime() <= 3 * 24 * 60 * 60 * 1000L) {
                            BigDecimal lastPriceDecimal = new BigDecimal(formatLastPrice);
                            BigDecimal priceDecimal = new BigDecimal(priceStr);
                            BigDecimal cutPrice = lastPriceDecimal.subtract(priceDecimal);
                            String formatFallPriceTwo = cutPrice.toPlainString();
                            // Only a real drop is shown. For example, originalPrice 100 and price
                            // 120 give -20 and leave the label hidden.
                            if (cutPrice.signum() > 0) {
                                holder.setText(R.id.custom_msg_consult_product_reduced_price, "已降价¥" + AmountUtils.getAmount(formatFallPriceTwo));
                                holder.setVisible(R.id.custom_msg_consult_product_reduced_price, true);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            TextView buyNow = holder.getView(R.id.tv_item_buy_now);
            // The seller viewing their own product gets a greyed "我的商品" button. Everyone else gets
            // the red "立即购买" button.
            if (TextUtils.equals(content.getString("sellerId"), PanZhiUtils.getUserId())) {
                buyNow.setText("我的商品");
                buyNow.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.colorCCCCCC));
                buyNow.setBackgroundResource(R.drawable.style_stroke05_cccccc_lain_round);
                buyNow.setClickable(false);
                buyNow.setEnabled(false);
            } else {
                buyNow.setText("立即购买");
                buyNow.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.colorFFFFFF));
                buyNow.setBackgroundResource(R.drawable.style_e01b28_round20);
                buyNow.setClickable(true);
                buyNow.setEnabled(true);
            }
            // The listener is attached in both cases; for the seller the button was just disabled.
            buyNow.setOnClickListener(view -> {
                // Users without real-name status get RealNameDialog. It is given a callback that
                // runs the same getGoodsDetails call with the same goodsId and message.
                if (!PanZhiUtils.isRealName()) {
                    Activity currentActivity = AppManager.getAppManager().currentActivity();
                    RealNameDialog realNameDialog = new RealNameDialog(currentActivity, () -> getGoodsDetails(holder.getContext(), goodsId, message));
                    realNameDialog.show();
                    return;
                }
                getGoodsDetails(holder.getContext(), goodsId, message);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the message's sender is the current user. Returns false when the user info
     * or its id is missing. onItemClick uses it to choose the click_location label.
     */
    private boolean isBuyer(UiMessage message) {
        UserInfo userInfo = message.getUserInfo();
        if (userInfo != null && userInfo.getUserId() != null) {
            return TextUtils.equals(userInfo.getUserId(), PanZhiUtils.getUserId());
        }
        return false;
    }

    /**
     * The goodsNo passed in is the card's goodsId. The request body's action is the map
     * {"goodsNo": goodsNo}.
     */
    private void getGoodsDetails(Context context, String goodsNo, UiMessage message) {
        Loading.showLoading(context);

        CommonRequest<Object> build = new CommonRequest<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        build.setAction(map);

        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .goodsDetails(build)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity entity) {
                        // Only a successful result moves on to the order check, which reuses the
                        // same context and message.
                        whetherAnOrderHasBeenPlaced(context, entity, message);
                    }
                });
    }

    /**
     * checkGoodsStatus returns a string for the goods number. An empty string means no order
     * exists yet; anything else is used as the order number for the buyer order details page.
     */
    private void whetherAnOrderHasBeenPlaced(final Context context, final GoodsDetailsEntity entity, final UiMessage message) {
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .checkGoodsStatus(entity.getGoodsNo())
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String bean) {
                        if (StringUtils.isEmpty(bean)) {
                            //未下单，判断商品是否上架
                            if ("ON_STAND".equals(entity.getStatus())) {
                                // These stay "" when message is null, and the entity's
                                // businessSource is then left unset.
                                String targetId = "";
                                String staffId = "";
                                String sessionType = "";
                                if (message != null) {
                                    targetId = message.getTargetId();
                                    staffId = message.getSenderUserId();
                                    // Group chats are tagged PRODUCT_CONSULT with sessionType "2",
                                    // and every other conversation type is tagged PRODUCT_SINGLE
                                    // with "1". The tag is set on the entity before it is passed
                                    // to the order page as goodsInfo.
                                    if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                                        entity.setBusinessSource("PRODUCT_CONSULT"); // 商品咨询
                                        sessionType = "2";
                                    } else {
                                        entity.setBusinessSource("PRODUCT_SINGLE"); //单品
                                        sessionType = "1";
                                    }
                                }
                                // The click is tracked with the goods number, session type, target
                                // id as groupId and sender as staffId before navigating.
                                Map<String, String> trackMap = new ArrayMap<>();
                                trackMap.put("goodsNo", entity.getGoodsNo());
                                trackMap.put("sessionType", sessionType);
                                trackMap.put("groupId", targetId);
                                trackMap.put("staffId", staffId);
                                ClickEventTracker.trackClickEventNew("咨询-商品卡片-立即购买", "Button", "商品卡片", trackMap);
                                //购买商品3接口
                                ARouter.getInstance().build("/goods/CreateOrder3")
                                        .withString("goodsNo", entity.getGoodsNo())
                                        .withString("targetId", targetId)
                                        .withSerializable("goodsInfo", entity)
                                        .navigation();
                            } else {
                                Toaster.showShort("商品不处于上架状态，请联系客服协助处理！");
                            }
                        } else {
                            //跳转到订单详情
                            ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                    .withString("orderNo", bean)
                                    .navigation();
                        }
                    }

                    // The loading indicator shown in getGoodsDetails is stopped here, when the
                    // order-status request completes.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * The payload is parsed again here. A missing goodsCatalogueId shows a toast, catalogue 6
     * opens goods details, and any other value does nothing. A non-numeric id throws and is caught
     * below.
     */
    @Override
    protected boolean onItemClick(ViewHolder viewHolder, ConsultProductMessageContent model, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        byte[] data = model.encode();
        JSONObject content;
        try {
            content = JSONObject.parseObject(new String(data, "UTF-8")).getJSONObject("content");
            if (StringUtils.isEmpty(content.getString("goodsCatalogueId"))) {
                Toaster.showShort("goodsCatalogueId == null");
            } else if (content.getIntValue("goodsCatalogueId") == 6) {
                //商品卡片点击后跳转商品详情，清除其他商品详情后，再跳转。
                AppManager.getAppManager().finishActivity("GoodsDetailsActivity");

                // Any open GoodsDetailsActivity was finished just above, so only the newly opened
                // details page for this goods remains.
                ARouter.getInstance().build("/goods/GoodsDetails")
                        .withString("targetId", message.getTargetId())
                        .withString("goodsNo", content.getString("goodsId"))
                        .withString("click_location", isBuyer(message) ? "IM会话-用户" : "IM会话-客服")
                        .navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false; // true：调用监听后取消后续事件(onItemLongClick());false：保持后续事件触发
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // The list picks this provider only for ConsultProductMessageContent messages.
        return messageContent instanceof ConsultProductMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ConsultProductMessageContent content) {
        // The conversation list shows this fixed text instead of the card's details.
        return new SpannableString("[商品消息]");
    }

}
