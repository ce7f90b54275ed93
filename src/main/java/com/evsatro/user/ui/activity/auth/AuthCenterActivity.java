/*
 * Shows the user's certification status, with a button each for real-name, face and compensation
 * certification whose text and style follow the current state. Each time the screen starts, it
 * asks the view model to reload the user and compensation data. When both requests finish, the
 * view model fires uc.infoLoading, and the observer set up in initViewObservable calls initView.
 * initView restyles the buttons from PanZhiUtils flags and the view model's
 * compensationInfoEntity. Clicks go to commands on the view model, which is bound through
 * BR.viewModel. The game-certification section is hidden both at setup and after each refresh.
 */
package com.evsatro.user.ui.activity.auth;

import android.os.Bundle;
import android.view.View;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityAuthCenterBinding;

public class AuthCenterActivity extends BaseActivity<ActivityAuthCenterBinding, AuthCenterViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_auth_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The left title-bar button only closes the screen.
        binding.authCenterBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // The loading state stays until the first refresh completes, when initView switches the
        // view to its content.
        binding.authCenterProgress.showLoading();
        binding.relaGameCertification.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.getUserInfo();
    }

    @Override
    public void initViewObservable() {
        // infoLoading fires only after both the user-info and the compensation requests have
        // answered, so initView sees fresh data from both.
        viewModel.uc.infoLoading.observe(this, v -> initView());
    }

    private void initView() {
        // A real-name-certified user sees the name and ID block instead of the action button.
        // Otherwise the button reads 立即认证 and the block is hidden.
        if (PanZhiUtils.isRealName()) {
            binding.authCenterRelName.setVisibility(View.GONE);
            binding.llAuthCenter.setVisibility(View.VISIBLE);
            binding.authCenterRelName.setText("已认证");
            binding.authCenterRelName.setBackground(getResources().getDrawable(R.drawable.style_theme_color_circle_disable));
            binding.authCenterRelName.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            binding.tvRealNameSuccessName.setText(PanZhiUtils.getRealName());
            binding.tvRealNameSuccessId.setText(PanZhiUtils.getIdCardNo());
            binding.tvRealNameAuthenticationStatus.setText("已认证");
        } else {
            binding.authCenterRelName.setText("立即认证");
            binding.authCenterRelName.setBackground(getResources().getDrawable(R.drawable.style_system_color_circle));
            binding.authCenterRelName.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            binding.authCenterRelName.setVisibility(View.VISIBLE);
            binding.llAuthCenter.setVisibility(View.GONE);
            binding.tvRealNameAuthenticationStatus.setText("未认证");
        }

        // There is no else branch, so an uncertified user keeps whatever text and style the game
        // button already has.
        if (PanZhiUtils.gamePublishCertified()) {
            binding.ganmeAuthCenterFaceBtn.setText("已认证");
            binding.ganmeAuthCenterFaceBtn.setBackground(getResources().getDrawable(R.drawable.style_theme_color_circle_disable));
            binding.ganmeAuthCenterFaceBtn.setTextColor(getResources().getColor(R.color.colorFFFFFF));
        }
        // Compensation certification depends on face certification. Without face certification,
        // the compensation button gets the disabled style and a prompt to finish real-person
        // certification first.
        if (PanZhiUtils.isFaceCertified()) {
            binding.authCenterFaceBtn.setText("已认证");
            binding.authCenterFaceBtn.setBackground(getResources().getDrawable(R.drawable.style_theme_color_circle_disable));
            binding.authCenterFaceBtn.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            // The view model only sets this field when the server returns a record. A null here
            // means no record has been received in this session, so the user is offered to start
            // one.
            if (viewModel.compensationInfoEntity.get() == null) {
                binding.authCenterCompensateBtn.setText("立即认证");
                binding.authCenterCompensateBtn.setBackground(getResources().getDrawable(R.drawable.style_system_color_circle));
                binding.authCenterCompensateBtn.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            } else {
                // Any status outside these cases leaves the button's previous text and style in
                // place. FAIL and UPDATE_FAIL share the same failed label.
                switch (viewModel.compensationInfoEntity.get().getStatus()) {
                    case "WAIT":
                        binding.authCenterCompensateBtn.setText("审核中");
                        binding.authCenterCompensateBtn.setBackground(getResources().getDrawable(R.drawable.style_system_color_circle));
                        binding.authCenterCompensateBtn.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                        break;
                    case "SUCC":
                        binding.authCenterCompensateBtn.setText("已认证");
                        binding.authCenterCompensateBtn.setBackground(getResources().getDrawable(R.drawable.style_theme_color_circle_disable));
                        binding.authCenterCompensateBtn.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                        break;
                    case "FAIL":
                    case "UPDATE_FAIL":
                        binding.authCenterCompensateBtn.setText("审核失败");
                        binding.authCenterCompensateBtn.setBackground(getResources().getDrawable(R.drawable.style_system_color_circle));
                        binding.authCenterCompensateBtn.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                        break;
                    case "UPDATE":
                        binding.authCenterCompensateBtn.setText("去更新");
                        binding.authCenterCompensateBtn.setBackground(getResources().getDrawable(R.drawable.style_system_color_circle));
                        binding.authCenterCompensateBtn.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                        break;
                }
            }
        } else {
            binding.authCenterFaceBtn.setText("立即认证");
            binding.authCenterFaceBtn.setBackground(getResources().getDrawable(R.drawable.style_system_color_circle));
            binding.authCenterFaceBtn.setTextColor(getResources().getColor(R.color.colorFFFFFF));

            binding.authCenterCompensateBtn.setText("请先实人认证");
            binding.authCenterCompensateBtn.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            binding.authCenterCompensateBtn.setBackground(getResources().getDrawable(R.drawable.style_theme_color_circle_disable));
        }
        // The view switches to content only after every button has been set, so the user never
        // sees half-updated states.
        binding.authCenterProgress.showContent();
        binding.relaGameCertification.setVisibility(View.GONE);

        // The update-information row appears when either real-name or face certification is done.
        // This matches the guard in the view model's toUpdateBtn.
        if (PanZhiUtils.isRealName() || PanZhiUtils.isFaceCertified()) {
            binding.updateAuthLl.setVisibility(View.VISIBLE);
        } else binding.updateAuthLl.setVisibility(View.GONE);
    }
}
