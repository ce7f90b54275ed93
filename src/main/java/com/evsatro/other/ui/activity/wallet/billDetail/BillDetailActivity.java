/*
 * Shows a bill or withdrawal detail page whose list is driven by BillDetailViewModel. During
 * initUi it hands the view model the current activity and wires the back button. It then fills the
 * list with placeholder rows through viewModel.init().
 */
package com.evsatro.other.ui.activity.wallet.billDetail;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.AppManager;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityBillDetailBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class BillDetailActivity extends BaseActivity<ActivityBillDetailBinding, BillDetailViewModel> {

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bill_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initUi() {
        // Set before init() so the view model has its activity reference before any rows are
        // created.
        viewModel.setActivity(mActivity);
        binding.billBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // Finishes by class, so every open BillDetailActivity tracked by AppManager may be
                // closed, not only this one.
                AppManager.getAppManager().finishActivity(BillDetailActivity.class);
            }
        });
        // Adds eight empty rows each time initUi runs, with no network data involved.
        viewModel.init();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
