/*
 * The channel, color-filter and cutout methods each pass their arguments unchanged to one
 * framework constructor or field, with no checks of their own.
 */
package com.evsatro.base.im;

import android.app.NotificationChannel;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.view.WindowManager;

/**
 * Static wrappers around framework APIs from newer API levels.
 * Callers check the SDK level before using them.
 */
public final class NotificationApiHelper {

    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        // PushUtils calls this only inside its own Android O check.
        return new NotificationChannel(id, name, importance);
    }

    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static void noOpFirst() {
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void noOpSecond() {
    }

}
