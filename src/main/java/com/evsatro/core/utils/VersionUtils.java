package com.evsatro.core.utils;

import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * Version of the app and of the device's Android.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    public static int getVersionCode() {
        return (int) AppUtils.getVersionCode(Utils.getContext());
    }

    /**
     * "" when the package cannot be read.
     */
    public static String getVersionName() {
        PackageInfo info = AppUtils.getPackageInfo(Utils.getContext());
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAndroidOSVersion() {
        return Build.VERSION.RELEASE;
    }
}
