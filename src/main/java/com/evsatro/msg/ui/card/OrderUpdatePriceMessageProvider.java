/*
 * Draws the price-update card and lets the buyer go from it to the order creation screen. Binding
 * decodes the message's JSON to fill in the goods number, image, title and modified price. Only
 * when the card's buyerId matches the current user is the button wired. A tap then runs two
 * requests in a fixed order: goods details, to check that the item is still on sale, then the
 * price-update call. The updated price and the goods details are then handed to the create-order
 * route.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.OrderUpdatePriceEntity;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderUpdatePriceMessageProvider extends BaseMessageItemProvider<OrderUpdatePriceMessageContent> {
    private static final String TAG = "AccountFromMessageProvi";

    public OrderUpdatePriceMessageProvider() {
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_order_update, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, OrderUpdatePriceMessageContent messageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView noView = holder.getView(R.id.custom_msg_update_no);
        ShapeableImageView iconView = holder.getView(R.id.custom_msg_update_icon);
        TextView titleView = holder.getView(R.id.custom_msg_update_title);
        TextView priceView = holder.getView(R.id.custom_msg_update_price);
        TextView btnView = holder.getView(R.id.custom_msg_update_btn);
        // Clears any listener left from a recycled view, so the button of a card for another buyer
        // stays inert.
        btnView.setOnClickListener(null);
        // The provider parses the raw string itself; the expected shape is an outer object whose
        // "content" object holds the goods fields.
        byte[] bytes = messageContent.encode();
        try {
            String msgStr = new String(bytes, "UTF-8");
            MLog.e(msgStr);
            JSONObject object = JSONObject.parseObject(msgStr);
            JSONObject msgObject = object.getJSONObject("content");
            String orderNo = msgObject.getString("fictitiousOrderId");
            String goodsNo = msgObject.getString("goodsNo");

            noView.setText("商品编号" + goodsNo);
            String titleImgUrl = msgObject.getString("goodsImg");
            Glide.with(holder.getContext())
                    .load(titleImgUrl)
                    .error(com.evsatro.core.R.drawable.img_load_error)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iconView);

            titleView.setText(msgObject.getString("goodsTitle"));

            // For example, a modifyPrice that AmountUtils.getAmount formats as "12.50" is shown as
            // "￥12.50".
            String price = "￥" + AmountUtils.getAmount(msgObject.getString("modifyPrice"));
            priceView.setText(price);

            String buyerId = msgObject.getString("buyerId");
            // Only the buyer gets a working button; for anyone else the button was cleared above
            // and has no listener.
            if (buyerId.equals(PanZhiUtils.getUserId())) {
                holder.setOnClickListener(R.id.custom_msg_update_btn,
                        view -> goodsDetails(holder.getContext(), goodsNo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * First step of the button flow: the order is only repriced while the goods status is ON_STAND
     * or TRADING; any other status shows a toast and stops.
     */
    private void goodsDetails(Context cxt, String goodsNo) {
        CommonRequest request = new CommonRequest<>();
        Map<String, Object> params = new HashMap<>();
        params.put("goodsNo", goodsNo);
        request.setAction(params);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .goodsDetails(request)
                .compose(RxUtils.bindToLifecycle(cxt))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity response) {
                        Loading.stopLoading();
                        if ("ON_STAND".equals(response.getStatus())
                                || "TRADING".equals(response.getStatus())) {
                            //整理出创建订单所需要的所有参数信息
                            orderUpdatePrice(cxt, goodsNo, response);
                        } else {
                            Toaster.showShort("商品不处于上架状态，请联系客服协助处理！");
                        }
                    }
                });
    }

    /**
     * 修改商品钱价格
     */
    private void orderUpdatePrice(Context cxt, String goodsNo, GoodsDetailsEntity detailsEntity) {
        Loading.showLoading(cxt);
        CommonRequest request = new CommonRequest<>();
        Map<String, Object> params = new HashMap<>();
        params.put("goodsNo", goodsNo);
        request.setAction(params);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .orderUpdatePrice(request)
                .compose(RxUtils.bindToLifecycle(cxt))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OrderUpdatePriceEntity>() {
                    @Override
                    public void onResult(OrderUpdatePriceEntity response) {
                        Loading.stopLoading();
                        if (null != response) {
                            // The fetched goods details are changed in place so that the order
                            // screen receives the new price and the UPDATE_PRICE source.
                            detailsEntity.setPrice(response.getPrice());
                            detailsEntity.setBusinessSource("UPDATE_PRICE");
                        }
                        // The businessSource extra is read from getOrderType, not from the
                        // business source set just above.
                        ARouter.getInstance().build("/goods/CreateOrder3")
                                .withString("goodsNo", goodsNo)
                                .withSerializable("goodsInfo", detailsEntity)
                                .withString("businessSource", detailsEntity.getOrderType())
                                .navigation();
                    }
                });
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof OrderUpdatePriceMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, OrderUpdatePriceMessageContent messageContent) {
        // Generic preview text used in the conversation list for this card.
        return new SpannableString("[卡片消息]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, OrderUpdatePriceMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }
}
