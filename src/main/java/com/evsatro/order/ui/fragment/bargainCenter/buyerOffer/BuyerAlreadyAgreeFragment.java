/*
 * Shows the buyer's bargain list filtered to the status SELLER_AGREE, using the shared
 * BuyerAllViewModel and layout fragment_buyer_all. Requests go out through viewModel.buyerList
 * with that status string. The reply is read back through the contentType LiveData, which the
 * observer turns into an empty, error or content state on arentLinea. Paging state lives in the
 * view model's page and totalPages fields: the refresh and load-more handlers write page, and the
 * observer compares it with totalPages.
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
 * 已同意界面
 */
public class BuyerAlreadyAgreeFragment extends BaseFragment<FragmentBuyerAllBinding, BuyerAllViewModel> {

    public static BuyerAlreadyAgreeFragment newInstance() {
        return new BuyerAlreadyAgreeFragment();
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
        // An empty contentType means rows arrived, and any other value is a message. The refresh
        // and load-more spinners are stopped first either way.
        viewModel.contentType.observe(this, s -> {
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            if (!TextUtils.isEmpty(s)) {
                if (s.equals("暂无相关数据")){
                    // totalPages 0 means the status has no rows at all, so the empty placeholder
                    // fills the screen.
                    if (viewModel.totalPages==0) {
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "您还没有被报价的商品，去发布一个试试吧");
                    } else if (viewModel.page <= viewModel.totalPages) {
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "您还没有被报价的商品，去发布一个试试吧");
                    } else {
                        binding.rcRefresh.setEnableLoadMore(false);
                    }
                } else {
                    // Any other message is treated as an error, and its retry button restarts from
                    // page 1.
                    binding.arentLinea.showError(s, "刷新", v -> load());
                }
            } else {
                binding.arentLinea.showContent();
                // Page 3 of 3 turns load-more off, while page 2 of 3 leaves it on.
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
        // Each resume shows the loading state and reloads from the first page, so returning to
        // this tab refetches the list.
        binding.arentLinea.showLoading();
        load();
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request, so the observer sees the new number when it
            // compares with totalPages.
            viewModel.page += 1;
            viewModel.buyerList("SELLER_AGREE");
        });

        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            load();
        });
    }

    /**
     * Shared by resume, pull-to-refresh and the error retry, all of which must start paging again
     * at 1.
     */
    private void load() {
        viewModel.page = 1;
        viewModel.buyerList("SELLER_AGREE");
    }
}
