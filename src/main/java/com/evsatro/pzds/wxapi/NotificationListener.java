/*
 * Listens for notification events as an Android NotificationListenerService and writes a log line
 * for each lifecycle and notification callback it overrides. The removal callbacks and lifecycle
 * hooks call the superclass first; onNotificationPosted only logs. isAppInForeground looks up this
 * app's own process in the running-process list.
 */
package com.evsatro.pzds.wxapi;

import android.app.ActivityManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.evsatro.core.utils.MLog;

import java.util.Iterator;
import java.util.List;

public class NotificationListener extends NotificationListenerService {

    /**
     * Evaluates as 30 × 1000 = 30000 milliseconds, kept as a long by the 30L literal.
     */
    private static final long THIRTY_SECONDS_IN_MS = 30L * 1000;

    /**
     * Each of the three removal overloads logs a different message, so the log shows which variant
     * the platform invoked.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);


        MLog.e("系统消息");
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationRemoved(sbn, rankingMap);

        MLog.e("系统消息2");
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap, int reason) {
        super.onNotificationRemoved(sbn, rankingMap, reason);

        MLog.e("系统消息3");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        MLog.e("系统消息4");


    }

    @Override
    public void onCreate() {
        super.onCreate();

        MLog.e("系统消息启动");
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();

        MLog.e("系统消息链接");
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();

        MLog.e("系统消息断开");
    }

    /**
     * Returns true only when a process named exactly as this package has importance
     * IMPORTANCE_FOREGROUND. Returns false when the process list is null or no process matches.
     * The first process with a matching name decides the result.
     */
    private boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(getPackageName())) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
