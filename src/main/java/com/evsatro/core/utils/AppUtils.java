/*
 * Reads flags and package data for the app's own package. The getters share one PackageInfo
 * lookup, and a failed lookup turns into 0.
 */
package com.evsatro.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app, read from the package manager.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isDebuggable(Context context) {
        // Tests the single flag bit that the manifest's debuggable setting controls.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 0 when the package cannot be read.
     */
    public static long getFirstInstallTime(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.firstInstallTime;
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.getLongVersionCode();
    }

    /**
     * Package-private, and null on NameNotFoundException, so callers must null-check as both
     * getters do. Flags 0 asks for no extra sections.
     */
    static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
