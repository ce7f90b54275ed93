/*
 * Screen for binding a phone number by SMS code, driven by a BindPhoneViewModel through data
 * binding. Router injection fills inviteCode and authCode, and initUi hands them to the view model
 * along with the context and activity. A change in either input re-checks whether the login button
 * may be enabled. A sendSmsCode event from the view model starts a 60-second resend countdown on a
 * java.util.Timer, whose ticks hop to the UI thread. A finish event triggers the view model's
 * authorization call, and a login result either shows a coupon dialog or runs the bind callback
 * and closes.
 */
package com.evsatro.sign.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.utils.KeyboardUtils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.CouponDialog;
import com.evsatro.sign.BR;
import com.evsatro.sign.R;
import com.evsatro.sign.databinding.ActivityBindPhoneLoginBinding;
import com.evsatro.sign.utils.BindPhoneLoginHelper;

import java.text.MessageFormat;
import java.util.Objects;
import java.util.Timer;

/**
 * 绑定手机号
 */
public class BindPhoneLoginActivity extends BaseActivity<ActivityBindPhoneLoginBinding, BindPhoneViewModel> implements ITimerListener, TextWatcher {
    /**
     * Non-null only while a countdown runs; cleared when it ends and cancelled in onDestroy.
     */
    private Timer mTimer = null;
    /**
     * Seconds shown on the resend button; set back to 60 when a countdown starts and when it ends.
     */
    private int mCount = 60;

    /**
     * Disables and greys out the resend button, then schedules a tick every 1000 ms starting at
     * once, with this activity as the listener given to BaseTimerTask.
     */
    private void initTimer() {
        mCount = 60;
        binding.mobileLoginSendSmsBtn.setEnabled(false);
        binding.mobileLoginSendSmsBtn.setTextColor(getResources().getColor(R.color.color999999));
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(this);
        mTimer.schedule(task, 0, 1000);
    }

    @Override
    public void onTimer() {
        // Timer ticks arrive on the timer's background thread, so view updates are posted to the
        // UI thread.
        runOnUiThread(() -> {
            // The label shows the count before decrementing: ticks show 60s, 59s, ... 0s, and on
            // that 61st tick mCount drops to -1, which ends the countdown and replaces the label
            // straight away.
            binding.mobileLoginSendSmsBtn.setText(MessageFormat.format("重新获取({0}s)", mCount));
            mCount--;
            if (mCount < 0) {
                if (null != mTimer) {
                    mTimer.cancel();
                }
                mTimer = null;
                binding.mobileLoginSendSmsBtn.setEnabled(true);
                binding.mobileLoginSendSmsBtn.setTextColor(getResources().getColor(R.color.colorE60F0F));
                binding.mobileLoginSendSmsBtn.setText("获取验证码");
                mCount = 60;
            }
        });

    }


    @Override
    public void initParam() {
        // Runs the generated injector, filling authCode and inviteCode from the launching intent's
        // extras; initUi later copies these into the view model.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the view model's fields rather than the edited text s, so both inputs are checked
        // on any change. Enabled only for a phone of exactly 11 characters plus a non-empty code;
        // for example, 10 digits leaves the button disabled at 40% opacity.
        boolean isEnable = !TextUtils.isEmpty(viewModel.mobile.get()) && viewModel.mobile.get().length() == 11 &&
                !TextUtils.isEmpty(viewModel.smsCode.get());

        binding.loginBtn.setEnabled(isEnable);
        binding.loginBtn.setAlpha(isEnable ? 1 : 0.4f);

    }

    /**
     * Filled by router injection from the inviteCode extra; stays null if the extra is absent.
     */
    public String inviteCode;

    /**
     * Filled by router injection from the authCode extra; stays null if the extra is absent.
     */
    public String authCode;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        viewModel.inviteCode.set(inviteCode);
        viewModel.authCode.set(authCode);
        binding.forgetPasswordBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                BindPhoneLoginActivity.this.finish();
            }
        });

        //点击周围关闭键盘
        binding.rlRoot.setOnClickListener(v -> KeyboardUtils.hideKeyboard(v));
        //监听编辑框
        binding.etPhone.addTextChangedListener(this);
        // Both inputs share this activity as their watcher, so afterTextChanged re-evaluates the
        // login button whichever one changes.
        binding.etCode.addTextChangedListener(this);
    }

    @Override
    public void initViewObservable() {
        //验证码倒计时
        viewModel.uc.sendSmsCode.observe(this, o -> initTimer());
        //登录完成
        viewModel.uc.finish.observe(this, o -> {
            // The view model's finish event leads to the WeChat authorization request rather than
            // closing the screen here.
            viewModel.authorization();
        });
        viewModel.getLoginResultLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNewUserFirstOrder) {
                onLoginResult(isNewUserFirstOrder);
            }
        });

    }

    /**
     * Objects.equals treats null like false, so only an explicit true shows the coupon dialog.
     * Every other path finishes the activity, running the bind callback first when one is
     * registered.
     */
    private void onLoginResult(Boolean isNewUserFirstOrder) {
        Toaster.showShort("登录成功");
        if (Objects.equals(isNewUserFirstOrder, true)) {
            CouponDialog couponDialog = new CouponDialog(this);
            couponDialog.setListener(new CouponDialog.DialogClickListener() {
                @Override
                public void onIntent() {
                    AppManager appManager = AppManager.getAppManager();
                    // Goes to the goods picker only when neither the goods list nor the goods
                    // detail activity is open; otherwise it only closes this screen. The picker is
                    // opened after returning home, with jumpType 0 and isBack true.
                    if (!appManager.containsActivity("GoodsListActivity") && !appManager.containsActivity("GoodsDetailsActivity")) {
                        AppManager.getAppManager().backHome();
                        ARouter.getInstance().build("/goods/gamePickerSelect")
                                .withInt("jumpType", 0)
                                .withBoolean("isBack", true)
                                .withString("jumpFrom", "注册登录页").navigation();
                        BindPhoneLoginActivity.this.finish();
                    } else {
                        BindPhoneLoginActivity.this.finish();
                    }
                }

                @Override
                public void onDismiss() {
                    // Dismissing the dialog completes the bind the same way as the no-coupon path:
                    // the callback runs if set, then the screen closes.
                    if (BindPhoneLoginHelper.getBindCallbackListener() != null) {
                        BindPhoneLoginHelper.getBindCallbackListener().invoke();
                    }
                    BindPhoneLoginActivity.this.finish();
                }
            });
            couponDialog.show();
        } else {
            if (BindPhoneLoginHelper.getBindCallbackListener() != null) {
                BindPhoneLoginHelper.getBindCallbackListener().invoke();
            }
            BindPhoneLoginActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so none touch the binding after the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

}
