/*
 * Hosts the third-party account binding screen. It inflates the layout and binds the ViewModel as
 * the layout's viewModel variable. It hands the ViewModel its context and activity so that dialogs
 * and WeChat authorization can be launched, and it closes when the title bar's back button is
 * tapped. Every onResume re-queries user info and WeChat binding status, so the labels pick up
 * changes made while the screen was in the background.
 */
package com.evsatro.user.ui.activity.otherAccountBind;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityOtherAccountBindBinding;

public class AccountBindActivity extends BaseActivity<ActivityOtherAccountBindBinding, AccountBindViewModel> {

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorFFFFFF));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_other_account_bind;
    }

    @Override
    public void initData() {

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Fills ARouter-injected fields from the extras of the route that opened this screen.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        binding.accountBindBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.userInfo();
        // Passing false keeps this refresh silent. Only the refreshes that follow a bind or unbind
        // pass true and show a toast.
        viewModel.getWechatStatus(false);
    }
}
