/*
 * Shows a bottom sheet that waits for the authorization result of a goods request, running a
 * server poll and a one-minute progress countdown side by side. onCreate starts both.
 * xiaosuanAuthResult asks the server and asks again every 5 seconds while the dialog is showing.
 * The timer moves two progress bars every 100 ms. The poll can end the flow early with a success,
 * a hand-off to the SMS code step, or an error toast; otherwise the countdown ends it as a
 * success. setData must be called before show, because onCreate and onTimer use the activity and
 * request id it stores.
 */
package com.evsatro.goods.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.res.progress.PZProgressBar;

import java.util.Timer;

public class ReleaseGoodsSmsCodeVerifyDialog extends Dialog implements ITimerListener {
    private Activity context;
    private PZProgressBar release_goods_sms_verify_progress;
    private PZProgressBar release_goods_sms_verify_progress2;
    /**
     * Divisor in the label margin formula; with 1, the margin in dp is half the progress.
     */
    private int minute = 1;
    /**
     * Countdown length in ticks: 600 ticks of 100 ms is about 60 seconds. It is also the maximum
     * of both bars, and max / 10 = 60 is the progress threshold for the label margin.
     */
    private int max = 10 * 60;
    /**
     * Ticks remaining; initTimer sets it to max, and it is only decreased inside the UI-thread
     * runnable in onTimer.
     */
    private int mCount;
    private Timer mTimer = null;
    private String goodsRequestId;

    public void setData(Activity context, String goodsRequestId) {
        this.context = context;
        this.goodsRequestId = goodsRequestId;
    }

    public ReleaseGoodsSmsCodeVerifyDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    public void onTimer() {
        // A tick after the dialog is gone cancels the timer instead of touching views, so
        // dismissing from any path stops the countdown by the next tick.
        if (!isShowing()) {
            close();
        } else {
            // Counter and view changes are posted to the activity's UI thread; context is null
            // until setData runs.
            context.runOnUiThread(() -> {
                mCount--;
                // i counts elapsed ticks, starting at 1.
                int i = max - mCount;
                // Piecewise progress: fast for the first 100 ticks, slower up to 300, slowest after
                double o = (i <= 100 ? 3.6 * i
                        : i > 100 && i <= 300 ? 0.9 * (i - 100) + 360 : 0.2 * (i - 300) + 540);
                // Worked values of the curve: i = 50 gives 180, i = 100 gives 360, i = 200 gives
                // 450, i = 300 gives 540 and i = 600 gives exactly 600, so the bar is full when
                // the count reaches zero.
                int progressInt = (int) o;
                release_goods_sms_verify_progress.setProgress(progressInt > 0 ? progressInt : 0);
                // Up to progress 60 the label offset follows the progress (progress 36 gives -18
                // dp through integer division by minute * 2); past 60 it stays at -35 dp.
                if (progressInt > max / 10) {
                    release_goods_sms_verify_progress2.setTextMargin(-ConvertUtils.dp2px(35));
                } else {
                    release_goods_sms_verify_progress2.setTextMargin(-ConvertUtils.dp2px(progressInt / (minute * 2)));
                }
                release_goods_sms_verify_progress2.setProgress(progressInt <= 0 ? 0 : progressInt);
                // Reached on the tick after the bar fills (i = 601, about 60 seconds in): running
                // out of time is reported as a verification success, then the timer is cancelled
                // and the dialog dismissed.
                if (mCount < 0 && isShowing()) {
                    if (listener != null) {
                        listener.onVerifySuccess(goodsRequestId);
                    }
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    mTimer = null;
                    dismiss();
                }
            });
        }
    }

    private void close() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
    }


    /**
     * Runs the first tick with no delay and then every 100 ms; onCreate calls this once for each
     * creation.
     */
    private void initTimer() {
        mCount = max;
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(this);
        mTimer.schedule(task, 0, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_release_goods_sms_verify);
        // Back and outside touches are ignored, so only a server result or the countdown closes
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);
        release_goods_sms_verify_progress = findViewById(R.id.release_goods_sms_verify_progress);
        release_goods_sms_verify_progress2 = findViewById(R.id.release_goods_sms_verify_progress2);
        release_goods_sms_verify_progress.setMax(max);
        release_goods_sms_verify_progress2.setMax(max);
        // The first poll and the countdown start at the same moment.
        xiaosuanAuthResult();
        initTimer();
    }


    /**
     * Asks the server for the result of goodsRequestId and branches on the returned code string;
     * bindToLifecycle ties the request to the activity.
     */
    private void xiaosuanAuthResult() {
        RetrofitClient.getInstance().create(GoodsApiService.class).xiaoSuanAuthResult(goodsRequestId)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity result) {
                        // Results that arrive after dismissal are ignored, and no retry is
                        // scheduled from them, which ends the polling chain.
                        if (isShowing()) {

                            switch (result.getCode()) {
                                // Codes -1 and 8 stop the global loading indicator, show a toast
                                // and dismiss, with no listener callback.
                                case "-1":
                                    Loading.stopLoading();
                                    Toaster.show("密码错误");
                                    dismiss();
                                    break;
                                // Code 2 hands over to the SMS code step; the timer is not
                                // cancelled here but stops on its next tick because the dialog is
                                // no longer showing.
                                case "2":
                                    dismiss();
                                    if (listener != null) {
                                        listener.inputSmsCode(goodsRequestId);
                                    }
                                    break;
                                case "6":
                                    //成功
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                    }
                                    mTimer = null;
                                    dismiss();
                                    if (listener != null) {
                                        listener.onVerifySuccess(goodsRequestId);
                                    }
                                    break;
                                case "8":
                                    Loading.stopLoading();
                                    Toaster.show("上号失败");
                                    dismiss();
                                    break;
                                // Any other code means there is no final result yet, so the same
                                // request is sent again after 5 seconds. A retry already queued
                                // when the dialog closes still sends its request, but its result
                                // is dropped by the isShowing check.
                                default:
                                    // Still pending, poll again later
                                    new Handler().postDelayed(() -> {
                                        xiaosuanAuthResult();
                                    }, 5000);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failed requests are retried on the same 5-second schedule while the
                        // dialog is showing.
                        if (!isShowing()) {
                            return;
                        }
                        new Handler().postDelayed(() -> {
                            xiaosuanAuthResult();
                        }, 5000);
                    }
                });
    }

    private OnReleaseGoodsSmsCodeVerifyDialogListener listener;

    /**
     * onVerifySuccess comes from server code 6 or from the countdown running out; inputSmsCode
     * comes from server code 2.
     */
    public interface OnReleaseGoodsSmsCodeVerifyDialogListener {
        void onVerifySuccess(String goodsRequestId);

        void inputSmsCode(String goodsRequestId);
    }

    public void setListener(OnReleaseGoodsSmsCodeVerifyDialogListener listener) {
        this.listener = listener;
    }
}
