/*
 * Presents a paged list from RecycAllViewModel.recyeCenterList called with "7", sharing its layout
 * and state handling with the neighbouring fragments in this package. The fragment and view model
 * share page and totalPages: the fragment sets page before each request, and the view model
 * answers through contentType. The observer uses that answer and the two counters to pick the
 * empty, error or content view and to turn load-more on or off.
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

public class RecycNotFragment extends BaseFragment<FragmentRecycAllRecordBinding, RecycAllViewModel> {
    public static RecycNotFragment newInstance() {
        return new RecycNotFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
            // Each load-more moves one page forward, e.g. from 2 to 3, before asking for that
            // page.
            viewModel.page += 1;
            viewModel.recyeCenterList("7");
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            // Refresh goes back to page 1 so the list is rebuilt from its start.
            viewModel.recyeCenterList("7");
        });
        binding.allFraProLinea.showLoading();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every reply, success or failure, passes through this observer, so it ends both refresh
        // and load-more first.
        viewModel.contentType.observe(this, s -> {
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            String content = (String) s;
            if (!TextUtils.isEmpty(content)) {
                // The exact no-data message is told apart from other non-empty text, which is
                // treated as an error.
                if (content.equals("暂无相关数据")) {
                    if (viewModel.totalPages == 0) {
                        binding.allFraProLinea.showEmpty(R.mipmap.img_def_empty, content);
                        return;
                    }
                    if (viewModel.page <= viewModel.totalPages) {
                        binding.allFraProLinea.showEmpty(R.mipmap.img_def_empty, content);
                    } else {
                        // A no-data reply with page above totalPages leaves the list visible and
                        // only stops load-more.
                        binding.rcRefresh.setEnableLoadMore(false);
                    }
                } else {
                    binding.allFraProLinea.showError(content, "刷新", v -> {
                        viewModel.page = 1;
                        viewModel.recyeCenterList("7");
                    });
                }
            } else {
                // An empty reply means rows arrived, so the list itself replaces any loading,
                // empty or error view.
                binding.allFraProLinea.showContent();
                // Load-more turns off only when page equals totalPages, e.g. 5 of 5; page 2 of 5
                // keeps it on.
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
        // The data is reloaded on each resume, not only on the first display.
        loadRefresh();
    }

    private void loadRefresh() {
        binding.AllRecycle.scrollToPosition(0);
        viewModel.page = 1;
        viewModel.recyeCenterList("7");

    }
}
