/*
 * Shows the news bulletin list in an activity, rendering rows through the view model's
 * newsBulletionEntities list of item view models instead of an adapter. The refresh layout sets
 * the shared page field before each getNewsMessage call. The contentType event ends the loading
 * animations and picks the content, empty or error state. Row taps are handled by each
 * NewsBulletionItemViewModel, and the title bar's left button closes the activity.
 */
package com.evsatro.msg.ui.activity.newsBulletin;

import android.os.Bundle;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityNewBulletinBinding;
import com.evsatro.msg.entity.NewsBulletionEntity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class NewsBulletionActivity extends BaseActivity<ActivityNewBulletinBinding, NewsBulletionViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_new_bulletin;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Refresh resets page to 1 and load-more advances it; getNewsMessage reads that field to
        // build its request.
        binding.rcRefresh.autoRefresh();
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            viewModel.page++;
            viewModel.getNewsMessage();
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.getNewsMessage();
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
        // Each loaded page is shown as the rows of the bound list.
        viewModel.mData.observe(this, list -> {
            // The list is cleared and rebuilt because mData carries every loaded record, not only
            // the latest page; appending instead would duplicate the earlier rows.
            viewModel.newsBulletionEntities.clear();
            for (NewsBulletionEntity entity : list) {
                viewModel.newsBulletionEntities.add(new NewsBulletionItemViewModel(viewModel, entity));
            }
        });

        viewModel.contentType.observe(this, s->{
            binding.rcRefresh.finishLoadMore();
            binding.rcRefresh.finishRefresh();
            if (!TextUtils.isEmpty((String)s)) {
                if (s.equals("暂无相关数据")) {
                    // totalPages 0 shows the empty view; a page beyond totalPages shows nothing
                    // new and leaves the loaded rows visible.
                    if (viewModel.totalPages == 0) {
                        binding.linea.showEmpty(R.mipmap.img_def_empty, "暂无相关数据");
                    } else if (viewModel.page <= viewModel.totalPages) {
                        binding.linea.showEmpty(R.mipmap.img_def_empty, "暂无相关数据");
                    }
                } else {
                    binding.linea.showError((String)s, "刷新", view -> {
                        viewModel.page = 1;
                        viewModel.getNewsMessage();
                    });
                }
            } else {
                binding.linea.showContent();
                // Load-more stays enabled only while page is below totalPages.
                if (viewModel.page >= viewModel.totalPages) {
                    binding.rcRefresh.setEnableLoadMore(false);
                } else {
                    binding.rcRefresh.setEnableLoadMore(true);
                }
            }
        });
    }

}
