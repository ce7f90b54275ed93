/*
 * Runs the steps after a user picks a game to sell: login check, real-name check, a server query,
 * then navigation. checkUserStatus leads to merchantList, which calls noSupportsFastRecycling; a
 * true result opens the merchant list page and false goes to gameConfig. gameConfig loads the
 * game's safety setting, applies either the game-publish certification check or the real-name
 * check, and then complianceCheck opens the server/region picker through IncomingArticlesHelper.
 * Real-name dialogs resume the flow at the next step through their completion callback. The stored
 * Activity is used for dialogs, the loading indicator and lifecycle binding of each request.
 */
package com.evsatro.goods.util;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.helper.IncomingArticlesHelper;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.RealNameAuthTrackerUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.v2.LoadingCountProcessorTransformer;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.ui.activity.picker.serverregion.ServerRegionPickerActivity;
import com.evsatro.res.dialog.BottomButtonDialogBuilder;
import com.evsatro.sign.dialog.RealNameDialog;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class RecycleGoodsItemClickWrapper {
    private Activity mContext;

    /**
     * Hidden so that every instance has an Activity; all the steps need one.
     */
    private RecycleGoodsItemClickWrapper() {
    }

    public RecycleGoodsItemClickWrapper(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Not logged in goes to the login page and stops. Logged in but not real-name verified logs a
     * tracking event and shows the real-name dialog, which continues to merchantList once done.
     */
    public void checkUserStatus(GameEntity gameEntity, String source) {
        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("请先登录");
            ARouter.getInstance().build("/sign/Login").navigation();
            return;
        }
        //未实名认证
        if (!PanZhiUtils.isRealName()) {
            String fromPageName;
            // A page name stored in RealNameAuthTrackerUtils is used once and then cleared; if
            // none is stored, "账号回收" is used.
            if (!RealNameAuthTrackerUtils.getPageName().isEmpty()) {
                fromPageName = RealNameAuthTrackerUtils.getPageName();
                RealNameAuthTrackerUtils.setPageName("");
            } else {
                fromPageName = "账号回收";
            }
            RealNameAuthTrackerUtils.performClickEvent("实名认证入口--卖--估值回收", "Button", fromPageName, null, null, null, String.valueOf(gameEntity.getId()));
            RealNameAuthTrackerUtils.setReferPageName(fromPageName);
            RealNameAuthTrackerUtils.setGameId(String.valueOf(gameEntity.getId()));
            Map<String, Object> params = new HashMap<>();
            params.put("gameId", gameEntity.getId());
            params.put("scene", 0);
            RealNameDialog dialog = new RealNameDialog(mContext, params, () -> {
                merchantList(gameEntity, source);
            });
            dialog.setActivity(mContext);
            dialog.show();
            return;
        }
        merchantList(gameEntity, source);
    }



    public void merchantList(GameEntity gameEntity, String source) {
        // The loading shown here is stopped on error, on a null result, and before going to the
        // merchant list. On a false result it is left running, and gameConfig's onComplete stops
        // it.
        Loading.showLoading(mContext);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .noSupportsFastRecycling(gameEntity.getId())
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result != null) {
                            if (result) {
                                String eventContent = "账号回收-全部游戏-选择游戏";
                                Map<String, Object> param = new HashMap<>();
                                param.put("gameId", gameEntity.getId());
                                param.put("processId", 0);
                                param.put("sessionId", MemoryManagerUtils.getInstance().getPublishSessionId());
                                if (StringUtils.isNotEmpty(source)) {
                                    param.put("source", source);
                                    // Sets the tracked source and event text. "list", "hot" and
                                    // "history" keep their own value. "searcha", "searchb" and
                                    // "searchc" are all sent as "search" but with different event
                                    // texts. Any other non-empty value is kept as is, with
                                    // "账号回收-游戏点击". An empty source is sent as "homepage" with the
                                    // default text.
                                    switch (source) {
                                        case "list":
                                        case "hot":
                                        case "history":
                                            eventContent = "账号回收-全部游戏-选择游戏";
                                            break;
                                        case "searcha":
                                            param.put("source", "search");
                                            eventContent = "账号回收-全部游戏-搜索游戏推荐";
                                            break;
                                        case "searchb":
                                            param.put("source", "search");
                                            eventContent = "账号回收-全部游戏-搜索游戏结果";
                                            break;
                                        case "searchc":
                                            param.put("source", "search");
                                            eventContent = "账号回收-全部游戏-搜索历史";
                                            break;
                                        default:
                                            eventContent = "账号回收-游戏点击";
                                            break;
                                    }
                                } else {
                                    param.put("source", "homepage");
                                }
                                ClickEventTracker.trackClickEventNew(eventContent, "Button", "RecycleAccountActivity", param);
                                Loading.stopLoading();
                                ARouter.getInstance().build("/msg/MerchantGameCsList")
                                        .withSerializable("gameEntity", gameEntity)
                                        .withInt("pageAccessSource", 1)
                                        .navigation();
                                return;
                            }else {
                                // This path is always the valuation-recycle flow, so isFromSellNow
                                // is false.
                                gameConfig(gameEntity,false,source);
                            }
                        }else {
                            Loading.stopLoading();
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * isFromSellNow only changes the tracking labels for the real-name dialog; source is passed
     * through to the picker page.
     */
    public void gameConfig(GameEntity gameEntity, boolean isFromSellNow, String source) {
        long gameId = gameEntity.getId();
        CommonRequest commonRequest = new CommonRequest<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("gameId", gameId);
        commonRequest.setAction(hashMap);

        RetrofitClient.getInstance().create(GoodsApiService.class)
                .gameConfig(commonRequest)
                .compose(new LoadingCountProcessorTransformer<>())
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity entity) {
                        // A gameSafeConfig of 0 applies only the game-publish certification check.
                        // Any other value applies only the real-name check. Either way the flow
                        // ends at complianceCheck if the check passes.
                        if (entity.getGameSafeConfig() == 0) {
                            if (!PanZhiUtils.gamePublishCertified()) {
                                //用户未认证
                                new BottomButtonDialogBuilder(mContext)
                                        .cancelable(true)
                                        .title("游戏发布安全验证")
                                        .message("当前游戏已开启安全认证，您还未完成，完成后认证后即可发布")
                                        .sureText("去认证")
                                        .setSureOnClickListener(view -> ARouter.getInstance().build("/user/RealGame").navigation())
                                        .build()
                                        .show();
                                // Without certification the flow stops at the dialog, whose button
                                // opens the certification page; there is no callback back into
                                // this flow.
                                return;
                            }
                        } else {
                            //判断是否实名
                            if (!PanZhiUtils.isRealName()) {
                                String targetPageName;
                                String fromPageName;
                                // The sell-now entry uses the fixed labels "我要卖" and does not use
                                // or clear the stored page name. The recycle entry uses it once,
                                // falling back to "账号回收".
                                if (!isFromSellNow) {
                                    targetPageName = "实名认证入口--卖--估值回收";
                                    if (!RealNameAuthTrackerUtils.getPageName().isEmpty()) {
                                        fromPageName = RealNameAuthTrackerUtils.getPageName();
                                        RealNameAuthTrackerUtils.setPageName("");
                                    } else {
                                        fromPageName = "账号回收";
                                    }
                                } else {
                                    targetPageName = "实名认证入口--卖--我要卖";
                                    fromPageName = "我要卖";
                                }

                                RealNameAuthTrackerUtils.performClickEvent(targetPageName, "Button", fromPageName, null, null, null, String.valueOf(gameId));
                                RealNameAuthTrackerUtils.setReferPageName(fromPageName);
                                RealNameAuthTrackerUtils.setGameId(String.valueOf(gameId));

                                Map<String, Object> params = new HashMap<>();
                                params.put("gameId", gameId);
                                params.put("scene", 0);
                                RealNameDialog dialog = new RealNameDialog(mContext, params, () -> {
                                    complianceCheck(gameEntity, isFromSellNow, source);
                                });
                                dialog.setActivity(mContext);
                                dialog.show();
                                return;
                            }
                        }
                        complianceCheck(gameEntity, isFromSellNow, source);
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Loading.stopLoading();
                    }
                });
    }


    /**
     * 跳发布
     *
     * @param gameEntity
     */
    private void complianceCheck(GameEntity gameEntity) {
        // Closes any ServerRegionPickerActivity through AppManager before navigating to the picker
        // again with jumpType 2.
        AppManager.getAppManager().finishActivity(ServerRegionPickerActivity.class);
        ARouter.getInstance().build("/goods/ServerRegionPicker").withSerializable("gameEntity", gameEntity).withInt("jumpType", 2).navigation();
    }

    private void complianceCheck(GameEntity gameEntity, boolean isFromSellNow, String source) {
        // Only an Activity that is a LifecycleOwner can go on; any other kind ends the flow here
        // without a message.
        LifecycleOwner lifecycleOwner = mContext instanceof LifecycleOwner ? (LifecycleOwner) mContext : null;
        if (lifecycleOwner == null) {
            return;
        }

        // The helper receives a Kotlin callback that opens the picker, which is why the lambda
        // returns Unit.INSTANCE.
        IncomingArticlesHelper.interceptGoodsShelves(lifecycleOwner, mContext, 6L, () -> {
            openServerRegionPickerPage(gameEntity, isFromSellNow, source);
            return Unit.INSTANCE;
        });
    }

    /**
     * Passes the game, jumpType 2, the sell-now flag and the source through to the picker page.
     */
    private void openServerRegionPickerPage(GameEntity gameEntity, boolean isFromSellNow, String source) {
        ARouter.getInstance().build("/goods/ServerRegionPicker")
                .withSerializable("gameEntity", gameEntity)
                .withInt("jumpType", 2)
                .withBoolean("isFromSellNow", isFromSellNow)
                .withString("source", source)
                .navigation();
    }
}
