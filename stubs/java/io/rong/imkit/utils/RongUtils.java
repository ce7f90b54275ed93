// Stand-in for the IM kit's helpers: screen width, dp to pixels, whether an activity is gone, and the cache of
// measured text widths that the app clears when the configuration changes.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.res.Resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RongUtils {
    private static final Map<String, Integer> textWidths = new ConcurrentHashMap<>();

    public static Map<String, Integer> getTextWidthMap() {
        return textWidths;
    }

    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
