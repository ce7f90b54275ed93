/*
 * Shows the recycle-center list with pull-to-refresh and load-more, driving
 * RecycAllViewModel.recyeCenterList with an empty status and a page counter it edits directly.
 * Every resume scrolls to the top and reloads page 1. The view model's contentType event decides
 * the screen state. Empty text means content arrived, "暂无相关数据" means there are no records, and any
 * other text is an error shown with a retry button.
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
 * 全部
 */
public class RecycAllFragment extends BaseFragment<FragmentRecycAllRecordBinding, RecycAllViewModel> {

    public static RecycAllFragment newInstance() {
        return new RecycAllFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_recyc_all_record;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * The layout stays in the loading state until the first contentType value arrives. Load-more
     * increments page before requesting, and refresh resets it to 1.
     */
    @Override
    public void initUi() {
        super.initUi();
        viewModel.setContext(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.AllRecycle.setLayoutManager(layoutManager);
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            viewModel.page += 1;
            viewModel.recyeCenterList("");
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.recyeCenterList("");
        });
        binding.allFraProLinea.showLoading();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Both the refresh and load-more indicators are finished first, because either one may
        // have started the request.
        viewModel.contentType.observe(this, o -> {
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            String clickType = (String) o;
            if (!TextUtils.isEmpty(clickType)) {
                if (clickType.equals("暂无相关数据")) {
                    // After an empty response, totalPages still holds the value from the last
                    // non-empty load. With totalPages 3, an empty page 4 only turns off load-more
                    // and keeps the rows shown. An empty response for pages 1 to 3, or when
                    // totalPages is 0, shows the empty view instead.
                    if (viewModel.totalPages == 0) {
                        binding.allFraProLinea.showEmpty(R.mipmap.img_def_empty, clickType);
                    } else if (viewModel.page <= viewModel.totalPages) {
                        binding.allFraProLinea.showEmpty(R.mipmap.img_def_empty, clickType);
                    } else {
                        binding.rcRefresh.setEnableLoadMore(false);
                    }
                } else {
                    binding.allFraProLinea.showError(clickType, "刷新", view -> {
                        viewModel.page = 1;
                        viewModel.recyeCenterList("");
                    });
                }
            } else {
                binding.allFraProLinea.showContent();
                // Load-more is disabled only when the current page equals totalPages, e.g. page 3
                // of 3; otherwise it is turned back on.
                if (viewModel.page == viewModel.totalPages) {
                    binding.rcRefresh.setEnableLoadMore(false);

                } else {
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

    /**
     * Scrolling to the top goes with the reset to page 1, which makes the view model clear the
     * list when results arrive.
     */
    private void loadRefresh() {
        binding.AllRecycle.scrollToPosition(0);
        viewModel.page = 1;
        viewModel.recyeCenterList("");
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRefresh();
    }
}
