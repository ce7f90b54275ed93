package com.evsatro.res.marqueeview;

import android.content.Context;

/**
 * Window sizes.
 */
public class Utils {

    /**
     * Width of the display in pixels, taken from the context's display metrics.
     */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
