/*
 * Shows the contact settings screen. On setup it hands the activity context to its view model and
 * fills the phone, QQ and WeChat fields from the stored user info keys linkPhone, qq and wx, so
 * editing starts from the saved values. The title bar's left button closes the screen.
 */
package com.evsatro.user.ui.activity.contactSetting;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivitySetContactBinding;

/** Description : 联系信息设置页面
 */
public class SetContactActivity extends BaseActivity<ActivitySetContactBinding, SetContactViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_contact;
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
    public void initViewObservable() {
    }

    @Override
    public void initUi() {
        // The context must be set before the user can save, because the view model's save command
        // passes getContext() to the loading dialog.
        viewModel.setContext(mContext);
        viewModel.linkMobile.set(PanZhiUtils.getUserInfo("linkPhone"));
        viewModel.linkQQ.set(PanZhiUtils.getUserInfo("qq"));
        viewModel.linkWx.set(PanZhiUtils.getUserInfo("wx"));

        binding.linkInfoBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }
}
