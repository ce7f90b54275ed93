/*
 * Draws the repricing card and runs the flow started by its button. Binding reads latestPrice and
 * goodsNo from the nested "content" JSON. It then uses the message's userInfo extra to decide
 * whether to show the button and the countdown area, and writes either the deadline five minutes
 * after the sent time or an expired text. The button checks the same five-minute window at click
 * time. If the price is still valid, it chains three requests: getLastPrice, then getGoodsDetails,
 * then whetherAnOrderHasBeenPlaced, each started from the previous one's result. The last step
 * opens either the create-order page with the new price or the existing order's buyer details.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.LastPriceBean;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 回收改价消息展示商品编号、最新价格和失效时间，此类为该消息的 itemView 定义
 */
public class RecyclingRepricingProvider extends BaseMessageItemProvider<RecyclingRepricingContent> {

    public RecyclingRepricingProvider() {
        // No bubble is drawn around the card, but read state stays shown.
        mConfig.showContentBubble = false;
        mConfig.showReadState = true;
    }

    /**
     * 创建 ViewHolder
     *
     * @param parent   parent view
     * @param viewType 消息布局 id
     * @return ViewHolder 消息内容view的容器
     */
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_recycling_repricing, parent,
                false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * @param holder       holder
     * @param parentHolder 父级holder
     * @param content      消息内容
     * @param message      完整的消息实体
     * @param position     消息位置
     * @param list         消息列表
     * @param listener     view 的 listener
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RecyclingRepricingContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView tv_btn = holder.getView(R.id.tv_btn);
        TextView tv_number = holder.getView(R.id.tv_number);
        TextView tv_new_price = holder.getView(R.id.tv_new_price);
        TextView tv_time = holder.getView(R.id.tv_time);
        ConstraintLayout cl_timing = holder.getView(R.id.cl_timing);

        // Any exception in this block is swallowed by the empty catch, for example a missing
        // "content" object or a non-numeric price. Views updated before the failure keep their new
        // values.
        try {
            byte[] data = content.encode();
            String jsonStr = new String(data, "UTF-8");
            MLog.e(jsonStr);
            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
            // Fields come from the nested "content" object. When it is absent, getJSONObject gives
            // null and the next line throws into the catch.
            JSONObject contentJSON = jsonObject.getJSONObject("content");
            if (contentJSON.containsKey("latestPrice")) {//更新商品价格
                // The price is cut, not rounded, to two decimals. For example "12.349" shows as
                // "￥12.34" and "12" shows as "￥12.00". A non-numeric value throws, and binding
                // stops there.
                tv_new_price.setText("￥" + new BigDecimal(contentJSON.getString("latestPrice")).setScale(2, BigDecimal.ROUND_DOWN));

            }
            // The number is written only when the key is present.
            if (contentJSON.containsKey("goodsNo")) {//更新商品编号
                tv_number.setText(contentJSON.getString("goodsNo"));
            }
            UserInfo userInfo = message.getUserInfo();
            // The holder may be reused, so the button and countdown are hidden and the old click
            // listener is removed first. Only the checks below can show them again.
            if (null != tv_btn) {
                tv_btn.setVisibility(View.GONE);
                cl_timing.setVisibility(View.GONE);
                tv_btn.setOnClickListener(null);
            }
            // userInfo.extra is a JSON object keyed by conversation target id. Its value for this
            // target is the swap-price status. Without userInfo, extra or a status, the button and
            // countdown stay hidden and the button has no listener.
            if (null != userInfo && !StringUtils.isEmpty(userInfo.getExtra())) {
                if (null != tv_btn) {
                    // Reads the status stored under this conversation's target id. A missing key
                    // gives null, and the visibility branch is skipped.
                    String swapPriceStatus = JSONObject.parseObject(userInfo.getExtra()).getString(message.getTargetId());
                    if (!StringUtils.isEmpty(swapPriceStatus)) {
                        // Status "2" on a message whose userInfo user id equals
                        // PanZhiUtils.getUserId keeps both views hidden, with a no-op listener.
                        // Any other non-empty status shows the button and the countdown.
                        if ("2".equals(swapPriceStatus) &&  PanZhiUtils.getUserId().equals(userInfo.getUserId())) {
                            tv_btn.setVisibility(View.GONE);
                            cl_timing.setVisibility(View.GONE);
                            tv_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        } else {
                            tv_btn.setVisibility(View.VISIBLE);
                            cl_timing.setVisibility(View.VISIBLE);
                            tv_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The window of 1000 * 60 * 5 = 300000 ms is checked again at
                                    // click time, not only at bind time. A card bound while valid
                                    // therefore only shows the expired toast once five minutes
                                    // have passed. Math.abs also counts a sent time up to five
                                    // minutes ahead of the clock as valid.
                                    if (Math.abs(System.currentTimeMillis() - message.getSentTime()) > 1000 * 60 * 5) {
                                        Toaster.show("价格已经失效");
                                    } else {
                                        getLastPrice(holder.getContext(), contentJSON);
                                    }
                                }
                            });
                        }
                    }
                }
            }

            // A sent time of zero or less skips the time text.
            if (null != tv_time && 0 < message.getSentTime()) {
                // The same 300000 ms window as the button. Past it, a fixed expired text replaces
                // the deadline.
                if (Math.abs(System.currentTimeMillis() - message.getSentTime()) > 1000 * 60 * 5) {//超时了
                    tv_time.setText("价格已失效");
                } else {
                    Date strDate = new Date(message.getSentTime());
                    // Only five minutes are added to the instant, so this calendar's UTC zone does
                    // not change the resulting Date. The shown text depends on how DateUtils
                    // formats it: a message sent at 10:00:30 gives the instant 10:05:30, shown to
                    // the minute as 10:05 with its month and day.
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTime(strDate);
                    calendar.add(Calendar.MINUTE, 5);
                    String time = DateUtils.dateToString(calendar.getTime(), "MM-dd HH:mm");
                    tv_time.setText(time);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * First step of the button flow. It shows the loading indicator, which stays up until
     * getGoodsDetails gets a result or a step fails, and asks MsgApiService for the latest price.
     * A missing goodsNo or reclaimPriceId is sent as an empty string, and businessSource is always
     * RECLAIM.
     */
    private void getLastPrice(Context context, JSONObject contentJSON) {
        Loading.showLoading(context);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> param = new HashMap<>();
        param.put("goodsNo", StringUtils.isEmpty(contentJSON.getString("goodsNo")) ? "" : contentJSON.getString("goodsNo"));
        param.put("businessSource", "RECLAIM");
        param.put("reclaimPriceId", !StringUtils.isEmpty(contentJSON.getString("reclaimPriceId")) ? contentJSON.getString("reclaimPriceId") : "");
        request.setAction(param);
        // This request and the two later ones go through the same RxUtils lifecycle, scheduler and
        // exception transformers. A failure reaches onError, which hides the loading indicator.
        RetrofitClient.getInstance().create(MsgApiService.class).getLastPrice(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<LastPriceBean>() {

                    // On success, the same goodsNo and reclaimPriceId values, with the same
                    // empty-string fallbacks, are passed on. The loading indicator is left showing
                    // for the next request.
                    @Override
                    public void onResult(LastPriceBean labelPriceEntity) {
                        //商品信息
                        getGoodsDetails(context, labelPriceEntity, StringUtils.isEmpty(contentJSON.getString("goodsNo")) ? "" : contentJSON.getString("goodsNo"), !StringUtils.isEmpty(contentJSON.getString("reclaimPriceId")) ? contentJSON.getString("reclaimPriceId") : "");

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Second step. It loads goods details by goodsNo and hands them, together with the price
     * result and reclaimPriceId, to the order check. The loading indicator is hidden here on both
     * result and error, so it is not shown while the third request runs.
     */
    private void getGoodsDetails(Context context, LastPriceBean labelPriceEntity, String goodsNo, String reclaimPriceId) {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> param = new HashMap<>();
        param.put("goodsNo", goodsNo);
        request.setAction(param);
        RetrofitClient.getInstance().create(BaseApiService.class).goodsDetails(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {

                    @Override
                    public void onResult(GoodsDetailsEntity entity) {
                        //是否已下单
                        Loading.stopLoading();
                        whetherAnOrderHasBeenPlaced(context, entity, labelPriceEntity, reclaimPriceId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Last step. checkGoodsStatus is called with the goodsNo from the loaded details and returns
     * an order number; an empty value means no order exists yet.
     */
    private void whetherAnOrderHasBeenPlaced(Context context, GoodsDetailsEntity entity, LastPriceBean labelPriceEntity, String reclaimPriceId) {
        RetrofitClient.getInstance().create(MsgApiService.class).checkGoodsStatus(entity.getGoodsNo())
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {

                    @Override
                    public void onResult(String orderNo) {
                        Loading.stopLoading();

                        if (StringUtils.isEmpty(orderNo)) {//未下单
                            // Only goods whose status is ON_STAND can be ordered. When a price
                            // result exists, its price replaces the goods price and businessSource
                            // is set to RECLAIM. The entity is then sent to the create-order route
                            // with isRecycle and isReclaimPriceId set to true.
                            if ("ON_STAND".equals(entity.getStatus())) {
                                if (null != labelPriceEntity) {
                                    entity.setPrice(labelPriceEntity.getPrice());
                                    entity.setBusinessSource("RECLAIM");
                                }
                                //创建订单页
                                ARouter.getInstance().build("/goods/CreateOrder3")
                                        .withString("goodsNo", entity.getGoodsNo())
                                        .withString("reclaimPriceId", reclaimPriceId)
                                        .withSerializable("goodsInfo", entity)
                                        .withBoolean("isRecycle", true)
                                        .withBoolean("isReclaimPriceId", true)
                                        .navigation();
                            } else {
                                Toaster.showShort("商品不处于上架状态，请联系客服协助处理！");
                            }
                        } else {    //已下单
                            // An existing order number opens that order's buyer details instead of
                            // creating a new order.
                            ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                    .withString("orderNo", orderNo)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * 点击消息触发
     *
     * @param holder  holder
     * @param content 消息体内容
     * @param message 完整的消息实体
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, RecyclingRepricingContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Tapping the card body does nothing and returns false; the only action is on tv_btn.
        return false;
    }

    /**
     * 决定该 ViewHolder 显示哪些 MessageContent
     *
     * @param messageContent 消息内容
     * @return 是否显示此 MessageContent
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Only RecyclingRepricingContent is drawn by this provider.
        return messageContent instanceof RecyclingRepricingContent;
    }


    /**
     * 会话界面或会话列表界面需要显示商品消息时的展示文字
     */
    @Override
    public Spannable getSummarySpannable(Context context, RecyclingRepricingContent messageContent) {
        return new SpannableString("[回收商品卡片]");
    }
}
