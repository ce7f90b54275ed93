/*
 * Shows one withdrawal record. The id injected by ARouter goes to the view model in initData, the
 * layout binds to the view model's observable fields, and the title bar's back button closes the
 * screen.
 */
package com.evsatro.other.ui.activity.wallet.withdrawalDetail;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.AppManager;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityWithDrawDetailBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class WithDrawalDetailActivity extends BaseActivity<ActivityWithDrawDetailBinding, WithDrawViewModel> {

    /**
     * The ARouter injector fills this from the "id" extra. It stays 0 when the extra is absent.
     */
    public int id;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_with_draw_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Sends the injected id. The record arrives later and is applied by the view model's
        // dataHandle.
        viewModel.withdrawalDetail(id);
    }

    @Override
    public void initUi() {
        // The view model loads its status icons through this activity, so the activity must be set
        // before a result arrives.
        viewModel.setActivity(mActivity);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // Passes the class rather than this instance to AppManager to close the screen.
                AppManager.getAppManager().finishActivity(WithDrawalDetailActivity.class);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }
}
