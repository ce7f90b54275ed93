/*
 * Lists the customer service contacts for one game. The game arrives as an injected extra, and
 * initUi hands it to the view model and shows the loading state. initData and pull-to-refresh both
 * request the list by the game's id. The view model posts an empty string on success, or an error
 * message on failure, through uc.loading. contentUIChange turns that string into the content,
 * empty or error view.
 */
package com.evsatro.other.ui.activity.cs;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityGuarranteeGameCsListBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class GuarranTeeGameCsListActivity extends BaseActivity<ActivityGuarranteeGameCsListBinding, GuarranTeeGameCsListViewModel> implements OnRefreshListener {

    public GameEntity entity;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_guarrantee_game_cs_list;
    }

    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The first load reuses the refresh path, so it goes through the same request as a
        // pull-to-refresh.
        onRefresh(binding.gameServiceListRefresh);
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.entity.set(entity);
        binding.gameCsListBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.gameServiceListProgress.showLoading();
        binding.gameServiceListRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // entity must be non-null here, since its game id is read directly.
        viewModel.gameCs(entity.getGameId());
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.loading.observe(this, o -> contentUIChange((String) o));
    }

    /**
     * An empty msg means success, and the row count then picks between the content view and the
     * empty view. Any other text is shown as the error, with a retry button.
     */
    private void contentUIChange(String msg) {
        if (binding.gameServiceListRefresh.isRefreshing())
            binding.gameServiceListRefresh.finishRefresh();
        if (StringUtils.isEmpty(msg)) {
            if (viewModel.guarranTeeGameCsListItemViewModels.size() > 0)
                binding.gameServiceListProgress.showContent();
            else
                binding.gameServiceListProgress.showEmpty(R.mipmap.img_def_empty, "\u8be5\u6e38\u620f\u6682\u65e0\u5ba2\u670d");
        } else {
            binding.gameServiceListProgress.showError(msg, "\u5237\u65b0", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry goes through initData, which calls onRefresh to request the list
                    // again.
                    GuarranTeeGameCsListActivity.this.initData();
                }
            });
        }
    }
}
