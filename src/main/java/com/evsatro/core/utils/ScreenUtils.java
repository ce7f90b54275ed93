/*
 * Reports display sizes and changes system-UI state. The sizes mostly come through the application
 * context that Utils holds, so those methods throw until Utils.init has run. metrics() feeds the
 * usable-area sizes, while the window manager's real size gives the full display including bars.
 * The remaining methods change an activity window's flags, a view's height or the keyboard.
 */
package com.evsatro.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen sizes in pixels, the soft keyboard and the system bars.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        return Utils.getContext().getResources().getDisplayMetrics();
    }

    public static int getPhoneWidthPixels() {
        return metrics().widthPixels;
    }

    public static int getPhoneHeightPixels() {
        return metrics().heightPixels;
    }

    /**
     * Same value as getPhoneHeightPixels, the display-metrics height, which can be smaller than
     * getFullPhoneHeight.
     */
    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * The whole display height, system bars included.
     */
    public static int getFullPhoneHeight() {
        WindowManager windowManager = (WindowManager) Utils.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static int getRealScreenWidthPixels(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * The height the system declares for the navigation bar, 0 if it declares none.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // getIdentifier returns 0 when the platform has no such dimen, hence the check.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * The navigation bar's height when it takes room below the content, else 0.
     */
    public static int getNavigationBarHeightIfRoom(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        // Root insets are null while the decor view is not attached. Otherwise the bottom
        // system-window inset is used directly.
        if (insets != null) {
            return insets.getSystemWindowInsetBottom();
        }
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // Fallback: the real display height minus the bottom of the visible frame, e.g. 2400 -
        // 2274 gives 126. It is clamped at 0 so it never goes negative.
        return Math.max(0, getFullPhoneHeight() - visible.bottom);
    }

    public static void resetViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * Closes the soft keyboard of the activity's focused view.
     */
    public static void hiddenKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token is used, so the activity
            // window's keyboard still closes.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Full screen: status and navigation bars hidden until the user swipes them in.
     */
    public static void hideSystemUI(Activity activity) {
        // IMMERSIVE_STICKY hides swiped-in bars again by itself. The LAYOUT flags lay content out
        // as if the bars were gone, so it does not jump when they show.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void showSystemUI(Activity activity) {
        // The flag value is 0, so this clears every system-UI flag on the decor, including the
        // light-status-bar bit that StatusBarUtil sets.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
