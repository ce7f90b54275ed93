/*
 * Builds and runs the app's home screen fragment, which binds a data-binding layout to
 * HomeNewViewModel. initData fires one request per content block, and subscribeData observes the
 * matching LiveData fields and pushes each result into its view; most callbacks also call
 * finishRefresh, so the first response stops the pull-to-refresh and hides the skeleton.
 * AppBarLayout offset callbacks restyle the search bar, banner and toolbar as the header
 * collapses. Scroll and layout listeners track the deepest brand-introduction section the user
 * reached, and onPause or onHiddenChanged(true) reports that section with the visit duration. The
 * report happens once per visit and is skipped when a brand sub-page was opened.
 */
package com.evsatro.main.ui.fragment.home;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.RecommendedSearchCacheEntity;
import com.evsatro.base.common.YesterdayDealEntity;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.track.GoodsListEventUtils;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.track.TriggerLoginEventUtils;
import com.evsatro.base.uni.RoutingUni;
import com.evsatro.base.utils.BrowseEventTracker;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PageViewEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.RecommendedSearchCache;
import com.evsatro.core.utils.AppBarStateChangeListener;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.StringExtKt;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.databinding.FragmentHomeNewBinding;
import com.evsatro.main.entity.CertificationInfo;
import com.evsatro.main.entity.HomeBannerEntity;
import com.evsatro.main.entity.HomeCompensationCaseEntity;
import com.evsatro.main.entity.HomeExclusiveGoodsEntity;
import com.evsatro.main.entity.HomeHotActivityBannerEntity;
import com.evsatro.main.entity.HomeHotRetrieveVideoEntity;
import com.evsatro.main.entity.HomeKingKongActionEntity;
import com.evsatro.main.entity.HomeQuestionsEntity;
import com.evsatro.main.entity.HomeRetrieveCaseEntity;
import com.evsatro.main.entity.HomeRetrieveLiveEntity;
import com.evsatro.main.ui.widget.MainBrandIntroductionAreaView;
import com.evsatro.main.util.HomeBannerWrapper;
import com.evsatro.main.util.LinkTypeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页fragment
 */
public class HomeNewFragment extends BaseFragment<FragmentHomeNewBinding, HomeNewViewModel>
        implements IHomeNewFragmentProvider {

    private static final String TAG = "HomeNewFragment";
    /**
     * Single host callback, replaced on each addOnAppBarStateListener call. While it is null, the
     * collapsed/expanded state callback skips both the toolbar restyling and the notification.
     */
    private IHomeNewFragmentProvider.IAppBarStateListener appBarStateListener;

    // 悬浮按钮
    private HomeBannerEntity homeBannerIconEntity;

    // 首页保障注册浏览上报：记录当前到达的楼层（1/2/3 层）
    private String mMaxReachedLocation = null;
    // 首页保障注册浏览上报：记录本次停留期间曾经达到过的最深楼层
    private String mMaxEverReachedLocation = null;
    // 首页保障注册浏览上报：标记是否进入了二级页（进入二级页时不上报）
    private boolean mIsEnteringBrandSubPage = false;
    // 首页保障注册浏览上报：缓存各楼层顶部 Y 偏移（像素）
    private int mPart1TopOffset = -1;
    /**
     * Like part 1, -1 means no offset has been measured yet. Values are content-space pixels
     * measured inside nsView.
     */
    private int mPart2TopOffset = -1;
    private int mPart3TopOffset = -1;
    // 首页保障注册浏览上报：本次进入首页的时间戳（用于计算停留时长）
    private long mBrandAreaEnterTime = 0;
    // AppBar 垂直偏移量（负值表示已收缩）
    private int mAppBarVerticalOffset = 0;
    // 标记用户是否产生过滚动
    private boolean mHasUserScrolled = false;
    /**
     * Last list delivered by the common-questions observer.
     */
    private List<HomeQuestionsEntity> questionsEntities;
    /**
     * Created in initListeners and null before it. It handles banner display and banner jumps for
     * the carousel, the floating button and the hot-activities area.
     */
    private HomeBannerWrapper homeBannerWrapper;

    /**
     * Each resume starts a new visit for the section report. It clears the sub-page flag and
     * restarts the timer, so the next pause measures only this stay.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a brand sub-page clears the flag here, so leaving the home page later
        // is reported again.
        mIsEnteringBrandSubPage = false;
        // 首页保障注册浏览上报：记录进入时间
        mBrandAreaEnterTime = System.currentTimeMillis();
        // Carousels are paused in onPause and restarted here, so they do not animate while the
        // fragment is not resumed.
        binding.bannerView.resume();
        binding.viewBrandIntroductionArea.resumeFeedbackBanner();
        // 每次回到首页时刷新底部安全间距
        updateBottomSpaceViewHeight();
        // Reloads the rotating search hints from the shared cache, so words cached while another
        // screen was open are shown at once.
        handleRecommendedSearchCacheData(RecommendedSearchCache.getCaches());
    }

    /**
     * Stops the animated widgets and sends the section report. Together with
     * onHiddenChanged(true), this is one of the two exit hooks.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The text switcher is restarted only through handleRecommendedSearchCacheData, which
        // onResume calls.
        binding.textSwitcher.stop();
        binding.bannerView.pause();
        binding.viewBrandIntroductionArea.pauseFeedbackBanner();
        // 页面离开时上报
        trackBrandLocationIfNeeded();
    }

    /**
     * Called when the host shows or hides this fragment without pausing it, so it mirrors onResume
     * and onPause for visibility changes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        PLog.debugLog(TAG, "onHiddenChanged, hidden: " + hidden);
        // When shown again, the visit state is reset, the enter event is sent and search hints are
        // refreshed. The early return keeps the report from being sent on show.
        if (!hidden) {
            mIsEnteringBrandSubPage = false;
            // 首页重新可见，重置二级页标记并记录进入时间
            mBrandAreaEnterTime = System.currentTimeMillis();
            TDHelper.enterHomeEvent();
            handleRecommendedSearchCacheData(RecommendedSearchCache.getCaches());
            return;
        }
        // 首页被隐藏时上报（进入二级页时不上报）
        trackBrandLocationIfNeeded();
    }

    /**
     * 首页保障注册浏览上报：在 onPause 和 onHiddenChanged(true) 时调用。
     * <p>
     * 用 mMaxEverReachedLocation 做保护：上报后置空，
     * 另一个钩子就不会产生重复上报。
     */
    private void trackBrandLocationIfNeeded() {
        // A report needs a reached section and no sub-page navigation. If neither onScroll path
        // ever set mMaxEverReachedLocation, nothing is sent.
        if (!mIsEnteringBrandSubPage && mMaxEverReachedLocation != null) {
            // Stays 0 when the timer was already cleared, for example by an earlier hook in the
            // same visit.
            long duration = 0;
            if (mBrandAreaEnterTime > 0) {
                long leaveTime = System.currentTimeMillis();
                // Converts milliseconds to whole seconds, truncating. Entering at 10,000 ms and
                // leaving at 75,500 ms gives 65500 / 1000 = 65.
                duration = (leaveTime - mBrandAreaEnterTime) / 1000;
            }
            // Copied into effectively-final locals so the lambda can capture them. The field is
            // cleared a few lines later.
            String maxLoc = mMaxEverReachedLocation;
            long finalDuration = duration;
            // The first event sends the section as a number from locationLevel (1 to 3). A
            // JSONException from put is rethrown as an unchecked exception.
            TDHelper.track("leave_homepage", o -> {
                try {
                    o.put("max_location", locationLevel(maxLoc));
                    o.put("duration", finalDuration);
                    return null;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            });
            // The second event carries the raw section label instead of its level, along with the
            // same duration in seconds.
            HashMap<String, Object> extendInfoMap = new HashMap<>();
            extendInfoMap.put("leave_homepage", "离开首页");
            extendInfoMap.put("max_location", maxLoc);
            extendInfoMap.put("duration", duration);
            String pageUrl = "MainActivity";
            String pageName = "首页";
            BrowseEventTracker.browseClickEvent(pageUrl, pageName, duration, extendInfoMap);
            // 上报后清空状态，避免重复上报
            mMaxReachedLocation = null;
            mMaxEverReachedLocation = null;
            mHasUserScrolled = false;
        }
        // Runs even when nothing was reported. A later hook in the same visit then computes
        // duration 0 unless onResume or onHiddenChanged(false) restarts the timer.
        mBrandAreaEnterTime = 0;
    }

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_home_new;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Views are sized and wired before the page-view event and home-enter event are sent. The
     * observer added to the view lifecycle only logs each lifecycle event.
     */
    @Override
    public void initUi() {
        super.initUi();
        initStatusBarView();
        initToolbarHeight();
        initInvitationCodePop();
        initListeners();
        // 页面访问
        PageViewEventTracker.trackPageViewEventNew(
                "访问首页", "View", "MainActivity", new HashMap<>());
        // Tied to the view lifecycle owner, so it is dropped when the view is destroyed rather
        // than when the fragment is.
        getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                PLog.debugLog(TAG, () -> "onStateChanged, event: " + event);
            }
        });
        // Fires once per view creation. Visibility changes fire it again from onHiddenChanged.
        TDHelper.enterHomeEvent();
    }

    /**
     * Wires every click, refresh, scroll and layout listener. It must run after binding exists,
     * and it creates homeBannerWrapper before the banner observers can deliver data.
     */
    private void initListeners() {
        // 联系客服图标设置背景图
        binding.ivContactCustomerService.setBackgroundResource(R.mipmap.customer_white);
        // 设置悬浮按钮关闭按钮尺寸
        binding.draggableButton.setCloseButtonSize(16);
        // 点击悬浮按钮
        binding.draggableButton.setOnClickListener(v -> {
            // Clicks before the wrapper exists do nothing. Otherwise a pop-click event is logged
            // from the stored icon entity, then the wrapper performs the jump.
            if (homeBannerWrapper != null) {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("location", "首页");
                    properties.put("page_url", "MainActivity");
                    properties.put("page_name", "首页");
                    // A missing name or activity id becomes an empty string, so the payload keys
                    // are always present.
                    properties.put("pop_name", "悬浮按钮-" + (StringUtils.isNotEmpty(homeBannerIconEntity.getName()) ?
                            homeBannerIconEntity.getName() : ""));
                    properties.put("activity_title", StringUtils.isNotEmpty(homeBannerIconEntity.getName()) ?
                            homeBannerIconEntity.getName() : "");
                    properties.put("activity_id", StringUtils.isNotEmpty(homeBannerIconEntity.getActivityId()) ?
                            homeBannerIconEntity.getActivityId() : "");
                    properties.put("pop_type", "悬浮按钮");
                    properties.put("pop_id", homeBannerIconEntity.getId());
                    TDHelper.onPopClickEvent(properties);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The second argument labels the click source for the wrapper.
                homeBannerWrapper.bannerJump(homeBannerIconEntity, "首页-悬浮按钮");
            }
        });
        // Closing only hides the button. A later icon delivery can make it visible again.
        binding.draggableButton.setOnCloseListener(() -> binding.draggableButton.setVisibility(View.GONE));

        // 点击联系客服跳转响应页面
        binding.ivContactCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickEventTracker.trackClickEvent(view, "/main/Home", null);
                // Guests get a toast, are routed to login with source "5", and a login-trigger
                // event is logged. The customer-service screen is not opened for them.
                if (!PanZhiUtils.isLogin()) {
                    Toaster.showShort("请先登录");
                    ARouter.getInstance()
                            .build("/sign/Login")
                            .withString("source", "5").navigation();
                    TriggerLoginEventUtils.onHomeEvent("首页_客服_选择游戏");
                    return;
                }
                // Any exception from opening the customer-service screen is swallowed, so the tap
                // simply has no effect.
                try {
                    RoutingUni.getInstance().openContactCustomerService(getContext(), "首页-客服");
                } catch (Exception ignore) {
                }
            }
        });
        // 点击搜索游戏跳转响应页面
        binding.tvSearchGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ClickEventTracker.trackClickEvent(view, "/main/Home", null);
                    // An empty game list is sent as "" rather than "[]". The current switcher word
                    // and its id go along so the search screen can prefill them.
                    List<GameEntity> gameEntityList = viewModel.getMSearchParamsGameList();
                    long id = binding.textSwitcher.getCurrentId();
                    String currentText = binding.textSwitcher.getCurrentText();
                    // Any failure while building or navigating is swallowed, which leaves the user
                    // on the home page.
                    ARouter.getInstance()
                            .build("/main/Search")
                            .withString("gameEntity", gameEntityList.isEmpty() ? "" : JSON.toJSONString(gameEntityList))
                            .withBoolean("isFromHomeSearch", true)
                            .withString("recommendedSearchWord", currentText)
                            .withLong("recommendedSearchWordId", id)
                            .navigation();
                } catch (Exception ignore) {
                }
            }
        });
        // 点击搜索跳转响应页面
        binding.tvSearchAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the id and text the switcher currently shows to look up the cached
                // recommendation.
                long currentId = binding.textSwitcher.getCurrentId();
                RecommendedSearchCacheEntity cache = RecommendedSearchCache.getCache(currentId, binding.textSwitcher.getCurrentText());
                String gameName = "";
                String searchText = "";
                // Name and nickname are forwarded only for a cached entry that is not of game-name
                // type. A missing entry or a game-name entry sends empty strings.
                if (cache != null && !cache.isGameNameType()) {
                    gameName = cache.getName();
                    searchText = cache.getNickname();
                }
                GoodsListEventUtils.setGoodListClickLocation("首页搜索按钮");
                // The click location is set just before navigating, so the goods list can
                // attribute the visit to the home search button.
                RouterActivityNavigation.navigateGoodsListPage(currentId, gameName, searchText);
            }
        });
        // 轮播图
        homeBannerWrapper = new HomeBannerWrapper(requireContext(), binding.bannerView);
        // Banner-detail lookups requested by the wrapper are sent on to the view model.
        homeBannerWrapper.addBannerWrapperListener(new HomeBannerWrapper.IBannerWrapperListener() {
            @Override
            public void getBannerDetail(long bannerId) {
                HomeNewFragment.this.getBannerDetail(bannerId);
            }
        });
        // Infinite scroll in the exclusive-goods block asks for the next page, using false so the
        // results are appended rather than replacing the list.
        binding.viewExclusiveGoodsArea.addOnLoadMoreListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getExclusiveGoods(false);
                return null;
            }
        });
        // Pull-to-refresh reruns initData only. The brand-area requests made from subscribeData
        // are not repeated.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // AppBarLayout 偏移回调：根据收起进度更新搜索区与轮播图样式
        binding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 取绝对值的原因：appBarLayout 收起的时候，verticalOffset 是负值
                final int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Progress is 0 when expanded and 1 when fully collapsed. With offset -150 and
                // range 500, progress is 0.3. A zero range keeps progress at 0 instead of dividing
                // by zero.
                float scrollProgress = 0f;
                if (totalScrollRange != 0) {
                    scrollProgress = Math.abs((float) verticalOffset) / totalScrollRange;
                }
                // Both styling steps run on every offset change, including the return to 0.
                updateSearchAreaElements(scrollProgress);
                applyBannerGradient(scrollProgress);
                // 首页保障注册浏览上报：偏移非零表示用户已滚动过
                if (verticalOffset != 0) {
                    // An offset of 0 does not mark a scroll, so the initial layout callback does
                    // not count as user scrolling. The current nsView scroll position is
                    // re-checked because collapsing the header shifts which section is on screen.
                    mHasUserScrolled = true;
                    mAppBarVerticalOffset = verticalOffset;
                    // 触发一次楼层检测
                    updateMaxReachedLocation(binding.nsView.getScrollY());
                }
            }
        });
        // A second listener reacts to discrete state changes instead of continuous offsets.
        binding.appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                if (appBarStateListener != null) {
                    // When collapsed, the refresh layout is lifted above other views and the
                    // toolbar and brand frame get the color99000000 resource as background.
                    if (state == AppBarStateChangeListener.State.COLLAPSED) {
                        binding.refreshLayout.setElevation(9999);
                        binding.toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color99000000));
                        binding.flBrandIntroduction.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color99000000));
                        appBarStateListener.onExpanded(false);
                    } else if (state == AppBarStateChangeListener.State.EXPANDED || state == AppBarStateChangeListener.State.IDLE) {
                        // EXPANDED and IDLE (partly collapsed) are handled the same way: elevation
                        // and backgrounds are cleared and the host is told the header is expanded.
                        binding.refreshLayout.setElevation(0f);
                        binding.toolbar.setBackground(null);
                        binding.flBrandIntroduction.setBackground(null);
                        appBarStateListener.onExpanded(true);
                    }
                }
            }
        });
        // 首页保障注册浏览上报：NestedScrollView 滚动时更新已到达的最深楼层
        binding.nsView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Any content scroll counts as a user scroll before the section check, so the first
            // scroll event can already record a section.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mHasUserScrolled = true;
                updateMaxReachedLocation(scrollY);
            }
        });
        // 首页保障注册浏览上报：布局变化时缓存各楼层顶部 Y 偏移
        binding.nsView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Fires on every layout pass of the tree, so section offsets are re-measured whenever
            // async content changes the heights above them.
            @Override
            public void onGlobalLayout() {
                cacheBrandPartOffsets();
            }
        });
    }

    /**
     * AppBarLayout滑动时动态修改搜索区域元素样式
     */
    private void updateSearchAreaElements(float progress) {
        // 更改搜索区域背景
        int bgColor = progress >= .3F ? Color.WHITE : Color.TRANSPARENT;
        // The background turns white at progress >= 0.3. The icon and pill color below switch only
        // above 0.3, so at exactly 0.3 only the background has changed.
        binding.fixedSearchArea.setBackgroundColor(bgColor);
        // 更改联系客服图标
        int drawableId = progress > .3F ? R.mipmap.customer_black : R.mipmap.customer_white;
        // The dark icon is used once the white background is showing, and the light icon over the
        // banner.
        binding.ivContactCustomerService.setImageResource(drawableId);
        // 更改搜索游戏区域背景色
        int searchColor = progress > .3F ? Color.parseColor("#F7F7F7") : Color.WHITE;
        // A new drawable is built on every offset change. The large corner radius gives the search
        // field rounded ends.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(searchColor);
        gradientDrawable.setCornerRadius(ConvertUtils.dp2px(200));
        binding.tvSearchGames.setBackground(gradientDrawable);
    }

    /**
     * Fades the banner over the first 30% of the collapse and hides it after that.
     */
    private void applyBannerGradient(float progress) {
        // Progress outside 0 to 1 leaves the banner unchanged.
        if (progress < 0 || progress > 1) return;
        // From 0.3 on, the banner is fully transparent over a white background that matches the
        // search area.
        if (progress >= 0.3F) {
            binding.bannerView.setAlpha(0f);
            binding.bannerView.setBackgroundColor(Color.WHITE);
        } else {
            // Alpha falls 1.4 for each 0.3 of progress and stops at 0.1. Progress 0.1 gives 1 -
            // 0.1 × 1.4 / 0.3 ≈ 0.53, and progress 0.2 gives about 0.07, which is raised to 0.1.
            // The 0.1 floor holds from about 0.193 until 0.3.
            float newAlpha = Math.max(0.1f, 1f - progress * 1.4f / 0.3f);
            binding.bannerView.setAlpha(newAlpha);
            binding.bannerView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Called by the host, possibly before the view exists, so it does nothing while binding is
     * null.
     */
    @Override
    public void setAppBarExpanded(boolean expanded) {
        if (binding != null) {
            binding.appbar.setExpanded(expanded);
            // When expanding, the content is also scrolled back to the top, so the header and
            // content line up at the start.
            if (expanded) {
                binding.nsView.backTop();
            }
        }
    }

    /**
     * Replaces any previously added listener.
     */
    @Override
    public void addOnAppBarStateListener(IAppBarStateListener appBarStateListener) {
        this.appBarStateListener = appBarStateListener;
    }

    /**
     * Starts one request per home block. Results arrive through the LiveData observers set in
     * subscribeData, and the refresh listener calls this again.
     */
    @Override
    public void initData() {
        // getExclusiveGoods(true) below restarts paging at the first page instead of appending.
        super.initData();
        getHomeKingKongConfig();
        // 热门游戏
        getHotGames();
        // 热门游戏推荐
        getHotRecommendGames();
        // 轮播图
        getBanners();
        // 专属商品
        getExclusiveGoods(true);
        // 安全交易次数
        getSafeTradingNum();
        // 昨日成交
        getTransactionData();
        // 活动提示
        getActivityTips();
        // 热门活动
        getHotActivityBanners();
        // 热门取回视频
        getHotRetrieveVideo();
    }

    /**
     * Observers use the fragment as lifecycle owner. The brand-area requests and local data are
     * issued here, so they run once per subscription rather than on each refresh.
     */
    @Override
    public void subscribeData() {
        super.subscribeData();
        initBrandIntroductionAreaRemoteData();
        initBrandIntroductionAreaLocalData();
        // Each data observer that calls finishRefresh can be the first response, and the first one
        // ends the spinner and reveals the page.
        viewModel.getMKingKongLiveData().observe(this, new Observer<List<HomeKingKongActionEntity>>() {
            @Override
            public void onChanged(final List<HomeKingKongActionEntity> dataList) {
                binding.viewKingKongArea.setKingKongConfigData(dataList);
                // 关闭刷新组件
                finishRefresh();
            }
        });
        viewModel.getMHotGamesLiveData().observe(this, new Observer<List<GameEntity>>() {
            @Override
            public void onChanged(List<GameEntity> gameEntities) {
                binding.viewKingKongArea.setHotGamesData(gameEntities);
                // 关闭刷新组件
                finishRefresh();
            }
        });
        viewModel.getMRecommendedGameNamesLiveData().observe(this, new Observer<List<com.evsatro.base.common.GameEntity>>() {
            @Override
            public void onChanged(List<com.evsatro.base.common.GameEntity> gameEntities) {
                finishRefresh();
            }
        });
        viewModel.getMRecommendedSearchLiveData().observe(this, new Observer<List<RecommendedSearchCacheEntity>>() {
            @Override
            public void onChanged(List<RecommendedSearchCacheEntity> cacheEntityList) {
                handleRecommendedSearchCacheData(cacheEntityList);
            }
        });
        viewModel.getMBannersLiveData().observe(this, new Observer<List<HomeBannerEntity>>() {
            @Override
            public void onChanged(List<HomeBannerEntity> homeBannerEntityList) {
                setBannerData(homeBannerEntityList);
            }
        });
        // The value is a triple of refresh flag, page items and total count. A null value still
        // ends the refresh, so the spinner does not hang.
        viewModel.getMExclusiveGoodsLiveData().observe(this, data -> {
            if (data == null) {
                finishRefresh();
                return;
            }
            boolean isRefresh = data.getFirst();
            List<HomeExclusiveGoodsEntity> exclusiveGoodsEntityList = data.getSecond();
            int total = data.getThird();
            // The current page number from the view model is passed with the refresh flag so the
            // view can replace or append items and decide whether more pages exist.
            binding.viewExclusiveGoodsArea.setExclusiveGoodsData(viewModel.getExclusiveGoodsPage(), isRefresh, exclusiveGoodsEntityList, total);
            finishRefresh();
        });
        viewModel.getMSafeTradingNumLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.viewBrandIntroductionArea.setSafeTradingNum(s);
            }
        });
        // The floating button is shown only for a non-null icon, while the fragment is attached,
        // and when the jump address passes LinkTypeUtils.shouldShowMayDayEntry.
        viewModel.getMActivityIconLiveData().observe(this, homeBannerIconEntity -> {
            if (homeBannerIconEntity == null) {
                return;
            }
            if (getContext() == null) {
                return;
            }
            if (homeBannerIconEntity == null) {
                return;
            }
            if (!LinkTypeUtils.shouldShowMayDayEntry(homeBannerIconEntity.getJumpAddr())) {
                return;
            }
            // A pop-show event is logged with the same name and activity fallbacks that the click
            // handler uses.
            binding.draggableButton.setVisibility(View.VISIBLE);
            try {
                JSONObject properties = new JSONObject();
                properties.put("page_url", "MainActivity");
                properties.put("page_name", "首页");
                properties.put("pop_name", "悬浮按钮-" + (StringUtils.isNotEmpty(homeBannerIconEntity.getName()) ?
                        homeBannerIconEntity.getName() : ""));
                properties.put("activity_title", StringUtils.isNotEmpty(homeBannerIconEntity.getName()) ?
                        homeBannerIconEntity.getName() : "");
                properties.put("activity_id", StringUtils.isNotEmpty(homeBannerIconEntity.getActivityId()) ?
                        homeBannerIconEntity.getActivityId() : "");
                properties.put("pop_type", "悬浮按钮");
                TDHelper.popShowEvent(properties);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // Stored for the click listener, which reads its name, ids and jump target.
            this.homeBannerIconEntity = homeBannerIconEntity;
            // The icon URL goes through convertToWebp before Glide loads it into the button.
            Glide.with(getContext())
                    .load(StringExtKt.convertToWebp(homeBannerIconEntity.getIconImage()))
                    .into(binding.draggableButton);
        });
        // Each new list of questions also triggers a fresh request for the previous-day deal data.
        viewModel.getMCommonQuestionsLiveData().observe(this, new Observer<List<HomeQuestionsEntity>>() {
            @Override
            public void onChanged(List<HomeQuestionsEntity> questionsEntities) {
                HomeNewFragment.this.questionsEntities = questionsEntities;
                getTransactionData();
            }
        });
        viewModel.getMTransactionLiveData().observe(this, new Observer<YesterdayDealEntity>() {
            @Override
            public void onChanged(YesterdayDealEntity yesterdayDealEntity) {
                binding.viewBrandIntroductionArea.setYesterdayDealData(yesterdayDealEntity);
            }
        });
        // Shows or hides the invitation-code popup directly from the view model's status.
        viewModel.getMInvitationCodePopStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean openEvent) {
                binding.rlInvitationCodePop.setVisibility(openEvent ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.getMBindInvitationCodeResultLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Objects.equals treats a null result the same as false. Only an explicit true
                // shows the success toast and closes the popup.
                if (Objects.equals(success, true)) {
                    Toaster.show("绑定成功");
                    binding.rlInvitationCodePop.setVisibility(View.GONE);
                }
            }
        });
        // The wrapper is passed along so taps on hot-activity banners use the same jump handling
        // as the main carousel.
        viewModel.getMHotActivityBannersLiveData().observe(this, new Observer<List<HomeHotActivityBannerEntity>>() {
            @Override
            public void onChanged(List<HomeHotActivityBannerEntity> list) {
                binding.viewHotActivitiesArea.setData(homeBannerWrapper, list);
            }
        });
        // The brand-introduction observers below feed their lists straight into the brand area
        // view and do not call finishRefresh.
        viewModel.getMRetrieveCasesLiveData().observe(this, new Observer<List<HomeRetrieveCaseEntity>>() {
            @Override
            public void onChanged(List<HomeRetrieveCaseEntity> list) {
                binding.viewBrandIntroductionArea.setOnlineLitigationData(list);
            }
        });
        viewModel.getMRetrieveLivesLiveData().observe(this, new Observer<List<HomeRetrieveLiveEntity>>() {
            @Override
            public void onChanged(List<HomeRetrieveLiveEntity> list) {
                binding.viewBrandIntroductionArea.setRecallLiveData(list);
            }
        });
        viewModel.getMCompensationCasesLiveData().observe(this, new Observer<List<HomeCompensationCaseEntity>>() {
            @Override
            public void onChanged(List<HomeCompensationCaseEntity> list) {
                binding.viewBrandIntroductionArea.setRecentlyCompensationCaseData(list);
            }
        });
        viewModel.getMCertificationLiveData().observe(this, new Observer<List<List<CertificationInfo>>>() {
            @Override
            public void onChanged(List<List<CertificationInfo>> list) {
                binding.viewBrandIntroductionArea.setQualificationRecognitionData(list);
            }
        });
        viewModel.getMHotRetrieveVideosLiveData().observe(this, new Observer<List<HomeHotRetrieveVideoEntity>>() {
            @Override
            public void onChanged(List<HomeHotRetrieveVideoEntity> list) {
                binding.viewBrandIntroductionArea.setNationalRecallData(list);
            }
        });
    }

    /**
     * The data reaches the wrapper first. The skeleton and the constraint anchor are then switched
     * to match, and the refresh is ended.
     */
    private void setBannerData(List<HomeBannerEntity> homeBannerEntityList) {
        if (homeBannerWrapper != null) {
            homeBannerWrapper.setBannerData(homeBannerEntityList);
        }
        // dataList为空，则显示骨架图，否则显示banner
        boolean isEmpty = homeBannerEntityList == null || homeBannerEntityList.isEmpty();
        // A null or empty list keeps the banner skeleton as a placeholder.
        binding.bannerViewSkeleton.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // linearContent is re-anchored only when its layout params are ConstraintLayout ones.
        // Otherwise it keeps its current anchor.
        if (binding.linearContent.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.linearContent.getLayoutParams();
            // The content is attached below whichever of banner or skeleton is in use, so it does
            // not overlap or leave a gap.
            if (homeBannerEntityList != null && !homeBannerEntityList.isEmpty()) {
                layoutParams.topToBottom = binding.bannerView.getId();
            } else {
                layoutParams.topToBottom = binding.bannerViewSkeleton.getId();
            }
            binding.linearContent.setLayoutParams(layoutParams);
        }
        // An empty banner result also ends the refresh and hides the page skeleton.
        finishRefresh();
    }

    /**
     * Called from the LiveData observer, onResume and onHiddenChanged(false). Any Throwable is
     * swallowed, so a bad cache only leaves the search bar as it was.
     */
    private void handleRecommendedSearchCacheData(List<RecommendedSearchCacheEntity> cacheEntityList) {
        try {
            // Without this check, a call from a lifecycle hook after the view is destroyed would
            // touch a null binding.
            if (binding == null) {
                return;
            }

            // With no recommendations, a fixed hint is shown, the search button and switcher are
            // hidden, and rotation stops.
            if (cacheEntityList == null || cacheEntityList.isEmpty()) {
                binding.tvSearchGames.setText("请输入游戏名称或商品编号");
                binding.tvSearchAction.setVisibility(View.GONE);
                binding.textSwitcher.setVisibility(View.GONE);
                binding.textSwitcher.stop();
                return;
            }

            // The static hint is cleared so it does not overlap the rotating words.
            binding.tvSearchGames.setText("");
            binding.tvSearchAction.setVisibility(View.VISIBLE);
            binding.textSwitcher.setVisibility(View.VISIBLE);

            // Each entry becomes "id,name"; an entry with id 42 and name "abc" yields "42,abc".
            // These strings are passed to the switcher's setTexts.
            List<String> texts = CollectionsKt.map(cacheEntityList, new Function1<RecommendedSearchCacheEntity, String>() {
                @Override
                public String invoke(RecommendedSearchCacheEntity recommendedSearchCacheEntity) {
                    return recommendedSearchCacheEntity.getId() + "," + recommendedSearchCacheEntity.getName();
                }
            });
            // create runs after setTexts so the switcher is built from the new list.
            binding.textSwitcher.setTexts(texts);
            binding.textSwitcher.create();
        } catch (Throwable ignore) {

        }
    }

    /**
     * 设置状态栏占位view的高度为状态栏高度
     */
    private void initStatusBarView() {
        // Sizes the placeholder view to the system status-bar height, so the header starts below
        // the status bar.
        final ViewGroup.LayoutParams layoutParams = binding.viewStatusBar.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mContext);
        binding.viewStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * 动态调整toolbar的高度为状态栏的高度
     */
    private void initToolbarHeight() {
        // Sets the height only when the toolbar's parent uses FrameLayout params. Otherwise the
        // layout's own height is kept.
        if (binding.toolbar.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
            FrameLayout.LayoutParams toolbarLayoutParams = (FrameLayout.LayoutParams) binding.toolbar.getLayoutParams();
            toolbarLayoutParams.height = statusBarHeight;
            binding.toolbar.setLayoutParams(toolbarLayoutParams);
        }
    }

    /**
     * 根据登录状态调整底部安全间距的高度
     */
    private void updateBottomSpaceViewHeight() {
        // Called from onResume, so it must tolerate a destroyed view.
        if (binding == null) {
            return;
        }

        // Reserves space below the content, sized by login state. Params that are not LinearLayout
        // ones leave the view unchanged.
        if (binding.viewBottomSpace.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewBottomSpace.getLayoutParams();
            // Checked on every resume, so logging in or out elsewhere changes the gap on return.
            if (PanZhiUtils.isLogin()) {
                // 已登录：24dp
                int targetHeight = ConvertUtils.dp2px(24);
                // setLayoutParams is called only when the height changes, which avoids an extra
                // layout request on every resume.
                if (layoutParams.height != targetHeight) {
                    layoutParams.height = targetHeight;
                    binding.viewBottomSpace.setLayoutParams(layoutParams);
                }
            } else {
                // 未登录：86dp
                int targetHeight = ConvertUtils.dp2px(86);
                if (layoutParams.height != targetHeight) {
                    layoutParams.height = targetHeight;
                    binding.viewBottomSpace.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 结束下拉刷新
     */
    private void finishRefresh() {
        // Safe to call often: the refresh is closed only while running, and the skeleton is hidden
        // only once.
        if (binding.refreshLayout.isRefreshing()) {
            // 关闭刷新组件
            binding.refreshLayout.finishRefresh();
        }
        // The first response swaps the full-page skeleton for the fixed search area.
        if (binding.layoutSkeleton.getVisibility() == View.VISIBLE) {
            binding.layoutSkeleton.setVisibility(View.GONE);
            binding.fixedSearchArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化邀请码弹窗
     */
    private void initInvitationCodePop() {
        // Closing the popup only hides it and leaves any typed code in place.
        binding.ivCloseInvitationCodePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rlInvitationCodePop.setVisibility(View.GONE);
            }
        });
        // Sends the trimmed code for binding. The result arrives through the bind-result observer.
        binding.tvConfirmInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editable invitationText = binding.etInvitationCode.getText();
                // A null text returns without any message.
                if (invitationText == null) {
                    return;
                }
                String invitationCode = invitationText.toString().trim();
                // An empty or whitespace-only code shows a toast and sends no request.
                if (StringUtils.isEmpty(invitationCode)) {
                    Toaster.show("邀请码不能为空");
                    return;
                }
                // The popup stays open until the result observer sees success.
                viewModel.bindInvitationCode(invitationCode);
            }
        });
    }

    /**
     * 请求品牌介绍区的远程数据
     */
    private void initBrandIntroductionAreaRemoteData() {
        // Requests the four remote lists for the brand introduction area. Each result reaches its
        // view through its own observer.
        getRetrieveCaseList();
        getRetrieveLiveList();
        getCompensationCase();
        getCertificationList();
    }

    /**
     * 初始化本地数据
     */
    private void initBrandIntroductionAreaLocalData() {
        // Static content from the view model goes straight into the brand area views.
        binding.viewBrandIntroductionArea.setFeedbackBannerData(viewModel.getFeedbackBannerData());
        binding.viewBrandIntroductionArea.setCompanyIntroductionData(viewModel.getCompanyIntroductionData());
        binding.viewBrandIntroductionArea.setPlatformData(viewModel.getPzPlatformData());
        // 首页保障注册浏览上报：设置二级页进入回调
        binding.viewBrandIntroductionArea.setOnBrandSubPageEnterListener(
                new MainBrandIntroductionAreaView.OnBrandSubPageEnterListener() {
                    @Override
                    public void onBrandSubPageEnter() {
                        // Set when the brand area opens a sub-page. The following onPause or hide
                        // then skips the section report, and the next onResume or show clears the
                        // flag.
                        mIsEnteringBrandSubPage = true;
                    }
                }
        );
    }

    /**
     * The private helpers below forward directly to the view model method of the same name.
     */
    private void getHomeKingKongConfig() {
        viewModel.getHomeKingKongConfig();
    }

    private void getHotGames() {
        viewModel.getHotGames();
    }

    private void getHotRecommendGames() {
        viewModel.getHotRecommendGames();
    }

    private void getBanners() {
        viewModel.getBanners();
    }

    private void getBannerDetail(long bannerId) {
        viewModel.getBannerDetail(bannerId);
    }

    /**
     * True restarts paging for a refresh, false loads the next page.
     */
    private void getExclusiveGoods(boolean isRefresh) {
        viewModel.getExclusiveGoods(isRefresh);
    }

    private void getSafeTradingNum() {
        viewModel.getSafeTradingNum();
    }

    /**
     * The context is passed to the view model. requireContext throws if the fragment is detached.
     */
    private void getActivityConfig() {
        viewModel.getActivityConfig(requireContext());
    }

    private void getCommonQuestions() {
        viewModel.getCommonQuestions();
    }

    /**
     * Also called from the common-questions observer, so deal data can be requested more than once
     * per load.
     */
    private void getTransactionData() {
        viewModel.getTransactionData();
    }

    private void getActivityTips() {
        viewModel.getActivityTips();
    }

    private void getHotActivityBanners() {
        viewModel.getHotActivityBanners();
    }

    /**
     * Called once from subscribeData through initBrandIntroductionAreaRemoteData.
     */
    private void getRetrieveCaseList() {
        viewModel.getRetrieveCaseList();
    }

    private void getRetrieveLiveList() {
        viewModel.getRetrieveLiveList();
    }

    private void getCompensationCase() {
        viewModel.getCompensationCase();
    }

    private void getCertificationList() {
        viewModel.getCertificationList();
    }

    /**
     * Requested from initData, so pull-to-refresh reloads the hot retrieval videos.
     */
    private void getHotRetrieveVideo() {
        viewModel.getHotRetrieveVideo();
    }

    /**
     * 首页保障注册浏览上报：缓存保障注册各楼层（Title view）在 NestedScrollView 坐标系的顶部 Y 偏移。
     * 在 onGlobalLayout 中调用。
     */
    private void cacheBrandPartOffsets() {
        // Any exception is logged and leaves the previous offsets in place. Before the first
        // successful run they stay -1.
        try {
            // One Rect is reused for all three measurements, and each getDrawingRect call
            // overwrites it.
            Rect tempRect = new Rect();
            View part1 = binding.viewBrandIntroductionArea.getPartOneTitleView();
            View part2 = binding.viewBrandIntroductionArea.getPartTwoTitleView();
            View part3 = binding.viewBrandIntroductionArea.getPartThreeTitleView();
            // If any title view is missing, all three offsets keep their earlier values.
            if (part1 == null || part2 == null || part3 == null) {
                MLog.e(TAG, "cacheBrandPartOffsets: title view is null, skip caching");
                return;
            }

            // _1 标题
            part1.getDrawingRect(tempRect);
            // Converts the title's own rect into nsView's coordinate space, so top is the title's
            // Y inside the scrolling content and can be compared with scrollY.
            binding.nsView.offsetDescendantRectToMyCoords(part1, tempRect);
            mPart1TopOffset = tempRect.top;

            // _2 标题
            part2.getDrawingRect(tempRect);
            binding.nsView.offsetDescendantRectToMyCoords(part2, tempRect);
            mPart2TopOffset = tempRect.top;

            // _3 标题
            part3.getDrawingRect(tempRect);
            binding.nsView.offsetDescendantRectToMyCoords(part3, tempRect);
            mPart3TopOffset = tempRect.top;
        } catch (Exception e) {
            // Failures are logged with the exception message only.
            MLog.e(TAG, "cacheBrandPartOffsets failed: " + e.getMessage());
        }
    }

    /**
     * 首页保障注册浏览上报：根据 scrollY 判断当前已到达的楼层。
     * <p>
     * 判断用底部可见逻辑：scrollY + viewportHeight >= partTopOffset
     * （即"该区域顶部已进入可视范围"）则认为"已到达"。
     */
    private void updateMaxReachedLocation(int scrollY) {
        // Exceptions are swallowed, so a failed check just leaves the recorded sections unchanged.
        try {
            // The viewport is taken as the full screen height in pixels, not the height of nsView.
            android.util.DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int viewportHeight = dm.heightPixels;
            // Bottom edge of the visible area in content coordinates. With a 2000 px screen and
            // scrollY 600, scrollBottom is 2600.
            int scrollBottom = scrollY + viewportHeight;

            // 楼层偏移尚未缓存则直接跳过
            if (mPart1TopOffset < 0) return;
            // 未产生过用户滚动，不做楼层检测
            if (!mHasUserScrolled) return;

            // Sections are tested from deepest to shallowest, so the first match is the deepest
            // one reached. With offsets 2400, 3100 and 3900 and scrollBottom 2600, only section 1
            // matches, giving level 1.
            String currentLocation = null;
            // Only the section 1 offset is checked against -1, so sections 2 and 3 are compared
            // with whatever values were last cached.
            if (scrollBottom >= mPart3TopOffset) {
                currentLocation = "盼之，实力团队护航交易";
            } else if (scrollBottom >= mPart2TopOffset) {
                currentLocation = "盼之，让账号交易受法律保护";
            } else if (scrollBottom >= mPart1TopOffset) {
                currentLocation = "账号交易，选盼之更放心";
            }

            // 记录本次停留期间到达过的最深楼层，供 onPause/onHiddenChanged 上报使用
            mMaxReachedLocation = currentLocation;
            // The ever-reached section only moves deeper. Scrolling back up can set the current
            // section to null or a shallower one without lowering the value that will be reported;
            // locationLevel(null) is 0, so the first match always replaces a null.
            if (mMaxReachedLocation != null
                    && locationLevel(mMaxReachedLocation) > locationLevel(mMaxEverReachedLocation)) {
                mMaxEverReachedLocation = mMaxReachedLocation;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取楼层层级：3=实力团队护航交易（最深），2=受法律保护，1=更放心，0=未到达任何楼层
     */
    private int locationLevel(String location) {
        // Only the three exact labels used in updateMaxReachedLocation map to 3, 2 and 1. Null or
        // any other string gives 0, which the depth comparison treats as not reached.
        if ("盼之，实力团队护航交易".equals(location)) return 3;
        if ("盼之，让账号交易受法律保护".equals(location)) return 2;
        if ("账号交易，选盼之更放心".equals(location)) return 1;
        return 0;
    }
}
