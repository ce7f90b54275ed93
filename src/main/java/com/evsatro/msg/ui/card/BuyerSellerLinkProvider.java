/*
 * Renders a goods card for buyer–seller link messages in the chat list and starts the buy and
 * price-change flows from it. Binding decodes the message bytes to JSON, reads the nested
 * "content" object and fills image, title, price and goods number or SKU. A button appears only
 * when the current user is the buyer or the seller. The buyer's button reaches order creation
 * through getLastPrice, or through generalGoodsDetails and then getLastPrice; for catalogue 6,
 * getLastPrice chains on to getGoodsDetails and whetherAnOrderHasBeenPlaced. The seller's button
 * opens a price dialog that feeds latestOffer, or goes through generalGoodsSellerSpu and
 * sellerSkuList to a package dialog.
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
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.PackageEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.LastPriceBean;
import com.evsatro.msg.ui.dialog.BuySelectPackageDialog;
import com.evsatro.msg.ui.dialog.ModifyTransactionPriceNewDialog;
import com.evsatro.msg.ui.dialog.SelectPackageDialog;
import com.evsatro.msg.ui.dialog.SendOrderPackageDialog;
import com.evsatro.res.glide.CornerTransform;
import com.evsatro.sign.dialog.OnAuthSuccessListener;
import com.evsatro.sign.dialog.RealNameDialog;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 买卖双方建联消息
 */
public class BuyerSellerLinkProvider extends BaseMessageItemProvider<BuyerSellerLinkContent> {

    /**
     * The card is drawn without the kit's content bubble, and read state is shown for it.
     */
    public BuyerSellerLinkProvider() {
        mConfig.showContentBubble = false;
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {
        // Inflates with attachToRoot false and hands the view to the holder, so the list adapter
        // attaches it itself.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.custom_msg_c_to_c_goods, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    /**
     * Taps are handled by the item-view and button listeners set during binding, not here.
     */
    @Override
    protected boolean onItemClick(ViewHolder viewHolder, BuyerSellerLinkContent buyerSellerLinkContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder holder1, BuyerSellerLinkContent buyerSellerLinkContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        //商品图片
        ImageView imgGoods = holder.getView(R.id.iv_goods);
        //立即购买 修改价格
        TextView tvBtn = holder.getView(R.id.tv_btn);
        // All binding runs inside one try block, so any failure (bad JSON, a missing "content"
        // object, a non-numeric catalogueId) is printed and skips every later step, including
        // setting the click listeners.
        try {
            // Round-trips content through encode to get the raw text back; the text has the shape
            // {"content":{"goodsNo":...,"goodsImg":...,...}}, which is why the fields are read
            // from the nested object.
            byte[] data = buyerSellerLinkContent.encode();
            String jsonStr = new String(data, "UTF-8");
            MLog.e(jsonStr);

            JSONObject jsonObject = JSONObject.parseObject(jsonStr).getJSONObject("content");
            String goodsImg = jsonObject.getString("goodsImg");
            // Images load only for a non-empty goodsImg; the other fields below are cleared when
            // empty instead.
            if (!StringUtils.isEmpty(goodsImg)) {
                if (imgGoods != null) {
                    // Center-crops first and then rounds all four corners by 6dp, so the corners
                    // are cut from the cropped image; the same placeholder shows while loading and
                    // on failure.
                    CornerTransform transform = new CornerTransform(holder.getContext(), ConvertUtils.dp2px(6));
                    transform.setNeedCorner(true, true, true, true);
                    Glide.with(holder.getContext())
                            .load(jsonObject.getString("goodsImg"))
                            .apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), transform)))
                            .placeholder(R.mipmap.img_im_goods_new)
                            .error(R.mipmap.img_im_goods_new)
                            .into(imgGoods);
                }
            }

            String goodsTitle = jsonObject.getString("goodsTitle");
            // An empty title clears the text so a reused holder does not keep the previous card's
            // title; the price and goods-number blocks below follow the same rule.
            if (!StringUtils.isEmpty(goodsTitle)) {
                holder.setText(R.id.tv_goods_title, goodsTitle);
            } else {
                holder.setText(R.id.tv_goods_title, "");
            }

            String transactionPrice = jsonObject.getString("transactionPrice");
            if (!StringUtils.isEmpty(transactionPrice)) {
                // For example transactionPrice "12.5" becomes "¥" followed by AmountUtils'
                // formatting of "12.5".
                holder.setText(R.id.tv_price, "¥" + AmountUtils.getAmount(transactionPrice));
            } else {
                holder.setText(R.id.tv_price, "");
            }

            String goodsNo = jsonObject.getString("goodsNo");

            if (!TextUtils.isEmpty(goodsNo)) {
                holder.setText(R.id.tv_goods_no, "#" + goodsNo);
            } else {
                holder.setText(R.id.tv_goods_no, "");
            }

            //商品分类，缺省为6
            int catalogueId = !StringUtils.isEmpty(jsonObject.getString("catalogueId")) ? Integer.parseInt(jsonObject.getString("catalogueId")) : 6;
            // A missing catalogueId defaults to 6, "12" parses to 12, and a non-numeric value
            // throws into the outer catch. Catalogue 6 shows the goods number (for example "#A1")
            // and hides the SKU line; any other catalogue shows skuName, or blank if null, and
            // hides the number.
            if (catalogueId != 6) {
                String skuName = jsonObject.getString("skuName");
                holder.setText(R.id.tv_goods_sku, skuName != null ? skuName : "");
            }

            holder.setVisible(R.id.tv_goods_no, catalogueId == 6);

            holder.setVisible(R.id.tv_goods_sku, catalogueId != 6);

            // The button starts hidden and becomes visible only on a user-id match; if the user id
            // matches both buyerId and sellerId, the seller check runs second and its "modify
            // price" label and style win.
            tvBtn.setVisibility(View.GONE);
            String userId = PanZhiUtils.getUserId();

            if (!StringUtils.isEmpty(jsonObject.getString("buyerId"))) {
                // Buyer match: red filled "立即购买" (buy now) button.
                if (userId.equals(jsonObject.getString("buyerId"))) {
                    tvBtn.setVisibility(View.VISIBLE);
                    //展示:立即购买
                    tvBtn.setText("立即购买");
                    tvBtn.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.colorFFFFFF));
                    tvBtn.setBackgroundResource(R.drawable.style_e01b28_round20);
                }
            }

            if (!StringUtils.isEmpty(jsonObject.getString("sellerId"))) {
                // Seller match: grey outlined "修改价格" (modify price) button.
                if (userId.equals(jsonObject.getString("sellerId"))) {
                    tvBtn.setVisibility(View.VISIBLE);
                    //展示:修改价格
                    tvBtn.setText("修改价格");
                    tvBtn.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color0A0A0A));
                    tvBtn.setBackgroundResource(R.drawable.style_stroke05_cccccc_lain_round);
                }
            }

            // The handler dispatches on the button's current label, so the label strings set above
            // double as action keys; changing one text without its case disables that action.
            tvBtn.setOnClickListener(v -> {
                if (StringUtils.isNotEmpty(tvBtn.getText().toString())) {

                    // The label is read when the tap happens, not when the listener is set, so it
                    // reflects the last role check applied to this holder.
                    switch (tvBtn.getText().toString()) {
                        case "立即购买":
                            // Users without real-name status must pass the real-name dialog first;
                            // on success the same general/non-general choice runs, but that path
                            // records no click event.
                            if (!PanZhiUtils.isRealName()) {
                                new RealNameDialog(AppManager.getAppManager().currentActivity(), new OnAuthSuccessListener() {
                                    @Override
                                    public void onAuthSuccess() {
                                        // General goods go straight to the price lookup with no
                                        // details object; other goods first fetch details so SKU
                                        // data can be added.
                                        if (PanZhiUtils.isGeneralGoods(catalogueId)) {
                                            //一般商品
                                            getLastPrice(holder.getContext(), jsonObject, catalogueId, null);
                                        } else {
                                            generalGoodsDetails(holder.getContext(), jsonObject, catalogueId);
                                        }
                                    }
                                }).show();
                            } else {
                                /**
                                 * 事件统计
                                 */
                                Map<String, Object> map = new HashMap<>();
                                // Records the buy-now click with the goods number before starting
                                // the purchase flow.
                                map.put("goodsNo", jsonObject.getString("goodsNo"));
                                ClickEventTracker.trackClickEventNew("CC建联-商品卡片-立即购买", "Button", "BuyerSellerLinkProvider", map);

                                if (PanZhiUtils.isGeneralGoods(catalogueId)) {
                                    //一般商品
                                    getLastPrice(holder.getContext(), jsonObject, catalogueId, null);
                                } else {
                                    generalGoodsDetails(holder.getContext(), jsonObject, catalogueId);
                                }
                            }

                            break;
                        // Records the price-change click with the goods number before opening any
                        // dialog.
                        case "修改价格":
                            Map<String, Object> map = new HashMap<>();
                            map.put("goodsNo", jsonObject.getString("goodsNo"));
                            ClickEventTracker.trackClickEventNew("CC建联-修改价格", "Button", "BuyerSellerLinkProvider", map);
                            // General goods get a price dialog whose entered price goes to
                            // latestOffer; other goods go through the SPU/SKU lookup, which needs
                            // uiMessage for group parameters.
                            if (PanZhiUtils.isGeneralGoods(catalogueId)) {
                                ModifyTransactionPriceNewDialog modifyTransactionPriceNewDialog = new ModifyTransactionPriceNewDialog(holder.getContext(), jsonObject);
                                modifyTransactionPriceNewDialog.setCallBack(price -> {
                                    latestOffer(price, jsonObject, holder.getContext());
                                });
                                modifyTransactionPriceNewDialog.show();
                            } else {
                                generalGoodsSellerSpu(holder.getContext(), jsonObject, uiMessage);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });

            // Opens goods details only when both gameId and goodsNo are non-empty; a non-numeric
            // gameId makes Long.parseLong throw, and that exception is swallowed, so nothing
            // opens.
            holder.itemView.setOnClickListener(v -> {
                //跳转到商品详情页
                if (StringUtils.isNotEmpty(jsonObject.getString("gameId")) && StringUtils.isNotEmpty(jsonObject.getString("goodsNo"))) {
                    try {
                        ARouter.getInstance().build("/goods/GoodsDetails")
                                .withLong("gameId", Long.parseLong(jsonObject.getString("gameId")))
                                .withString("goodsNo", jsonObject.getString("goodsNo"))
                                .withInt("goodsCatalogueId", catalogueId)
                                .navigation();
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Messages are matched to this provider by content class alone.
        return messageContent instanceof BuyerSellerLinkContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, BuyerSellerLinkContent buyerSellerLinkContent) {
        // The same summary text "[商品卡片]" (goods card) is returned for every message of this type,
        // whatever its content.
        return new SpannableString("[商品卡片]");
    }

    /**
     * 查询最新价格 创建订单
     */
    private void getLastPrice(Context context, JSONObject jsonObject, long catalogueId, GoodsDetailsEntity goodsDetailsEntity) {
        // The loading shown here is stopped in this method's onResult or onError, except for
        // catalogue 6, where getGoodsDetails' onError or whetherAnOrderHasBeenPlaced stops it.
        Loading.showLoading(context);
        CommonRequest request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        // Missing goodsNo or priceId are sent as "" rather than null; for example {goodsNo:"A1",
        // businessSource:"BUYER_SELLER", coalitionPriceId:"", catalogueId:6}.
        action.put("goodsNo", StringUtils.isEmpty(jsonObject.getString("goodsNo")) ? "" : jsonObject.getString("goodsNo"));
        action.put("businessSource", "BUYER_SELLER");
        action.put("coalitionPriceId", !StringUtils.isEmpty(jsonObject.getString("priceId")) ? jsonObject.getString("priceId") : "");
        //商品分类
        action.put("catalogueId", catalogueId);

        // SKU fields are added only when a details object is passed, which happens on the
        // generalGoodsDetails path; the direct general-goods path passes null.
        if (null != goodsDetailsEntity) {
            action.put("subCatalogueId", goodsDetailsEntity.getGoodsSubCatalogueId());
            action.put("skuId", goodsDetailsEntity.getMasterSkuId());
            action.put("skuSnapshotId", goodsDetailsEntity.getSnapshotId());
            action.put("num", goodsDetailsEntity.getStock());
            action.put("skuPrice", goodsDetailsEntity.getPrice());
        }
        request.setAction(action);
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .getLastPrice(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<LastPriceBean>() {
                    @Override
                    public void onResult(LastPriceBean response) {

                        // Catalogue 6 hands the quoted price on to the details fetch and returns
                        // before stopping loading, so the chain's later steps end it.
                        if (catalogueId == 6) {
                            getGoodsDetails(context, response, StringUtils.isEmpty(jsonObject.getString("goodsNo")) ? "" : jsonObject.getString("goodsNo"),
                                    !StringUtils.isEmpty(jsonObject.getString("priceId")) ? jsonObject.getString("priceId") : "");
                            return;
                        }
                        Loading.stopLoading();

                        // Without a details object (direct path, catalogue other than 6), the
                        // response is not used after loading stops.
                        if (null != goodsDetailsEntity) {
                            // Overwrites the stored price with the newly quoted one and tags the
                            // source before the entity is sent to the order page.
                            if (null != response) {
                                goodsDetailsEntity.setPrice(response.getPrice());
                                goodsDetailsEntity.setBusinessSource("BUYER_SELLER");
                            }
                            // Only goods with status "ON_STAND" open order creation; any other
                            // status shows a toast asking the user to contact customer service.
                            if ("ON_STAND".equals(goodsDetailsEntity.getStatus())) {
                                try {
                                    ARouter.getInstance()
                                            .build("/goods/CreateOrder3")
                                            .withString("goodsNo", goodsDetailsEntity.getGoodsNo())
                                            .withString("priceId", StringUtils.isEmpty(jsonObject.getString("priceId")) ? "" : jsonObject.getString("priceId"))
                                            .withSerializable("goodsInfo", goodsDetailsEntity)
                                            .withBoolean("isCoalitionPriceId", false)
                                            .withString("skuId", StringUtils.isNotEmpty(goodsDetailsEntity.getMasterSkuId()) ? goodsDetailsEntity.getMasterSkuId() : "")
                                            .withString("goodsNum", StringUtils.isNotEmpty(goodsDetailsEntity.getStock().toString()) ? goodsDetailsEntity.getStock().toString() : "")
                                            .withString("subCatalogueId", "" + goodsDetailsEntity.getGoodsSubCatalogueId())
                                            .withString("skuSnapshotId", "" + goodsDetailsEntity.getSnapshotId())
                                            .withBoolean("isPayNow", false)
                                            .navigation();
                                } catch (Exception e) {

                                }
                            } else {
                                Toaster.showShort("商品不处于上架状态，请联系客服协助处理！");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Loading.stopLoading();
                    }
                });
    }


    /**
     * Fetches full goods details by number and passes them, with the quoted price and priceId, to
     * the existing-order check; loading stays on until that check finishes or this request fails.
     */
    private void getGoodsDetails(Context context, LastPriceBean lastPriceBean, String goodsNo, String priceId) {
        CommonRequest request = new CommonRequest();
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", goodsNo);
        request.setAction(action);
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .goodsDetails(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity response) {
                        //判断当前买家是否已下单
                        whetherAnOrderHasBeenPlaced(context, response, lastPriceBean, priceId);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Asks the server whether this goods already has an order from the current buyer, then routes
     * either to order creation or to that order.
     */
    private void whetherAnOrderHasBeenPlaced(Context context, GoodsDetailsEntity goodsDetailsEntity, LastPriceBean lastPriceBean, String priceId) {
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .checkGoodsStatus(goodsDetailsEntity.getGoodsNo())
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String response) {
                        Loading.stopLoading();
                        // An empty response means no order yet: the quoted price is applied and
                        // order creation opens if the goods are "ON_STAND". A non-empty response,
                        // for example "O123", is used as the order number for the buyer's
                        // order-details page.
                        if (StringUtils.isEmpty(response)) {
                            if (null != lastPriceBean) {
                                goodsDetailsEntity.setPrice(lastPriceBean.getPrice());
                                goodsDetailsEntity.setBusinessSource("BUYER_SELLER");
                            }
                            if ("ON_STAND".equals(goodsDetailsEntity.getStatus())) {
                                ARouter.getInstance()
                                        .build("/goods/CreateOrder3")
                                        .withString("goodsNo", goodsDetailsEntity.getGoodsNo())
                                        .withString("priceId", priceId)
                                        .withSerializable("goodsInfo", goodsDetailsEntity)
                                        .withBoolean("isCoalitionPriceId", false)
                                        .navigation();

                            } else {
                                Toaster.showShort("商品不处于上架状态，请联系客服协助处理！");
                            }
                        } else {
                            ARouter.getInstance()
                                    .build("/order/OrderDetailsBuyer")
                                    .withString("orderNo", response)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Loading.stopLoading();
                    }
                });
    }


    /**
     * 立即购买：查询商品详情
     */
    public void generalGoodsDetails(Context context, JSONObject jsonObject, long catalogueId) {
        //查询商品最新详情
        CommonRequest request = new CommonRequest();
        // Fetches the latest details for the buy-now flow without showing loading. With SKUs the
        // buyer picks a package in BuySelectPackageDialog; without SKUs getLastPrice runs with
        // these details so the SKU fields are sent. A null response does nothing.
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", jsonObject.getString("goodsNo"));
        request.setAction(action);
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .generalGoodsDetails(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity response) {
                        /**
                         * 判断是否存在SKU
                         * 存在  弹出对应弹框
                         * 不存在 查询最新价格后下单
                         */
                        if (null != response) {
                            // needSku decides between the package picker and direct pricing.
                            if (response.isNeedSku()) {
                                BuySelectPackageDialog buySelectPackageDialog = new BuySelectPackageDialog(context);
                                buySelectPackageDialog.setGoodsDetailsEntity(response);
                                buySelectPackageDialog.setContentObj(jsonObject);
                                buySelectPackageDialog.show();
                            } else {
                                getLastPrice(context, jsonObject, catalogueId, response);
                            }
                        }
                    }
                });
    }

    /**
     * 修改价格：查询商品SPU
     */
    public void generalGoodsSellerSpu(Context context, JSONObject jsonObject, UiMessage uiMessage) {
        // Fetches the SPU for the seller's price change; unlike the buyer requests, the action map
        // is sent directly rather than wrapped in CommonRequest. A null response does nothing.
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", jsonObject.getString("goodsNo"));
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .generalGoodsSellerSpu(action)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity response) {
                        //needSku是否有SKU true 是 false 否
                        if (null != response) {
                            // With SKUs the seller's SKU list is fetched; without, one package is
                            // built from the SPU itself.
                            if (response.isNeedSku()) {
                                sellerSkuList(context, jsonObject, response, uiMessage);
                            } else {
                                // Copies the SPU's master-SKU fields into a single PackageEntity,
                                // so the same SendOrderPackageDialog used for one-entry SKU lists
                                // can be shown at position 0.
                                PackageEntity packageEntity = new PackageEntity();
                                packageEntity.setSkuTitle(response.getSubtitle());
                                packageEntity.setId(response.getMasterSkuId());
                                packageEntity.setSkuStock(response.getStock());
                                packageEntity.setSnapshotId(response.getSnapshotId());
                                packageEntity.setSkuPrice(response.getPrice());
                                packageEntity.setUnit(response.getUnit());
                                SendOrderPackageDialog sendOrderPackageDialog = new SendOrderPackageDialog(context);
                                sendOrderPackageDialog.setPackageEntity(packageEntity);
                                sendOrderPackageDialog.setGoodsDetailsEntity(response);
                                sendOrderPackageDialog.setPosition(0);
                                sendOrderPackageDialog.setContentObj(jsonObject);
                                applyItemRecycleGroupParams(sendOrderPackageDialog, uiMessage);
                                sendOrderPackageDialog.show();
                            }
                        }
                    }
                });
    }

    /**
     * 商品SKU列表
     */
    public void sellerSkuList(Context context, JSONObject jsonObject, GoodsDetailsEntity goodsDetailsEntity, UiMessage uiMessage) {
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", jsonObject.getString("goodsNo"));
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .sellerSkuList(action)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<PackageEntity>>() {
                    @Override
                    public void onResult(List<PackageEntity> list) {
                        // A null or empty list shows nothing; exactly one SKU opens
                        // SendOrderPackageDialog directly, and two or more open
                        // SelectPackageDialog to choose from.
                        if (list != null) {
                            if (list.size() == 1) {

                                SendOrderPackageDialog sendOrderPackageDialog = new SendOrderPackageDialog(context);
                                sendOrderPackageDialog.setPackageEntity(list.get(0));
                                sendOrderPackageDialog.setGoodsDetailsEntity(goodsDetailsEntity);
                                sendOrderPackageDialog.setPosition(0);
                                sendOrderPackageDialog.setContentObj(jsonObject);
                                applyItemRecycleGroupParams(sendOrderPackageDialog, uiMessage);
                                sendOrderPackageDialog.show();
                            } else if (list.size() > 1) {
                                SelectPackageDialog dialog = new SelectPackageDialog(context);
                                //商品二级分类
                                jsonObject.put("subCatalogueId", goodsDetailsEntity.getGoodsSubCatalogueId());
                                // subCatalogueId was just written into the shared card JSON, which
                                // the card's click listeners also capture, so later taps on this
                                // card see the added field.
                                dialog.setGoodsNo(jsonObject.getString("goodsNo"));
                                dialog.setContentObj(jsonObject);
                                dialog.setGoodsDetailsEntity(goodsDetailsEntity);
                                // Same group rule as applyItemRecycleGroupParams: group type "9"
                                // passes the group type and the target id.
                                if (null != uiMessage && "9".equals(uiMessage.getGroupType())) {
                                    dialog.setGroupType(uiMessage.getGroupType());
                                    dialog.setGroupId(uiMessage.getTargetId());
                                }
                                dialog.show();
                            }

                        }
                    }
                });
    }

    /**
     * Copies the group type and conversation target id onto the dialog only when the message's
     * group type is "9"; for a null message or any other type the dialog keeps its own defaults.
     */
    private void applyItemRecycleGroupParams(SendOrderPackageDialog sendOrderPackageDialog, UiMessage uiMessage) {
        if (null != uiMessage && "9".equals(uiMessage.getGroupType())) {
            sendOrderPackageDialog.setGroupType(uiMessage.getGroupType());
            sendOrderPackageDialog.setGroupId(uiMessage.getTargetId());
        }
    }

    /**
     * Sends the seller's new price for this goods and buyer; on success it stops loading and sends
     * true under the "msg_buyer_seller_update_price" token to Messenger receivers.
     */
    private void latestOffer(String price, JSONObject content, Context context) {
        Loading.showLoading(context);
        //提交最新报价
        Map<String, Object> action = new HashMap<>();
        // Exceptions while filling the map are ignored, so the request is still sent with
        // whichever fields were added before the failure.
        try {
            //商品唯一标识
            action.put("goodsNo", content.getString("goodsNo"));
            //买家ID
            action.put("buyerId", content.getString("buyerId"));
            //最新报价
            action.put("latestPrice", price);
        } catch (Exception e) {

        }
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .sellerModifyPrice(action)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object response) {
                        Loading.stopLoading();
                        // Only the success path sends this notice; onError just stops loading.
                        Messenger.getDefault().send(true, "msg_buyer_seller_update_price");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Loading.stopLoading();
                    }
                });
    }
}
