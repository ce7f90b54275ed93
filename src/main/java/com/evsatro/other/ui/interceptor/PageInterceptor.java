/*
 * Reroutes two native page paths to H5 web pages inside an ARouter interceptor. process checks
 * each postcard's path. For the collection path and the merchant list path, it builds an H5 URL
 * from the postcard extras, opens that URL through RouterActivityNavigation.navigatePZH5Page, and
 * then interrupts the original navigation. All other paths continue unchanged. The merchant list
 * URL merges fields from a GoodsDetailsEntity and a GameEntity, preferring the goods values and
 * skipping empty or non-positive ones.
 */
package com.evsatro.other.ui.interceptor;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.MLog;

/**
 * 统一的页面拦截器，负责拦截某些页面跳转并统一处理
 */
public class PageInterceptor implements IInterceptor {

    private static final String TAG = "PageInterceptor";

    // H5 页面常量
    private static final String H5_COLLECTION_PAGE = "center/collect";
    private static final String H5_RECYCLE_CONTACT_PAGE = "sell/recycle/contact";

    // URL 参数常量
    private static final String PARAM_MARKETING_STATUS = "marketingStatus";
    private static final String PARAM_GAME_ID = "gameId";
    private static final String PARAM_NAME = "name";
    private static final String PARAM_GOODS_CATALOGUE_ID = "goodsCatalogueId";
    private static final String PARAM_MOVE_ICON_URL = "moveIconUrl";
    private static final String PARAM_GOODS_NO = "goodsNo";
    private static final String PARAM_GOODS_TITLE = "goodsTitle";
    private static final String PARAM_GOODS_IMG = "goodsImg";
    private static final String PARAM_SUBTITLE = "subtitle";
    private static final String PARAM_PRICE = "price";

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        
        // 拦截收藏页面
        if ("/other/Collection".equals(path)) {
            // The H5 replacement is launched before onInterrupt cancels the original route, and
            // null is passed as the interrupt reason.
            interceptCollectionPage(postcard);
            callback.onInterrupt(null);
            return;
        }
        
        // 拦截游戏商家列表页
        if ("/msg/MerchantGameCsList".equals(path)) {
            interceptGameMerchantListPage(postcard);
            callback.onInterrupt(null);
            return;
        }
        
        // 放行其他页面
        callback.onContinue(postcard);
    }

    /**
     * Needs no setup, because the interceptor keeps no state beyond static constants.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * 拦截收藏页面跳转
     */
    private void interceptCollectionPage(Postcard postcard) {
        // -1 marks an absent discountType, and in that case no query is added. For example, a
        // discountType of 2 yields the base URL plus "center/collect?marketingStatus=2". The value
        // is appended by plain concatenation, not through Uri.Builder.
        int value = postcard.getExtras().getInt("discountType", -1);
        String h5PageUrl = UrlConstantConfig.getAppH5UrlWeb() + H5_COLLECTION_PAGE;
        if (value != -1) {
            h5PageUrl += "?" + PARAM_MARKETING_STATUS + "=" + value;
        }

        MLog.d(TAG, "interceptCollectionPage, discountType: " + value + ", h5PageUrl: " + h5PageUrl);
        RouterActivityNavigation.navigatePZH5Page(h5PageUrl);
    }

    /**
     * 拦截游戏商家列表页跳转
     */
    private void interceptGameMerchantListPage(Postcard postcard) {
        Bundle extras = postcard.getExtras();
        // Either extra may be missing, in which case getSerializable yields null, so both entities
        // are null-checked before use.
        GameEntity gameEntity = (GameEntity) extras.getSerializable("gameEntity");
        GoodsDetailsEntity goodsDetailsEntity = (GoodsDetailsEntity) extras.getSerializable("goodsDetailsEntity");

        // buildUpon is used so that appendQueryParameter encodes each value. Values such as titles
        // can contain spaces or symbols.
        Uri.Builder builder = Uri.parse(UrlConstantConfig.getAppH5UrlWeb() + H5_RECYCLE_CONTACT_PAGE).buildUpon();

        // Zero and null mean "not resolved yet". Later steps fill only values still in that state.
        long resolvedGameId = 0L;
        long resolvedGoodsCatalogueId = 0L;
        String resolvedGameName = null;
        String resolvedMoveIconUrl = null;

        // Goods fields take priority and are appended first. The goods-only parameters therefore
        // appear before gameId and name in the query string.
        if (goodsDetailsEntity != null) {
            resolvedGameId = goodsDetailsEntity.getGameId();
            resolvedGoodsCatalogueId = goodsDetailsEntity.getGoodsCatalogueId();
            appendParamIfNotEmpty(builder, PARAM_GOODS_NO, goodsDetailsEntity.getGoodsNo());
            appendParamIfNotEmpty(builder, PARAM_GOODS_TITLE, goodsDetailsEntity.getTitle());
            appendParamIfNotEmpty(builder, PARAM_GOODS_IMG, goodsDetailsEntity.getGoodsImg());
            appendParamIfNotEmpty(builder, PARAM_SUBTITLE, goodsDetailsEntity.getSubtitle());
            appendParamIfNotEmpty(builder, PARAM_PRICE, goodsDetailsEntity.getPrice());
        }

        if (gameEntity != null) {
            // The game entity only fills gaps. With a goods gameId of 0, gameEntity.getId() is
            // used. With a goods gameId of 12, the 12 is kept.
            if (resolvedGameId <= 0) {
                resolvedGameId = gameEntity.getId();
            }
            // No earlier step sets the name, so getName is tried first, and getGameName is used
            // only when getName is empty.
            if (TextUtils.isEmpty(resolvedGameName)) {
                resolvedGameName = gameEntity.getName();
            }
            if (TextUtils.isEmpty(resolvedGameName)) {
                resolvedGameName = gameEntity.getGameName();
            }
            if (resolvedGoodsCatalogueId <= 0) {
                resolvedGoodsCatalogueId = gameEntity.getGoodsCatalogueId();
            }
            if (TextUtils.isEmpty(resolvedMoveIconUrl)) {
                resolvedMoveIconUrl = gameEntity.getMoveIconUrl();
            }
        }

        // Non-positive ids are left out of the URL instead of being sent as 0. The same applies to
        // the catalogue id below.
        if (resolvedGameId > 0) {
            builder.appendQueryParameter(PARAM_GAME_ID, String.valueOf(resolvedGameId));
        }
        appendParamIfNotEmpty(builder, PARAM_NAME, resolvedGameName);
        if (resolvedGoodsCatalogueId > 0) {
            builder.appendQueryParameter(PARAM_GOODS_CATALOGUE_ID, String.valueOf(resolvedGoodsCatalogueId));
        }
        appendParamIfNotEmpty(builder, PARAM_MOVE_ICON_URL, resolvedMoveIconUrl);

        // For example, goodsNo A1, gameId 12 and name X give
        // "…sell/recycle/contact?goodsNo=A1&gameId=12&name=X".
        String h5PageUrl = builder.build().toString();
        MLog.d(TAG, "interceptGameMerchantListPage, h5PageUrl: " + h5PageUrl);
        RouterActivityNavigation.navigatePZH5Page(h5PageUrl);
    }

    /**
     * 拼接 URL 参数
     */
    private void appendParamIfNotEmpty(Uri.Builder builder, String key, String value) {
        // Both null and empty strings are skipped, so a blank value never produces a "key="
        // parameter.
        if (!TextUtils.isEmpty(value)) {
            builder.appendQueryParameter(key, value);
        }
    }
}
