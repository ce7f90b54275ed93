/*
 * Hosts the real-person verification screen. It binds the layout to AuthGameViewModel, wires the
 * back button, the agreement checkbox and the agreement link, and shows a permission notice dialog
 * on entry and on tap. On start it asks the view model which verification provider to use. It then
 * observes the view model: a non-empty err message is shown inline, and each nextError value opens
 * the result screen, which can close this screen when it returns.
 */
package com.evsatro.user.ui.activity.auth.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.CentreDialog;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityAuthGameBinding;

import java.lang.ref.WeakReference;

import me.tatarka.bindingcollectionadapter2.BR;

/**
 * 实人验证页面
 */
public class AuthGameActivity extends BaseActivity<ActivityAuthGameBinding, AuthGameViewModel> {
    private boolean isRead = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_auth_game;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // setContext comes first so later view model calls that show loading or start the face
        // SDKs have a context.
        viewModel.setContext(this);
        binding.contactListBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.tvPermissionPrompt.setOnClickListener(view -> permissionPrompt());
        binding.readImg.setImageResource(R.mipmap.icon_checked_normal);
        binding.readImg.setOnClickListener(view -> {
            // The checkbox image is kept in step with viewModel.isRead by hand; the view model's
            // commit stops while isRead is false.
            if (viewModel.isRead.get()) {
                viewModel.isRead.set(false);
                binding.readImg.setImageResource(R.mipmap.icon_checked_normal);
            } else {
                viewModel.isRead.set(true);
                binding.readImg.setImageResource(R.mipmap.icon_checked);
            }
        });

        binding.tvAgreement.setOnClickListener(view -> viewModel.richTextDetails());
        // Fetching the provider choice here lets certificationType be set before the user can
        // commit; if the call fails or returns empty, the default ali stays.
        viewModel.faceVerifyPrio();
        permissionPrompt();
        super.initUi();
    }


    private void permissionPrompt() {
        CentreDialog dialog = new CentreDialog(new WeakReference<Context>(this).get(),
                "温馨提示", PermissionUtils.PERMISSION_PROMPT_GAME_RELEASED, "确认");
        dialog.setOnDismissListener(dialogInterface -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // err starts as an empty string, so this check leaves the failure text alone until a real
        // message arrives.
        viewModel.err.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                binding.tvRealNameAuthenticationFailed.setText(s);
            }
        });
        // A null or empty message is passed on as an empty errorMsg; request code 10000 ties the
        // answer to onActivityResult below.
        viewModel.nextError.observe(this, s -> ARouter.getInstance().build("/user/OcrResult").withString("errorMsg", StringUtils.isEmpty(s) ? "" : s)
                .navigation(AuthGameActivity.this, 10000));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 20000 for request 10000 closes this screen; any other return leaves the
        // user here to try again.
        if (requestCode == 10000 && resultCode == 20000) {
            finish();
        }
    }
}
