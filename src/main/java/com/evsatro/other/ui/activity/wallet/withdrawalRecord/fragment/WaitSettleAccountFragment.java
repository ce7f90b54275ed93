/*
 * Shows the withdrawal records that its view model requests with status "IN", in a pull-to-refresh
 * list that can load more pages. initData asks for the first page. Each page that arrives is
 * appended to listEntityList and shown through one adapter, which is made the first time data
 * arrives. The view model's contentType event switches the state view and ends both spinners. Its
 * page and totalPages fields decide whether load-more may fetch again.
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
import com.evsatro.other.databinding.FragmentWaitSettleRecordBinding;
import com.evsatro.other.enity.WithdrawalRecordEntity;
import com.evsatro.other.ui.adapter.WithdrawalRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * DESCRIPTION：提现-待审核
 */
public class WaitSettleAccountFragment extends BaseFragment<FragmentWaitSettleRecordBinding, WaitSettleAccountViewModel> {


    /**
     * Stays null until the first batch arrives, which is why the refresh handler checks it.
     */
    private WithdrawalRecordAdapter withdrawalRecordAdapter;

    /**
     * Collects the rows of every page loaded since the last refresh, in arrival order.
     */
    private List<WithdrawalRecordEntity> listEntityList = new ArrayList<>();

    public static WaitSettleAccountFragment newInstance() {
        return new WaitSettleAccountFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_wait_settle_record;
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
            // page holds the next page to fetch. With totalPages 2, the second pull asks for page
            // 2; a pull at page 3 only stops the spinner.
            if (viewModel.page.get() <= viewModel.totalPages.get()) {
                viewModel.withdrawalRecord();
            } else {
                binding.rcRefresh.finishLoadMore();
            }
        });
        //刷新数据
        binding.rcRefresh.setOnRefreshListener(refreshlayout -> {
            // Both go back to 1 because the view model copies count into page after each non-empty
            // reply.
            viewModel.count = 1;
            viewModel.page.set(1);
            // Cleared and announced before the request, so old rows do not stay under the new
            // first page.
            listEntityList.clear();
            if (withdrawalRecordAdapter != null) {
                withdrawalRecordAdapter.notifyDataSetChanged();
            }
            viewModel.withdrawalRecord();
        });
        //状态显示
        viewModel.contentType.observe(this, type -> {
            binding.rcRefresh.finishLoadMore();
            binding.rcRefresh.finishRefresh();
            // The event is untyped, hence the cast. An empty string means rows arrived, the
            // no-data text means an empty reply, and any other text is an error message.
            String data = (String) type;
            if (!TextUtils.isEmpty(data)) {
                if (data.equals("暂无相关数据")) {
                    binding.allFraProLinea.showEmpty(R.mipmap.img_def_empty, "暂无相关数据");

                } else {
                    // Retry requests whatever page the page field holds at that moment.
                    binding.allFraProLinea.showError(data, "刷新", v -> {
                        viewModel.withdrawalRecord();
                    });
                }
            } else {
                binding.allFraProLinea.showContent();
                // page has already moved on here. With one total page, page is 2 after the first
                // load, so load-more is turned off.
                if (viewModel.page.get() > viewModel.totalPages.get()) {
                    binding.rcRefresh.setEnableLoadMore(false);//禁止上拉加载更多
                } else {
                    binding.rcRefresh.setEnableLoadMore(true);//开启上拉加载更多
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.singleLiveEventList.observe(this, entityList -> {
            binding.rcRefresh.finishLoadMore();
            List<WithdrawalRecordEntity> withdrawalRecordEntityList = (List<WithdrawalRecordEntity>) entityList;
            listEntityList.addAll(withdrawalRecordEntityList);
            loadReclydata();
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.withdrawalRecord();

    }

    /**
     * Builds the adapter over listEntityList on the first call. Later calls only notify it, since
     * new rows were appended to that same list.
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
