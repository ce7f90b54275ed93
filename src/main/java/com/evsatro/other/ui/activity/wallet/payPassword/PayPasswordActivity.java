/*
 * Runs the pay-password setup screen: initParam injects the isSettingPassword route extra, and
 * initData copies it into the view model, where it decides whether an SMS code is required. When
 * the view model's sendSmsCode event fires, a java.util.Timer starts a 60-second countdown on the
 * get-code button. Timer ticks reach onTimer off the main thread, so the view updates are posted
 * with runOnUiThread. The timer is cancelled when the countdown ends or when the activity is
 * destroyed.
 */
package com.evsatro.other.ui.activity.wallet.payPassword;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.other.BR;
import com.evsatro.other.databinding.ActivityPayPasswordBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.sign.R;

import java.text.MessageFormat;
import java.util.Timer;

/**
 * 设置支付密码界面
 */
public class PayPasswordActivity extends BaseActivity<ActivityPayPasswordBinding, PayPasswordViewModel> implements ITimerListener {
    /**
     * Filled by ARouter injection; true means a pay password already exists, which makes the SMS
     * code mandatory in the view model.
     */
    public boolean isSettingPassword = false;
    private Timer mTimer = null;
    /**
     * Seconds shown on the button; reset to 60 both when a countdown starts and after it ends.
     */
    private int mCount = 60;

    /**
     * Disables and greys the button, then schedules a BaseTimerTask built with this activity as
     * its ITimerListener, first at 0 ms and then every 1000 ms.
     */
    private void initTimer(){
        mCount = 60;
        binding.getTextCode.setEnabled(false);
        binding.getTextCode.setTextColor(getResources().getColor(R.color.color999999));
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(this);
        mTimer.schedule(task, 0, 1000);

    }

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.evsatro.other.R.layout.activity_pay_password;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Passes the injected flag on so that clickSure in the view model can decide whether to
        // check smsCode.
        viewModel.isSettingPassword.set(isSettingPassword);

    }

    @Override
    public void initUi() {
        binding.settingBar.setOnTitleBarListener(new OnTitleBarListener(){
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.sendSmsCode.observe(this,new Observer(){
            @Override
            public void onChanged(Object o) {
               // The event's value is ignored; each successful code request restarts the
               // countdown.
               initTimer();
            }
        });
    }

    @Override
    public void onTimer() {
        // Shows the count before decrementing it, so the labels run "60s" down to "0s" over 61
        // ticks. After "0s", mCount becomes -1, the timer stops and the button is re-enabled as
        // "重新发送".
        runOnUiThread(()->{
            // 显示倒计时秒数
            binding.getTextCode.setText(MessageFormat.format("{0}s ", mCount));

            // 设置重新发送显示的时间
            mCount--;
            // 倒计时结束
            if (mCount < 0){

                if (mTimer != null) {
                    mTimer.cancel();

                }
                mTimer=null;
                binding.getTextCode.setEnabled(true);
                binding.getTextCode.setTextColor(getResources().getColor(R.color.colorE60F0F));
                binding.getTextCode.setText("重新发送");

                mCount = 60;
            }


        });

    }



    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running so its ticks no longer post updates to this
        // activity's views after destruction.
        if (mTimer!=null){
            mTimer.cancel();
        }
    }
}
