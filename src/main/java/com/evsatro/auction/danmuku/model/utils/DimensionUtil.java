/*
 * Converts dp and sp to pixels with the context's display metrics; sp also follows the user's font
 * scale.
 */
package com.evsatro.auction.danmuku.model.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp and sp to pixels on the given context's display.
 */
public final class DimensionUtil {

    private DimensionUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to whole pixels: 1.5 dp at density 3 is 4.5, giving 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
