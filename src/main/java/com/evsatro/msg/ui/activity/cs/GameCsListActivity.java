/*
 * Lists the customer-service contacts of one game. The game arrives as the "gameEntity" extra and
 * is injected in initParam. initData and pull-to-refresh both call onRefresh, which asks
 * GameCsListViewModel for the list. The view model's uc.loading event then switches the progress
 * view between content, empty and error states.
 */
package com.evsatro.msg.ui.activity.cs;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityGameCsListBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 游戏客服列表页
 */
public class GameCsListActivity extends BaseActivity<ActivityGameCsListBinding, GameCsListViewModel> implements OnRefreshListener {

    @Autowired(name = "gameEntity")
    public GameEntity entity;

    @Override
    public void initParam() {
        // Sets entity, which initUi and every refresh read.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_game_cs_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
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
    public void initData() {
        onRefresh(binding.gameServiceListRefresh);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Relies on entity having been injected; the catalogue id sent is always 6.
        viewModel.gameCs(entity.getId(), 6);
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.loading.observe(this, s -> {
            contentUIChange((String) s);
        });
    }

    private void contentUIChange(String message) {
        // Stops the pull-down animation before any state is shown, on success or failure.
        if (binding.gameServiceListRefresh.isRefreshing()) {
            binding.gameServiceListRefresh.finishRefresh();
        }
        // An empty message means the request succeeded; the item count then picks the content or
        // the empty notice.
        if (StringUtils.isEmpty(message)) {
            if (viewModel.gameCsListItemViewModels.size() > 0) {
                binding.gameServiceListProgress.showContent();
            } else {
                binding.gameServiceListProgress.showEmpty(R.mipmap.img_def_empty, "该游戏暂无客服");
            }
        } else {
            // Errors appear only in the progress view, with no toast; its retry button reruns
            // initData.
            binding.gameServiceListProgress.showError(message, "刷新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
    }
}
