/*
 * Confirms a successful real-name verification by showing the verified name and ID number. Both
 * values are read through PanZhiUtils rather than from intent extras, and the title bar's back
 * action and the back button both simply close the screen.
 */
package com.evsatro.user.ui.activity.auth.realname;

import android.os.Bundle;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityRealNameSuccessBinding;

public class RealNameSuccessActivity extends BaseActivity<ActivityRealNameSuccessBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_real_name_success;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.realNameSuccessBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        binding.realNameSuccessName.setText(PanZhiUtils.getRealName());
        binding.realNameSuccessId.setText(PanZhiUtils.getIdCardNo());

        binding.realNameSuccessBack.setOnClickListener(v->finish());
    }


}
