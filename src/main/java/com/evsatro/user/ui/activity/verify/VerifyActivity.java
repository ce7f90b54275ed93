/*
 * Shows a verification screen before changing the bound phone, asking either for ID-card digits or
 * for the old phone number depending on the user's real-name status. The screen binds its layout
 * to the view model, which does the checks and the navigation.
 */
package com.evsatro.user.ui.activity.verify;

import android.os.Bundle;
import android.text.TextUtils;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityVerifyPhoneBinding;

public class VerifyActivity extends BaseActivity<ActivityVerifyPhoneBinding, VerifyViewModel>{

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_verify_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The view model needs a context to show its loading dialog.
        viewModel.setContext(mContext);
        binding.bindTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // The same real-name flag picks the branch here and in the view model's save command, so
        // the screen and the check always agree.
        if (PanZhiUtils.isRealName()){
            binding.bindTitleBar.setTitle("身份信息验证");
            // The ID-card prompt is replaced only when an ID card number is already stored.
            if (!TextUtils.isEmpty(PanZhiUtils.getIdCardNo())) {
                binding.idCardText.setText("请输入身份证号进行验证");
            }
        }else {
            binding.bindTitleBar.setTitle("请输入旧手机号验证");
        }
    }

    @Override
    public void initViewObservable() {
       addObserver();
    }

    private void addObserver() {
    }


}
