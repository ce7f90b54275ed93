/*
 * Shows every withdrawal record in a vertical list with pull-to-refresh and load-more. initData
 * shows the loading state and asks AllViewModel for the current page. The view model answers first
 * through contentType (a state text) and then through singleLiveEventList (the records). This
 * fragment appends those records to listEntityList, the same list the adapter holds. Load-more
 * requests again only while page is not past totalPages, and refresh resets count, page and the
 * list before fetching page 1.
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
import com.evsatro.other.databinding.FragmentAllRecordBinding;
import com.evsatro.other.enity.WithdrawalRecordEntity;
import com.evsatro.other.ui.adapter.WithdrawalRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllFragment extends BaseFragment<FragmentAllRecordBinding, AllViewModel> {
    /**
     * Created on the first delivered page and then kept; it wraps listEntityList itself.
     */
    private WithdrawalRecordAdapter withdrawalRecordAdapter;
    private List<WithdrawalRecordEntity> listEntityList = new ArrayList<>();
    public static AllFragment newInstance(){
        return new AllFragment();
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_all_record;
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
            // page already holds the next page to fetch, so page greater than totalPages means the
            // last page is loaded. For example, with totalPages 3 and page 4, the handler only
            // stops the spinner.
            if (viewModel.page.get()<=viewModel.totalPages.get()){
                viewModel.withdrawalRecord();
            }else {
                binding.rcRefresh.finishLoadMore();
            }
        });
        binding.rcRefresh.setOnRefreshListener(r -> {
            // count and page are reset together because onResult copies count into page after
            // incrementing it.
            viewModel.count=1;
            viewModel.page.set(1);
            listEntityList.clear();
            // The adapter may not exist yet if a refresh comes before the first data.
            if (withdrawalRecordAdapter!=null){
                withdrawalRecordAdapter.notifyDataSetChanged();
            }
            viewModel.withdrawalRecord();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.singleLiveEventList.observe(this, o -> {
            // Leaves the loading state before the records are appended.
            binding.allFraProLinea.showContent();
            List<WithdrawalRecordEntity> enity=(List<WithdrawalRecordEntity>) o;
            listEntityList.addAll(enity);
            loadReclydata();
        });
        viewModel.contentType.observe(this, o -> {
            // Both spinners are stopped because this one handler serves the first load, refresh
            // and load-more.
            binding.rcRefresh.finishLoadMore();
            binding.rcRefresh.finishRefresh();
            String str=(String)o;
            if (!TextUtils.isEmpty(str)){
                // Must match the exact empty-state text AllViewModel posts; any other non-empty
                // text is treated as an error message.
                if (str.equals("暂无相关数据")){
                    binding.allFraProLinea.showEmpty( R.mipmap.img_def_empty, "暂无相关数据");
                }else {
                    // Retry asks for the same page value again, since page only moves forward
                    // after a non-empty response.
                    binding.allFraProLinea.showError(str, "刷新", v -> viewModel.withdrawalRecord());
                }
            }else {
                binding.allFraProLinea.showContent();
                // An empty string means success. Load-more is switched off once page passes
                // totalPages, for example page 3 with totalPages 2.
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
        binding.allFraProLinea.showLoading();
        viewModel.withdrawalRecord();
    }
    /**
     * 刷新显示
     */
    private void loadReclydata(){
        // Passing the shared list means later addAll and clear calls only need
        // notifyDataSetChanged.
        if (withdrawalRecordAdapter==null){
            withdrawalRecordAdapter=new WithdrawalRecordAdapter(listEntityList,mActivity);
            binding.AllRecycle.setAdapter(withdrawalRecordAdapter);
        } else {
            withdrawalRecordAdapter.notifyDataSetChanged();
        }
    }
}
