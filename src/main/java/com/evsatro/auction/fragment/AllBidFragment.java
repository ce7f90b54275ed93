/*
 * Shows one paged list of auction bids in a pull-to-refresh RecyclerView, in a mode chosen by the
 * "type" argument that newInstance stores and init reads back. The mode is passed to every view
 * model load call, so the same class serves both lists. Refresh and load-more requests go to the
 * view model. Its goodsListMutable result replaces or appends adapter data depending on the view
 * model's current page, while showErrorView and contentUIChange switch between the content, empty
 * and error views. Item buttons open the auction detail screen, a group chat, or a private chat
 * with customer service, the last possibly after a view model lookup.
 */
package com.evsatro.auction.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.auction.R;
import com.evsatro.auction.adapter.AuctionBiddingAdapter;
import com.evsatro.auction.bean.AuctionBiddingEntity;
import com.evsatro.auction.databinding.FragmentAllBidBinding;
import com.evsatro.auction.viewmodel.BidViewModel;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class AllBidFragment extends BaseFragment<FragmentAllBidBinding, BidViewModel> {
    /**
     * Passed to each view model load call and to the retry action; it keeps its default of 0 if
     * the fragment has no arguments.
     */
    private int type;//1为全部出价 2为已拍得

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_all_bid;
    }

    @Override
    public int initVariableId() {
        return com.evsatro.auction.BR.viewModel;
    }

    /**
     * Stores the mode under the "type" key that init reads, so the value comes back from the
     * arguments bundle when the fragment is recreated.
     */
    public static AllBidFragment newInstance(int type) {
        AllBidFragment fragment = new AllBidFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initUi() {
        init();
    }

    @Override
    public void initData() {
        super.initData();
        // Loads the first page with whatever type holds at this point, which init sets from the
        // arguments.
        viewModel.loadGoodsNewList(type);
    }

    /**
     * Reads the mode, then wires up the list, the refresh listener and the item clicks; the
     * adapter must exist before goodsListMutable delivers data, or the observer's null check drops
     * that data.
     */
    private void init() {
        try {
            Bundle b = getArguments();
            if (b != null) {
                type = b.getInt("type");
            }
        } catch (Exception e) {
            // Falls back to the all-bids mode if reading the arguments throws.
            type = 1;
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        adapter = new AuctionBiddingAdapter();
        binding.recycler.setAdapter(adapter);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadGoodsMoreList(type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the end-of-list flag that an earlier short page set, so load-more works
                // again after a refresh.
                binding.refresh.setNoMoreData(false);
                viewModel.loadGoodsNewList(type);
            }
        });
        adapter.setOnItemClickListener(new AuctionBiddingAdapter.OnItemClickListener() {
            @Override
            public void bidding(AuctionBiddingEntity item) {
                // Both bidding and pay open the same detail screen with the item's id.
                ARouter.getInstance()
                        .build("/Auction/AuctionDetail")
                        .withSerializable("id", item.getId())
                        .navigation();
            }

            @Override
            public void pay(AuctionBiddingEntity item) {
                ARouter.getInstance()
                        .build("/Auction/AuctionDetail")
                        .withSerializable("id", item.getId())
                        .navigation();
            }

            @Override
            public void openAGroupChat(AuctionBiddingEntity item) {
                // Needs an item, a non-empty group id and an attached context; otherwise a toast
                // reports that the group chat info could not be fetched.
                if (item != null && StringUtils.isNotEmpty(item.getImGroupId()) && getContext() != null) {
                    RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.GROUP, item.getImGroupId(),null);
                } else {
                    Toaster.show("获取群聊信息失败");
                }
            }

            @Override
            public void contactCustomerService(AuctionBiddingEntity item) {
                // Without an IM user id the contact is fetched through the view model, and the
                // private chat then opens from the commonEntityMutable observer.
                if (StringUtils.isEmpty(item.getImUserId())) {
                    viewModel.getCS(item);
                } else {
                    if (getContext() != null) {
                        RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, item.getImUserId(),null);
                    }
                }
            }
        });
    }

    private AuctionBiddingAdapter adapter;

    /**
     * Builds order data from the item, replacing each empty text field with "", and opens the
     * order creation screen marked as an auction and carrying the item's id; a null item does
     * nothing.
     */
    public void payForTheGoods(AuctionBiddingEntity item) {
        if (item == null) {
            return;
        }
        GoodsDetailsEntity goodsInfo = new GoodsDetailsEntity();
        goodsInfo.setSimpleMessage(StringUtils.isNotEmpty(item.getGoodsSimpleMessage()) ? item.getGoodsSimpleMessage() : "");
        goodsInfo.setPrice(StringUtils.isNotEmpty(item.getAuctionPrice()) ? item.getAuctionPrice() : "");
        goodsInfo.setCompensation(item.isCompensation());
        goodsInfo.setGameId(item.getGameId());
        goodsInfo.setTitle(StringUtils.isNotEmpty(item.getTitle()) ? item.getTitle() : "");
        goodsInfo.setGoodsImg(StringUtils.isNotEmpty(item.getGoodsImg()) ? item.getGoodsImg() : "");

        ARouter.getInstance()
                .build("/goods/CreateOrder3")
                .withString("goodsNo", StringUtils.isNotEmpty(item.getGoodsNo()) ? item.getGoodsNo() : "")
                .withSerializable("goodsInfo", goodsInfo)
                .withBoolean("isAuction", true)
                .withString("auctionId",StringUtils.isNotEmpty(item.getId()) ? item.getId() : "")
                .navigation();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.goodsListMutable.observe(this, entityList -> {
            // The content view is shown first, and an empty first page then switches to the empty
            // view.
            contentUIChange(1);
            if (CollectionUtil.isEmpty(entityList)) {
                entityList = new ArrayList<>();
                // An empty later page only ends load-more and keeps the rows already shown.
                if (viewModel.getPage() > 1) {
                    binding.refresh.setNoMoreData(true);
                } else {
                    contentUIChange(2);
                }
            } else if (entityList.size() < 10) {
                // A page of fewer than 10 items is treated as the last one.
                binding.refresh.setNoMoreData(true);
            }
            if (adapter != null) {
                // Page 1 means a refresh, so the data replaces the list; later pages are appended.
                // Example: a refresh that returns 7 items marks the end, finishes the refresh and
                // shows those 7 rows.
                if (viewModel.getPage() == 1) {
                    binding.refresh.finishRefresh();
                    adapter.setData(entityList);
                } else {
                    binding.refresh.finishLoadMore();
                    adapter.addData(entityList);
                }
            }
        });
        viewModel.showErrorView.observe(this, state -> {
            if (state != null) {
                contentUIChange(state);
            }
        });
        viewModel.commonEntityMutable.observe(this, entity -> {
            try {
                // The user info cache is refreshed before routing so the chat shows this contact's
                // name and avatar. Any failure here skips opening the chat and shows a toast.
                UserInfo info = new UserInfo(entity.getId(), entity.getNickname(), entity.getHeadImage() == null ? null : Uri.parse(entity.getHeadImage()));
                RongUserInfoManager.getInstance().refreshUserInfoCache(info);
                RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, entity.getId(),null);
            } catch (Exception e) {
                Toaster.show("获取客服信息失败");
            }
        });
    }

    /**
     * 列表状态显示控制
     */
    private void contentUIChange(int contentState) {
        // Handles 1 for content, 2 for empty and 3 for an error with a retry button; any other
        // value changes nothing.
        if (contentState == 1) {
            binding.leaderProgressRela.showContent();
        } else if (contentState == 2) {
            binding.leaderProgressRela.showEmpty(R.mipmap.img_def_empty, "暂无相关数据");
        } else if (contentState == 3) {
            binding.leaderProgressRela.showError(R.mipmap.img_def_empty, "出错了", "刷新", view -> {
                // Retry reloads the current page for this fragment's mode.
                viewModel.loadCurrentGoodsList(type);
            });
        }
    }
}
