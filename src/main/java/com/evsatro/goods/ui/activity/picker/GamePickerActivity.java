/*
 * Full-screen game picker: the jumpType extra is injected in initParam and passed to the picker
 * view, and both the picker's finish callback and the title bar's left button close the activity.
 */
package com.evsatro.goods.ui.activity.picker;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityGamePickerBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class GamePickerActivity extends BaseActivity<ActivityGamePickerBinding, BaseViewModel> {
    @Autowired
    public int jumpType;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_game_picker;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The picker calls this lambda to close the screen; jumpType holds the extra only because
        // initParam injected it first.
        binding.gamePickerView.init(false, mActivity, jumpType, () -> {
            finish();
        });
        binding.serviceCenterTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }
}
