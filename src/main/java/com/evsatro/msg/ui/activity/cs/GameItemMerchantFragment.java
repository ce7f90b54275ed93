/*
 * Shows the merchant list for one game, with loading, empty and error states and pull-to-refresh.
 * Arguments go into a Bundle in newInstance, are read back in initParam, and initUi copies them
 * into the view model. initData then starts the first request through onRefresh, which calls
 * GameItemMerchantViewModel.merchantList. That call answers through the itemRecycleUc.loading
 * event, which contentUIChange turns into the matching screen state. The order matters: the rows
 * are built from the view model's fields when the result arrives, so those fields must be set
 * before any request.
 */
package com.evsatro.msg.ui.activity.cs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.common.GameEntity;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.FragmentGameItemMerchantBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * @Desc 非成品号商家列表
 */
public class GameItemMerchantFragment extends BaseFragment<FragmentGameItemMerchantBinding, GameItemMerchantViewModel>
        implements OnRefreshListener {
    /**
     * Bundle keys shared by newInstance and initParam. The same key must be used for writing and
     * reading each value.
     */
    private static final String KEY_GAME_ENTITY = "gameEntity";
    private static final String KEY_GOODS_DETAILS = "goodsDetailsEntity";
    private static final String KEY_SHOW_GOOD_LIST = "showGoodList";
    private static final String KEY_PAGE_ACCESS_SOURCE = "pageAccessSource";
    private static final String KEY_PAGE_SOURCE_NAME = "pageSourceName";
    private static final String KEY_CATEGORY_ID = "categoryId";

    /**
     * 游戏信息
     */
    private GameEntity gameEntity;
    /**
     * 号信息
     */
    private GoodsDetailsEntity goodsDetailsEntity;
    /**
     * 是否显示号商家信息
     */
    private boolean showGoodList;

    /**
     * 页面专属埋点 - 当前页面流量来源
     */
    private int pageAccessSource;

    /**
     * 埋点相关需要-埋点来源正式名称
     */
    private String pageSourceName;

    /**
     * 游戏分类ID
     */
    private long categoryId;

    /**
     * The two entities are stored as Serializable values. categoryId is not passed to the view
     * model here; onRefresh supplies it with each request.
     */
    public static GameItemMerchantFragment newInstance(GameEntity gameEntity,
                                                       GoodsDetailsEntity goodsDetailsEntity,
                                                       boolean showGoodList,
                                                       int pageAccessSource,
                                                       String pageSourceName,
                                                       long categoryId) {
        GameItemMerchantFragment fragment = new GameItemMerchantFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GAME_ENTITY, gameEntity);
        bundle.putSerializable(KEY_GOODS_DETAILS, goodsDetailsEntity);
        bundle.putBoolean(KEY_SHOW_GOOD_LIST, showGoodList);
        bundle.putInt(KEY_PAGE_ACCESS_SOURCE, pageAccessSource);
        bundle.putString(KEY_PAGE_SOURCE_NAME, pageSourceName);
        bundle.putLong(KEY_CATEGORY_ID, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * A key that is missing falls back to the Bundle default: null for the objects and strings,
     * false for showGoodList and 0 for the numbers. With no arguments at all, every field keeps
     * its Java default.
     */
    @Override
    public void initParam() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            gameEntity = (GameEntity) arguments.getSerializable(KEY_GAME_ENTITY);
            goodsDetailsEntity = (GoodsDetailsEntity) arguments.getSerializable(KEY_GOODS_DETAILS);
            showGoodList = arguments.getBoolean(KEY_SHOW_GOOD_LIST);
            pageAccessSource = arguments.getInt(KEY_PAGE_ACCESS_SOURCE);
            pageSourceName = arguments.getString(KEY_PAGE_SOURCE_NAME);
            categoryId = arguments.getLong(KEY_CATEGORY_ID);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_game_item_merchant;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Runs before initData, so the view model already holds the entity, goods details and tracking
     * values when the first result builds the rows. showLoading covers the list until
     * contentUIChange replaces it.
     */
    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.entity.set(gameEntity);
        viewModel.goodsDetailsEntity.set(goodsDetailsEntity);
        viewModel.pageAccessSource.set(pageAccessSource);
        viewModel.pageSourceName.set(pageSourceName);
        viewModel.setShowGoodList(showGoodList);
        binding.itemRecycleMerchantProgress.showLoading();
        binding.itemRecycleMerchantRefresh.setOnRefreshListener(this);
    }

    /**
     * With a null gameEntity no request is sent, so nothing here replaces the loading state set in
     * initUi.
     */
    @Override
    public void initData() {
        if (gameEntity != null) {
            Map<String, Object> clickEventParams = new HashMap<>();
            clickEventParams.put("gameId", gameEntity.getId());
            clickEventParams.put("pageAccessSource", pageAccessSource);
            // The first load follows the same path as a pull-to-refresh.
            onRefresh(binding.itemRecycleMerchantRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every request sends the game id and the categoryId read in initParam.
        if (gameEntity != null) {
            viewModel.merchantList(gameEntity.getId(), categoryId);
        }
    }

    /**
     * Every request ends in exactly one event on this channel: an empty string on success or a
     * message on failure.
     */
    @Override
    public void initViewObservable() {
        //监听ViewModel中UI事件的改变
        viewModel.itemRecycleUc.loading.observe(this, s -> {
            contentUIChange(s);
        });
    }


    /**
     * The refresh spinner is stopped first so it ends on every outcome. Then, for example, an
     * empty message with 3 rows hides the progress layout, an empty message with 0 rows shows the
     * empty image and text, and a message such as a network error shows the error view and a
     * toast.
     */
    private void contentUIChange(String message) {
        if (binding.itemRecycleMerchantRefresh.isRefreshing()) {
            binding.itemRecycleMerchantRefresh.finishRefresh();
        }
        if (StringUtils.isEmpty(message)) {
            if (viewModel.itemRecycleListItemViewModels.size() > 0) {
                binding.itemRecycleMerchantProgress.setVisibility(View.GONE);
            } else {
                binding.itemRecycleMerchantProgress.setVisibility(View.VISIBLE);
                binding.itemRecycleMerchantProgress.showEmpty(R.mipmap.img_def_empty, "该游戏暂无号商");
            }
        } else {
            binding.itemRecycleMerchantProgress.setVisibility(View.VISIBLE);
            // The retry button calls initData, which checks gameEntity again and then reloads
            // through onRefresh.
            binding.itemRecycleMerchantProgress.showError(message, "刷新", v -> initData());
            Toaster.showShort(message);
        }
    }

}
