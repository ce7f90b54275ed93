/*
 * Renders the order-info card without the standard chat bubble. Binding decodes the message JSON
 * and fills date, image, goods number and title from its nested "content" object. A global bargain
 * setting then picks one of two branches. The bargain branch shows the remaining fee, a
 * struck-through original price and a goods area that opens bargain detail, plus, unless
 * bargainOrderType is "1", a close time and a buy button that calls checkGoodsStatus. That branch
 * returns early. Otherwise the earnest and remaining amounts are shown, with labels chosen by
 * templateId. checkGoodsStatus asks the server and routes to either order creation or existing
 * order detail.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.res.labels.LabelsView;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.math.BigDecimal;
import java.util.List;

public class OrderInfoMessageProvider extends BaseMessageItemProvider<OrderInfoMessageContent> {
    private static final String TAG = "EarnestOrderInfoMessage";
    /**
     * Last non-zero icon width seen across binds, kept so a recycled holder whose image was
     * collapsed to width 0 can be restored. It stays 0 until some bind sees a non-zero width.
     */
    private int mIconWidth;

    public OrderInfoMessageProvider() {
        // Switching off the content bubble in the constructor applies to every card this provider
        // draws.
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {
        View view;
        view = LayoutInflater.from(group.getContext()).inflate(R.layout.custom_msg_order_info, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, OrderInfoMessageContent contentMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView msgTime = holder.getView(R.id.custom_msg_earnest_order_info_time);
        //商品图标
        ShapeableImageView msgIcon = holder.getView(R.id.custom_msg_earnest_order_info_img);
        //商品编号
        TextView msgTitle = holder.getView(R.id.custom_msg_earnest_order_info_title);
        //商品描述
        TextView msgService = holder.getView(R.id.custom_msg_earnest_order_info_service);
        //商品价格
        TextView msgPrice = holder.getView(R.id.custom_msg_earnest_order_info_price);
        //商品 意向金
        TextView msgPay = holder.getView(R.id.custom_msg_earnest_order_info_pay);

        TextView msgUnPaay = holder.getView(R.id.custom_msg_earnest_order_info_unPay);

        TextView msgPayKey = holder.getView(R.id.custom_msg_earnest_order_info_pay_key);

        TextView msgUnPaayKey = holder.getView(R.id.custom_msg_earnest_order_info_unPay_key);


        LabelsView msgLabel = holder.getView(R.id.custom_msg_earnest_order_info_label);
        RelativeLayout intentionalDepositLayout = holder.getView(R.id.rl_intentional_deposit);
        RelativeLayout goodsLayout = holder.getView(R.id.rl_goods);

        LinearLayout llTime = holder.getView(R.id.ll_time);

        TextView tvCloseTime = holder.getView(R.id.tv_close_time);
        TextView tvBuy = holder.getView(R.id.tv_buy);


        byte[] data = contentMessage.encode();
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
            // Every field is read from the nested "content" object. If it is absent, result is
            // null and the first lookup throws into the outer catch, leaving the views as the
            // holder last had them.
            JSONObject result = jsonObject.getJSONObject("content");
            String times = result.getString("createTime");

            if (!StringUtils.isEmpty(times)) {
                // A non-empty time is converted to a stamp and back through DateUtils with pattern
                // yyyy/MM/dd. An empty or null value is shown as it came.
                times = DateUtils.stampToDate(DateUtils.dateToStamp(times) + "", "yyyy/MM/dd");
            }


            msgTime.setText(times);


            String imageUrl = result.getString("goodsImg");
            // Glide is called even when the URL is empty; the width handling below hides the view
            // in that case.
            Glide.with(holder.getContext()).load(imageUrl).into(msgIcon);
            ViewGroup.LayoutParams layoutParams = msgIcon.getLayoutParams();
            // Width is recorded before it may be zeroed, so only a real width is saved. Example:
            // width 200 is stored; a card without an image sets 0; the next card with an image
            // finds 0 and restores 200.
            if (layoutParams.width != 0) {
                mIconWidth = layoutParams.width;
            }
            if (StringUtils.isEmpty(imageUrl)) {
                layoutParams.width = 0;
                msgIcon.setLayoutParams(layoutParams);
            } else if (layoutParams.width == 0) {
                layoutParams.width = mIconWidth;
                msgIcon.setLayoutParams(layoutParams);
            }

            // Goods number and title overwrite the view only when present and non-empty; otherwise
            // the view keeps whatever text it already held.
            if (result.containsKey("goodsNo") && !StringUtils.isEmpty(result.getString("goodsNo"))){
                msgTitle.setText("编号:" + result.getString("goodsNo"));
            }


            //商品描述
            if (result.containsKey("goodsTitle") && !StringUtils.isEmpty(result.getString("goodsTitle"))){
                msgService.setText(result.getString("goodsTitle"));
            }



            //砍价配置
            if (PanZhiUtils.getBargainConfig()){
                intentionalDepositLayout.setVisibility(View.GONE);
                msgUnPaayKey.setText("砍价成功待支付金额：");

                if (result.containsKey("remainWaitPayFee") && !StringUtils.isEmpty(result.getString("remainWaitPayFee"))){
                    // The remaining fee is shown with a currency sign after AmountUtils
                    // formatting, and only when present.
                    msgUnPaay.setText("￥" + AmountUtils.saveTwoNumber(result.getString("remainWaitPayFee")));
                }




                if (result.containsKey("goodsPrice") && !StringUtils.isEmpty(result.getString("goodsPrice"))){
                    msgPrice.setVisibility(View.VISIBLE);
                    msgPrice.setText(AmountUtils.saveTwoNumber(result.getString("goodsPrice")));
                    // OR-ing in the strike-through flag keeps the view's other paint flags while
                    // marking the original price as crossed out.
                    msgPrice.setPaintFlags(msgPrice.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
                }else {
                    msgPrice.setVisibility(View.GONE);
                }


                // The lambda captures result, so clicks use this message's values. bargainOrderNo
                // is preferred, with fallback to orderNo and then to an empty string. Example:
                // bargainOrderNo empty and orderNo "A1" passes "A1".
                goodsLayout.setOnClickListener(v ->{


                    // Any exception while building or starting the route is swallowed, so a click
                    // cannot crash the list.
                    try {
                        ARouter.getInstance().build("/order/PagerBargainCenterBuyerDetail")
                                .withString("bargainOrderNo", StringUtils.isEmpty(result.getString("bargainOrderNo")) ? (StringUtils.isEmpty(result.getString("orderNo")) ? "" : result.getString("orderNo")) : result.getString("bargainOrderNo"))
                                .withString("goodsNo", !StringUtils.isEmpty(result.getString("goodsNo")) ? result.getString("goodsNo") : "")
                                .navigation();
                    }catch (Exception e){

                    }


                });

                if (result.containsKey("bargainOrderType")){

                    // Only the string "1" hides the close time and buy button. Any other value,
                    // including a present key with a null value, shows them.
                    if ("1".equals(result.getString("bargainOrderType"))) {
                        llTime.setVisibility(View.GONE);
                        tvBuy.setVisibility(View.GONE);
                    }else {

                        llTime.setVisibility(View.VISIBLE);

                        //关闭时间
                        if (result.containsKey("closeTime") && !StringUtils.isEmpty(result.getString("closeTime"))){
                            tvCloseTime.setText(result.getString("closeTime"));
                        }

                        tvBuy.setVisibility(View.VISIBLE);

                        // The buy click copies payload fields into a GoodsDetailsEntity,
                        // defaulting to empty strings, 0 or false, with order type BARGAIN. The
                        // price is the remaining fee and the original price is goodsPrice. It then
                        // calls checkGoodsStatus.
                        tvBuy.setOnClickListener(v ->{
                            try {

                                //立即购买
                                GoodsDetailsEntity goodsInfo = new GoodsDetailsEntity();

                                goodsInfo.setTitle(StringUtils.isEmpty(result.getString("goodsTitle")) ? "" : result.getString("goodsTitle"));
                                goodsInfo.setSimpleMessage(StringUtils.isEmpty(result.getString("simpleMessage")) ? "" : result.getString("simpleMessage"));
                                goodsInfo.setGoodsImg(StringUtils.isEmpty(result.getString("goodsImg")) ? "" : result.getString("goodsImg"));
                                goodsInfo.setOrderType("BARGAIN");
                                // A missing gameId reads as null and becomes 0.
                                goodsInfo.setGameId(result.getInteger("gameId") == null ? 0L : result.getInteger("gameId").intValue());
                                goodsInfo.setCompensation(result.getBoolean("compensation") == null ? false : result.getBoolean("compensation"));
                                goodsInfo.setPrice(StringUtils.isEmpty(result.getString("remainWaitPayFee")) ? "" : result.getString("remainWaitPayFee"));
                                goodsInfo.setOriginalPrice(StringUtils.isEmpty(result.getString("goodsPrice")) ? "" : result.getString("goodsPrice"));



                                // goodsNo and bargainOrderNo fall back to empty strings before the
                                // server check.
                                checkGoodsStatus(StringUtils.isEmpty(result.getString("goodsNo")) ? "" : result.getString("goodsNo"),StringUtils.isEmpty(result.getString("bargainOrderNo")) ? "" : result.getString("bargainOrderNo"),holder,goodsInfo);


                            }catch (Exception e){

                            }
                            // The tracking hit sits outside the try, so it is recorded even when
                            // building the entity throws.
                            MonitorHitUtils.clickBurialPoint(v.getContext(), ConstantsTagUtils.BARGAIN_CARD_BUY,"");
                        });
                    }

                } else {
                    // A payload with no bargainOrderType key at all also hides the close time and
                    // buy button.
                    llTime.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.GONE);
                }






                // Returning here skips the earnest and template labels, which apply only outside
                // bargain mode.
                return;
            }











            // Non-bargain path: earnest and remaining fee are formatted through
            // AmountUtils.getAmount with a currency sign.
            String templateId = result.getString("templateId");
            String earnest = result.getString("earnest");
            msgPay.setText("￥"+AmountUtils.getAmount(earnest));

            String remainWaitPayFee = result.getString("remainWaitPayFee");
            msgUnPaay.setText("￥"+AmountUtils.getAmount(remainWaitPayFee));

            // If getAmount's text is not a valid decimal, the BigDecimal constructor throws and
            // the catch skips setting both key labels.
            BigDecimal min = new BigDecimal(AmountUtils.getAmount(earnest));
            BigDecimal max = new BigDecimal(AmountUtils.getAmount(remainWaitPayFee));



            // A templateId that is neither empty nor "0" selects the bargain-deposit labels; "0"
            // or an empty value selects the intention-money labels.
            if (!StringUtils.isEmpty(templateId) && !"0".equals(templateId)) {
                msgPayKey.setText("已支付砍价定金：");

                msgUnPaayKey.setText("待支付金额：");

            } else {
                msgPayKey.setText("已支付意向金：");
                max.add(min);


                msgUnPaayKey.setText("剩余待付金额：");
            }

        } catch (Exception e) {
            // A failure anywhere in binding is only logged; the views keep whatever was set before
            // the exception.
            e.printStackTrace();
        }

    }

    /**
     * The request is tied to the holder context's lifecycle and passed through the scheduler and
     * exception transformers. An empty result routes to bargain order creation with goodsNo,
     * bargainOrderNo and the entity. A non-empty result is used as an existing order number for
     * the buyer order detail screen.
     */
    public void checkGoodsStatus(String goodsNo,String bargainOrderNo, ViewHolder holder, GoodsDetailsEntity goodsDetailsEntity) {
        RetrofitClient.getInstance().create(MsgApiService.class)
                .checkGoodsStatus(goodsNo)
                .compose(RxUtils.bindToLifecycle(holder.getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String result) {
                        // Any loading indicator is dismissed before either navigation.
                        Loading.stopLoading();
                        if (StringUtils.isEmpty(result)) {

                            ARouter.getInstance().build("/goods/CreateOrderBargain")
                                    .withString("goodsNo", goodsNo)
                                    .withString("bargainOrderNo", bargainOrderNo)
                                    .withSerializable("goodsInfo", goodsDetailsEntity)
                                    .navigation();

                            return;
                        }
                        ARouter.getInstance().build("/order/OrderDetailsBuyer").withString("orderNo", result).navigation();
                    }
                });
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, OrderInfoMessageContent contentMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        try {
            byte[] data = contentMessage.encode();
            String jsonStr = new String(data, "UTF-8");

            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
            JSONObject result = jsonObject.getJSONObject("content");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning false leaves item clicks unconsumed; the goods area and buy button carry this
        // card's actions.
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Class matching routes every OrderInfoMessageContent to this provider.
        return messageContent instanceof OrderInfoMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, OrderInfoMessageContent accountFromMessageContent) {
        // The conversation preview shows this fixed label instead of payload text.
        return new SpannableString("[订单信息]");
    }


}
