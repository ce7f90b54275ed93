/*
 * Shows the buyer's offered-goods list with pull-to-refresh and load-more paging; the paging state
 * is held in the view model's page and totalPages fields. Every load goes through
 * viewModel.buyerList, and the view model reports back through contentType: an empty string means
 * data arrived, 暂无相关数据 means no data, and any other text is an error message. onResume shows
 * loading and reloads from page 1.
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

public class BuyerAllFragment extends BaseFragment<FragmentBuyerAllBinding, BuyerAllViewModel> {


    public static BuyerAllFragment newInstance() {
        return new BuyerAllFragment();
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
        // Each result ends any running refresh or load-more animation before the view state is
        // chosen.
        viewModel.contentType.observe(this,obj->{
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            String contentType = (String)obj;
            if(!TextUtils.isEmpty(contentType)){
                if(contentType.equals("暂无相关数据")){
                    // With no data, the empty view is shown when there are no pages or the page is
                    // still in range. Past the last page, for example page 4 of 3, only load-more
                    // is switched off.
                    if(viewModel.totalPages==0){
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty,"您还没有被报价的商品，去发布一个试试吧");
                    }
                    else if(viewModel.page<= viewModel.totalPages){
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty,"您还没有被报价的商品，去发布一个试试吧");
                    }
                    else {
                        binding.rcRefresh.setEnableLoadMore(false);
                    }
                }
                else {
                    binding.arentLinea.showError(contentType,"刷新", v -> {
                        load();
                    });
                }
            }else {
                binding.arentLinea.showContent();
                // Load-more is disabled on the last page, for example page 2 of 2, and re-enabled
                // otherwise.
                if(viewModel.page==viewModel.totalPages){
                    binding.rcRefresh.setEnableLoadMore(false);
                }else {
                    binding.rcRefresh.setEnableLoadMore(true);
                }
            }
        });
        viewModel.refreshPage.observe(this,any->{
            load();
        });
    }
    @Override
    public void initData() {
        super.initData();
    }
    @Override
    public void onResume() {
        super.onResume();
        binding.arentLinea.showLoading();
        load();
        // The page is advanced before the request, so buyerList fetches the next page.
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            viewModel.page = viewModel.page + 1;
            viewModel.buyerList("");
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            load();
        });
    }

    /**
     * Resets paging to page 1. This is shared by the resume load, pull-to-refresh, the error retry
     * and refreshPage events.
     */
    private void load() {
        viewModel.page = 1;
        viewModel.buyerList("");
    }
}
