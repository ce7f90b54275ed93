/*
 * Hides the soft keyboard. init puts a wrapper frame between the activity's content container and
 * its layout, and the wrapper watches each new touch. If a text field has focus and the touch
 * lands outside it, hideSoftKeyboard closes the keyboard through the focused view's window token.
 */
package com.evsatro.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Hides the soft keyboard: on demand, or (init) whenever the user touches a screen outside the
 * text field being edited.
 */
public class HideUtil {

    private HideUtil() {
    }

    /**
     * From now on a touch of the activity outside the focused text field hides the keyboard.
     */
    public static void init(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // init must run after setContentView, because without a content child there is nothing to
        // wrap and it returns silently.
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        View root = content.getChildAt(0);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // The root keeps its original layout parameters when it moves into the wrapper, so the
        // screen looks the same.
        content.removeView(root);
        FrameLayout wrapper = new FrameLayout(activity) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // Only the first finger-down of a gesture is checked, so scrolls and drags started
                // outside the field do not hide the keyboard repeatedly.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    View focus = activity.getCurrentFocus();
                    if (focus instanceof EditText) {
                        Rect rect = new Rect();
                        focus.getGlobalVisibleRect(rect);
                        // The raw touch point and the global visible rectangle are both in screen
                        // coordinates, so they can be compared directly.
                        if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                            hideSoftKeyboard(activity);
                        }
                    }
                }
                // Returning false never takes the touch away: the layout's views still get every
                // event.
                return false;
            }
        };
        wrapper.addView(root, params);
        content.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // The focused view supplies the window token, so with no focus there is nothing to hide.
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
