/*
 * Shows the user's complaint list with pull-to-refresh and a progress layout that switches between
 * loading, empty, content and error states. initData reuses onRefresh, so both the first load and
 * each pull go through ComplaintListViewModel.complaintList. The view model answers on uc.loading
 * with an empty string on success or an error message on failure. contentUIChange picks the state
 * from that value.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.os.Bundle;
import android.view.View;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityComplaintListBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ComplaintListActivity extends BaseActivity<ActivityComplaintListBinding, ComplaintListViewModel> implements OnRefreshListener {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_complaint_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.complaintListBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        binding.complaintListRefresh.setOnRefreshListener(this);

        binding.complaintListProgress.showLoading();
    }

    @Override
    public void initData() {
        // The first load calls onRefresh directly; initUi has already put the progress layout in
        // its loading state.
        onRefresh(binding.complaintListRefresh);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.complaintList();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.loading.observe(this, event -> {
            // Ends the pull animation only if one is running.
            if (binding.complaintListRefresh.isRefreshing())
                binding.complaintListRefresh.finishRefresh();
            contentUIChange((String) event);
        });
    }

    private void contentUIChange(String msg) {
        // An empty message means success; the list size then decides between the empty view and
        // the content.
        if (StringUtils.isEmpty(msg)) {
            if (viewModel.complaintListItemViewModels.size() == 0)
                binding.complaintListProgress.showEmpty(R.mipmap.img_def_empty, "暂无相关数据");
            else binding.complaintListProgress.showContent();
        } else {
            binding.complaintListProgress.showError(msg, "刷新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry puts the layout back into its loading state and reruns the same load
                    // path as the first open.
                    binding.complaintListProgress.showLoading();
                    initData();
                }
            });
        }
    }
}
