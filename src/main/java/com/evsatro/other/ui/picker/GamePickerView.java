/*
 * Shows a game picker: a row of category tabs, a four-column grid of games and an A–Z side bar,
 * all inflated into this layout by init. init builds the views and then loads the category list,
 * from cache if present and otherwise from the network. Each selected tab fetches that category's
 * games into gameEntityList. Side-bar letters filter that list locally, without refetching.
 * Tapping a game navigates through ARouter to a route chosen by jumpType; type 3 first asks the
 * server for the game's recovery type.
 */
package com.evsatro.other.ui.picker;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.android.material.tabs.TabLayout;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.track.GoodsListEventUtils;
import com.evsatro.base.utils.CacheUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.other.R;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.GoodsClassifyEntity;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.sidebar.SideBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GamePickerView extends LinearLayout implements GamePickerAdapter.OnGamePickerAdapterListener, TextWatcher, TextView.OnEditorActionListener {
    /**
     * Holds the 26 uppercase Latin letters in alphabetical order.
     */
    public static String mList[] = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};

    private TabLayout custom_game_picker_tab;
    private ProgressLinearLayout custom_game_picker_progress;
    private SideBarLayout custom_game_picker_sidebar;
    private TextView custom_game_picker_side_text;
    private RecyclerView custom_game_picker_recycler;

    /**
     * Its decimal string "6" is the cache key for the category list, and it is passed to
     * loadGameItem as the second argument.
     */
    private final long productClassifyId = 6;

    private Activity mActivity;

    private Context mContext;

    private boolean isBack = false;

    /**
     * 点击游戏后的跳转类型
     */
    private int jumpType;

    /**
     * Set by the four-argument init or by setListener.
     */
    private OnGamePickerListener listener;

    public interface OnGamePickerListener{
        void clickFinish();
    }

    //商品分类
    public ObservableArrayList<GoodsClassifyEntity> gameClassifyEntity = new ObservableArrayList<>();
    private View rootView;
    private GamePickerAdapter allAdapter;
    private GamePickerAdapter historyAdapter;

    private ImageView custom_game_picker_search_clear;

    /**
     * The constructors only keep the context; the view stays empty until one of the init overloads
     * is called.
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
     * initView must run before initData, because loading categories adds tabs to the TabLayout and
     * selecting a tab uses the progress layout and the adapter.
     */
    public void init(boolean isBack,Activity mActivity,int jumpType){
        this.isBack = isBack;
        this.mActivity = mActivity;
        this.jumpType = jumpType;
        initView();
        initData();
    }

    /**
     * Same as the three-argument init, but it also stores the listener.
     */
    public void init(boolean isBack,Activity mActivity,int jumpType,OnGamePickerListener listener){
        this.isBack = isBack;
        this.mActivity = mActivity;
        this.listener = listener;
        this.jumpType = jumpType;
        initView();
        initData();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        rootView = inflate(mContext, R.layout.custom_guarantee_game_picker,this);


        custom_game_picker_tab = rootView.findViewById(R.id.custom_game_picker_tab);
        // The listener is registered before any tab exists, so the automatic selection of the
        // first added tab already triggers the first game load.
        custom_game_picker_tab.addOnTabSelectedListener(tabSelectedListener);
        custom_game_picker_progress = rootView.findViewById(R.id.custom_game_picker_progress);
        custom_game_picker_sidebar = rootView.findViewById(R.id.custom_game_picker_sidebar);
        custom_game_picker_side_text = rootView.findViewById(R.id.custom_game_picker_side_text);
        // Choosing "全" restores the header label before the unfiltered list is shown.
        custom_game_picker_sidebar.setSideBarLayout( value ->{
            if(value.equals("全")){
                custom_game_picker_side_text.setText("选择游戏客服");
            }

            sideClick( value);
        });
        custom_game_picker_recycler = rootView.findViewById(R.id.custom_game_picker_recycler);
        custom_game_picker_recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The adapter starts on the empty gameEntityList; loadGameItemFinish later swaps in real
        // data.
        allAdapter = new GamePickerAdapter(gameEntityList,mContext);
        allAdapter.setListener(this);
        custom_game_picker_recycler.setAdapter(allAdapter);

    }

    private void initData(){
        // Looks up the cached category list under the key "6".
        JSONArray dataList = CacheUtils.getProductSecondClassify(productClassifyId+"");
        // A missing or empty cache falls back to the network; a non-empty one builds the tabs with
        // no request.
        if(dataList == null ||dataList.size() == 0) {
            loadGameClassify();
        }else {
            loadFinish(dataList.toJavaList(GoodsClassifyEntity.class));
        }
    }

    /***************** 游戏分类按钮 ********************/

    /**
     * 加载游戏分类
     */
    public void loadGameClassify() {
        RetrofitClient.getInstance().create(OtherApiService.class).gameClassify()
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GoodsClassifyEntity>>() {
                    @Override
                    public void onResult(List<GoodsClassifyEntity> entity) {
                        // Stores the result as a JSON array under the same key, so the next
                        // initData can skip the request.
                        CacheUtils.cacheProductSecondClassify(productClassifyId+"",JSONArray.parseArray(JSON.toJSONString(entity)));
                        loadFinish(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The retry action reruns the whole category request.
                        custom_game_picker_progress.showError(R.mipmap.img_def_empty, e.getMessage(), "刷新", view -> loadGameClassify());
                    }
                });

    }

    /**
     * Replaces the category list with the given entries and then builds one tab per entry.
     */
    public void loadFinish(List<GoodsClassifyEntity> entity){
        gameClassifyEntity.clear();
        for(GoodsClassifyEntity e : entity){
            gameClassifyEntity.add(e);
        }
        // Inserts a synthetic "全部" entry with id 0 at index 0; loadGameItem turns id 0 into a null
        // catalogue filter. With two server categories the tabs are 全部, first, second.
        GoodsClassifyEntity e = new GoodsClassifyEntity();
        e.setId(0L);
        e.setName("全部");
        gameClassifyEntity.add(0,e);
        //商品二级分类TabLayout
        initMagicIndicator();
    }


    private void initMagicIndicator() {

        // Tabs are added in list order, so a tab's position equals its index in
        // gameClassifyEntity, and onTabSelected relies on this. TabLayout selects the first tab
        // added to an empty layout.
        for (int i = 0 ; i < gameClassifyEntity.size() ; i ++){
            String name = gameClassifyEntity.get(i).getName();
            TabLayout.Tab tab = custom_game_picker_tab.newTab().setCustomView(getTabItemView(name));
            custom_game_picker_tab.addTab(tab);
        }

    }

    /**
     * 切换标签
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            //选择了tab的逻辑
            LinearLayout v = (LinearLayout) tab.getCustomView();
            // Switches the tab to its selected style, 16sp dark text with the indicator shown;
            // onTabUnselected reverses this.
            TextView tv = v.findViewById(R.id.custom_tab_tv);
            tv.setTextColor(getResources().getColor(R.color.color333333));
            tv.setTextSize(16);

            View select = v.findViewById(R.id.view_selected);
            select.setVisibility(View.VISIBLE);
            tab.setCustomView(v);

            long jumpId = gameClassifyEntity.get(tab.getPosition()).getId();
            // Loads the games of the category at the tab's position; the "全部" tab passes 0.
            loadGameItem(gameClassifyEntity.get(tab.getPosition()).getId(),productClassifyId);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            //取消了tab的逻辑
            LinearLayout v = (LinearLayout) tab.getCustomView();
            // Restores the unselected style, 14sp grey text with the indicator hidden, matching
            // what getTabItemView sets up.
            TextView tv = v.findViewById(R.id.custom_tab_tv);
            tv.setTextSize(14);
            tv.setTextColor(getResources().getColor(R.color.color666666));
            View selected = v.findViewById(R.id.view_selected);
            selected.setVisibility(View.INVISIBLE);

            tab.setCustomView(v);

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            //重复了tab的逻辑
        }
    };


    private View getTabItemView(String name) {
        // Inflated without a parent, because the TabLayout takes ownership once the view is set as
        // the tab's custom view.
        LinearLayout v = (LinearLayout) mActivity.getLayoutInflater().inflate(R.layout.custom_tab_s,null,false);
        TextView tv = v.findViewById(R.id.custom_tab_tv);
        tv.setText(name);
        tv.setTextColor(getResources().getColor(R.color.color666666));

        View select = v.findViewById(R.id.view_selected);
        select.setVisibility(View.INVISIBLE);
        return v;
    }

    /***************** 游戏item ********************/

    /**
     * 加载游戏item数据
     */
    public void loadGameItem(long gameId,long productClassifyTwoId) {
        // Shows the spinner until the request either succeeds or fails.
        custom_game_picker_progress.showLoading();
        Map<String, Object> action = new HashMap<>();
        // The "全部" entry sends null instead of 0 as the catalogue filter.
        if(gameId == 0){
            action.put("gameCatalogueId", null);
        }else {
            action.put("gameCatalogueId", gameId);
        }

        // No letter filter is sent; letter filtering happens on the client in sideClick.
        action.put("firstChar", null);

        CommonRequest map = new CommonRequest();

        map.setAction(action);

        RetrofitClient.getInstance().create(OtherApiService.class).allGame(map)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> entity) {
                        Log.d("数据===",entity.toString());
                        loadGameItemFinish(entity);
                        // The content is shown only after the adapter holds the new list.
                        custom_game_picker_progress.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        custom_game_picker_progress.showError(R.mipmap.img_def_empty, e.getMessage(), "刷新", view -> {
                            // The retry reloads whichever tab is selected at the moment of the
                            // tap, not necessarily the gameId of the failed call.
                            loadGameItem(gameClassifyEntity.get(custom_game_picker_tab.getSelectedTabPosition()).getId(),productClassifyId);
                        });
                    }
                });

    }

    /**
     * 处理数据
     * @param entity
     */
    public void loadGameItemFinish(List<GameEntity> entity){
        // Empties the previous list object and then points the field at the server's list, so
        // later side-bar filters work on the new data.
        gameEntityList.clear();
        gameEntityList = entity;
        allAdapter.setGameEntityList(gameEntityList);
        // Resets the side bar to "全" so that its highlight matches the unfiltered grid.
        custom_game_picker_sidebar.onItemScrollUpdateSideBarText("全");
    }

    public List<GameEntity> gameEntityList = new ArrayList<>();

    /**
     * SideBar
     * @param value
     */
    public void sideClick(String value){
        List<GameEntity> filteredGames = new ArrayList<>();

        if(value.equals("全")){
            for(GameEntity g : gameEntityList){
                filteredGames.add(g);
            }
        }else {
            for(GameEntity g : gameEntityList){
                // Exact string match. For example, "W" over games with firstChar W, W and Z yields
                // two games, while a letter with no match shows the empty state.
                if(g.getFirstChar().equals(value)){
                    filteredGames.add(g);
                }
            }
        }

        if(filteredGames.size() > 0){
            custom_game_picker_progress.showContent();
        }else {
            custom_game_picker_progress.showEmpty( R.mipmap.img_def_empty,"暂无游戏数据");
        }
        // The adapter gets the filtered copy even when it is empty, which clears the grid behind
        // the empty view.
        allAdapter.setGameEntityList(filteredGames);
    }

    @Override
    public void clickItem(GameEntity entity) {
        String gameName = entity.getGameName();
        long gameId = entity.getId();
        // 0 opens the goods list by id, 1 opens the customer-service list, 2 opens the
        // server-region picker, and 3 queries the game first. Any other value does nothing.
        if(jumpType == 0){
            //商品列表
            GoodsListEventUtils.setGoodListClickLocation("选择游戏页");

            //跳转商品列表
            ARouter.getInstance().build("/goods/GoodsList")
                    .withLong("gameId", gameId)
                    .navigation();
        }else if(jumpType == 1){
            ARouter.getInstance().build("/other/GuaranteeGameCsList")
                    .withSerializable("gameEntity", entity)
                    .navigation();
        }else if(jumpType == 2){
            ARouter.getInstance().build("/goods/ServerRegionPicker")
                    .withSerializable("gameEntity", entity)
                    .withInt("jumpType",jumpType)
                    .navigation();
        }else if(jumpType == 3){
            //调用服务器查询游戏信息
            Loading.showLoading(mContext);
            // The loading dialog shown here is stopped in getGameInfo's onResult.
            getGameInfo(entity.getId());
        }
    }

    /**
     * 选择器跳转的
     * @param id
     */
    public void getGameInfo(long id){
        // Reuses the allGame endpoint with a gameId filter and reads only the first entry
        // returned.
        Map<String, Object> action = new HashMap<>();
        action.put("gameId", id);

        CommonRequest map = new CommonRequest();

        map.setAction(action);

        RetrofitClient.getInstance().create(OtherApiService.class).allGame(map)
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> entity) {
                        // Hides the loading dialog before checking the result, so it also closes
                        // when the list is empty.
                        Loading.stopLoading();
                        if(entity == null || entity.size() == 0){
                            return;
                        }
                        GameEntity gameEntity = entity.get(0);
                        String s = gameEntity.getRecoveryType();

                        // "CONTACT_MERCHANT" opens the merchant page with catalogue 6, the same
                        // value as productClassifyId. Any other recovery type opens the
                        // server-region picker with jumpType, which is 3 on this path.
                        if(s.equals("CONTACT_MERCHANT")){
                            //联系商家

                            ARouter.getInstance().build("/goods/MerchantInfo")
                                    .withLong("gameId", id)
                                    .withLong("goodsCatalogueId", 6)
                                    .navigation();

                        }else {
                            //区服
                            ARouter.getInstance().build("/goods/ServerRegionPicker")
                                    .withSerializable("gameEntity", entity.get(0))
                                    .withInt("jumpType",jumpType)
                                    .navigation();
                        }
                    }
                });


    }

    public List<GameEntity> historyData = new ArrayList<>();


    /******************** 搜索 **************************/

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is shown only while there is text; GONE removes it from the layout when
        // the field is empty.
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
        // On the search action it only hides the soft keyboard.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //点击搜索按钮后关闭软键盘
            ScreenUtils.hiddenKeyBoard(mActivity);

        }

        // Returning false lets the default editor action handling run as well.
        return false;
    }

    /**
     * Replaces any listener passed to init.
     */
    public void setListener(OnGamePickerListener listener) {
        this.listener = listener;
    }
}
