/*
 * Hosts the phone-number rebinding form, whose fields and commands live in BindPhoneViewModel. The
 * activity itself owns two independent 60-second countdowns, one for each "send code" button.
 * After a code is sent, the view model posts true for the old number or false for the new one
 * through uc.sendSmsCode, and initViewObservable starts the matching countdown. Each countdown
 * ticks on a java.util.Timer background thread and uses runOnUiThread for every button update.
 * onDestroy cancels any timer that is still running.
 */
package com.evsatro.user.ui.activity.bindPhone;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityBindPhoneBinding;

import java.text.MessageFormat;
import java.util.Timer;

/**
 * 换绑手机号
 */
public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding, BindPhoneViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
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
    public void initUi() {
        viewModel.setContext(mContext);
        binding.bindPhoneBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

    }

    /**
     * Each Timer is paired with its remaining-second count. A timer is set back to null once its
     * countdown finishes.
     */
    private Timer moldTimer = null;
    private int oldCount = 60;

    private Timer newTimer = null;
    private int newCount = 60;

    @Override
    public void initViewObservable() {
        viewModel.uc.sendSmsCode.observe(this,isOld->{
            // uc.sendSmsCode is declared as a raw SingleLiveEvent, so the observer receives an
            // Object and casts it to boolean.
            if ((boolean)isOld) {
                initOldTimer();
            }else {
                initNewTimer();
            }
        });
    }

    private void initOldTimer() {
        // The count is reset and the button disabled before scheduling, so the same button cannot
        // start a second countdown while one runs. A delay of 0 shows the first tick at once. The
        // text then reads "60s", "59s" and so on down to "0s". On that tick the count drops to -1
        // and the button is restored, which makes 61 ticks about 60 seconds apart from the first.
        oldCount = 60;
        binding.modMobileOldSendSmscodeBtn.setEnabled(false);
        binding.modMobileOldSendSmscodeBtn.setTextColor(getResources().getColor(R.color.color939393));
        moldTimer = new Timer();
        BaseTimerTask mtask = new BaseTimerTask(() -> {
            runOnUiThread(() -> {
                // The current value is displayed before it is decremented, which is why "0s" is
                // shown before the reset.
                binding.modMobileOldSendSmscodeBtn.setText(MessageFormat.format("{0}s ", oldCount));
                oldCount--;
                if (oldCount < 0) {
                    // Cancelling and nulling happen on the UI thread inside the last tick, and the
                    // count is restored to 60 for the next send.
                    moldTimer.cancel();
                    moldTimer = null;
                    binding.modMobileOldSendSmscodeBtn.setEnabled(true);
                    binding.modMobileOldSendSmscodeBtn .setTextColor(getResources().getColor(R.color.color000000));
                    binding.modMobileOldSendSmscodeBtn .setText("重新发送");
                    oldCount = 60;
                }
            });
        });
        moldTimer.schedule(mtask, 0, 1000);
    }

    private void initNewTimer() {
        // This mirrors the old-number countdown but uses its own timer and count, so both buttons
        // can count down at the same time.
        newCount = 60;
        binding.modMobileNewSendSmscodeBtn.setEnabled(false);
        binding.modMobileNewSendSmscodeBtn .setTextColor(getResources().getColor(R.color.color939393));
        newTimer = new Timer();
        BaseTimerTask mtask = new BaseTimerTask(() -> {
            runOnUiThread(() -> {
                binding.modMobileNewSendSmscodeBtn .setText(MessageFormat.format("{0}s ", newCount));
                newCount--;
                if (newCount < 0) {
                    newTimer.cancel();
                    newTimer = null;
                    binding.modMobileNewSendSmscodeBtn .setEnabled(true);
                    binding.modMobileNewSendSmscodeBtn .setTextColor(getResources().getColor(R.color.color000000));
                    binding.modMobileNewSendSmscodeBtn .setText("重新发送");
                    newCount = 60;
                }
            });
        });
        newTimer.schedule(mtask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Pending timers are cancelled so that no tick posts updates to this activity's views
        // after it is destroyed.
        if (moldTimer != null) {
            moldTimer.cancel();
        }
        if (newTimer != null) {
            newTimer.cancel();
        }
        super.onDestroy();
    }
}
