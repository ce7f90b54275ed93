/*
 * Shows the buyer's bargain list for the status BUYER_AGREE, with the same structure as the other
 * status tabs that share BuyerAllViewModel. Every request goes through buyerList with that fixed
 * status. Every outcome comes back as a contentType string, which the observer maps onto
 * arentLinea and the refresh layout. The view model's page and totalPages fields are the only
 * paging state. They are reset by load() and advanced by the load-more handler.
 */
package com.evsatro.order.ui.fragment.bargainCenter.buyerOffer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentBuyerAllBinding;

/**
 * 买家同意界面
 */
public class BuyerConsentFragment extends BaseFragment<FragmentBuyerAllBinding, BuyerAllViewModel> {

    public static BuyerConsentFragment newInstance() {
        return new BuyerConsentFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_buyer_all;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The observer stops both refresh animations before branching, whether the reply carried
        // rows or a message.
        viewModel.contentType.observe(this, s -> {
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            if (!TextUtils.isEmpty(s)) {
                if (s.equals("暂无相关数据")){
                    // With totalPages at 0 there is nothing to page through, so the empty state
                    // replaces the list.
                    if (viewModel.totalPages==0) {
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "您还没有被报价的商品，去发布一个试试吧");
                    } else if (viewModel.page <= viewModel.totalPages) {
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "您还没有被报价的商品，去发布一个试试吧");
                    } else {
                        // Only a request beyond the last page lands here. The list keeps what it
                        // has, and load-more is disabled.
                        binding.rcRefresh.setEnableLoadMore(false);
                    }
                } else {
                    // Error text is displayed with a retry that calls load() and so resets to page
                    // 1.
                    binding.arentLinea.showError(s, "刷新", v -> load());
                }
            } else {
                binding.arentLinea.showContent();
                // When the loaded page equals totalPages, such as 5 of 5, there is nothing more to
                // fetch.
                if (viewModel.page==viewModel.totalPages){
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
    public void onResume() {
        super.onResume();
        // Loading state first, then a fresh page-1 request, each time the fragment resumes.
        binding.arentLinea.showLoading();
        load();
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Increments page before requesting, so the observer judges the reply against the new
            // page number.
            viewModel.page += 1;
            viewModel.buyerList("BUYER_AGREE");
        });

        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            load();
        });
    }

    /**
     * Used by resume, pull-to-refresh and the error retry to restart paging at 1.
     */
    private void load() {
        viewModel.page = 1;
        viewModel.buyerList("BUYER_AGREE");
    }
}
