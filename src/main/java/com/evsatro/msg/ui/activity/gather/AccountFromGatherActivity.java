/*
 * Collects a seller's game account and its source for an order. The view model loads the source
 * list on start. The layout's submit and reset commands raise events that this screen observes.
 * Submit validates locally before passing idToken and orderId to the view model's request.
 */
package com.evsatro.msg.ui.activity.gather;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityAccountFormGatherBinding;

public class AccountFromGatherActivity extends BaseActivity<ActivityAccountFormGatherBinding, AccountFromGatherViewModel> {

    public String orderId;

    public String idToken;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_account_form_gather;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        viewModel.accountFromList();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.submit.observe(this, o -> {
            submit();
        });
        viewModel.uc.reSet.observe(this, o -> {
            reSet();
        });
    }

    private void submit() {
        // Validation stops at the first empty field and shows a toast, so no loading indicator or
        // request is started.
        if (StringUtils.isEmpty(viewModel.gameAccount.get())) {
            Toaster.showShort("请输入游戏账号");
            return;
        }
        if (StringUtils.isEmpty(viewModel.accountSource.get())) {
            Toaster.showShort("请选择账号来源");
            return;
        }
        // The view model's success callback stops this loading indicator.
        Loading.showLoading(mContext);
        viewModel.submit(idToken,orderId);
    }

    private void reSet() {
        // Restores the three form fields to the same values they are initialised with in the view
        // model.
        viewModel.gameAccount.set("");
        viewModel.accountTypeText.set("请选择");
        viewModel.accountSource.set("");
    }
}
