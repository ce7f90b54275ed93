/*
 * Shows a non-cancelable loading dialog whose progress bar fills over about 60 seconds and then
 * reports a timeout. onCreate sets the bar's maximum and starts a Timer that ticks every 100 ms.
 * Each tick runs on the activity's UI thread, lowers mCount by 10 and shows the elapsed amount as
 * progress. setActivity must be called before show, because onTimer posts through that activity.
 */
package com.evsatro.goods.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.goods.R;
import com.evsatro.res.progress.PZProgressBar;

import java.util.Timer;

public class ReleaseLoading extends Dialog implements ITimerListener {
    private PZProgressBar dialog_release_loading_progress;
    /**
     * 6000 progress units used up at 10 per 100 ms tick: 600 ticks, or about 60 seconds, so one
     * unit is roughly one millisecond.
     */
    private int max = 10 * 60 * 10;
    private int mCount;
    private Timer mTimer = null;
    private Activity activity;

    @Override
    public void onTimer() {
        // Once the dialog is dismissed, the next tick cancels the timer.
        if (!isShowing()) {
            close();
        } else {
            activity.runOnUiThread(() -> {
                mCount -= 10;
                int i = max - mCount;
                dialog_release_loading_progress.setProgress(i <= 0 ? 0 : i);
                // mCount first goes below zero on tick 601 (6000 - 6010 = -10); the dialog is
                // dismissed before onTimeOut is called.
                if (mCount < 0 && isShowing()) {
                    dismiss();
                    if (listener != null) {
                        listener.onTimeOut();
                    }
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

    public ReleaseLoading(Context context) {
        super(context, R.style.LoadingStyle);
    }

    private void initTimer() {
        mCount = max;
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(this);
        mTimer.schedule(task, 0, 100);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_release_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        dialog_release_loading_progress = findViewById(R.id.dialog_release_loading_progress);
        dialog_release_loading_progress.setMax(max);
        initTimer();
    }

    private ReleaseLoadingListener listener;

    public void setListener(ReleaseLoadingListener listener) {
        this.listener = listener;
    }

    public interface ReleaseLoadingListener {
        void onTimeOut();
    }
}
