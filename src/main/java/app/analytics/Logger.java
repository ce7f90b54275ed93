/*
 * Wraps android.util.Log at three levels under one fixed tag; messages go through String.format,
 * so a literal percent sign needs %%.
 */
package app.analytics;

import android.util.Log;

/**
 * 日志记录
 */
public class Logger {

    public static void logDebug(String format, Object... args) {
        Log.d("OpenInstall", String.format(format, args));
    }

    public static void logWarn(String format, Object... args) {
        Log.w("OpenInstall", String.format(format, args));
    }

    public static void logError(String format, Object... args) {
        Log.e("OpenInstall", String.format(format, args));
    }

}
