/*
 * Lists the buyer's bargains whose status is BUYER_QUOTATION, reusing BuyerAllViewModel and the
 * fragment_buyer_all layout. onResume resets to page 1, requests the list and installs the
 * pull-to-refresh and load-more handlers. Those handlers change viewModel.page and call buyerList
 * with the same status. The contentType observer then decides, from page and totalPages, whether
 * to show rows, an empty placeholder or an error, and whether load-more stays enabled.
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
 * 待处理界面
 */
public class BuyerAwaitFragment extends BaseFragment<FragmentBuyerAllBinding, BuyerAllViewModel> {

    public static BuyerAwaitFragment newInstance() {
        return new BuyerAwaitFragment();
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
        // Both refresh and load-more end here, so finishing both spinners covers whichever one
        // started the request.
        viewModel.contentType.observe(this, s -> {
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            if (!TextUtils.isEmpty(s)) {
                if (s.equals("暂无相关数据")){
                    // No pages exist for this status, so the whole area shows the empty picture
                    // and hint.
                    if (viewModel.totalPages==0) {
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "您还没有被报价的商品，去发布一个试试吧");
                    } else if (viewModel.page <= viewModel.totalPages) {
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "您还没有被报价的商品，去发布一个试试吧");
                    } else {
                        // page has gone beyond totalPages, for example 3 against 2, so the current
                        // rows are kept and load-more is switched off.
                        binding.rcRefresh.setEnableLoadMore(false);
                    }
                } else {
                    // A non-empty message other than the no-data text is shown as an error with a
                    // button that reloads page 1.
                    binding.arentLinea.showError(s, "刷新", v -> load());
                }
            } else {
                binding.arentLinea.showContent();
                // Load-more is enabled only while the loaded page is not the last one.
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
        viewModel.setContext(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading view covers the list until the first contentType value arrives.
        binding.arentLinea.showLoading();
        load();
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The next page is requested with the status string used by load(), so paging stays
            // within the same filter.
            viewModel.page += 1;
            viewModel.buyerList("BUYER_QUOTATION");
        });

        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            load();
        });
    }

    /**
     * Starts over at page 1 for the first request, a pull-to-refresh or an error retry.
     */
    private void load() {
        viewModel.page = 1;
        viewModel.buyerList("BUYER_QUOTATION");
    }
}
