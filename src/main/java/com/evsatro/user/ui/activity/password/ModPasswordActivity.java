/*
 * Password change screen. It wires the title bar's back button, shows the password rules hint, and
 * turns the hint red whenever the ViewModel reports a rule violation. After each successful code
 * request it runs a countdown on the SMS code button. The countdown lives in a java.util.Timer
 * whose ticks are posted to the UI thread, and onDestroy cancels it.
 */
package com.evsatro.user.ui.activity.password;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityModPasswordBinding;

import java.text.MessageFormat;
import java.util.Timer;

@Deprecated
public class ModPasswordActivity extends BaseActivity<ActivityModPasswordBinding, ModPasswordViewModel> {

    private Timer moldTimer = null;
    /**
     * Seconds left on the resend button. It is reset to 60 at each start and again at the end of
     * each run.
     */
    private int oldCount = 60;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mod_password;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.modePasswordBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.tvHint.setText("密码长度为8-16位，需包含特殊字符（如：%、&、#等）、大写字母、小写字母、数字中的三种或以上，不允许有空格。");
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.sendSmsCode.observe(this, v -> initTimer());
        viewModel.showHilt.observe(this, v -> {
            if (v) {
                binding.tvHint.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
            } else {
                binding.tvHint.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            }
        });
    }

    private void initTimer() {
        oldCount = 60;
        binding.modPasswordSmscodeBtn.setEnabled(false);
        binding.modPasswordSmscodeBtn.setTextColor(getResources().getColor(R.color.color939393));
        moldTimer = new Timer();
        // Each one-second tick runs on the timer thread, so the button updates are wrapped in
        // runOnUiThread.
        BaseTimerTask task = new BaseTimerTask(() -> {
            runOnUiThread(() -> {
                // Ticks already queued on the UI thread can still run after the timer is cancelled
                // here or in onDestroy. This null check drops them.
                if (moldTimer == null) {
                    return;
                }
                binding.modPasswordSmscodeBtn.setText(MessageFormat.format("{0}s ", oldCount));
                // The value is shown before it is decremented, so the button reads 60s down to 0s
                // over 61 ticks, the first at once. On the 0s tick the count drops to -1, which
                // stops the timer and restores the button in that same tick.
                if (--oldCount < 0) {
                    moldTimer.cancel();
                    moldTimer = null;
                    binding.modPasswordSmscodeBtn.setEnabled(true);
                    binding.modPasswordSmscodeBtn.setTextColor(getResources().getColor(R.color.color000000));
                    binding.modPasswordSmscodeBtn.setText("重新发送");
                    oldCount = 60;
                }
            });
        });
        moldTimer.schedule(task, 0, 1000);
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from touching the binding of a
        // destroyed activity.
        if (moldTimer != null) {
            moldTimer.cancel();
            moldTimer = null;
        }
        super.onDestroy();
    }

    private void addObserver() {
    }
}
