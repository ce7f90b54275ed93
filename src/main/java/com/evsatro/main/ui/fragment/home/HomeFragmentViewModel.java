/*
 * Backs the home tab through data binding: it requests banners, yesterday's deals, the safe
 * transaction count, hot games, the activity button config, the invitation dialog flag and a paged
 * goods list from MainApiService, and writes the results into observable fields, observable lists
 * and LiveData that the layout reads. Every request passes through the same lifecycle, scheduler
 * and exception transformers before an ApiDisposableObserver handles the result. The click
 * commands navigate with ARouter, log tracking points, or send a messenger token that switches the
 * home tab. A HomeGameItemViewModel is built for each hot game, and each one holds a reference
 * back to this view model. Goods paging keeps its page number between calls: getNewGameList
 * restarts at page 1, and getLastGameList moves on from wherever the last call left it.
 */
package com.evsatro.main.ui.fragment.home;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.common.YesterdayDealEntity;
import com.evsatro.base.common.YesterdayGameEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.uni.RoutingUni;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.base.MainApiService;
import com.evsatro.main.entity.BannerDetailEntity;
import com.evsatro.main.entity.HomeBannerEntity;
import com.evsatro.main.entity.HomeGoodsListEntity;
import com.evsatro.main.entity.MainActivityEntity;
import com.evsatro.main.entity.SafeTradingNumEntity;
import com.evsatro.sign.dialog.RealNameDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeFragmentViewModel extends BaseViewModel {
    private RealNameDialog realNameDialog;
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Latest activity config from config(); activityClick reads its URL, open type and name from
     * here, so the field stays empty until that request returns data.
     */
    public ObservableField<MainActivityEntity> mainActivityEntityObservableField = new ObservableField<>();
    //活动按钮显影
    public ObservableField<Integer> activityShow = new ObservableField<>(View.GONE);


    //banner
    public ObservableArrayList<HomeBannerEntity> bannerEntities = new ObservableArrayList<>();
    //昨日成交
    //判断是否显示昨日成交 0 显示 8 不显示
    public ObservableField<Integer> yesterdayDealEntity = new ObservableField<>(View.GONE);
    //昨日成交
    public ObservableField<String> totalTransaction = new ObservableField<>();
    /**
     * Three slots for yesterday's top games; getYesterdayData fills as many as the response holds,
     * and any slot it does not reach keeps its earlier value.
     */
    public ObservableField<YesterdayGameEntity> dealOne = new ObservableField<>();
    public ObservableField<YesterdayGameEntity> dealTwo = new ObservableField<>();
    public ObservableField<YesterdayGameEntity> dealThree = new ObservableField<>();

    //安全交易
    public ObservableField<String> safeTradingNum = new ObservableField<>();
    //热门游戏
    public List<GameEntity> gameEntityList = new ArrayList<>();
    /**
     * Receives the raw hot-game response, including games beyond the 14 kept in gameEntityList,
     * and is posted even when that response is null.
     */
    public MutableLiveData<List<GameEntity>> gameEntityLiveData = new MutableLiveData<>();

    /**
     * Bound to the invitation input; bindCode will not call the server while it is empty.
     */
    public ObservableField<String> inviteCode = new ObservableField<>("");
    /**
     * Shows the invitation-code dialog; invitationCodeDialog sets it from the server, and close or
     * a successful bind clears it.
     */
    public ObservableField<Boolean> invitationCodeDialogShow = new ObservableField<>(false);
    public ObservableList<HomeGameItemViewModel> homeGameItemViewModels = new ObservableArrayList<>();
    /**
     * Both item bindings pass each row's view model to the layout variable named viewModel.
     */
    public ItemBinding<HomeGameItemViewModel> homeGameItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_fragment_home_game);
    public ItemBinding<HomeGameSkeletonItemViewModel> homeGameSkeletonItemViewModelItemBinding = ItemBinding.of(BR.viewModel,R.layout.item_fragment_home_skeleton_game);
    public ObservableList<HomeGameSkeletonItemViewModel> homeGameSkeletonItemItemViewModels = new ObservableArrayList<>();
    /**
     * Stays true until the hot-game request ends, whether it succeeds or fails, so the skeleton
     * rows cover the grid while it loads.
     */
    public ObservableField<Boolean> skeletonShow = new ObservableField<>(true);

    /**
     * Any exception thrown while opening customer service is caught and dropped, so the tap simply
     * does nothing.
     */
    public BindingCommand csClick = new BindingCommand(() -> {
        try {
            RoutingUni.getInstance().openContactCustomerService(getContext(), "首页-客服");
        } catch (Exception e) {
        }
    });

    /**
     * 搜索按钮
     */
    public BindingCommand searchClick = new BindingCommand(() -> ARouter.getInstance().build("/main/Search").withString("gameEntity", JSON.toJSONString(gameEntityList)).navigation());

    public BindingCommand recoveryClick = new BindingCommand(() -> {
        // Logged-out users get a toast and are sent to login; only logged-in users reach the
        // clock-in screen.
        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("请先登录");
            ARouter.getInstance().build("/sign/Login").navigation();
        } else {
            ARouter.getInstance().build("/user/ClockIn").navigation();
        }
    });

    public BindingCommand recoveryCenterClick = new BindingCommand(() -> {
        MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.HOMEPAGE_RETRIEVE_CENTER, "");
        ARouter.getInstance().build("/main/RecoveryCenter").navigation();
    });

    public BindingCommand helpCenterClick = new BindingCommand(() -> {
        MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.HOMEPAGE_HELP_CENTER, "");
        try {
            // The help center is opened on the current activity's UI thread; if getting the
            // activity or posting to it throws, the exception is caught and the tap does nothing.
            getActivity().runOnUiThread(() -> RoutingUni.getInstance().openTheHelpCenter(getContext()));

        } catch (Exception e) {
        }
    });

    public BindingCommand safeCenterClick = new BindingCommand(() -> {
        MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.HOMEPAGE_SECURITY, "");
        // Opens a fixed page in the in-app H5 web screen under its own title.
        ARouter.getInstance()
                .build("/other/H5Web")
                .withString("title", "安全保障")
                .withString("url", "https://m7.shop.example/home/single/safeguard")
                .navigation();
    });

    /**
     * 排行榜
     */
    public BindingCommand leaderBoardClick = new BindingCommand(() -> ARouter.getInstance().build("/main/LeaderBoard").navigation());

    /**
     * 买号
     */
    public BindingCommand buyClick = new BindingCommand(() -> {
        MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.HOMEPAGE_BUY_ACCOUNT, "");
        // Sends token 1 under this key rather than navigating; whoever listens on
        // main_home_fragment_switch_messenger picks the tab. HomeGameItemViewModel sends the same
        // message from the more-games tile when no game is bound.
        Messenger.getDefault().send(1, "main_home_fragment_switch_messenger");
    });


    /**
     * 中介担保
     */
    public BindingCommand agencyClick = new BindingCommand(() -> {
        MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.HOMEPAGE_PROXY_GUARANTEE, "");
        ARouter.getInstance().build("/other/IntermediaryGuarantee").navigation();
    });

    /**
     * 回收
     */
    public BindingCommand recycleClick = new BindingCommand(() -> OutLinkUtils.jumpGhToBrowser(getContext(), ConstantsTagUtils.WX_GH_URL));

    /**
     * 拍卖
     */
    public BindingCommand safeguard = new BindingCommand(() ->
            ARouter.getInstance().build("/Auction/AuctionList").navigation()
    );

    public BindingCommand panZhiClick = new BindingCommand(() -> ARouter.getInstance().build("/other/PanZhi").navigation());

    public BindingCommand activityClick = new BindingCommand(() -> {
        // Runs only when the config has an open URL: type 1 opens it inside the app titled with
        // the activity name (or an empty title), type 2 goes through jumpToBrowser, type 3 through
        // jumpNativeInSide, and any other type does nothing.
        if (!TextUtils.isEmpty(mainActivityEntityObservableField.get().getAppOpenUrl())) {
            switch (mainActivityEntityObservableField.get().getAppOpenType()) {
                case 1:
                    OutLinkUtils.jumpInSide(getContext(), mainActivityEntityObservableField.get().getAppOpenUrl(), TextUtils.isEmpty(mainActivityEntityObservableField.get().getName()) ? "" : mainActivityEntityObservableField.get().getName());
                    break;
                case 2:
                    OutLinkUtils.jumpToBrowser(getContext(), mainActivityEntityObservableField.get().getAppOpenUrl());
                    break;
                case 3:
                    OutLinkUtils.jumpNativeInSide(mainActivityEntityObservableField.get().getAppOpenUrl(), getContext());
                    break;
            }
        }
    });

    public BindingCommand bindCode = new BindingCommand(() -> {
        if (TextUtils.isEmpty(inviteCode.get())) {
            Toaster.show("邀请码不能为空");
        } else {
            // Any non-empty code goes straight to the server; this side does no format check.
            inviteeBind();
        }
    });

    public BindingCommand close = new BindingCommand(() -> invitationCodeDialogShow.set(false));

    public HomeFragmentViewModel(Application application) {
        super(application);
    }

    /**
     * 封装一个界面发生改变的观察者
     */
    public class UIChangeObservable {
        //banner
        public SingleLiveEvent loadingBanner = new SingleLiveEvent();
        //游戏
        public SingleLiveEvent loadingGame = new SingleLiveEvent();
        ///昨日成交
        public SingleLiveEvent loadingYesterday = new SingleLiveEvent();
    }

    /**
     * 加载banner
     */
    public void loadingBanner() {
        // Like every request here, the call passes through the lifecycle, scheduler and exception
        // transformers before the observer sees a result.
        RetrofitClient.getInstance().create(MainApiService.class)
                .getBanners()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<HomeBannerEntity>>() {
                    @Override
                    public void onResult(List<HomeBannerEntity> data) {
                        // Clearing first makes a refresh replace the banners instead of appending
                        // to them; on error the old banners stay, and uc.loadingBanner fires in
                        // both cases.
                        bannerEntities.clear();
                        for (HomeBannerEntity item : data) {
                            bannerEntities.add(item);
                        }
                        uc.loadingBanner.call();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        uc.loadingBanner.call();
                    }
                });
    }

    /**
     * 昨日成交
     */
    public void getYesterdayData() {
        RetrofitClient.getInstance().create(MainApiService.class)
                .getYesterdayData()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<YesterdayDealEntity>() {
                    @Override
                    public void onResult(YesterdayDealEntity data) {
                        // A null body leaves the section in its current state, which is GONE until
                        // the first success.
                        if (data != null) {
                            yesterdayDealEntity.set(View.VISIBLE);
                            // Concatenating with an empty string turns the total into text for the
                            // bound string field.
                            totalTransaction.set(data.getTotalTransaction() + "");
                            if (data.getGames() != null && data.getGames().size() > 0) {
                                // Slots are filled by count: one game sets dealOne, two set
                                // dealOne and dealTwo, three or more set all three, and games
                                // after the third are ignored.
                                if (data.getGames().size() == 1) {
                                    dealOne.set(data.getGames().get(0));
                                }
                                if (data.getGames().size() == 2) {
                                    dealOne.set(data.getGames().get(0));
                                    dealTwo.set(data.getGames().get(1));
                                }
                                if (data.getGames().size() == 3 || data.getGames().size() > 3) {
                                    dealOne.set(data.getGames().get(0));
                                    dealTwo.set(data.getGames().get(1));
                                    dealThree.set(data.getGames().get(2));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure is only logged; the section keeps its visibility and its
                        // earlier values.
                        MLog.e("昨日成交 加载失败");
                    }
                });
    }

    public void getSafeTradingNum() {
        RetrofitClient.getInstance().create(MainApiService.class)
                .getSafeTradingNum()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<SafeTradingNumEntity>() {
                    @Override
                    public void onResult(SafeTradingNumEntity data) {
                        if (data != null) {
                            // The count is passed through StringUtils.formatAndRound for display;
                            // a null body keeps the earlier text.
                            safeTradingNum.set(StringUtils.formatAndRound(data.getSafeTransactionNumber()));
                        }
                    }
                });
    }

    public void loadingHotGame() {
        // Cleared first so that repeated loads do not stack placeholders.
        homeGameSkeletonItemItemViewModels.clear();
        // Fifteen placeholders match the largest grid the response can produce: at most 14 games
        // plus the more-games tile.
        for (int i = 0; i < 15; i++) {
            HomeGameSkeletonItemViewModel viewModel = new HomeGameSkeletonItemViewModel(this);
            homeGameSkeletonItemItemViewModels.add(viewModel);
        }
        RetrofitClient.getInstance().create(MainApiService.class)
                .homeHotGame()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> data) {
                        // The skeleton is hidden before the list is rebuilt; onError hides it as
                        // well.
                        skeletonShow.set(false);
                        gameEntityLiveData.postValue(data);
                        gameEntityList.clear();
                        homeGameItemViewModels.clear();
                        // A null response becomes an empty list, so the loop runs zero times and
                        // no more-games tile is added.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // 最多加载14个游戏数据
                        int total = (data.size() > 14) ? 14 : data.size();
                        // The loop keeps at most 14 games: a response of 20 keeps the first 14,
                        // and a response of 5 keeps all 5.
                        for (int i = 0; i < total; i++) {
                            GameEntity item = data.get(i);
                            gameEntityList.add(item);
                            HomeGameItemViewModel viewModel = new HomeGameItemViewModel(HomeFragmentViewModel.this, item);
                            homeGameItemViewModels.add(viewModel);
                        }
                        // The more-games tile is a GameEntity with only its name set, and
                        // HomeGameItemViewModel recognises it by that exact string, so the two
                        // literals must match.
                        if (homeGameItemViewModels.size() > 0) {
                            GameEntity gameEntity = new GameEntity();
                            gameEntity.setName("更多游戏");
                            HomeGameItemViewModel homeGameItemViewModel = new HomeGameItemViewModel(HomeFragmentViewModel.this, gameEntity);
                            homeGameItemViewModels.add(homeGameItemViewModel);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The skeleton is hidden even though no real rows replace it.
                        skeletonShow.set(false);
                    }
                });
    }

    /**
     * Looks up one banner by id, passed as the action map of a CommonRequest, and opens the HTML
     * screen with the raw content as url and a RichTextEntity in which null text fields become
     * empty strings.
     */
    public void getBannerDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(MainApiService.class)
                .getBannerDetail(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BannerDetailEntity>() {

                    @Override
                    public void onResult(BannerDetailEntity data) {
                        RichTextEntity richTextEntity = new RichTextEntity();
                        richTextEntity.setId(data.getId());
                        richTextEntity.setTitle(data.getName() == null ? "" : data.getName());
                        richTextEntity.setContent(data.getContent() == null ? "" : data.getContent());
                        richTextEntity.setCreateTime(data.getCreateTime() == null ? "" : data.getCreateTime());
                        richTextEntity.setTypeName(data.getJumpTypeName() == null ? "" : data.getJumpTypeName());
                        // The title extra uses the raw name, which can be null, while the entity
                        // carries the empty-string version.
                        ARouter.getInstance().build("/other/HtmlWeb")
                                .withSerializable("url", data.getContent())
                                .withSerializable("entity", richTextEntity)
                                .withString("title", data.getName())
                                .navigation();
                    }
                });
    }

    public void config(Context context) {
        // Unlike the other requests, this one is bound to the lifecycle of the Context passed in
        // rather than to getLifecycleProvider().
        RetrofitClient.getInstance().create(MainApiService.class)
                .activityConfig()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<MainActivityEntity>() {

                    @Override
                    public void onResult(MainActivityEntity data) {
                        // activityShow becomes VISIBLE only when there is data, isOpen is true and
                        // a background image URL is set; every other path sets it to GONE. A null
                        // body leaves the previous entity in place.
                        if (data != null) {
                            mainActivityEntityObservableField.set(data);
                            if (mainActivityEntityObservableField.get().isOpen()) {
                                if (!TextUtils.isEmpty(mainActivityEntityObservableField.get().getBackImgUrl())) {
                                    activityShow.set(View.VISIBLE);
                                } else {
                                    activityShow.set(View.GONE);
                                }
                            } else {
                                activityShow.set(View.GONE);
                            }
                        } else {
                            activityShow.set(View.GONE);
                        }
                    }
                });
    }

    /**
     * 展示大弹窗
     */
    private void showSubmitAuthDialog() {
        // Each call builds a new dialog and replaces the earlier reference.
        realNameDialog = new RealNameDialog(getContext());
        realNameDialog.setActivity(getActivity());
        realNameDialog.show();
    }

    public void inviteeBind() {
        RetrofitClient.getInstance().create(MainApiService.class)
                .inviteeBind(inviteCode.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {

                    @Override
                    public void onResult(Boolean data) {
                        // Only a true result toasts and closes the dialog; false leaves the dialog
                        // open with the code still in the field.
                        if (data) {
                            Toaster.show("邀请成功");
                            invitationCodeDialogShow.set(false);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Set once the dialog-flag request succeeds, so invitationCodeDialog asks the server at most
     * once per view model instance; a failed request leaves it false, and the next call tries
     * again.
     */
    private boolean isLoad = false;

    public void invitationCodeDialog() {
        if (isLoad) {
            return;
        }
        RetrofitClient.getInstance().create(MainApiService.class)
                .activityDialog()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {

                    @Override
                    public void onResult(Boolean data) {
                        isLoad = true;
                        // The server's answer alone decides whether the dialog shows.
                        invitationCodeDialogShow.set(data);
                    }

                    // Errors are dropped with no message, and isLoad stays false.
                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * The 1-based page of the goods list; getNewGameList, getLastGameList and the error rollback
     * in getGameList all share it, and every page holds pageSize 10 items.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Receives each page's records, or null after a failed load, so observers get null as the
     * failure signal.
     */
    public MutableLiveData<List<HomeGoodsListEntity>> homeGoodsListEntityMutableLiveData = new MutableLiveData<>();

    public int getPage() {
        return page;
    }

    public void getNewGameList(long gameId) {
        // Going back to the first page drops whatever position earlier loads had reached.
        page = 1;
        getGameList(gameId);
    }

    /**
     * The page is advanced before the request: 1 becomes 2, and so on. A failed load moves it
     * back.
     */
    public void getLastGameList(long gameId) {
        page = page + 1;
        getGameList(gameId);
    }

    private void getGameList(long gameId) {
        PageRequest request = new PageRequest();
        // requestPage records the page this call asks for, so the error handler can tell whether a
        // newer call has changed page since.
        final int requestPage = page;
        request.setPage(page);
        request.setOrder("onStandTime");
        request.setSort("");
        request.setPageSize(pageSize);
        Map<String, Object> map = new HashMap<>();
        // The catalogue id is fixed at 6, so only the game id varies between calls.
        map.put("goodsCatalogueId", 6);
        map.put("gameId", gameId);
        request.setAction(map);
        RetrofitClient.getInstance().create(MainApiService.class)
                .goodsList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<HomeGoodsListEntity>>() {

                    @Override
                    public void onResult(PageResponse<HomeGoodsListEntity> data) {
                        // Only the records are forwarded; the rest of the PageResponse is not
                        // passed on.
                        homeGoodsListEntityMutableLiveData.postValue(data.getRecords());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The rollback happens only for a later page when no other call has moved
                        // page meanwhile. Page 3 failing while page is still 3 returns it to 2,
                        // but if getNewGameList reset it to 1 in between, 1 stays. A failed first
                        // page is never lowered to 0.
                        if (requestPage > 1 && page == requestPage) {
                            page = requestPage - 1;
                        }
                        homeGoodsListEntityMutableLiveData.postValue(null);
                    }
                });
    }
}
