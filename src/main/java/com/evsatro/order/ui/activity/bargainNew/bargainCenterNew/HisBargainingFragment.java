/*
 * Shows the seller's ended bargains on one goods in a paged list that can be refreshed. The keys
 * come in through newInstance's arguments and are copied into the view model in initUi. load
 * resets to page 1, while load-more raises the page first. Every reply comes back as contentType,
 * whose observer stops the refresh layout and then fills or extends the list, shows the empty
 * state or shows an error.
 */
package com.evsatro.order.ui.activity.bargainNew.bargainCenterNew;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentHisBargainingBinding;
import com.evsatro.order.ui.adapter.HisBargainAdapter;

/**
 * 历史砍价: the ended bargains on one goods, seen by its seller (second tab of
 * SellerBargainingDetailsNewActivity), sorted by the label picked in the filter popup.
 */
public class HisBargainingFragment extends BaseFragment<FragmentHisBargainingBinding, CurrentBargainingViewModel> {
    private HisBargainAdapter hisBargainAdapter;
    private String goodsNo;
    private String bargainOrderNo;

    /**
     * The keys travel as fragment arguments, which Android restores when it recreates the
     * fragment.
     */
    public static HisBargainingFragment newInstance(String bargainOrderNo, String goodsNo) {
        Bundle args = new Bundle();
        args.putString("bargainOrderNo", bargainOrderNo);
        args.putString("goodsNo", goodsNo);
        HisBargainingFragment fragment = new HisBargainingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        // Without arguments both keys stay null, and the view model then puts null values into its
        // request map.
        if (getArguments() != null) {
            goodsNo = getArguments().getString("goodsNo");
            bargainOrderNo = getArguments().getString("bargainOrderNo");
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_his_bargaining;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        hisBargainAdapter = new HisBargainAdapter();
        binding.rcRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rcRecycler.setAdapter(hisBargainAdapter);
        viewModel.goodsNo.set(goodsNo);
        viewModel.bargainOrderNo.set(bargainOrderNo);
        // The first load runs only after both keys are set, because the request reads them.
        load();
    }

    @Override
    public void initData() {
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; the observer reads it to choose between
            // replacing and appending.
            viewModel.page++;
            viewModel.bargainSelleHistList();
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> load());
    }

    /**
     * Ignored until the view model exists; after that it sets the sort label and reloads from page
     * 1.
     */
    public void setFilters(String words) {
        if (viewModel != null) {
            viewModel.filtersText.set(words);
            load();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.contentType.observe(this, s -> {
            // Both refresh and load-more indicators are stopped on every outcome, whichever
            // gesture started the request.
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            if (TextUtils.isEmpty(s)) {
                binding.arentLinea.showContent();
                if (viewModel.page <= 1) {
                    hisBargainAdapter.setEntities(viewModel.listBeans);
                } else {
                    hisBargainAdapter.addData(viewModel.listBeans);
                }
                // Load-more stays on only while page < totalPages: page 2 of 3 keeps it on, and
                // page 3 of 3 turns it off.
                binding.rcRefresh.setEnableLoadMore(viewModel.page < viewModel.totalPages);
            } else if (s.equals("暂无相关数据")) {
                // An empty first page shows the empty state; an empty later page only turns
                // load-more off and keeps the rows already shown.
                if (viewModel.page <= 1) {
                    binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "这里还没有砍价单哦～");
                } else {
                    binding.rcRefresh.setEnableLoadMore(false);
                }
            } else {
                // Any other text is an error message, shown with a retry that reloads from page 1.
                binding.arentLinea.showError(s, "刷新", v -> load());
            }
        });
    }

    private void load() {
        viewModel.page = 1;
        viewModel.bargainSelleHistList();
    }
}
