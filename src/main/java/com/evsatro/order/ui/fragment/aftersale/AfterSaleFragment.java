/*
 * Shows one paged list of after-sale orders for a given order type, with pull-to-refresh and
 * load-more driving AfterSaleFragmentViewModel. The order type and the onlyMe flag come from the
 * argument Bundle written by newInstance. onlyMe is copied into the view model in initData, while
 * orderType is passed into every orderList call. The first fetch is lazy: load runs once the
 * fragment is both created and visible, and hasLoaded limits it to one call. Every fetch ends in
 * the view model's finishLoadingData event. Its observer closes the refresh or load-more
 * animation, sets load-more against total, and picks the content, empty or error state.
 */
package com.evsatro.order.ui.fragment.aftersale;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentAfterSaleBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class AfterSaleFragment extends BaseFragment<FragmentAfterSaleBinding, AfterSaleFragmentViewModel> implements OnRefreshListener, OnLoadMoreListener {

    private String orderType;
    private boolean onlyMe;

    /**
     * Puts both values in the argument Bundle so the framework keeps them across recreation.
     * initParam reads the same two keys back, so the key names must match.
     */
    public static AfterSaleFragment newInstance(String orderType, boolean onlyMe) {
        Bundle args = new Bundle();
        args.putString("orderType", orderType);
        args.putBoolean("onlyMe", onlyMe);
        AfterSaleFragment fragment = new AfterSaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Marks the view as created so load may run. setUserVisibleHint can call load before this,
        // and load returns early until the flag is set.
        isCreated = true;
        return R.layout.fragment_after_sale;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        if (getArguments() != null) {
            orderType = getArguments().getString("orderType");
            // onlyMe defaults to false when the key is absent. With no arguments at all, orderType
            // stays null, and the view model then sends neither stateType nor goodsNo.
            onlyMe = getArguments().getBoolean("onlyMe", false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stores visibility before calling load, because load checks isVisibleToUser. Each hint
        // may try to load, but hasLoaded blocks a second initial fetch.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        load();
    }

    @Override
    public void initUi() {
        binding.fragmentAfterSaleRefresh.setOnRefreshListener(this);
        binding.fragmentAfterSaleRefresh.setOnLoadMoreListener(this);
        // Load-more starts disabled and is turned on only after a response shows fewer items held
        // than total.
        binding.fragmentAfterSaleRefresh.setEnableLoadMore(false);
        binding.fragmentAfterSaleRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Puts 8dp of space above every item.
                outRect.top = ConvertUtils.dp2px(8);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches page 1 on return to the fragment, but only when rows are already shown, so it
        // does not duplicate the lazy first fetch done by load.
        if(viewModel.afterSaleItemViewModels.size()>0) {
            viewModel.page = 1;
            viewModel.orderList(orderType);
        }
    }

    @Override
    public void initData() {
        viewModel.setContext(mContext);
        viewModel.setActivity(getActivity());
        viewModel.onlyMe = onlyMe;
        load();
    }

    private void load(){

        // All three must hold: visible, created and not yet loaded. Example: a visible hint that
        // arrives before the view exists returns here, and a later call to load from initData or
        // setUserVisibleHint does the fetch once the flags allow it.
        if (!isVisibleToUser || hasLoaded || !isCreated) {
            return;
        }
        // The full-screen loader is shown only for this first fetch; pull-to-refresh relies on the
        // header animation instead.
        binding.fragmentAfterSaleProgress.showLoading();
        hasLoaded = true;
        viewModel.orderList(orderType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.page = 1;
        viewModel.orderList(orderType);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before fetching. If the fetch fails, contentUIChange steps it back.
        viewModel.page++;
        viewModel.orderList(orderType);
    }

    @Override
    public void initViewObservable() {
        // The event carries nothing on success and the exception message on failure, so the cast
        // to String serves both cases.
        viewModel.uc.finishLoadingData.observe(this, message -> {
            refreshUIChange();
            contentUIChange((String) message);
        });
    }

    private void refreshUIChange(){
        if (binding.fragmentAfterSaleRefresh.isRefreshing()) {
            binding.fragmentAfterSaleRefresh.finishRefresh();
        }
        if (binding.fragmentAfterSaleRefresh.isLoading()) {
            binding.fragmentAfterSaleRefresh.finishLoadMore();
        }
        //可以加载更多
        if (viewModel.afterSaleItemViewModels.size() < viewModel.total) {
            // Load-more stays on while fewer items are held than the server total. Example: total
            // 25 with 20 loaded enables it, while 25 of 25 disables it.
            binding.fragmentAfterSaleRefresh.setEnableLoadMore(true);
        } else {
            binding.fragmentAfterSaleRefresh.setEnableLoadMore(false);
        }
    }

    private void contentUIChange(String message){
        // An empty message means success: show the list, or the empty placeholder when no rows
        // came back.
        if (StringUtils.isEmpty(message)) {
            if (viewModel.afterSaleItemViewModels.size() > 0) {
                binding.fragmentAfterSaleProgress.showContent();
            } else {
                binding.fragmentAfterSaleProgress.showEmpty(R.mipmap.img_order_empty,"这里还没有订单，快去首页看看吧");
            }
        } else {
            // A failed first page replaces the screen with an error view whose button retries the
            // same page. A failed later page only undoes the page++ from onLoadMore. Example: page
            // 3 fails, page returns to 2, and the next load-more asks for 3 again.
            if (viewModel.page == 1) {
                binding.fragmentAfterSaleProgress.showError(message, "刷新", view -> {
                    binding.fragmentAfterSaleProgress.showLoading();
                    viewModel.orderList(orderType);
                });
            } else {
                viewModel.page--;
            }
        }
    }

    /**
     * Sets the search text and restarts from page 1. The text only reaches the request when
     * orderType is non-empty, because orderList adds goodsNo only in that case.
     */
    public void doSearch(String goodsNo) {
        viewModel.searchText.set(goodsNo);
        onRefresh(binding.fragmentAfterSaleRefresh);
    }

    /**
     * Updates both copies of onlyMe so the next request uses the new value, then reloads page 1
     * without the full-screen loader.
     */
    public void refresh(boolean onlyMe) {
        this.onlyMe = onlyMe;
        viewModel.onlyMe = onlyMe;
        viewModel.page = 1;
        viewModel.orderList(orderType);
    }
}
