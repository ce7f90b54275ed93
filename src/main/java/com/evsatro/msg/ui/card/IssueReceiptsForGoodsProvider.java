/*
 * Renders an IssueReceiptsForGoodsContent chat message as a goods card with an image, title,
 * number, price and one action button. Each bind re-encodes the message and reads its nested
 * "content" JSON into a bean. The bean's bizType and the message's expansion map decide the
 * button's label, style and click handler. Tapping the button or the goods area calls
 * getGoodsDetails, which fetches goods details by gameId and goodsNo. On success it routes by
 * bizType, either to a native detail page through openTheProductListing or to an H5 page. Holders
 * are recycled, so each bind overwrites the view state a previous message left behind.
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

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.ExtendedPropertiesBean;
import com.evsatro.msg.entity.IssueReceiptsForGoodsContentBean;
import com.evsatro.res.glide.CornerTransform;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卖家发货提醒卡片
 */
public class IssueReceiptsForGoodsProvider extends BaseMessageItemProvider<IssueReceiptsForGoodsContent> {
    private final String TAG = "IssueReceiptsForGoodsProvider";


    public IssueReceiptsForGoodsProvider() {
        super();
        // The card's layout draws its own frame, so the kit's default content bubble is switched
        // off for this message type.
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_issue_receipts_for_goods, viewGroup, false);
        // Keep the layout's own button label so a reused holder can restore it.
        TextView goodsBtn = view.findViewById(R.id.tv_btn);
        // Keyed tags need an app resource id, so the button's own id serves as the key. The
        // SHOW_GOODS_DETAILS branch of the bind reads the saved label back after other binds have
        // overwritten the text.
        goodsBtn.setTag(R.id.tv_btn, goodsBtn.getText());
        return new ViewHolder(viewGroup.getContext(), view);
    }


    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Only messages of this exact content class are routed to this provider.
        return messageContent instanceof IssueReceiptsForGoodsContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, IssueReceiptsForGoodsContent content) {
        // The conversation list always shows this fixed label for the card, whatever the message
        // carries.
        return new SpannableString("[提醒卡片]");
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder helper, ViewHolder parentHolder, IssueReceiptsForGoodsContent IssueReceiptsForGoodsContent, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The card's fields are nested under a "content" key of the encoded JSON. If that key is
        // absent, getJSONObject yields null and toString throws. The outer catch then logs the
        // exception, and the views keep whatever an earlier bind set.
        byte[] _bytes = IssueReceiptsForGoodsContent.encode();
        try {
            JSONObject jsonObject = JSONObject.parseObject(new String(_bytes, "UTF-8")).getJSONObject("content");
            // 提醒卡片对象
            IssueReceiptsForGoodsContentBean bean = new Gson().fromJson(jsonObject.toString(), IssueReceiptsForGoodsContentBean.class);
            //商品图标
            ImageView goodsCoverImg = helper.getView(R.id.iv_goods_img);
            //商品标题
            TextView goodsTitleView = helper.getView(R.id.tv_goods_title);
            //商品价格
            TextView goodsPriceView = helper.getView(R.id.tv_goods_price);
            //卡片标题
            TextView title = helper.getView(R.id.tv_title);
            //商品对应的按钮
            TextView goodsBtn = helper.getView(R.id.tv_btn);
            // Both the visible and clickable states are reset first, because a recycled holder may
            // come from a message whose button was hidden or disabled.
            goodsBtn.setVisibility(View.VISIBLE);
            goodsBtn.setClickable(true);
            title.setText(StringUtils.isNotEmpty(bean.getTitle()) ? bean.getTitle() : "");
            // The title is hidden when it is empty. The SHOW_GOODS_DETAILS branch hides it again
            // regardless.
            helper.setVisible(R.id.tv_title, StringUtils.isNotEmpty(bean.getTitle()));
            // String concatenation turns a null goods number into the text "#null".
            helper.setText(R.id.tv_goods_no, "#" + bean.getGoodsNo());
            // The 6 dp corner radius is converted to pixels for the current screen density.
            CornerTransform transformation = new CornerTransform(helper.getContext(), ConvertUtils.dp2px(6));
            //四个角都绘制圆角
            transformation.setNeedCorner(true, true, true, true);
            // MultiTransformation applies its transformations in order, so the image is
            // center-cropped first and its corners are rounded afterwards. A failed load shows the
            // error mipmap instead.
            Glide.with(helper.getContext())
                    .load(bean.getGoodsImg())
                    .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), transformation)))
                    .error(R.mipmap.img_load_error_msg)
                    .into(goodsCoverImg);
            //商品标题
            goodsTitleView.setText(StringUtils.isNotEmpty(bean.getGoodsTitle()) ? bean.getGoodsTitle() : "");
            //商品价格
            if (StringUtils.isNotEmpty(bean.getGoodsPrice())) {
                // The currency sign is added only when a price exists. The else branch clears the
                // text, so a recycled view does not keep an earlier price.
                goodsPriceView.setText("￥" + (StringUtils.isNotEmpty(bean.getGoodsPrice()) ? bean.getGoodsPrice() : ""));
            } else {
                goodsPriceView.setText("");
            }
            //开始解析bizType   bizType 为SHOW_GOODS_DETAILS 表示展示商品详情卡片  bizType 为FILL_GOODS_INFO表示填写商品信息
            boolean isReadByClient = TextUtils.equals("SHOW_GOODS_DETAILS", bean.getBizType());
            // 拓展字段 buttonText：按钮名称，buttonDisabled：按钮是否可点，businessId：业务ID
            ExtendedPropertiesBean expansionBean = null;
            // In this branch the expansion map is ignored and expansionBean stays null. The
            // goods-area click therefore passes no businessId.
            if (isReadByClient) {
                try {
                    helper.setVisible(R.id.tv_title, false);
                    // The label restored here is the one saved from the inflated layout when the
                    // holder was created.
                    goodsBtn.setText((CharSequence) goodsBtn.getTag(R.id.tv_btn));
                    goodsBtn.setBackground(ContextCompat.getDrawable(helper.getContext(), R.drawable.style_stroke05_cccccc_lain_round));
                    goodsBtn.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.color0A0A0A));
                    //BizType 为SHOW_GOODS_DETAILS 时点击按钮打开商品详情
                    goodsBtn.setOnClickListener(v -> getGoodsDetails(bean, helper.getContext(), null, message != null && StringUtils.isNotEmpty(message.getTargetId()) ? message.getTargetId() : ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here also skips the goods-area listener that is set after the
                    // branches.
                    return;
                }
            } else {
                // Without an expansion map, the button is hidden below.
                if (message != null && message.getExpansion() != null) {
                    // Converting the map to JSON and back with Gson turns its entries into typed
                    // bean fields.
                    expansionBean = new Gson().fromJson(new Gson().toJson(message.getExpansion()), ExtendedPropertiesBean.class);
                    if (expansionBean != null) {
                        goodsBtn.setText(StringUtils.isNotEmpty(expansionBean.getButtonText()) ? expansionBean.getButtonText() : "");
                        // Only a buttonDisabled value of 0 enables the button; any other value
                        // takes the disabled branch.
                        if (expansionBean.getButtonDisabled() == 0) {
                            //按钮可点击
                            goodsBtn.setClickable(true);
                            //红色边框按钮  可点击
                            if (TextUtils.equals("SHOW_GOODS_DETAILS", bean.getBizType())) {
                                goodsBtn.setBackground(ContextCompat.getDrawable(helper.getContext(), R.drawable.style_stroke05_e01b28_round200));
                                goodsBtn.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.colorE01B28));
                            }
                            goodsBtn.setBackground(ContextCompat.getDrawable(helper.getContext(), R.drawable.style_stroke05_e01b28_round200));
                            goodsBtn.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.colorE01B28));
                            // The lambda needs an effectively final copy, because expansionBean is
                            // reassigned.
                            ExtendedPropertiesBean finalExpansionBean = expansionBean;
                            goodsBtn.setOnClickListener(v -> {
                                getGoodsDetails(bean, helper.getContext(), finalExpansionBean, message != null && StringUtils.isNotEmpty(message.getTargetId()) ? message.getTargetId() : "");
                            });
                        } else {
                            //按钮不可点击且置灰
                            goodsBtn.setClickable(false);
                            goodsBtn.setBackground(ContextCompat.getDrawable(helper.getContext(), R.drawable.style_stroke05_ff99a0_round200));
                            goodsBtn.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.colorFF99A0));
                            // The empty listener replaces any handler a recycled view still holds,
                            // so a tap does nothing.
                            goodsBtn.setOnClickListener(v -> {
                            });
                        }
                    }
                } else {
                    goodsBtn.setVisibility(View.GONE);
                    goodsBtn.setClickable(false);
                }
            }
            //点击商品区域调用商品查询接口
            ExtendedPropertiesBean finalExpansionBean = expansionBean;
            // Both the SHOW_GOODS_DETAILS branch and a missing expansion map leave
            // finalExpansionBean null here.
            helper.getView(R.id.cl_goods).setOnClickListener(v -> {
                getGoodsDetails(bean, helper.getContext(), finalExpansionBean, message != null && StringUtils.isNotEmpty(message.getTargetId()) ? message.getTargetId() : "");
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 调用商品查询接口
     *
     * @param bean            结构体
     * @param finalExpansionB 动态拓展
     */
    private void getGoodsDetails(IssueReceiptsForGoodsContentBean bean, Context context, ExtendedPropertiesBean finalExpansionB, String conversationId) {
        // The loading indicator is stopped in both onResult and onError, so each request closes
        // the indicator it opened.
        Loading.showLoading(context);
        // The request body carries only the game id and goods number under the request's action.
        Map<String, Object> actionMap = new HashMap<>();
        actionMap.put("gameId", bean.getGameId());
        actionMap.put("goodsNo", bean.getGoodsNo());
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(actionMap);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .goodsGoodsDetails(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity entity) {
                        Loading.stopLoading();
                        // An empty or unrecognized bizType does nothing after the loading
                        // indicator is dismissed.
                        if (StringUtils.isNotEmpty(bean.getBizType())) {
                            switch (bean.getBizType()) {
                                case "SHOW_GOODS_DETAILS":
                                    openTheProductListing(entity);
                                    break;
                                case "FILL_GOODS_INFO":
                                    try {
                                        // Example: gameId 5, publishFlowId 9, goodsNo "A1", no
                                        // expansion and target "g" give the base URL followed by
                                        // "sell/releaseV2/compensation?gameId=5&publishFlowId=9&goodsNo=A1&businessId=&groupId=g".
                                        String appH5Url = UrlConstantConfig.getAppH5Url();
                                        String businessId = finalExpansionB != null && StringUtils.isNotEmpty(finalExpansionB.getBusinessId()) ? finalExpansionB.getBusinessId() : "";
                                        //跳转补充商品信息页面
                                        RouterActivityNavigation.navigatePZH5Page(appH5Url + "sell/releaseV2/compensation?gameId=" + entity.getGameId() + "&publishFlowId=" + entity.getPublishFlowId() + "&goodsNo=" + entity.getGoodsNo() + "&businessId=" + businessId + "&groupId=" + conversationId);
                                    } catch (Exception e) {
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * 打开商品详情
     *
     * @param entity 商品详情
     */
    private void openTheProductListing(GoodsDetailsEntity entity) {
        // Only the status "WAIT_PUBLISH" selects the waiting page; any other value, including
        // null, opens the seller details page.
        String status = entity.getStatus();
        String ARouterUrl;
        if ("WAIT_PUBLISH".equals(status)) {
            //等待发布的商品详情
            ARouterUrl = "/goods/WaitReleaseDetails";
        } else {
            //已发布商品详情 （待上架，售卖中，售卖结束）
            ARouterUrl = "/goods/SellerGoodsDetails";
        }
        // The status is passed along together with the ids, so the target page gets the same value
        // that chose the route.
        ARouter.getInstance().build(ARouterUrl)
                .withString("goodsNo", entity.getGoodsNo())
                .withLong("gameId", entity.getGameId())
                .withLong("goodsCatalogueId", entity.getGoodsCatalogueId())
                .withString("status", status)
                .navigation();
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, IssueReceiptsForGoodsContent messageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false leaves item clicks unhandled here. Taps on this card are handled by the
        // listeners set during bind.
        return false;
    }
}
