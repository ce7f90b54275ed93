/*
 * Renders seller-assistant card messages in the IM conversation list and runs the action each card
 * offers. Binding decodes the message payload into SellerHelperMessageBean for the static card
 * content. It also reads the message expansion map into SellerHelperDynamicBean, which supplies
 * the live price, the button visibility and the disabled state. Clicks dispatch on the card type
 * to server calls, routes, bus messages or dialogs. Most of these chains end in
 * changeButtonStatus, which reports the finished action for that card. The confidence-buy flow
 * goes details → exposure count → bottom sheet → service order → payment, and shares one countdown
 * timer field across dialogs.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.CommonEntity;
import com.evsatro.base.common.CreateServiceOrderBean;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.PriceDepreciateBean;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.dialog.CommodityPriceChangeDialog;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.RealNameAllBean;
import com.evsatro.msg.entity.SellerCounterOfferSettingEntity;
import com.evsatro.msg.entity.SellerHelperDynamicBean;
import com.evsatro.msg.entity.SellerHelperMessageBean;
import com.evsatro.msg.ui.activity.bargaincenter.BargainCenterModel;
import com.evsatro.msg.ui.dialog.SupportBargainingDialog;
import com.evsatro.res.bean.ExposureBean;
import com.evsatro.res.dialog.NewDoubleButtonDialogBuilder;
import com.evsatro.res.glide.CornerTransform;
import com.evsatro.sign.base.SignApiService;
import com.evsatro.sign.entity.CompensationInfoEntity;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellerHelperMessageProvider extends BaseMessageItemProvider<SellerHelperMessageContent> {
    private final String TAG = "SellerHelperMessageProvider";
    /**
     * Holds the timer of the most recently opened confidence-buy sheet. A new sheet overwrites it,
     * and dismissing the sheet cancels whichever timer the field holds at that moment.
     */
    CountDownTimer countDownTimer;
    /**
     * Config from the last bargain-settings fetch. It is replaced on every fetch and is never null
     * after a fetch, because a null response becomes an empty entity.
     */
    private SellerCounterOfferSettingEntity sellerCounterOfferSettingEntity;
    /**
     * Source of the seller counter-offer config used by changePriceConfirm. One instance serves
     * every card this provider binds.
     */
    private final BargainCenterModel bargainCenterModel = new BargainCenterModel();

    public SellerHelperMessageProvider() {
        // The card layout draws its own background, so the kit's default content bubble is turned
        // off.
        mConfig.showContentBubble = false;
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, SellerHelperMessageContent data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false leaves whole-item clicks unhandled here. Taps are served by the
        // listeners that bindMessageContentViewHolder sets on tv_btn, cl_goods and tv_force_down.
        return false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_seller_helper_card, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, SellerHelperMessageContent data) {
        // The conversation-list summary is the same fixed label for every card, whatever its type
        // or content.
        return new SpannableString("[助手提醒卡片]");
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SellerHelperMessageContent data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // encode() yields the message as UTF-8 JSON. The card fields sit under its "content" key,
        // which fastjson extracts and Gson then maps onto the bean.
        byte[] bate = data.encode();
        // Any failure while parsing or binding is caught below and only printed. The holder then
        // keeps whatever an earlier bind set, including its old click listeners.
        try {
            String jsonStr = new String(bate, "UTF-8");
            JSONObject jsonObject = JSONObject.parseObject(jsonStr).getJSONObject("content");
            SellerHelperMessageBean sellerHelperMessageBean = new Gson().fromJson(jsonObject.toString(), SellerHelperMessageBean.class);
            //大图标
            ImageView iv_goods_img = holder.getView(R.id.iv_goods_img);
            //商品名
            TextView tv_goods_title = holder.getView(R.id.tv_goods_title);
            //商品价格
            TextView tv_goods_price = holder.getView(R.id.tv_goods_price);
            LinearLayout ll_other_info = holder.getView(R.id.ll_other_info);
            //浏览量
            TextView tv_views = holder.getView(R.id.tv_views);
            //想要
            TextView tv_want = holder.getView(R.id.tv_want);
            //收藏
            TextView tv_collection = holder.getView(R.id.tv_collection);
            View view_line1 = holder.getView(R.id.view_line1);
            View view_line2 = holder.getView(R.id.view_line2);
            //信息标题：
            TextView tv_title = holder.getView(R.id.tv_title);
            //信息内容
            TextView tv_context = holder.getView(R.id.tv_context);
            //操作按钮
            TextView tv_btn = holder.getView(R.id.tv_btn);

            // Null or empty titles become "" so the view never shows a stale or literal null
            // value.
            tv_title.setText(StringUtils.isNotEmpty(sellerHelperMessageBean.getMainTitle()) ? sellerHelperMessageBean.getMainTitle() : "");
            tv_context.setText(StringUtils.isNotEmpty(sellerHelperMessageBean.getSubTitle()) ? sellerHelperMessageBean.getSubTitle() : "");
            // The subtitle row collapses when there is no subtitle. For confidence-buy cards it is
            // forced hidden further down regardless.
            if (StringUtils.isNotEmpty(sellerHelperMessageBean.getSubTitle())) {
                tv_context.setVisibility(View.VISIBLE);
            } else {
                tv_context.setVisibility(View.GONE);
            }
            // 商品图
            CornerTransform cornerTransform = new CornerTransform(holder.getContext(), ConvertUtils.dp2px(4));
            cornerTransform.setNeedCorner(true, true, true, true);
            Glide.with(holder.getContext()).load(sellerHelperMessageBean.getGoodsImg()).apply(new RequestOptions().
                    transform(new MultiTransformation<>(new CenterCrop(), cornerTransform))).error(R.mipmap.img_load_error_msg).into(iv_goods_img);
            //商品标题
            tv_goods_title.setText(StringUtils.isNotEmpty(sellerHelperMessageBean.getGoodsTitle()) ? sellerHelperMessageBean.getGoodsTitle() : "");
            //浏览量
            tv_views.setText(StringUtils.isNotEmpty(sellerHelperMessageBean.getViewsNum()) ? sellerHelperMessageBean.getViewsNum() : "0");
            //”想要“
            tv_want.setText(StringUtils.isNotEmpty(sellerHelperMessageBean.getWantNum()) ? sellerHelperMessageBean.getWantNum() : "0");
            //收藏
            tv_collection.setText(StringUtils.isNotEmpty(sellerHelperMessageBean.getCollectNum()) ? sellerHelperMessageBean.getCollectNum() : "0");
            //放心购判断
            boolean isConf = TextUtils.equals(sellerHelperMessageBean.getSellerHelperCardType(), "CONFIDENCE_BUY");
            ll_other_info.setBackgroundResource(isConf ? R.drawable.style_fff8f5_round4 : R.drawable.style_f7f7f7_round4);
            view_line1.setBackgroundResource(isConf ? R.color.colorFFE9D6 : R.color.colorD9D9D9);
            view_line2.setBackgroundResource(isConf ? R.color.colorFFE9D6 : R.color.colorD9D9D9);
            holder.setVisible(R.id.iv_buy_with_confidence, isConf);
            holder.setVisible(R.id.iv_buy_with_confidence_title, isConf);
            holder.setVisible(R.id.ll_buy_with_confidence_sub_title, isConf);
            holder.setVisible(R.id.tv_title, !isConf);
            // This overrides the subtitle visibility set above, so confidence-buy cards never show
            // tv_context even when a subtitle exists.
            if (isConf) {
                holder.setVisible(R.id.tv_context, false);
            }
            //可强制下架的按钮
            TextView tv_force_down = holder.getView(R.id.tv_force_down);
            SellerHelperDynamicBean sellerHelperDynamicBean = null;
            // The expansion map is round-tripped through JSON to reuse Gson's field mapping.
            // Without an expansion the dynamic bean stays null, and the button logic below treats
            // the card as having no actions.
            if (message != null && message.getExpansion() != null) {
                sellerHelperDynamicBean = new Gson().fromJson(new Gson().toJson(message.getExpansion()), SellerHelperDynamicBean.class);
            }
            String priceStr = "";
            //商品价格：
            if (sellerHelperDynamicBean != null && StringUtils.isNotEmpty(sellerHelperDynamicBean.getGoodsPrice())) {
                priceStr = sellerHelperDynamicBean.getGoodsPrice();
            } else if (StringUtils.isNotEmpty(sellerHelperMessageBean.getGoodsPrice())) {
                priceStr = sellerHelperMessageBean.getGoodsPrice();
            }
            tv_goods_price.setText("￥" + (StringUtils.isNotEmpty(priceStr) ? priceStr : ""));
            // With no expansion, the force-down button and tv_btn are both hidden.
            if (sellerHelperDynamicBean != null) {
                // The force-down button follows only the server flag. It does not depend on the
                // card type.
                if (sellerHelperDynamicBean.isShowForceDownButton()) {
                    //可强制下架的按钮显示
                    tv_force_down.setVisibility(View.VISIBLE);
                } else {
                    tv_force_down.setVisibility(View.GONE);
                }
                // If showButton is true but the server text is empty, tv_btn is hidden. For
                // CONFIDENCE_BUY and SUPPORT_BARGAIN a fixed label replaces the
                // server text, but the server text must still be non-empty for the button to show.
                if (sellerHelperDynamicBean.isShowButton()) {
                    if (StringUtils.isNotEmpty(sellerHelperDynamicBean.getButtonText())) {
                        tv_btn.setVisibility(View.VISIBLE);
                        if (isConf) {
                            //按钮文字
                            tv_btn.setText("去开通");
                        } else {
                            if (TextUtils.equals("SUPPORT_BARGAIN", sellerHelperMessageBean.getSellerHelperCardType())) {
                                tv_btn.setText("支持砍价");
                            } else {
                                //按钮文字
                                tv_btn.setText(sellerHelperDynamicBean.getButtonText());
                            }
                        }
                    } else {
                        tv_btn.setVisibility(View.GONE);
                    }
                } else {
                    tv_btn.setVisibility(View.GONE);
                }
                //按钮不可点击时变成灰色
                if (!sellerHelperDynamicBean.isButtonDisabled()) {
                    if (isConf) {
                        tv_btn.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.style_seller_helper_btn));
                        tv_btn.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.ffffff));
                    } else {
                        tv_btn.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.style_stroke05_e01b28_round200));
                        tv_btn.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.colorE01B28));
                    }
                    tv_btn.setClickable(true);
                } else {
                    tv_btn.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.style_stroke05_cccccc_lain_round));
                    tv_btn.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.colorCCCCCC));
                    tv_btn.setClickable(false);
                }
            } else {
                tv_force_down.setVisibility(View.GONE);
                tv_btn.setVisibility(View.GONE);
            }
            /////按钮点击事件
            SellerHelperDynamicBean finalSellerHelperDynamicBean = sellerHelperDynamicBean;
            tv_btn.setOnClickListener(v -> {
                // A card with no type ignores the tap. Unknown types fall through to the empty
                // default branch.
                if (StringUtils.isNotEmpty(sellerHelperMessageBean.getSellerHelperCardType())) {
                    switch (sellerHelperMessageBean.getSellerHelperCardType()) {
                        case "GOODS_DETAIL"://跳转到商品详情
                            // GOODS_DETAIL passes true, so the fetched details open the seller's
                            // goods page and no type-specific branch runs.
                            getGoodsDetails(sellerHelperMessageBean, finalSellerHelperDynamicBean, holder.getContext(), true);
                            break;
                        case "DOWN_STAND"://上架
                            Map<String, Object> map = new HashMap<>();
                            map.put("userId", PanZhiUtils.getUserId());
                            map.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
                            ClickEventTracker.trackClickEvent("卖家助手-上架", "TexView", "SellerHelperMessageProvider", System.currentTimeMillis(), map);

                            // Listing calls the status endpoint straight away, with no
                            // confirmation dialog, unlike force-down.
                            listingProducts(sellerHelperMessageBean, finalSellerHelperDynamicBean, holder.getContext());
                            break;
                        case "EXPOSURE_DEMOTION"://降权擦亮
                            Map<String, Object> demotionPolishTrackMap = new HashMap<>();
                            demotionPolishTrackMap.put("userId", PanZhiUtils.getUserId());
                            demotionPolishTrackMap.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
                            ClickEventTracker.trackClickEvent("卖家助手-降权擦亮", "TexView", "SellerHelperMessageProvider", System.currentTimeMillis(), demotionPolishTrackMap);

                            polish(sellerHelperMessageBean, finalSellerHelperDynamicBean, holder.getContext());
                            break;
                        case "FILL_COMPENSATION"://赔付信息
                            // The compensation branch sends no click tracking, unlike most other
                            // branches.
                            indemnity(holder.getContext());
                            break;
                        case "TOP_PRODUCT"://普通擦亮
                            Map<String, Object> topProductTrackMap = new HashMap<>();
                            topProductTrackMap.put("userId", PanZhiUtils.getUserId());
                            topProductTrackMap.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
                            ClickEventTracker.trackClickEvent("卖家助手-普通擦亮", "TexView", "SellerHelperMessageProvider", System.currentTimeMillis(), topProductTrackMap);

                            polish(sellerHelperMessageBean, finalSellerHelperDynamicBean, holder.getContext());
                            break;
                        case "CONFIDENCE_BUY"://放心购
                            Map<String, Object> confidenceBuyTrackMap = new HashMap<>();
                            confidenceBuyTrackMap.put("userId", PanZhiUtils.getUserId());
                            confidenceBuyTrackMap.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
                            ClickEventTracker.trackClickEvent("卖家助手-放心购", "TexView", "SellerHelperMessageProvider", System.currentTimeMillis(), confidenceBuyTrackMap);

                            // Confidence-buy, recycle and price-change all first refetch the goods
                            // with isOpenDetails false. getGoodsDetails then routes on the card
                            // type using the fresh data.
                            getGoodsDetails(sellerHelperMessageBean, finalSellerHelperDynamicBean, holder.getContext(), false);
                            break;
                        case "RECYCLE"://回收
                            Map<String, Object> recycleTrackMap = new HashMap<>();
                            recycleTrackMap.put("userId", PanZhiUtils.getUserId());
                            recycleTrackMap.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
                            ClickEventTracker.trackClickEvent("卖家助手-回收", "TexView", "SellerHelperMessageProvider", System.currentTimeMillis(), recycleTrackMap);

                            getGoodsDetails(sellerHelperMessageBean, finalSellerHelperDynamicBean, holder.getContext(), false);
                            break;
                        case "UPDATE_PRICE"://改价
                            Map<String, Object> updatePriceTrackMap = new HashMap<>();
                            updatePriceTrackMap.put("userId", PanZhiUtils.getUserId());
                            updatePriceTrackMap.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
                            ClickEventTracker.trackClickEvent("卖家助手-改价", "TexView", "SellerHelperMessageProvider", System.currentTimeMillis(), updatePriceTrackMap);

                            //改价先通过接口获取商品最新的价格
                            getGoodsDetails(sellerHelperMessageBean, finalSellerHelperDynamicBean, holder.getContext(), false);
                            break;
                        case "FILL_TWICE_REAL_NAME":
                            RealNameAllBean bean = new RealNameAllBean(sellerHelperMessageBean, finalSellerHelperDynamicBean);
                            // The second real-name flow is handed to a bus subscriber under this
                            // token, together with both beans. Nothing else happens here.
                            Messenger.getDefault().send(bean, "msg_second_real_name_screenshot");
                            break;
                        case "SHARE"://分享
                            Map<String, Object> shareTrackMap = new HashMap<>();
                            shareTrackMap.put("userId", PanZhiUtils.getUserId());
                            shareTrackMap.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
                            ClickEventTracker.trackClickEvent("卖家助手-分享", "TexView", "SellerHelperMessageProvider", System.currentTimeMillis(), shareTrackMap);

                            // Sharing is likewise delegated to a bus subscriber, which receives
                            // the static bean only.
                            Messenger.getDefault().send(sellerHelperMessageBean, "msg_share_goods");
                            break;
                        case "SUPPORT_BARGAIN":
                            Map<String, Object> mapConf = new HashMap<>();
                            mapConf.put("userId", PanZhiUtils.getUserId());
                            mapConf.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
                            ClickEventTracker.trackClickEvent("卖家助手-设置砍价", "TexView", "SellerHelperMessageProvider", System.currentTimeMillis(), mapConf);

                            changePriceConfirm(sellerHelperMessageBean, finalSellerHelperDynamicBean, holder.getContext());
                            break;
                        default:
                            break;
                    }
                }
            });
            // Tapping the goods block always opens the goods details, whatever the card type.
            holder.getView(R.id.cl_goods).setOnClickListener(v -> {
                getGoodsDetails(sellerHelperMessageBean, finalSellerHelperDynamicBean, holder.getContext(), true);
            });
            holder.getView(R.id.tv_force_down).setOnClickListener(v -> {//可强制下架的按钮
                removedProducts(sellerHelperMessageBean, finalSellerHelperDynamicBean, holder.getContext());
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 使用ARouter打开商品详情页面
     */
    private void openTheProductListing(GoodsDetailsEntity goodsDetailsEntity) {
        //待发布的商品打开待发布详情，否则打开卖家商品详情
        String status = goodsDetailsEntity.getStatus();
        // Goods waiting to be published open the pending-release page. Every other status opens
        // the seller goods page. The variable named toast actually holds the route path.
        String WAIT_PUBLISH = "WAIT_PUBLISH";
        String toast = WAIT_PUBLISH.equals(status) ? "/goods/WaitReleaseDetails" : "/goods/SellerGoodsDetails";
        ARouter.getInstance().build(toast)
                .withString("goodsNo", goodsDetailsEntity.getGoodsNo())
                .withLong("gameId", goodsDetailsEntity.getGameId())
                .withLong("goodsCatalogueId", goodsDetailsEntity.getGoodsCatalogueId())
                .withString("status", status)
                .navigation();
    }

    private void indemnity(Context context) {
        // The loading indicator is stopped only inside onResult.
        Loading.showLoading(context);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .compensationInfo()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CompensationInfoEntity>() {
                    @Override
                    public void onResult(CompensationInfoEntity data) {
                        Loading.stopLoading();
                        // No compensation record yet means the user goes to the submit page.
                        if (data == null) {
                            ARouter.getInstance().build("/user/CompensationSubmit").navigation();
                            return;
                        }
                        // UPDATE and FAIL reopen the edit page. SUCC only shows a toast. Any other
                        // status opens the details page with the record attached.
                        if ("UPDATE".equals(data.getStatus()) || "FAIL".equals(data.getStatus())) {
                            //进入修改页
                            ARouter.getInstance().build("/user/CompensationUpdate").navigation();
                        } else if ("SUCC".equals(data.getStatus())) {
                            //已认证
                            Toaster.show("已认证");
                        } else {
                            //进入认证详情页
                            ARouter.getInstance().build("/user/CompensationDetails")
                                    .withSerializable("entity", data)
                                    .navigation();
                        }
                    }
                });
    }

    /**
     * 强制下架商品
     *
     * @param sellerHelperMessageBean
     * @param finalSellerHelperDynamicBean
     * @param context
     */
    private void removedProducts(SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean finalSellerHelperDynamicBean, Context context) {
        // The first tap is tracked before the confirmation dialog, and the confirmation is tracked
        // separately, so both steps can be counted.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PanZhiUtils.getUserId());
        map.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
        ClickEventTracker.trackClickEvent("卖家助手-下架", "TexView", "SellerHelperMessageProvider", System.currentTimeMillis(), map);

        NewDoubleButtonDialogBuilder newDoubleButtonDialogBuilder = new NewDoubleButtonDialogBuilder(context)
                .title("确定要下架商品吗？")
                .sureText("确认")
                .cancelText("取消")
                .setSureOnClickListener(v1 -> {
                    Map<String, Object> confirmTrackMap = new HashMap<>();
                    confirmTrackMap.put("userId", PanZhiUtils.getUserId());
                    confirmTrackMap.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
                    ClickEventTracker.trackClickEvent("卖家助手-下架-确认", "TexView", "SellerHelperMessageProvider", System.currentTimeMillis(), confirmTrackMap);
                    // The goods are refetched before anything else so that removedFromTheShelves
                    // can see whether the item is under confidence-buy.
                    Loading.showLoading(context);
                    Map<String, Object> action = new HashMap<>();
                    action.put("gameId", sellerHelperMessageBean.getGameId());
                    action.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
                    CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
                    commonRequest.setAction(action);
                    RetrofitClient.getInstance().create(MsgApiService.class)
                            .goodsGoodsDetails(commonRequest)
                            .compose(RxUtils.bindToLifecycle(context))
                            .compose(RxUtils.schedulersTransformer())
                            .compose(RxUtils.exceptionTransformer())
                            .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                                @Override
                                public void onResult(GoodsDetailsEntity data) {
                                    // Loading stops here, before the status call.
                                    // removedFromTheShelves therefore runs without a visible
                                    // indicator.
                                    Loading.stopLoading();
                                    removedFromTheShelves(data, sellerHelperMessageBean, finalSellerHelperDynamicBean, context);//调用下架接口
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Loading.stopLoading();
                                }
                            });

                }).setCancelOnClickListener(v1 -> {
                });
        newDoubleButtonDialogBuilder.build().show();
    }

    /**
     * 下架方法
     *
     * @param goodsDetailsEntity
     * @param sellerHelperMessageBean
     * @param finalSellerHelperDynamicBean
     * @param context
     */
    private void removedFromTheShelves(GoodsDetailsEntity goodsDetailsEntity, SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean finalSellerHelperDynamicBean, Context context) {
        // The request sets the status to ONESELF_DOWN_STAND for the card's goods number.
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> action = new HashMap<>();
        action.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
        action.put("status", "ONESELF_DOWN_STAND");
        // Confidence-buy goods also carry refundFeelRelieved=true on the down-stand request.
        if (goodsDetailsEntity.isConfidenceBuy()) {//设置放心购下架时，需要加入此字段
            action.put("refundFeelRelieved", true);
        }
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .updateStatus(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object data) {
                        Loading.stopLoading();
                        Toaster.showShort("下架成功");
                        // Passing false is the only path that makes changeButtonStatus include the
                        // downStandCardForce field.
                        changeButtonStatus(sellerHelperMessageBean, finalSellerHelperDynamicBean, context, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg;
                        // A server error supplies its own message. Any other throwable is shown as
                        // a generic network message.
                        if (e instanceof ResponseThrowable) {
                            msg = ((ResponseThrowable) e).message;
                        } else {
                            msg = "网络异常，请检查网络连接后重试！";
                        }
                        if (StringUtils.isNotEmpty(msg)) {
                            // This server message about an invalid goods state is replaced by a
                            // shorter "already removed or missing" text. An empty message shows no
                            // toast at all.
                            if ("商品状态错误不能修改或删除或出售！".equals(msg)) {
                                Toaster.show("商品已下架或不存在");
                            } else Toaster.show(msg);
                        }
                    }
                });
    }

    /**
     * 商品上架状态改为ON_STAND
     *
     * @param sellerHelperMessageBean
     * @param finalSellerHelperDynamicBean
     * @param context
     */
    private void listingProducts(SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean finalSellerHelperDynamicBean, Context context) {
        // Mirrors the down-stand request but sets ON_STAND and adds no confidence-buy field.
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> action = new HashMap<>();
        action.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
        action.put("status", "ON_STAND");
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .updateStatus(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object data) {
                        Loading.stopLoading();
                        Toaster.showShort("上架成功");
                        changeButtonStatus(sellerHelperMessageBean, finalSellerHelperDynamicBean, context, true);
                    }
                });
    }

    /**
     * 普通降权擦亮,调用接口
     *
     * @param sellerHelperMessageBean
     * @param finalSellerHelperDynamicBean
     * @param context
     */
    private void polish(SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean finalSellerHelperDynamicBean, Context context) {
        // The request body carries only the goods number. DOWN_STAND-free polish cards, both
        // EXPOSURE_DEMOTION and TOP_PRODUCT, come through here.
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> action = new HashMap<>();
        action.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .addExposure(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity data) {
                        Loading.stopLoading();
                        // The server message is shown when present, otherwise a plain success
                        // toast.
                        if (StringUtils.isEmpty(data.getMessage())) {
                            Toaster.showShort("成功");
                        } else {
                            Toaster.showShort(data.getMessage());
                        }
                        changeButtonStatus(sellerHelperMessageBean, finalSellerHelperDynamicBean, context, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the default error handling, the card status is reported anyway,
                        // exactly as on success.
                        super.onError(e);
                        changeButtonStatus(sellerHelperMessageBean, finalSellerHelperDynamicBean, context, true);
                    }
                });
    }

    /***
     * 查询砍价配置后开启支持砍价
     */
    private void changePriceConfirm(SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean finalSellerHelperDynamicBean, Context context) {
        // A null bean yields an empty goods number, and the dialog step is skipped further down.
        final String finalGoodsNo = sellerHelperMessageBean != null ? sellerHelperMessageBean.getGoodsNo() : "";
        Loading.showLoading(context);
        // This request nests the goods number under an "action" key in a plain map. It does not
        // use CommonRequest like the other calls.
        Map<String, Object> variables = new ArrayMap<>();
        Map<String, Object> action = new ArrayMap<>();
        action.put("goodsNo", finalGoodsNo);
        variables.put("action", action);
        // Unlike the other requests, this chain is not bound to the context's lifecycle.
        bargainCenterModel.getSellerCounterOfferConfig(variables)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<SellerCounterOfferSettingEntity>() {
                    @Override
                    public void onResult(SellerCounterOfferSettingEntity sellerCounterOfferSettingEntity) {
                        if (sellerCounterOfferSettingEntity == null) {
                            SellerHelperMessageProvider.this.sellerCounterOfferSettingEntity = new SellerCounterOfferSettingEntity();
                        } else
                            SellerHelperMessageProvider.this.sellerCounterOfferSettingEntity = sellerCounterOfferSettingEntity;
                        // The goods number is written onto the stored config, so the dialog always
                        // gets it even when the server returned nothing.
                        SellerHelperMessageProvider.this.sellerCounterOfferSettingEntity.setGoodsNo(finalGoodsNo);
                        // The settings dialog is then shown around the stored config. Confirming
                        // it tracks the switch state and updates the card.
                        if (sellerHelperMessageBean != null) {
                            showCounterOfferSettingDialog(SellerHelperMessageProvider.this.sellerCounterOfferSettingEntity, sellerHelperMessageBean, finalSellerHelperDynamicBean, context);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Loading is stopped in onComplete rather than onResult.
                        super.onComplete();
                        Loading.stopLoading();
                    }
                });
    }

    private void showCounterOfferSettingDialog(SellerCounterOfferSettingEntity sellerCounterOfferSettingEntity, SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean finalSellerHelperDynamicBean, Context context) {
        // The dialog is built around the stored settings entity, which changePriceConfirm has just
        // refreshed.
        SupportBargainingDialog dialog = new SupportBargainingDialog(context, sellerCounterOfferSettingEntity);
        dialog.setChangeBtnListener((flag) -> {

            Toaster.show("设置成功");
            Map<String, Object> map = new HashMap<>();
            map.put("userId", PanZhiUtils.getUserId());
            map.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
            // The tracked switch status inverts the flag: true is sent as "0" and false as "1".
            map.put("bargainSwitchStatus", flag ? "0" : "1");
            ClickEventTracker.trackClickEvent("卖家助手-设置砍价-确认", "TexView", "SellerHelperMessageProvider", System.currentTimeMillis(), map);

            // The card status is reported before the dialog closes. Closing is left to this
            // listener.
            changeButtonStatus(sellerHelperMessageBean, finalSellerHelperDynamicBean, context, true);
            if (dialog != null)
                dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 调用接口，获取此商品数据
     */
    private void getGoodsDetails(SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean finalSellerHelperDynamicBean, Context context, boolean isOpenDetails) {
        // Loading starts here and is stopped by the result or error callback below.
        Loading.showLoading(context);
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", sellerHelperMessageBean.getGameId());
        action.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .goodsGoodsDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity data) {
                        Loading.stopLoading();
                        // With isOpenDetails true the type-specific branches are skipped entirely.
                        if (isOpenDetails) {
                            openTheProductListing(data);
                            return;
                        }
                        // Only UPDATE_PRICE, CONFIDENCE_BUY and RECYCLE continue to a second
                        // request. Other types stop once the details arrive.
                        switch (sellerHelperMessageBean.getSellerHelperCardType()) {
                            case "UPDATE_PRICE"://改价
                                getPriceDepreciate(data, sellerHelperMessageBean, finalSellerHelperDynamicBean, context);
                                break;
                            case "CONFIDENCE_BUY"://放心购
                                getExposureNumber(data, sellerHelperMessageBean, finalSellerHelperDynamicBean, context);
                                break;
                            case "RECYCLE"://回收
                                getRecycle(data, sellerHelperMessageBean, finalSellerHelperDynamicBean, context);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }

    private void getRecycle(GoodsDetailsEntity goodsDetailsEntity, SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean finalSellerHelperDynamicBean, Context context) {
        // The game list is queried by the game id from the fresh details.
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", goodsDetailsEntity.getGameId());
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .allGame(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> data) {
                        // Only the first game in the result is used. A null or empty list leads to
                        // no navigation.
                        if (data != null && data.size() > 0) {
                            GameEntity gameEntity = data.get(0);
                            // The merchant page receives the game, the full goods details and the
                            // fixed flags and source name shown.
                            ARouter.getInstance().build("/msg/MerchantGameCsList")
                                    .withSerializable("gameEntity", gameEntity)
                                    .withSerializable("goodsDetailsEntity", goodsDetailsEntity)
                                    .withBoolean("showGoodList", true)
                                    .withInt("pageAccessSource", 4)
                                    .withString("pageSourceName", "卖家助手")
                                    .navigation();
                        }
                    }

                });
    }

    //获取降价信息并弹出改价框
    private void getPriceDepreciate(GoodsDetailsEntity goodsDetailsEntity, SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean finalSellerHelperDynamicBean, Context context) {
        // The price-drop info is looked up by the goods number from the fresh details, not by the
        // one in the card.
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getPriceDepreciate(goodsDetailsEntity.getGoodsNo())
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PriceDepreciateBean>() {
                    @Override
                    public void onResult(PriceDepreciateBean data) {
                        CommodityPriceChangeDialog commodityPriceChangeDialog = new CommodityPriceChangeDialog(context, goodsDetailsEntity, data);
                        // Confirming tracks the action and updates the card status, then closes
                        // the dialog. Submitting the price itself happens inside the dialog.
                        commodityPriceChangeDialog.setCommodityPriceChangeDialogListener(editPrice -> {
                            Map<String, Object> map = new HashMap<>();
                            map.put("userId", PanZhiUtils.getUserId());
                            map.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
                            ClickEventTracker.trackClickEvent("卖家助手-改价-确认", "TexView", "SellerHelperMessageProvider", System.currentTimeMillis(), map);

                            changeButtonStatus(sellerHelperMessageBean, finalSellerHelperDynamicBean, context, true);
                            if (commodityPriceChangeDialog != null)
                                commodityPriceChangeDialog.dismiss();
                        });
                        commodityPriceChangeDialog.show();
                    }

                });
    }

    /**
     * 获取放心购前排展示信息
     *
     * @param goodsDetailsEntity
     * @param sellerHelperMessageBean
     * @param finalSellerHelperDynamicBean
     * @param context
     */
    public void getExposureNumber(GoodsDetailsEntity goodsDetailsEntity, SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean finalSellerHelperDynamicBean, Context context) {
        // The exposure count request needs no goods parameter. The fetched goods are passed
        // through unchanged to the dialog.
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getExposureNumber()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ExposureBean>() {
                    @Override
                    public void onResult(ExposureBean data) {
                        showBuyWithConfidenceDialog(goodsDetailsEntity, sellerHelperMessageBean, finalSellerHelperDynamicBean, context, data);
                    }

                    // Errors are swallowed, so on failure no dialog appears and no message is
                    // shown.
                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }

    /**
     * 放心购Dialog
     *
     * @param goodsDetailsEntity
     * @param sellerHelperMessageBean
     * @param finalSellerHelperDynamicBean
     * @param context
     * @param data
     */
    private void showBuyWithConfidenceDialog(GoodsDetailsEntity goodsDetailsEntity, SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean finalSellerHelperDynamicBean, Context context, ExposureBean data) {
        // Built fresh on every call. Its views come from dialog_sh_buy_with_confidence, inflated
        // without a parent because the sheet attaches it.
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomShowDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sh_buy_with_confidence, null);
        View iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("购买即代表您同意 《无货赔付卖家协议》");
        // Only the agreement name is clickable.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The fixed id 44 selects the no-stock compensation seller agreement title in
                // richTextDetails.
                richTextDetails(44, context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link color replaces the default link color, and the underline is removed.
                ds.setColor(Utils.getContext().getResources().getColor(R.color.color3DA5FF));
                ds.setUnderlineText(false);
            }
        }, 9, 9 + 10, 0); //协议名称部分可点击
        TextView tv_agreement = view.findViewById(R.id.tv_agreement);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());//这样点击事件才有效果
        tv_agreement.setText(spannable, TextView.BufferType.SPANNABLE);
        TextView tv_pay = view.findViewById(R.id.tv_pay);
        // Any failure here, such as a null exposure bean, leaves tv_number with its layout text.
        try {
            TextView tv_number = view.findViewById(R.id.tv_number);
            String exposureMessage = "前排展示，每日加赠 " + data.getExposureNum() + " 次擦亮机会";
            SpannableString exposureSpannable = new SpannableString(exposureMessage);

            // The count is located with indexOf. For example, a count of 3 gives "前排展示，每日加赠 3
            // 次擦亮机会", where "3" sits at index 10, so the styles cover 10 to 11. The prefix has no
            // digits, so the first match is the count.
            int startIndex = exposureMessage.indexOf(String.valueOf(data.getExposureNum()));
            int endIndex = startIndex + String.valueOf(data.getExposureNum()).length();

            // 使用ForegroundColorSpan设置红色文字颜色
            exposureSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorE01B28)),
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 使用StyleSpan设置加粗
            exposureSpannable.setSpan(new StyleSpan(Typeface.BOLD),
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 使用AbsoluteSizeSpan设置字体大小，这里设置为16dp
            exposureSpannable.setSpan(new AbsoluteSizeSpan(ConvertUtils.dp2px(16.0f)), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_number.setText(exposureSpannable);
        } catch (Exception e) {

        }
        // Only an order already waiting for payment changes the pay area. Otherwise tv_pay keeps
        // its layout text, and a tap pays the module's existing order number.
        if (goodsDetailsEntity != null && goodsDetailsEntity.getConfidenceBuyModule() != null
                && "WAIT_PAY".equals(goodsDetailsEntity.getConfidenceBuyModule().getStatus())) {
            View cl_pay = view.findViewById(R.id.cl_pay);
            cl_pay.setVisibility(View.GONE);
            String nowTime = goodsDetailsEntity.getConfidenceBuyModule().getNowTime();
            String payEndTime = goodsDetailsEntity.getConfidenceBuyModule().getPayEndTime();
            long nowDate = DateUtils.dateToStamp(nowTime);
            long payEndDate = DateUtils.dateToStamp(payEndTime);
            // When the pay deadline has already passed, no countdown starts and tv_pay shows the
            // text that lets the user open the service again.
            if (nowDate > payEndDate) {
                tv_pay.setText("¥10 立即开通");
            } else {
            // Both stamps are taken as milliseconds and divided down to seconds for the timer. For
            // example, a difference of 90,000 gives 90, and the first tick reads "00:01:30".
            int time = (int) (payEndDate - nowDate) / 1000;
            initCountTimer(tv_pay, time);
            }
        }
        // Cancelling on dismiss stops ticks from writing into the closed sheet's view.
        dialog.setOnDismissListener((d) -> {
            if (countDownTimer != null)
                countDownTimer.cancel();
        });
        tv_pay.setOnClickListener((v) -> {
            // The button text chooses the path. "¥10 立即开通" creates a new service order first. Any
            // other text, including the running countdown, pays the module's existing service
            // order.
            if ("¥10 立即开通".equals(tv_pay.getText().toString())) {
                createdServiceOrder(goodsDetailsEntity, sellerHelperMessageBean, finalSellerHelperDynamicBean, context, dialog);
            } else {
                paymentPay("ALIPAY", sellerHelperMessageBean, finalSellerHelperDynamicBean, goodsDetailsEntity.getConfidenceBuyModule().getServiceOrderNo(), context, dialog);
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PanZhiUtils.getUserId());
            map.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
            // The payment status is tracked as "" when the goods carry no confidence-buy module.
            map.put("paymentStatus", goodsDetailsEntity.getConfidenceBuyModule() != null ? goodsDetailsEntity.getConfidenceBuyModule().getStatus() : "");
            map.put("fromType", "卖家助手-放心购-购买");
            ClickEventTracker.trackClickEvent("卖家助手-放心购-购买", "TexView", "SellerHelperMessageProvider", System.currentTimeMillis(), map);
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void createdServiceOrder(GoodsDetailsEntity goodsDetailsEntity, SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean finalSellerHelperDynamicBean, Context context, BottomSheetDialog dialog) {
        // The goods number is read from the details before the null check that follows.
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("goodsNo", goodsDetailsEntity.getGoodsNo());
        if (goodsDetailsEntity != null && goodsDetailsEntity.getConfidenceBuyModule() != null) {//getServiceType判空
            // A null service type is sent as "" so the key is always present when the module
            // exists.
            requestMap.put("serviceType", goodsDetailsEntity.getConfidenceBuyModule().getServiceType() == null ?
                    "" : goodsDetailsEntity.getConfidenceBuyModule().getServiceType());
        }
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(requestMap);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .createServiceOrder(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CreateServiceOrderBean>() {
                    @Override
                    public void onResult(CreateServiceOrderBean data) {
                        // Loading is stopped here, then the payment starts with the order number
                        // the server just created.
                        Loading.stopLoading();
                        paymentPay("ALIPAY", sellerHelperMessageBean, finalSellerHelperDynamicBean, data.getServiceOrderNo(), context, dialog);
                    }
                });
    }

    private void paymentPay(String payChannel, SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean finalSellerHelperDynamicBean, String serviceOrderNo, Context context, BottomSheetDialog dialog) {
        Map<String, Object> action = new HashMap<>();
        // The scene is fixed to CONFIDENCE_BUY for every payment from this provider, paid from the
        // app client.
        action.put("businessScene", "CONFIDENCE_BUY");
        action.put("orderNo", serviceOrderNo);
        action.put("payChannel", payChannel);
        action.put("payClient", "APP");
        action.put("returnUrl", "https://m.market.example/linkType");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .paymentPay(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {

                    @Override
                    public void onResult(PayEntity data) {
                        // The returned pay URL is handed to the Alipay wrapper without any check.
                        String payUrl = data.getPayUrl();
                        doAliPay(payUrl, context, sellerHelperMessageBean, finalSellerHelperDynamicBean, dialog);
                    }
                });
    }

    private void doAliPay(String payUrl, Context context, SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean finalSellerHelperDynamicBean, BottomSheetDialog dialog) {
        new Alipay(context, payUrl, new Alipay.AlipayResultCallBack() {
            // A successful payment closes the sheet and reports the card status.
            @Override
            public void onSuccess() {
                Toaster.show("支付成功");
                if (dialog != null) {
                    dialog.dismiss();
                }
                changeButtonStatus(sellerHelperMessageBean, finalSellerHelperDynamicBean, context, true);
            }

            @Override
            public void onDealing() {
                // A pending payment only shows a toast. The sheet stays open and no status is
                // reported.
                Toaster.showShort("支付处理中,请稍后再订单中查看结果!");
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 map to parse, pay-code and network failures. Every other code
                // shows a generic payment error.
                switch (error_code) {
                    case 1:
                        Toaster.showShort("支付失败:支付结果解析错误");
                        break;
                    case 3:
                        Toaster.showShort("支付失败:网络连接错误");
                        break;
                    case 2:
                        Toaster.showShort("支付失败:支付码支付失败");
                        break;
                    default:
                        Toaster.showShort("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toaster.show("支付取消");
            }
        }).doPay();
    }

    private void initCountTimer(TextView textPayTime, int time) {
        // The time is in seconds and is scaled back to milliseconds, with one tick per second.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Hours are taken mod 24. For example, 3,725,000 ms remaining gives hour 1, minute
                // 62 % 60 = 2 and second 3725 % 60 = 5, shown as "01:02:05".
                int hour = (int) (millisUntilFinished / (1000 * 60 * 60) % 24);
                int minute = (int) (millisUntilFinished / (1000 * 60) % 60);
                int second = (int) (millisUntilFinished / 1000) % 60;
                String hourStr;
                String minuteStr;
                String secondStr;
                // Each part is zero-padded to two digits so the label keeps a fixed width.
                if (hour < 10) {
                    hourStr = "0" + hour;
                } else hourStr = hour + "";
                if (minute < 10) {
                    minuteStr = "0" + minute;
                } else minuteStr = minute + "";
                if (second < 10) {
                    secondStr = "0" + second;
                } else secondStr = second + "";
                String time = hourStr + ":" + minuteStr + ":" + secondStr;
                textPayTime.setText("¥10 立即支付 " + time);
            }

            @Override
            public void onFinish() {
                // Resetting to "¥10 立即开通" switches the tap path in showBuyWithConfidenceDialog to
                // creating a new order.
                textPayTime.setText("¥10 立即开通");
            }
        }.start();
    }

    /**
     * 富文本详情
     *
     * @param code
     */
    public void richTextDetails(int code, Context context) {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> action = new HashMap<>();
        // The code is sent as the rich-text id.
        action.put("id", code);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(SignApiService.class)
                .bargainRule(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity data) {
                        Loading.stopLoading();
                        if (data != null) {
                            // The page title is set locally from the code: 44 gets the no-stock
                            // compensation agreement name, and any other code the fast-sell
                            // agreement name.
                            data.setTitle(code == 44 ? "无货赔付卖家协议" : "极速卖卖家协议");
                            ARouter.getInstance().build("/other/RichText")
                                    .withSerializable("entity", data)
                                    .navigation();
                        }
                    }
                });
    }

    /**
     * 改变卖家助手状态
     *
     * @param sellerHelperMessageBean
     * @param sellerHelperDynamicBean
     */
    public void changeButtonStatus(SellerHelperMessageBean sellerHelperMessageBean, SellerHelperDynamicBean sellerHelperDynamicBean, Context context, boolean downStandCardForce) {
        // Without both beans no request is made. Cards bound without an expansion therefore never
        // report a status change.
        if (sellerHelperDynamicBean != null && sellerHelperMessageBean != null) {
            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("goodsNo", sellerHelperMessageBean.getGoodsNo());
            // The business id comes from the expansion data, while the goods number and card type
            // come from the message content.
            requestMap.put("businessId", sellerHelperDynamicBean.getBusinessId());
            requestMap.put("cardType", sellerHelperMessageBean.getSellerHelperCardType());
            requestMap.put("imUserId", PanZhiUtils.getUserId());
            // The flag is added only when it is false, which happens on the force-down path alone.
            // All other callers pass true and omit the key.
            if (!downStandCardForce) {
                //下架时才传此字段
                requestMap.put("downStandCardForce", downStandCardForce);
            }
            RetrofitClient.getInstance().create(MsgApiService.class)
                    .changeButtonStatus(requestMap)
                    .compose(RxUtils.bindToLifecycle(context))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                        @Override
                        public void onResult(RichTextEntity data) {
                            // This only stops the loading indicator. The card view is not rebound
                            // here.
                            Loading.stopLoading();
                        }
                    });
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Routes only SellerHelperMessageContent to this provider, so the casts of data in the
        // callbacks above always match.
        return messageContent instanceof SellerHelperMessageContent;
    }
}
