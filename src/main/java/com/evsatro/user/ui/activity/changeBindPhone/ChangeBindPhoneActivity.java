/*
 * Hosts the change-bound-phone form and copies the injected idCardNo and oldPhone into the view
 * model, which sends the SMS code and submits the change. When the view model fires sendSmsCode, a
 * one-second timer counts the send button down from 60 and then re-enables it.
 */
package com.evsatro.user.ui.activity.changeBindPhone;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivityChangeBindPhoneBinding;

import java.text.MessageFormat;
import java.util.Timer;

public class ChangeBindPhoneActivity extends BaseActivity<ActivityChangeBindPhoneBinding, ChangeBindPhoneViewModel> {
    private Timer timer = null;
    /**
     * Seconds left on the resend countdown; set to 60 when a countdown starts and again after it
     * ends.
     */
    private int oldCount = 60;
    /**
     * Public so that the ARouter injector can write the intent extras here before initUi runs.
     */
    public String idCardNo;
    public String oldPhone;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_bind_phone;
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
        // Empty values are not copied, so changePhone leaves these keys out of its request.
        if(!TextUtils.isEmpty(idCardNo)){
            viewModel.idCardNo.set(idCardNo);
        }

        if(!TextUtils.isEmpty(oldPhone)){
            viewModel.oldPhone.set(oldPhone);
        }

        binding.bindTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.sendSmsCode.observe(this, o -> initOldTimer());
    }

    private void addObserver() {
    }


    private void initOldTimer() {
        oldCount = 60;
        binding.modMobileOldSendSmscodeBtn.setEnabled(false);
        binding.modMobileOldSendSmscodeBtn.setTextColor(getResources().getColor(R.color.color939393));
        timer = new Timer();
        // The task runs on the timer thread, so each tick posts its view update to the UI thread.
        // It shows the count and then decrements it: the first tick, at delay 0, shows 60s, and
        // after 0s the count reaches -1, which stops the timer and restores the button, about 60
        // seconds in.
        BaseTimerTask timerTask = new BaseTimerTask(() -> runOnUiThread(() -> {
            binding.modMobileOldSendSmscodeBtn.setText(MessageFormat.format("{0}s ", oldCount));

            oldCount--;
            if (oldCount < 0) {
                timer.cancel();
                timer = null;
                binding.modMobileOldSendSmscodeBtn.setEnabled(true);
                binding.modMobileOldSendSmscodeBtn.setTextColor(getResources().getColor(R.color.colorE60F0F));
                binding.modMobileOldSendSmscodeBtn.setText("重新发送");
                oldCount = 60;
            }
        }));
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so that its task no longer posts updates to a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
