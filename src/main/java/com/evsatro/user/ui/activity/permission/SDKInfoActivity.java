/*
 * Static information screen: it inflates its layout and binds the shared view-model variable, and
 * its only behaviour is that the title bar's back button closes the activity.
 */
package com.evsatro.user.ui.activity.permission;

import android.os.Bundle;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivitySdkInfoBinding;

public class SDKInfoActivity extends BaseActivity<ActivitySdkInfoBinding, BaseViewModel> {


    /**
     * There is no initParam override, so unlike PermissionRuleActivity nothing is read from the
     * route that opened it.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sdk_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.sdkInfoBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }
}
