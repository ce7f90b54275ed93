/*
 * Renders recycled goods cards and routes their taps to goods details, a price change or the
 * purchase flow. Each bind parses the payload's nested "content" object and fills the image,
 * title, goods number and price. It also sets the card tap to open goods details by gameId and
 * goodsNo. The action button depends on the sender's per-conversation state in their user extra:
 * state 2 on one's own message opens a price dialog that calls latestOffer, and any other
 * non-empty state starts a purchase. A purchase chains getGoodsDetails into
 * whetherAnOrderHasBeenPlaced, which opens order creation or an existing order.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.ui.dialog.RecycleGoodsDialog;
import com.evsatro.res.glide.CornerTransform;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecycleGoodsProvider extends BaseMessageItemProvider<RecycleGoodsContent> {

    public RecycleGoodsProvider() {
        super();
        // Draws the card without a bubble but keeps the read-state indicator shown.
        mConfig.showContentBubble = false;
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_recycle_goods, parent, false);
        ViewHolder holder = new ViewHolder(parent.getContext(), view);
        // 可以缓存 view中的 id
        return holder;
    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder holder, ViewHolder parentHolder, RecycleGoodsContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ImageView goodsImage = holder.getView(R.id.iv_goods);
        TextView goodsTitle = holder.getView(R.id.tv_goods_title);
        TextView priceView = holder.getView(R.id.tv_price);
        TextView goodsNoView = holder.getView(R.id.tv_goods_no);
        TextView btn = holder.getView(R.id.tv_btn);
        // An exception anywhere below ends the bind early and is only printed. Views this bind has
        // not yet written keep their previous contents.
        try {
            byte[] encode = content.encode();
            String s = new String(encode, "UTF-8");
            JSONObject jsonObject = JSONObject.parseObject(s);
            JSONObject dataObject = jsonObject.getJSONObject("content");
            // The card tap parses gameId as a long. A non-numeric or missing value raises
            // NumberFormatException inside the listener, which is caught there, and nothing opens.
            holder.getView(R.id.cl_content).setOnClickListener(v -> {
                try {
                    ARouter.getInstance()
                            .build("/goods/GoodsDetails")
                            .withLong("gameId",Long.parseLong(dataObject.getString("gameId")))
                            .withString("goodsNo",dataObject.getString("goodsNo"))
                            .navigation();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            });
            // Loading is skipped when the URL is empty or the view is absent from the layout.
            if (!StringUtils.isEmpty(dataObject.getString("goodsImg")) && goodsImage != null) {
                // Rounds all four corners by 6 dp. It runs after the center crop within the
                // MultiTransformation, so the cropped bitmap is the one that gets rounded.
                final CornerTransform transformation = new CornerTransform(holder.getContext(), ConvertUtils.dp2px(6));
                transformation.setNeedCorner(true, true, true, true);//单独设置圆角
                Glide.with(holder.getContext())
                        .load(dataObject.getString("goodsImg"))
                        .apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), transformation)))
                        .into(goodsImage);
            }
            // Prefixes the goods number with #, so "G100" shows as #G100.
            goodsNoView.setText("#"+dataObject.getString("goodsNo"));

            if (!StringUtils.isEmpty(dataObject.getString("goodsTitle")) && goodsTitle != null) {
                goodsTitle.setText(dataObject.getString("goodsTitle"));
            }
            // The price is truncated to two decimals, not rounded: "12.349" shows as ￥12.34 and
            // "5" as ￥5.00. A non-numeric string throws and ends the bind.
            if (!StringUtils.isEmpty(dataObject.getString("transactionPrice")) && priceView != null) {
                priceView.setText("￥" + new BigDecimal(dataObject.getString("transactionPrice")).setScale(2, BigDecimal.ROUND_DOWN));
            }
            UserInfo userInfo = message.getUserInfo();
            // Cleared on every bind so a recycled row never keeps the label or listener of the
            // message it showed before.
            if (btn != null) {
                btn.setText("");
                btn.setOnClickListener(null);
            }
            // userInfo is the sender info attached to the message. Without it, or with an empty
            // extra, the button keeps the cleared state from above.
            if (userInfo != null && !StringUtils.isEmpty(userInfo.getExtra()) && btn != null){
                // The sender's user extra is a JSON object keyed by conversation target id, e.g.
                // {"g1":"2"} for target g1. No entry, or an empty value, leaves the button
                // blank with no click action.
                String state = JSONObject.parseObject(userInfo.getExtra()).getString(message.getTargetId());
                if (!StringUtils.isEmpty(state)){
                    // 状态为 2 且消息由自己发出时可修改价格，否则进入立即购买流程
                    if ("2".equals(state) && PanZhiUtils.getUserId().equals(userInfo.getUserId())){
                        btn.setText("商议价格修改");
                        btn.setOnClickListener(v -> {
                            // The dialog receives the same parsed content object and reports the
                            // entered price string through its callback. That string goes to
                            // latestOffer together with the conversation target id.
                            RecycleGoodsDialog recycleGoodsDialog = new RecycleGoodsDialog(holder.getContext(), dataObject);
                            recycleGoodsDialog.setCallBack(str -> {
                                latestOffer(str, message.getTargetId(), dataObject, holder.getContext());
                            });
                            recycleGoodsDialog.show();
                        });
                    }else {
                        btn.setText("立即购买");
                        btn.setOnClickListener(v -> {
                            // A missing goodsNo or reclaimPriceId is passed on as an empty string,
                            // not null.
                            getGoodsDetails(holder.getContext(), StringUtils.isEmpty(dataObject.getString("goodsNo"))?"":dataObject.getString("goodsNo"), StringUtils.isEmpty(dataObject.getString("reclaimPriceId"))?"":dataObject.getString("reclaimPriceId"));
                        });
                    }

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a request whose action map holds only goodsNo and fetches the goods details. On
     * success it hands them, with reclaimPriceId, to the order check. stopLoading is called here
     * only on error, and on success the next request stops it.
     */
    private void getGoodsDetails(Context context, String goodsNo, String reclaimPriceId) {
        CommonRequest commonRequest = new CommonRequest();
        Map<String, String> commonMap = new HashMap<>();
        commonMap.put("goodsNo", goodsNo);
        commonRequest.setAction(commonMap);
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .goodsDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))  //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity entity) {
                        // reclaimPriceId is carried through unchanged so that the order creation
                        // route receives it.
                        whetherAnOrderHasBeenPlaced(context,entity,reclaimPriceId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * 查询商品是否已有订单：无订单且商品在架时进入确认订单页，已有订单时打开订单详情。
     */
    private void whetherAnOrderHasBeenPlaced(Context context, GoodsDetailsEntity goodsDetailsEntity, String reclaimPriceId) {
        // Queries by the goods number from the details response, not the number taken from the
        // message.
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .checkGoodsStatus(goodsDetailsEntity.getGoodsNo())
                .compose(RxUtils.bindToLifecycle(context))  //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String details) {
                        Loading.stopLoading();
                        if (StringUtils.isEmpty(details)){
                            // An empty response with status ON_STAND is the only case that leads
                            // to order creation. Any other status shows a toast and opens nothing.
                            if ("ON_STAND".equals(goodsDetailsEntity.getStatus())) {
                                // Marks the entity as a reclaim sale before it is serialized into
                                // the order creation route.
                                goodsDetailsEntity.setBusinessSource("RECLAIM");
                                //开启确认订单页面
                                ARouter.getInstance()
                                        .build("/goods/CreateOrder3")
                                        .withString("goodsNo",goodsDetailsEntity.getGoodsNo())
                                        .withString("reclaimPriceId",reclaimPriceId)
                                        .withSerializable("goodsInfo", goodsDetailsEntity)
                                        .withBoolean("isRecycle", true)
                                        .navigation();
                            }else {
                                Toaster.showShort("商品不处于上架状态，请联系客服协助处理！");
                            }
                        }else {
                            // A non-empty response string is passed on directly as the orderNo.
                            ARouter.getInstance()
                                    .build("/order/OrderDetailsBuyer")
                                    .withString("orderNo", details)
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
     * Sends the new price string from the dialog with goodsNo, proxyId as id and the conversation
     * target id as groupId. A failure while reading dataObject is swallowed, so the request still
     * goes out with whatever keys were put before the failure. The response body is ignored, and
     * only the loading indicator is stopped on success or error.
     */
    private void latestOffer(String str, String groupId, JSONObject dataObject, Context context) {
        Loading.showLoading(context);
        Map<String, String> map = new HashMap<>();
        try {
            map.put("goodsNo", dataObject.getString("goodsNo"));
            map.put("id", dataObject.getString("proxyId"));
            map.put("groupId", groupId);
            map.put("latestPrice", str);
        } catch (Exception e) {
        }
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .modifyTheConsultationPrice(map)
                .compose(RxUtils.bindToLifecycle(context))  //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object loginEntity) {
                        Loading.stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }


    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RecycleGoodsContent;
    }

    /**
     * Fixed text shown as this message's summary in conversation lists.
     */
    @Override
    public Spannable getSummarySpannable(Context context, RecycleGoodsContent content) {
        return new SpannableString("[回收商品卡片]");
    }

    /**
     * Returns false so taps are not consumed here, since the card and the button handle their own
     * clicks.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, RecycleGoodsContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // 当使用该Provider的消息被点击时触发此回调。
        return false;
    }

}
