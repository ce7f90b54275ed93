/*
 * Detects switches between foreground and background from activity callbacks on the main thread. A
 * pause posts a PauseCheckTask 500 ms later, and a resume before then cancels it, so quick moves
 * between activities do not count as leaving. A resume after that check has run stores the new
 * foreground start time on the SessionTracker subclass.
 */
package app.analytics;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class ForegroundTracker extends ActivityLifecycleAdapter {

    private Runnable pendingCheck = null;
    private final Handler handler = new Handler(Looper.getMainLooper());

    volatile boolean resumed = true;
    volatile boolean paused = false;

    protected ForegroundTracker() {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        boolean didInBackground = !resumed;

        resumed = true;
        paused = false;

        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
            pendingCheck = null;
        }

        if (didInBackground) {
            // 切换到前台
            ((SessionTracker) this).foregroundStartTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }

        pendingCheck = new PauseCheckTask(this);
        handler.postDelayed(pendingCheck, 500);
    }
}
