/*
 * Rounds dp times the system display density to the nearest pixel: 10dp at 2.625 gives 26.
 */
package com.evsatro.res.consecutivescroller;

import android.content.res.Resources;

/**
 * Sizes for the scroller.
 */
public class Util {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
