/*
 * Shows yesterday's deal leaderboard. It shows a loading state and asks LeaderBoardViewModel to
 * fetch the data. Whenever the view model posts a code to contentType, it switches the progress
 * layout to content, empty or error. The title bar's left button closes the screen, and the error
 * state's refresh button repeats the same fetch.
 */
package com.evsatro.main.ui.activity.leaderboard;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.databinding.ActivityLeaderBoardBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

/**
 * 昨日成交榜
 */
public class LeaderBoardActivity extends BaseActivity<ActivityLeaderBoardBinding, LeaderBoardViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_leader_board;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Lets ARouter inject any routed extras into this activity.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        binding.everDayBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {

            }
        });

    }

    @Override
    public void initData() {
        // The view model gets the context before fetching. The loading view is shown before the
        // request starts so that one of the three result states replaces it.
        viewModel.setContext(mContext);
        binding.leaderProgressRela.showLoading();
        viewModel.getYesterdayData();
    }

    @Override
    public void initViewObservable() {
        viewModel.contentType.observe(this, (Observer<Integer>) integer -> contentUIChange(integer));
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Codes are 1 for content, 2 for empty, and 3 for error with a retry button; any other value
     * leaves the current state unchanged.
     */
    private void contentUIChange(int type) {
        if (type == 1) {
            binding.leaderProgressRela.showContent();
        } else if (type == 2) {
            binding.leaderProgressRela.showEmpty(R.mipmap.img_def_empty,"暂无相关数据");
        } else if (type == 3) {
            //出现异常
            binding.leaderProgressRela.showError(R.mipmap.img_def_empty,"出错了","刷新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.getYesterdayData();
                }
            });
        }
    }
}
