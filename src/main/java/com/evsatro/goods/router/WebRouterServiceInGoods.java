/*
 * Goods-module handler that turns a banner click into navigation. jumpBanner parses its string
 * argument as JSON into a GoodsListBannerEntity, then switches on the entity's jump type. It
 * either builds an ARouter route with extras or hands the link to OutLinkUtils. An empty argument
 * or an unmatched jump type does nothing. init holds no setup, since the class keeps no state.
 */
package com.evsatro.goods.router;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.webview.service.IWebRouterServiceInGoods;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.entity.GoodsListBannerEntity;

public class WebRouterServiceInGoods implements IWebRouterServiceInGoods {
    @Override
    public void init(Context context) {

    }

    @Override
    public void jumpBanner(Context context, String jumpId) {
        // The parameter carries the whole banner entity as JSON, not a bare id; null or empty
        // skips all navigation.
        if (!StringUtils.isEmpty(jumpId)) {
            // Gson throws JsonSyntaxException on malformed JSON, and a string switch on a null
            // jump type throws NullPointerException, so the JSON must contain a jump type.
            GoodsListBannerEntity entity = new Gson().fromJson(jumpId, new TypeToken<GoodsListBannerEntity>() {
            }.getType());
            switch (entity.getJumpType()) {
                case "GOODS_LIST":
                    long gameId = entity.getGameId();
                    long goodsCatalogueId = entity.getGoodsCatalogueId();
                    ARouter.getInstance()
                            .build("/goods/GoodsList")
                            .withLong("gameId", gameId)
                            .withInt("goodsCatalogueId", (int) goodsCatalogueId)
                            .withString("click_location", entity.getClick_location())
                            .navigation();
                    break;
                case "GOODS_DETAIL":
                    ARouter.getInstance()
                            .build("/goods/GoodsDetails")
                            .withLong("gameId", entity.getGameId())
                            .withString("goodsNo", entity.getJumpAddr())
                            .withString("click_location", entity.getClick_location())
                            .navigation();
                    break;
                case "OUT_LINK":
                    // Null or empty address and location are replaced by "" before the call;
                    // OUT_LINK passes an empty title, while APP_H5 passes the banner name.
                    OutLinkUtils.jumpInSide(context, StringUtils.isEmpty(entity.getJumpAddr()) ? "" : entity.getJumpAddr(), "",
                            StringUtils.isNotEmpty(entity.getClick_location()) ? entity.getClick_location() : "");

                    break;
                case "BUSINESS_ARTICLE":
                    ARouter.getInstance().build("/other/WebArticleInfo").withLong("id", entity.getArticleId()).navigation();
                    break;
                case "FKHD":
                    // This case needs a logged-in user. Otherwise the link and name go to the
                    // login route, and return skips fkJumpInSide, so the activity opens only after
                    // login.
                    if (!PanZhiUtils.isLogin()) {
                        Toaster.showShort("请先登录");
                        ARouter.getInstance().build("/sign/Login").withString("activityLink", StringUtils.isEmpty(entity.getJumpAddr()) ? "" : entity.getJumpAddr()).withString("activityLinkName", !StringUtils.isEmpty(entity.getName()) ? entity.getName() : "").navigation();
                        return;
                    }
                    OutLinkUtils.fkJumpInSide(StringUtils.isEmpty(entity.getJumpAddr()) ? "" : entity.getJumpAddr(), !StringUtils.isEmpty(entity.getName()) ? entity.getName() : "");
                    break;
                // Same call as OUT_LINK, except that the banner name is passed as the page title.
                case "APP_H5":
                    OutLinkUtils.jumpInSide(context, StringUtils.isEmpty(entity.getJumpAddr()) ? "" : entity.getJumpAddr(), StringUtils.isEmpty(entity.getName()) ? "" : entity.getName(),
                            StringUtils.isNotEmpty(entity.getClick_location()) ? entity.getClick_location() : "");
                    break;

            }
        }
    }
}
