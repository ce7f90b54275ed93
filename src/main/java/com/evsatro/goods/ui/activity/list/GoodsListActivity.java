package com.evsatro.goods.ui.activity.list;

import android.os.Bundle;
import android.view.View;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityGoodsListBinding;

/**
 * The native goods list of one game and catalogue (route /goods/GoodsList, which ParamInterceptor
 * sends to the Buy tab or the H5 list): the search box, the filter menu over the list, the game's
 * icon that opens the game picker and yesterday's deals of the game.
 */
public class GoodsListActivity extends BaseActivity<ActivityGoodsListBinding, GoodsListViewModel> {

    private long gameId;
    private long goodsCatalogueId = 6;
    private String goodsScreenCondition = "";
    private String searchKey = "";

    @Override
    public void initParam() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            gameId = extras.getLong("gameId");
            goodsCatalogueId = extras.getInt("goodsCatalogueId", 6);
            goodsScreenCondition = extras.getString("goodsScreenCondition", "");
            searchKey = extras.getString("searchKey", "");
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_goods_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setAnchor(binding.goodsListMore);
        viewModel.searchText.set(searchKey);
        // the menu view builds itself when it gets the game, so the activity, view model and
        // condition go first
        binding.goodsListContentView.setActivity(this);
        binding.goodsListContentView.setViewModel(viewModel);
        binding.goodsListContentView.setGoodsScreenCondition(goodsScreenCondition);
        binding.goodsListContentView.setGameId(gameId);
    }

    @Override
    public void initData() {
        viewModel.getGameInfo(gameId);
        viewModel.treeGameProperTies(gameId, goodsCatalogueId);
        viewModel.getFilters(gameId, goodsCatalogueId);
        viewModel.getYesterdayData(gameId);
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.loadingGameTree.observe(this, unused -> binding.goodsListContentView.setServiceTree(viewModel.serviceTreeEntities));
        viewModel.uc.loadingGoodsPropertyConfig.observe(this, unused -> binding.goodsListContentView.setSortItems(viewModel.propertyConfigEntities));
        viewModel.uc.loadingGoodsPropertyConfigOptions.observe(this, unused -> binding.goodsListContentView.setSingleItems(viewModel.propertyConfigOptionsEntities));
        viewModel.uc.loadingGoodsConfigScriptProperty.observe(this, unused -> {
            binding.goodsListContentView.setSiamese(viewModel.groupGameVOList);
            binding.goodsListContentView.setMultipleItems(viewModel.configScriptPropertyEntities);
        });
        viewModel.uc.search.observe(this, key -> binding.goodsListContentView.onSearch(String.valueOf(key), true));
        viewModel.yesterdayDealEntities.observe(this, entity -> {
            binding.clYesterdaySDeal.setVisibility(entity == null ? View.GONE : View.VISIBLE);
            if (entity != null) {
                binding.tvYesterdaySDeal.setText("昨日成交" + entity.getTotalTransaction() + "笔");
            }
        });
    }

    @Override
    protected void onDestroy() {
        binding.goodsListContentView.destroy();
        super.onDestroy();
    }
}
