/*
 * Shows a paged list of jobs with pull-to-refresh and load-more. The activity owns listEntityList
 * and a lazily created JobListAdapter over it. InviteJobListViewModel fetches the pages, pushes
 * each non-empty batch through singleLiveEventList for this screen to append, and reports the
 * state through contentType. Refresh and the error retry both clear the list, notify the adapter,
 * reset paging with viewModel.clear() and fetch page one again. Load-more fetches only while the
 * next page number does not exceed totalPages.
 */
package com.evsatro.other.ui.activity.invitejob;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityJobListBinding;
import com.evsatro.other.enity.JobListEntity;
import com.evsatro.other.ui.adapter.JobListAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class InviteJobListActivity extends BaseActivity<ActivityJobListBinding, InviteJobListViewModel> {
    /**
     * The adapter keeps this same list instance, so entries are only added or cleared in place,
     * and the adapter is notified afterwards.
     */
    private List<JobListEntity> listEntityList = new ArrayList<>();
    private JobListAdapter jobListAdapter;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_job_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        RecyclerView recyclerView = binding.jobRecycler;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The first page is requested only through this refresh, because initData adds no request
        // of its own.
        binding.rcRefresh.autoRefresh();
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying before the fetch keeps the new first page from being appended
            // after stale rows.
            listEntityList.clear();
            if (jobListAdapter != null) {
                jobListAdapter.notifyDataSetChanged();
            }
            viewModel.clear();
            viewModel.getJobList();
        });
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // page holds the next page to fetch. Example: with 3 total pages, page becomes 4 after
            // the third page loads, so this branch only ends the load-more spinner.
            if (viewModel.page.get() <= viewModel.totalPages.get()) {
                viewModel.getJobList();
            } else {
                binding.rcRefresh.finishLoadMore();
            }
        });
        //顶部comBar
        binding.jobBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each batch is appended, so a refresh must clear the list first or the rows repeat.
        viewModel.singleLiveEventList.observe(this, (Observer<List<JobListEntity>>) jobListEntities -> {
            listEntityList.addAll(jobListEntities);
            loadReclydata();
        });
        viewModel.contentType.observe(this, o -> {
            // Both spinners are stopped on every outcome, because this one event handles refresh
            // and load-more alike.
            binding.rcRefresh.finishLoadMore();
            binding.rcRefresh.finishRefresh();
            String str = (String) o;
            if (!TextUtils.isEmpty(str)) {
                if (str.equals("暂无相关数据")) {
                    binding.linea.showEmpty(R.mipmap.img_def_empty, "暂无相关数据");
                } else {
                    binding.linea.showError(str, "刷新", v -> {
                        listEntityList.clear();
                        if (jobListAdapter != null) {
                            jobListAdapter.notifyDataSetChanged();
                        }
                        viewModel.clear();
                        viewModel.getJobList();
                    });
                }
            } else {
                binding.linea.showContent();
                // Load-more is turned off once every page has been read (for example page 4 with 3
                // total pages). It is turned back on when a later success still has pages left.
                if (viewModel.page.get() > viewModel.totalPages.get()) {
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
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void loadReclydata() {
        // The adapter is built on the first batch. Later batches only need a notify, because the
        // adapter shares listEntityList.
        if (jobListAdapter == null) {
            jobListAdapter = new JobListAdapter(listEntityList, this);
            binding.jobRecycler.setAdapter(jobListAdapter);
        } else {
            jobListAdapter.notifyDataSetChanged();
        }
    }
}
