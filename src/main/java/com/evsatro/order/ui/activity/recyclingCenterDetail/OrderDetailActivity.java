/*
 * Shows one recycling order's detail through OrderDetailViewModel. initData loads the order by the
 * injected id. initViewObservable turns the view model's waitTime event into a running HH:MM:SS
 * countdown and its titleUpdate event into title bar text. When the countdown ends the order is
 * loaded again, and onDestroy stops the timer.
 */
package com.evsatro.order.ui.activity.recyclingCenterDetail;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityRecyclingCenterDetailBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

public class OrderDetailActivity extends BaseActivity<ActivityRecyclingCenterDetailBinding, OrderDetailViewModel> {
    @Autowired
    public String id;
    CountDownTimer countDownTimer;
    @Override
    public void initParam() {
        // Fills id from the intent; initData and the timer's onFinish both pass id to the server,
        // so it must be set before they run.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_recycling_center_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.waitTime.observe(this, o -> {
            // Each waitTime value is a millisecond span, and each value starts a new timer that
            // ticks once per second.
            countDownTimer = new CountDownTimer((long) o, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 3,725,000 ms left gives 1 h, 2 min and 5 s, shown as "01:02:05";
                    // hours wrap at 24.
                    int remianHour = (int) (millisUntilFinished / (1000 * 60 * 60) % 24);
                    int remianMin = (int) (millisUntilFinished / (1000 * 60) % 60);
                    int remianSecond = (int) (millisUntilFinished / 1000) % 60;
                    String time = remianHour + "";
                    String minute = remianMin + "";
                    String second = remianSecond + "";
                    time = (remianHour < 10 ? ("0" + time) : time) + ":" + (remianMin < 10 ? "0" + minute : minute) + ":" + (remianSecond < 10 ? "0" + second : second) + "";
                    binding.waitOrderTime.setText(time);
                }

                @Override
                public void onFinish() {
                    // Reloads the order so the status and views follow the server once the
                    // deadline passes.
                    viewModel.recyeCenterDetail(id);
                }
            }.start();
        });

        viewModel.titleUpdate.observe(this, o -> {
            String s = (String) o;
            binding.titleBar.setTitle(s);
        });

    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.recyeCenterDetail(id);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recent timer is held here; cancelling it stops ticks that would write to
        // the binding after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
