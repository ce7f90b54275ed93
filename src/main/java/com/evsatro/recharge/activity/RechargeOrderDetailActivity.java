/*
 * Shows one recharge order and lets the user pay, contact customer service, confirm receipt, buy
 * again or copy the order number. The injected orderNo goes into the view model, which loads the
 * details in initData and again on later resumes. The detail observer starts or stops a payment
 * countdown depending on the order status. The payment-method observer fills the adapter and picks
 * the default payChannel, which clickItem can change and the pay button sends. showOne,
 * getPaymentResults, the timer and the disposables are shared across lifecycle callbacks, and
 * onDestroy releases the timer and disposables.
 */
package com.evsatro.recharge.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.ButtonClickUtils;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PageViewEventTracker;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.recharge.BR;
import com.evsatro.recharge.R;
import com.evsatro.recharge.adapter.PayMethodAdapter;
import com.evsatro.recharge.databinding.ActivityRechargeOrderDetailBinding;
import com.evsatro.recharge.viewModel.RechargeOrderDetailViewModel;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class RechargeOrderDetailActivity extends BaseActivity<ActivityRechargeOrderDetailBinding, RechargeOrderDetailViewModel>  implements PayMethodAdapter.OnItemAdapterListener  {

    public String orderNo;

    /**
     * When present, initUi opens it right away in the web page titled "支付" (Pay).
     */
    public String payUrl;

    /**
     * Lets the first onResume return without refetching. Only later resumes, such as coming back
     * from the payment page, do work.
     */
    private boolean showOne = true;
    private PayMethodAdapter payMethodAdapter;
    /**
     * Channel sent with the pay request. It is null until the payment methods arrive, then
     * defaults to the first method, and clickItem replaces it.
     */
    private String payChannel;
    private CountDownTimer countDownTimer;

    /**
     * Holds the three-second wait subscription started in onResume and is disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    // 是否获取支付结果
    public boolean getPaymentResults = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_recharge_order_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        // Opaque light gray status bar with RGB values F7, F7, F7.
        StatusBarUtil.setStatusBarColor(this, Color.argb(0xFF, 0xF7, 0xF7, 0xF7));
        if (!TextUtils.isEmpty(payUrl)) {
            ARouter.getInstance().build("/other/Web").withString("title", "支付").withString("url", payUrl).withBoolean("close", true).navigation();
            // Cleared after use, so this value opens the payment page only once.
            payUrl = "";
        }

        if (StringUtils.isNotEmpty(orderNo)) {
            viewModel.orderNo.set(orderNo);
        }

        binding.payTypeRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        payMethodAdapter = new PayMethodAdapter();
        binding.payTypeRecycler.setAdapter(payMethodAdapter);

        binding.orderTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        binding.orderTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickEventTracker.trackClickEvent(view, "RechargeOrderDetailActivity", null);

                // The click is recorded before this check, so rapid repeat clicks are still
                // tracked even though they are ignored.
                if (ButtonClickUtils.isFastClick()) {
                    return;
                }

                // payChannel can still be null here if no payment methods have loaded yet.
                viewModel.onLinePay(payChannel, orderNo);
            }
        });
        binding.tvContactCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickEventTracker.trackClickEvent(view, "RechargeOrderDetailActivity", null);
                // Without loaded details there is no IM user id, so nothing happens.
                if (viewModel.entity == null || viewModel.entity.get() == null) return;
                viewModel.csByOrderNo(viewModel.entity.get().getImUserId());
            }
        });
        binding.tvBuyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickEventTracker.trackClickEvent(view, "RechargeOrderDetailActivity", null);
                PageViewEventTracker.trackPageViewEvent("/Recharge/RechargeDetail", "/Recharge/TopUpCenter");
                ARouter.getInstance().build("/Recharge/TopUpCenter").navigation();
                finish();
            }
        });
        binding.tvSureReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickEventTracker.trackClickEvent(view, "RechargeOrderDetailActivity", null);
                //确认收货
                new DoubleButtonDialogBuilder(mContext)
                        .title("确认收货")
                        .message("请确认充值到账后再确认收货哦")
                        .cancelText("取消")
                        .setCancelTextColor(com.evsatro.res.R.color.color333333)
                        .setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
                        .sureText("我已确认")
                        .setSureOnClickListener(dialogView -> viewModel.receipt())
                        .setCancelOnClickListener(dialogView -> {
                        })
                        .build().show();
            }
        });
        // Copies the text currently shown in tvOrderNo rather than the orderNo field, and does
        // nothing while that text is empty.
        binding.tvOrderCopy.setOnClickListener(view -> {
            if (StringUtils.isNotEmpty(binding.tvOrderNo.getText().toString()) && mContext != null) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", binding.tvOrderNo.getText().toString());
                cmb.setPrimaryClip(mClipData);
                Toaster.show("复制成功");
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.rechargeDetail();
    }

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume is skipped.
        if (showOne) {
            showOne = false;
            return;
        }

        // Paid orders are not refreshed or waited on again.
        if (viewModel.entity.get() != null && viewModel.entity.get().getOrderStatus() != null && viewModel.entity.get().getOrderStatus().equals("PAY_SUCCESS")) {
            return;
        }
        try {
            // Once payment methods have loaded, a resume shows the loader for three seconds and
            // then stops it, with no detail refresh in this branch. Without payment methods, it
            // refetches the details instead.
            if (getPaymentResults) {
                // 获取支付结果中
                Loading.showPayLoading(this, "支付结果获取中...", false);
                Observable observable = Observable.timer(3, TimeUnit.SECONDS);
                compositeDisposable.add(observable.subscribe(aLong -> {
                            // Observable.timer emits on RxJava's computation scheduler by default,
                            // so the success path switches to the UI thread before stopping the
                            // loader.
                            runOnUiThread(() -> {
                                Loading.stopLoading();
                            });

                        }
                        , throwable -> {
                            Loading.stopLoading();
                        }, () -> {
                            Loading.stopLoading();
                        })

                );
            }
            else {
                viewModel.rechargeDetail();
            }
        }
        catch (Exception ex) {

        }
    }

    @Override
    public void initViewObservable() {
        //获取订单详情
        viewModel.uc.orderDetailsLoading.observe(this, value -> {
            if (viewModel.entity == null || viewModel.entity.get() == null)
                return;

            // PAY_PENDING (re)starts the payment countdown. Any other status cancels a running
            // timer and hides the countdown label.
            if ("PAY_PENDING".equals(viewModel.entity.get().getOrderStatus())) {
                setCountDownTimerText();
            }
            else {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                binding.waitRemainderPayTime.setVisibility(View.GONE);
            }
        });
        viewModel.payTypeList.observe(this, value -> {
            // A non-empty list also switches later resumes into the payment-results wait (see
            // onResume).
            if (CollectionUtil.isNotEmpty(value)) {
                // 获取充值结果
                getPaymentResults = true;
                payChannel = value.get(0).getPayChannel();
                payMethodAdapter.setData(value);
            }
            else {
                payMethodAdapter.clearData();
            }
        });
    }

    @Override
    public void clickItem(int position) {
        // position indexes the same list that was given to the adapter, so it must come from the
        // current payTypeList value.
        payChannel = viewModel.payTypeList.getValue().get(position).getPayChannel();
    }

    // 设置支付时间
    private void setCountDownTimerText() {
        // If there is no payment end time, or the time has already passed, the method returns
        // without showing the label.
        if (StringUtils.isEmpty(viewModel.entity.get().getPayEndTime()))
            return;

        long endDate = DateUtils.dateToStamp(viewModel.entity.get().getPayEndTime());
        if (System.currentTimeMillis() > endDate)
            return;

        binding.waitRemainderPayTime.setVisibility(View.VISIBLE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down from the end time minus now, ticking every second. Example: 3,725,000 ms
        // left gives hour 1, minute 2, second 5, shown as "01:02:05". Hours wrap at 24, so 25
        // hours shows as "01".
        countDownTimer = new CountDownTimer(endDate - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int hour = (int) (millisUntilFinished / (1000 * 60 * 60) % 24);
                int minute = (int) (millisUntilFinished / (60 * 1000) % 60);
                int second = (int) (millisUntilFinished / 1000) % 60;
                String time = hour + "";
                String minutes = minute + "";
                String seconds = second + "";
                if (hour < 10) time = "0" + hour;
                if (minute < 10) minutes = "0" + minute;
                if (second < 10) seconds = "0" + second;
                binding.waitRemainderPayTime.setText("等待剩余支付时间:" + time + ":" + minutes + ":" + seconds);
            }

            @Override
            public void onFinish() {
                // When time runs out, the timer is cleared, a true value is sent under
                // "main_recharge_order_list_switch", and the details are refetched so the new
                // status can hide the label.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                Messenger.getDefault().send(true, "main_recharge_order_list_switch");
                viewModel.rechargeDetail();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending three-second wait from touching the loader after the screen is
        // gone.
        compositeDisposable.dispose();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
