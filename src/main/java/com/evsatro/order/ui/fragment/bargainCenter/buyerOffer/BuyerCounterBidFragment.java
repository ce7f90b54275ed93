/*
 * Displays the buyer's bargains filtered to SELLER_COUNTER_OFFER, sharing BuyerAllViewModel and
 * fragment_buyer_all with the other status tabs. Requests always pass through buyerList with this
 * status. Results come back only as the contentType string. The observer ends any refresh or
 * load-more in progress, then chooses between content, empty placeholder and error. It uses the
 * page and totalPages values that the handlers and the view model update.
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
 * 已还价页面
 */
public class BuyerCounterBidFragment extends BaseFragment<FragmentBuyerAllBinding, BuyerAllViewModel> {

    public static BuyerCounterBidFragment newInstance() {
        return new BuyerCounterBidFragment();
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
        // contentType carries no rows itself: empty means the list was filled, and text means
        // something else happened.
        viewModel.contentType.observe(this, s -> {
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            if (!TextUtils.isEmpty(s)) {
                if (s.equals("暂无相关数据")){
                    // No pages at all for this status, so the empty image and hint are shown.
                    if (viewModel.totalPages==0) {
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "您还没有被报价的商品，去发布一个试试吧");
                    } else if (viewModel.page <= viewModel.totalPages) {
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "您还没有被报价的商品，去发布一个试试吧");
                    } else {
                        // Reached after a load-more beyond the last page, such as 4 of 3. Existing
                        // rows remain, and load-more is turned off.
                        binding.rcRefresh.setEnableLoadMore(false);
                    }
                } else {
                    // Other messages become an error view whose retry reloads from page 1.
                    binding.arentLinea.showError(s, "刷新", v -> load());
                }
            } else {
                binding.arentLinea.showContent();
                // Load-more stays on only while page is below totalPages. Page 2 of 2 disables it.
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
        // Every resume shows the loading view and requests page 1 again.
        binding.arentLinea.showLoading();
        load();
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Raises page first, so the observer compares the requested page, not the previous
            // one, with totalPages.
            viewModel.page += 1;
            viewModel.buyerList("SELLER_COUNTER_OFFER");
        });

        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            load();
        });
    }

    /**
     * Common entry for resume, pull-to-refresh and the error retry; it always restarts at page 1.
     */
    private void load() {
        viewModel.page = 1;
        viewModel.buyerList("SELLER_COUNTER_OFFER");
    }
}
