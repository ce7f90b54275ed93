/*
 * Hosts the transaction news list and drives its paging through the view model's shared page
 * counter. Pull-to-refresh resets the counter to 1, and load-more increments it before each
 * request. TransactionNewsViewModel reports every outcome through contentType. The observer here
 * ends both spinners, then picks the content, empty or error state of binding.linea, and enables
 * load-more only while pages remain.
 */
package com.evsatro.msg.ui.activity.transactionNews;

import android.os.Bundle;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityTransactionNewsBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class TransactionNewsActivity extends BaseActivity<ActivityTransactionNewsBinding, TransactionNewsViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_transaction_news;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.rcRefresh.autoRefresh();
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is bumped before the request, so getTransactionNews asks for the next page
            // and its rows are appended rather than replacing the list.
            viewModel.page++;
            viewModel.getTransactionNews();
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.getTransactionNews();
        });
    }

    @Override
    public void initUi() {
        super.initUi();
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.contentType.observe(this, o -> {
            // Both finish calls run for every outcome, so whichever spinner is active stops.
            binding.rcRefresh.finishLoadMore();
            binding.rcRefresh.finishRefresh();
            String s = (String) o;
            if (!TextUtils.isEmpty(s)) {
                if (s.equals("暂无相关数据")) {
                    // A totalPages of 0 means no successful response has reported any page yet, so
                    // the empty view is shown at once.
                    if (viewModel.totalPages == 0) {
                        binding.linea.showEmpty(R.mipmap.img_def_empty, "暂无相关数据");
                        return;
                    }
                    // An empty page past totalPages, such as page 4 of 3 after a load-more, leaves
                    // the list already shown. Only an empty result within range shows the empty
                    // view.
                    if (viewModel.page <= viewModel.totalPages) {
                        binding.linea.showEmpty(R.mipmap.img_def_empty, "暂无相关数据");
                    }
                } else {
                    // Any other non-empty text is an error message. Its retry button restarts from
                    // page 1.
                    binding.linea.showError(s, "刷新", view -> {
                        viewModel.page = 1;
                        viewModel.getTransactionNews();
                    });
                }
            } else {
                binding.linea.showContent();
                // For example, with totalPages 3, pages 1 and 2 keep load-more on and page 3 turns
                // it off.
                if (viewModel.page >= viewModel.totalPages) {
                    binding.rcRefresh.setEnableLoadMore(false);
                } else {
                    binding.rcRefresh.setEnableLoadMore(true);
                }
            }
        });
    }
}
