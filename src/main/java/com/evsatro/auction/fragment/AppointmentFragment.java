/*
 * Shows a paged list of appointment auction items under a header padded by the status bar height,
 * and loads the first page only after the view exists and the fragment has resumed. Refresh and
 * load-more go to AppointmentViewModel, whose goodsListMutable result replaces the adapter data on
 * page 1 and is appended on later pages. Item taps open the auction detail screen, a group chat,
 * or a private customer service chat. When an item has no IM user id, the contact comes back
 * through commonEntityMutable, which caches the contact's name and avatar before opening the chat.
 */
package com.evsatro.auction.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.auction.BR;
import com.evsatro.auction.R;
import com.evsatro.auction.adapter.AppointmentAdapter;
import com.evsatro.auction.bean.AppointmentBean;
import com.evsatro.auction.databinding.FragmentAppointmentBinding;
import com.evsatro.auction.viewmodel.AppointmentViewModel;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.core.utils.toast.Toaster;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class AppointmentFragment extends BaseFragment<FragmentAppointmentBinding, AppointmentViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_appointment;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        binding.clBg.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);

        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadGoodsMoreList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the end-of-list state so load-more works again after a refresh.
                binding.refresh.setNoMoreData(false);
                viewModel.loadGoodsNewList();
            }
        });

        // The back icon closes the host activity if the fragment is still attached.
        binding.iconNavBackBlack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        //goods adapter
        adapter = new AppointmentAdapter();
        binding.rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvGoods.setAdapter(adapter);
        adapter.setOnItemClickListener(new AppointmentAdapter.OnItemClickListener() {
            @Override
            public void bidding(AppointmentBean item) {
                // bidding, pay and openDetails all open the same detail screen using the item's
                // id.
                ARouter.getInstance()
                        .build("/Auction/AuctionDetail")
                        .withSerializable("id", item.getId())
                        .navigation();
            }

            @Override
            public void pay(AppointmentBean item) {
                ARouter.getInstance()
                        .build("/Auction/AuctionDetail")
                        .withSerializable("id", item.getId())
                        .navigation();
            }

            @Override
            public void openAGroupChat(AppointmentBean item) {
                // Needs an item, a non-empty group id and an attached context; otherwise a failure
                // toast is shown.
                if (item != null && StringUtils.isNotEmpty(item.getImGroupId()) && getContext() != null) {
                    RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.GROUP, item.getImGroupId(),null);
                } else {
                    Toaster.show("获取群聊信息失败");
                }
            }

            @Override
            public void contactCustomerService(AppointmentBean item) {
                // Without an IM user id the contact is requested through the view model. Otherwise
                // a private chat opens directly.
                if (StringUtils.isEmpty(item.getImUserId())) {
                    viewModel.getCS(item);
                } else {
                    if (getContext() != null) {
                        RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, item.getImUserId(),null);
                    }
                }
            }

            @Override
            public void openDetails(AppointmentBean item) {
                ARouter.getInstance()
                        .build("/Auction/AuctionDetail")
                        .withSerializable("id", item.getId())
                        .navigation();
            }
        });
    }

    AppointmentAdapter adapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready; loading still waits for onResume, because isVisibleToUser stays
        // false until then.
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * Set in onResume and cleared in onPause, so it tracks whether the fragment is resumed.
     */
    private boolean isVisibleToUser;
    /**
     * Set on each view creation and cleared after the first load, which limits automatic loading
     * to once per view.
     */
    private boolean isViewCreated;

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        lazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    //懒加载
    private void lazyLoad() {
        // Both flags must hold, so whichever of onViewCreated and onResume runs second triggers
        // the load; clearing isViewCreated stops later resumes from reloading until a new view is
        // created.
        if (isViewCreated && isVisibleToUser) {
            //这里写数据加载的业务
            loadData();
            isViewCreated = false;
        }
    }

    private void loadData() {
        viewModel.loadGoodsNewList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.goodsListMutable.observe(this, entityList -> {
            // The content view is shown only for a non-empty page; an empty first page shows the
            // empty view, and an empty later page only ends load-more.
            if (CollectionUtil.isEmpty(entityList)) {
                entityList = new ArrayList<>();
                if (viewModel.getPage() > 1) {
                    binding.refresh.setNoMoreData(true);
                } else {
                    contentUIChange(2);
                }
            } else {
                contentUIChange(1);
                // A page of fewer than 10 items is treated as the last one.
                if (entityList.size() < 10) {
                    binding.refresh.setNoMoreData(true);
                }
            }
            if (adapter != null) {
                // Page 1 replaces the list and later pages are appended. Example: a load-more on
                // page 2 that returns 4 items marks the end, finishes load-more and appends those
                // 4 rows.
                if (viewModel.getPage() == 1) {
                    binding.refresh.finishRefresh();
                    adapter.setData(entityList);
                } else {
                    binding.refresh.finishLoadMore();
                    adapter.addData(entityList);
                }
            }
        });
        viewModel.commonEntityMutable.observe(this, entity -> {
            try {
                // Refreshes the IM user info cache with this contact's name and avatar before
                // opening the private chat; any exception, such as from a null entity, shows a
                // failure toast instead.
                UserInfo info = new UserInfo(entity.getId(), entity.getNickname(), entity.getHeadImage() == null ? null : Uri.parse(entity.getHeadImage()));
                RongUserInfoManager.getInstance().refreshUserInfoCache(info);
                RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, entity.getId(), null);
            } catch (Exception e) {
                Toaster.show("获取客服信息失败");
            }
        });
    }

    /**
     * 列表状态显示控制
     */
    private void contentUIChange(int contentState) {
        // Handles 1 for content, 2 for empty and 3 for an error whose retry reloads page 1; any
        // other value changes nothing.
        if (contentState == 1) {
            binding.leaderProgressRela.showContent();
        } else if (contentState == 2) {
            binding.leaderProgressRela.showEmpty(R.mipmap.img_def_empty, "暂无相关数据");
        } else if (contentState == 3) {
            binding.leaderProgressRela.showError(R.mipmap.img_def_empty, "出错了", "刷新", view -> {
                viewModel.loadGoodsNewList();
            });
        }
    }

}
