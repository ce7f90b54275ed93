/*
 * Runs 500 ms after a pause. If no resume has cleared paused since then, it marks the tracker as
 * backgrounded and records the time spent in the foreground in whole seconds.
 */
package app.analytics;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

class PauseCheckTask implements Runnable {
    final ForegroundTracker owner;

    PauseCheckTask(ForegroundTracker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.resumed && owner.paused) {
            owner.resumed = false;
            // 切换到后台，记录前台停留的秒数
            SessionTracker tracker = (SessionTracker) owner;
            long uptimeMillis = SystemClock.uptimeMillis();
            // toSeconds truncates, so 65400 ms since foregroundStartTime is recorded as 65
            // seconds.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(uptimeMillis - tracker.foregroundStartTime);
            tracker.eventRecorder.recordDuration(seconds);
        }
    }
}
