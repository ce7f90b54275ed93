/*
 * Reports whether the app runs on an emulator by matching text in the Build fields that emulator
 * images commonly set.
 */
package com.evsatro.base.utils;

import android.content.Context;
import android.os.Build;

/**
 * Tells an emulator from a device by the build properties an emulator image sets.
 */
public class EmulatorChecker {

    private EmulatorChecker() {
    }

    public static boolean isEmulator(Context context) {
        // The first matching test returns true. The last test needs both BRAND and DEVICE to start
        // with "generic", so a generic brand alone is not enough.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
