/*
 * Decides, before ARouter opens a page, whether a route should open at all, by matching its path
 * against a fixed set of strings. For most matched paths it builds an H5 URL or opens a React
 * Native page instead, then interrupts the route, while unmatched paths continue unchanged. Login
 * routes are throttled and handed to a one-key login flow that falls back to an H5 auth page. The
 * server-region-picker route makes network calls through getExposureNumber, publishCategories and
 * publishFlowGeneral, whose asynchronous results decide whether to continue, redirect or
 * interrupt, so the postcard and callback are passed along each call. Several branches also write
 * SPUtils keys that later readers see, and loginPageLastTime is the only field that keeps state
 * between calls.
 */
package com.evsatro.goods.ui.activity.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.PasswordInformationEntity;
import com.evsatro.base.common.PublishCategoriesBean;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.router.service.ReactPageBridge;
import com.evsatro.base.track.TriggerLoginEventUtils;
import com.evsatro.base.uni.RoutingUni;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.webview.WebViewUtil;
import com.evsatro.base.webview.utils.WebViewLogReporterUtil;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.GsonUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.MapExtKt;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.PublishFlowEntity;
import com.evsatro.sign.ui.activity.login.OneKeyLoginService;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Redirects ARouter routes to H5 / React Native pages or handles them before navigation.
 */
public class ParamInterceptor implements IInterceptor {

    /**
     * Tag passed to PLog and MLog for every log line written by this interceptor.
     */
    private static final String TAG = "ParamInterceptor";
    /**
     * Time in milliseconds of the last login request that was let through. Starting at 0 makes the
     * first interval huge, so the first login request is never throttled.
     */
    private long loginPageLastTime = 0L;

    /**
     * Compares the postcard path against string constants in order, and the first match wins.
     * Redirect branches finish with onInterrupt(null) so ARouter does not open the original
     * destination, and the final else calls onContinue so other paths proceed normally.
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        // The message is passed as a supplier, so the string is only built when PLog decides to
        // emit debug output.
        PLog.debugLog(TAG, ()->"process: " + postcard.getPath());
        if ("/sign/Login".equals(postcard.getPath())) {
            interceptLoginAction(postcard, interceptorCallback);

        } else if ("/user/AuthCenter".equals(postcard.getPath())) {
            // Opens the React Native page with the application context from Utils rather than a
            // caller activity, and forwards none of the postcard extras.
            ReactPageBridge.openReactPageByPath(Utils.getContext(), "/pz_rn_setting/IdentityAuthPage");
            interceptorCallback.onInterrupt(null);
        } else if ("/user/RealName".equals(postcard.getPath())){
            ReactPageBridge.openReactPageByPath(Utils.getContext(), "/pz_rn_setting/RealNamePage");
            interceptorCallback.onInterrupt(null);
        } else if ("/user/Ocr".equals(postcard.getPath())){
            // Only the isUpdate flag is carried over, into a fresh bundle. It defaults to false
            // when the postcard has no extras or lacks the key.
            Bundle extras = postcard.getExtras();
            boolean isUpdate = false;
            if(extras != null){
                isUpdate = extras.getBoolean("isUpdate",false);
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("isUpdate",isUpdate);
            ReactPageBridge.openReactPageByPath(Utils.getContext(), "/pz_rn_setting/IdentityOcrPage",bundle);
            interceptorCallback.onInterrupt(null);
        }else if ("/order/AfterSaleDetails".equals(postcard.getPath())){

            // This branch reads extras without a null check, so callers must always attach extras
            // to this route.
            Bundle extras = postcard.getExtras();
            String workOrderNo = extras.getString("workOrderNo", "");

            String pagePath = "";
            // The page URL begins with the web H5 base. When it already starts with "http", the
            // other base is swapped for the empty pagePath, so the final URL is just goodPageUrl
            // plus the query.
            String goodPageUrl = UrlConstantConfig.getAppH5UrlWeb() + "center/afterSales/detail";
            String url = UrlConstantConfig.getAppH5Url();
            String URL;
            try {
                if (goodPageUrl.startsWith("http")) { // absolute URLs need no H5 base prefix
                    url = pagePath;
                }
                // URLEncoder uses form encoding, so a workOrderNo of "A 1" becomes "A+1", and
                // "A+1" becomes "A%2B1" in the query.
                URL = url + goodPageUrl + "?workOrderNo=" + URLEncoder.encode(String.valueOf(workOrderNo), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run in practice.
                e.printStackTrace();
                URL = null;
            }
            // Logs the final target URL at error level so it stays visible in filtered logs.
            MLog.e("\u8df3\u8f6c\u5730\u5740====="+URL);
            RouterActivityNavigation.navigatePZH5Page(URL);
            interceptorCallback.onInterrupt(null);

        } else if ("/other/BrowseRecord".equals(postcard.getPath())) {
            // The browse-history page takes no parameters, so the URL is a fixed path under the
            // web H5 base.
            String goodPageUrl = UrlConstantConfig.getAppH5UrlWeb() + "center/myHistory";
            RouterActivityNavigation.navigatePZH5Page(goodPageUrl);
            interceptorCallback.onInterrupt(null);
        } else if ("/goods/ServerRegionPicker".equals(postcard.getPath())) {

            Bundle bundle = postcard.getExtras();

            // When the picker is opened for valuation resale, none of the publish lookups below
            // run, and ARouter opens the native picker as requested.
            boolean isValuationResale = bundle.getBoolean("isValuationResale", false);
            if (isValuationResale) {
                interceptorCallback.onContinue(postcard);
                return;
            }

            // entity is dereferenced for its id in every path below, so a GameEntity must be
            // present whenever isValuationResale is false.
            GameEntity entity = (GameEntity) bundle.getSerializable("gameEntity");
            GoodsDetailsEntity goodsDetailsEntity = (GoodsDetailsEntity) bundle.getSerializable("goodsDetailsEntity");
            boolean rePublish = bundle.getBoolean("rePublish", false);
            boolean resell = bundle.getBoolean("resell", false);
            // Defaults to true. getExposureNumber uses it to choose the tracking page name and to
            // switch the tracked type to "recycling".
            boolean isFromSellNow = bundle.getBoolean("isFromSellNow", true);
            String releaseFrom = bundle.getString("source", "");
            String originalNo = bundle.getString("orderNo", "");
            int jumpType = bundle.getInt("jumpType", 0);
            String location = bundle.getString("click_location", "\u4ee3\u552e\u56de\u6536");
            // Once the category has already been chosen, the category lookup is skipped and the
            // route goes straight to the publish-flow lookup for the game.
            boolean fromCategorySelection = bundle.getBoolean("fromCategorySelection", false);
            if (fromCategorySelection) {
                getExposureNumber(postcard, interceptorCallback, entity.getId(), rePublish, goodsDetailsEntity, resell, isFromSellNow, releaseFrom, entity, location, originalNo);
                return;
            }
            // A fresh publish, being neither republish nor resell, first asks the server which
            // categories this game offers.
            if (!rePublish && !resell) {
                publishCategories(postcard, interceptorCallback, entity.getId(), rePublish, goodsDetailsEntity, resell, isFromSellNow, releaseFrom, jumpType, entity, location, originalNo);
            } else {
                // When republishing or reselling, the existing goods decide the path: catalogue 6
                // uses the game-level publish-flow lookup, and any other catalogue uses the
                // general flow keyed by catalogue and sub-catalogue.
                if (goodsDetailsEntity != null) {
                    if (goodsDetailsEntity.getGoodsCatalogueId() == 6) {
                        getExposureNumber(postcard, interceptorCallback, entity.getId(), rePublish, goodsDetailsEntity, resell, isFromSellNow, releaseFrom, entity, location, originalNo);
                    } else {
                        publishFlowGeneral(goodsDetailsEntity, entity, interceptorCallback);
                    }

                }
            }

        } else if ("/goods/SellerGoodsDetails".equals(postcard.getPath()) ||
                "/goods/WaitReleaseDetails".equals(postcard.getPath())) {

            Bundle extras = postcard.getExtras();
            // getLong returns 0 for missing keys, which is why gameId and sellerId are only added
            // to the query below when they are positive.
            String goodsNo = extras.getString("goodsNo");
            long gameId = extras.getLong("gameId");
            long goodsCatalogueId = extras.getLong("goodsCatalogueId");
            String back = extras.getString("back");
            long sellerIdBack = extras.getLong("sellerId");
            String goodPageUrl = "";
            // A catalogue other than 6 gets an absolute web URL. Catalogue 6 gets a relative path
            // that is prefixed with the app H5 base two lines below.
            if (goodsCatalogueId != 6) {
                goodPageUrl = UrlConstantConfig.getAppH5UrlWeb() + "center/sellerGoods/generalGoodsDetail";
            } else {
                goodPageUrl = "center/sellerGoods/detail";
            }
            String url = UrlConstantConfig.getAppH5Url();
            // For example, catalogue 3 yields an http URL and an empty prefix, while catalogue 6
            // yields the app H5 base followed by "center/sellerGoods/detail".
            if (goodPageUrl.startsWith("http")) { // absolute URLs need no H5 base prefix
                url = "";
            }
            Map<String, Object> map = new HashMap<>();
            if(gameId>0) {
                map.put("gameId", gameId);
            }
            // goodsNo is always put and may be null when the key is missing. back is only added
            // when non-empty.
            map.put("goodsNo", goodsNo);
            if(!TextUtils.isEmpty(back)){
                map.put("back", back);
            }
            if(sellerIdBack > 0) {
                map.put("sellerId", sellerIdBack);
            }
            // The parameters come from a HashMap, so their order in the query string is not fixed.
            String H5URL = url + goodPageUrl + "?" + MapExtKt.toUrlParams(map);
            RouterActivityNavigation.navigatePZH5Page(H5URL);
            interceptorCallback.onInterrupt(null);
        } else if ("/goods/GoodsList".equals(postcard.getPath())) {
            // Written before the try block, so moduleId is set to "sieve_list" even if reading the
            // bundle fails.
            SPUtils.getInstance().put("moduleId", "sieve_list");
            // Any exception in this block is caught and dropped, and the route is still
            // interrupted after the block.
            try {
                Bundle bundle = postcard.getExtras();
                long gameId = bundle.getLong("gameId");
                String goodsScreenCondition = bundle.getString("goodsScreenCondition");
                boolean fitment = bundle.getBoolean("fitment", false);
                boolean decorationSearch = bundle.getBoolean("decorationSearch", false);
                String searchKey = bundle.getString("searchKey", "");
                boolean isSearch = bundle.getBoolean("isSearch", false);

                long searchId = bundle.getLong("searchId", 0);
                // searchId, goodsCatalogueId (defaulting to 6) and searchType are written to
                // SPUtils, overwriting earlier values, so readers see the values from the most
                // recent list route.
                SPUtils.getInstance().put("searchId", searchId);

                int goodsCatalogueId = bundle.getInt("goodsCatalogueId", 6);
                SPUtils.getInstance().put("goodsCatalogueId", goodsCatalogueId);

                String searchType = bundle.getString("searchType", "");
                SPUtils.getInstance().put("searchType", searchType);

                String clickLocation = bundle.getString("click_location", "");

                // Three outcomes are possible: a non-empty key is stored as the JSON
                // {"searchKey":"<key>"}, an empty key with isSearch set is stored as
                // {"searchKey":""}, and otherwise an empty string is stored. This keeps an
                // explicit empty search distinct from no search at all.
                if (StringUtils.isNotEmpty(searchKey)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("searchKey", searchKey);
                    SPUtils.getInstance().put("searchKey", jsonObject.toString());
                } else {
                    if (isSearch) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("searchKey", searchKey);
                        SPUtils.getInstance().put("searchKey", jsonObject.toString());
                    } else {
                        SPUtils.getInstance().put("searchKey", "");
                    }
                }

                String searchNickname = bundle.getString("searchNickname", "");
                SPUtils.getInstance().put("searchNickname", searchNickname);
                // The web activity cache is cleared only when the activity_to_the_list_page
                // preference is empty.
                if(StringUtils.isEmpty(SPUtils.getInstance().getString("activity_to_the_list_page",""))){
                    MemoryManagerUtils.getInstance().setActivityCacheWeb("");
                }
                if (!fitment) {
                    // Pops back to the home screen first, then opens main at tab index 1.
                    // FLAG_ACTIVITY_SINGLE_TOP reuses an existing main activity on top, and
                    // greenChannel skips interceptors, so this navigation does not come back
                    // through process.
                    AppManager.getAppManager().backHome();
                    ARouter.getInstance().build("/main/Main")
                            .withInt("index", 1)
                            .withLong("gameId", gameId)
                            .withInt("goodsCatalogueId", goodsCatalogueId)
                            .withBoolean("decorationSearch", decorationSearch)
                            .withString("click_location", clickLocation)
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .greenChannel()
                            .navigation();
                    WebViewLogReporterUtil.sendH5Log("jsApiLog","api: updateGameIdForAndroid, gameId: "+gameId+", step: ParamInterceptor");
                } else {
                    // Fitment lists open as H5 pages instead. The catalogue segment is fixed at 6
                    // whatever goodsCatalogueId holds, so gameId 12 gives the base plus "/12/6".
                    String H5URL = "";
                    Map<String, Object> map = new HashMap<>();
                    map.put("click_location", clickLocation);
                    H5URL = WebViewUtil.getGoodListBaseUrl() + "/" + gameId + "/" + 6;
                    // goodsScreenCondition is appended as it stands after "data=", while
                    // click_location goes through toUrlParams.
                    H5URL = H5URL + "?data=" + goodsScreenCondition + "&" + MapExtKt.toUrlParams(map);
                    RouterActivityNavigation.navigatePZH5Page(H5URL);

                }

            } catch (Exception e) {

            }
            // Reached whether or not an exception was swallowed above, so the original list route
            // never opens.
            interceptorCallback.onInterrupt(null);
        } else if ("/goods/GoodsDetails".equals(postcard.getPath())) {
            Bundle bundle = postcard.getExtras();

            // Missing keys fall back to gameId 0, an empty goodsNo and catalogue 6.
            long gameId = bundle.getLong("gameId", 0);
            String goodsNo = bundle.getString("goodsNo", "");
            String moduleId = bundle.getString("moduleId", "");

            int goodsCatalogueId = bundle.getInt("goodsCatalogueId", 6);
            String clickLocation = bundle.getString("click_location", "");
            String targetId = bundle.getString("targetId", "");
            Map<String, Object> map = new HashMap<>();
            map.put("click_location", clickLocation);
            map.put("targetId", targetId);

            String viewedGoodsData = bundle.getString("propsData", "");
            // viewedGoodsData is always overwritten. moduleId is set or cleared, so a value left
            // by an earlier route, such as "sieve_list", does not carry over.
            SPUtils.getInstance().put("viewedGoodsData", viewedGoodsData);
            if (StringUtils.isNotEmpty(moduleId)) {
                SPUtils.getInstance().put("moduleId", moduleId);
            } else {
                SPUtils.getInstance().put("moduleId", "");
            }

            String url = UrlConstantConfig.getAppH5Url();
            String H5URL;
            // Catalogue 6 fills every placeholder. gameId 12 and goodsNo "G1" give the app H5 base
            // plus "buy/6/12/G1".
            if(goodsCatalogueId==6) {
                String pagePath = "buy/{{goodsCatalogueId}}/{{gameId}}/{{goodsNo}}"
                        .replace("{{goodsCatalogueId}}", String.valueOf(goodsCatalogueId))
                        .replace("{{gameId}}", String.valueOf(gameId))
                        .replace("{{goodsNo}}", goodsNo);
                url = url + pagePath;
                H5URL = url + "?" + MapExtKt.toUrlParams(map);
            }else{
                // The replace calls bind to the string literal before the concatenation, so only
                // "{{goodsNo}}/{{goodsCatalogueId}}" is filled. Goods "G1" in catalogue 3 gives
                // the general-details prefix plus "G1/3".
                String pagePath = UrlConstantConfig.getAppH5GeneralGoodsDetails()+"{{goodsNo}}/{{goodsCatalogueId}}"
                        .replace("{{goodsCatalogueId}}", String.valueOf(goodsCatalogueId))
                        .replace("{{gameId}}", String.valueOf(gameId))
                        .replace("{{goodsNo}}", goodsNo);
                url = url + pagePath;
                H5URL = url + "?" + MapExtKt.toUrlParams(map);
            }
            RouterActivityNavigation.navigatePZH5Page(H5URL);
            interceptorCallback.onInterrupt(null);
        } else if ("/goods/CreateOrder3".equals(postcard.getPath()) || "/goods/CreateOrderBargain".equals(postcard.getPath())) {
            Bundle bundle = postcard.getExtras();
            String goodsNo = bundle.getString("goodsNo", "");
            String targetId = bundle.getString("targetId", "");
            String bargainOrderNo = bundle.getString("bargainOrderNo", "");
            String labelId = bundle.getString("labelId", "");
            String fictitiousOrderId = bundle.getString("fictitiousOrderId", "");
            String reclaimPriceId = bundle.getString("reclaimPriceId", "");
            String priceId = bundle.getString("priceId", "");
            String skuId = bundle.getString("skuId", "");
            // goodsNum, subCatalogueId, skuSnapshotId, skuPrice, skuId and isPayNow are only used
            // by the simple checkout URL for catalogues other than 6.
            String goodsNum = bundle.getString("goodsNum", "");
            
            String subCatalogueId = bundle.getString("subCatalogueId", "");
            String skuSnapshotId = bundle.getString("skuSnapshotId", "");
            String skuPrice = bundle.getString("skuPrice", "");
            String clickLocation = bundle.getString("click_location", "");
            String groupId = bundle.getString("groupId", "");
            boolean isPayNow = bundle.getBoolean("isPayNow", false);
            // These defaults apply when no GoodsDetailsEntity is attached: catalogue 6, gameId 0,
            // compensation false and empty prices and source.
            boolean compensation = false;
            long gameId = 0;
            String bargainPrice = "";
            String price = "";
            long goodsCatalogueId = 6;
            String businessSource = "";
            Object serializable = bundle.getSerializable("goodsInfo");
            GoodsDetailsEntity info = null;
            // The instanceof check covers both a missing goodsInfo and a value of another type,
            // and in either case info stays null.
            if (serializable instanceof GoodsDetailsEntity) {
                info = (GoodsDetailsEntity) serializable;
            }
            if (info != null) {
                businessSource = info.getBusinessSource();
                // A catalogue id of 0 from the goods info is treated as 6, so such goods use the
                // checkoutV3 page.
                goodsCatalogueId = info.getGoodsCatalogueId() == 0 ? 6 : info.getGoodsCatalogueId();
                compensation = info.isCompensation();
                gameId = info.getGameId();
                price = info.getPrice() == null ? "" : info.getPrice();
                bargainPrice = info.getImBargainPrice() == null ? "" : info.getImBargainPrice();
            }
            // The checkout type follows a first-match order: the bargain route, then labelId, then
            // fictitiousOrderId, then businessSource values, and otherwise "". A CreateOrder3
            // route with labelId "L1" and source "RECLAIM" therefore yields "labelOrder", not
            // "recycle".
            String type = "";
            if ("/goods/CreateOrderBargain".equals(postcard.getPath())) {
                type = "imBargain";
            } else if (!TextUtils.isEmpty(labelId)) {
                if (StringUtils.isNotEmpty(businessSource) && "LABEL_CONSULT".equals(businessSource)) {
                    type = "labelConsultGroup";
                } else {
                    type = "labelOrder";
                }
            } else if (!TextUtils.isEmpty(fictitiousOrderId)) {
                type = "fictitiousOrder";
                // Fictitious orders replace the goods price with the modifyPrice extra, which
                // defaults to "" when absent.
                price = bundle.getString("modifyPrice", "");
            } else if (TextUtils.equals("BUYER_SELLER", businessSource)) {
                type = "buyerSellerLink";
            } else if (TextUtils.equals("RECLAIM", businessSource)) {
                type = "recycle";
            } else if (TextUtils.equals("UPDATE_PRICE", businessSource)) {
                type = "orderUpdatePricePay";
            } else if (TextUtils.equals("LABEL_CONSULT", businessSource)) {
                type = "labelConsultGroup";
            } else if (TextUtils.equals("CEILING_CONSULT", businessSource)) {
                type = "ceilingGoodsConsultGroup";
            } else if (TextUtils.equals("CEILING_SINGLE", businessSource)) {
                type = "ceilingGoodsSingle";
            } else if (TextUtils.equals("PLACE_CONSULT", businessSource)) {
                type = "placeConsult";
            }
            // This JSON object becomes the urlData payload for checkoutV3. groupId and targetId
            // are only included when non-empty.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goodsNo", goodsNo);
            jsonObject.put("goodsCatalogueId", goodsCatalogueId);
            jsonObject.put("gameId", gameId);
            jsonObject.put("compensation", compensation);
            jsonObject.put("bargainOrderNo", bargainOrderNo);
            jsonObject.put("labelId", labelId);
            jsonObject.put("fictitiousOrderId", fictitiousOrderId);
            jsonObject.put("reclaimPriceId", reclaimPriceId);
            jsonObject.put("buyerSellerPriceId", priceId);
            jsonObject.put("type", type);
            jsonObject.put("businessSource", businessSource);
            jsonObject.put("price", price);
            jsonObject.put("bargainPrice", bargainPrice);
            if(StringUtils.isNotEmpty(groupId)) {
                jsonObject.put("groupId", groupId);
            }
            if(StringUtils.isNotEmpty(targetId)) {
                jsonObject.put("targetId", targetId);
            }

            String goodPageUrl = UrlConstantConfig.getAppH5UrlWeb() + "buy/checkoutV3";

            Map<String, Object> map = new HashMap<>();
            map.put("click_location", clickLocation);
            
            // Catalogue 6 sends the whole JSON URL-encoded as one parameter. Other catalogues
            // build checkoutSimple with each value concatenated into the query as it stands.
            if(goodsCatalogueId==6) {
                try {
                    String H5URL = goodPageUrl + "?urlData=" + URLEncoder.encode(jsonObject.toJSONString(), "UTF-8") + "&" + MapExtKt.toUrlParams(map);
                    RouterActivityNavigation.navigatePZH5Page(H5URL);
                    interceptorCallback.onInterrupt(null);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }else{
                // Values are joined without encoding. A boolean appears as "true" or "false", and
                // an empty string leaves a bare "name=" pair.
                goodPageUrl = UrlConstantConfig.getAppH5UrlWeb() + "buy/checkoutSimple"+
                "?goodsNo=" + goodsNo + 
                        "&goodsCatalogueId=" + goodsCatalogueId + 
                        "&gameId=" + gameId +
                        "&skuId=" + skuId +
                        "&goodsNum=" + goodsNum +
                        "&buyerSellerPriceId=" + priceId +
                        "&subCatalogueId=" + subCatalogueId +
                        "&skuSnapshotId=" + skuSnapshotId +
                        "&businessSource=" + businessSource +
                        "&isPayNow=" + isPayNow +
                        "&skuPrice=" + skuPrice +
                        "&targetId=" + targetId + 
                        "&" + MapExtKt.toUrlParams(map);
                MLog.e("URL========="+goodPageUrl);
                RouterActivityNavigation.navigatePZH5Page(goodPageUrl);
                interceptorCallback.onInterrupt(null);
            }
        } else if ("/order/OrderDetailsBuyer".equals(postcard.getPath())
                || "/order/OrderDetailsSellerV2".equals(postcard.getPath())
                || "/order/OrderDetailsSeller".equals(postcard.getPath())) {

            Bundle extras = postcard.getExtras();
            // getString without a default returns null for a missing orderNo, and string
            // concatenation then writes "null" into the query.
            String orderNo = extras.getString("orderNo");
            String orderId = extras.getString("orderId", "");
            String groupId = extras.getString("groupId", "");
            String from = extras.getString("from", "");
            String fromSeller = extras.getString("fromSeller", "");
            // The buyer and both seller order-detail routes share one H5 page, and fromSeller and
            // from tell it which view to show.
            String goodPageUrl = UrlConstantConfig.getAppH5UrlWeb() + "message/taskOrder/detail";
            String H5URL = goodPageUrl
                    + "?orderNo=" + orderNo
                    + "&orderId=" + orderId
                    + "&groupId=" + groupId
                    + "&from=" + from
                    + "&fromSeller=" + fromSeller;
            RouterActivityNavigation.navigatePZH5Page(H5URL);
            interceptorCallback.onInterrupt(null);
        } else if ("/other/Collection".equals(postcard.getPath())) {
            // The page is passed as a relative path with an empty query. The same form is used for
            // the order center, seller order list and seller center below.
            String goodPageUrl = "center/collect?";
            RouterActivityNavigation.navigatePZH5Page(goodPageUrl);
            interceptorCallback.onInterrupt(null);
        } else if ("/other/IntermediaryGuarantee".equals(postcard.getPath())) {

            String url = UrlConstantConfig.getAppH5UrlWeb();
            Map<String, Object> map = new HashMap<>();
            // The only parameter is intermediary=true, appended to the web H5 "buy" page.
            map.put("intermediary", true);

            String H5URL = url + "buy?" + MapExtKt.toUrlParams(map);
            MLog.d(TAG, "interrupt IntermediaryGuarantee, h5Url: " + H5URL);
            RouterActivityNavigation.navigatePZH5Page(H5URL);
            interceptorCallback.onInterrupt(null);

        } else if("/goods/gamePicker".equals(postcard.getPath())){
            // This path opens the customer-service contact instead of a picker, and the original
            // route is interrupted.
            RoutingUni.getInstance().openContactCustomerService(Utils.getContext());
            interceptorCallback.onInterrupt(null);
        } else if ("/order/OrderCenter".equals(postcard.getPath())) {
            String goodPageUrl = "center/buyerOrder?";
            RouterActivityNavigation.navigatePZH5Page(goodPageUrl);
            interceptorCallback.onInterrupt(null);
        } else if ("/order/SellerOrderList".equals(postcard.getPath())) {
            String goodPageUrl = "center/sellerOrder?";
            RouterActivityNavigation.navigatePZH5Page(goodPageUrl);
            interceptorCallback.onInterrupt(null);
       } else if("/goods/SellerCenter".equals(postcard.getPath())){
            String goodPageUrl = "center/sellerGoods?";
            RouterActivityNavigation.navigatePZH5Page(goodPageUrl);
            interceptorCallback.onInterrupt(null);
        }else {
            // Any path not matched above reaches ARouter's next interceptor or its destination
            // unchanged.
            interceptorCallback.onContinue(postcard);
        }


    }


    /**
     * Handles the login route only when the top activity is a FragmentActivity. Otherwise
     * onContinue lets ARouter open the native login page.
     */
    private void interceptLoginAction(Postcard postcard, InterceptorCallback interceptorCallback) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity instanceof FragmentActivity) {
            long currentTime = System.currentTimeMillis();
            // The throttle window is measured from the last accepted request, not the last
            // attempt. With the last accepted request at 10000 and now at 11500, the interval is
            // 1500 and the request is dropped, and the timestamp stays at 10000.
            long intervalTime = currentTime - loginPageLastTime;
            // Ignore repeated login requests within 2 seconds
            if (intervalTime <= 2000) {
                interceptorCallback.onInterrupt(null);
                return;
            }
            // Recorded before the login service starts, so taps that arrive while it is still
            // opening fall inside the window.
            loginPageLastTime = System.currentTimeMillis();
            Bundle bundle = postcard.getExtras();
            // The password information is optional, and a missing or wrongly typed value is passed
            // on as null.
            Object serializable = bundle.getSerializable("passwordInformationEntity");
            PasswordInformationEntity passwordInformationEntity = null;
            if (serializable instanceof PasswordInformationEntity) {
                passwordInformationEntity = (PasswordInformationEntity) serializable;
            }
            TriggerLoginEventUtils.onHomeEvent();

            startOneKeyLoginService(postcard, interceptorCallback, (FragmentActivity) activity, passwordInformationEntity);
        } else {
            interceptorCallback.onContinue(postcard);
        }
    }

    /**
     * Stores the postcard extras in MemoryManagerUtils before the login UI starts, and reads
     * loginDialog to choose between the dialog and full-page H5 fallback.
     */
    private void startOneKeyLoginService(Postcard postcard, InterceptorCallback interceptorCallback, FragmentActivity activity, PasswordInformationEntity passwordInformationEntity) {

        MemoryManagerUtils.getInstance().setLoginPageParamsBundle(postcard.getExtras());

        boolean loginDialog = postcard.getExtras().getBoolean("loginDialog", false);
        // Interceptors may run off the main thread, so the login UI is started through
        // runOnUiThread on the current activity.
        activity.runOnUiThread(() -> {
            WeakReference<FragmentActivity> weakActivity = new WeakReference<>(activity);

            // In this result callback, aBoolean reports success and s carries a status code.
            // Whatever the outcome, the original login route is interrupted afterwards.
            new OneKeyLoginService(weakActivity.get(), passwordInformationEntity, "",
                    loginDialog, (aBoolean, s) -> {
                        // Fall back to the H5 login page unless one-key login succeeded or was cancelled
                        if (!Objects.equals(aBoolean, true) && !Objects.equals(s, "700000")) {
                            if (loginDialog) {
                                RouterActivityNavigation.navigateAuthH5DialogPage(UrlConstantConfig.getAuthDialogH5Url(""));
                            } else {
                                RouterActivityNavigation.navigateAuthH5Page(UrlConstantConfig.getAuthH5Url());
                            }

                        }
                        interceptorCallback.onInterrupt(null);
                        return null;
                    });
        });



    }

    /**
     * Called by ARouter when the interceptor is set up. No setup is needed because all state is
     * the loginPageLastTime field.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Posts the gameId to the publish-flow endpoint. A flow id of 0 lets the native region picker
     * open. Any other id opens H5 releaseV2 and interrupts the route. In both cases a click event
     * is then tracked, and a failed request also continues the route.
     */
    public void getExposureNumber(Postcard postcard, InterceptorCallback callback, long gameId,
                                  boolean rePublish, GoodsDetailsEntity goodsDetailsEntity,
                                  boolean resell, boolean isFromSellNow, String source,
                                  GameEntity entity, String clickLocation, String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        RetrofitClient.getInstance().create(GoodsApiService.class).publishFlow(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PublishFlowEntity>() {

                    @Override
                    public void onResult(PublishFlowEntity entity) {
                        Map<String, Object> clickEventParams = new HashMap<>();
                        // The same publish session id goes into the tracking parameters and into
                        // the H5 query, which ties the two together.
                        clickEventParams.put("sessionId", MemoryManagerUtils.getInstance().getPublishSessionId());
                        clickEventParams.put("gameId", gameId);
                        clickEventParams.put("processId", entity.getPublishFlowId());
                        if (StringUtils.isNotEmpty(source)) {
                            clickEventParams.put("source", source);
                        }
                        // The type "new" is added only when an H5 flow exists. A flow id of 0
                        // leaves the type unset unless the recycling case sets it below.
                        if (entity.getPublishFlowId() == 0) {
                            callback.onContinue(postcard);
                        } else {
                            clickEventParams.put("type", "new");

                            Map<String, Object> params = new HashMap<>();
                            params.put("gameId", gameId);
                            params.put("publishFlowId", entity.getPublishFlowId());
                            params.put("sessionId", MemoryManagerUtils.getInstance().getPublishSessionId());
                            params.put("click_location", clickLocation);
                            // resell=true is only sent for a resale that is not also a republish.
                            if (!rePublish && resell) {
                                params.put("resell", true);
                            }
                            if (goodsDetailsEntity != null) {
                                params.put("goodsNo", goodsDetailsEntity.getGoodsNo());
                            }
                            if (!TextUtils.isEmpty(orderNo)) {
                                params.put("orderNo", orderNo);
                            }

                            // Unlike other pages here, releaseV2 uses the app H5 base rather than
                            // the web H5 base.
                            String goodPageUrl = UrlConstantConfig.getAppH5Url() + "sell/releaseV2?" + MapExtKt.toUrlParams(params);
                            RouterActivityNavigation.navigatePZH5Page(goodPageUrl);
                            callback.onInterrupt(null);
                        }


                        // The site name starts with a prefix chosen by isFromSellNow, and the
                        // switch below appends a suffix based on source.
                        String siteName = isFromSellNow ? "\u53d1\u5e03\u5546\u54c1-" : "\u8d26\u53f7\u56de\u6536-";
                        // For non-sell-now entries, "recycling" replaces any "new" type set above.
                        if (!isFromSellNow) {
                            clickEventParams.put("type", "recycling");
                        }

                        // source comes from getString with a "" default, so it is non-null here.
                        // The three search variants all report their source as "search" in the
                        // tracked parameters.
                        switch (source) {
                            case "hot":
                            case "list":
                            case "history":
                                siteName += "\u5168\u90e8\u6e38\u620f-\u9009\u62e9\u6e38\u620f";
                                break;
                            case "searcha":
                                siteName += "\u5168\u90e8\u6e38\u620f-\u641c\u7d22\u6e38\u620f\u63a8\u8350";
                                clickEventParams.put("source", "search");
                                break;
                            case "searchb":
                                siteName += "\u5168\u90e8\u6e38\u620f-\u641c\u7d22\u6e38\u620f\u7ed3\u679c";
                                clickEventParams.put("source", "search");
                                break;
                            case "searchc":
                                siteName += "\u5168\u90e8\u6e38\u620f-\u641c\u7d22\u5386\u53f2";
                                clickEventParams.put("source", "search");
                                break;
                            default:
                                siteName += "\u6e38\u620f\u70b9\u51fb";
                                break;
                        }

                        // The tracked page name is "SellTypeActivity" or "RecycleAccountActivity",
                        // chosen by isFromSellNow.
                        ClickEventTracker.trackClickEventNew(siteName, "Button", isFromSellNow ? "SellTypeActivity" : "RecycleAccountActivity", clickEventParams);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed lookup the route continues, so the user still reaches the
                        // native picker.
                        callback.onContinue(postcard);
                    }
                });
    }


    /**
     * Fetches the publishable categories for a game. With exactly one category, catalogue 6
     * continues to the publish-flow lookup. Otherwise the user is sent to SelectGoodsCategory
     * and the route is interrupted.
     */
    private void publishCategories(Postcard postcard, InterceptorCallback callback, long gameId,
                                   boolean rePublish, GoodsDetailsEntity goodsDetailsEntity,
                                   boolean resell, boolean isFromSellNow, String source, int jumpType,
                                   GameEntity entity, String clickLocation, String orderNo) {
        RetrofitClient.getInstance().create(GoodsApiService.class).publishCategories(gameId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<PublishCategoriesBean>>() {

                    @Override
                    public void onResult(List<PublishCategoriesBean> beans) {
                        // A null or empty category list falls back to the native picker through
                        // onContinue.
                        if (!CollectionUtil.isNotEmpty(beans)) {
                            callback.onContinue(postcard);
                            return;
                        }
                        // A single category that is not catalogue 6 goes to the selection page,
                        // as several categories do.
                        if (beans.size() == 1 && beans.get(0).getGoodsCatalogueId() == 6) {
                            PublishCategoriesBean bean = beans.get(0);
                            if (bean.getGoodsCatalogueId() == 6) {
                                getExposureNumber(postcard, callback, gameId, rePublish, goodsDetailsEntity, resell, isFromSellNow, source, entity, clickLocation, orderNo);
                            }
                            return;
                        } else { // several categories, or one that is not catalogue 6: let the user pick
                            // The full category list is serialized to JSON for the selection page.
                            // isFromSellNow, clickLocation and orderNo are not forwarded to it.
                            String categoryList = GsonUtils.toJson(beans);
                            ARouter.getInstance().build("/goods/SelectGoodsCategory")
                                    .withLong("gameId", gameId)
                                    .withBoolean("rePublish", rePublish)
                                    .withSerializable("goodsDetailsEntity", goodsDetailsEntity)
                                    .withBoolean("resell", resell)
                                    .withString("source", source)
                                    .withString("categoryList", categoryList)
                                    .withInt("jumpType", jumpType)
                                    .navigation();

                            // Interrupted after navigating, so only the selection page opens, not
                            // the region picker.
                            callback.onInterrupt(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            MLog.e(TAG, "publishCategories, onError: " + e);
                            // The route is interrupted before the error is inspected, so the
                            // picker never opens after a failed category request. A 404 response
                            // code additionally shows a toast.
                            callback.onInterrupt(null);
                            if (e instanceof ResponseThrowable) {
                                ResponseThrowable error = (ResponseThrowable) e;
                                if (error.code == 404) {
                                    Toaster.show("\u7cfb\u7edf\u5347\u7ea7\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                                }
                            }
                        } catch (Exception e1) {
                            // Any exception thrown while handling the error is swallowed here.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /***
     * Loads the general publish flow and opens the re-release page.
     * @param detailsEntity
     * @param gameEntity
     */
    public void publishFlowGeneral(GoodsDetailsEntity detailsEntity, GameEntity gameEntity, InterceptorCallback interceptorCallback) {
        // Both entities are required, because the request and the page payload read from each.
        // With either one missing, no request is made.
        if (detailsEntity == null || gameEntity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The general flow is looked up by game, catalogue and sub-catalogue, unlike
        // getExposureNumber, which sends only the gameId.
        map.put("gameId", gameEntity.getId());
        map.put("goodsCatalogueId", detailsEntity.getGoodsCatalogueId());
        map.put("goodsSubCatalogueId", detailsEntity.getGoodsSubCatalogueId());
        RetrofitClient.getInstance().create(GoodsApiService.class).publishFlowGeneral(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PublishFlowEntity>() {

                    @Override
                    public void onResult(PublishFlowEntity entity) {
                        // A null flow ends the route without opening any page.
                        if (entity == null) {
                            interceptorCallback.onInterrupt(null);
                            return;
                        }
                        String goodPageUrl = UrlConstantConfig.getAppH5UrlWeb() + "sell/releaseV3";

                        String H5URL;
                        try {
                            // The payload describes the goods being re-released, and type
                            // "reRelease" marks it for the H5 page. The JSON text is URL-encoded
                            // into one "parameter" value.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("gameName", gameEntity.getName());
                            jsonObject.put("icon", gameEntity.getMoveIconUrl());
                            jsonObject.put("gameId", gameEntity.getId());
                            jsonObject.put("publishFlowId", entity.getPublishFlowId());
                            jsonObject.put("goodsCatalogueId", detailsEntity.getGoodsCatalogueId());
                            jsonObject.put("goodsCategoryName", detailsEntity.getGoodsCatalogueName());
                            jsonObject.put("goodsSubCatalogueId", detailsEntity.getGoodsSubCatalogueId());
                            jsonObject.put("goodsNo", detailsEntity.getGoodsNo());


                            jsonObject.put("type", "reRelease");

                            H5URL = goodPageUrl + "?parameter=" + URLEncoder.encode(String.valueOf(jsonObject), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 support is mandatory on Java platforms, so this branch is not
                            // expected to run.
                            e.printStackTrace();
                            H5URL = null;
                        }

                        RouterActivityNavigation.navigatePZH5Page(H5URL);
                        interceptorCallback.onInterrupt(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, and then the route is
                        // interrupted so the native picker does not open.
                        super.onError(e);
                        interceptorCallback.onInterrupt(null);
                    }
                });
    }

}
