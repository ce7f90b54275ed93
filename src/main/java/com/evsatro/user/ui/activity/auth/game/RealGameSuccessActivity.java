/*
 * Shows the real-person verification success page, reached from AuthGameViewModel once a result
 * has passed. It uses the plain BaseViewModel and adds no logic beyond binding the layout and
 * letting the title bar's left button close the screen.
 */
package com.evsatro.user.ui.activity.auth.game;

import android.os.Bundle;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityRealGameSuccessBinding;

/**
 * 实人验证成功页面
 */
public class RealGameSuccessActivity extends BaseActivity<ActivityRealGameSuccessBinding, BaseViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_real_game_success;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.realNameSuccessBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

}
