/*
 * Routes a tap on a game center element to its target, based on the element's jumpType. Values 1
 * through 7 each choose an external link, a goods list, goods details, an article list, a single
 * article, or an in-app link; any other value does nothing.
 */
package com.evsatro.goods.ui.activity.center;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evsatro.base.track.GoodsListEventUtils;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.entity.GameCenterElementEntity;

public class ItemClick {
    public static void itemClick(Context context, GameCenterElementEntity item, String click_location) {
        // jumpType values outside 1 to 7 fall through the switch with no action.
        switch (item.getJumpType()) {
            case 1:
                //外链
                OutLinkUtils.jumpToBrowser(context, item.getOutLinkUrl());
                break;
            case 2:
                //商品列表
                GoodsListEventUtils.setGoodListClickLocation("游戏装修页");
                ARouter.getInstance()
                        .build("/goods/GoodsList")
                        .withLong("gameId", item.getGameId())
                        .withString("goodsScreenCondition", JSON.toJSONString(item.getGoodsScreenCondition()))//自定义跳转使用
                        .withBoolean("fitment", true)
                        .navigation();
                break;
            case 3:
                //商品详情
                ARouter.getInstance()
                        .build("/goods/GoodsDetails")
                        .withLong("gameId", item.getGameId())
                        .withString("goodsNo", item.getGoodsNo())
                        .withString("click_location", click_location)
                        .navigation();
                break;
            case 4:
                //资讯列表
                ARouter.getInstance()
                        .build("/msg/GameInformation")
                        .withString("articleTypeId", item.getArticleTypeId() + "")
                        .navigation();
                break;
            case 5:
                //单篇文章 文章详情
                int articleId = item.getArticleId();
                ARouter.getInstance()
                        .build("/msg/GameInformationDetail")
                        .withString("id", articleId + "")
                        .navigation();
                break;
            case 6:
                // Case 6 needs a logged-in user; otherwise it shows a toast and opens login with
                // the link and its name, then returns without jumping.
                if (!PanZhiUtils.isLogin()) {
                    Toaster.showShort("请先登录");
                    ARouter.getInstance()
                            .build("/sign/Login")
                            .withString("activityLink", StringUtils.isEmpty(item.getOutLinkUrl()) ? "" : item.getOutLinkUrl())
                            .withString("activityLinkName", StringUtils.isEmpty(item.getName()) ? "" : item.getName())
                            .navigation();
                    return;
                }
                //站内链接
                OutLinkUtils.fkJumpInSide(StringUtils.isEmpty(item.getOutLinkUrl()) ? "" : item.getOutLinkUrl(),
                        StringUtils.isEmpty(item.getName()) ? "" : item.getName());
                break;
            case 7:
                //站内链接
                OutLinkUtils.jumpInSide(context, StringUtils.isEmpty(item.getOutLinkUrl()) ? "" : item.getOutLinkUrl(),
                        StringUtils.isEmpty(item.getName()) ? "" : item.getName());
                break;
        }
    }
}
