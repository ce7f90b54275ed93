/*
 * Shows one paged list inside a pull-to-refresh layout and switches it between loading, content,
 * empty and error views. The view model fetches the "BUYER_QUOTATION_AGAIN" list. Each resume
 * shows the loading view, reloads from page 1 and installs the refresh and load-more listeners.
 * The view model's page counter is the state that both sides share. Results reach the screen only
 * through the contentType observer.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class BuyerSecondofferFragment extends BaseFragment<FragmentBuyerAllBinding,BuyerAllViewModel> {

    public static BuyerSecondofferFragment newInstance() {
        return new BuyerSecondofferFragment();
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
        // The view model gets the fragment's context and activity here, during UI setup, before
        // onResume starts any request.
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.contentType.observe(this, t -> {
            // Both spinners are stopped on every outcome, so neither keeps spinning after a
            // success, an empty result or an error.
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            String contentType = (String) t;
            if (!TextUtils.isEmpty(contentType)) {
                if (contentType.equals("暂无相关数据")) {
                    // Zero total pages means nothing has ever loaded, so the empty view is shown.
                    // A page past the known total means load-more ran out, so only load-more is
                    // turned off and the rows already loaded stay.
                    if (viewModel.totalPages==0){
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty,"您还没有被报价的商品，去发布一个试试吧");
                    } else if (viewModel.page <= viewModel.totalPages) {
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty,"您还没有被报价的商品，去发布一个试试吧");
                    } else {
                        binding.rcRefresh.setEnableLoadMore(false);
                    }
                } else {
                    // Any other non-empty value is treated as an error text, with a retry button
                    // that reloads from page 1.
                    binding.arentLinea.showError(contentType, "刷新", v -> load());
                }
            } else {
                binding.arentLinea.showContent();
                // With totalPages 3, page 2 leaves load-more on and page 3 turns it off.
                if (viewModel.page==viewModel.totalPages){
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
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.arentLinea.showLoading();
        load();
        binding.rcRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the call, so the request reads the next page number.
                viewModel.page++;
                viewModel.buyerList("BUYER_QUOTATION_AGAIN");
            }
        });
        binding.rcRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
            }
        });
    }

    private void load() {
        viewModel.page=1;
        viewModel.buyerList("BUYER_QUOTATION_AGAIN");
    }
}
