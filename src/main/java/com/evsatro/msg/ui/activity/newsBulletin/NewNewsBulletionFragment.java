/*
 * Shows the news bulletin list in a fragment, feeding a RecyclerView adapter from the view model's
 * mData while a pull-to-refresh layout drives paging. Refresh resets page to 1 and load-more
 * increments it before each getNewsMessage call. The contentType event ends both loading
 * animations and switches the status layout between content, empty and error states. Tapping a row
 * records a click point and asks the view model for the bulletin detail, and the view model
 * navigates once that detail arrives.
 */
package com.evsatro.msg.ui.activity.newsBulletin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.FragmentNewBulletinBinding;
import com.evsatro.msg.ui.adapter.NewsBulletionAdapter;

public class NewNewsBulletionFragment extends BaseFragment<FragmentNewBulletinBinding, NewsBulletionViewModel> {
    private NewsBulletionAdapter adapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_new_bulletin;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        adapter = new NewsBulletionAdapter();
        binding.itemRecycler.setAdapter(adapter);
        binding.itemRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        binding.rcRefresh.autoRefresh();
        // Both listeners change viewModel.page first because getNewsMessage builds its request
        // from that shared field rather than taking a page argument: refresh restarts at page 1,
        // load-more asks for the next one.
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            viewModel.page++;
            viewModel.getNewsMessage();
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.getNewsMessage();
        });

        if (adapter != null) {
            adapter.setOnItemClickListener((newsBulletionEntity, pos) -> {
                // The click point is recorded before the null check, so a tap is counted even when
                // the row has no entity; navigation only happens after the detail request
                // succeeds.
                MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.NEWS_NOTICE_DETAIL, "");
                if (newsBulletionEntity != null) {
                    viewModel.getNewsDetail(newsBulletionEntity.getId());
                }
            });
        }

    }

    @Override
    public void initUi() {
        super.initUi();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // An empty string means records arrived, the no-data text means an empty page, and
        // anything else is an error message shown with a retry button that restarts at page 1;
        // both animations are finished first in every case.
        viewModel.contentType.observe(this, s -> {
            binding.rcRefresh.finishLoadMore();
            binding.rcRefresh.finishRefresh();
            if (!TextUtils.isEmpty((String)s)) {
                if (s.equals("暂无相关数据")) {
                    // With totalPages 0 nothing was ever found; otherwise the empty view appears
                    // only while page is within totalPages, so a load-more past the end, such as
                    // page 4 of 3, leaves the loaded rows on screen.
                    if (viewModel.totalPages == 0) {
                        binding.linea.showEmpty(R.mipmap.img_order_empty, "暂无相关数据");
                    } else if (viewModel.page <= viewModel.totalPages) {
                        binding.linea.showEmpty(R.mipmap.img_order_empty, "暂无相关数据");
                    }
                } else {
                    binding.linea.showError((String)s, "刷新", view -> {
                        viewModel.page = 1;
                        viewModel.getNewsMessage();
                    });
                }
            } else {
                binding.linea.showContent();
                // Load-more is switched off once page reaches totalPages: page 3 of 3 disables it,
                // page 2 of 3 keeps it on.
                if (viewModel.page >= viewModel.totalPages) {
                    binding.rcRefresh.setEnableLoadMore(false);
                } else {
                    binding.rcRefresh.setEnableLoadMore(true);
                }
            }
        });

        // mData holds the whole accumulated list, so the adapter receives every loaded row, not
        // just the newest page.
        viewModel.mData.observe(this, newsBulletionEntities -> {
            if (adapter != null && newsBulletionEntities != null) adapter.setData(newsBulletionEntities);
        });
    }
}
