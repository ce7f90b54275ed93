/*
 * Hides and shows the soft keyboard through InputMethodManager, copies text to the clipboard, and
 * detects the keyboard from window geometry. keyboardHeight compares the decor view's visible
 * frame with the root height. isKeyboardVisible and the layout listener of
 * setVisibilityEventListener both rely on it, and the listener reports only changes.
 */
package com.evsatro.core.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard and clipboard.
 */
public final class KeyboardUtils {

    /**
     * A keyboard counts as open when it covers more than this share of the window.
     */
    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    public interface OnKeyboardVisibilityListener {
        /**
         * @return true to stop listening
         */
        boolean onVisibilityChanged(boolean isOpen, int keyboardHeightInPx);
    }

    private KeyboardUtils() {
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must belong to the window whose keyboard
        // should close.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the keyboard for the field after delayMillis.
     */
    public static void showKeyboard(EditText editText, int delayMillis) {
        // postDelayed runs the call on the field's UI thread after the delay. Focus is requested
        // first so the field can take the input.
        editText.postDelayed(() -> showKeyboard(editText, true), delayMillis);
    }

    public static void showKeyboard(EditText editText, boolean requestFocus) {
        if (requestFocus) {
            editText.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isKeyboardVisible(Activity activity) {
        return keyboardHeight(activity) > 0;
    }

    private static int keyboardHeight(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Counts the pixels below the visible frame. With a root height of 2400 and a visible
        // bottom of 1500, 900 are covered, above the 360 threshold, so 900 is returned. A 100px
        // navigation bar stays under the threshold and gives 0.
        int covered = root.getRootView().getHeight() - visible.bottom;
        return covered > root.getRootView().getHeight() * KEYBOARD_MIN_RATIO ? covered : 0;
    }

    /**
     * Calls the listener whenever the keyboard opens or closes, until it returns true.
     */
    public static void setVisibilityEventListener(Activity activity, OnKeyboardVisibilityListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts closed, so the first report comes when the keyboard first opens. Layouts that
            // keep the same state are ignored.
            private boolean wasOpen = false;

            @Override
            public void onGlobalLayout() {
                int height = keyboardHeight(activity);
                boolean isOpen = height > 0;
                if (isOpen == wasOpen) {
                    return;
                }
                wasOpen = isOpen;
                if (listener.onVisibilityChanged(isOpen, height)) {
                    // The listener is removed from the observer it was added to, and only when the
                    // callback returns true.
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    public static void setClipboardContent(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and carries the text as plain text, replacing what was on the
        // clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, content));
    }
}
