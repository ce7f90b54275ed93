/*
 * Shows a game's merchant list inside a fragment, optionally topped by a card for the seller's own
 * goods and, for the A/B experiment group, a refresh link. Arguments travel in a Bundle built by
 * newInstance and read back in initParam. initUi copies them into MerchantListViewModel, and
 * initData starts loading through onRefresh. The view model answers through its uc.loading event:
 * an empty string means the list loaded, any other text is an error message. contentUIChange turns
 * that event into the progress view's content, empty or error state.
 */
package com.evsatro.msg.ui.activity.cs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.utils.RecycleMerchantABTestConfig;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.FragmentAccountMerchantBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏下拉账号页面
 */
public class AccountMerchantFragment extends BaseFragment<FragmentAccountMerchantBinding, MerchantListViewModel> implements OnRefreshListener {

    /**
     * Bundle keys shared by newInstance and initParam; a key changed in only one place makes that
     * value come back as null, false or 0.
     */
    private static final String KEY_GAME_ENTITY = "gameEntity";
    private static final String KEY_GOODS_DETAILS = "goodsDetailsEntity";
    private static final String KEY_SHOW_GOOD_LIST = "showGoodList";
    private static final String KEY_PAGE_ACCESS_SOURCE = "pageAccessSource";
    private static final String KEY_PAGE_SOURCE_NAME = "pageSourceName";
    private GameEntity gameEntity;
    private GoodsDetailsEntity goodsDetailsEntity;
    private boolean showGoodList;
    private int pageAccessSource;
    private String pageSourceName;

    private static final String[] GOLDEN_TAG_POOL = {"回复快", "近期成交率高", "好评多"};
    /**
     * Stays false until initUi reads RecycleMerchantABTestConfig and mirrors the result into the
     * view model for the layout.
     */
    private boolean isExperimentGroup = false;

    /**
     * Arguments go into the Bundle rather than straight into fields so the system can hand them
     * back when it recreates the fragment.
     */
    public static AccountMerchantFragment newInstance(GameEntity gameEntity, GoodsDetailsEntity goodsDetailsEntity, boolean showGoodList, int pageAccessSource, String pageSourceName) {
        Bundle bundle = new Bundle();
        AccountMerchantFragment fragment = new AccountMerchantFragment();
        bundle.putSerializable(KEY_GAME_ENTITY, gameEntity);
        bundle.putSerializable(KEY_GOODS_DETAILS, goodsDetailsEntity);
        bundle.putBoolean(KEY_SHOW_GOOD_LIST, showGoodList);
        bundle.putInt(KEY_PAGE_ACCESS_SOURCE, pageAccessSource);
        bundle.putString(KEY_PAGE_SOURCE_NAME, pageSourceName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParam() {
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default, so the goods card is hidden and
        // onRefresh requests nothing.
        if (bundle != null) {
            gameEntity = (GameEntity) bundle.getSerializable(KEY_GAME_ENTITY);
            goodsDetailsEntity = (GoodsDetailsEntity) bundle.getSerializable(KEY_GOODS_DETAILS);
            showGoodList = bundle.getBoolean(KEY_SHOW_GOOD_LIST);
            pageAccessSource = bundle.getInt(KEY_PAGE_ACCESS_SOURCE);
            pageSourceName = bundle.getString(KEY_PAGE_SOURCE_NAME);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_account_merchant;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // Copies every page input into the view model, where the layout bindings and the view
        // model's own code can read them.
        viewModel.setContext(mContext);
        viewModel.entity.set(gameEntity);
        viewModel.goodsDetailsEntity.set(goodsDetailsEntity);
        viewModel.pageAccessSource.set(pageAccessSource);
        viewModel.pageSourceName.set(pageSourceName);
        viewModel.setShowGoodList(showGoodList);
        // The loading state stays until the first uc.loading event reaches contentUIChange.
        binding.merchantListProgress.showLoading();
        binding.merchantListRefresh.setOnRefreshListener(this);

        // 账号信息卡片：有 goodsDetails 时展示
        setupAccountAssetsCard();

        // 根据 ABTest 决定是否展示实验组 UI
        isExperimentGroup = RecycleMerchantABTestConfig.isExperimentGroup();
        viewModel.isExperimentGroup.set(isExperimentGroup);
        if (isExperimentGroup) {
            setupExperimentUI();
        }
    }

    @Override
    public void initData() {
        if (gameEntity != null) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("gameId", gameEntity.getId());
            paramMap.put("pageAccessSource", pageAccessSource);
            // Loads through the same path as a pull-to-refresh; with no game nothing is requested
            // and the loading state from initUi remains.
            onRefresh(binding.merchantListRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (gameEntity != null) {
            // Only the game id is passed; the outcome comes back through uc.loading, observed in
            // initViewObservable.
            viewModel.merchantList(gameEntity.getId());
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.loading.observe(this, s -> {
            // The event carries a String: empty for success, otherwise the error text.
            contentUIChange((String) s);
        });
    }

    private void contentUIChange(String message) {
        // Ends the pull-down animation whatever the outcome, so a failed refresh does not leave
        // the header spinning.
        if (binding.merchantListRefresh.isRefreshing()) {
            binding.merchantListRefresh.finishRefresh();
        }
        if (StringUtils.isEmpty(message)) {
            // A successful load with no items is told apart from one with items by the view
            // model's current item count.
            if (viewModel.merchantListItemViewModels.size() > 0) {
                binding.merchantListProgress.setVisibility(View.GONE);
            } else {
                binding.merchantListProgress.setVisibility(View.VISIBLE);
                binding.merchantListProgress.showEmpty(R.mipmap.img_def_empty, "该游戏暂无号商");
            }
        } else {
            binding.merchantListProgress.setVisibility(View.VISIBLE);
            // The retry button reruns initData, which again needs a non-null game to request
            // anything.
            binding.merchantListProgress.showError(message, "刷新", v -> initData());
            Toaster.showShort(message);
        }
    }

    private void setupExperimentUI() {
        // 显示刷新入口
        binding.llExperimentRefresh.setVisibility(View.VISIBLE);
        // Repeats the request behind pull-to-refresh without the user dragging the list.
        binding.tvExperimentRefreshLink.setOnClickListener(v -> {
            // 重新请求号商列表
            if (gameEntity != null) {
                onRefresh(binding.merchantListRefresh);
            }
        });
    }

    private void setupAccountAssetsCard() {
        // With no goods the card stays hidden, and no click handler, image or text is set up.
        if (goodsDetailsEntity == null) {
            binding.llExperimentAccountAssets.setVisibility(View.GONE);
            return;
        }
        binding.llExperimentAccountAssets.setVisibility(View.VISIBLE);

        // 点击"详情"文字 → 跳转商品详情页
        binding.tvExperimentAssetDetail.setOnClickListener(v -> {
            // Without a goods number the detail pages have nothing to load, so the click is
            // ignored.
            if (goodsDetailsEntity == null || StringUtils.isEmpty(goodsDetailsEntity.getGoodsNo())) return;
            String status = goodsDetailsEntity.getStatus();
            // Goods in status WAIT_PUBLISH open the wait-release detail route; every other status,
            // null included, opens the seller detail route.
            String url = "WAIT_PUBLISH".equals(status)
                ? "/goods/WaitReleaseDetails"
                : "/goods/SellerGoodsDetails";
            ARouter.getInstance()
                    .build(url)
                    .withString("goodsNo", goodsDetailsEntity.getGoodsNo())
                    .withLong("gameId", goodsDetailsEntity.getGameId())
                    .withLong("goodsCatalogueId", goodsDetailsEntity.getGoodsCatalogueId())
                    .withString("status", status)
                    .navigation();
        });

        // 封面图
        Glide.with(this)
                .load(goodsDetailsEntity.getGoodsImg())
                .placeholder(R.mipmap.img_loading_and_err_new)
                .error(R.mipmap.img_loading_and_err_new)
                .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(6)))
                .into(binding.ivExperimentAssetCover);

        // 标题
        binding.tvExperimentAssetTitle.setText(goodsDetailsEntity.getTitle() != null ? goodsDetailsEntity.getTitle() : "");

        // 标签：游戏名 · 目录名 · 简要信息
        String gameName = goodsDetailsEntity.getGameName();
        String simpleMsg = goodsDetailsEntity.getSimpleMessage();
        // 去掉 simpleMsg 开头的游戏名及分隔符（如 "永劫无间-" "永劫无间 "）
        if (!StringUtils.isEmpty(simpleMsg) && !StringUtils.isEmpty(gameName)
                && simpleMsg.startsWith(gameName)) {
            // Example: gameName "Foo" and simpleMsg "Foo - Gold" leave " - Gold" here; the loop
            // skips the space, dash and space, giving "Gold". A simpleMsg equal to the game name
            // becomes empty and adds no tag.
            simpleMsg = simpleMsg.substring(gameName.length());
            // 去掉游戏名后紧跟的连接字符（- 或 空格）
            int i = 0;
            while (i < simpleMsg.length() && (simpleMsg.charAt(i) == '-' || simpleMsg.charAt(i) == ' ')) {
                i++;
            }
            simpleMsg = simpleMsg.substring(i);
        }
        // Joins only the non-empty parts with " · ", so no separator leads or doubles: "Foo",
        // "Cat" and "Gold" give "Foo · Cat · Gold", and a missing catalogue gives "Foo · Gold".
        StringBuilder tags = new StringBuilder();
        if (!StringUtils.isEmpty(gameName)) tags.append(gameName);
        if (!StringUtils.isEmpty(goodsDetailsEntity.getGoodsCatalogueName())) {
            if (tags.length() > 0) tags.append(" · ");
            tags.append(goodsDetailsEntity.getGoodsCatalogueName());
        }
        if (!StringUtils.isEmpty(simpleMsg)) {
            if (tags.length() > 0) tags.append(" · ");
            tags.append(simpleMsg);
        }
        binding.tvExperimentAssetTags.setText(tags.toString());

        // 价格
        String price = "￥" + (goodsDetailsEntity.getPrice() != null ? goodsDetailsEntity.getPrice() : "0");
        // A null price is shown as ￥0.
        binding.tvExperimentAssetPrice.setText(price);
    }
}
