/*
 * Wraps an inner vertical LinearLayout in a NestedScrollView, so any number of children, from XML
 * or code, scroll as one column. Both addView overloads send every child except that column into
 * it. A scroll state is kept alongside: the touch flag from dispatchTouchEvent makes scroll
 * changes count as dragging, fling makes settling, and touch release or the end of non-touch
 * nested scrolling returns to idle. The listener hears each vertical position change with the
 * current state, plus one extra call when the state switches to idle.
 */
package com.evsatro.res.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

/**
 * A vertical column of views that scrolls as one; nested lists scroll along through nested
 * scrolling. Vertical scroll changes go to the OnScrollChangeListener.
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private final LinearLayout content;
    private OnScrollChangeListener onVerticalScrollChangeListener;
    private int stickyOffset;
    private int scrollState = SCROLL_STATE_IDLE;
    private boolean touching;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // super.addView is used because this class's own addView would route the column into
        // itself; -1 appends it.
        super.addView(content, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // fillViewport stretches the column to at least the viewport height when the content is
        // short.
        setFillViewport(true);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // content is still null while the superclass constructor runs, because the final field is
        // assigned after it, so any child added then goes straight to the scroll view.
        if (content == null || child == content) {
            super.addView(child, index, params);
        } else {
            // The params are rebuilt as LinearLayout params through the ViewGroup.LayoutParams
            // constructor, which carries over the width and height.
            content.addView(child, index, new LinearLayout.LayoutParams(params));
        }
    }

    // NestedScrollView refuses a second child in this form too (the inflater's): it goes to the column
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        this.onVerticalScrollChangeListener = listener;
    }

    /** Distance from the top at which sticky views stop. */
    public void setStickyOffset(int stickyOffset) {
        this.stickyOffset = stickyOffset;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // While a finger is down, any scroll change marks the state as dragging before the
        // listener is told, so that call reports state 1.
        if (touching) {
            scrollState = SCROLL_STATE_DRAGGING;
        }
        // Changes that are only horizontal (t equal to oldt) are not reported.
        if (onVerticalScrollChangeListener != null && t != oldt) {
            onVerticalScrollChangeListener.onScrollChange(this, t, oldt, scrollState);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The flag is set before super handles the event, so scrolling during the same gesture
            // already counts as dragging.
            touching = true;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // This runs after super, so a fling started by the release has already switched the state
        // to settling; only a drag that ends without a fling drops to idle here.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (scrollState == SCROLL_STATE_DRAGGING) {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
        return handled;
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        setScrollState(SCROLL_STATE_SETTLING);
    }

    @Override
    public void stopNestedScroll(int type) {
        super.stopNestedScroll(type);
        // The end of the non-touch nested scroll marks the end of a fling, so settling turns to
        // idle; a touch-type stop is left to dispatchTouchEvent.
        if (type == ViewCompat.TYPE_NON_TOUCH && scrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private void setScrollState(int state) {
        // A repeated state is ignored, and only idle is announced, with scrollY passed as both new
        // and old, for example (this, 300, 300, 0).
        if (scrollState != state) {
            scrollState = state;
            if (state == SCROLL_STATE_IDLE && onVerticalScrollChangeListener != null) {
                int y = getScrollY();
                onVerticalScrollChangeListener.onScrollChange(this, y, y, state);
            }
        }
    }
}
