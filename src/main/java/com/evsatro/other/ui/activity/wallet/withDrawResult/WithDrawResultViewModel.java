/*
 * View model for the withdrawal result screen. Its clickDetail command opens the withdrawal record
 * route and then calls the base view model's finish.
 */
package com.evsatro.other.ui.activity.wallet.withDrawResult;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;

public class WithDrawResultViewModel extends BaseViewModel {

    public WithDrawResultViewModel(Application application) {
        super(application);
    }

    public BindingCommand clickDetail = new BindingCommand(() -> {
        ARouter.getInstance().build("/other/WithdrawalRecord").navigation();
        finish();
    });

}
