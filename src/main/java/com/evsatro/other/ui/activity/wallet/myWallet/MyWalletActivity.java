/*
 * Runs the wallet screen by binding MyWalletViewModel and reloading the balance on every resume.
 * The view model's single-shot event opens a payment-password dialog, and a non-empty entry asks
 * the view model to withdraw the whole displayed balance. In the title bar, the right action opens
 * the "/other/Check" route and the left action closes this activity through AppManager.
 */
package com.evsatro.other.ui.activity.wallet.myWallet;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.loading.Loading;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityMyWalletBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.PasswordDialog;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity<ActivityMyWalletBinding, MyWalletViewModel>  {



    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_wallet;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched again each time the screen comes back to the front, so returning
        // from the withdrawal, account or password pages shows a fresh amount.
        viewModel.getAmount();
    }

    @Override
    public void initData() {
        super.initData();
        // The view model builds dialogs (real-name, confirmation prompts) from its click commands,
        // so it needs the Activity and Context before any click can run.
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
    }

    @Override
    public void initUi() {
        binding.settingBar.setOnTitleBarListener(new OnTitleBarListener(){
            @Override
            public void onRightClick(TitleBar titleBar) {
                ARouter.getInstance().build("/other/Check").navigation();
            }
            @Override
            public void onLeftClick(TitleBar titleBar) {
                AppManager.getAppManager().finishActivity(MyWalletActivity.class);
            }

        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The event fires after the view model has confirmed that a pay password and a receiving
        // account exist and that the balance is not zero; the String value itself is ignored here.
        viewModel.singleLiveEvent.observe(this, new Observer<String>(){
            @Override
            public void onChanged(String amount) {
                Loading.stopLoading();
                showPayDialog();


            }
        });
    }



    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 支付密码
     */

    private void showPayDialog(){
        PasswordDialog passwordDialog = new PasswordDialog(this);
        passwordDialog.setTitle("支付密码");
        passwordDialog.show();
        // The listener is attached after show(); an empty password sends nothing, and otherwise
        // the amount withdrawn is amount.get(), the whole balance from the last getAmount call.
        passwordDialog.setListener((password)->{
            if (!TextUtils.isEmpty(password)){
                viewModel.withDraw(viewModel.amount.get(),password);
            }

        });
    }





}
