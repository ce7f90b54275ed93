/*
 * Hosts AddBandCardViewModel on the activity_add_bank_card layout and binds it as the viewModel
 * variable; the form logic and the request live in the view model, and the activity itself only
 * wires the title bar back button.
 */
package com.evsatro.other.ui.activity.wallet.addBankCard;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.AppManager;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityAddBankCardBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class AddBankCardActivity extends BaseActivity<ActivityAddBankCardBinding, AddBandCardViewModel> {

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_bank_card;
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
                // Closing goes through AppManager rather than calling finish directly.
                AppManager.getAppManager().finishActivity(AddBankCardActivity.this);
            }
        });

    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void finish() {
        super.finish();
    }
}
