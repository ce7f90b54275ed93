/*
 * Drives the main screen. Each public method sends one backend request through the shared Retrofit
 * client with RxJava transformers. The result is then stored in SPUtils or MemoryManagerUtils,
 * published to a LiveData, an ObservableField or one of the uc events the screen observes, or used
 * to navigate with ARouter. The largest flow is the home popup chain: bargain popup, new-user
 * popup, main dialog, then paged exposure coupons. Each step calls the next only when it has
 * nothing to show. The flags isGetUpData, currentMainTab, pendingHomePopupChain and
 * homePopupChainStarted decide when that chain may start and whether a bargain popup may appear.
 */
package com.evsatro.main.ui.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.AppVersionEntity;
import com.evsatro.base.common.BargainMsgJsonBean;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.HomeCouponEntity;
import com.evsatro.base.common.LongLinkEntity;
import com.evsatro.base.common.NewSummaryEntity;
import com.evsatro.base.common.OpenScreenAdvertisingEntity;
import com.evsatro.base.common.PasswordInformationEntity;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.common.TheInitialConfigurationEntity;
import com.evsatro.base.common.UserCenterModulesEntiy;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.common.UserInfoEntity;
import com.evsatro.base.common.WishEntity;
import com.evsatro.base.coupon.LoginCouponClientConfigVO;
import com.evsatro.base.coupon.LoginCouponManager;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.logservice.LogServiceProxy;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.uni.UniPayBean;
import com.evsatro.base.utils.AppForceUpdateConfig;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.CustomEmojiDataUtils;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.WXAuthorizationUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.CheckTheBanStatusBean;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.entity.SearchRulesBean;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.VersionUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.launch.base.LaunchApiService;
import com.evsatro.main.base.MainApiService;
import com.evsatro.main.entity.BannerDetailEntity;
import com.evsatro.main.entity.HomeBannerEntity;
import com.evsatro.main.entity.MarketingPlanPrizeEntity;
import com.evsatro.main.util.AppUpgradeLogReporter;
import com.evsatro.main.util.LinkTypeUtils;
import com.evsatro.res.bean.BargainPopUpBean;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class MainViewModel extends BaseViewModel {
    /**
     * Log tag for the PLog calls made by the payment methods.
     */
    private static final String TAG = "MainViewModel";
    /**
     * Page size for the exposure coupon request. A page that returns at least this many records
     * counts as full, which lets paging continue when the server gives no usable totalPages.
     */
    private static final int EXPOSURE_COUPON_PAGE_SIZE = 10;
    /**
     * Last page index and total reported by requestExposureCouponPage. getExposureCoupon resets
     * them to 1 and 0 before each run.
     */
    public Integer page = 1;
    public Integer total = 0;

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Opens a private chat with the given user id. It first looks the user up so the IM user cache
     * holds the nickname and avatar, then routes to the conversation screen.
     */
    public void startServiceChat(String id) {
        List<Integer> ids = new ArrayList<>();
        // A non-numeric id becomes 0 here. The list then goes through CollectionUtil.deleteZero
        // before it is sent as userIds.
        ids.add(StringUtils.convertToIntOrZero(id));
        List<Integer> strings = CollectionUtil.deleteZero(ids);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userIds", strings);
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(hashMap);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .findUsers(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> list) {
                        // A null or empty lookup result stops here with a toast, so no
                        // conversation opens for a user the server does not return.
                        if (list == null || list.size() == 0) {
                            Toaster.show("暂未查询到客服信息");
                        } else {
                            for (UserEntity model : list) {
                                // The id becomes a string by concatenation with an empty string. A
                                // null head image gives a null Uri instead of parsing null.
                                UserInfo userInfo = new UserInfo("" + model.getId(), model.getNickname(), model.getHeadImage() == null ? null : Uri.parse(model.getHeadImage()));
                                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                            }
                            // Routing uses the caller's original id string, not the parsed
                            // integer, and runs only after every returned user has been cached.
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, id, null);
                        }
                    }

                    // Lookup failures are swallowed without any message to the user.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Message summary shown in the user centre. getUserCenterData fills it and then fires
     * uc.count.
     */
    public ObservableField<NewSummaryEntity> userCenterEntiy = new ObservableField<>();
    /**
     * Unread bargain count, posted by getBargainUnread. An error posts 0 instead of keeping the
     * old value.
     */
    MutableLiveData<Integer> theBargainIsNotRead = new MutableLiveData<>();
    /**
     * Two-way bound invite code. bindCode refuses an empty value, and inviteeBind sends it
     * unchanged.
     */
    public ObservableField<String> inviteCode = new ObservableField<>("");
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * getUserCenterModules sets this to true when a module links to the consultation page, and
     * getUserCenterData does nothing while it is false. Nothing in this class sets it back to
     * false.
     */
    public boolean showMeMessage = false;
    /**
     * Controls the invite code dialog. invitationCodeDialog sets it from the server flag, and a
     * successful inviteeBind clears it.
     */
    public ObservableField<Boolean> invitationCodeDialogShow = new ObservableField<>(false);//激活码弹窗
    /**
     * First game returned by getGameInfo; uc.gameInfoFinishLoading announces it.
     */
    public ObservableField<GameEntity> gameEntityInfo = new ObservableField<>();
    public MutableLiveData<Boolean> permissionCloses = new MutableLiveData<>();
    /**
     * Gate for showing the bargain popup. It starts false and becomes true after a non-notice
     * getBargainingOrders call, or when appVersion finishes without an update dialog or fails. A
     * notice-triggered call that arrives before that is dropped.
     */
    private boolean isGetUpData = false;
    /**
     * Resolved long link, posted through dealLongLink after getShortLink succeeds.
     */
    public MutableLiveData<String> longLink = new MutableLiveData<>();
    /**
     * Index of the selected main tab. Only tab 0 lets the home popup chain start at once.
     */
    private int currentMainTab = 0;
    /**
     * pendingHomePopupChain records a request made while another tab was selected.
     * homePopupChainStarted makes requestHomePopupChain and tryConsumePendingHomePopupChain start
     * the chain at most once per view model.
     */
    private boolean pendingHomePopupChain = false;
    private boolean homePopupChainStarted = false;

    /**
     * Only records the tab and does not start a pending chain. After a switch to tab 0 the caller
     * must call tryConsumePendingHomePopupChain.
     */
    public void setCurrentMainTab(int currentMainTab) {
        this.currentMainTab = currentMainTab;
    }

    /**
     * Overload with no chat message to forward to the bargain centre.
     */
    public void getBargainingOrders(boolean isNotice) {
        getBargainingOrders(isNotice, null);
    }

    /**
     * Checks for a newly finished bargain order and shows its success popup once per order number.
     * Logged-out users skip the request and go to requestHomePopupChain, whatever isNotice is. For
     * logged-in users, only non-notice calls continue to getNewPeoplePop when there is nothing to
     * show.
     */
    @SuppressLint("CheckResult")
    public void getBargainingOrders(boolean isNotice, BargainMsgJsonBean bargainMsgJsonBean) {
        // A non-notice call opens the isGetUpData gate before the request, so its own result can
        // be displayed.
        if (!isNotice) {
            isGetUpData = true;
        }
        // A logged-out user has no bargain order to fetch, so control passes to the home popup
        // chain. The tab check may still defer that chain.
        if (!PanZhiUtils.isLogin()) {
            requestHomePopupChain();
            return;
        }
        RetrofitClient.getInstance().create(MainApiService.class)
                .getTheBargainPopUp()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainPopUpBean>() {
                    @Override
                    public void onResult(BargainPopUpBean bargainPopUpBean) {
                        // With no order, a non-notice call moves on to the new-user popup and a
                        // notice call stops.
                        if (bargainPopUpBean == null) {
                            if (!isNotice) {
                                getNewPeoplePop(false);
                            }
                            return;
                        }
                        // The last shown order number is kept under this key. Seeing the same
                        // number again means the popup was already handled, so the case is treated
                        // like having no order.
                        if (SPUtils.getInstance().getString("the_bargain_was_successful_tip", "").equals(bargainPopUpBean.getBargainOrderNo())) {
                            if (!isNotice) {
                                getNewPeoplePop(false);
                            }
                            return;
                        }

                        // The gate is still closed, for example when a notice arrived before the
                        // version check finished. The result is dropped without saving the order
                        // number, so a later call can still show the same order.
                        if (!isGetUpData) {
                            return;
                        }
                        // A null current activity compares as an empty name. That never equals the
                        // bargain centre name, so the popup route is taken.
                        Activity activity = AppManager.getAppManager().currentActivity();
                        if (!"BargainCenterActivity".equals(activity != null ? activity.getClass().getSimpleName() : "")) {
                            ARouter.getInstance().build("/main/BargainWasSuccessful")
                                    .withSerializable("bargainPopUpBean", bargainPopUpBean).navigation();
                        } else if (bargainMsgJsonBean != null) {
                            Messenger.getDefault().send(bargainMsgJsonBean, "new_bargain_msg");
                        }
                        // Saved after either branch, so this order is not shown again even if it
                        // was only forwarded or skipped on the bargain centre.
                        SPUtils.getInstance().put("the_bargain_was_successful_tip", bargainPopUpBean.getBargainOrderNo());
                    }

                    // On failure, non-notice calls continue the chain as if there were no order.
                    @Override
                    public void onError(Throwable e) {
                        if (!isNotice) {
                            getNewPeoplePop(false);
                        }
                    }
                });
    }

    /**
     * Starts the home popup chain at most once. When another tab is selected it only marks the
     * request pending. Example: called while currentMainTab is 2, it sets pendingHomePopupChain
     * and returns; a later tryConsumePendingHomePopupChain call then starts the chain.
     */
    private void requestHomePopupChain() {
        if (homePopupChainStarted) {
            return;
        }
        if (currentMainTab != 0) {
            pendingHomePopupChain = true;
            return;
        }
        homePopupChainStarted = true;
        pendingHomePopupChain = false;
        startHomePopupChain();
    }

    /**
     * 若首页弹窗链被挂起且尚未开始，则现在开始执行。
     */
    public void tryConsumePendingHomePopupChain() {
        // Both flags change before startHomePopupChain runs, so a repeated call cannot start the
        // chain twice.
        if (pendingHomePopupChain && !homePopupChainStarted) {
            homePopupChainStarted = true;
            pendingHomePopupChain = false;
            startHomePopupChain();
        }
    }

    /**
     * First step of the chain; it picks one branch in this order. A pending pre-login coupon
     * overlay raises homePreLoginEvent and ends the chain. A logged-out user takes the full
     * new-user popup path. A logged-in user with the new-user coupon request flag gets
     * getNewPeoplePop(true), which stops after that popup, and the flag is cleared so this happens
     * once. Otherwise the full path runs. This method does not set homePopupChainStarted itself.
     */
    public void startHomePopupChain() {
        LoginCouponClientConfigVO loginCoupon = LoginCouponManager.tryShowHomePreLogin();
        if (loginCoupon != null) {
            uc.homePreLoginEvent.setValue(loginCoupon);
            return;
        }
        if (!PanZhiUtils.isLogin()) {
            getNewPeoplePop(false);
            return;
        }
        if (LoginCouponManager.getRequestNewUserCoupon()) {
            LoginCouponManager.setRequestNewUserCoupon(false);
            getNewPeoplePop(true);
        } else {
            getNewPeoplePop(false);
        }
    }

    /**
     * @param isLogin 为 true 时只请求新人弹窗，不再继续请求首页弹窗
     */
    @SuppressLint("CheckResult")
    public void getNewPeoplePop(boolean isLogin) {
        RetrofitClient.getInstance().create(MainApiService.class)
                .getNewPeoplePop()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<HomeBannerEntity>>() {

                    @Override
                    public void onResult(List<HomeBannerEntity> homeBannerEntityList) {
                        // An empty response skips filtering. With isLogin false the chain moves on
                        // to getMainDialog.
                        if (homeBannerEntityList == null || homeBannerEntityList.isEmpty()) {
                            if (!isLogin) {
                                getMainDialog();
                            }
                            return;
                        }
                        List<HomeBannerEntity> filterList = new ArrayList<>();
                        // Today's date as yyyy-MM-dd, compared with the stored date for
                        // EVERYDAY_ONCE entries.
                        String currentTime = DateUtils.stampToDate("" + System.currentTimeMillis(), "yyyy-MM-dd");
                        for (HomeBannerEntity homeBannerEntity : homeBannerEntityList) {
                            String popupLimit = homeBannerEntity.getPopupLimit();
                            long id = homeBannerEntity.getId();
                            String old = SPUtils.getInstance().getString("MainPopTime_" + id);
                            // EVERY_TIME always passes. EVERYDAY_ONCE passes when nothing is
                            // stored or the stored date is not today: a date from the previous day
                            // passes, today's date is skipped. ONLY_ONCE passes only when nothing
                            // is stored at all. Any other popupLimit value is dropped, because
                            // there is no default branch.
                            switch (popupLimit) {
                                case "EVERY_TIME":
                                    filterList.add(homeBannerEntity);
                                    break;
                                case "EVERYDAY_ONCE":
                                    if (StringUtils.isEmpty(old) || !old.equals(currentTime)) {
                                        filterList.add(homeBannerEntity);
                                    }
                                    break;
                                case "ONLY_ONCE":
                                    if (StringUtils.isEmpty(old)) {
                                        filterList.add(homeBannerEntity);
                                    }
                                    break;
                            }
                        }
                        // Showing any new-user popup ends the chain here, so main dialogs and
                        // coupons are not requested in this run.
                        if (!filterList.isEmpty()) {
                            uc.mainDialogLiveEvent.setValue(filterList);
                        } else if (!isLogin) {
                            getMainDialog();
                        }
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onError(Throwable e) {
                        // With isLogin true the chain also ends on error; otherwise it moves on to
                        // the main dialog.
                        if (isLogin) {
                            return;
                        }
                        getMainDialog();
                    }
                });

    }

    /**
     * Second step of the chain. It first handles a stored GOODS_LIST deep link, then fetches main
     * dialogs and filters them with the same MainPopTime_ rules as getNewPeoplePop. When nothing
     * is left to show it moves on to exposure coupons.
     */
    public void getMainDialog() {
        // The deep link is handled before the request is sent, whatever the request's outcome.
        OpenGoodsList();

        RetrofitClient.getInstance().create(MainApiService.class)
                .getMainDialog()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<HomeBannerEntity>>() {
                    @Override
                    public void onResult(List<HomeBannerEntity> homeBannerEntityList) {
                        if (homeBannerEntityList == null || homeBannerEntityList.size() == 0) {
                            // Null is published so the observer learns there is no dialog, then
                            // the coupon step follows.
                            uc.mainDialogLiveEvent.setValue(null);
                            getExposureCoupon();
                            return;
                        }

                        List<HomeBannerEntity> fliteList = new ArrayList<>();
                        for (HomeBannerEntity homeBannerEntity : homeBannerEntityList) {
                            String popupLimit = homeBannerEntity.getPopupLimit();
                            long id = homeBannerEntity.getId();
                            String old = SPUtils.getInstance().getString("MainPopTime_" + id);
                            // Recomputed for each entry; the rules give the same outcome as in
                            // getNewPeoplePop.
                            String newTime = DateUtils.stampToDate("" + System.currentTimeMillis(), "yyyy-MM-dd");
                            switch (popupLimit) {
                                //每天只弹一次
                                case "EVERYDAY_ONCE":
                                    if (StringUtils.isEmpty(old) || !old.equals(newTime)) {
                                        fliteList.add(homeBannerEntity);
                                    }
                                    break;
                                //只弹一次
                                case "ONLY_ONCE":
                                    if (StringUtils.isEmpty(old)) {
                                        fliteList.add(homeBannerEntity);
                                    }
                                    break;
                                //每次都弹
                                case "EVERY_TIME":
                                    fliteList.add(homeBannerEntity);
                                    break;
                            }
                        }
                        // Its return value is not used, so any effect of this filter is on
                        // fliteList itself, judged by each entry's jump address.
                        LinkTypeUtils.filterMayDayEntries(fliteList, HomeBannerEntity::getJumpAddr);
                        // The list is published even when empty, and an empty list also leads to
                        // the coupon step.
                        uc.mainDialogLiveEvent.setValue(fliteList);
                        if (fliteList == null || fliteList.isEmpty()) {
                            getExposureCoupon();
                        }
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onError(Throwable e) {
                        // A failure behaves like an empty response: null is published and the
                        // coupon step follows.
                        uc.mainDialogLiveEvent.setValue(null);
                        getExposureCoupon();
                    }
                });
    }

    /**
     * 首页弹窗链最后一步：逐页拉取全部曝光优惠券后统一下发。
     * 每天最多请求一次。
     */
    public void getExposureCoupon() {
        if (!PanZhiUtils.isLogin()) {
            return;
        }
        String currentTime = DateUtils.stampToDate("" + System.currentTimeMillis(), "yyyy-MM-dd");
        String old = SPUtils.getInstance().getString("MainPopCouponTime", "");
        if (currentTime.equals(old)) {
            return;
        }
        // Reset so the fields describe only this run. A fresh accumulator list goes with the first
        // page.
        page = 1;
        total = 0;
        requestExposureCouponPage(page, new ArrayList<>());
    }

    /**
     * Requests one page and recurses for the next, adding records to the same allCoupons list. The
     * list is published once through homeCouponEntityEntityMutableLiveData when paging stops,
     * whether by the end condition, a null page or an error.
     */
    private void requestExposureCouponPage(int pageIndex, List<HomeCouponEntity> allCoupons) {
        Map<String, Object> hashMap = new HashMap<>();
        // Fixed filter sent with every page, together with ascending order and no sort field.
        hashMap.put("couponsStatus", 0);
        hashMap.put("scopeBusiness", 0);
        hashMap.put("platform", "Android");
        hashMap.put("newData", true);
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(pageIndex);
        pageRequest.setPageSize(EXPOSURE_COUPON_PAGE_SIZE);
        pageRequest.setOrder("ASC");
        pageRequest.setSort(null);
        pageRequest.setAction(hashMap);
        RetrofitClient.getInstance().create(MainApiService.class)
                .getExposureCoupon(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<HomeCouponEntity>>() {
                    @Override
                    public void onResult(PageResponse<HomeCouponEntity> pageData) {
                        // A null page ends paging and publishes whatever has been gathered so far.
                        if (pageData == null) {
                            homeCouponEntityEntityMutableLiveData.setValue(allCoupons);
                            return;
                        }
                        // Updated on each response, so after paging stops page holds the last
                        // index fetched and total the last reported total.
                        page = pageIndex;
                        total = pageData.getTotal();
                        List<HomeCouponEntity> records = pageData.getRecords();
                        if (records != null && !records.isEmpty()) {
                            allCoupons.addAll(records);
                        }
                        // Paging continues when the server reports more pages. Without that, it
                        // continues only while fewer than total records are gathered and this page
                        // was full. Example: totalPages 0, total 25. Pages 1 and 2 bring 10 each
                        // (20 < 25, full), so page 3 is fetched. It brings 5, which is not full,
                        // so 25 records are published. With totalPages 3, pages 1 and 2 continue
                        // on hasNext alone.
                        boolean hasNext = pageData.getTotalPages() > 0 && pageIndex < pageData.getTotalPages();
                        boolean hasMore = total > 0 && allCoupons.size() < total;
                        boolean fullPage = records != null && records.size() >= EXPOSURE_COUPON_PAGE_SIZE;
                        if (!hasNext && !(hasMore && fullPage)) {
                            homeCouponEntityEntityMutableLiveData.setValue(allCoupons);
                            return;
                        }
                        requestExposureCouponPage(pageIndex + 1, allCoupons);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the coupons from earlier pages are still published. If there
                        // are none, an empty list is sent instead of null.
                        homeCouponEntityEntityMutableLiveData.setValue(allCoupons.isEmpty() ? new ArrayList<>() : allCoupons);
                    }
                });
    }

    //曝光优惠券列表
    public MutableLiveData<List<HomeCouponEntity>> homeCouponEntityEntityMutableLiveData = new MutableLiveData<>();

    /**
     * Fire-and-forget call. Its Boolean result is ignored, and with no onError override any
     * failure is left to ApiDisposableObserver's own handling.
     */
    public void removeCoupon() {
        RetrofitClient.getInstance().create(MainApiService.class)
                .removeCoupon()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean bargainMsgBeans) {

                    }
                });
    }

    /**
     * Consumes a deep link held in MemoryManagerUtils. If the ignore flag is set, it is cleared
     * together with the deep link and nothing opens. Otherwise only a GOODS_LIST link with a game
     * id opens the goods list. A GOODS_LIST link without a game id, or any other jump type, stays
     * stored.
     */
    private void OpenGoodsList() {
        if (MemoryManagerUtils.getInstance().isIgnoreOpenInstallResponse()) {
            MemoryManagerUtils.getInstance().setIgnoreOpenInstallResponse(false);
            MemoryManagerUtils.getInstance().setDeepLink(null);
            return;
        }
        if (MemoryManagerUtils.getInstance().getDeepLink() != null && !TextUtils.isEmpty(MemoryManagerUtils.getInstance().getDeepLink().getJumpType())) {
            switch (MemoryManagerUtils.getInstance().getDeepLink().getJumpType()) {

                case "GOODS_LIST":
                    //商品列表
                    if (!TextUtils.isEmpty(MemoryManagerUtils.getInstance().getDeepLink().getGameId())) {
                        ARouter.getInstance().build("/goods/GoodsList")
                                .withLong("gameId", Long.parseLong(MemoryManagerUtils.getInstance().getDeepLink().getGameId()))
                                .navigation();
                        // Cleared only after navigating, so the same link cannot open the list
                        // twice.
                        MemoryManagerUtils.getInstance().setDeepLink(null);
                    }
                    break;
            }
        }
    }

    /**
     * Events the screen observes: the update dialog, the unread count, game info loaded, the main
     * dialog list and the pre-login coupon overlay.
     */
    public class UIChangeObservable {
        //版本更新
        public SingleLiveEvent showUpdate = new SingleLiveEvent();
        //未读消息
        public SingleLiveEvent count = new SingleLiveEvent();
        public SingleLiveEvent gameInfoFinishLoading = new SingleLiveEvent();
        //主弹窗
        public SingleLiveEvent mainDialogLiveEvent = new SingleLiveEvent();
        //首页回前置告白蒙层。
        public SingleLiveEvent homePreLoginEvent = new SingleLiveEvent();
    }

    /**
     * Checks for a newer app version. The server version code is parsed to an int, and a missing
     * code counts as 0, so no update is offered. Example: local 120 with server "125" raises
     * uc.showUpdate; server "120" takes the no-update branch.
     */
    @SuppressLint("CheckResult")
    public void appVersion() {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        String versionName = VersionUtils.getVersionName();
        Map<String, Object> map = new HashMap<>();
        map.put("system", "ANDROID");
        map.put("userAppVersion", versionName);
        request.setAction(map);

        RetrofitClient.getInstance()
                .create(MainApiService.class)
                .appVersion(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AppVersionEntity>() {
                    @Override
                    public void onResult(AppVersionEntity appVersionEntity) {
                        //先与传过来的versionCode与本地的作比较，看是否需要更新
                        int versionCode = VersionUtils.getVersionCode();
                        int newVersionCode = 0;
                        if (appVersionEntity != null && !StringUtils.isEmpty(appVersionEntity.getVersionCode())) {
                            newVersionCode = Integer.parseInt(appVersionEntity.getVersionCode());
                        }
                        if (versionCode < newVersionCode) {
                            AppUpgradeLogReporter.sendAppUpgradeLog(true, "upgrade_dialog");
                            // A forced update sets the check limit. An optional update clears both
                            // limits before the dialog is shown.
                            if (appVersionEntity != null && appVersionEntity.isForceUpdate()) {
                                AppForceUpdateConfig.updateLocalLimit("CHECK_LIMIT");
                            } else {
                                AppForceUpdateConfig.resetLocalLimit("CANCEL_LIMIT");
                                AppForceUpdateConfig.resetLocalLimit("CHECK_LIMIT");
                            }
                            // In this branch isGetUpData stays as it was and the bargain check
                            // does not start.
                            uc.showUpdate.setValue(appVersionEntity);
                        } else {
                            // With no update, both limits are cleared and the bargain check runs
                            // with isNotice false, which carries on into the home popup chain.
                            AppForceUpdateConfig.resetLocalLimit("CANCEL_LIMIT");
                            AppForceUpdateConfig.resetLocalLimit("CHECK_LIMIT");
                            //已经升级到最新了 检查是否有未领取的砍价单
                            getBargainingOrders(false);
                            isGetUpData = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check still opens the isGetUpData gate, but it starts neither
                        // the bargain check nor the popup chain.
                        super.onError(e);
                        isGetUpData = true;
                    }
                });
    }

    /**
     * postValue lets the getShortLink callback, or any thread, deliver the link; LiveData hands it
     * to observers on the main thread.
     */
    public void dealLongLink(String longLink) {
        this.longLink.postValue(longLink);
    }

    /**
     * Loads the message summary only when showMeMessage is set. A null summary keeps the old value
     * and fires no count event.
     */
    public void getUserCenterData() {
        if (showMeMessage) {
            RetrofitClient.getInstance()
                    .create(BaseApiService.class)
                    .getSysMsgSummary()
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver<NewSummaryEntity>() {
                        @Override
                        public void onResult(NewSummaryEntity newSummaryEntity) {
                            if (newSummaryEntity != null) {
                                userCenterEntiy.set(newSummaryEntity);
                                uc.count.call();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    public void getBargainUnread() {
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .getBargainUnread()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Integer>() {
                    @Override
                    public void onResult(Integer integer) {
                        if (integer != null) {
                            theBargainIsNotRead.postValue(integer);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        theBargainIsNotRead.postValue(0);
                    }
                });
    }

    /**
     * 获取搜索优先级规则配置
     */
    @SuppressLint("CheckResult")
    public void getRules() {
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .configNew("C_SEARCH_PRIORITY")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String str) {
                        try {
                            List<SearchRulesBean> arraySearchRulesBeans = JSON.parseArray(str, SearchRulesBean.class);
                            if (CollectionUtil.isNotEmpty(arraySearchRulesBeans)) {
                                MemoryManagerUtils.getInstance().setSearchRulesBeans(arraySearchRulesBeans);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            Map<String, String> arrayMap = new ArrayMap<>();
                            // Only ResponseThrowable failures reach the log service, tagged with
                            // the config type and request path. Other errors are ignored.
                            if (e instanceof ResponseThrowable) {
                                arrayMap.put("content", ((ResponseThrowable) e).message);
                                arrayMap.put("event", "httpError");
                                arrayMap.put("type", "C_SEARCH_PRIORITY");
                                arrayMap.put("url", "/v2/public/sys/get/config");
                                LogServiceProxy.getInstance().send(arrayMap);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取密码资料的详情
     * @param informationId
     */
    public void getPasswordInformation(String informationId) {
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(BaseApiService.class).getPasswordInformation(informationId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PasswordInformationEntity>() {
                    @Override
                    public void onResult(PasswordInformationEntity passwordInformationEntity) {
                        // Loading stops before any navigation; the error path stops it too.
                        Loading.stopLoading();
                        if (passwordInformationEntity != null) {
                            if (passwordInformationEntity != null && StringUtils.isNotEmpty(passwordInformationEntity.getShibbolethCode()) && StringUtils.isNotEmpty(passwordInformationEntity.getJumpContent())) {
                                String jumpContent = passwordInformationEntity.getJumpContent();
                                jumpContent = jumpContent + (jumpContent.contains("?") ? "&" : "?");
                                jumpContent = jumpContent + "shibbolethCode=" + passwordInformationEntity.getShibbolethCode();
                                passwordInformationEntity.setJumpContent(jumpContent);
                            }

                            if (StringUtils.isNotEmpty(passwordInformationEntity.getJumpSubType())) {
                                // FKHD requires login. A logged-out user is sent to login with the
                                // entity attached and this screen is finished. A logged-in user
                                // goes through OutLinkUtils.passwordJump. Every other sub type
                                // opens the jump content as an H5 page.
                                if ("FKHD".equals(passwordInformationEntity.getJumpSubType())) {
                                    if (!PanZhiUtils.isLogin()) {
                                        Toaster.showShort("请先登录");
                                        ARouter.getInstance().build("/sign/Login")
                                                .withSerializable("passwordInformationEntity", passwordInformationEntity).navigation();
                                        finish();
                                        return;
                                    }
                                    OutLinkUtils.passwordJump(passwordInformationEntity);
                                } else {
                                    RouterActivityNavigation.navigatePZH5Page(passwordInformationEntity.getJumpContent());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /****************************邀请成功弹窗Start**************************************************************/
    public BindingCommand bindCode = new BindingCommand<>(() -> {
        if (TextUtils.isEmpty(inviteCode.get())) {
            Toaster.show("邀请码不能为空");
            return;
        }
        this.inviteeBind();
    });

    /**
     * 激活码弹窗
     */
    @SuppressLint("CheckResult")
    public void invitationCodeDialog(int index) {
        RetrofitClient.getInstance().create(MainApiService.class)
                .activityDialog()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean flag) {
                        if (index == 0) {
                            invitationCodeDialogShow.set(flag);
                        } else {
                            invitationCodeDialogShow.set(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    public void inviteeBind() {
        RetrofitClient.getInstance().create(MainApiService.class)
                .inviteeBind(inviteCode.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean userEntity) {
                        if (userEntity) {
                            Toaster.show("邀请成功");
                            invitationCodeDialogShow.set(false);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
    /****************************激活码弹窗End**************************************************************/


    public void getUserCenterModules() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getUserCenterModules()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserCenterModulesEntiy>>() {
                    @Override
                    public void onResult(List<UserCenterModulesEntiy> userCenterModulesEntiys) {
                        if (userCenterModulesEntiys == null || userCenterModulesEntiys.size() == 0)
                            return;
                        for (int i = 0; i < userCenterModulesEntiys.size(); i++) {
                            UserCenterModulesEntiy centerModulesEntiys = userCenterModulesEntiys.get(i);
                            if (!TextUtils.isEmpty(centerModulesEntiys.getAppOpenUrl()) && centerModulesEntiys.getAppOpenUrl().contains("consultationRespone")) {
                                showMeMessage = true;
                                break;
                            }
                        }
                        getUserCenterData();
                    }
                });
    }

    /**
     * Loads a banner detail and opens it in the HTML web page. In the RichTextEntity, name,
     * content, create time and jump type name fall back to empty strings. The url extra carries
     * the raw content and the title extra the raw name.
     */
    public void getBannerDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(MainApiService.class)
                .getBannerDetail(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<BannerDetailEntity>() {
                    @Override
                    public void onResult(BannerDetailEntity bannerDetailEntity) {
                        RichTextEntity entity = new RichTextEntity();
                        entity.setId(bannerDetailEntity.getId());
                        entity.setTitle(bannerDetailEntity.getName() == null ? "" : bannerDetailEntity.getName());
                        entity.setContent(bannerDetailEntity.getContent() == null ? "" : bannerDetailEntity.getContent());
                        entity.setCreateTime(bannerDetailEntity.getCreateTime() == null ? "" : bannerDetailEntity.getCreateTime());
                        entity.setTypeName(bannerDetailEntity.getJumpTypeName() != null ? bannerDetailEntity.getJumpTypeName() : "");
                        ARouter.getInstance().build("/other/HtmlWeb")
                                .withSerializable("url", bannerDetailEntity.getContent())
                                .withSerializable("entity", entity)
                                .withString("title", bannerDetailEntity.getName()).navigation();
                    }
                });

    }

    /**
     * Picks the splash advert. Unlike most requests here, this one is not bound to the lifecycle
     * provider. An advert with both start and end times is kept only when it is enabled and now
     * lies strictly between them. An advert missing either time is kept without checking the
     * enable flag.
     */
    public void getAD() {
        RetrofitClient.getInstance().create(MainApiService.class)
                .openScreenAdvertising()
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<List<OpenScreenAdvertisingEntity>>() {
                    @Override
                    public void onResult(List<OpenScreenAdvertisingEntity> openScreenAdvertisingEntities) {
                        if (CollectionUtil.isEmpty(openScreenAdvertisingEntities)) {
                            SPUtils.getInstance().remove(ConstantsTagUtils.OPEN_AD_KEY);
                            return;
                        }
                        List<OpenScreenAdvertisingEntity> list = new ArrayList<>();
                        for (int i = 0; i < openScreenAdvertisingEntities.size(); i++) {
                            OpenScreenAdvertisingEntity entity = openScreenAdvertisingEntities.get(i);
                            if (entity.getStartTime() != null && entity.getEndTime() != null) {
                                if (entity.isEnable() && DateUtils.dateTostamp(entity.getStartTime()) < System.currentTimeMillis() && DateUtils.dateTostamp(entity.getEndTime()) > System.currentTimeMillis()) {
                                    list.add(entity);
                                }
                            } else {
                                list.add(entity);
                            }
                        }
                        // One kept advert is chosen at random, its image is preloaded into Glide's
                        // cache at original size, and it is saved as Gson JSON under OPEN_AD_KEY.
                        // An empty response, no kept advert or an error removes the key instead.
                        if (CollectionUtil.isNotEmpty(list)) {
                            Random random = new Random();
                            OpenScreenAdvertisingEntity entity = list.get(random.nextInt(list.size()));
                            if (entity.getImage() != null && MainViewModel.this.getContext() != null) {
                                // Preload failures are ignored, so the advert is still saved.
                                try {
                                    Glide.with(MainViewModel.this.getContext())
                                            .load(entity.getImage())
                                            .preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                } catch (Exception e) {
                                }
                            }
                            SPUtils.getInstance().put(ConstantsTagUtils.OPEN_AD_KEY, new Gson().toJson(entity));
                        } else {
                            SPUtils.getInstance().remove(ConstantsTagUtils.OPEN_AD_KEY);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        SPUtils.getInstance().remove(ConstantsTagUtils.OPEN_AD_KEY);
                    }
                });
    }

    public MutableLiveData<Boolean> topUpsAreDisplayed = new MutableLiveData<>();

    @SuppressLint("CheckResult")
    public void getInitialConfiguration() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getTheInitialConfiguration()//获取初始化配置
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<TheInitialConfigurationEntity>() {
                    @Override
                    public void onResult(TheInitialConfigurationEntity theInitialConfigurationEntity) {
                        if (theInitialConfigurationEntity == null)
                            return;
                        //签到主题判断
                        MemoryManagerUtils.getInstance().setCheckInActivities(theInitialConfigurationEntity.isCheckInActivityStatus());
                        MemoryManagerUtils.getInstance().setTopUpsAreDisplayed(theInitialConfigurationEntity.isGameRechargeBusinessEntrySwitch());
                    }

                    @Override
                    public void onError(Throwable e) {
                        MemoryManagerUtils.getInstance().setCheckInActivities(false);
                    }
                });
    }

    /**
     * 判断是否为奇数
     *
     * @param str
     * @return
     */
    public static boolean isLengthOdd(String str) {
        try {
            int num = Integer.parseInt(str);
            return num % 2 != 0;
        } catch (NumberFormatException e) {
            // 如果输入的字符串不是数字
            return false;
        }
    }

    @SuppressLint("CheckResult")
    public void getSwitch() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getWish()//获取心愿开关
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<WishEntity>() {
                    @Override
                    public void onResult(WishEntity wishEntity) {
                        if (wishEntity != null) {
                            MemoryManagerUtils.getInstance().setShowWish(wishEntity.isOpen());

                        } else {
                            MemoryManagerUtils.getInstance().setShowWish(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MemoryManagerUtils.getInstance().setShowWish(false);
                    }
                });
    }

    /**
     * 获取用户信息
     */
    @SuppressLint("CheckResult")
    public void getUserInfo() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .userInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<UserInfoEntity>() {
                    @Override
                    public void onResult(UserInfoEntity userInfoEntity) {
                        SPUtils.getInstance().put("USER_INFO", JSON.toJSONString(userInfoEntity));
                    }
                });
    }


    @SuppressLint("CheckResult")
    public void onLinePay(UniPayBean uniPayBean) {
        PLog.e(TAG, "onLinePay, start");
        Map<String, Object> map = new HashMap<>();
        map.put("businessScene", "THIRD_RECHARGE_ORDER");
        map.put("orderNo", uniPayBean.getOrderNo());
        map.put("payChannel", uniPayBean.getPayChannel());
        map.put("payClient", "APP");
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(map);
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .paymentPay(commonRequest)
                .compose(RxUtils.bindToLifecycle(getContext()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity payEntity) {
                        if (StringUtils.isEmpty(payEntity.getPayUrlType())) {
                            return;
                        }
                        if ("ALIPAY".equals(uniPayBean.getPayChannel())) {
                            // ALIPAY: H5_WEBSITE opens the recharge detail page with the pay URL,
                            // APP_STR pays in the app through doAliPay, QRCODE opens the QR page,
                            // ALI_APPLET opens the URL in an outer browser, and any other type
                            // shows an error toast.
                            if ("H5_WEBSITE".equals(payEntity.getPayUrlType())) {//支付宝H5页面
                                ARouter.getInstance().build("/Recharge/RechargeDetail")
                                        .withString("orderNo", uniPayBean.getOrderNo())
                                        .withString("payUrl", payEntity.getPayUrl())
                                        .navigation();
                            } else if ("APP_STR".equals(payEntity.getPayUrlType())) {
                                doAliPay(payEntity.getPayUrl(), uniPayBean.getOrderNo(), payEntity.getPayUrlType(), uniPayBean.getPayChannel(), uniPayBean.getPayScene());
                            } else if ("QRCODE".equals(payEntity.getPayUrlType())) {
                                ARouter.getInstance().build("/order/QrCodePay")
                                        .withSerializable("payEntity", payEntity)
                                        .withString("payType", uniPayBean.getPayChannel())
                                        .withString("orderNo", uniPayBean.getOrderNo())
                                        .withBoolean("orderPage", true)
                                        .withBoolean("isUni", true)
                                        .navigation();
                            } else if ("ALI_APPLET".equals(payEntity.getPayUrlType())) {//支付宝小程序
                                OutLinkUtils.jumpToOuterBrowser(getContext(), payEntity.getPayUrl());
                            } else {
                                Toaster.showShort("App支付异常，请联系客服");
                            }
                        }
                        //微信支付
                        else if ("WECHAT".equals(uniPayBean.getPayChannel())) {
                            //微信原生
                            if ("QRCODE".equals(payEntity.getPayUrlType())) {
                                // WECHAT: QRCODE opens the QR page. Any other type opens the
                                // recharge detail page only when haveWx is true; otherwise nothing
                                // happens.
                                ARouter.getInstance().build("/order/QrCodePay")
                                        .withSerializable("payEntity", payEntity)
                                        .withString("payType", uniPayBean.getPayChannel())
                                        .withString("orderNo", uniPayBean.getOrderNo())
                                        .withBoolean("orderPage", true)
                                        .withBoolean("isUni", true)
                                        .navigation();
                            } else {
                                //微信H5
                                if (WXAuthorizationUtils.getInstance(getActivity()).haveWx()) {
                                    ARouter.getInstance().build("/Recharge/RechargeDetail")
                                            .withString("orderNo", uniPayBean.getOrderNo())
                                            .withString("payUrl", payEntity.getPayUrl())
                                            .navigation();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //支付宝支付
    private void doAliPay(String payInfo, String orderNo, String payUrlType, String payChannel, String payScene) {
        // Starts an in-app payment with payInfo. Success, dealing and cancel are only logged;
        // errors are shown as toasts.
        Alipay aliPay = new Alipay(getContext(), payInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                PLog.e(TAG, "doAliPay, onSuccess");
            }

            @Override
            public void onDealing() {
                PLog.e(TAG, "doAliPay, onDealing");
            }

            @Override
            public void onError(int error_code) {
                PLog.e(TAG, "doAliPay, onError");
                // Codes 1, 2 and 3 each have their own toast text; any other code gets the generic
                // one.
                switch (error_code) {
                    case 1:
                        Toaster.showShort("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        Toaster.showShort("支付失败:支付码支付失败");
                        break;
                    case 3:
                        Toaster.showShort("支付失败:网络连接错误");
                        break;
                    default:
                        Toaster.showShort("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                PLog.e(TAG, "doAliPay, onCancel");

            }
        });
        aliPay.doPay();
    }

    /**
     * Loads one game by id. The first returned entry is stored and uc.gameInfoFinishLoading fires;
     * an empty list shows a toast. Loading is shown only when a context exists, but both result
     * and error stop it.
     */
    public void getGameInfo(long gameId) {
        if (getContext() != null) {
            Loading.showLoading(getContext());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .allGame(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> gameEntityList) {
                        Loading.stopLoading();
                        if (gameEntityList != null && gameEntityList.size() > 0) {
                            gameEntityInfo.set(gameEntityList.get(0));
                            uc.gameInfoFinishLoading.call();
                        } else {
                            Toaster.showShort("数据异常");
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
     * 检查是否处于封禁状态
     */
    @SuppressLint("CheckResult")
    public void checkTheBanStatus() {
        // Runs for logged-in users only. The returned list is stored as it is, and errors leave
        // the previous list in place.
        if (PanZhiUtils.isLogin()) {
            RetrofitClient.getInstance().create(BaseApiService.class)
                    .checkTheBanStatus()
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                    .compose(RxUtils.schedulersTransformer())//线程调度
                    .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                    .subscribe(new ApiDisposableObserver<List<CheckTheBanStatusBean>>() {
                        @Override
                        public void onResult(List<CheckTheBanStatusBean> checkTheBanStatusBeans) {
                            MemoryManagerUtils.getInstance().setCheckTheBanStatusBeanList(checkTheBanStatusBeans);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }

    /**
     * 获取保单取消提示开关配置
     */
    @SuppressLint("CheckResult")
    public void getKeepOrderCancelNoteConfig() {
        if (!PanZhiUtils.isLogin()) {
            return;
        }

        RetrofitClient.getInstance().create(BaseApiService.class)
                .config("KEEP_ORDER_CANCEL_NOTE")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String result) {
                        // Only the exact string "true" enables the note; null or any other text,
                        // such as "TRUE", stores false. Logged-out users skip the request and keep
                        // the old value.
                        boolean keepCancelNote = Objects.equals(result, "true");
                        MemoryManagerUtils.getInstance().setKeepOrderCancelNote(keepCancelNote);
                    }
                });
    }

    /**
     * 获取表情包内容
     */
    public void getCustomEmojiData() {
        // Delegates to CustomEmojiDataUtils with the flag set to true.
        CustomEmojiDataUtils.getCustomEmojiData(true);
    }

    /**
     * 获取营销活动奖品的接口
     */
    @SuppressLint("CheckResult")
    public void getMarketingPlanPrizeData() {
        // Runs for logged-in users only; whatever prize data arrives is passed to the marketing
        // coupon page.
        if (!PanZhiUtils.isLogin()) {
            return;
        }
        RetrofitClient.getInstance().create(MainApiService.class)
                .getMarketingPlanPrizeData()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<MarketingPlanPrizeEntity>() {
                    @Override
                    public void onResult(MarketingPlanPrizeEntity marketingPlanPrizeEntity) {
                        ARouter.getInstance().build("/main/MarketingPlanCoupon").withSerializable("data", marketingPlanPrizeEntity).navigation();
                    }
                });
    }

    /**
     * 短链转长链接口
     * shortLink
     */
    public void getShortLink(String shortLink) {
        // Resolves a short link and hands a non-empty long URL to dealLongLink; null or empty
        // results are dropped.
        RetrofitClient.getInstance().create(LaunchApiService.class)
                .getShortLink(shortLink)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<LongLinkEntity>() {
                    @Override
                    public void onResult(LongLinkEntity longLinkEntity) {
                        if (longLinkEntity != null && StringUtils.isNotEmpty(longLinkEntity.getLongUrl())) {
                            dealLongLink(longLinkEntity.getLongUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 商品详情
     *
     * @param goodsNo
     */
    public void jumpGoodsDetailPage(String goodsNo) {
        // Loads goods details to learn the game id, then opens the details page with that id and
        // the caller's goods number. A null entity opens nothing. Loading stops in onComplete
        // rather than in onResult.
        Loading.showLoading(getContext());
        CommonRequest<Object> request = new CommonRequest<>();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("goodsNo", goodsNo);
        request.setAction(stringObjectHashMap);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .goodsDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity entity) {
                        if (entity != null) {
                            ARouter.getInstance().build("/goods/GoodsDetails")
                                    .withLong("gameId", entity.getGameId())
                                    .withString("goodsNo", goodsNo)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Loading.stopLoading();
                    }

                });
    }
}
