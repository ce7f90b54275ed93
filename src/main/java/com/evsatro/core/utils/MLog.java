/*
 * Gates Android logging behind one static switch. Each level has a tagless overload that forwards
 * to its tagged form, which checks the switch and only then turns the message into text for
 * android.util.Log.
 */
package com.evsatro.core.utils;

import android.util.Log;

/**
 * Log facade over android.util.Log. Nothing is written until init(true); a message without a tag
 * goes under DEFAULT_TAG.
 */
public class MLog {

    private static final String DEFAULT_TAG = "MLog";

    /**
     * Written only by init. Every tagged method reads it before building any text, so a
     * switched-off call never converts its message.
     */
    private static boolean isShowLog = false;

    private MLog() {
    }

    public static void init(boolean showLog) {
        isShowLog = showLog;
    }

    public static void d(Object msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (isShowLog) {
            Log.d(tag, text(msg));
        }
    }

    public static void i(Object msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (isShowLog) {
            Log.i(tag, text(msg));
        }
    }

    public static void w(Object msg) {
        w(DEFAULT_TAG, msg);
    }

    public static void w(String tag, Object msg) {
        if (isShowLog) {
            Log.w(tag, text(msg));
        }
    }

    public static void e(Object msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (isShowLog) {
            Log.e(tag, text(msg));
        }
    }

    /**
     * A Throwable is written with its stack trace.
     */
    private static String text(Object msg) {
        if (msg instanceof Throwable) {
            return Log.getStackTraceString((Throwable) msg);
        }
        // String.valueOf turns null into the text "null" instead of throwing, so a null message
        // still logs.
        return String.valueOf(msg);
    }
}
