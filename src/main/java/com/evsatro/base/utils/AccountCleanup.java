/*
 * Signs the user out locally and restarts the app. perform clears web storage on the thread pool,
 * resets the coupon cache, the analytics profile and the IM session, and wipes shared preferences
 * while keeping the cached H5 host. It then clears tokens and in-memory ids, closes all activities
 * and relaunches the launch activity. The short-link flag is read before restartApp runs, because
 * restartApp resets it, and that value decides whether the relaunch is delayed.
 */
package com.evsatro.base.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evsatro.base.coupon.LoginCouponManager;
import com.evsatro.base.track.TDHelper;
import com.evsatro.base.webview.WebViewUtil;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.thread.PZCommonThreadPools;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

/**
 * 集中处理账号相关的缓存清理与重启逻辑。
 */
public final class AccountCleanup {
    private static final String TAG = "AccountCleanup";

    private AccountCleanup() {
    }

    public static void perform(Context context, String reason) {
        PLog.debugLog(TAG, () -> "perform reason=" + reason);
        // The web storage clear is handed to the common thread pool instead of running inline on
        // the caller's thread.
        PZCommonThreadPools.execute(WebViewUtil::clearWebStorageData);
        MonitorHitUtils.newMonitorHit();
        LoginCouponManager.clearCache();
        MobclickAgent.onProfileSignOff();
        RongIM.getInstance().logout();
        // The cached H5 host is read before clearCommit so it survives the wipe and can be written
        // back below.
        String h5HostCache = SPUtils.getInstance().getString("h5HostCache", "");

        // Removes every stored preference, and the writes that follow re-create only the keys that
        // must survive sign-out.
        SPUtils.getInstance().clearCommit();

        SPUtils.getInstance().put("h5HostCache", h5HostCache);
        // Re-seeds the consent and guide flags with fixed values so these keys are not left at
        // their post-clear defaults.
        SPUtils.getInstance().putCommit("PRIVACY_POLICY", true);
        SPUtils.getInstance().putCommit("SHOW_GUIDE", false);
        SPUtils.getInstance().putCommit("SHOW_GUIDE_SELECT_GAME", false);

        SPUtils.getInstance().putCommit(ConstantsTagUtils.OPEN_ID_KEY, "");
        SPUtils.getInstance().putCommit(ConstantsTagUtils.UNIOID_KEY, "");
        AuthTokenHelper.removeToken();
        MemoryManagerUtils.getInstance().setShortLink("");
        MemoryManagerUtils.getInstance().setGlobalId("");
        MemoryManagerUtils.getInstance().setGroupMap(null);
        MemoryManagerUtils.getInstance().setGlobalId(null);
        MemoryManagerUtils.getInstance().setHomeGlobalId(null);
        TDHelper.logout();
        boolean isShortLink = MemoryManagerUtils.getInstance().isShortLink();

        AppManager.getAppManager().finishAllActivity();
        // The restart uses the application context, since every activity, including one the caller
        // may have passed, has just been finished.
        restartApp(context.getApplicationContext(), isShortLink);
    }

    private static void restartApp(Context context, boolean deepLinkPipe) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launch intent there is nothing to start, so the method logs and returns, leaving
        // the app with all its activities finished.
        if (launchIntent == null) {
            Log.e(TAG, "Failed to get launch intent");
            return;
        }
        MemoryManagerUtils.getInstance().setShortLink(false);
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TOP
        // removes any activities above an existing instance.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (deepLinkPipe) {
            // When the short-link flag was set, the launch is posted to the main thread 300 ms
            // later instead of starting at once.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                context.startActivity(launchIntent);
            },300);
        } else {
            context.startActivity(launchIntent);
        }
    }
}
