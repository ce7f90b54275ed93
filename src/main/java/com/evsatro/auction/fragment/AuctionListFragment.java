/*
 * Shows a searchable, filterable, paged list of auction goods for the game held by the host
 * activity. initUi wires up the search box, a three-tab filter row, the goods list, the status
 * tabs and the collapsing-header fade. initData reads the game from an activity-scoped view model,
 * requests the filter configs, and starts the first load through setScreening. Each filter
 * callback writes its choice into the view model and calls loadGoodsNewList. The goods observer
 * then replaces or appends adapter data depending on the view model's current page. titleTabeList
 * holds the tab labels that these callbacks share, and the popups are built lazily and released in
 * onDestroyView.
 */
package com.evsatro.auction.fragment;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.evsatro.auction.BR;
import com.evsatro.auction.R;
import com.evsatro.auction.adapter.GoodsListAuctionAdapter;
import com.evsatro.auction.adapter.SearchItemAuctionAdapter;
import com.evsatro.auction.databinding.FragmentAutionListBinding;
import com.evsatro.auction.utils.SpacesItemDecoration;
import com.evsatro.auction.viewmodel.AuctionListFragmentViewModel;
import com.evsatro.auction.viewmodel.AuctionListViewModel;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.utils.HideUtil;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.view.saixuan.GoodsMenuFilterCallBackPop;
import com.evsatro.res.view.saixuan.GoodsPropertyFilterDialogPop;
import com.evsatro.res.view.saixuan.GoodsSortPopWindow;
import com.evsatro.res.view.saixuan.PriceFilteringPopWindow;
import com.evsatro.res.view.saixuan.ServicePopWindow;
import com.evsatro.res.view.saixuan.bean.PopConfigScriptPropertyAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopOptionAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigOptionsEntity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment bound to FragmentAutionListBinding and driven by AuctionListFragmentViewModel.
 * BaseFragment supplies binding, viewModel and mContext, and calls initUi, initData and
 * initViewObservable.
 */
public class AuctionListFragment extends BaseFragment<FragmentAutionListBinding, AuctionListFragmentViewModel> {
    private SearchItemAuctionAdapter searchItemAdapter;
    private GoodsListAuctionAdapter goodsListAdapter;

    /**
     * Running sum of vertical scroll in pixels for rvGoods. It is compared against dyShowTop to
     * toggle the back-to-top button, and it is reset to 0 when that button is tapped.
     */
    private int totalDy = 0;

    /**
     * Scroll distance in pixels past which the back-to-top button appears. For example, after 3100
     * px of downward scroll, totalDy is 3100 > 3000 and the button shows.
     */
    private int dyShowTop = 3000;

    /**
     * Game taken from the activity-scoped AuctionListViewModel in initData. It stays null when
     * that model holds no game.
     */
    private GameEntity gameEntity;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_aution_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Region/server popup, built from the first non-empty serviceTreeEntities emission and reused
     * for later ones.
     */
    ServicePopWindow servicePopWindow;

    /**
     * Sort popup, built from the first non-empty goodSortedMutable emission.
     */
    GoodsSortPopWindow goodsSortPopWindow;

    PriceFilteringPopWindow priceFilteringPopWindow;

    /**
     * Property filter dialog opened by the third tab. It is created on first use and refilled from
     * the view model's config lists on each open.
     */
    GoodsPropertyFilterDialogPop dialogPop;

    @Override
    public void initUi() {
        super.initUi();

        binding.ivBack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the next page. The goodsListMutable observer then appends the
                // result, because the page is above 1.
                viewModel.loadGoodsMoreList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag first, so load-more works again after an earlier
                // page ended the list.
                binding.refresh.setNoMoreData(false);
                viewModel.loadGoodsNewList();
            }
        });
        //搜索按钮点击
        binding.tvSearch.setOnClickListener(v -> {
            // A blank search field is ignored. setSearchText is not called, so any previously
            // applied search text stays in the view model.
            if (StringUtils.isNotEmpty(binding.etSearch.getText().toString())) {
                if (getActivity() != null) {
                    HideUtil.hideSoftKeyboard(getActivity());
                }
                viewModel.setSearchText(binding.etSearch.getText().toString());
                viewModel.loadGoodsNewList();
            }
        });
        searchItemAdapter = new SearchItemAuctionAdapter();
        // Filter tabs sit in a single row of a three-column grid, one cell for each label in
        // titleTabeList.
        binding.rvSift.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvSift.setAdapter(searchItemAdapter);
        // Clearing before adding keeps the list at exactly three labels if initUi runs again on
        // the same instance. Other callbacks rely on indexes 0, 1 and 2.
        titleTabeList.clear();
        titleTabeList.add("游戏区服");
        titleTabeList.add("综合排序");
        titleTabeList.add("筛选");
        searchItemAdapter.setData(titleTabeList);
        int topPadding = ConvertUtils.dp2px(3);
        int leftbottomPadding = ConvertUtils.dp2px(12);
        // SpacesItemDecoration gets 3dp and 12dp spacing in pixels, for a three-column span.
        binding.rvSift.addItemDecoration(new SpacesItemDecoration(topPadding, leftbottomPadding, 3));
        searchItemAdapter.setListener(position -> {
            // Tab index picks the action. Index 0 and index 1 only ask the view model for data;
            // their popups open from the serviceTreeEntities and goodSortedMutable observers.
            // Index 2 opens the dialog directly.
            switch (position) {
                case 0:
                    viewModel.ObtainRegionalServers();
                    break;
                case 1:
                    viewModel.getSorted();
                    break;
                case 2:
                    if (dialogPop == null) {
                        dialogPop = new GoodsPropertyFilterDialogPop(mContext);
                        dialogPop.setCallBack(new GoodsMenuFilterCallBackPop() {
                            @Override
                            public void onFilter(List<PopPropertyConfigAuctionEntity> sortItems, List<PopPropertyConfigOptionsEntity> otions, List<PopConfigScriptPropertyAuctionEntity> enchant, boolean empty) {

                                // set(2) below needs at least three labels, hence the size check.
                                if (CollectionUtil.isNotEmpty(titleTabeList) && titleTabeList.size() >= 3) {
                                    // Counts selected leaf options across the multiple-choice and
                                    // single-choice groups; sort items are not counted. For
                                    // example, two selected in enchant and one in otions gives i =
                                    // 3, and the label becomes the selected text with "(3)".
                                    int i = 0;
                                    if (CollectionUtil.isNotEmpty(enchant)) {
                                        for (int k = 0; k < enchant.size(); k++) {
                                            PopConfigScriptPropertyAuctionEntity filterListAuctionFilterEntity = enchant.get(k);
                                            List<PopConfigScriptPropertyAuctionEntity> childLists = filterListAuctionFilterEntity.getOption();
                                            // getOption() is iterated without a null check, so
                                            // each enchant group must carry a non-null option
                                            // list.
                                            for (int t = 0; t < childLists.size(); t++) {
                                                if (childLists.get(t).isSelect()) {
                                                    i += 1;
                                                }
                                            }
                                        }
                                    }
                                    if (CollectionUtil.isNotEmpty(otions)) {
                                        for (int k = 0; k < otions.size(); k++) {
                                            PopPropertyConfigOptionsEntity filterListAuctionFilterEntity = otions.get(k);
                                            List<PopOptionAuctionEntity> childLists = filterListAuctionFilterEntity.getOptions();
                                            for (int t = 0; t < childLists.size(); t++) {
                                                if (childLists.get(t).isSelect()) {
                                                    i += 1;
                                                }
                                            }
                                        }
                                    }
                                    // 筛选标签位于第三个位置
                                    if (i > 0) {
                                        titleTabeList.set(2, "已选" + "(" + i + ")");

                                    } else {
                                        titleTabeList.set(2, "筛选");
                                    }
                                    // Pushes the edited label list back so the tab text refreshes.
                                    searchItemAdapter.setData(titleTabeList);
                                }

                                // All three lists are handed to the view model before the reload,
                                // so the new query uses the full dialog state.
                                viewModel.setSortItems(sortItems);
                                viewModel.setSingleItems(otions);
                                viewModel.setMultipleItems(enchant);
                                viewModel.loadGoodsNewList();

                            }

                            @Override
                            public void close() {
                                // Closing only dismisses the dialog. The view model keeps whatever
                                // filters were last applied.
                                dialogPop.dismiss();
                            }
                        });
                    }
                    // Only non-empty config lists are pushed into the dialog. An empty or null
                    // list leaves the dialog's existing items in place.
                    if (viewModel.popConfigScriptPropertyEntitiesMutable.getValue() != null && CollectionUtil.isNotEmpty(viewModel.popConfigScriptPropertyEntitiesMutable.getValue())) {
                        dialogPop.setMultipleItems(viewModel.popConfigScriptPropertyEntitiesMutable.getValue());
                    }
                    if (viewModel.propertyConfigOptionsEntitiesMutable.getValue() != null && CollectionUtil.isNotEmpty(viewModel.propertyConfigOptionsEntitiesMutable.getValue())) {
                        dialogPop.setSingleItems(viewModel.propertyConfigOptionsEntitiesMutable.getValue());
                    }
                    if (viewModel.popPropertyConfigEntitiesMutable.getValue() != null && CollectionUtil.isNotEmpty(viewModel.popPropertyConfigEntitiesMutable.getValue())) {
                        dialogPop.setSortItems(viewModel.popPropertyConfigEntitiesMutable.getValue());
                    }
                    dialogPop.show();
                    break;
            }
        });

        goodsListAdapter = new GoodsListAuctionAdapter(getContext());
        binding.rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvGoods.setAdapter(goodsListAdapter);
        binding.rvGoods.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // Every item, including the last, gets a 12dp bottom gap.
                if (itemPosition != parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = ConvertUtils.dp2px(12);
                } else {
                    outRect.bottom = ConvertUtils.dp2px(12);
                }
            }
        });
        goodsListAdapter.setOnItemClickListener(entity -> {

            // Opens the detail route through ARouter, passing the entity id as the serializable
            // extra "id".
            ARouter.getInstance().build("/Auction/AuctionDetail").withSerializable("id", entity.getId()).navigation();

        });

        binding.ivGameIcon.setOnClickListener(view -> {
            // Opens the game-selection route.
            ARouter.getInstance().build("/Auction/SelectTheGame").navigation();
        });
        // The three status tabs map to setScreening codes 1, 2 and 3.
        binding.clAll.setOnClickListener(v -> {
            setScreening(1);
        });
        binding.clOngoing.setOnClickListener(v -> {
            setScreening(2);
        });
        binding.clComingSoon.setOnClickListener(v -> {
            setScreening(3);
        });
        binding.rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so totalDy
                // tracks the net offset from where counting began.
                totalDy += dy;
                if (totalDy > dyShowTop) {
                    binding.goodsMenuContentViewBackTop.setVisibility(View.VISIBLE);
                } else {
                    binding.goodsMenuContentViewBackTop.setVisibility(View.GONE);
                }
            }
        });

        binding.goodsMenuContentViewBackTop.setOnClickListener(v -> {
            // Jumps to the first item and zeroes totalDy, so the threshold is measured from the
            // top again.
            binding.rvGoods.scrollToPosition(0);
            totalDy = 0;
            binding.goodsMenuContentViewBackTop.setVisibility(View.GONE);
        });
        // verticalOffset is 0 when the app bar is fully expanded and reaches minus
        // getTotalScrollRange() when it is fully collapsed. Cover alpha follows that fraction.
        // clBg's selected flag records whether the white background is applied, so the resource is
        // only swapped on a change.
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                binding.ivCover.setAlpha(0f);
                if (binding.clBg.isSelected()) {
                    binding.clBg.setBackgroundResource(R.color.transparent);
                    binding.clBg.setSelected(false);
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                binding.ivCover.setAlpha(1f);
                if (!binding.clBg.isSelected()) {
                    binding.clBg.setBackgroundResource(R.color.white);
                    binding.clBg.setSelected(true);
                }
            } else {
                // The zero-range check avoids a division by zero. For example, with a range of 400
                // and an offset of -380, the fraction is 0.95: alpha is 0.95 and the background
                // turns white.
                double totalData = appBarLayout.getTotalScrollRange() == 0 ? 0 : 1.0 * Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                binding.ivCover.setAlpha((float) totalData);
                // Between 0.5 and 0.9 neither branch fires, so the background keeps its current
                // state until a threshold is crossed in either direction.
                if (totalData < 0.5 && binding.clBg.isSelected()) {
                    binding.clBg.setBackgroundResource(R.color.transparent);
                    binding.clBg.setSelected(false);
                }
                if (totalData > 0.9 && !binding.clBg.isSelected()) {
                    binding.clBg.setBackgroundResource(R.color.white);
                    binding.clBg.setSelected(true);
                }
            }
        });
    }

    private void showPriceFiltering() {
        if (priceFilteringPopWindow == null) {
            priceFilteringPopWindow = new PriceFilteringPopWindow(mContext);

            priceFilteringPopWindow.setOnClickListener((minPrice, maxPrice) -> {
                if (viewModel.popPropertyConfigEntitiesMutable.getValue() != null && CollectionUtil.isNotEmpty(viewModel.popPropertyConfigEntitiesMutable.getValue())) {
                    List<PopPropertyConfigAuctionEntity> sortItems = viewModel.popPropertyConfigEntitiesMutable.getValue();
                    if (CollectionUtil.isNotEmpty(sortItems)) {
                        for (int i = 0; i < sortItems.size(); i++) {
                            if (sortItems.get(i).getMappingField().equals("price")) {
                                sortItems.get(i).setMaxValue(StringUtils.isNotEmpty(maxPrice) ? maxPrice : "");
                                sortItems.get(i).setMinValue(StringUtils.isNotEmpty(minPrice) ? minPrice : "");
                            }
                        }
                    }
                    viewModel.setSortItems(sortItems);
                    viewModel.loadGoodsNewList();
                }
                if (priceFilteringPopWindow != null && priceFilteringPopWindow.isShowing()) {
                    priceFilteringPopWindow.dismiss();
                }
            });
        }
        try {
            if (viewModel.popPropertyConfigEntitiesMutable.getValue() != null && CollectionUtil.isNotEmpty(viewModel.popPropertyConfigEntitiesMutable.getValue())) {
                List<PopPropertyConfigAuctionEntity> sortItems = viewModel.popPropertyConfigEntitiesMutable.getValue();
                if (CollectionUtil.isNotEmpty(sortItems)) {
                    for (int i = 0; i < sortItems.size(); i++) {
                        if (sortItems.get(i).getMappingField().equals("price")) {
                            priceFilteringPopWindow.setInput(sortItems.get(i).getMinValue(), sortItems.get(i).getMaxValue());
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        priceFilteringPopWindow.showAsDropDown(binding.rvSift, 0, 0, Gravity.BOTTOM);
    }

    /**
     * Labels of the three filter tabs in this order: region/server, sort, filter. Callbacks
     * overwrite entries in place and re-send the list to searchItemAdapter.
     */
    List<String> titleTabeList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        // Scoped to the host activity, so the game chosen there is shared with this fragment.
        AuctionListViewModel model = new ViewModelProvider(requireActivity()).get(AuctionListViewModel.class);
        // The configs and icon load only when a game is present. setScreening(1) still runs either
        // way and issues the first list load.
        if (model.isHaveGame.getValue() != null) {
            gameEntity = model.isHaveGame.getValue();
            viewModel.setGameEntity(gameEntity);
            viewModel.getPropertyConfigOptions();
            viewModel.getConfigScriptProperty();
            viewModel.getPropertyConfig();

            // Glide's RoundedCorners radius is in pixels. The icon fades in through a cross-fade
            // transition.
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCorners(8));
            Glide.with(this).load(model.isHaveGame.getValue().getMoveIconUrl())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivGameIcon);

        }
        // Selects the first status tab, which sets an empty auction status and triggers the
        // initial loadGoodsNewList.
        setScreening(1);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.serviceTreeEntities.observe(this, list -> {
            // An empty list opens nothing. The popup is only built and shown when servers exist.
            if (CollectionUtil.isNotEmpty(list)) {
                if (servicePopWindow == null) {
                    servicePopWindow = new ServicePopWindow(mContext, list);
                    servicePopWindow.setListener((filter, isCall) -> {
                        if (CollectionUtil.isNotEmpty(titleTabeList) && CollectionUtil.isNotEmpty(filter)) {
                            String city = "";
                            // Each pass overwrites city, so the tab shows the name of the last
                            // entry in filter, or the default label when that name is empty.
                            for (int i = 0; i < filter.size(); i++) {
                                city = filter.get(i).get("name").toString();
                            }
                            titleTabeList.set(0, StringUtils.isEmpty(city) ? "游戏区服" : city);

                        } else if (CollectionUtil.isEmpty(filter)) {
                            titleTabeList.set(0, "游戏区服");

                        }
                        searchItemAdapter.setData(titleTabeList);
                        // The raw filter maps go to the view model before the reload so the query
                        // includes them.
                        viewModel.setGameServiceValue(filter);
                        viewModel.loadGoodsNewList();
                        if (servicePopWindow.isShowing()) {
                            servicePopWindow.dismiss();
                        }
                    });
                }
                servicePopWindow.showAsDropDown(binding.rvSift, 0, 0, Gravity.BOTTOM);
            }
        });
        viewModel.goodSortedMutable.observe(this, list -> {
            if (CollectionUtil.isNotEmpty(list)) {
                ArrayList<PopPropertyConfigAuctionEntity> popPropertyConfigAuctionEntities = new ArrayList<>();
                for (PopPropertyConfigAuctionEntity entity : list) {
                    // Only entries whose field type is "SECTION" become sort choices. The popup
                    // keeps the list from its first build.
                    if (entity.getFieldType().equals("SECTION")) {
                        popPropertyConfigAuctionEntities.add(entity);
                    }
                }

                if (goodsSortPopWindow == null) {
                    goodsSortPopWindow = new GoodsSortPopWindow(mContext, popPropertyConfigAuctionEntities);
                    goodsSortPopWindow.setOnGoodsSortPopWindowListener((s, sortField, sortOrder, clear) -> {
                        if (CollectionUtil.isNotEmpty(titleTabeList) && titleTabeList.size() >= 2) {
                            // The first value passed back by the sort popup becomes the second
                            // tab's label.
                            titleTabeList.set(1, s);
                            searchItemAdapter.setData(titleTabeList);
                        }
                        viewModel.setSort(sortField, sortOrder);
                        viewModel.loadGoodsNewList();
                        if (goodsSortPopWindow.isShowing()) {
                            goodsSortPopWindow.dismiss();
                        }
                    });
                }
                goodsSortPopWindow.showAsDropDown(binding.rvSift, 0, 0, Gravity.BOTTOM);
            }
        });
       
        viewModel.goodsListMutable.observe(this, list -> {
            // Any emission first switches back to the content view, and an empty first page then
            // switches to the empty view.
            contentUIChange(1);
            if (CollectionUtil.isEmpty(list)) {
                list = new ArrayList<>();
                // An empty page after the first ends paging, while an empty first page shows the
                // empty state. A null list becomes an empty one so the adapter calls below get a
                // list.
                if (viewModel.getPage() > 1) {
                    binding.refresh.setNoMoreData(true);
                } else {
                    contentUIChange(2);
                }
            } else {
                // A page of fewer than 10 items marks the end. For example, 7 items sets
                // no-more-data, and 10 items allows another load.
                binding.refresh.setNoMoreData(list.size() < 10);
            }
            if (goodsListAdapter != null) {
                // Page 1 replaces the adapter data and ends the pull-to-refresh. Later pages
                // append and end load-more.
                if (viewModel.getPage() == 1) {
                    binding.refresh.finishRefresh();
                    goodsListAdapter.setData(list);
                } else {
                    binding.refresh.finishLoadMore();
                    goodsListAdapter.addData(list);
                }
            }
        });

        // The emitted value is used directly as a contentUIChange status code.
        viewModel.showErrorView.observe(this, integer -> {
            if (integer != null) {
                contentUIChange(integer);
            }
        });
    }

    //状态修改得页面操作
    private void contentUIChange(int status) {
        // Status 1 shows content, 2 the empty view, and 3 the error view, whose button calls
        // loadCurrentGoodsList. Other values change nothing.
        if (status == 1) {
            binding.leaderProgressRela.showContent();
        } else if (status == 2) {
            binding.leaderProgressRela.showEmpty(R.mipmap.img_def_empty, "暂无相关数据");
        } else if (status == 3) {
            binding.leaderProgressRela.showError(R.mipmap.img_def_empty, "出错了", "刷新", v -> viewModel.loadCurrentGoodsList());
        }
    }

    private void setScreening(int status) {
        // All three tabs are reset to grey and normal weight first, so only the chosen one ends up
        // highlighted.
        binding.tvFeatured.setTextColor(getResources().getColor(R.color.color666666));
        binding.tvOngoing.setTextColor(getResources().getColor(R.color.color666666));
        binding.tvComingSoon.setTextColor(getResources().getColor(R.color.color666666));
        binding.tvFeatured.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvOngoing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvComingSoon.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // Codes 1, 2 and 3 set the auction status to "", "UNDER_WAY" and "WAITING" and show the
        // matching indicator. Any other code leaves all tabs reset and the status unchanged, but
        // still reloads.
        switch (status) {
            case 1:
                binding.tvFeatured.setTextColor(getResources().getColor(R.color.color333333));
                binding.tvFeatured.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                binding.viewFeatured.setVisibility(View.VISIBLE);
                binding.viewOngoing.setVisibility(View.GONE);
                binding.viewComingSoon.setVisibility(View.GONE);
                viewModel.setAuctionStatus("");
                break;
            case 2:
                binding.tvOngoing.setTextColor(getResources().getColor(R.color.color333333));
                binding.tvOngoing.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                binding.viewFeatured.setVisibility(View.GONE);
                binding.viewOngoing.setVisibility(View.VISIBLE);
                binding.viewComingSoon.setVisibility(View.GONE);
                viewModel.setAuctionStatus("UNDER_WAY");

                break;
            case 3:
                binding.tvComingSoon.setTextColor(getResources().getColor(R.color.color333333));
                binding.tvComingSoon.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                binding.viewFeatured.setVisibility(View.GONE);
                binding.viewOngoing.setVisibility(View.GONE);
                binding.viewComingSoon.setVisibility(View.VISIBLE);
                viewModel.setAuctionStatus("WAITING");
                break;
        }
        // Every tab change reloads from the first page with the new status.
        viewModel.loadGoodsNewList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each popup is dismissed and nulled, so a recreated view builds fresh popups instead of
        // reusing ones tied to the old view.
        if (servicePopWindow != null) {
            servicePopWindow.dismiss();
            servicePopWindow = null;
        }
        if (goodsSortPopWindow != null) {
            goodsSortPopWindow.dismiss();
            goodsSortPopWindow = null;
        }
        if (priceFilteringPopWindow != null) {
            priceFilteringPopWindow.dismiss();
            priceFilteringPopWindow = null;
        }
        if (dialogPop != null) {
            dialogPop.dismiss();
            dialogPop = null;
        }
        // Cancels any pending Glide load into the game icon.
        Glide.with(this).clear(binding.ivGameIcon);

    }
}
