/*
 * Converts between dp and pixels using the screen density, rounding to the nearest whole number.
 */
package com.evsatro.res.badgeview;

import android.content.Context;

/**
 * Pixel and dp conversions.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values: 10.3 dp at density 1.5 is 15.45,
        // plus 0.5 is 15.95, truncated to 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
