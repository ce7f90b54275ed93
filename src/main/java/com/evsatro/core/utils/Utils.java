package com.evsatro.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the application context (set once by init at start) and a small in-memory store of values
 * shared for the life of the process.
 */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private static final Map<String, Object> TEMP_DATA = new ConcurrentHashMap<>();

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    /**
     * Throws until init has been called.
     */
    public static Context getContext() {
        if (context != null) {
            return context;
        }
        throw new NullPointerException("Utils.init(application) must run first");
    }

    public static void putTempData(String key, Object value) {
        if (value == null) {
            TEMP_DATA.remove(key);
        } else {
            TEMP_DATA.put(key, value);
        }
    }

    public static Object getTempData(String key, Object defaultValue) {
        Object value = TEMP_DATA.get(key);
        return value == null ? defaultValue : value;
    }

    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
