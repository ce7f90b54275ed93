/*
 * Writes each tagged message to the java.util.logging logger named by the tag, reducing Android
 * levels to two JUL levels.
 */
package com.evsatro.core.http.interceptor.logging;

/**
 * <p>Description  : JavaUtilLoggingLogger.</p>
 */
public class JulLogBridge {

    protected JulLogBridge() {
        throw new UnsupportedOperationException();
    }

    static void log(int level, String tag, String msg) {
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(tag);
        // Only android.util.Log.INFO maps to INFO; every other level, including DEBUG and ERROR,
        // is written as WARNING.
        if (level != android.util.Log.INFO) {
            logger.log(java.util.logging.Level.WARNING, msg);
        } else {
            logger.log(java.util.logging.Level.INFO, msg);
        }
    }

}
