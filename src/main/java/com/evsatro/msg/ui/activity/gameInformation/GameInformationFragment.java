/*
 * Shows a paged list of game information for one typeId. Loading is lazy: the first request goes
 * out only after the view is created, the fragment is visible and nothing has been loaded yet.
 * Pull-to-refresh sets the page to 1 and load-more adds 1 to it. Both call viewModel.orderList,
 * and every reply comes back through uc.finishLoadingData. On each reply the refresh animations
 * are stopped, load-more is turned on or off against total, and the state layout shows content,
 * empty, error or rolls the page back.
 */
package com.evsatro.msg.ui.activity.gameInformation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.FragmentGameInformationBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class GameInformationFragment extends BaseFragment<FragmentGameInformationBinding, GameInformationFragmentViewModel> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * onResume resets paging only while this is true and clears it after use.
     */
    private boolean isRefresh = false;
    private String typeId;

    /**
     * Passes typeId through the arguments Bundle.
     */
    public static GameInformationFragment newInstance(String typeId) {
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        GameInformationFragment fragment = new GameInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        // typeId stays null when no arguments were set.
        if (getArguments() != null) {
            typeId = getArguments().getString("typeId");
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks the view as created so load() may run; that method checks this flag.
        isCreated = true;
        return R.layout.fragment_game_information;
    }

    @Override
    public int initVariableId() {
        return com.evsatro.msg.BR.viewModel;
    }

    @Override
    public void initUi() {

        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        // Must happen before the first orderList, which reads typeId from the view model.
        viewModel.typeId.set(typeId);
        binding.fragmentGameInformationRefresh.setOnRefreshListener(this);
        binding.fragmentGameInformationRefresh.setOnLoadMoreListener(this);
        // Both gestures stay off until the first reply arrives and refreshUIChange turns them on.
        binding.fragmentGameInformationRefresh.setEnableRefresh(false);
        binding.fragmentGameInformationRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        load();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before load() runs, so load() sees the current visibility.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        load();
    }

    private void load() {
        // All three flags must hold. hasLoaded is set before the request, so later visibility
        // changes do not send it again.
        if (isVisibleToUser && !hasLoaded && isCreated) {
            binding.fragmentGameInformationProgress.showLoading();
            hasLoaded = true;
            viewModel.orderList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When this runs, it jumps back to the top and reloads page 1 with a short refresh
        // animation.
        if (isRefresh && isVisibleToUser) {
            binding.fragmentGameInformationRefresh.autoRefresh(100);
            binding.fragmentServiceOrderRecycler.scrollToPosition(0);
            isRefresh = false;
            viewModel.page = 1;
            viewModel.orderList();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; contentUIChange lowers it again if this request
        // fails.
        viewModel.page += 1;
        viewModel.orderList();
    }

    @Override
    public void onDestroy() {
        // Drops any registration under this key for this fragment before it is destroyed.
        Messenger.getDefault().unregister(this, "main_service_order_list_switch");
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.page = 1;
        viewModel.orderList();
    }

    @Override
    public void initViewObservable() {
        // On failure o is the message from the view model; on success the view model uses call(),
        // which sends no message.
        viewModel.uc.finishLoadingData.observe(this, o -> {
            refreshUIChange();
            contentUIChange((String) o);
        });
    }

    private void refreshUIChange() {
        //结束刷新动画
        if (binding.fragmentGameInformationRefresh.isRefreshing()) {
            binding.fragmentGameInformationRefresh.finishRefresh();
        }
        if (binding.fragmentGameInformationRefresh.isLoading()) {
            binding.fragmentGameInformationRefresh.finishLoadMore();
        }
        binding.fragmentGameInformationRefresh.setEnableRefresh(true);
        //是否加载更多
        if (viewModel.gameInformationListItemViewModels.size() < viewModel.total) {
            binding.fragmentGameInformationRefresh.setEnableLoadMore(true);
        } else {
            binding.fragmentGameInformationRefresh.setEnableLoadMore(false);
        }
    }

    private void contentUIChange(String msg) {
        // No message means success; an empty list then shows the empty state with its image and
        // text.
        if (StringUtils.isEmpty(msg)) {
            if (viewModel.gameInformationListItemViewModels.size() > 0) {
                binding.fragmentGameInformationProgress.showContent();
            } else {
                binding.fragmentGameInformationProgress.showEmpty(R.mipmap.img_order_empty, "暂无资讯");
            }
        } else {
            // A failed first page shows an error with a retry that asks for page 1 again.
            if (viewModel.page == 1) {
                binding.fragmentGameInformationProgress.showError(msg, "刷新", v -> {
                    binding.fragmentGameInformationProgress.showLoading();
                    viewModel.orderList();
                });
            } else {
                // A failed later page rolls back the page, so with page 3 failing, page goes to 2
                // and the next load-more asks for 3 again.
                viewModel.page -= 1;
            }
        }
    }
}
