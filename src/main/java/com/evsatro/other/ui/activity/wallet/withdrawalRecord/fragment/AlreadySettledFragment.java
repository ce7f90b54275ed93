/*
 * Shows settled withdrawal records in a vertical list with pull-to-refresh and load-more.
 * AlreadySettledViewModel drives it the same way AllViewModel drives AllFragment. The view model
 * posts a state text on contentType and then a page of records on singleLiveEventList. Those
 * records are appended to listEntityList, the list the adapter wraps, and page and totalPages
 * decide whether load-more fetches again.
 */
package com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.FragmentAlreadyRecordBinding;
import com.evsatro.other.enity.WithdrawalRecordEntity;
import com.evsatro.other.ui.adapter.WithdrawalRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlreadySettledFragment extends BaseFragment<FragmentAlreadyRecordBinding, AlreadySettledViewModel> {
    private WithdrawalRecordAdapter withdrawalRecordAdapter;
    private List<WithdrawalRecordEntity> listEntityList = new ArrayList<>();

    public static AlreadySettledFragment newInstance() {
        return new AlreadySettledFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_already_record;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public void initUi() {
        super.initUi();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.AllRecycle.setLayoutManager(layoutManager);
        binding.rcRefresh.setOnLoadMoreListener(m -> {
            // page is the next page to request; once it exceeds totalPages, the spinner is stopped
            // without a request.
            if (viewModel.page.get()<=viewModel.totalPages.get()){
                viewModel.withdrawalRecord();
            }else {
                binding.rcRefresh.finishLoadMore();
            }
        });
        binding.rcRefresh.setOnRefreshListener(r -> {
            // Both counters are reset because onResult sets page from count after incrementing it.
            viewModel.count=1;
            viewModel.page.set(1);
            listEntityList.clear();
            // Shows the cleared list at once, and creates the adapter if no data has arrived yet.
            loadReclydata();
            viewModel.withdrawalRecord();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.singleLiveEventList.observe(this, o -> {
            // Unlike AllFragment, this observer does not call showContent; the contentType
            // observer, which fires first on success, already does.
            List<WithdrawalRecordEntity> enity=(List<WithdrawalRecordEntity>) o;
            listEntityList.addAll(enity);
            loadReclydata();
        });
        viewModel.contentType.observe(this, o -> {
            binding.rcRefresh.finishLoadMore();
            binding.rcRefresh.finishRefresh();
            String str=(String)o;
            if (!TextUtils.isEmpty(str)){
                // Must equal the empty-state text posted by AlreadySettledViewModel.
                if (str.equals("暂无相关数据")){
                    binding.allFraProLinea.showEmpty( R.mipmap.img_def_empty, "暂无相关数据");
                }else {
                    // Retry requests the current page value again.
                    binding.allFraProLinea.showError(str, "刷新", v -> viewModel.withdrawalRecord());
                }
            }else {
                binding.allFraProLinea.showContent();
                // Load-more is disabled after the last page, for example page 4 against totalPages
                // 3.
                if (viewModel.page.get()>viewModel.totalPages.get()){
                    binding.rcRefresh.setEnableLoadMore(false);
                }else {
                    binding.rcRefresh.setEnableLoadMore(true);
                }
            }

        });
    }

    @Override
    public void initData() {
        super.initData();
        // The first request starts without switching the state layout to loading.
        viewModel.withdrawalRecord();
    }
    /**
     * 刷新显示
     */
    private void loadReclydata(){
        // The adapter is built once around listEntityList, so later changes need only a notify.
        if (withdrawalRecordAdapter==null){
            withdrawalRecordAdapter=new WithdrawalRecordAdapter(listEntityList,mActivity);
            binding.AllRecycle.setAdapter(withdrawalRecordAdapter);
        } else {
            withdrawalRecordAdapter.notifyDataSetChanged();
        }
    }
}
