/*
 * Backs the sell-type screen: it loads recycle statistics, recycle notices, the user's completed
 * orders and hot games, runs a cached publish-limit check, and sends users into the recycle or
 * resell flows. Each request is built through RetrofitClient, bound to the lifecycle, passed
 * through the RxUtils transformers and handled by an ApiDisposableObserver. Results land in public
 * fields, an ObservableField or a MutableLiveData, and the view is told through the single-fire
 * events in uc. Fields such as recycleNotices and goodsList are assigned before their event fires,
 * so observers read the field after the event. The resell path chains getGoodsInfo into
 * getGameInfo and then navigates, while prefetchPublishLimitCheck, limitCheck and the request
 * callbacks share four private cache and request fields.
 */
package com.evsatro.goods.ui.activity.isell;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BuyerOrderListEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RecentlyViewedGamesCache;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.sign.dialog.RealNameDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SellTypeViewModel extends BaseViewModel {
    /**
     * 回收协议
     */
    public RichTextEntity richTextEntity;
    /**
     * 回收通告
     */
    public  List<CommonEntity> recycleNotices;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * 封装一个界面发生改变的观察者
     */
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Raw list of three order type codes filled in the constructor and sent unchanged as
     * orderTypeList by getGoodList.
     */
    public List list = new ArrayList<>();
    /**
     * Hot-game list for the view; getHotGames writes the server list as is, handleHotGamesData
     * writes a trimmed list, and both can write null.
     */
    public MutableLiveData<List<GameEntity>> _mHotGamesLiveData = new MutableLiveData<>();
    public SellTypeViewModel(Application application) {
        super(application);
        list.add("PROXY");// 无忧代售
        list.add("BARGAIN");// 一口价
        list.add("AUCTION");// 拍卖
    }
    /**
     * Holds the safe transaction number from recycleStatistics and stays null until that request
     * succeeds.
     */
    public ObservableField<Integer> count = new ObservableField<>();

    public class UIChangeObservable {
        //切换
        public SingleLiveEvent switchType = new SingleLiveEvent<>();
        // 回收通告
        public SingleLiveEvent recycleNotice = new SingleLiveEvent<>();
        // 回收协议
        public SingleLiveEvent recycleRule = new SingleLiveEvent<>();
        // 回收信息
        public SingleLiveEvent btnClick = new SingleLiveEvent<>();

        /**
         * Fired after getGoodList has replaced goodsList, on success and on error alike, so
         * observers read goodsList only after this event.
         */
        public SingleLiveEvent zmLoadingFinish = new SingleLiveEvent<>();

        /**
         * Carries the checkType given to limitCheck and fires only when the publish-limit check
         * passed.
         */
        public SingleLiveEvent<Integer> limitCheckFinish = new SingleLiveEvent<>();
    }


    /**
     * Fetches recycle statistics and stores only the safe transaction number in count, which
     * notifies any bound views.
     */
    public void recycleStatistics() {
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .recycleStatistics()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        count.set(commonEntity.getSafeTransactionNumber());
                    }
                });
    }

    /**
     * Sends an exit click event with the current publish session id first, then closes the screen.
     */
    public BindingCommand finishClick = new BindingCommand(() -> {

        Map<String, Object> properties = new HashMap<>();
        properties.put("sessionId", MemoryManagerUtils.getInstance().getPublishSessionId());
        ClickEventTracker.trackClickEventNew(
                "我要卖-退出",
                "Button",
                "SellTypeActivity",
                properties
        );

        finish();
    });

    /**
     * switchType carries true from this command and false from recycleLayoutClick, so observers
     * tell the two tabs apart by the boolean.
     */
    public BindingCommand saleLayoutClick = new BindingCommand(() -> {
        uc.switchType.setValue(true);
    });

    public BindingCommand recycleLayoutClick = new BindingCommand(() -> {
        uc.switchType.setValue(false);
    });

    /**
     * Requests recycle notices with len and top both set to 10, wrapped in a CommonRequest action
     * map.
     */
    public void recycleNotice(){
        Map<String, Object> map = new HashMap<>();
        map.put("len", 10);
        map.put("top", 10);

        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);

        RetrofitClient.getInstance().create(GoodsApiService.class)
                .recycleNotice(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new com.evsatro.base.http.ApiDisposableObserver<List<CommonEntity>>() {
                    @Override
                    public void onResult(List<CommonEntity> beans) {
                        // The event carries no payload, so observers must take the notices from
                        // this field, which is why it is assigned first.
                        recycleNotices = beans;
                        uc.recycleNotice.call();
                    }
                });
    }

    /**
     * Opens the recycle game picker with jumpType 3 and isBack true.
     */
    private void recycleJump() {
        ARouter.getInstance().build("/goods/recycleGamePicker")
                .withInt("jumpType", 3)
                .withBoolean("isBack", true)
                .navigation();
    }

    private void showSubmitAuthDialog() {
        RealNameDialog submitAuthDialog = new RealNameDialog(getContext());
        submitAuthDialog.setActivity(getActivity());
        submitAuthDialog.show();
    }

    boolean isLoading = false;
    public List<BuyerOrderListEntity> goodsList = new ArrayList<>();
    final int visibleThreshold = 1;


    public int total;
    /**
     * Loads one page of 20 completed orders of the three types in list, ascending, and shows a
     * loading indicator until the request returns.
     */
    public void getGoodList(int goodsPage) {
        Loading.showLoading(getContext());

        Map<String, Object> map = new HashMap<>();
        map.put("orderStatus", "COMPLETE");
        map.put("orderTypeList", list);

        PageRequest pageRequest = new PageRequest();
        pageRequest.setOrder("ASC");
        pageRequest.setSort(null);
        pageRequest.setPageSize(20);
        pageRequest.setPage(goodsPage);
        pageRequest.setAction(map);

        RetrofitClient.getInstance().create(BaseApiService.class)
                .buyerOrderPage(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<BuyerOrderListEntity>>() {
                    @Override
                    public void onResult(PageResponse<BuyerOrderListEntity> buyerGoodsPageEntityResponse) {
                        Loading.stopLoading();
                        total = buyerGoodsPageEntityResponse.getPage();

                        // Whatever happens here, the next line replaces goodsList with this page's
                        // records, so goodsList holds only the latest page and never an
                        // accumulated list.
                        if (goodsPage == 1) {
                            goodsList.clear();
                        }

                        goodsList = buyerGoodsPageEntityResponse.getRecords();
                        uc.zmLoadingFinish.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        super.onError(e);
                        // An empty page ends the loading without showing the last page again.
                        goodsList = new ArrayList<>();
                        uc.zmLoadingFinish.call();
                    }
                });
    }

    /**
     * Three cases in order: not logged in shows a toast and opens login; logged in without
     * real-name verification opens the real-name dialog; otherwise the recycle picker opens.
     */
    public BindingCommand soloClick = new BindingCommand(() -> {
        //判断是否登录
        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("请先登录");
            RouterActivityNavigation.navigateLoginPage();
        } else if (!PanZhiUtils.isRealName()) {
            // A user who is logged in and real-name verified goes on to the recycle jump.
            showSubmitAuthDialog();
        } else {
            recycleJump();
        }
    });

    /**
     * Starts the resell flow from a completed order: an empty order number stops at a toast before
     * any request, otherwise the goods details are fetched and passed on to getGameInfo.
     */
    public void getGoodsInfo(BuyerOrderListEntity buyerGoodsPageEntity) {
        Loading.showLoading(getContext());
        if (StringUtils.isEmpty(buyerGoodsPageEntity.getOrderNo())) {
            Loading.stopLoading();
            Toaster.show("未查询到商品订单信息");
            return;
        }
        RetrofitClient.getInstance().create(BaseApiService.class)
                .goodsGoodsDetails(buyerGoodsPageEntity.getOrderNo())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity goodsDetailsEntity) {
                        Loading.stopLoading();
                        // A null body stops here with a toast, so getGameInfo never sees a null
                        // entity.
                        if (goodsDetailsEntity == null) {
                            Toaster.show("获取商品订单信息失败,请稍后再试");
                            return;
                        }

                        // Loading was already stopped above, so the game lookup runs without a
                        // loading indicator.
                        getGameInfo(goodsDetailsEntity,buyerGoodsPageEntity.getOrderNo());
                    }
                });
    }

    /**
     * Looks up the game by the goods' gameId and opens the server region picker in resell mode
     * with jumpType 5, the goods details, the Xiaomi transfer flag and the order number.
     */
    public void getGameInfo(GoodsDetailsEntity goodsDetailsEntity,String orderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", goodsDetailsEntity.getGameId());

        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(params);

        RetrofitClient.getInstance().create(BaseApiService.class)
                .allGame(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> beans) {
                        // Only the first returned game is used; a null or empty list shows a
                        // data-error toast and does not navigate.
                        if (beans != null && beans.size() > 0) {
                            ARouter.getInstance().build("/goods/ServerRegionPicker")
                                    .withSerializable("gameEntity", beans.get(0))
                                    .withSerializable("jumpType", 5)
                                    .withSerializable("goodsDetailsEntity", goodsDetailsEntity)
                                    .withBoolean("isXiaomi", goodsDetailsEntity.isXiaomiTransfer())
                                    .withBoolean("resell", true)
                                    .withBoolean("isFromSellNow", true)
                                    .withString("click_location", "一键转卖")
                                    .withString("orderNo",orderNo)
                                    .navigation();
                        } else {
                            Toaster.showShort("数据异常");

                        }
                    }
                });
    }

    /**
     * Result of the last completed limit check; null means no result yet, which makes the cache
     * invalid whatever the timestamp.
     */
    private Boolean publishLimitPassed = null;
    /**
     * 限制校验缓存 TTL（毫秒）。超过此时间视为过期。
     * 当前 TTL 为 3 分钟（180000ms）。
     */
    private static final long PUBLISH_LIMIT_CACHE_TTL_MS = 3 * 60 * 1000;
    /** 上次写入限制校验缓存的系统时间戳（毫秒） */
    private long publishLimitCachedAt = 0L;
    /** 当前是否有一次限制校验请求正在进行，防止重复并发请求 */
    private boolean publishLimitRequesting = false;
    /** 当检测到重复请求时，记录后续应当分派的 checkType（仅保留最后一次） */
    private Integer pendingLimitCheckType = null;

    /** 预取限制校验结果并写入缓存 */
    public void prefetchPublishLimitCheck() {
        // 已经有有效缓存或请求进行中时直接返回，不重复发起预检请求
        if (hasValidPublishLimitCache() || publishLimitRequesting) {
            return;
        }
        // Null marks a prefetch: the result is cached, and it is dispatched only if limitCheck
        // queued a type while the request ran.
        requestPublishLimitCheck(null);
    }

    /**
     * 判断发布限制缓存是否仍在有效期内。
     * 同时满足两个条件：Boolean 缓存非空 && 当前时间距离写入时间小于 TTL。
     *
     * @return true = 缓存有效可直接复用；false = 缓存不存在或已过期
     */
    private boolean hasValidPublishLimitCache() {
        // Example: written at time 1000, the cache is valid up to 180999; at 181000 the difference
        // equals the TTL, the strict less-than fails and a new request is needed.
        return null != publishLimitPassed &&
                System.currentTimeMillis() - publishLimitCachedAt < PUBLISH_LIMIT_CACHE_TTL_MS;
    }

    /** 写入限制校验缓存并刷新时间戳，供所有缓存写入路径统一调用 */
    private void updatePublishLimitCache(Boolean publishLimitPassed) {
        this.publishLimitPassed = publishLimitPassed;
        this.publishLimitCachedAt = System.currentTimeMillis();
    }

    /** 根据发布限制结果统一分派后续动作，避免预检路径和主动检查路径逻辑分叉 */
    private void dispatchLimitCheckResult(int checkType, boolean passed) {
        // A failed check only stops the loading indicator; no event fires, so the caller's next
        // step does not run.
        if (passed) {
            uc.limitCheckFinish.setValue(checkType);
        } else {
            Loading.stopLoading();
        }
    }

    /**
     * 发起限制校验网络请求（含重复并发防护）。
     *
     * checkType 为 null 时用于预检（prefetchPublishLimitCheck），
     * checkType 非 null 时用于主动检查路径，通过后经 limitCheckFinish 通知。
     *
     * @param checkType 传 null 表示预检；有值表示主动检查的 type
     */
    private void requestPublishLimitCheck(Integer checkType) {
        // Set before subscribing so that a limitCheck arriving during the request queues its type
        // instead of starting a second request.
        publishLimitRequesting = true;
        Map<String, Object> action = new HashMap<>();
        action.put("userBizLimited", "GOODS_PUBLISH");

        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(action);

        RetrofitClient.getInstance().create(BaseApiService.class)
                .limitCheck(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean passed) {
                        publishLimitRequesting = false;
                        // A null body counts as not passed, and that false is cached for the full
                        // TTL like a real refusal.
                        boolean success = passed != null && passed;
                        updatePublishLimitCache(success);
                        // 优先用本次/重复请求期间暂存的 checkType；若两者都无则仅更新缓存，不触发跳转
                        Integer dispatchType = checkType != null ? checkType : pendingLimitCheckType;
                        // Cleared on every completion so a queued type is dispatched at most once.
                        pendingLimitCheckType = null;
                        // Example: a prefetch is running and the user taps with type 2, so
                        // pendingLimitCheckType is 2; this callback has checkType null and
                        // dispatches 2. If the request came from limitCheck(1) and a tap with 2
                        // arrived, type 1 is dispatched and 2 is dropped.
                        if (dispatchType != null) {
                            dispatchLimitCheckResult(dispatchType, success);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors leave the cache untouched, so the next limitCheck sends a fresh
                        // request.
                        publishLimitRequesting = false;
                        Integer dispatchType = checkType != null ? checkType : pendingLimitCheckType;
                        pendingLimitCheckType = null;
                        // 仅预检失败时静默处理，主动检查失败时交由默认错误处理
                        if (dispatchType != null) {
                            super.onError(e);
                        }
                    }
                });
    }

    /**
     * 请求后端校验当前用户是否被发布限制。
     *
     * @param type 限制检查类型
     */
    public void limitCheck(int type) {
        // A valid cache is answered at once without a request, including a cached false, which
        // only stops loading.
        if (hasValidPublishLimitCache()) {
            dispatchLimitCheckResult(type, publishLimitPassed);
            return;
        }

        if (publishLimitRequesting) {
            // 预检或上一次点击已经在请求中时，只保留最后一次请求的目标类型，避免把旧请求结果分派给新入口。
            pendingLimitCheckType = type;
            return;
        }

        requestPublishLimitCheck(type);
    }

    /**
     * Fetches up to 10 hot games, sending the recently viewed game ids as sortGameIds.
     */
    public void getHotGames() {
        Set<Long> stringList = RecentlyViewedGamesCache.getCacheGameIds();
        Map<String, Object> params = new HashMap<>();
        params.put("limit", 10);
        params.put("sortGameIds", stringList);

        RetrofitClient.getInstance().create(GoodsApiService.class)
                .getHomeHotGames(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> list) {
                        // The parameter list hides the order-type field here; an empty or null
                        // result leaves the LiveData unchanged, so observers keep the previous
                        // value.
                        if (CollectionUtil.isNotEmpty(list)) {
                            _mHotGamesLiveData.setValue(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Null tells observers that the fetch failed.
                        _mHotGamesLiveData.setValue(null);
                    }
                });
    }

    /**
     * Trims the games to at most 9 tiles plus a trailing more-games entry. Example: 15 games give
     * a 13-game window, tiles from indices 0 to 8, icons from 9 to 12, and 10 items in all; 5
     * games give 5 tiles plus the extra entry, 6 items.
     */
    public void handleHotGamesData(List<GameEntity> data) {
        List<GameEntity> tempList = data == null ? null : data.subList(0, Math.min(13, data.size()));

        List<GameEntity> finalList = null;
        if (tempList != null) {
            if (tempList.size() >= 9) {
                // Copied into a new ArrayList so adding the extra entry below does not write
                // through the subList view into the caller's list.
                finalList = new ArrayList<>(tempList.subList(0, 9));
            } else {
                finalList = new ArrayList<>(tempList);
            }
        }

        List<String> iconList = new ArrayList<>();
        if (tempList != null && tempList.size() > 0) {
            int len = tempList.size();
            // Icons come from the last four of the window, or fewer if it holds fewer: with 13
            // games these are indices 9 to 12, the games not shown as tiles; with 5 games they are
            // indices 1 to 4 and overlap the tiles.
            int fromIndex = Math.max(0, len - 4);
            List<GameEntity> lastFour = tempList.subList(fromIndex, len);
            for (GameEntity e : lastFour) {
                iconList.add(e.getMoveIconUrl());
            }
        }

        // The extra entry carries only the icon list and a name, and is added only when at least
        // one tile exists, so an empty input publishes an empty list.
        if (finalList != null && !finalList.isEmpty()) {
            GameEntity emptyGame = new GameEntity();
            emptyGame.setCompositeIconUrls(iconList);
            emptyGame.setName("更多游戏");
            finalList.add(emptyGame);
        }

        // Null input publishes null here.
        _mHotGamesLiveData.setValue(finalList);
    }

    void loadMoreItems() {
    }
}
