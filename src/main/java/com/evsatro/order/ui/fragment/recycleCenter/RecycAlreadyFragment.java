/*
 * Lists records fetched through the shared view model's recyeCenterList with the argument "5", one
 * page at a time inside a refresh layout. Pull-to-refresh, load-more, the error retry and each
 * onResume set viewModel.page and then send the request, so page is the cursor both sides share.
 * Replies come back through contentType, whose value picks the empty view, an error view or the
 * list, and decides whether load-more stays enabled.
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
 * 已回收
 */
public class RecycAlreadyFragment extends BaseFragment<FragmentRecycAllRecordBinding, RecycAllViewModel> {
    public static RecycAlreadyFragment newInstance() {
        return new RecycAlreadyFragment();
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
            // Page is advanced before the request, so after the first load the view model fetches
            // page 2.
            viewModel.page += 1;
            viewModel.recyeCenterList("5");
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.recyeCenterList("5");
        });
        binding.allFraProLinea.showLoading();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.contentType.observe(this, s -> {
            // Both indicators are stopped because one observer handles replies to both refresh and
            // load-more.
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            String content = (String) s;
            // An empty value means a page was loaded; a non-empty one is either the fixed no-data
            // message or error text.
            if (!TextUtils.isEmpty(content)) {
                if (content.equals("暂无相关数据")) {
                    if (viewModel.totalPages == 0) {
                        binding.allFraProLinea.showEmpty(R.mipmap.img_def_empty, content);
                        return;
                    }
                    if (viewModel.page <= viewModel.totalPages) {
                        binding.allFraProLinea.showEmpty(R.mipmap.img_def_empty, content);
                    } else {
                        binding.rcRefresh.setEnableLoadMore(false);
                    }
                } else {
                    // Retry restarts from page 1 rather than repeating the failed page.
                    binding.allFraProLinea.showError(content, "刷新", v -> {
                        viewModel.page = 1;
                        viewModel.recyeCenterList("5");
                    });
                }
            } else {
                binding.allFraProLinea.showContent();
                // On the last page, e.g. page 3 of 3, load-more is switched off; otherwise it is
                // switched back on, which undoes an earlier switch-off after a refresh.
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
        binding.AllRecycle.scrollToPosition(0);
        viewModel.page = 1;
        viewModel.recyeCenterList("5");

    }
}
