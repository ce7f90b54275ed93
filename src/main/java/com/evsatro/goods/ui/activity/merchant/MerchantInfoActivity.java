/*
 * Shows the merchants assigned to one game and goods category, with pull-to-refresh and with
 * loading, empty and error pages. initParam fills gameId and goodsCatalogueId through ARouter
 * injection. The first load, every pull-to-refresh and the error-page retry all call
 * viewModel.merchantList with those same two ids. The view model answers through uc.loading, and
 * contentUIChange turns that answer into the page state.
 */
package com.evsatro.goods.ui.activity.merchant;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityMerchantInfoBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MerchantInfoActivity extends BaseActivity<ActivityMerchantInfoBinding, MerchantInfoViewModel>
        implements OnRefreshListener {

    // 游戏ID
    public long gameId;
    // 商品类目ID
    public long goodsCatalogueId;


    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_merchant_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The row view models read context and activity from this view model when copying, opening
        // a chat or saving an image, so both are set here.
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        binding.merchantInfoBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // 设置加载页为loading状态
        binding.merchantInfoProgress.showLoading();
        binding.merchantInfoRefresh.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The first load reuses the refresh path; the progress view already shows loading from
        // initUi, so no extra state change is needed.
        onRefresh(binding.merchantInfoRefresh);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.merchantList(gameId,goodsCatalogueId);
    }

    @Override
    public void initViewObservable() {
        //订阅请求UI变化
        viewModel.uc.loading.observe(this, s -> contentUIChange((String) s));
    }

    /**
     * 号商列表请求数据后的状态处理
     */
    private void contentUIChange(String errorMessae) {
        // The refresh animation is stopped on both success and failure. An empty message means
        // success, because onResult fires loading.call() with no value. A message containing 未分配
        // becomes an empty page, while any other message becomes an error page with a retry
        // button.
        if (binding.merchantInfoRefresh.isRefreshing()) {
            binding.merchantInfoRefresh.finishRefresh();
        }
        // 没有异常
        if (StringUtils.isEmpty(errorMessae)) {
            // 有数据
            if (viewModel.merchantInfoItemViewModels.size() > 0) {
                // 显示内容页面
                binding.merchantInfoProgress.showContent();
            } else {
                // 显示空页面
                binding.merchantInfoProgress.showEmpty(R.mipmap.img_def_empty,"该游戏尚未分配号商客服");
            }
        } else {
            // 有异常
            if (errorMessae.contains("未分配")) {
                // 提示暂无号商客服
                binding.merchantInfoProgress.showEmpty(R.mipmap.img_def_empty,errorMessae);
            }else {
                // 显示异常页面
                binding.merchantInfoProgress.showError(errorMessae, "刷新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry repeats the same request with the same gameId and
                        // goodsCatalogueId.
                        initData();
                    }
                });
            }
        }
    }
}
