/*
 * Lists the app's system permissions, each with a main entry and a rule entry, and sends every
 * click through one onClick handler. The main entries for phone info, location, camera, storage
 * and contacts all open the app's permission settings through PermissionUtils. The push entry
 * opens notification settings through the Rong push helper. Rule entries instead open
 * PermissionRuleActivity via jump, passing a title and content pair taken from PanZhiUtils
 * constants.
 */
package com.evsatro.user.ui.activity.permission;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivitySystemPermissionBinding;

import io.rong.pushperm.RongPushPremissionsCheckHelper;
import io.rong.pushperm.perm.PermissionType;

/**
 * The activity is its own click listener, so one handler serves all twelve rows registered in
 * initUi.
 */
public class SystemPermissionActivity extends BaseActivity<ActivitySystemPermissionBinding, BaseViewModel> implements View
        .OnClickListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_system_permission;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.systemPermissionBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // Every view registered here needs a matching branch in onClick; an id with no branch
        // falls through the chain and does nothing.
        binding.systemPermissionInfo.setOnClickListener(this);
        binding.systemPermissionInfoRule.setOnClickListener(this);
        binding.systemPermissionLocation.setOnClickListener(this);
        binding.systemPermissionLocationRule.setOnClickListener(this);
        binding.systemPermissionCamera.setOnClickListener(this);
        binding.systemPermissionCameraRule.setOnClickListener(this);
        binding.systemPermissionStorage.setOnClickListener(this);
        binding.systemPermissionStorageRule.setOnClickListener(this);
        binding.systemPermissionContact.setOnClickListener(this);
        binding.systemPermissionContactRule.setOnClickListener(this);
        binding.systemPermissionPush.setOnClickListener(this);
        binding.systemPermissionPushRule.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Branches compare view ids one by one. The five general permission rows all call the same
        // openPermissionSetting, so they differ only in which row was tapped.
        if (v.getId() == R.id.system_permission_info) {
            new PermissionUtils().openPermissionSetting(this);
        } else if (v.getId() == R.id.system_permission_location) {
            new PermissionUtils().openPermissionSetting(this);
        } else if (v.getId() == R.id.system_permission_camera) {
            new PermissionUtils().openPermissionSetting(this);
        } else if (v.getId() == R.id.system_permission_storage) {
            new PermissionUtils().openPermissionSetting(this);
        } else if (v.getId() == R.id.system_permission_contact) {
            new PermissionUtils().openPermissionSetting(this);
        } else if (v.getId() == R.id.system_permission_push) {
            // Push is handled apart from the others and asks specifically for the notification
            // permission page.
            RongPushPremissionsCheckHelper.goToSetting(this, PermissionType.PERM_NOTIFICATION);
        } else if (v.getId() == R.id.system_permission_info_rule) {
            jump(PanZhiUtils.PERMISSION_PHONE_STATE_TITLE,PanZhiUtils.PERMISSION_PHONE_STATE_CONTENT);
        } else if (v.getId() == R.id.system_permission_location_rule) {
            jump(PanZhiUtils.PERMISSION_LOCATION_TITLE,PanZhiUtils.PERMISSION_LOCATION_CONTENT);
        } else if (v.getId() == R.id.system_permission_camera_rule) {
            jump(PanZhiUtils.PERMISSION_CAMERA_TITLE,PanZhiUtils.PERMISSION_CAMERA_CONTENT);
        } else if (v.getId() == R.id.system_permission_storage_rule) {
            jump(PanZhiUtils.PERMISSION_STORAGE_TITLE,PanZhiUtils.PERMISSION_STORAGE_CONTENT);
        } else if (v.getId() == R.id.system_permission_contact_rule) {
            jump(PanZhiUtils.PERMISSION_CONTACT_TITLE,PanZhiUtils.PERMISSION_CONTACT_CONTENT);
        } else if (v.getId() == R.id.system_permission_push_rule) {
            jump(PanZhiUtils.PERMISSION_CONTACT_PUSH,PanZhiUtils.PERMISSION_PUSH_CONTENT);
        }
    }

    /**
     * Opens the rule screen at "/user/PermissionRule" with the two strings as "title" and
     * "content" extras. These keys must stay equal to the ones the injector for
     * PermissionRuleActivity reads, or the screen shows empty text.
     */
    private void jump(String title,String content){
        ARouter.getInstance().build("/user/PermissionRule")
                .withString("title",title)
                .withString("content",content)
                .navigation();
    }
}
