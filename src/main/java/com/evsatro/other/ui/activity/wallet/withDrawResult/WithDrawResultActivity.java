/*
 * Shows the result screen after a withdrawal. The amount handed over through ARouter is shown with
 * a currency sign after AmountUtils.saveTwoNumber formats it, and the title bar's left button
 * closes the screen through AppManager.
 */
package com.evsatro.other.ui.activity.wallet.withDrawResult;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityWithDrawResultBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class WithDrawResultActivity extends BaseActivity<ActivityWithDrawResultBinding, WithDrawResultViewModel> {

    /**
     * The ARouter injector fills this from the "amount" extra when initParam runs. It stays null
     * when the extra is absent.
     */
    public String amount;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_with_draw_result;
    }

    @Override
    public int initVariableId() {
        return com.evsatro.other.BR.viewModel;
    }

    @Override
    public void initUi() {
        // The view model keeps this activity for its own use.
        viewModel.setActivity(mActivity);
        // A null amount shows an empty text rather than a currency sign with no number.
        binding.textAmount.setText(amount == null ? "" : "￥" + AmountUtils.saveTwoNumber(amount));
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // Closes this instance through AppManager rather than calling finish directly.
                AppManager.getAppManager().finishActivity(WithDrawResultActivity.this);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }
}
