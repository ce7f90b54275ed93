/*
 * Paged list screen with pull-to-refresh and load-more. CheckViewModel fetches pages and reports
 * through two events: a list of records, which this activity appends to its own list, and a status
 * string. An empty status means success. The "no related data" text means empty, and any other
 * text is an error message. The view model's page field doubles as the next page to request, so
 * refresh resets it and load-more compares it to totalPages.
 */
package com.evsatro.other.ui.activity.wallet.check;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.AppManager;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityCheckBinding;
import com.evsatro.other.enity.CheckEntity;
import com.evsatro.other.ui.adapter.CheckAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CheckActivity extends BaseActivity<ActivityCheckBinding, CheckViewModel> {

    /**
     * Created lazily on the first delivered page; later pages only trigger notifyDataSetChanged.
     */
    private CheckAdapter checkAdapter;
    /**
     * Accumulates records across all loaded pages and is emptied only on refresh.
     */
    private List<CheckEntity> listEntityList = new ArrayList<>();//列表数据对象

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_check;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        //RecyclerView初始化--系统
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycle.setLayoutManager(layoutManager);
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // page holds the next page to fetch. With page 3 and totalPages 2, everything is
            // loaded, so the spinner is simply stopped.
            if (viewModel.page.get() <= viewModel.totalPages.get()) {
                viewModel.check();
            } else {
                binding.rcRefresh.finishLoadMore();
            }
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            // Both fields must be reset together, because onResult increments count and copies it
            // into page. Resetting only page would make the following load jump to the old count.
            viewModel.count = 1;
            viewModel.page.set(1);
            // Cleared before the request so the first page is not appended after stale rows.
            listEntityList.clear();
            if (checkAdapter != null) {
                checkAdapter.notifyDataSetChanged();
            }
            viewModel.check();
        });

        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                AppManager.getAppManager().finishActivity(CheckActivity.this);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Fires after each non-empty page; the new records are appended, never substituted.
        viewModel.singleLiveEventList.observe(this, o -> {
            binding.allFraProLinea.showContent();
            List<CheckEntity> listEntities = (List<CheckEntity>) o;
            listEntityList.addAll(listEntities);
            loadReclydata();
        });

        //执行页面状态提示操作
        viewModel.contentType.observe(this, o -> {
            // Both spinners are stopped for every status, whether the request succeeded, came back
            // empty or failed.
            binding.rcRefresh.finishLoadMore();
            binding.rcRefresh.finishRefresh();
            String conType = (String) o;
            if (!TextUtils.isEmpty(conType)) {
                // Matches the exact empty-state text set by CheckViewModel; any other non-empty
                // text is treated as an error message.
                if (conType.equals("暂无相关数据")) {
                    binding.allFraProLinea.showEmpty(R.mipmap.img_def_empty, "暂无相关数据");
                } else {
                    binding.allFraProLinea.showError(conType, "刷新", view -> {
                        // Retries the same page, since page only advances after a non-empty
                        // result.
                        viewModel.check();
                    });
                }
            } else {
                binding.allFraProLinea.showContent();
                // page already points past the last loaded page, so after page 2 of 2 succeeds,
                // page is 3 and load-more is turned off.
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
        //显示页面加载中
        binding.allFraProLinea.showLoading();
        // The first request uses page 1, the view model's initial value.
        viewModel.check();
    }

    //加载Recyclerview数据
    private void loadReclydata() {
        //  加载列表数据--系统方式
        if (checkAdapter == null) {
            checkAdapter = new CheckAdapter(listEntityList, mActivity);
            binding.recycle.setAdapter(checkAdapter);
        } else {
            checkAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
