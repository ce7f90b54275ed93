/*
 * Hosts the form for binding an Alipay account. It runs ARouter injection and inflates the form
 * layout. It exposes AddZfbCardViewModel to the layout through the viewModel binding variable.
 * Input checks and the network call live in that view model, so the activity only wires the title
 * bar's back action.
 */
package com.evsatro.other.ui.activity.wallet.addZfbCard;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.AppManager;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityAddZfbCardBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class AddZfbCardActivity extends BaseActivity<ActivityAddZfbCardBinding, AddZfbCardViewModel> {

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_zfb_card;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // Closes this specific instance through AppManager. BillDetailActivity instead
                // passes its class to finishActivity.
                AppManager.getAppManager().finishActivity(AddZfbCardActivity.this);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }
}
