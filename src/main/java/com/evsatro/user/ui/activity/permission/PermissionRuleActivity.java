/*
 * Shows a single rule text. The title bar shows the title and a text view shows the content, both
 * passed in as route extras under the keys "title" and "content".
 */
package com.evsatro.user.ui.activity.permission;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityPermissionRuleBinding;

public class PermissionRuleActivity extends BaseActivity<ActivityPermissionRuleBinding,BaseViewModel> {

    /**
     * Public so the generated injector can assign them directly; they stay null if the route
     * supplied no extras.
     */
    public String title;
    public String content;

    @Override
    public void initParam() {
        // Copies the route extras into title and content; initUi reads those fields, so this must
        // have run before it.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_permission_rule;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.permissionRuleBar.setTitle(title);
        binding.permissionRuleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.permissionRuleContent.setText(content);
    }
}
