/*
 * Shows a game picker: category tabs over a searchable, letter-indexed list of game groups, where
 * tapping a game reopens the auction list for it. init inflates the layout, takes categories from
 * the cache or the network, prepends an id-0 "全部" entry and builds one tab per entry. Selecting a
 * tab fetches that category's groups into the adapter. gameEntityList holds every group of the
 * current tab and shownList holds the groups on screen. Search, the side bar and the scroll
 * listener read or replace shownList, so adapter positions and shownList indexes must stay in
 * step.
 */
package com.evsatro.auction.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.android.material.tabs.TabLayout;
import com.evsatro.auction.R;
import com.evsatro.auction.adapter.AuctionGamePickerAdapter;
import com.evsatro.auction.adapter.AuctionGroupGamePickerAdapter;
import com.evsatro.auction.base.AuctionApiService;
import com.evsatro.auction.bean.AuctionGoodsClassifyEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GameGroupEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.CacheUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.sidebar.NewSideBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class AuctionRecycleGamePickerView extends LinearLayout implements AuctionGamePickerAdapter.OnGamePickerAdapterListener, TextWatcher, TextView.OnEditorActionListener, AuctionGroupGamePickerAdapter.OnGamePickerAdapterListener {

    /**
     * Every constructor sets this, and it is used to inflate views and to bind requests to the
     * lifecycle.
     */
    private Context mContext;
    /**
     * Only init sets this. It is needed to inflate tab views and to hide the keyboard, so tabs
     * cannot be built before init.
     */
    private Activity mActivity;
    /**
     * This may stay null, and each call site checks it before use.
     */
    private OnGamePickerListener listener;
    private View rootView;
    //历史浏览
    private RecyclerView custom_game_picker_history;
    private AuctionGamePickerAdapter historyAdapter;
    private LinearLayout custom_game_picker_history_layout;
    //分类标签
    private TabLayout custom_game_picker_tab;
    //游戏
    private EditText custom_game_picker_search_input;
    private ImageView custom_game_picker_search_clear, custom_game_picker_back;
    private ProgressLinearLayout custom_game_picker_progress;
    private RecyclerView custom_game_picker_recycler;
    private AuctionGroupGamePickerAdapter allAdapter;
    private int jumpType;

    /**
     * initView reads this to show or hide the back button, so it must be assigned before initView
     * runs.
     */
    private boolean isBack = false;
    private NewSideBarLayout custom_game_picker_sidebar;
    private TextView custom_game_picker_side_text;
    /**
     * Kept in step with the tabs: tab position i loads the category at index i, and index 0 is
     * always the synthetic "全部" entry with id 0.
     */
    public ObservableArrayList<AuctionGoodsClassifyEntity> gameClassifyEntity = new ObservableArrayList<>();


    /**
     * The constructor only stores the context; no child views exist until init is called.
     */
    public AuctionRecycleGamePickerView(Context context) {
        super(context);
        mContext = context;
    }

    public AuctionRecycleGamePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public AuctionRecycleGamePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }


    /**
     * @param mActivity 上下文
     */
    public void init(boolean isBack, Activity mActivity, int jumpType) {
        // The fields are set first because initView reads isBack. initView must run before
        // initData because loading categories adds tabs to the TabLayout it finds. Each call
        // inflates another copy of the layout into this view.
        this.isBack = isBack;
        this.mActivity = mActivity;
        this.jumpType = jumpType;
        initView();
        initData();
    }

    /**
     * Works like the three-argument init but also stores the listener before the views are built,
     * so the back button and game taps can report to it.
     */
    public void init(boolean isBack, Activity mActivity, int jumpType, OnGamePickerListener onGamePickerListener) {
        this.isBack = isBack;
        this.mActivity = mActivity;
        this.listener = onGamePickerListener;
        this.jumpType = jumpType;
        initView();
        initData();
    }

    private void initView() {
        // Passing this as the root attaches the layout, so rootView is this view itself and the
        // lookups below search its children.
        rootView = inflate(mContext, R.layout.auction_auction_custom_game_picker, this);
        custom_game_picker_back = rootView.findViewById(R.id.custom_game_picker_back);
        custom_game_picker_back.setOnClickListener(view -> {
            if (listener != null) {
                listener.clickFinish();
            }
        });
        if (isBack) {
            custom_game_picker_back.setVisibility(VISIBLE);
        } else {
            custom_game_picker_back.setVisibility(GONE);
        }
        custom_game_picker_tab = rootView.findViewById(R.id.custom_game_picker_tab);
        // The listener is registered before any tab exists. TabLayout selects the first tab added,
        // so building the tabs fires onTabSelected at once and loads the "全部" groups.
        custom_game_picker_tab.addOnTabSelectedListener(tabSelectedListener);
        custom_game_picker_search_input = rootView.findViewById(R.id.custom_game_picker_search_input);
        custom_game_picker_search_input.addTextChangedListener(this);
        custom_game_picker_search_input.setOnEditorActionListener(this);
        custom_game_picker_search_clear = rootView.findViewById(R.id.custom_game_picker_search_clear);
        // Emptying the text also triggers onTextChanged, which restores the full list. search then
        // sees an empty keyword, does the same and resets the side bar.
        custom_game_picker_search_clear.setOnClickListener(view -> {
            custom_game_picker_search_input.setText("");
            search();
        });

        View custom_game_picker_search_btn = rootView.findViewById(R.id.custom_game_picker_search_btn);
        custom_game_picker_search_btn.setOnClickListener(view -> {
            search();
        });

        custom_game_picker_history_layout = rootView.findViewById(R.id.custom_game_picker_history_layout);
        custom_game_picker_history_layout.setVisibility(GONE);

        //游戏列表
        custom_game_picker_progress = rootView.findViewById(R.id.custom_game_picker_progress);
        custom_game_picker_sidebar = rootView.findViewById(R.id.custom_game_picker_sidebar);
        custom_game_picker_side_text = rootView.findViewById(R.id.custom_game_picker_side_text);
        // Letters tapped on the side bar go to sideClick.
        custom_game_picker_sidebar.setSideBarLayout(letter -> sideClick(letter));

        custom_game_picker_recycler = rootView.findViewById(R.id.custom_game_picker_recycler);
        custom_game_picker_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts on the empty gameEntityList, and data arrives later through
        // setGameEntityList.
        allAdapter = new AuctionGroupGamePickerAdapter(gameEntityList, mContext);
        allAdapter.setListener(this);
        custom_game_picker_recycler.setAdapter(allAdapter);

        // 监听滑动，索引条更新
        custom_game_picker_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the pending side-bar update. Each scroll event cancels it and posts a new one,
            // so the update runs only once scrolling pauses for 20 ms.
            private Runnable runnable;
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                // The first visible adapter position is used as an index into the shown group list.
                runnable = () -> {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // 获取当前展示的第一条的角标
                        int firstPosition = layoutManager.findFirstVisibleItemPosition();
                        // 根据角标,获取当前分组
                        if (firstPosition >= 0 && firstPosition < shownList.size()) {
                            // The range check covers shownList having been replaced by a shorter
                            // list after the position was laid out.
                            custom_game_picker_sidebar.onItemScrollUpdateSideBarText(shownList.get(firstPosition).getFirstChar() + "");
                        }
                    }
                };
                handler.postDelayed(runnable, 20);
            }
        });
    }

    private void initData() {
        // A cached, non-empty category list skips the request; a missing or empty cache falls back
        // to the network.
        JSONArray cachedClassify = CacheUtils.getProductSecondClassify("6");
        if (cachedClassify == null || cachedClassify.size() == 0) {
            loadGameClassify();
            return;
        }
        loadFinish(cachedClassify.toJavaList(AuctionGoodsClassifyEntity.class));
    }

    public void loadGameClassify() {
        RetrofitClient.getInstance().create(AuctionApiService.class).gameClassify()
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<AuctionGoodsClassifyEntity>>() {
                    @Override
                    public void onResult(List<AuctionGoodsClassifyEntity> entity) {
                        // The result is cached as a fastjson array, made by serializing and
                        // re-parsing the list, and initData reads it back on the next init.
                        JSONArray array = JSONArray.parseArray(JSON.toJSONString(entity));
                        CacheUtils.cacheProductSecondClassify("6", array);
                        loadFinish(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error view offers a "刷新" button that repeats the request.
                        custom_game_picker_progress.showError(R.mipmap.img_def_empty, e.getMessage(), "刷新", view -> {
                            loadGameClassify();
                        });
                    }
                });
    }

    public void loadFinish(List<AuctionGoodsClassifyEntity> entity) {
        // The ObservableArrayList is emptied and refilled in place, so its observers are notified
        // of the new categories.
        gameClassifyEntity.clear();

        for (AuctionGoodsClassifyEntity groupItemEntity : entity) {
            gameClassifyEntity.add(groupItemEntity);
        }

        AuctionGoodsClassifyEntity tmpTypeCodeId = new AuctionGoodsClassifyEntity();
        tmpTypeCodeId.setId(0L);
        tmpTypeCodeId.setName("全部");
        // For example, server categories [A, B] become [全部, A, B], and tab positions 0 to 2 map to
        // them.
        gameClassifyEntity.add(0, tmpTypeCodeId);

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        for (int i = 0; i < gameClassifyEntity.size(); i++) {
            String name = gameClassifyEntity.get(i).getName();
            // Tabs are added in list order, so a tab's position equals its category index, which
            // onTabSelected relies on.
            TabLayout.Tab tab = custom_game_picker_tab.newTab().setCustomView(getTabItemView(name));
            custom_game_picker_tab.addTab(tab);
        }
    }

    private View getTabItemView(String str) {

        // The custom tab's first child must be a TextView because the selection listener casts and
        // restyles it. New tabs start in the unselected colours.
        LinearLayout tabLayout = (LinearLayout) mActivity.getLayoutInflater().inflate(R.layout.aution_auction_custom_tab, null, false);
        TextView textView = (TextView) tabLayout.getChildAt(0);
        textView.setText(str);
        textView.setTextColor(getResources().getColor(R.color.color333333));
        textView.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
        textView.setGravity(Gravity.CENTER);
        return tabLayout;
    }

    private final long productClassifyId = 6;
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The casts assume the custom view built by getTabItemView. The tab is highlighted,
            // and then the groups of the category at the same index are loaded.
            LinearLayout tabLayout = (LinearLayout) tab.getCustomView();
            TextView textView = (TextView) tabLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.colorE60F0F));
            textView.setBackgroundResource(R.drawable.style_ffeeee_round8);
            tab.setCustomView(tabLayout);
            loadGameItem(gameClassifyEntity.get(tab.getPosition()).getId(), productClassifyId);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            LinearLayout tabLayout = (LinearLayout) tab.getCustomView();
            TextView textView = (TextView) tabLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.color333333));
            textView.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            tab.setCustomView(tabLayout);
        }

        // Tapping the current tab again does nothing, so it does not reload.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    public void loadGameItem(long catalogueId, long productClassifyId) {
        // The loading state shows before the request, and each response path replaces it with
        // content, the empty view or the error view.
        custom_game_picker_progress.showLoading();
        Map<String, Object> map = new HashMap<>();
        // Id 0, the "全部" tab, sends the key with a null value rather than leaving it out.
        if (catalogueId == 0) {
            map.put("gameCatalogueId", null);
        } else {
            map.put("gameCatalogueId", catalogueId);
        }
        CommonRequest<Map<String, Object>> tagRequest = new CommonRequest<>();
        tagRequest.setAction(map);
        RetrofitClient.getInstance().create(AuctionApiService.class).allGameGroup(tagRequest)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameGroupEntity>>() {
                    @Override
                    public void onResult(List<GameGroupEntity> arrayList) {
                        // A non-empty result replaces the list, shows it and feeds the side index.
                        // A null or empty result shows the empty view and leaves the adapter's
                        // previous data in place.
                        if (CollectionUtil.isNotEmpty(arrayList)) {
                            loadGameItemFinish(arrayList);
                            custom_game_picker_progress.showContent();
                            dealData(arrayList);
                            return;
                        }
                        custom_game_picker_progress.showEmpty(R.mipmap.img_def_empty, "暂无游戏数据");
                    }

                    @Override
                    public void onError(Throwable e) {
                        custom_game_picker_progress.showError(R.mipmap.img_def_empty, e.getMessage(), "刷新", view -> {
                            // The retry reads the selected tab again, so it reloads whichever
                            // category is current.
                            loadGameItem(gameClassifyEntity.get(custom_game_picker_tab.getSelectedTabPosition()).getId(), AuctionRecycleGamePickerView.this.productClassifyId);
                        });
                    }
                });
    }

    private void dealData(List<GameGroupEntity> gameGroupEntityList) {
        // The side-index letters are built only once, so after the first non-empty load later tabs
        // keep the same letters.
        if (naveList != null && naveList.size() > 0) {
            return;
        }
        for (GameGroupEntity gameGroupEntity : gameGroupEntityList) {
            // One letter is added per group in server order, with duplicates kept; groups starting
            // A, B, D give ["A","B","D"].
            naveList.add(gameGroupEntity.getFirstChar());
        }
        // Copies the list into the String[] that setData takes.
        String[] str = Arrays.copyOf(naveList.toArray(), naveList.size(), String[].class);
        custom_game_picker_sidebar.setData(str);
    }

    List<String> naveList = new ArrayList<>();

    public void loadGameItemFinish(List<GameGroupEntity> groupEntityList) {
        // Empties the previous list object before the field takes the new one. After this,
        // gameEntityList, shownList and the adapter all share the same new list instance.
        gameEntityList.clear();
        gameEntityList = groupEntityList;

        allAdapter.setGameEntityList(groupEntityList);
        shownList = groupEntityList;

        //更新侧边栏索引
        custom_game_picker_sidebar.onItemScrollUpdateSideBarText("全");
        // The label is reset to the all-games state, matching the "全" side marker.
        custom_game_picker_side_text.setText("全部游戏");
    }

    public void sideClick(String value) {
        List<GameGroupEntity> groupEntityList = new ArrayList<>();
        // "全" restores a fresh copy of all groups of the tab and scrolls to the top.
        if (value.equals("全")) {
            for (GameGroupEntity gameGroupEntity : gameEntityList) {
                groupEntityList.add(gameGroupEntity);
            }
            shownList = groupEntityList;
            allAdapter.setGameEntityList(groupEntityList);
            custom_game_picker_progress.showContent();
            custom_game_picker_recycler.scrollToPosition(0);
            return;
        }

        int index = -1;
        // A linear search finds the first group on screen whose first character equals the letter.
        // For example, groups A, C, D with letter "C" give index 1.
        for (int i = 0; i < shownList.size(); i++) {
            if (shownList.get(i).getFirstChar().equals(value)) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            custom_game_picker_recycler.scrollToPosition(index);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) custom_game_picker_recycler.getLayoutManager();
            // Offset 0 puts the group at the top instead of only bringing it into view.
            mLayoutManager.scrollToPositionWithOffset(index, 0);
        }
        if (index != -1) {
            custom_game_picker_progress.showContent();
            return;
        }
        // When no group matches the letter, the empty view is shown and the list itself stays as
        // it was.
        custom_game_picker_progress.showEmpty(R.mipmap.img_def_empty, "暂无游戏数据");
    }

    @Override
    public void clickItem(GameEntity gameEntity) {
        if (listener != null) {
            listener.clickFinish();
        }

        // Closes the activity registered as "AuctionListActivity" before routing to the auction
        // list with the chosen game.
        AppManager.getAppManager().finishActivity("AuctionListActivity");
        //重新跳转
        ARouter.getInstance()
                .build("/Auction/AuctionList")
                .withSerializable("gameEntity", gameEntity)
                .navigation();
    }

    public void setListener(OnGamePickerListener listener) {
        this.listener = listener;
    }

    public interface OnGamePickerListener {
        //选择游戏完成
        void clickFinish();
    }


    /**
     * Reads recently browsed games from the cache. A missing, empty or empty-array value hides the
     * history row; otherwise the row is shown with the parsed games.
     */
    private void handlerLatelyData() {
        String cachedHistory = CacheUtils.getLatelyBrowse("6");
        if (StringUtils.isEmpty(cachedHistory)) {
            custom_game_picker_history_layout.setVisibility(GONE);
            return;
        }
        JSONArray array = JSONArray.parseArray(cachedHistory);
        if (array == null || array.size() == 0) {
            custom_game_picker_history_layout.setVisibility(GONE);
            return;
        }
        historyData = array.toJavaList(GameEntity.class);
        custom_game_picker_history_layout.setVisibility(VISIBLE);
        historyAdapter.setGameEntityList(historyData);
    }

    //当前分组游戏
    public List<GameGroupEntity> gameEntityList = new ArrayList<>();
    //当前显示的分组
    private List<GameGroupEntity> shownList = new ArrayList<>();
    //历史浏览
    public List<GameEntity> historyData = new ArrayList<>();


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing does nothing here. Only clearing the box restores the full list, and filtering
        // waits for the search button or the search IME action.
        if (s.length() > 0) {
            return;
        }
        clear();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the editor keep its default handling of the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //关闭键盘
            ScreenUtils.hiddenKeyBoard(mActivity);
            search();
        }
        return false;
    }

    private void clear() {
        // Does nothing until a tab has loaded groups.
        if (gameEntityList == null || gameEntityList.size() == 0) {
            return;
        }
        custom_game_picker_progress.showContent();
        allAdapter.setGameEntityList(gameEntityList);
        shownList = gameEntityList;
    }

    private void search() {
        // A search made before any groups have loaded is ignored.
        if (gameEntityList == null || gameEntityList.size() == 0) {
            return;
        }
        String keyword = custom_game_picker_search_input.getText().toString();
        if (StringUtils.isEmpty(keyword)) {
            allAdapter.setGameEntityList(gameEntityList);
            shownList = gameEntityList;
        } else {
            List<GameGroupEntity> groupEntities = new ArrayList<>();
            // A group is added once per matching game, so a group with two matches appears twice
            // until deduplication. The contains match is case-sensitive.
            for (GameGroupEntity gameGroupEntity : gameEntityList) {
                for (GameEntity gameEntity : gameGroupEntity.getGroupGames()) {
                    if (gameEntity.getName().contains(keyword)) {
                        groupEntities.add(gameGroupEntity);
                    }
                }
            }

            // Emptiness is checked before deduplication, which never empties a non-empty list.
            if (groupEntities.size() == 0) {
                custom_game_picker_progress.showEmpty(R.mipmap.img_def_empty, "暂无游戏数据");
            } else {
                custom_game_picker_progress.showContent();
            }
            groupEntities = deduplication(groupEntities);
            for (int i = 0; i < groupEntities.size(); i++) {
                // Each kept group is replaced by a JSON copy, so removing games below does not
                // alter the groups held in gameEntityList.
                groupEntities.set(i, JSON.parseObject(JSON.toJSONString(groupEntities.get(i)), GameGroupEntity.class));
                for (int j = 0; j < groupEntities.get(i).getGroupGames().size(); j++) {
                    if (!groupEntities.get(i).getGroupGames().get(j).getName().contains(keyword)) {
                        // After a remove, the next game shifts into slot j, so j-- makes the loop
                        // check it. For example, keyword "Ap" over [Alpha, Apex] keeps only Apex.
                        groupEntities.get(i).getGroupGames().remove(j);
                        j--;
                    }
                }
            }
            allAdapter.setGameEntityList(groupEntities);
            shownList = groupEntities;
        }
        // Search results start at the "全" marker whatever letter was shown before.
        custom_game_picker_sidebar.onItemScrollUpdateSideBarText("全");
    }

    /**
     * 集合去除重复数据（按分组内游戏列表判重）
     *
     * @param groupEntityList 待去重的集合
     */
    public static List<GameGroupEntity> deduplication(List<GameGroupEntity> groupEntityList) {
        // Groups whose game lists print as the same string count as one. TreeSet keeps the first
        // one added and drops later equal groups.
        Set<GameGroupEntity> set = new TreeSet<>((a, b) -> {
            return String.valueOf(a.getGroupGames()).compareTo(String.valueOf(b.getGroupGames()));
        });
        set.addAll(groupEntityList);
        // The result comes out sorted by those strings, not in input order, so search results may
        // reorder groups.
        return new ArrayList<>(set);
    }
}
