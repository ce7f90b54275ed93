/*
 * A picker view that shows game categories as tabs and, for the chosen category, its games in a
 * four-column grid that can be narrowed by an A–Z sidebar or a name search. The owner calls init,
 * which inflates and wires the layout, then loads categories from a cache or the network.
 * loadFinish puts an "all games" entry with id 0 first and builds one tab per entry, so tab
 * position equals list index. Selecting a tab fetches that category's games and stores them as the
 * full list. sideClick and search only filter that stored list into the adapter. A request counter
 * makes only the latest game request update the view.
 */
package com.evsatro.goods.ui.view.picker;

import android.app.Activity;
import android.content.Context;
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

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.android.material.tabs.TabLayout;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.CacheUtils;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.GoodsClassifyEntity;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.sidebar.SideBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be set up through one of the init methods after construction, because the constructors only
 * keep the context and inflate nothing.
 */
public class RecycleGamePickerView extends LinearLayout implements GamePickerAdapter.OnGamePickerAdapterListener,
        TextWatcher,
        TextView.OnEditorActionListener {
    /**
     * The 26 capital letters A to Z, in order.
     */
    public static String[] mList = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Fixed id used as the cache key for categories and passed to every game request.
     */
    private final long productClassifyId = 6;
    private View rootView;
    private OnGamePickerListener listener;
    private Context mContext;
    private Activity mActivity;
    /**
     * Shows the back button when true and hides it when false.
     */
    private boolean isBack = false;
    private int jumpType;
    /**
     * Index i matches tab position i, and index 0 is always the synthetic "all games" entry added
     * by loadFinish.
     */
    public ObservableArrayList<GoodsClassifyEntity> gameClassifyEntity = new ObservableArrayList<>();
    private ImageView custom_game_picker_back;
    private TabLayout gameTabLayout;
    private TextView custom_game_picker_side_text;
    private SideBarLayout custom_game_picker_sidebar;
    private RecyclerView custom_game_picker_recycler;
    private LinearLayout custom_game_picker_history_layout;
    private ImageView custom_game_picker_search_clear;
    private EditText custom_game_picker_search_input;
    private GamePickerAdapter allAdapter;
    private ProgressLinearLayout custom_game_picker_progress;
    /**
     * Raised on each game request; a response only applies if its captured value still equals this
     * field.
     */
    private int gameRequestSeq;

    /**
     * The tab's custom view is a LinearLayout whose first child is the label TextView, as built by
     * getTabItemView.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            LinearLayout tabView = (LinearLayout) tab.getCustomView();
            TextView tabTegs = (TextView) tabView.getChildAt(0);
            tabTegs.setTextColor(getResources().getColor(R.color.colorE60F0F));
            tabTegs.setBackgroundResource(R.drawable.style_fff5f5_circle);
            tab.setCustomView(tabView);

            // Tab position indexes straight into gameClassifyEntity, so tab 0 requests id 0 ("all
            // games").
            loadGameItem(gameClassifyEntity.get(tab.getPosition()).getId(), productClassifyId);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            LinearLayout tabView = (LinearLayout) tab.getCustomView();
            TextView tabTegs = (TextView) tabView.getChildAt(0);
            tabTegs.setTextColor(getResources().getColor(R.color.color333333));
            tabTegs.setBackgroundResource(R.drawable.style_fafafa_circle);
            tab.setCustomView(tabView);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * The full game list of the current category, which sideClick and search filter;
     * loadGameItemFinish replaces the reference on each response.
     */
    public List<GameEntity> gameEntityList = new ArrayList<>();

    public RecycleGamePickerView(Context context) {
        super(context);
        this.mContext = context;
    }

    public RecycleGamePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public RecycleGamePickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * Stores the options, then builds the views before loading data, since initData's callbacks
     * add tabs to the TabLayout.
     */
    public void init(boolean isBack, Activity mActivity, int jumpType) {
        this.isBack = isBack;
        this.mActivity = mActivity;
        this.jumpType = jumpType;
        initView();
        initData();
    }

    /**
     * Same as the other init but also sets the listener that the back button calls.
     */
    public void init(boolean isBack, Activity mActivity, int jumpType, OnGamePickerListener listener) {
        this.isBack = isBack;
        this.mActivity = mActivity;
        this.listener = listener;
        this.jumpType = jumpType;
        initView();
        initData();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout as children of this view.
        rootView = inflate(mContext, R.layout.custom_game_picker, this);
        custom_game_picker_back = rootView.findViewById(R.id.custom_game_picker_back);
        custom_game_picker_back.setOnClickListener(view -> {
            // The back button does nothing until a listener is set.
            if (listener != null) listener.clickFinish();
        });
        if (isBack) {
            custom_game_picker_back.setVisibility(VISIBLE);
        } else {
            custom_game_picker_back.setVisibility(GONE);
        }

        gameTabLayout = rootView.findViewById(R.id.custom_game_picker_tab);
        gameTabLayout.addOnTabSelectedListener(tabSelectedListener);

        custom_game_picker_search_input = rootView.findViewById(R.id.custom_game_picker_search_input);
        custom_game_picker_search_input.addTextChangedListener(this);
        custom_game_picker_search_input.setOnEditorActionListener(this);

        custom_game_picker_search_clear = rootView.findViewById(R.id.custom_game_picker_search_clear);
        custom_game_picker_search_clear.setOnClickListener(view -> {
            custom_game_picker_search_input.setText("");
            search();
        });
        rootView.findViewById(R.id.custom_game_picker_search_btn).setOnClickListener(view -> search());

        custom_game_picker_history_layout = rootView.findViewById(R.id.custom_game_picker_history_layout);
        custom_game_picker_history_layout.setVisibility(GONE);

        custom_game_picker_progress = rootView.findViewById(R.id.custom_game_picker_progress);

        custom_game_picker_sidebar = rootView.findViewById(R.id.custom_game_picker_sidebar);
        custom_game_picker_side_text = rootView.findViewById(R.id.custom_game_picker_side_text);
        // The "全" entry means no letter filter and shows the all-games label; a letter shows with
        // four leading spaces.
        custom_game_picker_sidebar.setSideBarLayout(s -> {
            if (s.equals("全")) {
                custom_game_picker_side_text.setText("全部游戏");
            } else {
                custom_game_picker_side_text.setText("    " + s);
            }
            sideClick(s);
        });

        custom_game_picker_recycler = rootView.findViewById(R.id.custom_game_picker_recycler);
        custom_game_picker_recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The adapter starts with the empty gameEntityList and is later given new lists via
        // setGameEntityList.
        allAdapter = new GamePickerAdapter(gameEntityList, mContext);
        allAdapter.setListener(this);
        custom_game_picker_recycler.setAdapter(allAdapter);

    }

    private void initData() {
        // Cache key is the id as a string, "6"; an absent or empty cached array falls back to the
        // network.
        JSONArray goodsClassify = CacheUtils.getProductSecondClassify(productClassifyId + "");
        if (goodsClassify == null || goodsClassify.size() == 0) {
            loadGameClassify();
        } else {
            // Cached JSON is turned back into entities, the same shape loadGameClassify stores.
            List<GoodsClassifyEntity> list = goodsClassify.toJavaList(GoodsClassifyEntity.class);
            loadFinish(list);

        }
    }

    /**
     * 请求分类
     */
    public void loadGameClassify() {
        GoodsApiService api = RetrofitClient.getInstance().create(GoodsApiService.class);
        api.gameClassify()
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GoodsClassifyEntity>>() {
                    @Override
                    public void onResult(List<GoodsClassifyEntity> object) {
                        // Stores the result as a JSONArray via a fastjson round trip so initData
                        // can read it with toJavaList next time.
                        CacheUtils.cacheProductSecondClassify(productClassifyId + "", JSONArray.parseArray(JSON.toJSONString(object)));
                        loadFinish(object);
                    }

                    // On failure no tabs are added and a retry is offered.
                    @Override
                    public void onError(Throwable e) {
                        custom_game_picker_progress.showError(R.mipmap.img_def_empty, e.getMessage(), "刷新",
                                view -> loadGameClassify());
                    }
                });
    }

    /**
     * 分类请求完毕
     */
    public void loadFinish(List<GoodsClassifyEntity> data) {
        // Clearing first keeps the list from collecting entries across repeated calls.
        gameClassifyEntity.clear();
        for (GoodsClassifyEntity goodsClassifyEntity : data) {
            gameClassifyEntity.add(goodsClassifyEntity);
        }

        GoodsClassifyEntity othersEntity = new GoodsClassifyEntity();
        othersEntity.setId(0l);
        othersEntity.setName("全部游戏");
        // Inserted at index 0 after the copy, so the server's categories move to positions 1..n.
        gameClassifyEntity.add(0, othersEntity);
        //加载分类TAB
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // TabLayout selects the first tab added to an empty layout, which fires onTabSelected and
        // loads the "all games" list with no user action.
        for (int i = 0; i < gameClassifyEntity.size(); i++) {
            String productName = gameClassifyEntity.get(i).getName();

            TabLayout.Tab tab = gameTabLayout.newTab().setCustomView(getTabItemView(productName));
            gameTabLayout.addTab(tab);
        }

    }

    private View getTabItemView(String tabName) {
        // Inflated with a null parent, so the tab view has no layout params from a container.
        LinearLayout tabView = (LinearLayout) this.mActivity.getLayoutInflater().inflate(R.layout.custom_tab, null, false);
        TextView tabTegs = (TextView) tabView.getChildAt(0);
        tabTegs.setText(tabName);
        tabTegs.setTextColor(getResources().getColor(R.color.color333333));
        tabTegs.setBackgroundResource(R.drawable.style_fafafa_circle);
        tabTegs.setGravity(Gravity.CENTER);
        return tabView;
    }

    /**
     * 请求游戏
     */
    public void loadGameItem(long id, long productClassifyId) {
        custom_game_picker_progress.showLoading();
        // Example: selecting tab A sends seq 1, then tab B sends seq 2; when A's response arrives,
        // 1 != 2 and it is dropped, so a slow older reply cannot overwrite the newer list.
        final int seq = ++gameRequestSeq;
        Map<String, Object> paramMap = new HashMap<>();
        if (id == 0) {
            // The "all" tab's id 0 is sent as a null catalogue id, not as 0.
            paramMap.put("gameCatalogueId", null);
        } else {
            paramMap.put("gameCatalogueId", id);
        }
        GoodsApiService api = RetrofitClient.getInstance().create(GoodsApiService.class);
        api.allGameByRecycle(paramMap)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> object) {
                        if (seq != gameRequestSeq) return;
                        loadGameItemFinish(object);
                        // Content is shown only after the adapter has the new list.
                        custom_game_picker_progress.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (seq != gameRequestSeq) return;
                        custom_game_picker_progress.showError(R.mipmap.img_def_empty, e.getMessage(), "刷新",
                                view -> loadGameItem(gameClassifyEntity.get(gameTabLayout.getSelectedTabPosition()).getId(), RecycleGamePickerView.this.productClassifyId));
                    }
                });
    }

    /**
     * 游戏请求完成
     *
     * @param gameEntityList 游戏集合
     */
    public void loadGameItemFinish(List<GameEntity> gameEntityList) {
        this.gameEntityList.clear();
        // The adapter then holds the same list reference, so later filters that call
        // setGameEntityList with a new list leave this full list intact.
        this.gameEntityList = gameEntityList;

        allAdapter.setGameEntityList(gameEntityList);

        // A new category resets the sidebar and its label to "all", matching the unfiltered list
        // just shown.
        custom_game_picker_sidebar.onItemScrollUpdateSideBarText("全");
        custom_game_picker_side_text.setText("全部游戏");
    }

    /**
     * 选择A-Z
     */
    public void sideClick(String chose) {
        List<GameEntity> sideList = new ArrayList<>();
        if (chose.equals("全")) {
            for (GameEntity gameEntity : this.gameEntityList) {
                sideList.add(gameEntity);
            }
        } else {
            for (GameEntity gameEntity : this.gameEntityList) {
                // Exact, case-sensitive match on the game's first character against the tapped
                // letter.
                if (gameEntity.getFirstChar().equals(chose)) {
                    sideList.add(gameEntity);
                }
            }
        }
        // An empty result shows the empty state, but the adapter still gets the empty list so old
        // items do not remain.
        if (sideList.size() > 0) {
            custom_game_picker_progress.showContent();
        } else {
            custom_game_picker_progress.showEmpty(R.mipmap.img_def_empty, "暂无游戏数据");
        }
        allAdapter.setGameEntityList(sideList);
    }

    @Override
    public void clickItem(GameEntity item) {
        // Logs a click event tagged with the game id before opening the game's page with the
        // entity and access source 1.
        MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.GOODS_PAGE_GAME_ICON, item.getId() + "");
        ARouter.getInstance().build("/msg/MerchantGameCsList")
                .withSerializable("gameEntity", item)
                .withInt("pageAccessSource", 1)
                .navigation();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is visible only while the field has text.
        if (s.length() > 0) {
            custom_game_picker_search_clear.setVisibility(View.VISIBLE);
        } else {
            custom_game_picker_search_clear.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Only the search action is handled; returning false still lets the system do its
            // default work for the event.
            ScreenUtils.hiddenKeyBoard(mActivity);
            search();

        }
        return false;
    }

    /**
     * 搜索
     */
    private void search() {
        // Search does nothing until a game list has loaded.
        if (gameEntityList == null || gameEntityList.size() == 0) {
            return;
        }
        String input = custom_game_picker_search_input.getText().toString();
        // Empty input restores the full list of the current category.
        if (StringUtils.isEmpty(input)) {
            custom_game_picker_progress.showContent();
            allAdapter.setGameEntityList(gameEntityList);
        } else {
            List<GameEntity> searchGameEntityList = new ArrayList<>();
            for (GameEntity gameEntity : gameEntityList) {
                // A case-sensitive substring match on the name; for example, input "ab" matches
                // "Cabal" but not "ABC".
                if (gameEntity.getName().equals(input) || gameEntity.getName().contains(input)) {
                    searchGameEntityList.add(gameEntity);
                }
            }
            if (searchGameEntityList.size() == 0) {
                custom_game_picker_progress.showEmpty(R.mipmap.img_def_empty, "暂无游戏数据");
            } else {
                custom_game_picker_progress.showContent();
            }
            allAdapter.setGameEntityList(searchGameEntityList);

        }
        // The sidebar goes back to "all" because the shown results are no longer filtered by
        // letter.
        custom_game_picker_sidebar.onItemScrollUpdateSideBarText("全");
    }

    public void setListener(OnGamePickerListener listener) {
        this.listener = listener;
    }

    public interface OnGamePickerListener {
        void clickFinish();
    }
}
