/*
 * Runs the real-person verification screen. initParam fills isUpdate through ARouter injection.
 * initUi then gives OcrViewModel the context, activity, ID-card image views, button and flag,
 * starts the view model's two request calls, installs the face SDK and shows a permission notice.
 * When the view model posts a face error, this screen opens the result page with request code
 * 10000. A reply of 20000 from that page closes this screen as well.
 */
package com.evsatro.user.ui.activity.auth.ocr;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.face.api.ZIMFacade;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.CentreDialog;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityOcrBinding;

import java.lang.ref.WeakReference;

/**
 * @desc 实人认证页面
 */
public class OcrActivity extends BaseActivity<ActivityOcrBinding, OcrViewModel> {

    /**
     * Defaults to false. It is overwritten from the isUpdate intent extra during injection and
     * then handed to the view model in initUi.
     */
    public boolean isUpdate;

    @Override
    public void initParam() {
        // Fills isUpdate from the intent extras before the UI uses it.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ocr;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        //绑定context
        viewModel.setContext(mContext);
        //绑定Activity
        viewModel.setActivity(mActivity);
        //绑定身份证正面图片ImageView
        viewModel.setId_card_img_just(binding.idCardImgJust);
        //绑定身份证反面图片ImageView
        viewModel.setId_card_img_back(binding.idCardImgBack);
        //绑定认证按钮
        viewModel.setOcr_btn(binding.ocrBtn);
        // Copies the injected flag into the view model's observable field, where the bound layout
        // and the button styling can read it.
        viewModel.isUpdate.set(isUpdate);
        //设置按钮样式
        viewModel.setButtonStyle();
        viewModel.applyC2COpenedList();
        viewModel.faceVerifyPrio();
        ZIMFacade.install(mContext);
        binding.ocrBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.tvPermissionPrompt.setOnClickListener(v -> permissionPrompt());
        // Shows the notice once on entry. Each tap on the prompt text builds and shows a fresh
        // dialog.
        permissionPrompt();
    }

    /**
     * 权限使用提示
     */
    private void permissionPrompt() {
        CentreDialog centreDialog = new CentreDialog(new WeakReference<>(this).get(),
                "温馨提示", PermissionUtils.PERMISSION_PROMPT, "确认");
        centreDialog.setOnDismissListener(dialog -> centreDialog.dismiss());
        centreDialog.show();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.faceError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                // A null or empty message is sent as an empty string. Request code 10000 lets
                // onActivityResult below recognise the reply.
                ARouter.getInstance().build("/user/OcrResult")
                        .withString("errorMsg", StringUtils.isEmpty(errorMsg) ? "" : errorMsg)
                        .navigation(OcrActivity.this, 10000);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result page sets 20000 only from its back button, so tapping that button closes both
        // pages. Its re-upload button finishes without a result and leaves this screen open for
        // another attempt.
        if (requestCode == 10000 && resultCode == 20000) {
            finish();
        }
    }

}
