/*
 * Shows the paged list that RecycAllViewModel.recyeCenterList returns for the argument "3", with
 * pull-to-refresh and load-more on one layout. Every request path first writes viewModel.page:
 * load-more adds one, while refresh, the retry button and each onResume reset it to 1. The view
 * model reports back only through contentType, and the observer reads page and totalPages from the
 * view model to choose between the loading, empty, error and content states.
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

/**
 * 待回收
 */
public class RecycAwaitFragment extends BaseFragment<FragmentRecycAllRecordBinding, RecycAllViewModel> {
    public static RecycAwaitFragment newInstance() {
        return new RecycAwaitFragment();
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
            // The increment must come before the call because the request reads the page number
            // from the view model.
            viewModel.page += 1;
            viewModel.recyeCenterList("3");
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.recyeCenterList("3");
        });
        // The loading state remains until the first reply reaches the contentType observer.
        binding.allFraProLinea.showLoading();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.contentType.observe(this, s -> {
            binding.rcRefresh.finishRefresh();
            // Whichever gesture started the request, both spinners are closed here, since the
            // reply does not say which one it answers.
            binding.rcRefresh.finishLoadMore();
            String content = (String) s;
            if (!TextUtils.isEmpty(content)) {
                if (content.equals("暂无相关数据")) {
                    // With totalPages 0 there is no page to compare against, so the empty view is
                    // shown and the page checks below are skipped.
                    if (viewModel.totalPages == 0) {
                        binding.allFraProLinea.showEmpty(R.mipmap.img_def_empty, content);
                        return;
                    }
                    // A no-data reply for a page within range, e.g. page 1 of 2, still shows the
                    // empty view, replacing the list.
                    if (viewModel.page <= viewModel.totalPages) {
                        binding.allFraProLinea.showEmpty(R.mipmap.img_def_empty, content);
                    } else {
                        binding.rcRefresh.setEnableLoadMore(false);
                    }
                } else {
                    binding.allFraProLinea.showError(content, "刷新", v -> {
                        viewModel.page = 1;
                        viewModel.recyeCenterList("3");
                    });
                }
            } else {
                binding.allFraProLinea.showContent();
                // Equality is the only case that disables load-more here; with page 1 of 3 it is
                // enabled again.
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
        // Reloading on each resume means returning to this screen shows page 1 again, not the page
        // last reached.
        loadRefresh();
    }

    private void loadRefresh() {
        binding.AllRecycle.scrollToPosition(0);
        viewModel.page = 1;
        viewModel.recyeCenterList("3");

    }
}
