/*
 * Drives one tab-like list backed by RecycAllViewModel, requesting data with recyeCenterList("1")
 * and paging through it via the view model's page field. Refresh, resume and retry start over at
 * page 1, and load-more moves to the next page. Each reply arrives as a string on contentType:
 * empty for success, the no-data message for an empty result, anything else for failure. The
 * observer then sets the state view and the load-more switch from page and totalPages.
 */
package com.evsatro.order.ui.fragment.recycleCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentRecycAllRecordBinding;

public class RecycBidPriceFragment extends BaseFragment<FragmentRecycAllRecordBinding, RecycAllViewModel> {
    public static RecycBidPriceFragment newInstance() {
        return new RecycBidPriceFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater,
                               ViewGroup container,
                               Bundle savedInstanceState) {
        return R.layout.fragment_recyc_all_record;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initUi() {
        super.initUi();
        viewModel.setContext(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.AllRecycle.setLayoutManager(linearLayoutManager);
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Load-more relies on page being exactly the last page requested; the reset to 1
            // elsewhere keeps that true after a refresh.
            viewModel.page += 1;
            viewModel.recyeCenterList("1");
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.recyeCenterList("1");
        });
        // Loading is shown at setup; onResume then sends the first request, whose reply clears it.
        binding.allFraProLinea.showLoading();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.contentType.observe(this, s -> {
            // Closing both indicators avoids a spinner left running when the reply belongs to the
            // other gesture.
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            String content = (String) s;
            if (!TextUtils.isEmpty(content)) {
                if (content.equals("暂无相关数据")) {
                    // The empty view returns early when the result has zero pages.
                    if (viewModel.totalPages == 0) {
                        binding.allFraProLinea.showEmpty(R.mipmap.img_def_empty, content);
                        return;
                    }
                    // Page 2 of 3 with no data shows the empty view; page 4 of 3 keeps the current
                    // rows and just stops further load-more.
                    if (viewModel.page <= viewModel.totalPages) {
                        binding.allFraProLinea.showEmpty(R.mipmap.img_def_empty, content);
                    } else {
                        binding.rcRefresh.setEnableLoadMore(false);
                    }
                } else {
                    // Any error text becomes the error view, and its refresh button requests page
                    // 1 again.
                    binding.allFraProLinea.showError(content, "刷新", v -> {
                        viewModel.page = 1;
                        viewModel.recyeCenterList("1");
                    });
                }
            } else {
                binding.allFraProLinea.showContent();
                // After a successful page, e.g. page 2 of 2, load-more is disabled so no request
                // is sent beyond the last page.
                if (viewModel.page == viewModel.totalPages) {
                    binding.rcRefresh.setEnableLoadMore(false);
                } else {
                    binding.rcRefresh.setEnableLoadMore(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRefresh();
    }

    private void loadRefresh() {
        // The list is scrolled to the top before page 1 is requested, so the reloaded first page
        // is shown from its start.
        binding.AllRecycle.scrollToPosition(0);
        viewModel.page = 1;
        viewModel.recyeCenterList("1");
    }
}
