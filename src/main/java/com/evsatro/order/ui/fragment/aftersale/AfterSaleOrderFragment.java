/*
 * Shows a paged list of the buyer's orders with status COMPLETE for the after-sale flow, driving
 * AfterSaleOrderFragmentViewModel with pull-to-refresh and load-more. Unlike AfterSaleFragment it
 * takes no order type. onlyMe comes from the arguments, is read inside initContentView and is
 * copied into the view model in initData. The first fetch waits until the fragment is both created
 * and visible, and runs once. Later fetches come from pull-to-refresh, load-more, onResume,
 * doSearch and refresh. Each fetch ends in finishLoadingData, which settles the refresh header,
 * the load-more switch and the content, empty or error view.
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
import com.evsatro.order.databinding.FragmentAfterSaleOrderBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class AfterSaleOrderFragment extends BaseFragment<FragmentAfterSaleOrderBinding, AfterSaleOrderFragmentViewModel> implements OnRefreshListener, OnLoadMoreListener {

    private boolean onlyMe;

    /**
     * Stores onlyMe in the argument Bundle; initContentView reads the same key back.
     */
    public static AfterSaleOrderFragment newInstance(boolean onlyMe) {
        AfterSaleOrderFragment fragment = new AfterSaleOrderFragment();
        Bundle args = new Bundle();
        args.putBoolean("onlyMe", onlyMe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read here, next to the created flag. onlyMe defaults to false when the key
        // or the Bundle is missing.
        if (getArguments() != null) {
            onlyMe = getArguments().getBoolean("onlyMe", false);
        }
        // Lets load proceed once visibility also holds.
        isCreated = true;
        return R.layout.fragment_after_sale_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility must be stored before load checks it. hasLoaded stops repeated hints from
        // fetching again.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        load();
    }

    @Override
    public void initUi() {
        binding.fragmentAfterSaleRefresh.setOnRefreshListener(this);
        binding.fragmentAfterSaleRefresh.setOnLoadMoreListener(this);
        // Load-more stays off until a response shows more rows on the server than are held.
        binding.fragmentAfterSaleRefresh.setEnableLoadMore(false);
        binding.fragmentAfterSaleOrderRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = ConvertUtils.dp2px(8);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on resume only when rows are already shown, leaving the first fetch to
        // load.
        if(viewModel.afterSaleOrderItemViewModels.size()>0) {
            viewModel.page = 1;
            viewModel.orderList();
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
        // Needs visible, created and not yet loaded; otherwise it returns, and a later call to
        // load can still fetch.
        if (!isVisibleToUser || hasLoaded || !isCreated) {
            return;
        }
        // The full-screen loader appears only for this first fetch.
        binding.fragmentAfterSaleProgress.showLoading();
        hasLoaded = true;
        viewModel.orderList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.page = 1;
        viewModel.orderList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; a failure rolls it back in contentUIChange.
        viewModel.page++;
        viewModel.orderList();
    }

    @Override
    public void initViewObservable() {
        // A null or empty message is success; anything else is the error text from the view model.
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
        if (viewModel.afterSaleOrderItemViewModels.size() < viewModel.total) {
            // Example: total 30 with 20 rows held enables load-more, while 30 rows disables it.
            binding.fragmentAfterSaleRefresh.setEnableLoadMore(true);
        } else {
            binding.fragmentAfterSaleRefresh.setEnableLoadMore(false);
        }
    }

    private void contentUIChange(String message){
        if (StringUtils.isEmpty(message)) {
            if (viewModel.afterSaleOrderItemViewModels.size() > 0) {
                binding.fragmentAfterSaleProgress.showContent();
            } else {
                binding.fragmentAfterSaleProgress.showEmpty(R.mipmap.img_order_empty,"这里还没有订单，快去首页看看吧");
            }
        } else {
            // Failure on page 1 shows an error view whose button retries page 1. On a later page
            // it only undoes the increment, so page 4 failing leaves page at 3 for the next
            // load-more.
            if (viewModel.page == 1) {
                binding.fragmentAfterSaleProgress.showError(message, "刷新", view -> {
                    binding.fragmentAfterSaleProgress.showLoading();
                    viewModel.orderList();
                });
            } else {
                viewModel.page--;
            }
        }
    }

    public void doSearch(String goodsNo) {
        // Returns quietly if called before the binding or view model exist.
        if(binding == null || viewModel == null) return;
        // Empty text removes the goodsNo filter, because orderList adds it only when non-empty.
        viewModel.searchText.set(goodsNo);
        onRefresh(binding.fragmentAfterSaleRefresh);
    }

    /**
     * Keeps the fragment's and view model's onlyMe in step, then reloads page 1 without the
     * full-screen loader.
     */
    public void refresh(boolean onlyMe) {
        this.onlyMe = onlyMe;
        viewModel.onlyMe = onlyMe;
        viewModel.page = 1;
        viewModel.orderList();
    }

}
