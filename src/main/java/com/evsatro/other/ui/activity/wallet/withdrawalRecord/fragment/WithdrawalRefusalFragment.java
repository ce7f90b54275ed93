/*
 * Lists withdrawal records that its view model fetches with status "FAIL", with pull-to-refresh
 * and load-more. Rows from each reply are appended to listEntityList, which backs one adapter made
 * on the first batch. The view model's contentType event, observed in initViewObservable, closes
 * both spinners and picks the content, empty or error view. It also turns load-more on or off by
 * comparing page with totalPages.
 */
package com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.FragmentRefusalRecordBinding;
import com.evsatro.other.enity.WithdrawalRecordEntity;
import com.evsatro.other.ui.adapter.WithdrawalRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * DESCRIPTION：拒绝打款
 */
public class WithdrawalRefusalFragment extends BaseFragment<FragmentRefusalRecordBinding, WithdrawalRefusalViewModel> {


    /**
     * Null until the first batch arrives; the refresh handler only notifies it once it exists.
     */
    private WithdrawalRecordAdapter withdrawalRecordAdapter;

    /**
     * Accumulates every page loaded since the last refresh.
     */
    private List<WithdrawalRecordEntity> listEntityList = new ArrayList<>();

    public static WithdrawalRefusalFragment newInstance() {
        return new WithdrawalRefusalFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_refusal_record;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.AllRecycle.setLayoutManager(linearLayoutManager);
        //加载更多
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // page is the next page to request. With totalPages 3, pulls fetch pages 2 and 3; at
            // page 4 the pull just ends the spinner.
            if (viewModel.page.get() <= viewModel.totalPages.get()) {
                viewModel.withdrawalRecord();
            } else {
                binding.rcRefresh.finishLoadMore();
            }
        });
        //刷新数据
        binding.rcRefresh.setOnRefreshListener(refreshlayout -> {
            // Reset to 1 because the view model derives page from count after each non-empty
            // reply.
            viewModel.count = 1;
            viewModel.page.set(1);
            // The old rows are dropped and the adapter told before the new first page is
            // requested.
            listEntityList.clear();
            if (withdrawalRecordAdapter != null) {
                withdrawalRecordAdapter.notifyDataSetChanged();
            }
            viewModel.withdrawalRecord();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // This observer does not end the load-more spinner; the contentType observer does, and it
        // fires just before this one.
        viewModel.singleLiveEventList.observe(this, entityList -> {
            List<WithdrawalRecordEntity> withdrawalRecordEntityList = (List<WithdrawalRecordEntity>) entityList;
            listEntityList.addAll(withdrawalRecordEntityList);
            loadReclydata();
        });
        //状态显示
        viewModel.contentType.observe(this, type -> {
            binding.rcRefresh.finishLoadMore();
            binding.rcRefresh.finishRefresh();
            // Untyped event, so cast. Empty means rows came, the no-data text means an empty
            // reply, and other text is an error.
            String data = (String) type;
            if (!TextUtils.isEmpty(data)) {
                if (data.equals("暂无相关数据")) {
                    binding.allFraProLinea.showEmpty(R.mipmap.img_def_empty, "暂无相关数据");

                } else {
                    // The retry button requests the page currently held in page.
                    binding.allFraProLinea.showError(data, "刷新", v -> {
                        viewModel.withdrawalRecord();
                    });
                }
            } else {
                binding.allFraProLinea.showContent();
                // page has already been advanced by the reply. With totalPages 1, page is 2 after
                // the first load, which disables load-more.
                if (viewModel.page.get() > viewModel.totalPages.get()) {
                    binding.rcRefresh.setEnableLoadMore(false);//禁止上拉加载更多
                } else {
                    binding.rcRefresh.setEnableLoadMore(true);//开启上拉加载更多
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.withdrawalRecord();

    }

    /**
     * Makes the adapter over listEntityList once; afterwards new rows are appended to that list
     * and the adapter is only notified.
     */
    private void loadReclydata() {
        if (withdrawalRecordAdapter == null) {
            withdrawalRecordAdapter = new WithdrawalRecordAdapter(listEntityList, mActivity);
            binding.AllRecycle.setAdapter(withdrawalRecordAdapter);
        } else {
            withdrawalRecordAdapter.notifyDataSetChanged();
        }
    }
}
