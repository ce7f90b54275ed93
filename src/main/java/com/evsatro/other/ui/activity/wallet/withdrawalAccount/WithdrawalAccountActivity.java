/*
 * Shows the user's bound withdrawal account. initUi tints the status bar, gives the view model a
 * context and wires the title bar's back button to close the screen. initData then asks the view
 * model to load the account, and the layout binds to its observable fields through BR.viewModel.
 */
package com.evsatro.other.ui.activity.wallet.withdrawalAccount;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityWithDrawAccountBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class WithdrawalAccountActivity extends BaseActivity<ActivityWithDrawAccountBinding, WithdrawalAccountViewModel> {

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_with_draw_account;
    }

    @Override
    public int initVariableId() {
        return com.evsatro.other.BR.viewModel;
    }

    @Override
    public void initUi() {
        // The status bar colour comes from a colour resource, read with the activity's getColor.
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.colorF4F4F4));
        // The view model needs this context to load the account icons in getPayAccount and to
        // build the password dialog in unbind.
        viewModel.setContext(mContext);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                AppManager.getAppManager().finishActivity(WithdrawalAccountActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the account request after super.initData has run; the result arrives later on the
        // observable fields.
        viewModel.getPayAccount();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
