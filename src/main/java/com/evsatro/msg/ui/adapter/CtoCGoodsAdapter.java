/*
 * Shows the goods card at the top of a buyer–seller chat as a single pager page and runs the buy
 * or reprice flow from its button. instantiateItem picks the button role by comparing the item's
 * buyer and seller ids with the current user, styles the prices to match, and wires the click.
 * Buyer clicks run either getLastPrice → getGoodsDetails → whetherAnOrderHasBeenPlaced, or
 * generalGoodsDetails → getLastPrice, and end at checkout, an existing order or a package dialog.
 * Seller clicks open a price dialog that feeds latestOffer, or run generalGoodsSellerSpu →
 * sellerSkuList.
 */
package com.evsatro.msg.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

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
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.PackageEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.ConsultationGoodsInfoEntity;
import com.evsatro.msg.entity.LastPriceBean;
import com.evsatro.msg.ui.dialog.BuySelectPackageDialog;
import com.evsatro.msg.ui.dialog.ModifyTransactionPriceNewDialog;
import com.evsatro.msg.ui.dialog.SelectPackageDialog;
import com.evsatro.msg.ui.dialog.SendOrderPackageDialog;
import com.evsatro.sign.dialog.OnAuthSuccessListener;
import com.evsatro.sign.dialog.RealNameDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CtoCGoodsAdapter extends PagerAdapter {

    /**
     * Goods items behind the pager; only index 0 is ever read, since getCount returns at most 1.
     */
    private List<ConsultationGoodsInfoEntity> images;
    /**
     * Used to inflate the page, load the image, build dialogs and bind every request to a
     * lifecycle.
     */
    private Context context;

    /**
     * The list is kept by reference, so later changes to it appear only after the pager is told
     * its data changed.
     */
    public CtoCGoodsAdapter(List<ConsultationGoodsInfoEntity> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Caps the pager at one page whenever the list has any item, so a list of three still
        // shows only its first entry; a null or empty list gives zero pages, and instantiateItem
        // is then never called.
        if (images == null || images.isEmpty()) {
            return 0;
        }
        return 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated root view itself as the page key, so identity
        // comparison is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false because the view is added to the container explicitly
        // at the end of this method.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_ctoc_goods_item, container, false);
        TextView custom_notice_title = view.findViewById(R.id.custom_notice_title);
        TextView custom_notice_message = view.findViewById(R.id.custom_notice_message);
        TextView goods_price = view.findViewById(R.id.goods_price);
        ShapeableImageView custom_notice_icon = view.findViewById(R.id.custom_notice_icon);
        TextView btn_status = view.findViewById(R.id.btn_status);
        TextView goods_price_explain = view.findViewById(R.id.goods_price_explain);
        btn_status.setVisibility(View.VISIBLE);
        // Given getCount, position is always 0 here.
        ConsultationGoodsInfoEntity item = images.get(position);
        // The same placeholder is also used when the image fails to load.
        Glide.with(context).load(item.getGoodsImg()).placeholder(R.mipmap.img_im_goods_new).error(R.mipmap.img_im_goods_new).into(custom_notice_icon);
        custom_notice_title.setText(item.getGoodsTitle());
        String simpleMessage = item.getSimpleMessage();
        // Spaces out the separator, e.g. "A|B" becomes "A | B"; null or empty text passes through
        // unchanged.
        if (!TextUtils.isEmpty(simpleMessage) && simpleMessage.contains("|")) {
            simpleMessage = simpleMessage.replace("|", " | ");
        }
        custom_notice_message.setText(simpleMessage);

        // The role lives in the button label: a seller match sets the reprice label, then a buyer
        // match overwrites it, so a user matching both ids gets the buy role. If neither id
        // matches, the label stays as inflated and neither styling branch below runs unless that
        // label already equals one of these strings.
        if (StringUtils.isNotEmpty(item.getSellerId()) && item.getSellerId().equals(PanZhiUtils.getUserId())) {
            btn_status.setText("修改价格");
        }
        if (StringUtils.isNotEmpty(item.getBuyerId()) && item.getBuyerId().equals(PanZhiUtils.getUserId())) {
            btn_status.setText("购买");
        }
        // Buyer view: when the listed price is above the negotiated transaction price, the lower
        // price is shown with the drop, e.g. price 100 and transactionPrice 80 show 80 and a drop
        // of 20. The drop is computed with BigDecimal, so it carries no binary floating-point
        // error; otherwise only the listed price is shown.
        if (btn_status.getText().toString().equals("购买")) {
            btn_status.setTextColor(ContextCompat.getColor(context, R.color.colorE01B28));
            btn_status.setBackgroundResource(R.drawable.style_stroke05_e01b28_round200);
            if (Double.parseDouble(item.getPrice()) > Double.parseDouble(item.getTransactionPrice())) {
                goods_price_explain.setVisibility(View.VISIBLE);
                //现在价格
                goods_price.setText(AmountUtils.getAmount(item.getTransactionPrice()));
                goods_price_explain.setText("已降价￥" + AmountUtils.getAmount((new BigDecimal(item.getPrice()).subtract(new BigDecimal(item.getTransactionPrice()))).toString()));
            } else {
                goods_price_explain.setVisibility(View.GONE);
                goods_price.setText(AmountUtils.getAmount(item.getPrice()));
            }
        } else if (btn_status.getText().toString().equals("修改价格")) {
            btn_status.setTextColor(ContextCompat.getColor(context, R.color.color0A0A0A));
            btn_status.setBackgroundResource(R.drawable.style_stroke05_cccccc_lain_round);
            //现在价格
            goods_price_explain.setVisibility(View.VISIBLE);
            goods_price.setText(AmountUtils.getAmount(item.getTransactionPrice()));
            goods_price_explain.setText("原价￥" + AmountUtils.getAmount(item.getPrice()));
        }
        // The click re-reads the label rather than the ids, so the action always matches what the
        // card displays.
        btn_status.setOnClickListener(v -> {
            if (btn_status.getText().toString().equals("购买")) {
                // A buyer without real-name verification must pass RealNameDialog first; its
                // success callback repeats the same routing as the verified path but records no
                // click event.
                if (!PanZhiUtils.isRealName()) {
                    // The dialog is shown on the current foreground activity rather than on the
                    // adapter's context.
                    Activity activity = AppManager.getAppManager().currentActivity();
                    new RealNameDialog(activity, new OnAuthSuccessListener() {
                        @Override
                        public void onAuthSuccess() {
                            if (PanZhiUtils.isGeneralGoods(item.getGoodsCatalogueId())) {
                                getLastPrice(context, item, item.getGoodsCatalogueId(), null, null);
                            } else {
                                generalGoodsDetails(context, assembleData(item), item.getGoodsCatalogueId(), item);
                            }
                        }
                    }).show();
                } else {
                    Map<String, Object> stringObjectMap = new HashMap<>();
                    stringObjectMap.put("goodsNo", item.getGoodsNo());
                    ClickEventTracker.trackClickEventNew("CC建联-商品卡片-立即购买", "Button", "BuyerSellerLinkProvider", stringObjectMap);
                    // General goods go straight to the last-price lookup with no details or
                    // content object; other goods first fetch their details through
                    // generalGoodsDetails, which may stop at a package dialog.
                    if (PanZhiUtils.isGeneralGoods(item.getGoodsCatalogueId())) {
                        getLastPrice(context, item, item.getGoodsCatalogueId(), null, null);
                    } else {
                        generalGoodsDetails(context, assembleData(item), item.getGoodsCatalogueId(), item);
                    }
                }
            } else if (btn_status.getText().toString().equals("修改价格")) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("goodsNo", item.getGoodsNo());
                ClickEventTracker.trackClickEventNew("CC建联-修改价格", "Button", "BuyerSellerLinkProvider", stringObjectMap);
                // For general goods the seller types a price into a dialog whose callback posts it
                // through latestOffer; other goods go to the SPU lookup, which leads to the
                // package dialogs.
                if (PanZhiUtils.isGeneralGoods(item.getGoodsCatalogueId())) {
                    ModifyTransactionPriceNewDialog modifyTransactionPriceNewDialog = new ModifyTransactionPriceNewDialog(context, assembleData(item));
                    modifyTransactionPriceNewDialog.setCallBack(price -> {
                        latestOffer(price, assembleData(item), context);
                    });
                    modifyTransactionPriceNewDialog.show();
                } else {  //卖家--立即购买
                    generalGoodsSellerSpu(context, assembleData(item));
                }
            }
        });
        custom_notice_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens goods details only when the item has a nonzero game id and a goods number;
                // otherwise the tap does nothing.
                if (item != null && item.getGameId() != 0 && !StringUtils.isEmpty(item.getGoodsNo())) {
                    ARouter.getInstance().build("/goods/GoodsDetails")
                            .withLong("gameId", item.getGameId())
                            .withString("goodsNo", item.getGoodsNo())
                            .withInt("goodsCatalogueId", item.getGoodsCatalogueId())
                            .withString("click_location", "聊天页面-顶部商品")
                            .navigation();
                }
            }
        });
        // PagerAdapter leaves adding the page to the adapter; destroyItem removes this same view
        // object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * 通用库，买家--立即购买
     */
    public void generalGoodsDetails(Context context, JSONObject contentObj, long goodsCatalogueId, ConsultationGoodsInfoEntity entity) {
        // Only the goods number from contentObj is sent. If the goods need a SKU choice, the buyer
        // picks a package in BuySelectPackageDialog and the chain ends there. Otherwise
        // getLastPrice continues with the fetched details and this same contentObj, which it reads
        // for priceId. A null result does nothing.
        CommonRequest<Object> commonRequest = new CommonRequest<>();
        Map<String, String> param = new HashMap<>();
        param.put("goodsNo", contentObj.getString("goodsNo"));
        commonRequest.setAction(param);
        // Every request in this adapter applies the same three transformers: it binds the
        // subscription to the given context's lifecycle, then adds the RxUtils scheduling and
        // exception handling.
        RetrofitClient.getInstance().create(BaseApiService.class)
                .generalGoodsDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity detailsEntity) {
                        if (detailsEntity != null) {
                            if (detailsEntity.isNeedSku()) {
                                BuySelectPackageDialog buySelectPackageDialog = new BuySelectPackageDialog(context);
                                buySelectPackageDialog.setGoodsDetailsEntity(detailsEntity);
                                buySelectPackageDialog.setContentObj(contentObj);
                                buySelectPackageDialog.show();
                            } else {
                                getLastPrice(context, entity, goodsCatalogueId, detailsEntity, contentObj);
                            }
                        }
                    }

                });
    }

    /**
     * 通用库，卖家--立即购买
     */
    public void generalGoodsSellerSpu(Context context, JSONObject contentObj) {
        // Seller-side lookup by goods number; unlike the buyer lookup, the map is sent without a
        // CommonRequest wrapper.
        Map<String, String> param = new HashMap<>();
        param.put("goodsNo", contentObj.getString("goodsNo"));
        RetrofitClient.getInstance().create(BaseApiService.class)
                .generalGoodsSellerSpu(param)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity detailsEntity) {
                        if (detailsEntity != null) {
                            // SKU goods need the seller's package list. Otherwise the goods'
                            // master SKU is wrapped as the only package, so SendOrderPackageDialog
                            // gets the same PackageEntity shape either way.
                            if (detailsEntity.isNeedSku()) {
                                sellerSkuList(context, contentObj, detailsEntity);
                            } else {
                                PackageEntity packageEntity = new PackageEntity();
                                packageEntity.setSkuTitle(detailsEntity.getSubtitle());
                                packageEntity.setId(detailsEntity.getMasterSkuId());
                                packageEntity.setSkuStock(detailsEntity.getStock());
                                packageEntity.setSnapshotId(detailsEntity.getSnapshotId());
                                packageEntity.setSkuPrice(detailsEntity.getPrice());
                                packageEntity.setUnit(detailsEntity.getUnit());
                                SendOrderPackageDialog sendOrderPackageDialog = new SendOrderPackageDialog(context);
                                sendOrderPackageDialog.setPackageEntity(packageEntity);
                                sendOrderPackageDialog.setGoodsDetailsEntity(detailsEntity);
                                // Position 0 because the built package is the only one.
                                sendOrderPackageDialog.setPosition(0);
                                sendOrderPackageDialog.setContentObj(contentObj);
                                sendOrderPackageDialog.show();
                            }

                        }
                    }

                });
    }

    /**
     * Loads the seller's packages for SKU goods and chooses a dialog by count. Exactly one goes
     * straight to SendOrderPackageDialog at position 0, more than one opens SelectPackageDialog to
     * pick from, and a null or empty list opens nothing.
     */
    public void sellerSkuList(Context context, JSONObject contentObj, GoodsDetailsEntity goodsDetailsEntity) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("goodsNo", contentObj.getString("goodsNo"));
        RetrofitClient.getInstance().create(BaseApiService.class)
                .sellerSkuList(paramMap)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<PackageEntity>>() {
                    @Override
                    public void onResult(List<PackageEntity> packageEntityList) {
                        if (packageEntityList == null) {
                            return;
                        }
                        if (packageEntityList.size() == 1) {
                            SendOrderPackageDialog sendOrderPackageDialog = new SendOrderPackageDialog(context);
                            sendOrderPackageDialog.setPackageEntity(packageEntityList.get(0));
                            sendOrderPackageDialog.setGoodsDetailsEntity(goodsDetailsEntity);
                            sendOrderPackageDialog.setPosition(0);
                            sendOrderPackageDialog.setContentObj(contentObj);
                            sendOrderPackageDialog.show();
                        } else if (packageEntityList.size() > 1) {
                            SelectPackageDialog selectPackageDialog = new SelectPackageDialog(context);
                            // Writes the goods' sub-catalogue id into the passed contentObj,
                            // replacing the item's value. The change stays within this click
                            // because assembleData builds a new object each time.
                            contentObj.put("subCatalogueId", goodsDetailsEntity.getGoodsSubCatalogueId());
                            selectPackageDialog.setGoodsNo(contentObj.getString("goodsNo"));
                            selectPackageDialog.setContentObj(contentObj);
                            selectPackageDialog.setGoodsDetailsEntity(goodsDetailsEntity);
                            selectPackageDialog.show();
                        }
                    }
                });
    }

    // 获取最新成交价
    private void getLastPrice(Context context, ConsultationGoodsInfoEntity entity, long catalogueId, GoodsDetailsEntity detailsEntity, JSONObject contentObj) {
        // The loading spinner stays up across the chained requests. On error it is stopped in this
        // method, as it is on success for other goods; for general goods on success it is stopped
        // in whetherAnOrderHasBeenPlaced.
        Loading.showLoading(context);
        // Asks for the latest deal price under this chat's coalition price id. The entity supplies
        // the goods number and price id, and the catalogue id decides below how the result is
        // used.
        CommonRequest<Object> commonRequest = new CommonRequest<>();
        Map<String, Object> param = new HashMap<>();
        param.put("goodsNo", entity.getGoodsNo());
        param.put("businessSource", "BUYER_SELLER");
        param.put("coalitionPriceId", entity.getPriceId());
        param.put("catalogueId", catalogueId);
        // Details are present only on the non-general path coming from generalGoodsDetails, so the
        // SKU id, snapshot id, stock as num and SKU price are sent only then.
        if (detailsEntity != null) {
            param.put("subCatalogueId", detailsEntity.getGoodsSubCatalogueId());
            param.put("skuId", detailsEntity.getMasterSkuId());
            param.put("skuSnapshotId", detailsEntity.getSnapshotId());
            param.put("num", detailsEntity.getStock());
            param.put("skuPrice", detailsEntity.getPrice());
        }
        commonRequest.setAction(param);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getLastPrice(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<LastPriceBean>() {
                    @Override
                    public void onResult(LastPriceBean labelPriceEntity) {
                        // General goods still need their details and an open-order check, so the
                        // spinner is left running for getGoodsDetails.
                        if (PanZhiUtils.isGeneralGoods(catalogueId)) {
                            getGoodsDetails(context, labelPriceEntity, entity.getGoodsNo(), entity.getPriceId());
                        } else {
                            Loading.stopLoading();
                            // From the shown callers, the non-general path always arrives with
                            // details and contentObj set; a null last price keeps the details' own
                            // price.
                            if (detailsEntity != null) {
                                if (labelPriceEntity != null) {
                                    detailsEntity.setPrice(labelPriceEntity.getPrice());
                                    detailsEntity.setBusinessSource("BUYER_SELLER");
                                }
                                // Only goods on the stand can be ordered; checkout receives the
                                // details, now carrying the last price, along with the SKU, stock,
                                // sub-catalogue and snapshot values.
                                if ("ON_STAND".equals(detailsEntity.getStatus())) {
                                    ARouter.getInstance()
                                            .build("/goods/CreateOrder3")
                                            .withString("goodsNo", detailsEntity.getGoodsNo())
                                            .withString("priceId", StringUtils.isEmpty(contentObj.getString("priceId")) ? "" : contentObj.getString("priceId"))
                                            .withSerializable("goodsInfo", detailsEntity)
                                            .withBoolean("isCoalitionPriceId", false)
                                            .withString("skuId", StringUtils.isNotEmpty(detailsEntity.getMasterSkuId()) ? detailsEntity.getMasterSkuId() : "")
                                            .withString("goodsNum", StringUtils.isNotEmpty(detailsEntity.getStock().toString()) ? detailsEntity.getStock().toString() : "")
                                            .withString("subCatalogueId", detailsEntity.getGoodsSubCatalogueId() + "")
                                            .withString("skuSnapshotId", detailsEntity.getSnapshotId() + "")
                                            .withBoolean("isPayNow", false)
                                            .navigation();
                                } else {
                                    Toaster.showShort("商品不处于上架状态，请联系客服协助处理！");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first; the spinner has to be
                        // stopped here because no later step runs after an error.
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Second step for general goods: loads the details by goods number and passes them, with the
     * last price and price id, to the open-order check. The spinner from getLastPrice stays up on
     * success and is stopped here only on error.
     */
    private void getGoodsDetails(Context context, LastPriceBean labelPriceEntity, String goodsNo, String priceId) {
        CommonRequest<Object> commonRequest = new CommonRequest<>();
        Map<String, String> param = new HashMap<>();
        param.put("goodsNo", goodsNo);
        commonRequest.setAction(param);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .goodsDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity detailsEntity) {
                        whetherAnOrderHasBeenPlaced(context, detailsEntity, labelPriceEntity, priceId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Final step for general goods. An empty status string means no order exists yet, so the buyer
     * goes on to checkout at the last price. A non-empty string is used as an order number and
     * opens that buyer order instead.
     */
    private void whetherAnOrderHasBeenPlaced(Context context, GoodsDetailsEntity detailsEntity, LastPriceBean labelPriceEntity, String priceId) {
        RetrofitClient.getInstance().create(MsgApiService.class)
                .checkGoodsStatus(detailsEntity.getGoodsNo())
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String data) {
                        // Stopped first, so every outcome below, whether navigation or the toast,
                        // leaves no spinner behind.
                        Loading.stopLoading();
                        if (StringUtils.isEmpty(data)) {
                            // Same price override as the non-general path; unlike that path, this
                            // checkout opens without SKU extras.
                            if (labelPriceEntity != null) {
                                detailsEntity.setPrice(labelPriceEntity.getPrice());
                                detailsEntity.setBusinessSource("BUYER_SELLER");
                            }
                            if ("ON_STAND".equals(detailsEntity.getStatus())) {
                                ARouter.getInstance()
                                        .build("/goods/CreateOrder3")
                                        .withString("goodsNo", detailsEntity.getGoodsNo())
                                        .withString("priceId", priceId)
                                        .withSerializable("goodsInfo", detailsEntity)
                                        .withBoolean("isCoalitionPriceId", false)
                                        .navigation();
                            } else {
                                Toaster.showShort("商品不处于上架状态，请联系客服协助处理！");
                            }
                        } else {
                            ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                    .withString("orderNo", data)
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
     * 卖家改价
     */
    private void latestOffer(String price, JSONObject contentObj, Context context) {
        // Posts the seller's new price to this buyer. On success the change is announced under the
        // msg_buyer_seller_update_price token; the spinner is stopped on both success and error.
        Loading.showLoading(context);
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("goodsNo", contentObj.getString("goodsNo"));
            map.put("buyerId", contentObj.getString("buyerId"));
            map.put("latestPrice", price);
        } catch (Exception e) {

        }
        RetrofitClient.getInstance().create(MsgApiService.class)
                .sellerModifyPrice(map)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object entity) {
                        Loading.stopLoading();
                        // Broadcasts true under this token; this method does not redraw the card
                        // itself.
                        Messenger.getDefault().send(true, "msg_buyer_seller_update_price");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * 组装数据
     */
    private JSONObject assembleData(ConsultationGoodsInfoEntity item) {
        // Builds a fresh copy of the item's fields for dialogs and requests. Because each call
        // makes a new object, downstream edits such as sellerSkuList setting subCatalogueId never
        // reach the item or other clicks.
        JSONObject content = new JSONObject();
        content.put("goodsImg", item.getGoodsImg());
        content.put("goodsTitle", item.getGoodsTitle());
        content.put("simpleMessage", item.getSimpleMessage());
        content.put("goodsNo", item.getGoodsNo());
        content.put("priceId", item.getPriceId());
        content.put("transactionPrice", item.getTransactionPrice());
        content.put("buyerId", item.getBuyerId());
        content.put("sellerId", item.getSellerId());
        content.put("catalogueId", item.getGoodsCatalogueId());
        content.put("subCatalogueId", item.getGoodsSubCatalogueId());
        return content;
    }
}
