package com.evsatro.res.banner;

import android.content.Context;

/**
 * Unit conversion for the banner and its hint views.
 */
public class Util {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
