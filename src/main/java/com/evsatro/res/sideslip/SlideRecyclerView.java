/*
 * Intercepts a sideways drag on a row that has a menu, then scrolls that row's content itself
 * instead of letting the list scroll. downX and downY decide whether the drag is sideways. lastX
 * gives the step between moves. touchedItem is the row under the finger at ACTION_DOWN, and
 * openItem is the row left open after the last release. A touch on any other row closes the open
 * one first.
 */
package com.evsatro.res.sideslip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left to show the menu at their end (the row's last child, e.g. a delete
 * button). One row is open at a time; it snaps open past half the menu's width, else closed.
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * Distance in pixels the finger must move sideways before a drag counts as a slide.
     */
    private final int touchSlop;
    private View touchedItem;
    private View openItem;
    private float downX;
    private float downY;
    private float lastX;
    private boolean sliding;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Closes the open row, if any. */
    public void closeMenu() {
        if (openItem != null) {
            openItem.scrollTo(0, 0);
            openItem = null;
        }
    }

    /**
     * The menu is the row's last child. A row that is not a ViewGroup, or has a single child, has
     * menu width 0 and never slides.
     */
    private static int menuWidth(View item) {
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) item;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = e.getY();
                sliding = false;
                touchedItem = findChildViewUnder(e.getX(), e.getY());
                // A touch that lands anywhere else, including empty space, closes the open row, so
                // at most one row stays open.
                if (openItem != null && openItem != touchedItem) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                // Takes only moves past the slop that are more sideways than vertical; vertical
                // moves fall through so the list still scrolls.
                if (touchedItem != null && menuWidth(touchedItem) > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    sliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Until a slide has been intercepted, events get the normal list handling.
        if (!sliding || touchedItem == null) {
            return super.onTouchEvent(e);
        }
        int menu = menuWidth(touchedItem);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the offset. Example: scrollX 40, lastX 300, new x
                // 280 gives 60, which is then clamped between 0 and the menu width.
                int x = (int) (touchedItem.getScrollX() + lastX - e.getX());
                touchedItem.scrollTo(Math.max(0, Math.min(menu, x)), 0);
                lastX = e.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: menu 160, so the threshold is 80; released at 90 it snaps open, and at
                // 80 it closes.
                boolean open = touchedItem.getScrollX() > menu / 2;
                touchedItem.scrollTo(open ? menu : 0, 0);
                openItem = open ? touchedItem : null;
                sliding = false;
                return true;
            default:
                return true;
        }
    }
}
