/*
 * Shows a bottom-anchored, full-width countdown dialog that counts an unlock time down once per
 * second and shows it as HH:MM:SS. setUnlockTime stores the remaining time in milliseconds.
 * onCreate starts a java.util.Timer whose BaseTimerTask calls onTimer, which subtracts 1000 ms and
 * posts the formatted text to the label, since the timer thread is not the UI thread. onStop
 * cancels and clears the timer, and onStart creates a new one when the dialog is shown again with
 * time left.
 */
package com.evsatro.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.core.utils.timer.BaseTimerTask;
import com.evsatro.core.utils.timer.ITimerListener;
import com.evsatro.goods.R;

import java.util.Timer;

public class BargainLockDialog extends Dialog implements ITimerListener {

  private TextView dialog_bargain_lock_time;
  private Timer mTimer = null;

  private int unlockTime;

  public BargainLockDialog(Context context) {
    super(context, R.style.DialogStyle);
  }

  /**
   * Takes seconds and stores milliseconds in an int, so inputs above about 2,147,483 seconds
   * overflow. Returns this so it can be chained before show().
   */
  public BargainLockDialog setUnlockTime(int time) {
    this.unlockTime = time * 1000;

    return this;
  }

  private void initTimer() {
    mTimer = new Timer();
    BaseTimerTask mTimerTask = new BaseTimerTask(this);
    // With a delay of 0 the first tick already subtracts one second, so setUnlockTime(3) first
    // shows 00:00:02.
    mTimer.schedule(mTimerTask, 0, 1000); // 立即执行，之后每1000ms执行一次
  }

  @Override
  protected void onStart() {
    super.onStart();
    // onCreate already starts the timer on the first show, so this only restarts it after onStop
    // has set mTimer to null.
    if (mTimer == null && unlockTime > 0) {
      initTimer();
    }
  }

  @Override
  protected void onStop() {
    if (mTimer != null) {
      mTimer.cancel();
    }
    mTimer = null;
    super.onStop();
  }

  @Override
  public void onTimer() {
    unlockTime = unlockTime - 1000;
    // Once the count drops below zero, the timer stops and the value is clamped so the label ends
    // at 00:00:00.
    if (unlockTime < 0) {
      if (mTimer != null) {
        mTimer.cancel();
      }
      mTimer = null;
      unlockTime = 0;
    }
    if (dialog_bargain_lock_time != null) {
      dialog_bargain_lock_time.post(() -> dialog_bargain_lock_time.setText(
          stampToDate(unlockTime)));
    }
  }

  /**
   * Example: 3725000 ms gives 3725 s, so h = 1, m = 2, se = 5 and the result is "01:02:05". Hours
   * are not wrapped at 24.
   */
  public String stampToDate(long s) {
    int totalSeconds = Long.valueOf(s / 1000).intValue();
    int h = totalSeconds / 3600;
    int m = (totalSeconds - (h * 3600)) / 60;
    int se = totalSeconds - (h * 3600) - (m * 60);
    String str = "";
    str += (h < 10 ? "0" + h : "" + h) + ":";
    str += (m < 10 ? "0" + m : "" + m) + ":";
    str += se < 10 ? "0" + se : "" + se;

    return str;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_bargain_lock);

    Window window = getWindow();
    window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
    window.setAttributes(lp);
    window.setWindowAnimations(R.style.PickerAnim);  //添加动画

    dialog_bargain_lock_time = findViewById(R.id.dialog_bargain_lock_time);

    initTimer();

    //关闭
    findViewById(R.id.dialog_bargain_lock_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
  }

}
