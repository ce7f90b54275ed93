/*
 * Settings screen for privacy and permission options. The back button closes it, and two rows open
 * other screens through ARouter routes. Two switches each mirror a persisted boolean flag: the
 * first reads and writes the "individuation_state" key in SPUtils, and the second goes through
 * AppForceUpdateConfig. In both switch listeners the new value is stored first and the switch is
 * then set to match, so the stored flag and the visible state stay equal.
 */
package com.evsatro.user.ui.activity.permission;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.AppForceUpdateConfig;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.switchView.SwitchButton;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityPermissionBinding;

public class PermissionActivity extends BaseActivity<ActivityPermissionBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_permission;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.permissionBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // Routes are plain path strings that must match the paths registered for the target
        // screens.
        binding.permissionSystem.setOnClickListener(v -> ARouter.getInstance().build("/user/SystemPermission").navigation());
        binding.permissionSdk.setOnClickListener(v -> ARouter.getInstance().build("/user/SdkInfo").navigation());

        // A missing key reads as true, so the switch starts on until the user turns it off once.
        binding.permissionSwicth.setOpened(SPUtils.getInstance().getBoolean("individuation_state",true));
        binding.permissionSwicth.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton view) {
                SPUtils.getInstance().put("individuation_state",true);
                binding.permissionSwicth.setOpened(true);
            }

            @Override
            public void toggleToOff(SwitchButton view) {
                SPUtils.getInstance().put("individuation_state",false);
                binding.permissionSwicth.setOpened(false);
            }
        });

        // 静默更新开关
        binding.permissionSilentUpdateSwitch.setOpened(AppForceUpdateConfig.isSilentUpdateEnabled());
        // This uses the same store-then-show pattern as the switch above, but persistence is
        // delegated to AppForceUpdateConfig instead of SPUtils.
        binding.permissionSilentUpdateSwitch.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton view) {
                AppForceUpdateConfig.setSilentUpdateEnabled(true);
                binding.permissionSilentUpdateSwitch.setOpened(true);
            }

            @Override
            public void toggleToOff(SwitchButton view) {
                AppForceUpdateConfig.setSilentUpdateEnabled(false);
                binding.permissionSilentUpdateSwitch.setOpened(false);
            }
        });
    }

}
