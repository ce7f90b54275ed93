/*
 * Runs the forgot-password screen: it binds four inputs (phone, SMS code, password, repeated
 * password) to ForgetPasswordViewModel and reacts to that view model's events. A send-code success
 * event starts a one-second Timer that counts the SMS button down from 60 and re-enables it at the
 * end. A finish event returns a result and closes the page, and showHilt recolors the password
 * rule hint. Every text change re-checks the four fields to enable or dim the save button.
 * onDestroy cancels any running timer so ticks stop after the page is gone.
 */
package com.evsatro.sign.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.PageViewEventTracker;
import com.evsatro.core.utils.KeyboardUtils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.sign.BR;
import com.evsatro.sign.R;
import com.evsatro.sign.databinding.ActivityForgetPasswordBinding;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Timer;

/**
 *    desc   : 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding, ForgetPasswordViewModel> implements ITimerListener, TextWatcher {

    /**
     * Non-null only while a countdown runs; onTimer and onDestroy both cancel it and set it back
     * to null.
     */
    private Timer mTimer = null;

    /**
     * Seconds shown on the SMS button; reset to 60 before and after each countdown.
     */
    private int mCount = 60;

    //是否开启密码可见
    private boolean isOpenedPassword = true;

    //是否开启密码可见
    private boolean isOpenedPasswordAgain = true;

    /**
     * @dec 初始化计时器,统计发送短信剩余时间
     */
    private void initTimer() {
        mCount = 60;
        // Disabling and greying the button blocks a second send request until the countdown
        // finishes.
        binding.forgetPasswordSendSmsBtn.setEnabled(false);
        binding.forgetPasswordSendSmsBtn.setTextColor(getResources().getColor(R.color.color999999));
        mTimer = new Timer();
        BaseTimerTask mTask = new BaseTimerTask(this);
        // Zero delay makes the first tick fire at once, so the label shows 60s immediately.
        mTimer.schedule(mTask, 0, 1000); //1s回掉一次
    }

    @Override
    public void onTimer() {
        // TimerTask callbacks run on the Timer's background thread, so view changes are posted to
        // the UI thread.
        runOnUiThread(() -> {
            binding.forgetPasswordSendSmsBtn.setText(MessageFormat.format("重新获取({0}s)", mCount));
            // The label is set before the decrement, so ticks show 60 down to 0; on the tick that
            // shows 0, mCount drops to -1 and the button is restored in the same pass, about 60
            // seconds after the start.
            if (--mCount < 0) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                mTimer = null;
                binding.forgetPasswordSendSmsBtn.setEnabled(true);
                binding.forgetPasswordSendSmsBtn.setTextColor(getResources().getColor(R.color.colorE60F0F));
                binding.forgetPasswordSendSmsBtn.setText("获取验证码");
                mCount = 60;
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_forget_password;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(v);
            }
        });
        binding.forgetPasswordBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.ivPasswordVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True means the password is shown as plain text; the field starts in that state.
                isOpenedPassword = !isOpenedPassword;
                //显示图片
                binding.ivPasswordVisible.setImageResource(isOpenedPassword ? R.mipmap.icon_password_open : R.mipmap.icon_password_hide);
                binding.etPassword.setTransformationMethod(isOpenedPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Moves the cursor back to the end after the display mode is swapped.
                binding.etPassword.setSelection(binding.etPassword.length());
            }
        });
        binding.ivPasswordAgainVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换再次输入密码的可见不可见
                isOpenedPasswordAgain = !isOpenedPasswordAgain;
                //显示图片
                binding.ivPasswordAgainVisible.setImageResource(isOpenedPasswordAgain ? R.mipmap.icon_password_open : R.mipmap.icon_password_hide);
                binding.etPasswordAgain.setTransformationMethod(isOpenedPasswordAgain ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                binding.etPasswordAgain.setSelection(binding.etPasswordAgain.length());
            }
        });
        //设置密码可见
        binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // Both fields start visible, matching the initial true value of the two flags.
        binding.etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        binding.tvHint.setText("密码长度为8-16位，需包含特殊字符（如：%、&、#等）、大写字母、小写字母、数字中的三种或以上，不允许有空格。");
        // All four fields share this watcher, so editing any one re-evaluates the save button.
        binding.etPhone.addTextChangedListener(this);
        binding.etCode.addTextChangedListener(this);
        binding.etPassword.addTextChangedListener(this);
        binding.etPasswordAgain.addTextChangedListener(this);
        //页面访问埋点
        PageViewEventTracker.trackPageViewEventNew("访问忘记密码页", "View", "ForgetPasswordActivity", new HashMap<>());
    }

    @Override
    public void initViewObservable() {
        //验证通过，发送短信,开启倒计时
        viewModel.uc.sendSmsCode.observe(this, event -> {
            initTimer();
        });
        //修改密码完成,关闭页面
        viewModel.uc.finish.observe(this, event -> {
            // Returns result code 20000 to the caller, with the launching intent as data.
            setResult(20000, getIntent());
            finish();
        });
        //显示hint提示
        viewModel.showHilt.observe(this, show -> {
            // True after a failed password-rule check in the view model turns the hint red; false
            // keeps it grey.
            if (show) {
                binding.tvHint.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
            } else {
                binding.tvHint.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further ticks touch this destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads all four view model fields rather than s, so it does not matter which field
        // changed.
        updateSaveBtnUI();
    }

    private void updateSaveBtnUI() {
        boolean isEnable;
        // The phone must be exactly 11 characters here; for example, 10 or 12 digits leave save
        // disabled even when the other three fields are filled.
        if(!TextUtils.isEmpty(viewModel.mobile.get()) && viewModel.mobile.get().length() == 11 &&
                !TextUtils.isEmpty(viewModel.smsCode.get()) &&
                !TextUtils.isEmpty(viewModel.passWord.get()) &&
                !TextUtils.isEmpty(viewModel.rePassWord.get())){
            isEnable = true;
        }else {
            isEnable = false;
        }
        binding.tvSave.setEnabled(isEnable);
        // Dims the disabled button to 40% opacity instead of hiding it.
        binding.tvSave.setAlpha(isEnable?1f : 0.4f);
    }
}
