package com.evsatro.core.http.interceptor.logging;

import okhttp3.internal.platform.Platform;

/**
 * A Logger is a mechanism for receiving logging messages.
 */
public interface Logger {

    /**
     * A {@link Logger} defaults output appropriate for the current platform.
     */
    Logger DEFAULT = new Logger() {
        @Override
        public void log(int level, String tag, String msg) {
            // The tag is dropped; only the message and level reach OkHttp's platform logger, and
            // no throwable is ever attached.
            Platform.get().log(msg, level, null);
        }
    };

    /**
     * Called when a log message is ready.
     *
     * @param level The log level
     * @param tag   log tag
     * @param msg   The message you would like logged.
     */
    void log(int level, String tag, String msg);

}
