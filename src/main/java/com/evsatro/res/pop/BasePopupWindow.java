/*
 * Shows the popup at a screen position computed from an anchor view's on-screen bounds and the
 * popup's own size. The content view is measured first against the screen size, then placed by one
 * vertical and one horizontal rule. The result is shifted by x and y and, with fitInScreen,
 * clamped inside the screen. A content view must be set before showOnAnchor, since it is measured
 * there.
 */
package com.evsatro.res.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow placed relative to an anchor view. vertPos: 0 centred on the anchor, 1 above it,
 * 2 below it, 3 top edges aligned, 4 bottom edges aligned; horizPos: 0 centred, 1 to its left,
 * 2 to its right, 3 left edges aligned, 4 right edges aligned. x and y then shift it; with
 * fitInScreen it is kept inside the screen.
 */
public class BasePopupWindow extends PopupWindow {
    /**
     * Vertical and horizontal constants share values (ABOVE and LEFT are both 1), so their meaning
     * depends on which argument carries them; unknown values centre.
     */
    public static final int CENTER = 0;
    public static final int ABOVE = 1;
    public static final int BELOW = 2;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int ALIGN_TOP = 3;
    public static final int ALIGN_BOTTOM = 4;
    public static final int ALIGN_LEFT = 3;
    public static final int ALIGN_RIGHT = 4;

    public BasePopupWindow() {
        super();
    }

    public BasePopupWindow(Context context) {
        super(context);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y) {
        // Defaults to keeping the popup on screen.
        showOnAnchor(anchor, vertPos, horizPos, x, y, true);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        // Clipping follows fitInScreen, so a popup shown without fitting may extend past the
        // screen edges.
        setClippingEnabled(fitInScreen);
        View content = getContentView();
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        // MATCH_PARENT and WRAP_CONTENT sizes are measured against the screen, so the size is
        // known before the window is shown.
        content.measure(spec(getWidth(), screenWidth), spec(getHeight(), screenHeight));
        int width = getWidth() == ViewGroup.LayoutParams.MATCH_PARENT ? screenWidth : content.getMeasuredWidth();
        int height = getHeight() == ViewGroup.LayoutParams.MATCH_PARENT ? screenHeight : content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int ax = location[0], ay = location[1], aw = anchor.getWidth(), ah = anchor.getHeight();
        int top;
        switch (vertPos) {
            case ABOVE:
                top = ay - height;
                break;
            case BELOW:
                top = ay + ah;
                break;
            case ALIGN_TOP:
                top = ay;
                break;
            case ALIGN_BOTTOM:
                top = ay + ah - height;
                break;
            default:
                // Centring uses integer division: anchor y 200, anchor height 40 and popup height
                // 30 give 200 + 5 = 205.
                top = ay + (ah - height) / 2;
                break;
        }
        int left;
        switch (horizPos) {
            case LEFT:
                left = ax - width;
                break;
            case RIGHT:
                left = ax + aw;
                break;
            case ALIGN_LEFT:
                left = ax;
                break;
            case ALIGN_RIGHT:
                left = ax + aw - width;
                break;
            default:
                // Anchor x 100, anchor width 50 and popup width 80 give 100 + (-30) / 2 = 85.
                left = ax + (aw - width) / 2;
                break;
        }
        left += x;
        top += y;
        if (fitInScreen) {
            // Clamps into [0, screen - size]; a popup larger than the screen ends up at 0.
            left = Math.max(0, Math.min(left, screenWidth - width));
            top = Math.max(0, Math.min(top, screenHeight - height));
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, left, top);
    }

    private static int spec(int size, int screen) {
        // MATCH_PARENT fills the screen exactly, WRAP_CONTENT may use up to the screen, and a
        // fixed size is measured exactly.
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
