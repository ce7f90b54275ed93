/*
 * Shows a game picker: category tabs, a grid of the selected category's games, an A–Z side bar,
 * keyword or "#" code search, and a grid of recently tapped games. After construction, init
 * inflates and wires the views through initView, then initData loads categories from cache or
 * network. loadFinish puts an id-0 all-games entry first and builds one tab per category.
 * Selecting a tab loads that category's games into gameEntityList, the full list that the side bar
 * and search filter into new lists for allAdapter. Tapping a game stores it in history, then
 * jumpType picks the request and route that follow.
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

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.PasswordInformationEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.im.IMCustomerServiceUtils;
import com.evsatro.base.track.GoodsListEventUtils;
import com.evsatro.base.utils.CacheUtils;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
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
import com.evsatro.res.dialog.BottomButtonDialogBuilder;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.sidebar.SideBarLayout;
import com.evsatro.sign.dialog.RealNameDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GamePickerView extends LinearLayout implements GamePickerAdapter.OnGamePickerAdapterListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * The 26 uppercase letters A to Z, in alphabetical order.
     */
    public static String[] mList = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Fixed value 6. It prefixes every cache key this view uses and is sent to the server as
     * goodsCatalogueId; for example, the categories are cached under "6" and the all-games list
     * under "6_0_".
     */
    private static final long productClassifyId = 6;//商品类目id

    private RealNameDialog realNameDialog;

    /**
     * Read only in initView to show or hide the back button, so it must be set before initView
     * runs; both init overloads do this.
     */
    private boolean isBack = false;

    private Activity mActivity;
    private View rootView;

    /**
     * 0 looks up a page id and then opens the goods list or game center, 1 opens customer service,
     * 2 checks the game's safety config, and 3 fetches game info. Any other value only records the
     * tap in history.
     */
    private int jumpType;

    private ImageView custom_game_picker_back;
    private LinearLayout custom_game_picker_history_layout;
    private EditText custom_game_picker_search_input;
    private ImageView custom_game_picker_search_clear;
    private TabLayout custom_game_picker_tab;
    private TextView custom_game_picker_side_text;
    private SideBarLayout custom_game_picker_sidebar;
    private RecyclerView custom_game_picker_recycler;
    private ProgressLinearLayout custom_game_picker_progress;
    private RecyclerView custom_game_picker_history;

    private GamePickerAdapter historyAdapter;
    private GamePickerAdapter allAdapter;
    /**
     * Backing list for the recent grid; handlerLatelyData swaps in a new list on each refresh.
     */
    public List<GameEntity> historyData = new ArrayList<>();
    /**
     * Full game list of the selected tab; sideClick and search build filtered copies from it and
     * leave it unchanged.
     */
    public List<GameEntity> gameEntityList = new ArrayList<>();
    /**
     * Categories in tab order: index 0 is the synthetic all-games entry, so tab position i always
     * reads entry i.
     */
    public ObservableArrayList<GoodsClassifyEntity> gameClassifyEntity = new ObservableArrayList<>();

    private Context mContext;
    private OnGamePickerListener listener;

    /**
     * When true, jump sends -1 on "main_home_fragment_switch_messenger" after it starts
     * navigation.
     */
    public void setOldSelect(boolean oldSelect) {
        this.oldSelect = oldSelect;
    }

    private boolean oldSelect = false;

    /**
     * The constructors only keep the context; nothing is inflated until init is called.
     */
    public GamePickerView(Context context) {
        super(context);
        this.mContext = context;
    }

    public GamePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public GamePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * Call this once after construction. initView must run before initData, because initData can
     * call loadFinish at once, and loadFinish adds tabs to the TabLayout found in initView. This
     * overload leaves listener null unless setListener is called.
     */
    public void init(boolean isBack, Activity activity, int jumpType) {
        this.isBack = isBack;
        this.mActivity = activity;
        this.jumpType = jumpType;
        initView();
        initData();
    }

    public void init(boolean isBack, Activity activity, int jumpType, OnGamePickerListener listener) {
        this.isBack = isBack;
        this.mActivity = activity;
        this.listener = listener;
        this.jumpType = jumpType;
        initView();
        initData();
    }

    private void initView() {
        // Because this view is passed as the root, the layout is attached as its child, and
        // rootView refers to this view.
        rootView = inflate(mContext, R.layout.custom_game_picker, this);
        custom_game_picker_back = rootView.findViewById(R.id.custom_game_picker_back);
        // The view does not close anything itself; it only forwards the tap to the listener if one
        // is set at click time.
        custom_game_picker_back.setOnClickListener(v -> {
            if (listener != null) listener.clickFinish();
        });
        if (isBack) {
            custom_game_picker_back.setVisibility(VISIBLE);
        } else {
            custom_game_picker_back.setVisibility(GONE);
        }
        custom_game_picker_tab = rootView.findViewById(R.id.custom_game_picker_tab);
        // This listener must be registered before any tabs are added, so that the automatic
        // selection of the first tab loads its games.
        custom_game_picker_tab.addOnTabSelectedListener(tabSelectedListener);
        custom_game_picker_search_input = rootView.findViewById(R.id.custom_game_picker_search_input);
        custom_game_picker_search_input.addTextChangedListener(this);
        custom_game_picker_search_input.setOnEditorActionListener(this);
        custom_game_picker_search_clear = rootView.findViewById(R.id.custom_game_picker_search_clear);
        // Clearing the text and then searching sends the empty-keyword branch, which restores the
        // full list.
        custom_game_picker_search_clear.setOnClickListener(v -> {
            custom_game_picker_search_input.setText("");
            search();
        });
        rootView.findViewById(R.id.custom_game_picker_search_btn).setOnClickListener(v -> {
            search();
        });
        custom_game_picker_history_layout = rootView.findViewById(R.id.custom_game_picker_history_layout);
        custom_game_picker_history = rootView.findViewById(R.id.custom_game_picker_history);
        custom_game_picker_history.setLayoutManager(new GridLayoutManager(mContext, 4));
        historyAdapter = new GamePickerAdapter(historyData, mContext);
        historyAdapter.setListener(this);
        custom_game_picker_history.setAdapter(historyAdapter);
        // Runs after historyAdapter is created because it pushes cached history into that adapter.
        handlerLatelyData();

        custom_game_picker_progress = rootView.findViewById(R.id.custom_game_picker_progress);
        custom_game_picker_sidebar = rootView.findViewById(R.id.custom_game_picker_sidebar);
        custom_game_picker_side_text = rootView.findViewById(R.id.custom_game_picker_side_text);
        // The "全" entry shows the all-games label. A letter is shown with four leading spaces.
        // Either way, sideClick then filters the grid.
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
        allAdapter = new GamePickerAdapter(gameEntityList, mContext);
        allAdapter.setListener(this);
        custom_game_picker_recycler.setAdapter(allAdapter);
    }

    private void initData() {
        // A missing or empty cache goes to the network. This path does not switch the progress
        // layout to loading first.
        JSONArray jsonArray = CacheUtils.getProductSecondClassify(productClassifyId + "");
        if (jsonArray == null || jsonArray.size() == 0) {
            loadGameClassify();
        } else {
            loadFinish(jsonArray.toJavaList(GoodsClassifyEntity.class));
        }
    }

    //获取游戏分类数据
    public void loadGameClassify() {
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .gameClassify()
                .compose(RxUtils.bindToLifecycle(mContext))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<GoodsClassifyEntity>>() {
                    @Override
                    public void onResult(List<GoodsClassifyEntity> response) {
                        // Stores the response as a JSON array under "6", so the next initData
                        // skips the request; the content view is shown before the tabs are built.
                        CacheUtils.cacheProductSecondClassify(productClassifyId + "", JSONArray.parseArray(JSON.toJSONString(response)));
                        custom_game_picker_progress.showContent();
                        loadFinish(response);
                    }

                    // Failures show an error state whose button requests the classify list again.
                    @Override
                    public void onError(Throwable e) {
                        // The retry button simply calls loadGameClassify again; the error message
                        // comes from the exception.
                        custom_game_picker_progress.showError(R.mipmap.img_def_empty, e.getMessage(), "刷新", v -> loadGameClassify());
                    }
                });
    }

    //获取游戏分类数据加载完成回调
    public void loadFinish(List<GoodsClassifyEntity> data) {
        // Clears first so that each load replaces the category list instead of appending to it.
        gameClassifyEntity.clear();
        for (GoodsClassifyEntity d : data) {
            gameClassifyEntity.add(d);
        }
        // The all-games entry gets id 0 and is inserted at index 0. loadGameItem sends id 0 as a
        // null gameCatalogueId.
        GoodsClassifyEntity entity = new GoodsClassifyEntity();
        entity.setId(0L);
        entity.setName("全部游戏");
        gameClassifyEntity.add(0, entity);
        initMagicIndicator();
    }

    /**
     * Adds tabs in list order. TabLayout selects the first tab added, which fires onTabSelected
     * for position 0, so the all-games list loads first.
     */
    private void initMagicIndicator() {
        for (int i = 0; i < gameClassifyEntity.size(); i++) {
            String name = gameClassifyEntity.get(i).getName();
            TabLayout.Tab newTab = custom_game_picker_tab.newTab().setCustomView(getTabItemView(name));
            custom_game_picker_tab.addTab(newTab);
        }
    }


    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tab's custom view must be a LinearLayout whose first child is the TextView, as
            // built by getTabItemView; the selected style is red text on its own circle
            // background.
            LinearLayout linearLayout = (LinearLayout) tab.getCustomView();
            TextView textView = (TextView) linearLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.colorE60F0F));
            textView.setBackgroundResource(R.drawable.style_fff5f5_circle);
            tab.setCustomView(linearLayout);
            // The cache key is "6_" plus the category id plus "_"; for example, category 12 gives
            // "6_12_". A cache hit shows that list at once without a request.
            JSONArray jsonArray = CacheUtils.getProductClassifyItem(productClassifyId + "_" + gameClassifyEntity.get(tab.getPosition()).getId() + "_" + "");
            if (jsonArray == null || jsonArray.size() == 0) {
                loadGameItem(gameClassifyEntity.get(tab.getPosition()).getId(), productClassifyId);
            } else {
                List<GameEntity> gameEntityList = jsonArray.toJavaList(GameEntity.class);
                loadGameItemFinish(gameEntityList);
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Restores the same default colours that getTabItemView applies.
            LinearLayout linearLayout = (LinearLayout) tab.getCustomView();
            TextView textView = (TextView) linearLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.color333333));
            textView.setBackgroundResource(R.drawable.style_fafafa_circle);
            tab.setCustomView(linearLayout);
        }

        // Reselecting a tab neither reloads nor refilters.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    private View getTabItemView(String name) {
        // The inflated custom_tab root must be a LinearLayout with the label TextView as child 0,
        // because both tab callbacks cast it that way.
        LinearLayout linearLayout = (LinearLayout) mActivity.getLayoutInflater().inflate(R.layout.custom_tab, null, false);
        TextView textView = (TextView) linearLayout.getChildAt(0);
        textView.setText(name);
        textView.setTextColor(getResources().getColor(R.color.color333333));
        textView.setBackgroundResource(R.drawable.style_fafafa_circle);
        textView.setGravity(Gravity.CENTER);
        return linearLayout;
    }

    //通过分类ID获取对应的游戏
    //gameCatalogueId  游戏分类ID
    //goodsCatalogueId 商品分类ID
    public void loadGameItem(long gameCatalogueId, long goodsCatalogueId) {
        // The loading state stays until showContent in onResult or the error view in onError.
        custom_game_picker_progress.showLoading();
        Map<String, Object> action = new HashMap<>();
        // The all-games tab (id 0) is sent as a null category; name and firstChar are sent as null
        // too.
        if (gameCatalogueId == 0) {
            action.put("gameCatalogueId", null);
        } else {
            action.put("gameCatalogueId", gameCatalogueId);
        }

        action.put("goodsCatalogueId", goodsCatalogueId);
        action.put("name", null);
        action.put("firstChar", null);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .allGame(request)
                .compose(RxUtils.bindToLifecycle(mContext))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> response) {
                        // The result is cached under the requested id even if the user has since
                        // switched tabs. It is shown only if the selected tab still has that id.
                        // For example, if id 3 was requested and the user then picked id 5, the
                        // id-3 list is cached but not displayed.
                        CacheUtils.cacheProductClassifyItem(productClassifyId + "_" + gameCatalogueId + "_" + "", JSONArray.parseArray(JSON.toJSONString(response)));
                        int selected = custom_game_picker_tab.getSelectedTabPosition();
                        if (selected >= 0 && gameClassifyEntity.get(selected).getId() == gameCatalogueId) {
                            loadGameItemFinish(response);
                        }
                        custom_game_picker_progress.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The retry reads the tab selected at click time rather than the id of the
                        // failed request.
                        custom_game_picker_progress.showError(R.mipmap.img_def_empty, e.getMessage(), "刷新", v -> loadGameItem(gameClassifyEntity.get(custom_game_picker_tab.getSelectedTabPosition()).getId(), productClassifyId));
                    }
                });
    }

    //游戏列表数据加载完成回调
    public void loadGameItemFinish(List<GameEntity> gameEntityList) {
        // Replaces the full-list reference with the given list and resets the side bar to "全" and
        // the label to all games, so earlier filters are dropped.
        this.gameEntityList.clear();
        this.gameEntityList = gameEntityList;
        allAdapter.setGameEntityList(gameEntityList);
        custom_game_picker_sidebar.onItemScrollUpdateSideBarText("全");
        custom_game_picker_side_text.setText("全部游戏");
    }

    /**
     * Letters are compared to getFirstChar with equals, so "B" keeps only games whose firstChar is
     * exactly "B"; no match shows the empty state.
     */
    public void sideClick(String name) {
        List<GameEntity> gameEntityList = new ArrayList<>();
        if (name.equals("全")) {
            for (GameEntity gameEntity : this.gameEntityList) {
                gameEntityList.add(gameEntity);
            }
        } else {
            for (GameEntity gameEntity : this.gameEntityList) {
                if (gameEntity.getFirstChar().equals(name)) {
                    gameEntityList.add(gameEntity);
                }
            }
        }
        if (gameEntityList.size() > 0) {
            custom_game_picker_progress.showContent();
        } else {
            custom_game_picker_progress.showEmpty(R.mipmap.img_def_empty, "暂无游戏数据");
        }
        allAdapter.setGameEntityList(gameEntityList);
    }

    // 获取游戏历史数据
    private void handlerLatelyData() {
        // History is a JSON array string stored under "6"; an empty string or an empty array hides
        // the whole history section.
        String latelyData = CacheUtils.getLatelyBrowse(productClassifyId + "");
        if (StringUtils.isEmpty(latelyData)) {
            custom_game_picker_history_layout.setVisibility(GONE);
        } else {
            JSONArray jsonArray = JSONArray.parseArray(latelyData);
            if (jsonArray == null || jsonArray.size() == 0) {
                custom_game_picker_history_layout.setVisibility(GONE);
            } else {
                // Assigns a new list to historyData and hands it to the adapter, so the adapter's
                // list is replaced rather than mutated.
                historyData = jsonArray.toJavaList(GameEntity.class);
                custom_game_picker_history_layout.setVisibility(VISIBLE);
                historyAdapter.setGameEntityList(historyData);
            }
        }
    }

    @Override
    public void clickItem(GameEntity gameEntity) {
        // Every tap goes into history before routing, and the history grid refreshes at once. For
        // jumpType 0 the same JSON text later becomes bindingGame.
        JSONObject jsonObject = (JSONObject) JSON.toJSON(gameEntity);
        CacheUtils.cacheLatelyBrowse(jsonObject, productClassifyId + "");
        handlerLatelyData();
        gameEntity.getName();
        long gameId = gameEntity.getId();
        // Types 0, 2 and 3 show the global loading indicator, and their result callbacks stop it;
        // type 1 opens customer service at once.
        if (jumpType == 0) {
            Loading.showLoading(mContext);
            queryPage(gameId, jsonObject.toJSONString());
        } else if (jumpType == 1) {
            getCs(gameEntity);
        } else if (jumpType == 2) {
            Loading.showLoading(mContext);
            gameConfig(gameEntity);
        } else if (jumpType == 3) {
            Loading.showLoading(mContext);
            getGameInfo(gameEntity.getId());
        }
    }

    private void jump(long gameId, String bindingGame, String pageId) {
        // Closes the named activities before routing and stores the tapped game's JSON in
        // preferences as bindingGame.
        AppManager.getAppManager().finishActivity("GoodsListActivity");
        AppManager.getAppManager().finishActivity("GamePickerSelectActivity");
        SPUtils.getInstance().put("bindingGame", bindingGame);
        // An empty pageId opens the goods list and records "选择游戏页" as the click location.
        // Otherwise any open GameCenterActivity is closed, pageId is saved in preferences, and the
        // game center opens with it.
        if (StringUtils.isEmpty(pageId)) {
            GoodsListEventUtils.setGoodListClickLocation("选择游戏页");
            ARouter.getInstance().build("/goods/GoodsList")
                    .withLong("gameId", gameId)
                    .navigation();
        } else {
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

    // 跳转到专有页面
    private void queryPage(long gameId, String bindingGame) {
        // Both outcomes navigate: a failed lookup still opens the goods list by passing an empty
        // pageId.
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getPageByGameId(gameId + "")
                .compose(RxUtils.bindToLifecycle(mContext))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String pageId) {
                        Loading.stopLoading();
                        jump(gameId, bindingGame, pageId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        jump(gameId, bindingGame, "");
                    }
                });
    }

    //游戏配置:
    public void gameConfig(GameEntity gameEntity) {
        // Sends only gameId. The result picks the check: config 0 requires game-publish
        // certification and otherwise offers a dialog linking to "/user/RealGame"; any other
        // config requires real-name verification. A failed check stops before the server-region
        // picker opens.
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameEntity.getId());
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .gameConfig(request)
                .compose(RxUtils.bindToLifecycle(mContext))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        Loading.stopLoading();
                        if (commonEntity.getGameSafeConfig() == 0) {
                            if (!PanZhiUtils.gamePublishCertified()) {
                                new BottomButtonDialogBuilder(mContext)
                                        .cancelable(true)
                                        .title("游戏发布安全验证")
                                        .message("当前游戏已开启安全认证，您还未完成，完成后认证后即可发布")
                                        .sureText("去认证")
                                        .setSureOnClickListener(v -> {
                                            ARouter.getInstance().build("/user/RealGame").navigation();
                                        })
                                        .build().show();
                                return;
                            }
                        } else {
                            if (!PanZhiUtils.isRealName()) {
                                showSubmitAuthDialog();
                                return;
                            }
                        }
                        ARouter.getInstance().build("/goods/ServerRegionPicker")
                                .withSerializable("gameEntity", gameEntity)
                                .withInt("jumpType", jumpType)
                                .navigation();
                    }
                });
    }

    public void getCs(GameEntity gameEntity) {
        // Opens a customer-service conversation of type "GAME_CONSULT" for category 6 and the
        // tapped game's id, with an empty first argument.
        IMCustomerServiceUtils.create("", productClassifyId, gameEntity.getId(), "GAME_CONSULT", false, null);
    }

    private void showSubmitAuthDialog() {
        // Creates a new dialog on each call and keeps it in realNameDialog; it needs mActivity
        // from init.
        realNameDialog = new RealNameDialog(getContext());
        realNameDialog.setActivity(mActivity);
        realNameDialog.show();
    }

    /**
     * Reuses the allGame request filtered only by gameId and takes the first game returned. An
     * empty or null response just stops loading. A recoveryType of "CONTACT_MERCHANT" opens
     * merchant info; any other type opens the server-region picker.
     */
    public void getGameInfo(long gameId) {
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", gameId);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .allGame(request)
                .compose(RxUtils.bindToLifecycle(mContext))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> response) {
                        Loading.stopLoading();
                        if (response != null && response.size() != 0) {
                            GameEntity gameEntity = response.get(0);
                            if (gameEntity.getRecoveryType().equals("CONTACT_MERCHANT")) {
                                ARouter.getInstance().build("/goods/MerchantInfo")
                                        .withLong("gameId", gameId)
                                        .withLong("goodsCatalogueId", productClassifyId)
                                        .navigation();
                            } else {
                                ARouter.getInstance().build("/goods/ServerRegionPicker")
                                        .withSerializable("gameEntity", gameEntity)
                                        .withInt("jumpType", jumpType)
                                        .navigation();
                            }
                        }
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only while the field has text.
        if (s.length() > 0) {
            custom_game_picker_search_clear.setVisibility(VISIBLE);
        } else {
            custom_game_picker_search_clear.setVisibility(GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action hides the keyboard and searches. Returning false leaves further
        // handling of the action to the framework.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ScreenUtils.hiddenKeyBoard(mActivity);
            search();
        }
        return false;
    }

    private void search() {
        // Nothing happens before a tab's list has loaded, or when it is empty, even for a "#"
        // code.
        if (gameEntityList == null || gameEntityList.size() == 0) return;
        String keyword = custom_game_picker_search_input.getText().toString();
        // An empty keyword restores the full list without filtering.
        if (StringUtils.isEmpty(keyword)) {
            allAdapter.setGameEntityList(gameEntityList);
            custom_game_picker_side_text.setText("全部游戏");
        } else if (keyword.startsWith("#") || keyword.startsWith("＃")) {
            // 以#开头的输入按口令处理
            getPasswordInformation(MemoryManagerUtils.normalizeShibboleth(keyword));
        } else {
            List<GameEntity> list = new ArrayList<>();
            // A case-sensitive substring match on the name; for example, "王" keeps every game
            // whose name contains it. An empty result shows the empty state, and the side label is
            // blanked.
            for (GameEntity goodsEntity : gameEntityList) {
                if (goodsEntity.getName().equals(keyword) || goodsEntity.getName().contains(keyword)) {
                    list.add(goodsEntity);
                }
            }
            if (list.size() == 0) {
                custom_game_picker_progress.showEmpty(R.mipmap.img_def_empty, "暂无游戏数据");
            } else {
                custom_game_picker_progress.showContent();
            }
            allAdapter.setGameEntityList(list);
            custom_game_picker_side_text.setText("");
        }
        // After any search that gets past the early return, the side bar highlight resets to "全".
        custom_game_picker_sidebar.onItemScrollUpdateSideBarText("全");
    }

    /**
     * A logged-out user sees a toast and goes to login with the looked-up result attached. A
     * logged-in user is routed by OutLinkUtils.passwordJump.
     */
    public void getPasswordInformation(String spwd) {
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getPasswordInformation(spwd)
                .compose(RxUtils.bindToLifecycle(mContext))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .subscribe(new ApiDisposableObserver<PasswordInformationEntity>() {
                    @Override
                    public void onResult(PasswordInformationEntity response) {
                        Loading.stopLoading();
                        if (!PanZhiUtils.isLogin()) {
                            Toaster.showShort("请先登录");
                            ARouter.getInstance().build("/sign/Login").withSerializable("passwordInformationEntity", response).navigation();
                        } else {
                            OutLinkUtils.passwordJump(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the observer's default error handling first, then stops the loading
                        // indicator.
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * The back button reads this field at click time, so the listener can be set after init.
     */
    public void setListener(OnGamePickerListener listener) {
        this.listener = listener;
    }

    /**
     * The host's callback for the back button; clickFinish is its only method.
     */
    public interface OnGamePickerListener {
        void clickFinish();
    }

}
