/*
 * Runs the game search screen: a text box with a debounced fuzzy search, a list of history labels,
 * a paged set of up to ten hot labels and, when opened from the home search, a rotating
 * recommended word and a banner. Input from the TextWatcher or the search button goes to
 * SearchViewModel, whose LiveData events come back through initViewObservable to fill the result
 * list and the hot labels. Hot labels combine the loaded games with homepage intervention entries
 * matched by page and slot, load custom tag icons through Glide before drawing, and report clicks
 * and one-time exposures. Picks from hot labels, history labels and result rows pass through the
 * same order of caller-mode checks: return a result, go to the server region picker, or open a
 * goods query. The isSearch flag, shared by the label clicks and the TextWatcher, keeps the text
 * those clicks set from starting a fuzzy search.
 */
package com.evsatro.main.ui.activity.search;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.RecommendedSearchCacheEntity;
import com.evsatro.base.helper.IncomingArticlesHelper;
import com.evsatro.base.router.RouterActivityNavigation;
import com.evsatro.base.track.GoodsListEventUtils;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.utils.CacheUtils;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.RecommendedSearchCache;
import com.evsatro.core.entity.SearchRulesBean;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.ClickUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.KeyboardUtils;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.databinding.ActivitySearchBinding;
import com.evsatro.main.entity.HomeBannerEntity;
import com.evsatro.main.ui.adapter.SearchGameAdapter;
import com.evsatro.main.util.HomeBannerWrapper;
import com.evsatro.res.consecutivescroller.Util;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.labels.CenteredImageSpan;
import com.evsatro.sign.dialog.RealNameDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * The activity is its own result-list click listener, so taps on fuzzy-search rows arrive in
 * onItemClick.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel>
        implements SearchGameAdapter.OnItemClickListener {

    private static final int SEARCH_DELAY = 300;                           // 延迟搜索时间(毫秒)
    private static final String EFFECT_SCOPE_HOMEPAGE = "HOMEPAGE";        // 搜索首页生效场景
    private static final String CONTENT_TYPE_CATEGORY = "CATEGORY";        // 内容场景: C端类目
    private static final String CONTENT_TYPE_SEARCH_OPTIONS = "SEARCH_OPTIONS"; // 内容场景: 筛选项
    private static final String CONTENT_TYPE_OPERATION = "OPERATION";      // 内容场景: 运营活动
    private static final String CONTENT_TYPE_SEARCH_KEY = "SEARCH_KEY";    // 内容场景: 搜索词
    private static final String CONTENT_TYPE_GAME = "GAME";                // 内容场景: 游戏
    private static final String TAG_TYPE_RECOMMEND = "RECOMMEND";          // 标签类型: 推荐
    private static final int COLOR_TAG_RECOMMEND_TEXT = Color.parseColor("#FF4754"); // 推荐标签文字色

    /**
     * JSON array text of games, filled from the launch extras and parsed into gameEntities in
     * initParam.
     */
    public String gameEntity;
    /**
     * Passed unchanged to the server region picker when a pick is made in the sell flow.
     */
    public int jumpType;
    /**
     * When no earlier caller mode applies, picks are returned to the caller with result code 258
     * instead of opening a goods query.
     */
    public boolean isRecycle = false;
    //从去出售页面跳转过来的
    public boolean isFromSellNow = false;
    //从尖货跳转过来的
    public boolean isFromExclusiveGoods = false;
    /**
     * 选择结果的回传模式：
     * 1. <code>none</code>（默认）: 不回传。
     * 2. <code>setResult</code>: 回传 <code>RESULT_OK</code>，并通过 <code>Intent</code> 返回 <code>gameEntity</code> 字段（值为 GameEntity 对象）。
     */
    public String callbackMode = "none";
    public boolean isFromHomeSearch = false;//是否来自首页进来
    public long recommendedSearchWordId;//推荐搜索词id
    public String recommendedSearchWord;//推荐搜索词名字
    public String recommendedSearchWordNickname;//游戏昵称

    private List<GameEntity> gameEntities;
    /**
     * Current hot page exactly as delivered by the view model, intervention entries included; slot
     * lookups, tracking ids and hot-label navigation all read this field rather than a parameter.
     */
    private List<GameEntity> gameEntityList;//热门游戏
    private SearchGameAdapter searchGameAdapter;

    /**
     * Created while the activity is built, which happens on the main thread, so delayed searches
     * run where they can touch views.
     */
    private final Handler searchHandler = new Handler(); // 用于延迟搜索的Handler
    /**
     * Holds the one pending debounced search so that the next keystroke can cancel it.
     */
    private Runnable searchRunnable; // 用于延迟搜索的Runnable
    private List<HomeBannerEntity> homeSearchBannerList;
    private HomeBannerWrapper homeBannerWrapper;
    /**
     * The 1-based hot page. It also decides which intervention entries apply, through their
     * positionNum, and is sent as the page field in tracking.
     */
    private int page = 1;//热门游戏当前页

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the recommended-word rotation while the screen is not visible.
        binding.textSwitcher.stop();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Must come first: it fills gameEntity and the other launch fields from the Intent before
        // gameEntity is parsed below.
        ARouter.getInstance().inject(this);
        JSONArray jsonArray = JSONArray.parseArray(gameEntity);
        if (jsonArray != null) {
            gameEntities = jsonArray.toJavaList(GameEntity.class);
        }
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setFromHomeSearch(isFromHomeSearch);
        binding.searchGameRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        searchGameAdapter = new SearchGameAdapter(mContext);
        searchGameAdapter.setOnItemClickListener(this);
        binding.searchGameRecycler.setAdapter(searchGameAdapter);
        //弹出键盘
        binding.searchInput.requestFocus();
        // The keyboard is asked for 100 ms after focus is requested, so the input is attached and
        // focused by the time showSoftInput runs.
        binding.searchInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isSearch is false just after a label click has put its text in the box; that one
                // change is swallowed without a search and the guard is re-armed to true.
                if (!isSearch) {
                    isSearch = true;
                    return;
                }
                // Non-empty text hides the rotating recommendation; an empty box goes to the else
                // branch, which restores the label view.
                if (!s.toString().isEmpty()) {
                    binding.textSwitcher.setVisibility(View.GONE);
                    final String trimmed = s.toString();
                    if (!TextUtils.isEmpty(trimmed)) {
                        // Text that matches a clipboard rule is left for the search button to
                        // handle and does not start the fuzzy search.
                        SearchRulesBean searchRulesBean = MemoryManagerUtils.getInstance().matchClipboardWithRules(trimmed);
                        // A custom password returns early only when it starts with '#' or '＃';
                        // without the hash this branch does nothing, so no fuzzy search starts
                        // either way. Spring festival codes also only show the button.
                        if (searchRulesBean != null && "customPassword".equals(searchRulesBean.getType())) {
                            //自定义口令,淡化搜索
                            if (trimmed.startsWith("#") || trimmed.startsWith("＃")) {
                                binding.searchBtnTv.setVisibility(View.VISIBLE);
                                return;
                            }
                        } else if (searchRulesBean != null && "springFestivalActivity".equals(searchRulesBean.getType())) {
                            binding.searchBtnTv.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            binding.searchBtnTv.setVisibility(View.VISIBLE);
                            binding.searchSearchLayout.setVisibility(View.VISIBLE);
                            binding.searchLabelLayout.setVisibility(View.GONE);
                            binding.iconDelete.setVisibility(View.VISIBLE);
                            // 取消之前的延迟搜索，重新设置延迟搜索
                            searchHandler.removeCallbacks(searchRunnable);
                            // Debounce example: "a" typed, then "b" 100 ms later, cancels the
                            // search for "a", so only "ab" is searched, 300 ms after the last key.
                            // The lambda captures the text as it was at this keystroke.
                            searchRunnable = () -> {
                                if (!TextUtils.isEmpty(trimmed)) {
                                    performSearch(trimmed);
                                }
                            };
                            searchHandler.postDelayed(searchRunnable, SEARCH_DELAY);
                        }
                    }
                } else {
                    // Clearing the box cancels any pending search so that a search posted for the
                    // old text does not run after the list is cleared. It then switches the view
                    // back to history and hot labels.
                    searchHandler.removeCallbacks(searchRunnable);
                    binding.searchBtnTv.setVisibility(View.VISIBLE);
                    binding.searchLabelLayout.setVisibility(View.VISIBLE);
                    binding.searchSearchLayout.setVisibility(View.GONE);
                    binding.iconDelete.setVisibility(View.GONE);
                    searchGameAdapter.clearData();
                    binding.textSwitcher.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including those where onTextChanged returned early for a
                // label click or a matched rule.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.textSwitcher.setVisibility(View.GONE);
                }
            }
        });
        // Empty text goes through onTextChanged's empty branch, which cancels any search and shows
        // the labels again.
        binding.iconDelete.setOnClickListener(view -> binding.searchInput.setText(""));
        binding.cleanHis.setOnClickListener(view -> {
            DoubleButtonDialogBuilder doubleButtonDialogBuilder = new DoubleButtonDialogBuilder(mContext);
            // Confirming overwrites the history key with an empty string and hides the history
            // block and its labels at once.
            doubleButtonDialogBuilder.message("确定要删除全部历史搜索吗").sureText("确认").cancelText("取消").setCancelTextColor(com.evsatro.res.R.color.colorE01B28)
                    .setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_e01b28_round6).setSureOnClickListener(v -> {
                        //清除历史
                        SPUtils.getInstance().put("APPv3_HISTORY_SEARCH_LABEL", "");
                        binding.relaHis.setVisibility(View.GONE);
                        binding.searchHistoryLabel.setLabels(null);
                    }).build().show();
        });
        binding.iconChange.setOnClickListener(view -> {
            // Moves to the next hot page and wraps to 1 past viewModel.totalHot. With totalHot 3,
            // page 3 becomes 4 and then 1.
            page = page + 1;
            page = page > viewModel.totalHot ? 1 : page;
            viewModel.loadHotGame(page);
        });
        //收起键盘
        binding.searchGameRecycler.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideKeyboard(binding.searchInput);
            // Returning false lets the touch go on to the list for scrolling and taps after the
            // keyboard is hidden.
            return false;
        });
        // Home-search launches always show the search button, seed the switcher with the
        // recommended word passed in, and create the banner wrapper that the homeSearchBanner
        // observer fills.
        if (isFromHomeSearch) {
            binding.searchBtnTv.setVisibility(View.VISIBLE);
            final List<RecommendedSearchCacheEntity> list = new ArrayList<>();
            // If no word is passed, the list stays empty, and handleRecommendedSearchCacheData
            // then restores the plain hint.
            if (!TextUtils.isEmpty(recommendedSearchWord)) {
                list.add(new RecommendedSearchCacheEntity(recommendedSearchWordId, recommendedSearchWord, false, recommendedSearchWordNickname));
            }
            handleRecommendedSearchCacheData(list);
            initHomeSearchBanner();

        }
    }

    private void initHomeSearchBanner() {
        homeBannerWrapper = new HomeBannerWrapper(mContext, binding.bannerViewSearch, ConvertUtils.px2dp(20f), ImageView.ScaleType.FIT_XY);
        homeBannerWrapper.setBanner_location("首页搜索");
        // Banner clicks are tracked with the entity's id and a fixed home-page source.
        homeBannerWrapper.setOnTrackClickListener((entity, bindingAdapterPosition) -> {
            Map<String, Object> traceMap = new HashMap<>();
            traceMap.put("eventName", "搜索页-banner");
            traceMap.put("id", entity.getId());
            traceMap.put("source", "首页");
            ClickEventTracker.trackClickEventNew("搜索页-banner", "Banner", "SearchActivity", traceMap);
        });
    }

    /**
     * Fills the text switcher from recommended words. Each becomes "id,label", where label is the
     * nickname or the name when the nickname is empty; id 5, an empty nickname and the name "Foo"
     * give "5,Foo". The hint is cleared so that the rotating text takes its place. A null or empty
     * list restores the default hint, then hides and stops the switcher.
     */
    private void handleRecommendedSearchCacheData(final List<RecommendedSearchCacheEntity> data) {
        if (data != null && !data.isEmpty()) {
            binding.searchInput.setHint("");
            binding.textSwitcher.setVisibility(View.VISIBLE);
            List<String> texts = CollectionsKt.map(data, new Function1<RecommendedSearchCacheEntity, String>() {
                @Override
                public String invoke(RecommendedSearchCacheEntity item) {
                    String nickname = TextUtils.isEmpty(item.getNickname()) ? item.getName() : item.getNickname();
                    return item.getId() + "," + nickname;
                }
            });
            binding.textSwitcher.setTexts(texts);
            binding.textSwitcher.create();
        } else {
            binding.searchInput.setHint("请输入游戏名称或商品编号");
            binding.textSwitcher.setVisibility(View.GONE);
            binding.textSwitcher.stop();

        }
    }

    /**
     * Guard shared by the label click listeners and the TextWatcher; true means the next text
     * change may start a fuzzy search.
     */
    private boolean isSearch = true;

    private void performSearch(String query) {
        // Outside the home search, the query is limited to game names; from the home search, the
        // type is left empty.
        String type = !isFromHomeSearch ? "GAME_NAME" : "";
        viewModel.mainSearchGame(query, type);
    }

    @Override
    public void initData() {
        // Loads all games and the first hot page; the hot result comes back through
        // uc.loadingHotGame and is drawn by initHotGameView.
        viewModel.loadAllGames();
        viewModel.loadHotGame(page);
        if (isFromHomeSearch) {
            viewModel.loadHomeSearchBanner();
        }
        // With empty input, the button searches the recommended word currently shown; other text
        // passes the clipboard rules before the plain search.
        binding.searchBtnTv.setOnClickListener(view -> {
            binding.searchInput.clearFocus();
            KeyboardUtils.hideKeyboard(binding.searchInput);
            String queryTrim = binding.searchInput.getText().toString();
            if (TextUtils.isEmpty(queryTrim)) {
                final long id = binding.textSwitcher.getCurrentId();
                final String name = binding.textSwitcher.getCurrentText();
                // A current id of 0 is treated as no recommendation shown, so the user is asked to
                // type instead.
                if (id == 0) {
                    Toaster.showShort("请输入游戏名称或商品编号");
                    return;
                }
                String nickname = "";
                String searchterm = "";
                // A cached entry that is not of game-name type supplies the search term and
                // nickname for the goods list; otherwise both stay empty and the list is opened by
                // id alone.
                RecommendedSearchCacheEntity entity = RecommendedSearchCache.getCache(id, name);
                if (entity != null && !entity.isGameNameType()) {
                    searchterm = entity.getName();
                    nickname = entity.getNickname();
                }
                GoodsListEventUtils.setGoodListClickLocation("首页搜索页");
                RouterActivityNavigation.navigateGoodsListPage(id, searchterm, nickname);

                return;
            }

            // Each branch below uses the normalized text, for rule matching, for storing the code
            // and for the H5 link.
            queryTrim = MemoryManagerUtils.normalizeShibboleth(queryTrim);
            SearchRulesBean searchRulesBean = MemoryManagerUtils.getInstance().matchClipboardWithRules(queryTrim);
            if (searchRulesBean != null && "customPassword".equals(searchRulesBean.getType())) {
                // A custom password is resolved by the view model rather than searched.
                viewModel.getPasswordInformation(queryTrim);
                return;
            } else if (searchRulesBean != null && "springFestivalActivity".equals(searchRulesBean.getType())) {
                String path = searchRulesBean.getPath();
                if (StringUtils.isNotEmpty(queryTrim)) {
                    if (StringUtils.isNotEmpty(path)) {
                        String code = SPUtils.getInstance().getString("channelCodeClipboard", "");
                        // The code is written under channelCodeClipboard only when it differs from
                        // the saved value, and this happens before the H5 page opens.
                        if (StringUtils.isEmpty(code) || !code.equals(queryTrim)) {
                            SPUtils.getInstance().putCommit("channelCodeClipboard", queryTrim);
                        }
                        // Example: path "/act" and text "ABC" open the app's H5 base URL followed
                        // by "/act?code=ABC".
                        RouterActivityNavigation.navigatePZH5Page(UrlConstantConfig.getAppH5UrlWeb() + path + "?code=" + queryTrim);
                    }
                }
                return;
            }
            performSearch(queryTrim);
        });
    }

    @Override
    public void initViewObservable() {
        //游戏列表加载
        viewModel.uc.loadingHotGame.observe(this, datas -> {
            // Each new hot page rebuilds the labels and resets exposure tracking.
            initHotGameView((List<GameEntity>) datas);
        });
        //匹配游戏
        viewModel.uc.search.observe(this, o -> {
            // The event value is ignored; whether the list is empty is judged from
            // viewModel.matchingGames.
            if (CollectionUtil.isNotEmpty(viewModel.matchingGames)) {
                binding.searchSearchLayout.showContent();
            } else {
                // The empty state's action opens problem feedback for the GOODS_SIFT scene and
                // sends users who are not logged in to login first.
                binding.searchSearchLayout.showEmpty(R.mipmap.icon_new_serch_no_data, "没找到，换个词再找找？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!PanZhiUtils.isLogin()) {
                            Toaster.showShort("请先登录");
                            ARouter.getInstance().build("/sign/Login").navigation();
                            return;
                        }

                        ARouter.getInstance().build("/other/ProblemFeedback")
                                .withString("scene", "GOODS_SIFT")
                                .navigation();
                    }
                });
            }
        });
        viewModel.uc.matchingResult.observe(this, o -> {
            // The event value is the search keyword; the rows themselves come from
            // viewModel.matchingGames.
            searchGameAdapter.setKeyWord((String) o);
            searchGameAdapter.setData(viewModel.matchingGames);
        });
        viewModel.uc.homeSearchBanner.observe(this, data -> {
            // Null or empty banner data leaves any banner already shown unchanged.
            if (data == null || data.isEmpty()) {
                return;
            }
            this.homeSearchBannerList = data;
            // The wrapper exists only for home-search launches, because initHomeSearchBanner is
            // called only in that case.
            if (homeBannerWrapper != null) {
                homeBannerWrapper.setBannerData(data);
            }
        });
    }

    /**
     * Label indexes already reported as exposed for the current hot list; the set is cleared when
     * a new list arrives, so each label is reported at most once per list.
     */
    private final Set<Integer> hotLabelExposedPositions = new HashSet<>();// 已曝光的热门标签位置集合

    //初始化热门游戏
    private void initHotGameView(List<GameEntity> gameEntityList) {
        // Stored before any slot lookup, because getHomepageInterventionAt and the tracking
        // helpers read this field.
        this.gameEntityList = gameEntityList;
        this.hotLabelExposedPositions.clear();
        // 热门游戏列表
        final List<String> gameNameList = new ArrayList<>();
        
        // 热门游戏数量
        int count = Math.min(gameEntityList.size(), 10);
        // At most ten labels are built; the hot title and labels are shown only when the list has
        // at least ten entries, so count equals 10.
        binding.rlSearchHotTitle.setVisibility(count == 10 ? View.VISIBLE : View.GONE);
        binding.searchHotLabel.setVisibility(count == 10 ? View.VISIBLE : View.GONE);
        // 判断是否存在首页运营干预（无则采用默认热门角标）
        final boolean hasNoIntervention = !hasHomepageInterventionOnCurrentPage();

        for (int i = 0; i < count; i++) {
            // An intervention for slot i+1 on this page replaces entry i's text. Operation entries
            // with display text show that text; other entries show their hot key.
            GameEntity item = getHomepageInterventionAt(i);
            if (item != null) {
                gameNameList.add(CONTENT_TYPE_OPERATION.equals(item.getContentType()) && !TextUtils.isEmpty(item.getDisplayText()) ? item.getDisplayText() : item.getHotKey());
            } else {
                gameNameList.add(gameEntityList.get(i).getHotKey());
            }
        }

        // 异步加载干预标签 CUSTOM 角标的 Drawable（图片/GIF 需要回调），其余角标直接同步取本地 res
        final Map<Integer, String> customTagUrls = new HashMap<>();
        // Scans all ten slots, whatever count is, and collects those whose intervention shows a
        // CUSTOM tag with a non-empty image URL.
        for (int i = 0; i < 10; i++) {
            GameEntity intervention = getHomepageInterventionAt(i);
            if (intervention != null && intervention.isShowTag()
                    && "CUSTOM".equals(intervention.getTagType())
                    && !TextUtils.isEmpty(intervention.getCustomTag())) {
                customTagUrls.put(i, intervention.getCustomTag());
            }
        }
        // With no custom images, the labels are applied at once using local icons only.
        if (customTagUrls.isEmpty()) {
            applyHotGameLabels(gameNameList, null, hasNoIntervention);
        } else {
            // Labels are applied once every custom icon has loaded or failed. They are skipped if
            // the activity is finishing or another page's games have been shown since.
            loadCustomTagDrawables(customTagUrls, new CustomTagDrawablesCallback() {
                @Override
                public void onLoaded(Map<Integer, Drawable> drawableMap) {
                    if (!isFinishing() && SearchActivity.this.gameEntityList == gameEntityList) {
                        applyHotGameLabels(gameNameList, drawableMap, hasNoIntervention);
                    }
                }
            });
        }

    }

    /**
     * Draws the hot labels with an optional tag icon in front of each, wires their click handler
     * and posts the exposure report. customTagDrawables may be null or may lack a slot whose image
     * failed to load; that slot then falls back to the local icon for its tag type.
     */
    private void applyHotGameLabels(final List<String> gameNameList, final Map<Integer, Drawable> customTagDrawables, final boolean hasNoIntervention) {
        // 热门游戏设置
        binding.searchHotLabel.setLabels(gameNameList, (label, position, data) -> {
            // A label's data is its display text; null becomes an empty string.
            String raw = (data != null ? data.toString() : "").trim();
            GameEntity item = getHomepageInterventionAt(position);
            if (item != null && item.isShowTag()) {
                // For an intervention tag, a loaded custom image is used first, then the local
                // icon for UP, HOT, NEW or RECOMMEND; with neither, the label stays plain text.
                String tagType = item.getTagType();
                Drawable tagDrawable = (customTagDrawables != null) ? customTagDrawables.get(position) : null;
                if (tagDrawable == null) {
                    int iconRes = getInterventionTagIconRes(tagType);
                    if (iconRes != 0) {
                        tagDrawable = ContextCompat.getDrawable(mContext, iconRes);
                    }
                }
                return buildLabelSpannable(label, raw, tagDrawable, tagType);
            }
            // 排名 1-3 的默认热门角标：非 CUSTOM 角标同步取本地 res
            if (hasNoIntervention && position < 3) {
                // The default icon applies only when no intervention exists on this page, and only
                // to ranks 1 to 3; untagged slots on a page with intervention stay plain.
                Drawable hotDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_word_hot);
                // A missing resource falls back to plain text.
                return hotDrawable != null ? buildLabelSpannable(label, raw, hotDrawable, null) : raw;
            }
            return raw;
        });
        // 热门游戏点击
        binding.searchHotLabel.setOnLabelClickListener((label, data, labelPosition) -> {
            if (ClickUtils.isFastClick()) return;
            // Navigation runs first. Its returned game id, which is 0 for operation entries and
            // id-less games, goes into the tracking below.
            final long id = navigateHotLabel(labelPosition);
            String content = (data != null) ? data.toString() : "";
            // Arms the guard so the next text change does not start a fuzzy search; the same text
            // makes no change, so the guard stays off.
            isSearch = TextUtils.equals(content, binding.searchInput.getText());
            viewModel.searchText.set(content);
            ScreenUtils.hiddenKeyBoard(SearchActivity.this);
            final Map<String, Object> map = new HashMap<>();
            map.put("game_id", id);
            map.put("eventName", "点击推荐项");
            map.put("show_type", "query");
            map.put("module_id", "home_list");
            // Positions are reported 1-based.
            map.put("position", labelPosition + 1);
            ClickEventTracker.trackClickEvent(
                    content,
                    "LabelsView",
                    "SearchActivity",
                    System.currentTimeMillis(),
                    map
            );
            // This event reuses the exposure fields, so click and exposure records carry the same
            // fields for a label. The text comes from gameNameList, with an empty fallback for an
            // index past its end.
            ClickEventTracker.trackClickEventNew(
                    "搜索猜喜点击",
                    "LabelsView",
                    "SearchActivity",
                    buildHotLabelExposureTrackParams(labelPosition, (gameNameList != null && labelPosition < gameNameList.size()) ? gameNameList.get(labelPosition) : "", hasNoIntervention)
            );
        });
        // 上报可见且尚未曝光的标签
        binding.searchHotLabel.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the posted layout pass, so the labels have sizes when their
                // visibility is measured.
                reportHotLabelExposure(gameNameList, hasNoIntervention);
            }
        });
    }

    /**
     * Reports each label child that is on screen and not yet reported. It does nothing while the
     * label view is hidden, as it is when fewer than ten hot games were loaded.
     */
    private void reportHotLabelExposure(final List<String> gameNameList, final boolean hasNoIntervention) {
        if (binding.searchHotLabel.getVisibility() != View.VISIBLE) {
            return;
        }
        int childCount = binding.searchHotLabel.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (hotLabelExposedPositions.contains(i)) {
                continue;
            }
            View child = binding.searchHotLabel.getChildAt(i);
            if (!isHotLabelChildVisible(child)) {
                continue;
            }
            // Recorded so that later calls for the same list skip this index.
            hotLabelExposedPositions.add(i);
            // The text is taken from gameNameList by child index, and is empty when there are more
            // children than names.
            final String data = (gameNameList != null && i < gameNameList.size()) ? gameNameList.get(i) : "";
            Map<String, Object> map = buildHotLabelExposureTrackParams(i, data, hasNoIntervention);
            ExposureEventTracker.ExposureClickEvent(
                    "搜索猜喜曝光",
                    "SearchActivity",
                    System.currentTimeMillis(),
                    map
            );
        }
    }

    /**
     * Builds the fields shared by click and exposure events for a label index. isConfig is 1 when
     * an intervention fills that slot, isTag follows hasHotLabelTag, rank is index+1 and page is
     * the current hot page.
     */
    private Map<String, Object> buildHotLabelExposureTrackParams(int index, String data, boolean hasNoIntervention) {
        Map<String, Object> map = new HashMap<>();
        map.put("sourse", "首页搜索详情");
        GameEntity item = getHomepageInterventionAt(index);
        map.put("contentType", getHotLabelContentType(item));
        map.put("contentInfo", buildHotLabelContentInfo(index, item, data));
        map.put("content", data);
        map.put("isConfig", item != null ? 1 : 0);
        map.put("isTag", hasHotLabelTag(index, item, hasNoIntervention) ? 1 : 0);
        map.put("page", page);
        map.put("rank", index + 1);
        return map;
    }

    /**
     * A child counts as shown only when it is VISIBLE and a non-empty part of it lies on screen;
     * getGlobalVisibleRect returns false for a view that is fully clipped.
     */
    private boolean isHotLabelChildVisible(View child) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        return child.getGlobalVisibleRect(rect) && rect.height() > 0 && rect.width() > 0;
    }

    /**
     * Maps an intervention's content type to its tracking label. Both a missing intervention and
     * an unknown type count as game name.
     */
    private String getHotLabelContentType(GameEntity item) {
        if (item == null) {
            return "游戏名称";
        }
        final String type = item.getContentType();
        if (CONTENT_TYPE_CATEGORY.equals(type)) {
            return "C端类目";
        }
        if (CONTENT_TYPE_SEARCH_OPTIONS.equals(type)) {
            return "筛选项";
        }
        if (CONTENT_TYPE_OPERATION.equals(type)) {
            return "运营活动";
        }
        return "游戏名称";
    }

    /**
     * Builds contentInfo by type. Operation entries give their display text, or the label text
     * when it is empty. Category gives "gameId,catalogueId", for example "12,6". Search options
     * add the search value id, for example "12,6,34". Games give the id alone. Non-game types can
     * only come from a non-null item, so item is never null in those branches.
     */
    private String buildHotLabelContentInfo(int index, GameEntity item, String fallbackTitle) {
        final String type = item != null ? item.getContentType() : CONTENT_TYPE_GAME;
        if (CONTENT_TYPE_OPERATION.equals(type)) {
            return !TextUtils.isEmpty(item.getDisplayText()) ? item.getDisplayText() : fallbackTitle;
        }
        final long gameId = getHotLabelGameId(index, item);
        if (CONTENT_TYPE_CATEGORY.equals(type)) {
            return gameId + "," + item.getBusCatalogueId();
        }
        if (CONTENT_TYPE_SEARCH_OPTIONS.equals(type)) {
            return gameId + "," + item.getBusCatalogueId() + "," + item.getSearchValueId();
        }
        return String.valueOf(gameId);
    }

    /**
     * Uses the intervention's game id when it is positive, then the list entry at that index, then
     * 0 when the index is past the end of the list.
     */
    private long getHotLabelGameId(int index, GameEntity item) {
        if (item != null && item.getGameId() > 0) {
            return item.getGameId();
        }
        if (gameEntityList == null || index >= gameEntityList.size()) {
            return 0;
        }
        return gameEntityList.get(index).getGameId();
    }

    /**
     * Follows the tag choice in applyHotGameLabels: an intervention with isShowTag, or ranks 1 to
     * 3 when the page has no intervention.
     */
    private boolean hasHotLabelTag(int index, GameEntity item, boolean hasNoIntervention) {
        return (item != null && item.isShowTag()) || (hasNoIntervention && index < 3);
    }

    /**
     * 判断当前页是否存在首页运营干预
     */
    private boolean hasHomepageInterventionOnCurrentPage() {
        if (gameEntityList == null) {
            return false;
        }
        for (GameEntity item : gameEntityList) {
            // An entry counts as an intervention on this page when its scope is HOMEPAGE and its
            // positionNum equals the current hot page.
            if (EFFECT_SCOPE_HOMEPAGE.equals(item.getEffectScope()) && item.getPositionNum() == page) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前页指定位置的首页运营干预内容
     */
    private GameEntity getHomepageInterventionAt(int index) {
        if (gameEntityList == null || index < 0) {
            return null;
        }
        // frontResultNum is 1-based, so index 0 matches frontResultNum 1. If several entries share
        // a slot, the first one in the list wins.
        final int frontResultNum = index + 1;
        for (GameEntity item : gameEntityList) {
            if (EFFECT_SCOPE_HOMEPAGE.equals(item.getEffectScope()) && item.getPositionNum() == page
                    && item.getFrontResultNum() == frontResultNum) {
                return item;
            }
        }
        return null;
    }

    /**
     * 跳转到目标页面
     */
    private long navigateHotLabel(int labelPosition) {
        // Navigation uses the list entry at the label's index; intervention entries live in this
        // same list.
        GameEntity gameEntityHot = gameEntityList.get(labelPosition);
        final long id = gameEntityHot.getGameId();
        // Operation entries only open their H5 link, if they have one, and report id 0.
        if (CONTENT_TYPE_OPERATION.equals(gameEntityHot.getContentType())) {
            if (!TextUtils.isEmpty(gameEntityHot.getJumpUrl())) {
                RouterActivityNavigation.navigatePZH5Page(gameEntityHot.getJumpUrl());
            }
            return 0;
        }
        // An entry without a game id opens the game picker instead of a goods query.
        if (id == 0) {
            RouterActivityNavigation.navigateGamePickerSelectPage(0, true, false, "搜索页");
            return 0;
        }
        // Caller modes are checked in a fixed order: the setResult callback, exclusive goods, the
        // sell flow, then recycle. The first that applies returns, and the goods query below runs
        // only when none applies.
        if (needCallbackSetResult()) {
            backWithGameEntity(viewModel.getGameEntity(id));
            return id;
        }
        if (isFromExclusiveGoods) {
            backExclusiveGoodsPage(id, gameEntityHot.getName(), gameEntityHot.getMoveIconUrl());
            return id;
        }
        if (isFromSellNow) {
            GameEntity openGameEntity = viewModel.getGameEntity(id);
            openServerRegionPickerPage(openGameEntity, jumpType, "searcha");
            return id;
        }
        if (isRecycle) {
            GameEntity recycleGameEntity = viewModel.getGameEntity(id);
            handleRecycleGoodsData(recycleGameEntity, "searcha");
            return id;
        }
        String searchType;
        // Category entries search the goods catalogue; search options and search keys search game
        // attributes; everything else searches by game name.
        if (CONTENT_TYPE_CATEGORY.equals(gameEntityHot.getContentType())) {
            searchType = "GOODS_CATALOGUE";
        } else if (CONTENT_TYPE_SEARCH_OPTIONS.equals(gameEntityHot.getContentType())
                || CONTENT_TYPE_SEARCH_KEY.equals(gameEntityHot.getContentType())) {
            searchType = "GAME_ATTRIBUTE";
        } else {
            searchType = "GAME_NAME";
        }
        // Only game-name searches record the search type and, for home-search launches, update the
        // recommended word cache.
        if ("GAME_NAME".equals(searchType)) {
            final String gameName = gameEntityHot.getHotKey();
            MemoryManagerUtils.getInstance().setRecommendedSearchType(searchType);
            updateRecommendedSearchCache(id, gameName);
        }
        // Attribute searches send the hot key, the nickname and a positive search value id; other
        // types send empty strings and 0.
        String searchKey = "GAME_ATTRIBUTE".equals(searchType) ? gameEntityHot.getHotKey() : "";
        String nickName = "GAME_ATTRIBUTE".equals(searchType) ? gameEntityHot.getNickname() : "";
        long searchId = "GAME_ATTRIBUTE".equals(searchType) && gameEntityHot.getSearchValueId() > 0
                ? gameEntityHot.getSearchValueId() : 0L;
        // A catalogue id that is missing or not positive falls back to 6.
        long catalogueBizId = gameEntityHot.getBusCatalogueId() > 0 ? gameEntityHot.getBusCatalogueId() : 6L;
        viewModel.queryPage(id, searchKey, searchId, catalogueBizId, searchType, nickName);
        return id;
    }

    /** 异步加载热门游戏干预标签 CUSTOM 角标：图片/GIF 需要回调，全部完成后回传 position->Drawable */
    private void loadCustomTagDrawables(final Map<Integer, String> urls, final CustomTagDrawablesCallback callback) {
        final Map<Integer, Drawable> drawables = new HashMap<>();
        final int total = urls.size();
        // An empty map reports at once, with an empty result.
        if (total == 0) {
            callback.onLoaded(drawables);
            return;
        }
        // The count is kept in a one-element array because the anonymous Runnable can only capture
        // effectively final locals. Each load calls tryFinish once, on success or on failure. With
        // three URLs of which one fails, the callback fires on the third call with two drawables.
        final int[] done = {0};
        final Runnable tryFinish = new Runnable() {
            @Override
            public void run() {
                done[0]++;
                if (done[0] >= total) {
                    callback.onLoaded(drawables);
                }
            }
        };
        for (Map.Entry<Integer, String> entry : urls.entrySet()) {
            loadCustomTagDrawable(entry.getKey(), entry.getValue(), drawables, tryFinish);
        }
    }

    /**
     * Receives the slot-to-drawable results once every custom icon has either loaded or failed.
     */
    private interface CustomTagDrawablesCallback {
        void onLoaded(Map<Integer, Drawable> drawableMap);
    }

    /**
     * Loads one custom icon, as a GIF when the URL looks like one, stores it under its slot and
     * then counts it as done. A failure is counted without storing anything.
     */
    private void loadCustomTagDrawable(final int position, final String url, final Map<Integer, Drawable> result, final Runnable done) {
        if (isGifUrl(url)) {
            Glide.with(mContext).asGif().load(url).into(new CustomTarget<GifDrawable>() {
                @Override
                public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                    result.put(position, wrapCustomTagDrawable(resource));
                    done.run();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    done.run();
                }
            });
            return;
        }
        Glide.with(mContext).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                result.put(position, wrapCustomTagDrawable(resource));
                done.run();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                done.run();
            }
        });
    }

    /**
     * GIFs are set to loop forever and returned as they are. Other drawables are copied from their
     * constant state when one exists, then mutated, so that bounds set later affect only this copy
     * and not other users of the same image.
     */
    private Drawable wrapCustomTagDrawable(Drawable resource) {
        if (resource instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) resource;
            gifDrawable.setLoopCount(GifDrawable.LOOP_FOREVER);
            return gifDrawable;
        }
        return (resource.getConstantState() != null ? resource.getConstantState().newDrawable() : resource).mutate();
    }

    /**
     * Example: "a.GIF" and "a.gif?w=2" count as GIFs; "a.gif.png" does not.
     */
    private boolean isGifUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lowerCase = url.toLowerCase();
        return lowerCase.endsWith(".gif") || lowerCase.contains(".gif?");
    }

    /**
     * Starts looping GIFs each time a label is built with one; other drawables are left alone.
     */
    private void startTagDrawableIfNeeded(Drawable drawable) {
        if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            gifDrawable.setLoopCount(GifDrawable.LOOP_FOREVER);
            gifDrawable.start();
        }
    }

    /** 非 CUSTOM 干预角标取本地 res（同步）；CUSTOM 角标为自定义图需异步加载，返回 0 由调用方处理 */
    private int getInterventionTagIconRes(String tagType) {
        if (TextUtils.isEmpty(tagType)) {
            return 0;
        }
        switch (tagType) {
            case "UP":
                return R.mipmap.icon_rise;
            case "HOT":
                return R.mipmap.icon_word_hot;
            case "NEW":
                return R.mipmap.icon_word_new;
            case TAG_TYPE_RECOMMEND:
                return R.mipmap.icon_word_recommend;
            default:
                return 0;
        }
    }

    /** 标签文字前加角标 Span（角标垂直居中于文字），角标为空时回退普通文字 */
    private CharSequence buildLabelSpannable(TextView labelView, String text, Drawable iconDrawable, String tagType) {
        if (iconDrawable == null) {
            return text;
        }
        // Font padding is turned off so that the text box matches the font metrics the icon is
        // sized to.
        labelView.setIncludeFontPadding(false);
        Paint.FontMetricsInt fm = labelView.getPaint().getFontMetricsInt();
        int lineHeight = fm.descent - fm.ascent;
        // The icon is 14 dp square but no taller than the text. With ascent -30 and descent 8, the
        // line is 38; at 3x density, 14 dp is 42 px, so the icon is 38 px and the bottom offset is
        // 8-38 = -30.
        int iconSize = Math.min(Util.dp2px(14f), lineHeight);
        int iconBottomOffset = fm.descent - iconSize;
        iconDrawable.setBounds(0, 0, iconSize, iconSize);
        startTagDrawableIfNeeded(iconDrawable);
        CenteredImageSpan imageSpan = new CenteredImageSpan(iconDrawable, iconBottomOffset);
        // Two leading spaces: the first is covered by the icon span and the second separates it
        // from the text. The recommend colour starts at index 2, so only the text itself is
        // coloured.
        SpannableString spannableString = new SpannableString("  " + text);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (TAG_TYPE_RECOMMEND.equals(tagType)) {
            spannableString.setSpan(new ForegroundColorSpan(COLOR_TAG_RECOMMEND_TEXT), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Rebuilt on every onResume so that history saved elsewhere, for example by onItemClick,
     * appears on return. This method only shows the history block when the stored list is
     * non-empty.
     */
    public void initHistoryLabel() {
        //历史数据
        final List<String> labelList = CacheUtils.getSearchLabelText("APPv3_HISTORY_SEARCH_LABEL");
        if (CollectionUtil.isNotEmpty(labelList)) {
            binding.relaHis.setVisibility(View.VISIBLE);
            binding.searchHistoryLabel.setVisibility(View.VISIBLE);
        }
        binding.searchHistoryLabel.setLabels(labelList);
        //历史游戏点击
        binding.searchHistoryLabel.setOnLabelClickListener((label, data, i) -> {
            if (ClickUtils.isFastClick()) return;
            Long id = CacheUtils.getSearchLabelId(i, "APPv3_HISTORY_SEARCH_LABEL");
            // Uses the same order as navigateHotLabel: id 0, the setResult callback, exclusive
            // goods, the sell flow, recycle, and finally a goods query from the stored search
            // fields.
            if (id == 0) {
                RouterActivityNavigation.navigateGamePickerSelectPage(0, true, false, "搜索页");
            } else if (needCallbackSetResult()) {
                backWithGameEntity(viewModel.getGameEntity(id));
            } else if (isFromExclusiveGoods) {  //从尖货跳转过来的
                GameEntity gameEntity = viewModel.getGameEntity(id);
                String gameName = "";
                String gameIcon = "";
                if (gameEntity != null) {
                    gameName = gameEntity.getName();
                    gameIcon = gameEntity.getMoveIconUrl();
                }
                backExclusiveGoodsPage(id, gameName, gameIcon);
            } else if (isFromSellNow) {
                GameEntity openGameEntity = viewModel.getGameEntity(id);
                openServerRegionPickerPage(openGameEntity, jumpType, "searchc");
            } else if (isRecycle) {
                //回收页面跳转过来的
                GameEntity recycleGameEntity = viewModel.getGameEntity(id);
                handleRecycleGoodsData(recycleGameEntity, "searchc");
            } else {
                String searchKey = CacheUtils.getSearchLabelSearchKey(i, "APPv3_HISTORY_SEARCH_LABEL");
                String nickName = CacheUtils.getSearchLabelNickname(i, "APPv3_HISTORY_SEARCH_LABEL");
                // Without a stored search key, the text after the label's last '-' is used;
                // "Game-Server1" gives "Server1", and text with no '-' leaves the key empty.
                if (TextUtils.isEmpty(searchKey)) {
                    String s = data.toString();
                    if (StringUtils.isNotEmpty(s) && s.contains("-")) {
                        int lastIndex = s.lastIndexOf('-');
                        if (lastIndex != -1) {
                            searchKey = s.substring(lastIndex + 1);
                        }
                    }
                }
                String searchType = CacheUtils.getSearchLabelType(i, "APPv3_HISTORY_SEARCH_LABEL");
                long searchId = CacheUtils.getSearchLabelSearchId(i, "APPv3_HISTORY_SEARCH_LABEL");
                long catalogueBizId = CacheUtils.getSearchLabelCatalogueBizId(i, "APPv3_HISTORY_SEARCH_LABEL");
                // A null key is sent as an empty string.
                viewModel.queryPage(id, searchKey == null ? "" : searchKey, searchId, catalogueBizId, searchType, nickName);
                MemoryManagerUtils.getInstance().setRecommendedSearchType(searchType);
                // Only game-name history entries refresh the recommended word cache, and only when
                // the view model knows the game.
                if (TextUtils.equals(searchType, "GAME_NAME")) {
                    GameEntity gameEntity = viewModel.getGameEntity(id);
                    if (gameEntity != null) {
                        updateRecommendedSearchCache(id, gameEntity.getName());
                    }
                }
            }
            // Armed, when the text changes, so that change does not start a fuzzy search.
            String content = (String) data;
            isSearch = TextUtils.equals(content, binding.searchInput.getText());
            viewModel.searchText.set(content);
            ScreenUtils.hiddenKeyBoard(SearchActivity.this);
            Map<String, Object> map = new HashMap<>();
            map.put("eventName", "搜索历史点击");
            map.put("content", (String) data);
            map.put("position", i + 1);
            map.put("game_id", id);
            map.put("searchType", mapSearchTypeForTrack(CacheUtils.getSearchLabelType(i, "APPv3_HISTORY_SEARCH_LABEL")));
            ClickEventTracker.trackClickEvent(content, "LabelsView", "SearchActivity", System.currentTimeMillis(), map);
            // After each click, every stored history label is reported as exposed, with the stored
            // list read again at this point.
            List<String> currentLabelList = CacheUtils.getSearchLabelText("APPv3_HISTORY_SEARCH_LABEL");
            if (CollectionUtil.isNotEmpty(currentLabelList)) {
                for (int j = 0; j < currentLabelList.size(); j++) {
                    Map<String, Object> exposureMap = new HashMap<>();
                    exposureMap.put("eventName", "搜索历史曝光");
                    exposureMap.put("content", currentLabelList.get(j));
                    exposureMap.put("position", j + 1);
                    exposureMap.put("show_type", "query");
                    exposureMap.put("module_id", "home_list");
                    exposureMap.put("game_id", CacheUtils.getSearchLabelId(j, "APPv3_HISTORY_SEARCH_LABEL"));
                    exposureMap.put("searchType", mapSearchTypeForTrack(CacheUtils.getSearchLabelType(j, "APPv3_HISTORY_SEARCH_LABEL")));
                    ExposureEventTracker.ExposureClickEvent("SearchActivity", ConstantsTagUtils.BROWSE_DURATION, exposureMap);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is rebuilt here rather than once at setup, so it reflects searches saved while
        // other screens were open.
        initHistoryLabel();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onItemClick(GameEntity gameEntity, int position) {
        // The row's id serves as the game id for history, tracking and navigation. The row is
        // saved to history before any navigation, with the search fields that a later history
        // click needs to repeat the same query.
        final long id = gameEntity.getId();
        //商品搜索点击
        CacheUtils.cacheSearchLabel(gameEntity.getName(), id, gameEntity.getNickname(),
                gameEntity.getSearchKey(), gameEntity.getSearchType(), gameEntity.getSearchId(),
                gameEntity.getCatalogueBizId(), "APPv3_HISTORY_SEARCH_LABEL");
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", id);
        map.put("eventName", "搜索详情页点击");
        map.put("position", position + 1);
        map.put("show_type", "query");
        map.put("module_id", "home_list");
        map.put("content", gameEntity.getName());
        map.put("searchType", mapSearchTypeForTrack(searchGameAdapter.getmData().get(position).getSearchType()));
        ClickEventTracker.trackClickEvent(gameEntity.getName(), "LabelsView", "SearchActivity", System.currentTimeMillis(), map);
        // Every row currently in the adapter is reported as exposed, together with the keyword
        // that produced the list.
        if (CollectionUtil.isNotEmpty(searchGameAdapter.getmData())) {
            for (int i = 0; i < searchGameAdapter.getmData().size(); i++) {
                Map<String, Object> newMap = new HashMap<>();
                newMap.put("module_id", "home_list");
                newMap.put("eventName", "搜索详情页曝光");
                newMap.put("search_words", searchGameAdapter.getKeyWord());
                newMap.put("content", searchGameAdapter.getmData().get(i).getName());
                newMap.put("game_id", searchGameAdapter.getmData().get(i).getId());
                newMap.put("position", i + 1);
                newMap.put("searchType", mapSearchTypeForTrack(searchGameAdapter.getmData().get(i).getSearchType()));
                ExposureEventTracker.ExposureClickEvent("SearchActivity", ConstantsTagUtils.BROWSE_DURATION, newMap);
            }
        }
        // Follows the same caller-mode order as the other pick paths, but the tapped entity is
        // used directly, with no lookup by id.
        if (needCallbackSetResult()) {
            // 点击列表项直接回传选中的游戏实体
            backWithGameEntity(gameEntity);
        } else if (isFromExclusiveGoods) {
            backExclusiveGoodsPage(id, gameEntity.getName(), gameEntity.getMoveIconUrl());
        } else if (isFromSellNow) {
            openServerRegionPickerPage(gameEntity, jumpType, "searchb");
        } else if (isRecycle) {
            handleRecycleGoodsData(gameEntity, "searchb");
        } else {
            MemoryManagerUtils.getInstance().setRecommendedSearchType(gameEntity.getSearchType());
            String searchKey = gameEntity.getSearchKey();
            // Rows without a search key refresh the recommended word cache with their id and name.
            if (TextUtils.isEmpty(searchKey)) {
                updateRecommendedSearchCache(id, gameEntity.getName());
            }
            viewModel.queryPage(id, searchKey == null ? "" : searchKey, gameEntity.getSearchId(),
                    gameEntity.getCatalogueBizId(), gameEntity.getSearchType(), gameEntity.getNickname());
            // The extra search analytics are sent only for plain goods queries, not for
            // caller-mode picks.
            onSearchGoodsClickEvent(gameEntity, position);
        }
    }

    private void onSearchGoodsClickEvent(GameEntity data, int position) {
        // JSONObject.put throws a checked JSONException, so the whole report sits in a try block
        // and a failure only logs.
        try {
            // A HOT tag marks the row as suggested, and only then is a search_info array with the
            // row's name, rank and query added.
            boolean hasTag = TextUtils.equals(data.getTagType(), "HOT");
            String searchKeyWord = searchGameAdapter.getKeyWord();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("click_location", "首页");
            jsonObject.put("game_id", data.getId());
            jsonObject.put("game_name", data.getGameName());
            jsonObject.put("text", searchKeyWord);
            jsonObject.put("is_suggest", hasTag);
            jsonObject.put("location_id", position + 1);
            jsonObject.put("search_type", data.getSearchType());
            if (hasTag) {
                org.json.JSONArray search_info = new org.json.JSONArray();
                JSONObject searchInfoItem = new JSONObject();
                searchInfoItem.put("content", data.getName());
                searchInfoItem.put("location_id", position + 1);
                searchInfoItem.put("query", searchKeyWord);
                searchInfoItem.put("is_choose", "是");
                search_info.put(searchInfoItem);
                jsonObject.put("search_info", search_info);
            }
            TDHelper.onSearchGoodsClickEvent(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新推荐搜索缓存
     *
     * @param id   游戏ID
     * @param name 游戏名称
     */
    private void updateRecommendedSearchCache(long id, String name) {
        // Only home-search launches touch the cache. Entries made here are flagged as game-name
        // type, which makes the search button skip the search term and nickname for them.
        if (isFromHomeSearch) {
            RecommendedSearchCacheEntity newEntity = new RecommendedSearchCacheEntity();
            newEntity.setId(id);
            newEntity.setName(name);
            newEntity.setGameNameType(true);
            RecommendedSearchCache.getGameProperties(newEntity);
        }
    }

    /**
     * Unknown types are reported unchanged, and empty ones as an empty string.
     */
    private String mapSearchTypeForTrack(String searchType) {
        if (TextUtils.isEmpty(searchType)) {
            return "";
        }
        switch (searchType) {
            case "GOODS_CATALOGUE":
                return "商品类目";
            case "GAME_ATTRIBUTE":
                return "游戏属性";
            case "GOODS_NO":
                return "商品编号";
            case "HOT_KEYWORD":
                return "高频词";
            case "GAME_NAME":
                return "游戏名称";
            default:
                return searchType;
        }
    }

    /** 是否需要把选中的游戏回传给调用方 */
    private boolean needCallbackSetResult() {
        // Any value other than exactly "setResult", including null or the default "none", turns
        // the callback off.
        return TextUtils.equals(callbackMode, "setResult");
    }

    /**
     * 返回选中的游戏实体给调用方。
     *
     * @param gameEntity 当前点击或选择的游戏（历史/热门/模糊匹配结果均会走到这里）
     */
    private void backWithGameEntity(GameEntity gameEntity) {
        // A null entity leaves the screen open with no result set.
        if (gameEntity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("gameEntity", gameEntity);
        setResult(RESULT_OK, intent);
        finish();
    }
    
    /**
     * 回传尖货商城
     */
    private void backExclusiveGoodsPage(long id, String gameName, String gameIcon) {
        // The exclusive goods caller gets result code 257 and a JSON string with gameId, gameName
        // and gameIcon, rather than the entity itself.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("gameId", id);
        jsonObject.put("gameName", gameName);
        jsonObject.put("gameIcon", gameIcon);
        Intent gameIntent = new Intent();
        gameIntent.putExtra("gameInfo", jsonObject.toJSONString());
        setResult(257, gameIntent);
        finish();
    }
    
    /**
     * Recycle callers get result code 258, the entity and a source tag: "searcha" from hot labels,
     * "searchb" from result rows and "searchc" from history.
     */
    private void handleRecycleGoodsData(GameEntity gameEntity, String source) {
        Intent recycleIntent = new Intent();
        recycleIntent.putExtra("gameEntity", gameEntity);
        recycleIntent.putExtra("source", source);
        setResult(258, recycleIntent);
        finish();
    }

    /**
     * Sell flow. A null entity does nothing. Users without real-name status first see the
     * real-name dialog, whose callback runs the same shelf check, so both paths reach nextPage
     * only through IncomingArticlesHelper.interceptGoodsShelves with 6L.
     */
    private void openServerRegionPickerPage(GameEntity gameEntity, int jumpType, String source){
        if (gameEntity == null) {
            return;
        }
        if (!PanZhiUtils.isRealName()) {
            Map<String, Object> map = new HashMap<>();
            map.put("gameId", gameEntity.getId());
            map.put("scene", 0);
            RealNameDialog dialog = new RealNameDialog(mContext, map,
                    () -> IncomingArticlesHelper.interceptGoodsShelves(SearchActivity.this, SearchActivity.this, 6L, () -> {
                        nextPage(gameEntity, jumpType, source);
                        return Unit.INSTANCE;
                    }));
            dialog.setActivity(mContext);
            dialog.show();
        } else {
            IncomingArticlesHelper.interceptGoodsShelves(SearchActivity.this, SearchActivity.this, 6L, () -> {
                nextPage(gameEntity, jumpType, source);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Records the sell guide, opens the server region picker with the entity, jump type and
     * source, then closes the search screen.
     */
    private void nextPage(GameEntity gameEntity, int jumpType, String source){
        viewModel.guideSellGoods();
        ARouter.getInstance().build("/goods/ServerRegionPicker")
                .withSerializable("gameEntity", gameEntity)
                .withInt("jumpType", jumpType)
                .withString("source", source)
                .navigation();
        finish();
    }
}
