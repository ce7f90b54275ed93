/*
 * Shows the bargains requested with scene value "3" in a pull-to-refresh list built on the shared
 * bargain layout and BargainAllViewModel. On resume it shows the loading view, loads page 1 and
 * sets the refresh and load-more listeners. The contentType observer then turns each response into
 * content, empty or error views. The page and totalPages fields of the view model carry the paging
 * state between the listeners and the observer.
 */
package com.evsatro.order.ui.fragment.bargainCenter.mybargain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentBargainAllBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class BargainFailFragment extends BaseFragment<FragmentBargainAllBinding, BargainAllViewModel> {

    public static BargainFailFragment newInstance() {
        return new BargainFailFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_bargain_all;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        // Context and activity are set during UI setup, before the first load in onResume.
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.contentType.observe(this, t -> {
            // Each response ends whichever of the two animations is running, so the layout can
            // accept the next gesture.
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            String contentType = (String) t;
            if (!TextUtils.isEmpty(contentType)) {
                if (contentType.equals("暂无相关数据")) {
                    // No rows ever loaded, with totalPages still 0, gives the empty view. An empty
                    // page beyond totalPages, for example page 3 of 2, just stops load-more and
                    // keeps the earlier rows.
                    if (viewModel.totalPages==0){
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty,"这里还没有订单，快去首页看看吧");
                    } else if (viewModel.page <= viewModel.totalPages) {
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty,"这里还没有订单，快去首页看看吧");
                    } else {
                        binding.rcRefresh.setEnableLoadMore(false);
                    }
                } else {
                    // An error message is shown with a retry that restarts at page 1.
                    binding.arentLinea.showError(contentType, "刷新", v -> load());
                }
            } else {
                binding.arentLinea.showContent();
                // On the last page, where page equals totalPages, load-more is switched off.
                // Otherwise it is switched back on, which also undoes an earlier end-of-list
                // state.
                if (viewModel.page==viewModel.totalPages){
                    binding.rcRefresh.setEnableLoadMore(false);
                }else {
                    binding.rcRefresh.setEnableLoadMore(true);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setContext(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.arentLinea.showLoading();
        load();
        binding.rcRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raising page before the call makes the view model request the next page and
                // append it.
                viewModel.page++;
                viewModel.barGainList("3");
            }
        });
        binding.rcRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
            }
        });
    }

    /**
     * A full reload resets page to 1, so the view model clears the list before adding rows.
     */
    private void load() {
        viewModel.page=1;
        viewModel.barGainList("3");
    }
}
