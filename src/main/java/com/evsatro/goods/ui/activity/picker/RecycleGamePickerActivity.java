/*
 * Game picker for the recycle flow: initParam injects jumpType and isBack, and initUi passes them
 * with the activity to the recycle picker view, whose callback closes the screen.
 */
package com.evsatro.goods.ui.activity.picker;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityRecycleGamePickerBinding;

public class RecycleGamePickerActivity extends BaseActivity<ActivityRecycleGamePickerBinding, BaseViewModel> {
    @Autowired
    public int jumpType;
    @Autowired
    public boolean isBack = false;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_recycle_game_picker;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // jumpType and isBack hold the extras only because initParam injected them earlier;
        // without an extra they stay 0 and false.
        binding.recycleGamePickerView.init(isBack, mActivity, jumpType, () -> {
            finish();
        });
    }
}
