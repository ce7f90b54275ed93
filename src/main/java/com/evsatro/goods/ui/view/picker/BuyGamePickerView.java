/*
 * Builds a game-picker screen inside a LinearLayout: a tab strip of game categories, a grid of hot
 * recommendations, a grid of recently browsed games, and a grouped list of all games with a letter
 * sidebar. Category lists and game groups are read from CacheUtils first, fetched through Retrofit
 * only when the cache is empty, and then written back to the cache under keys built from
 * productClassifyId. One of the init overloads must run before anything else, because it inflates
 * the layout, wires the listeners and starts loading. Selecting a tab loads its groups, while the
 * sidebar and a debounced scroll listener keep the list position and the shown letter in step
 * through firstChar and rawGameEntityList. Tapping a game records it as recently browsed, then
 * either hands it to the listener or, depending on jumpType and the flags, jumps to a page, opens
 * customer service, or runs a chain of verification requests that ends at the server-region
 * picker.
 */
package com.evsatro.goods.ui.view.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.ApplyC2cOpenedListBean;
import com.evsatro.base.common.ComplianceCheckEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GameGroupEntity;
import com.evsatro.base.common.PasswordInformationEntity;
import com.evsatro.base.helper.IncomingArticlesHelper;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.im.IMCustomerServiceUtils;
import com.evsatro.base.track.GoodsListEventUtils;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.utils.CacheUtils;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.RealNameAuthTrackerUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.GoodsClassifyEntity;
import com.evsatro.goods.ui.activity.picker.serverregion.ServerRegionPickerActivity;
import com.evsatro.goods.util.RecycleGoodsItemClickWrapper;
import com.evsatro.res.dialog.BottomButtonDialogBuilder;
import com.evsatro.res.dialog.SingleButtonDialogBuilder;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.sidebar.NewSideBarLayout;
import com.evsatro.sign.dialog.RealNameDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import kotlin.Unit;

/**
 * Besides the text and editor callbacks, it serves as the row-click listener of allAdapter,
 * registered in initView, so clickItem receives taps on the grouped list.
 */
public class BuyGamePickerView extends LinearLayout implements TextWatcher, TextView.OnEditorActionListener, SelectGamePickerAdapter.OnGamePickerAdapterListener {


    /**
     * Stored by every constructor and used for inflation, lifecycle binding of every request,
     * loading dialogs and resource lookups.
     */
    private Context mContext;

    private ProgressLinearLayout custom_game_picker_progress;

    private View rootView;
    private RelativeLayout search_container;

    /**
     * Fixed at 6; it is the prefix of every cache key here and is sent to the server as
     * goodsCatalogueId.
     */
    private final long productClassifyId = 6L;

    private ImageView custom_game_picker_back;

    /**
     * Controls whether the back arrow is shown; init sets it before inflation, and setBack can
     * change it afterwards.
     */
    private boolean isBack = false;

    private Activity mActivity;

    private AppBarLayout app_bar;

    private TabLayout custom_game_picker_tab;

    private EditText custom_game_picker_search_input;

    private ImageView custom_game_picker_search_clear;

    private RecyclerView custom_game_picker_recycler;

    private NewSideBarLayout custom_game_picker_sidebar;

    /**
     * Selects what a game tap does: 0 looks up a page and jumps, 1 opens customer service, 2 runs
     * the recycle or safety-config flow, and 3 fetches game info; any other value only records the
     * tap.
     */
    private int jumpType;

    /**
     * When true, jump also sends -1 on the home fragment switch channel after navigating.
     */
    private boolean oldSelect = false;

    /**
     * Only matters when jumpType is 2: taps then go to RecycleGoodsItemClickWrapper instead of
     * gameConfig.
     */
    public boolean isRecycle = false;

    /**
     * Created only by the seven-argument init when isRecycle is true; otherwise it stays null and
     * onRecycleGoodsItemClick does nothing.
     */
    private RecycleGoodsItemClickWrapper recycleGoodsItemClickWrapper;

    private boolean jumpH5Activity = true;
    private String bizSource;

    /**
     * When true, guideSellGoods is fired before complianceCheck in both the gameConfig and
     * getGameInfo flows.
     */
    public boolean isFromSellNow = false;
    /**
     * One of the two conditions that make shouldCallbackGame true; it is also forwarded to the
     * search page.
     */
    private boolean isFromExclusiveGoods = false;
    /**
     * The value "flowBus" both routes taps to the listener and asks the search page to answer
     * through setResult.
     */
    private String dispatchType;


    private RecyclerView hot_game_recycler;

    private GamePickerAdapter hotRecommendAdapter;


    private LinearLayout custom_game_picker_history_layout;

    private TextView custom_game_picker_history_text;

    private RecyclerView custom_game_picker_history;


    private GamePickerAdapter historyAdapter;

    private SelectGamePickerAdapter allAdapter;

    /**
     * The last letter chosen in the sidebar or shown while scrolling; after a tab switch,
     * loadGameItemFinish scrolls back to the first group with this letter. It starts empty, so the
     * first load does not scroll.
     */
    private String firstChar = "";

    /**
     * Index found by loadGameItemFinish for firstChar, or -1 when no group in the new list has
     * that letter.
     */
    private int firstCharPosition = -1;


    private int recyclerViewTop=0;      // RecyclerView的顶部位置

    private int stickyThreshold = 0;
    private boolean isTabSticky = false;    // Tab 是否处于吸顶状态
    private int[] recyclerLocation = new int[2];  // 缓存 RecyclerView 位置
    private int[] sidebarLocation = new int[2]; // 缓存侧边栏位置
    private int screenHeight;


    /**
     * Tab index i maps to element i; element 0 is the synthetic "全部" entry with id 0 that
     * loadFinish inserts.
     */
    public ObservableArrayList<GoodsClassifyEntity> gameClassifyEntity = new ObservableArrayList<>();

    /**
     * Restyles the selected tab and loads that category's game groups, using the cache first and
     * the network as a fallback.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Stops any running animation on the tab view before its content is replaced.
            tab.view.animate().cancel();

            // 设置选中后的字体样式
            TextView customView = (TextView) tab.getCustomView();
            // The selected tab gets its own TextView, created on demand, so it can show larger,
            // darker, medium-weight text than the default rendering.
            if (customView == null) {
                customView = new TextView(mContext);
                tab.setCustomView(customView);
            }
            customView.setText(tab.getText());
            customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            customView.setTextColor(ContextCompat.getColor(mContext, R.color.color0A0A0A));
            customView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

            tab.setCustomView(customView);

            // The cache read and JSON parse run on a new thread; every UI or field change is
            // posted back with runOnUiThread. mActivity must therefore already be set by init when
            // a tab gets selected.
            new Thread(()->{
                // The key is productClassifyId, "_", the category id and "-", for example "6_0-"
                // for the "全部" tab; loadGameItem writes under the same format.
                JSONArray array = CacheUtils.getProductClassifyItem(productClassifyId + "_" + gameClassifyEntity.get(tab.getPosition()).getId() + "-");
                // A missing or empty cache entry goes straight to the network load.
                if (array == null || array.size() == 0) {
                    mActivity.runOnUiThread(()->{
                        loadGameItem(gameClassifyEntity.get(tab.getPosition()).getId(), productClassifyId);
                    });
                } else {
                    try {
                        // Converts the cached array to a string and back into typed entities; any
                        // failure lands in the catch below, which loads from the network instead.
                        final List<GameGroupEntity> gameGroup = JSON.parseArray(array.toJSONString(), GameGroupEntity.class);
                        mActivity.runOnUiThread(()->{
                            // An empty parse result leaves the list that is currently shown
                            // unchanged.
                            if (gameGroup != null && !gameGroup.isEmpty()) {
                                // rawGameEntityList gets its own list instance, separate from the
                                // gameGroup list that loadGameItemFinish adopts as gameEntityList.
                                rawGameEntityList = new ArrayList<>(gameGroup);
                                dealData(rawGameEntityList);
                                loadGameItemFinish(gameGroup);
                            }
                        });
                    } catch (Exception e) {
                        // A cache entry that cannot be parsed is treated like a missing one.
                        mActivity.runOnUiThread(()->{
                            loadGameItem(gameClassifyEntity.get(tab.getPosition()).getId(), productClassifyId);
                        });
                    }
                }
            }).start();
        }

        // Resets the text to the unselected style, then drops the custom view so the tab falls
        // back to its default text rendering.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // 设置未选中时的字体样式
            TextView customView = (TextView) tab.getCustomView();
            if (customView == null) {
                customView = new TextView(mContext);
                tab.setCustomView(customView);
            }
            customView.setText(tab.getText());
            customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            customView.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
            customView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            // Discarding the view means onTabSelected builds a fresh one the next time this tab is
            // chosen.
            tab.setCustomView(null);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };


    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Clearing the field restores the full list through clear; non-empty text does nothing until
     * the search action fires.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence.length() > 0) {

        } else {
            clear();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the IME search action starts a search, after the keyboard is hidden. The method
        // returns false either way, so the event is never reported as consumed.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            ScreenUtils.hiddenKeyBoard(mActivity);
            search();
        }
        return false;
    }

    /**
     * The constructors only keep the context; no child view exists until init calls initView.
     */
    public BuyGamePickerView(Context context) {
        super(context);
        this.mContext = context;
    }

    public BuyGamePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public BuyGamePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * The letters given to the sidebar, one per game group in list order. They are filled only by
     * dealData and never cleared here, so the sidebar keeps the letters from the first non-empty
     * load.
     */
    List<String> naveList = new ArrayList<>();

    /**
     * The groups loaded for the selected tab; search filters from this list and falls back to it
     * on empty input.
     */
    public List<GameGroupEntity> gameEntityList = new ArrayList<>();

    /**
     * The unfiltered groups from the last load; sideClick, clear and the scroll listener index
     * into it.
     */
    public List<GameGroupEntity> rawGameEntityList = new ArrayList<>();

    public void setOldSelect(boolean oldSelect) {
        this.oldSelect = oldSelect;
    }

    /**
     * The recently browsed games, replaced with a new list by handlerLatelyData whenever the cache
     * holds entries.
     */
    public List<GameEntity> historyData = new ArrayList<>();

    public void setJumpH5Activity(boolean jumpH5Activity) {
        this.jumpH5Activity = jumpH5Activity;
    }

    /**
     * May be called before or after init; the null check covers the time before inflation, and
     * isBack is kept so initView applies it later.
     */
    public void setBack(boolean back) {
        isBack = back;
        if (custom_game_picker_back != null) {
            custom_game_picker_back.setVisibility(back ? VISIBLE : GONE);
        }
    }

    /**
     * Leaves the listener, isRecycle and the source flags at their defaults, so with this overload
     * taps never reach a listener unless setListener is also called.
     */
    public void init(boolean isBack, Activity activity, int jumpType){
        this.isBack = isBack;
        this.mActivity = activity;
        this.jumpType = jumpType;

        initView();
        initData();
    }

    /**
     * Flags and the listener are stored before initView and initData run, because the views and
     * first requests read them.
     */
    public void init(boolean isBack, Activity activity, int jumpType, boolean isRecycle, boolean isFromSellNow, boolean isFromExclusiveGoods, OnGamePickerListener listener) {
        this.isBack = isBack;
        this.mActivity = activity;
        this.listener = listener;
        this.jumpType = jumpType;
        this.isRecycle = isRecycle;
        this.isFromSellNow = isFromSellNow;
        this.isFromExclusiveGoods = isFromExclusiveGoods;

        // The wrapper is built only for recycle mode.
        if (isRecycle) {
            recycleGoodsItemClickWrapper = new RecycleGoodsItemClickWrapper(activity);
        }

        initView();
        initData();
    }

    /**
     * Inflating with this view as the parent attaches the layout's children directly to it. All
     * lookups below depend on that layout's ids.
     */
    private void initView() {
        rootView = inflate(mContext, R.layout.custom_new_game_picker, this);
        search_container = rootView.findViewById(R.id.search_container);
        this.app_bar = rootView.findViewById(R.id.app_bar);
        custom_game_picker_back = rootView.findViewById(R.id.custom_game_picker_back);
        // The back arrow only notifies the listener; without a listener, tapping it has no effect.
        custom_game_picker_back.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickFinish();
            }
        });
        if (isBack) {
            custom_game_picker_back.setVisibility(VISIBLE);
        } else {
            custom_game_picker_back.setVisibility(GONE);
        }
        // tab
        custom_game_picker_tab = rootView.findViewById(R.id.custom_game_picker_tab);
        custom_game_picker_tab.addOnTabSelectedListener(tabSelectedListener);

        custom_game_picker_search_input = rootView.findViewById(R.id.custom_game_picker_search_input);
        // Tapping the field opens the search page instead of editing in place; any result returns
        // to mActivity with REQUEST_CODE.
        custom_game_picker_search_input.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Postcard postcard = ARouter.getInstance().build("/main/Search").withInt("jumpType", jumpType)
                        .withBoolean("isRecycle", isRecycle)
                        .withBoolean("isFromSellNow", isFromSellNow)
                        .withBoolean("isFromExclusiveGoods", isFromExclusiveGoods)
                ;
                // In flowBus mode the search page is told to answer with setResult, matching the
                // callback route used for taps here.
                if (TextUtils.equals(dispatchType, "flowBus")) {
                    postcard.withString("callbackMode", "setResult");
                }
                postcard.navigation(mActivity, REQUEST_CODE);
            }
        });
        custom_game_picker_search_clear = rootView.findViewById(R.id.custom_game_picker_search_clear);
        // Empties the field and restores the full list straight away, without waiting for the text
        // watcher.
        custom_game_picker_search_clear.setOnClickListener(v -> {
            custom_game_picker_search_input.setText("");
            clear();
        });

//        热门推荐
        hot_game_recycler = rootView.findViewById(R.id.hot_game_recycler);
        // Hot games are laid out five per row; the history grid below uses the same column count.
        hot_game_recycler.setLayoutManager(new GridLayoutManager(mContext,5));
        hotRecommendAdapter = new GamePickerAdapter(mContext);
        hotRecommendAdapter.setListener(new GamePickerAdapter.OnGamePickerAdapterListener() {
            @Override
            public void clickItem(GameEntity gameEntity) {
                adapterClick(gameEntity, "hot");
            }
        });
        hot_game_recycler.setAdapter(hotRecommendAdapter);

//        最近浏览
        custom_game_picker_history_layout = rootView.findViewById(R.id.custom_game_picker_history_layout);
        custom_game_picker_history_text = rootView.findViewById(R.id.custom_game_picker_history_text);

        custom_game_picker_history = rootView.findViewById(R.id.custom_game_picker_history);
        custom_game_picker_history.setLayoutManager(new GridLayoutManager(mContext, 5));

        // The adapter starts on the initial historyData list; handlerLatelyData later swaps in the
        // cached list.
        historyAdapter = new GamePickerAdapter(historyData,mContext);
        historyAdapter.setListener(new GamePickerAdapter.OnGamePickerAdapterListener() {
            @Override
            public void clickItem(GameEntity gameEntity) {
                adapterClick(gameEntity, "history");
            }
        });
        custom_game_picker_history.setAdapter(historyAdapter);

//        全部游戏群组
        custom_game_picker_progress = rootView.findViewById(R.id.custom_game_picker_progress);

        custom_game_picker_sidebar = rootView.findViewById(R.id.custom_game_picker_sidebar);
        // Each letter picked in the sidebar is passed to sideClick.
        custom_game_picker_sidebar.setSideBarLayout(this::sideClick);

        custom_game_picker_recycler = rootView.findViewById(R.id.custom_game_picker_recycler);
        custom_game_picker_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The full list keeps a fixed size and caches four off-screen item views.
        custom_game_picker_recycler.setHasFixedSize(true);
        custom_game_picker_recycler.setItemViewCacheSize(4);

        // The adapter starts with the empty gameEntityList; loadGameItemFinish supplies real data.
        allAdapter = new SelectGamePickerAdapter(gameEntityList,mContext);
        allAdapter.setListener(this);
        custom_game_picker_recycler.setAdapter(allAdapter);

        // Runs after the history views and adapter exist, because it fills them from the cache.
        handlerLatelyData();
        handleRecycler();
    }

    /**
     * Shared by the hot and history grids. It mirrors clickItem but forwards its own dataSource
     * ("hot" or "history") instead of "list".
     */
    private void adapterClick(GameEntity gameEntity, String dataSource) {
        JSONObject jsonObject = (JSONObject) JSON.toJSON(gameEntity);
        // Records the tap in the recently browsed cache under the key "6" before anything else, so
        // it is stored even when the listener takes over.
        CacheUtils.cacheLatelyBrowse(jsonObject, productClassifyId + "");
        TDHelper.chooseGameEvent(jumpFrom, gameEntity.getId(), gameEntity.getName());
        // The listener callback takes priority over every jumpType branch.
        if (shouldCallbackGame()) {
            listener.onClickGame(gameEntity);
            return;
        }
        long id = gameEntity.getId();
        if (jumpType == 0) {
            GoodsListEventUtils.setGoodListClickLocation("选择游戏页");
            Loading.showLoading(mContext);
            // The game's JSON text goes along so jump can store it when the server returns no
            // page.
            queryPage(id, jsonObject.toJSONString());
        } else if (jumpType == 1) {
            getCs(gameEntity);
        } else if (jumpType == 2) {
            if (isRecycle) {
                // Reloads the history grid first, so the game just recorded appears before the
                // recycle checks start.
                handlerLatelyData();
                onRecycleGoodsItemClick(gameEntity, dataSource);
            } else {
                Loading.showLoading(mContext);
                gameConfig(gameEntity, dataSource);
            }
        } else if (jumpType == 3) {
            Loading.showLoading(mContext);
            getGameInfo(gameEntity.getId());
        }
    }

    /**
     * Keeps the sidebar letter in step with the first visible group as the list scrolls.
     */
    private void handleRecycler() {


        custom_game_picker_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Each scroll listener owns a main-thread handler used to debounce the sidebar
            // updates.
            private Handler handler = new Handler(Looper.getMainLooper());
            // Remembers the last first-visible position handled, so an unchanged position does not
            // update the sidebar again.
            private int lastUpdatePosition = -1;

            private final Runnable updateSideBarRunnable = new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) custom_game_picker_recycler.getLayoutManager();
                    if (layoutManager != null) {
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                        // 数据边界检查
                        if (firstVisibleItemPosition < 0 || firstVisibleItemPosition >= rawGameEntityList.size() ||
                                firstVisibleItemPosition == lastUpdatePosition) {
                            return;
                        }
                        lastUpdatePosition = firstVisibleItemPosition;

                        // 列表条数与数据不一致时向前修正一位
                        int targetPosition = firstVisibleItemPosition;
                        // When the adapter count differs from the raw list, the index is moved
                        // back by one. For example, first visible row 5 reads the letter of raw
                        // group 4. sideClick applies the opposite +1.
                        if (layoutManager.getItemCount() != rawGameEntityList.size() && targetPosition > 0) {
                            targetPosition--;
                        }

                        // 再次边界检查
                        if (targetPosition >= 0 && targetPosition < rawGameEntityList.size()) {
                            // Appending an empty string turns the letter into a String; a null
                            // letter becomes the text "null".
                            String firstChar = rawGameEntityList.get(targetPosition).getFirstChar()+"";
                            custom_game_picker_sidebar.onItemScrollUpdateSideBarText(firstChar);
                            // Stored so a later tab switch can scroll back to the same letter.
                            BuyGamePickerView.this.firstChar = firstChar;
                        }
                    }
                }
            };

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll event cancels the pending update and schedules a new one 50 ms
                // later, so the sidebar changes only after scrolling pauses for that long.
                handler.removeCallbacks(updateSideBarRunnable);
                handler.postDelayed(updateSideBarRunnable, 50);
            }
        });
    }


    /**
     * Uses the cached category list when present, otherwise fetches it; hot recommendations are
     * requested on every init.
     */
    private void initData() {
        JSONArray secondClassify = CacheUtils.getProductSecondClassify(productClassifyId + "");
        if (secondClassify == null || secondClassify.size() == 0) {
            loadGameClassify();
        } else {
            List<GoodsClassifyEntity> entityList = secondClassify.toJavaList(GoodsClassifyEntity.class);
            loadFinish(entityList);
        }
        hotRecommend();
    }


    /**
     * Fetches the category list, caches it and builds the tabs; errors are ignored, so the tab
     * strip stays empty.
     */
    public void loadGameClassify() {
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .gameClassify()
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GoodsClassifyEntity>>() {
                    @Override
                    public void onResult(List<GoodsClassifyEntity> entityList) {
                        // Cached as a JSONArray made by a string round trip, the same form
                        // initData reads back.
                        CacheUtils.cacheProductSecondClassify(productClassifyId+"", JSONArray.parseArray(JSON.toJSONString(entityList)));
                        loadFinish(entityList);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    /**
     * Drops any category named "其他" and puts the "全部" entry with id 0 in front. Because TabLayout
     * selects the first tab added to an empty strip, initMagicIndicator fires onTabSelected and
     * the first group load starts from here.
     */
    public void loadFinish(List<GoodsClassifyEntity> entityList) {
        gameClassifyEntity.clear();
        for (GoodsClassifyEntity classifyEntity : entityList) {
            if (!"其他".equals(classifyEntity.getName())) {
                gameClassifyEntity.add(classifyEntity);
            }
        }

        //全部
        GoodsClassifyEntity all = new GoodsClassifyEntity();
        all.setId(0L);
        all.setName("全部");
        gameClassifyEntity.add(0, all);
        initMagicIndicator();
    }


    /**
     * Adds one tab per entry in list order, so tab positions line up with gameClassifyEntity
     * indexes.
     */
    private void initMagicIndicator() {
        //配置magic_indicator额外配置
        for (int i = 0; i < gameClassifyEntity.size(); i++) {
            String text = gameClassifyEntity.get(i).getName();
            TabLayout.Tab newTab = custom_game_picker_tab.newTab().setText(text);
            custom_game_picker_tab.addTab(newTab);
        }

    }


    /**
     * Loads the game groups of one category, caches them under that category's key and shows them.
     */
    public void loadGameItem(long classifyId, long productClassifyId) {
        custom_game_picker_progress.showLoading();
        Map<String, Object> map = new HashMap<>();
        // Id 0, the "全部" tab, is sent as an explicit null gameCatalogueId rather than 0.
        if (classifyId==0){
            map.put("gameCatalogueId",null);
        }else {
            map.put("gameCatalogueId",classifyId);
        }
        map.put("goodsCatalogueId",productClassifyId);
        map.put("name",null);
        map.put("firstChar",null);
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .allGameGroup(commonRequest)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameGroupEntity>>() {
                    @Override
                    public void onResult(List<GameGroupEntity> gameGroup) {
                        // An empty result leaves rawGameEntityList and the sidebar as they were,
                        // but it is still cached and handed to loadGameItemFinish.
                        if (CollectionUtil.isNotEmpty(gameGroup)) {
                            rawGameEntityList = gameGroup;
                            dealData(gameGroup);
                        }
                        // The field is named explicitly because the parameter productClassifyId
                        // shadows it.
                        CacheUtils.cacheProductClassifyItem(BuyGamePickerView.this.productClassifyId + "_" + classifyId + "-", JSONArray.parseArray(JSON.toJSONString(gameGroup)));
                        loadGameItemFinish(gameGroup);
                        custom_game_picker_progress.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The retry button reloads whichever tab is selected at the moment it is
                        // pressed.
                        custom_game_picker_progress.showError(R.mipmap.img_def_empty,e.getMessage(), "刷新",view -> {
                            loadGameItem(gameClassifyEntity.get(custom_game_picker_tab.getSelectedTabPosition()).getId(), BuyGamePickerView.this.productClassifyId);
                        });
                    }
                });
    }


    /**
     * Fills the sidebar only once: as soon as naveList holds letters, later calls return
     * immediately.
     */
    private void dealData(List<GameGroupEntity> gameGroup) {
        if (naveList!=null && naveList.size()>0){
            return;
        }
        int gameGroupSize = gameGroup.size();
        for (int i = 0; i < gameGroupSize; i++) {
            naveList.add(gameGroup.get(i).getFirstChar());
        }
        // Arrays.copyOf with String[].class turns the Object[] from toArray into the String[] the
        // sidebar expects.
        String[] nav = Arrays.copyOf(naveList.toArray(), naveList.size(), String[].class);
        custom_game_picker_sidebar.setData(nav);
    }



    /**
     * Clears the previous list, then adopts the given list itself without copying, so the adapter
     * and gameEntityList share that instance.
     */
    public void loadGameItemFinish(List<GameGroupEntity> gameEntityList) {
        custom_game_picker_progress.showContent();
        this.gameEntityList.clear();
        this.gameEntityList = gameEntityList;
        allAdapter.setGameEntityList(this.gameEntityList);
        firstCharPosition = -1;
        // Looks for the first group whose letter equals firstChar. For example, if the sidebar
        // last showed "C" and the new groups are A, B, C, the index is 2 and the list scrolls
        // there.
        for (int i = 0; i < this.gameEntityList.size(); i++) {
            if (firstChar.equals(this.gameEntityList.get(i).getFirstChar())) {
                firstCharPosition = i;
                break;
            }
        }
        // scrollToPositionWithOffset with 0 puts the found group at the very top, not just
        // somewhere on screen.
        if (firstCharPosition != -1) {
            custom_game_picker_recycler.scrollToPosition(firstCharPosition);
            ((LinearLayoutManager) custom_game_picker_recycler.getLayoutManager())
                    .scrollToPositionWithOffset(firstCharPosition, 0);
        }
    }


    /**
     * Applies a sidebar letter: "全" shows every group from the top, while any other letter scrolls
     * to its first group and collapses the app bar.
     */
    public void sideClick(String group){
        this.firstChar = group;
        // The letter is stored even when nothing is loaded yet, so the next load can still scroll
        // to it.
        if (rawGameEntityList==null || rawGameEntityList.size()==0){
            return;
        }
        List<GameGroupEntity> gameList=new ArrayList<>();
        // The adapter gets a fresh copy of rawGameEntityList, not the raw list itself.
        if (group.equals("全")){
            for (GameGroupEntity gameGroupEntity : rawGameEntityList) {
                gameList.add(gameGroupEntity);
            }
            allAdapter.setGameEntityList(gameList);
            custom_game_picker_progress.showContent();
            custom_game_picker_recycler.scrollToPosition(0);
        }else {
            int selectPosition=-1;
            for (int i = 0; i < rawGameEntityList.size(); i++) {
                if (rawGameEntityList.get(i).getFirstChar().equals(group)){
                    selectPosition=i;
                    break;
                }
            }
            // Adds one when the adapter count differs from the raw list. For example, a letter at
            // raw index 3 scrolls to position 4, the inverse of the scroll listener's step back.
            if (selectPosition!=-1 && allAdapter.getItemCount()!=rawGameEntityList.size()){
                selectPosition++;
            }
            if (selectPosition!=-1){
                //这句就是滚动到指定位置
                custom_game_picker_recycler.scrollToPosition(selectPosition);
                ((LinearLayoutManager) custom_game_picker_recycler.getLayoutManager())
                        .scrollToPositionWithOffset(selectPosition, 0);
            }
            // A letter with no group shows the empty state instead of the list.
            if (selectPosition!=-1) {
                custom_game_picker_progress.showContent();
            }else {
                custom_game_picker_progress.showEmpty(R.mipmap.img_def_empty, "暂无游戏数据");
            }
            // Collapses the app bar with animation so the chosen group has more room on screen.
            app_bar.setExpanded(false,true);
        }
    }



    /**
     * Reads the recently browsed JSON for productClassifyId; an empty string hides the history
     * title, and an empty array changes nothing.
     */
    private void handlerLatelyData(){
        String str = CacheUtils.getLatelyBrowse(productClassifyId + "");
        if (StringUtils.isEmpty(str)) {
            custom_game_picker_history_text.setVisibility(GONE);
            return;
        }
        JSONArray jsonObjects = JSONArray.parseArray(str);
        if (null != jsonObjects && jsonObjects.size() != 0) {
            this.historyData = jsonObjects.toJavaList(GameEntity.class);
            custom_game_picker_history_text.setVisibility(VISIBLE);
            historyAdapter.setGameEntityList(historyData);
        }
    }

    /**
     * Sorts groups by first letter and keeps only the first group for each letter, since TreeSet
     * ignores elements that compare equal. For example, groups B1, A, B2 become A, B1.
     */
    public static List<GameGroupEntity> deduplication(List<GameGroupEntity> list) {
        Set<GameGroupEntity> set = new TreeSet<>((a, b) -> String.valueOf(a.getFirstChar()).compareTo(b.getFirstChar()));
        set.addAll(list);
        return new ArrayList<>(set);
    }


    /**
     * Closes the goods-list and picker activities by name, then either goes home or opens the game
     * center for the page.
     */
    private void jump(long gameId, String bindingGame, String pageId){
        AppManager.getAppManager().finishActivity("GoodsListActivity");
        AppManager.getAppManager().finishActivity("GamePickerSelectActivity");
        // With no page id, the game JSON is stored as bindingGame, the home fragment switch is
        // sent 1, and the app returns home.
        if (StringUtils.isEmpty(pageId)) {
            SPUtils.getInstance().put("bindingGame", bindingGame);
            Messenger.getDefault().send(1, "main_home_fragment_switch_messenger");
            AppManager.getAppManager().backHome();
        } else {
            // With a page id, any open game center is closed first, the id is stored under
            // "pageId", and the game center opens with the game and page ids.
            AppManager.getAppManager().finishActivity("GameCenterActivity");
            SPUtils.getInstance().put("pageId", pageId);
            ARouter.getInstance().build("/goods/GameCenter")
                    .withLong("gameId", gameId)
                    .withString("bindPageId", pageId)
                    .navigation();
        }
        if (oldSelect) {
            Messenger.getDefault().send(-1, "main_home_fragment_switch_messenger");
        }
    }


    /**
     * Asks the server for the page bound to the game; a failed request is treated like one with no
     * page.
     */
    private void queryPage(long gameId, String bindingGame) {
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .getPageByGameId(gameId+"")
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String pageId) {
                        Loading.stopLoading();
                        jump(gameId,bindingGame,pageId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        jump(gameId,bindingGame,"");
                    }
                });
    }


//    安全配置
    public void gameConfig(GameEntity item, String dataSource) {
        // For the safety-config flow, checks the game's safety setting and the user's
        // certification before letting the listing continue.
        long gameId = item.getId();
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("gameId",gameId);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
            .gameConfig(commonRequest)
            .compose(RxUtils.bindToLifecycle(mContext))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(new ApiDisposableObserver<CommonEntity>() {
                @Override
                public void onResult(CommonEntity entity) {
                    Loading.stopLoading();
                    // A safe-config value of 0 requires PanZhiUtils.gamePublishCertified; any
                    // other value requires PanZhiUtils.isRealName. Each failing check shows its
                    // own dialog and stops here.
                    if (entity.getGameSafeConfig() == 0) {
                        if (!PanZhiUtils.gamePublishCertified()) {
                            // 游戏未认证
                            BottomButtonDialogBuilder builder = new BottomButtonDialogBuilder(mContext).cancelable(true)
                                    .title("游戏发布安全验证")
                                    .message("当前游戏已开启安全认证，您还未完成，完成后认证后即可发布")
                                    .sureText("去认证");

                            builder.setSureOnClickListener(view -> {
                                ARouter.getInstance().build("/user/RealGame").navigation();
                            });
                            builder.build().show();
                            return;
                        }
                    } else {
                        if (!PanZhiUtils.isRealName()) {
                            showSubmitAuthDialog(gameId);
                            return;
                        }
                    }

                    // The next step needs a LifecycleOwner; when the context is not one, nothing
                    // further happens and the loading indicator has already been stopped.
                    LifecycleOwner lifecycleOwner = null;
                    if (mContext instanceof LifecycleOwner) {
                        lifecycleOwner = ((LifecycleOwner) mContext);
                    }

                    if (lifecycleOwner != null) {
                        // The callback runs once IncomingArticlesHelper.interceptGoodsShelves lets
                        // the flow continue; it returns Unit.INSTANCE because the helper expects a
                        // Kotlin function.
                        IncomingArticlesHelper.interceptGoodsShelves(lifecycleOwner, mContext, productClassifyId, () -> {
                            if (isFromSellNow) {
                                guideSellGoods();
                            }
                            complianceCheck(item, jumpType, dataSource);

                            return Unit.INSTANCE;
                        });
                    }
                }
            });
    }

    /**
     * A one-off request with del set to false; its result is ignored, and it has no lifecycle
     * binding or exception transformer.
     */
    private void guideSellGoods() {
        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        HashMap<String, Object> action = new HashMap<>();
        action.put("del", false);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .guideSellGoods(commonRequest)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {

                    }
                });
    }


    /**
     * Opens customer service for this game with the GAME_CONSULT type.
     */
    public void getCs(GameEntity entity){
        IMCustomerServiceUtils.create("", productClassifyId, entity.getId(), "GAME_CONSULT", false, null);
    }

    /**
     * Records the click and page details with RealNameAuthTrackerUtils, then shows the real-name
     * dialog for the game with scene 0.
     */
    private void showSubmitAuthDialog(long gameId) {
        RealNameAuthTrackerUtils.performClickEvent("实名认证入口--卖--我要卖", "Button", "游戏列表", null, null, null, String.valueOf(gameId));
        RealNameAuthTrackerUtils.setReferPageName("游戏列表");
        RealNameAuthTrackerUtils.setGameId(String.valueOf(gameId));
        Map<String, Object> param = new HashMap<>();
        param.put("gameId", gameId);
        param.put("scene", 0);

        realNameDialog = new RealNameDialog(getContext(), param, null);
        realNameDialog.setActivity(mActivity);
        realNameDialog.show();
    }


    /**
     * 获取游戏详细信息
     *
    * */
    public void getGameInfo(long gameId){
        // Fetches the game's details and uses the first entry returned; an empty list only stops
        // the loading indicator.
        Map<String, Object> map = new HashMap<>();
        map.put("gameId",gameId);

        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest<>();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .allGame(commonRequest)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> gameEntityList) {
                        Loading.stopLoading();
                        if (gameEntityList != null && gameEntityList.size() != 0) {
                            GameEntity entity = gameEntityList.get(0);
                            // A recovery type of CONTACT_MERCHANT goes to the merchant page; every
                            // other type continues to the compliance check with an empty source.
                            if(entity.getRecoveryType().equals("CONTACT_MERCHANT")){
                                ARouter.getInstance().build("/goods/MerchantInfo")
                                        .withLong("gameId",gameId)
                                        .withLong("goodsCatalogueId", productClassifyId)
                                        .navigation();
                            }else {
                                if (isFromSellNow) {
                                    guideSellGoods();
                                }
                                complianceCheck(entity,jumpType,"");
                            }
                        }
                    }
                });
    }



    private RealNameDialog realNameDialog;

    /**
     * Asks the server whether compliance applies; if it does, the collection accounts are checked
     * first, otherwise the server-region picker opens directly. A null response does nothing.
     */
    private void complianceCheck(GameEntity gameEntity, int jumpType, String dataSource){
        HashMap<String, Object> action = new HashMap<>();
        action.put("goodPrice", null);

        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .complianceCheck(action)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ComplianceCheckEntity>(){
                    @Override
                    public void onResult(ComplianceCheckEntity entity) {
                            if (entity != null) {
                                if (entity.isNeedCompliance()) {
                                    openedList(gameEntity, jumpType, dataSource);
                                } else {
                                    openServerRegionPickerPage(gameEntity, jumpType, dataSource);
                                }
                            }
                        }
                });
    }


    /**
     * Any account on the C2C_ALIPAY channel opens the picker; otherwise proxy users only get a
     * notice, and all other users go to the picker.
     */
    public void openedList(GameEntity item, int jumpType, String dataSource){
        RetrofitClient.getInstance().create(BaseApiService.class)
                .usedList()
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ApplyC2cOpenedListBean>>() {
                    @Override
                    public void onResult(List<ApplyC2cOpenedListBean> usedApplyList) {
                        if (CollectionUtil.isNotEmpty(usedApplyList)) {
                            for (ApplyC2cOpenedListBean applyC2cOpenedListBean : usedApplyList) {
                                if (applyC2cOpenedListBean != null && "C2C_ALIPAY".equals(applyC2cOpenedListBean.getChannel())) {
                                    // The loading indicator wraps only the navigation call and is
                                    // stopped right after it.
                                    Loading.showLoading(mContext);
                                    openServerRegionPickerPage(item, jumpType, dataSource);
                                    Loading.stopLoading();

                                    return;
                                }
                            }
                        }
                        if(PanZhiUtils.isProxy()){
                            new SingleButtonDialogBuilder(mContext)
                                    .title("温馨提示")
                                    .message("请先前往商家管理后台设置收款账户")
                                    .sureText("知道了")
                                    .build()
                                    .show();
                        }else {
                            openServerRegionPickerPage(item, jumpType, dataSource);
                        }
                    }
                });
    }


    /**
     * Closes any open server-region picker first, so opening it again does not stack a second
     * instance.
     */
    private void openServerRegionPickerPage(GameEntity gameEntity, int jumpType, String dataSource){
        AppManager.getAppManager().finishActivity(ServerRegionPickerActivity.class);
        ARouter.getInstance().build("/goods/ServerRegionPicker")
                .withSerializable("gameEntity", gameEntity)
                .withInt("jumpType", jumpType)
                .withString("source", dataSource)
                .navigation();
    }


    public void setBizSource(String bizSource){
        this.bizSource = bizSource;
    }

    /**
     * Restores the full unfiltered list; it does nothing while no groups are loaded.
     */
    private void clear() {
        if (rawGameEntityList==null || rawGameEntityList.size()==0){
            return;
        }
        custom_game_picker_progress.showContent();
        allAdapter.setGameEntityList(rawGameEntityList);
    }

    /**
     * Filters the loaded groups by the typed text, or treats text starting with "#" or the
     * full-width "＃" as a token for getPasswordInformation.
     */
    private void search() {
        if (gameEntityList == null || gameEntityList.size() == 0) {
            return;
        }
        String s = custom_game_picker_search_input.getText().toString();
        if (StringUtils.isEmpty(s)) {
            allAdapter.setGameEntityList(gameEntityList);
        } else if (s.startsWith("#") || s.startsWith("＃")) {
            // The token is normalized by MemoryManagerUtils.normalizeShibboleth before it is
            // looked up.
            s = MemoryManagerUtils.normalizeShibboleth(s);
            getPasswordInformation(s);
        } else {
            List<GameGroupEntity> gameList = new ArrayList<>();
            // A group is added once for each matching game, so it can appear more than once until
            // deduplication runs.
            for (GameGroupEntity groupEntity : gameEntityList) {
                if (groupEntity.getGroupGames() == null){
                    return;
                }
                for (GameEntity gameEntity : groupEntity.getGroupGames()) {
                    if (gameEntity.getName().contains(s)){
                        gameList.add(groupEntity);
                    }
                }
            }
            // The empty or content state is chosen from the count before duplicates are removed.
            if (gameList.size() == 0) {
                custom_game_picker_progress.showEmpty(R.mipmap.img_def_empty, "暂无游戏数据");
            } else {
                custom_game_picker_progress.showContent();
            }
            // Collapses repeated groups by first letter and sorts them.
            gameList = deduplication(gameList);
            for (int i = 0; i < gameList.size(); i++) {
                // Removes non-matching games from each group; j-- keeps the index on the element
                // that shifted in. For example, with games Ab, Cd, Ae and search "A", Cd at index
                // 1 is removed and Ae, now at index 1, is checked next.
                for (int j = 0; j < gameList.get(i).getGroupGames().size(); j++) {
                    if (!gameList.get(i).getGroupGames().get(j).getName().contains(s)){
                        gameList.get(i).getGroupGames().remove(j);
                        j--;
                    }
                }
            }
            allAdapter.setGameEntityList(gameList);
        }
        // The sidebar label is reset to "全" after a search.
        custom_game_picker_sidebar.onItemScrollUpdateSideBarText("全");
    }


    /**
     * Resolves a token; signed-out users are sent to login with the result attached, while
     * signed-in users are passed to OutLinkUtils.passwordJump.
     */
    public void getPasswordInformation(String token) {
        Loading.showLoading(getContext());

        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .getPasswordInformation(token)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PasswordInformationEntity>() {
                    @Override
                    public void onResult(PasswordInformationEntity result) {
                        Loading.stopLoading();
                        if (!PanZhiUtils.isLogin()) {
                            Toaster.showShort("请先登录");
                            ARouter.getInstance().build("/sign/Login").withSerializable("passwordInformationEntity", result).navigation();
                        } else {
                            OutLinkUtils.passwordJump(result);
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
     * 热门推荐
     * */
    public void hotRecommend(){
        // Shows a loading indicator until the hot list arrives or fails; an empty result keeps
        // whatever the adapter already shows.
        Loading.showLoading(mContext);

        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .hotRecommend()
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> result) {
                        Loading.stopLoading();
                        if (hotRecommendAdapter != null && CollectionUtil.isNotEmpty(result)) {
                            hotRecommendAdapter.setGameEntityList(result);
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
     * Handles taps in the full list with the same steps as adapterClick, using "list" as the data
     * source; the cache key "6" matches productClassifyId.
     */
    @Override
    public void clickItem(GameEntity gameEntityBean) {
        JSONObject jsonObject = (JSONObject) JSON.toJSON(gameEntityBean);
        CacheUtils.cacheLatelyBrowse(jsonObject, "6");
        TDHelper.chooseGameEvent(jumpFrom, gameEntityBean.getId(), gameEntityBean.getName());
        if (shouldCallbackGame()) {
            listener.onClickGame(gameEntityBean);
            return;
        }
        long id = gameEntityBean.getId();
        if (jumpType == 0) {
            GoodsListEventUtils.setGoodListClickLocation("选择游戏页");
            Loading.showLoading(mContext);
            queryPage(id, jsonObject.toJSONString());
        } else if (jumpType == 1) {
            getCs(gameEntityBean);
        } else if (jumpType == 2) {
            if (isRecycle) {
                handlerLatelyData();
                onRecycleGoodsItemClick(gameEntityBean, "list");
            } else {
                Loading.showLoading(mContext);

                gameConfig(gameEntityBean, "list");
            }
        } else if (jumpType == 3) {
            Loading.showLoading(mContext);
            getGameInfo(gameEntityBean.getId());
        }
    }

    /**
     * Sets the tracker page name, then lets the recycle wrapper check the user; without a wrapper
     * only the page name is set.
     */
    public void onRecycleGoodsItemClick(GameEntity gameEntityBean, String dataSource){
        RealNameAuthTrackerUtils.setPageName("游戏列表");
        if (recycleGoodsItemClickWrapper != null) {
            recycleGoodsItemClickWrapper.checkUserStatus(gameEntityBean, dataSource);
        }
    }



    /**
     * Set by the seven-argument init or setListener; every use checks it for null.
     */
    private OnGamePickerListener listener;

    public void setListener(OnGamePickerListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the back tap and, when shouldCallbackGame holds, the chosen game.
     */
    public interface OnGamePickerListener{
        void clickFinish();

        void onClickGame(GameEntity game);
    }

    /**
     * Passed to TDHelper.chooseGameEvent with every tap; it is null until setJumpFrom is called.
     */
    private String jumpFrom;

    public void setJumpFrom(String jumpFrom) {
        this.jumpFrom = jumpFrom;
    }

    /**
     * The request code used when opening the search page, which the hosting activity receives with
     * the result.
     */
    public static final int REQUEST_CODE = 256;//请求码

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    /**
     * True only when a listener exists and either the exclusive-goods flag is set or dispatchType
     * equals "flowBus".
     */
    private boolean shouldCallbackGame() {
        return (isFromExclusiveGoods || TextUtils.equals(dispatchType, "flowBus")) && this.listener != null;
    }
}
