/*
 * Shows a game's decorated page. After ARouter fills gameId and bindPageId, initData asks the view
 * model for game info and the module list. The loading observer sends modules of types 0 and 1 to
 * GameCenterAdapter and builds the first type 2 module once as an embedded goods list. That goods
 * list shares the same view model, whose other events feed it service tree, sort, single and
 * multiple filter items. A scroll listener turns on nested scrolling for the goods recycler only
 * while the goods layout sits at toolBarPositionY, which initPagerLayoutHeight computes.
 */
package com.evsatro.goods.ui.activity.center;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityGameCenterBinding;
import com.evsatro.goods.entity.GameCenterModuleEntity;

import java.util.ArrayList;
import java.util.List;

public class GameCenterActivity extends BaseActivity<ActivityGameCenterBinding, GameCenterViewModel> {

    /**
     * Catalogue id sent with both goods property requests in initGoodsListView; nothing here
     * changes it.
     */
    private long goodsCatalogueId = 6;
    private GameCenterAdapter adapter;
    /**
     * Cleared by initGoodsListView, so only the first type 2 module builds the goods list, even if
     * the loading event fires again.
     */
    private boolean isShowGoodsListView = true;
    /**
     * Screen Y equal to the status bar height plus 46 dp, set in initPagerLayoutHeight and
     * compared against the goods layout's position in the scroll listener.
     */
    private int toolBarPositionY;


    /**
     * Filled from the launch intent by the injection in initParam and passed to getGameInfo.
     */
    public long gameId;
    //页面装修的id
    public String bindPageId;


    @Override
    public void initParam() {
        // Fills gameId and bindPageId from the intent extras; initData reads both.
        ARouter.getInstance().inject(this);
    }

    /**
     * 初始化内容视图
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_game_center;
    }

    /**
     * 初始化变量id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.gameCenterRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GameCenterAdapter(mContext);
        binding.gameCenterRv.setAdapter(adapter);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // String concatenation turns a null bindPageId into the text "null" instead of throwing.
        MonitorHitUtils.clickBurialPoint(this, ConstantsTagUtils.PAGE_DECORATION_PAGE, bindPageId + "");
        viewModel.getGameInfo(gameId);
        viewModel.getModuleList(bindPageId);
    }

    /**
     * 初始化视图可观察
     */
    @Override
    public void initViewObservable() {
        // Rebuilds the adapter list from scratch each time the module list finishes loading;
        // modules whose type is not 0, 1 or 2 are dropped.
        viewModel.uc.loading.observe(this, unused -> {
            List<GameCenterModuleEntity> showModuleList = new ArrayList<>();
            for (int i = 0; i < viewModel.moduleList.size(); i++) {
                switch (viewModel.moduleList.get(i).getType()) {
                    case 0:
                    case 1:
                        showModuleList.add(viewModel.moduleList.get(i));
                        break;
                    case 2:
                        if (isShowGoodsListView) {
                            initGoodsListView(viewModel.moduleList.get(i));
                        }
                        break;
                }
            }
            adapter.setModuleList(showModuleList);
        });
        viewModel.uc.loadingGameTree.observe(this, unused -> binding.gameCenterGoodsListContentView.setServiceTree(viewModel.serviceTreeEntities));
        viewModel.uc.loadingGoodsPropertyConfig.observe(this, unused -> binding.gameCenterGoodsListContentView.setSortItems(viewModel.propertyConfigEntities));
        viewModel.uc.loadingGoodsPropertyConfigOptions.observe(this, unused -> binding.gameCenterGoodsListContentView.setSingleItems(viewModel.propertyConfigOptionsEntities));
        viewModel.uc.loadingGoodsConfigScriptProperty.observe(this, unused -> binding.gameCenterGoodsListContentView.setMultipleItems(viewModel.configScriptPropertyEntities));
        // Closes any open menu, restyles the four quick filter buttons from the view model's
        // flags, then sends each selected flag as {key, value: true, type: "filter"}. For example,
        // with only selectTop and selectRelieved set, the array holds the entries "top" and
        // "isConfidenceBuy".
        viewModel.uc.filter.observe(this, aBoolean -> {
            binding.gameCenterGoodsListContentView.closeMenu();
            setFilterBtnStyle(viewModel.selectCompensate, binding.gameCenterGoodsListFiltrateCompensate);
            setFilterBtnStyle(viewModel.selectTop, binding.gameCenterGoodsListFiltrateTop);
            setFilterBtnStyle(viewModel.selectBargain, binding.gameCenterGoodsListFiltrateBargain);
            setFilterBtnStyle(viewModel.selectRelieved, binding.gameCenterGoodsListFiltrateRelieved);
            JSONArray defaultFilters = new JSONArray();
            if (viewModel.selectCompensate) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key", "compensation");
                jsonObject.put("value", true);
                jsonObject.put("type", "filter");
                defaultFilters.add(jsonObject);
            }
            if (viewModel.selectTop) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key", "top");
                jsonObject.put("value", true);
                jsonObject.put("type", "filter");
                defaultFilters.add(jsonObject);
            }
            if (viewModel.selectBargain) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key", "bargain");
                jsonObject.put("value", true);
                jsonObject.put("type", "filter");
                defaultFilters.add(jsonObject);
            }
            if (viewModel.selectRelieved) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key", "isConfidenceBuy");
                jsonObject.put("value", true);
                jsonObject.put("type", "filter");
                defaultFilters.add(jsonObject);
            }
            binding.gameCenterGoodsListContentView.onCommonFilter(defaultFilters, new JSONArray(), aBoolean);
        });
    }

    /**
     * Selected buttons get red text on a white background with a red outline; unselected ones get
     * grey text on a plain white circle.
     */
    private void setFilterBtnStyle(boolean isSelect, TextView tv) {
        if (isSelect) {
            tv.setTextColor(getResources().getColor(R.color.colorE60F0F));
            tv.setBackground(getResources().getDrawable(R.drawable.style_bgffffff_linee60f0f_circle));
        } else {
            tv.setTextColor(getResources().getColor(R.color.color999999));
            tv.setBackground(getResources().getDrawable(R.drawable.style_white_circle));
        }
    }

    private void initGoodsListView(GameCenterModuleEntity entity) {
        // Set first so that later type 2 modules and repeated loading events skip this method.
        isShowGoodsListView = false;
        binding.gameCenterGoodsListTitle.setText(entity.getName());
        binding.gameCenterGoodsListTitle.setVisibility(entity.isShowName() ? View.VISIBLE : View.GONE);
        binding.gameCenterGoodsListLayout.setVisibility(View.VISIBLE);
        binding.gameCenterGoodsListContentView.setActivity(mActivity);
        binding.gameCenterGoodsListContentView.setGoodsScreenCondition("");
        binding.gameCenterGoodsListContentView.setGameId(entity.getGameId());
        binding.gameCenterGoodsListContentView.setViewModel(viewModel);
        // Nested scrolling and refresh are switched off so the outer NestedScrollView handles the
        // scroll; the listener below turns nested scrolling back on once the list reaches the
        // toolbar position.
        binding.gameCenterGoodsListContentView.getContentView().getProduct_menu_content_view_recycler().setNestedScrollingEnabled(false);
        binding.gameCenterGoodsListContentView.getContentView().getGoods_menu_content_view_refresh().setEnableRefresh(false);
        binding.gameCenterGoodsListContentView.getContentView().getGoods_menu_content_view_refresh().setEnableOverScrollDrag(false);
        // Both requests use the module's own game id, not the activity's gameId field.
        viewModel.treeGameProperTies(entity.getGameId(), goodsCatalogueId);
        viewModel.listGoodsConfigScriptProperty(entity.getGameId(), goodsCatalogueId);
        // Must run before any scroll, because the listener compares positions against the
        // toolBarPositionY this sets.
        initPagerLayoutHeight();

        binding.gameCenterScroller.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int[] goodsListLayoutPosition = new int[2];
            binding.gameCenterGoodsListLayout.getLocationOnScreen(goodsListLayoutPosition);
            // Exact equality, so the inner recycler scrolls on its own only while the goods
            // layout's top is exactly at toolBarPositionY; at any other offset the outer scroller
            // keeps control.
            if (goodsListLayoutPosition[1] == toolBarPositionY) {
                binding.gameCenterGoodsListContentView.getContentView().getProduct_menu_content_view_recycler().setNestedScrollingEnabled(true);
            } else {
                binding.gameCenterGoodsListContentView.getContentView().getProduct_menu_content_view_recycler().setNestedScrollingEnabled(false);
            }
        });
    }

    /**
     * Sizes the goods list layout to fill the screen below toolBarPositionY. Example: full height
     * 2400 px, a status bar of 80 px and 46 dp at 3x (138 px) give toolBarPositionY 218. If a 130
     * px navigation bar applies, the height is 2400 - 218 - 130 = 2052.
     */
    private void initPagerLayoutHeight() {
        Rect rect = new Rect();
        binding.gameCenterLayout.getWindowVisibleDisplayFrame(rect);
        int contentViewHeight = ScreenUtils.getFullPhoneHeight();
        toolBarPositionY = StatusBarUtil.getStatusBarHeight(Utils.getContext()) + ConvertUtils.dp2px(46);
        int notchHeight = 0;
        // A visible frame that ends above the full phone height is taken to mean a navigation bar
        // occupies the bottom, so that bar's height is also subtracted.
        if (rect.bottom < contentViewHeight) {
            notchHeight = ScreenUtils.getNavigationBarHeight(mActivity);
        }
        ViewGroup.LayoutParams layoutParams = binding.gameCenterGoodsListLayout.getLayoutParams();
        layoutParams.height = contentViewHeight - toolBarPositionY - notchHeight;
        binding.gameCenterGoodsListLayout.setLayoutParams(layoutParams);
    }

}
