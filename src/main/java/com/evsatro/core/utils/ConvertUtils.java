/*
 * Converts between dp, sp and pixels using the system display metrics from Resources.getSystem(),
 * not a particular context's.
 */
package com.evsatro.core.utils;

import android.content.res.Resources;

/**
 * Unit conversion by the screen's density, rounded to the nearest pixel.
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        // Adding 0.5 before the int cast rounds non-negative values. At density 2.75, 10dp is 27.5
        // + 0.5, which gives 28px.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float pxValue) {
        return (int) (pxValue / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(int pxValue) {
        return px2dp((float) pxValue);
    }

    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font size setting, so sp results grow with it.
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
