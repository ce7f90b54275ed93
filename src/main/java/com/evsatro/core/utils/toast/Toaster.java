/*
 * Routes every show and cancel through runOnMain, so the single static currentToast is touched
 * only on the main thread, and each new toast cancels the previous one before it is shown.
 */
package com.evsatro.core.utils.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.evsatro.core.utils.Utils;

/**
 * Shows one toast at a time on the application context: a new one replaces the one on screen.
 * Callable from any thread; empty text shows nothing.
 */
public final class Toaster {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Holds the last toast shown. It needs no lock because only main-thread tasks read or write
     * it.
     */
    private static Toast currentToast;

    private Toaster() {
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int stringId) {
        // The string is resolved on the calling thread, so an unknown id throws
        // Resources.NotFoundException there, before anything is posted.
        show(Utils.getContext().getString(stringId));
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void cancel() {
        runOnMain(() -> {
            if (currentToast != null) {
                currentToast.cancel();
                currentToast = null;
            }
        });
    }

    private static void show(CharSequence text, int duration) {
        // Checked before posting, so null or empty text never reaches the main thread.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        runOnMain(() -> {
            if (currentToast != null) {
                // Cancelling first keeps toasts from queuing up when shows come quickly.
                currentToast.cancel();
            }
            currentToast = Toast.makeText(Utils.getContext(), text, duration);
            currentToast.show();
        });
    }

    private static void runOnMain(Runnable task) {
        // On the main thread the task runs at once, so a show followed by a cancel there takes
        // effect in call order. Other threads post to the main handler and return.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }
}
