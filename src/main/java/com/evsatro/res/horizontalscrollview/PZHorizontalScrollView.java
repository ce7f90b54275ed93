/*
 * Horizontal scroll view that tells one registered listener when scrolling reaches the right edge.
 * Every scroll change compares the last child's right edge with the viewport's right edge. The
 * listener is called only when the two meet exactly.
 */
package com.evsatro.res.horizontalscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class PZHorizontalScrollView extends HorizontalScrollView {
    private PZHorizontalScrollViewListener scrollViewListener;

    public PZHorizontalScrollView(Context context) {
        super(context);
    }

    public PZHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PZHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call runs first, so the parent's own scroll handling is kept before the edge
        // check.
        super.onScrollChanged(l, t, oldl, oldt);
        // 获取HorizontalScrollView中的唯一子View
        View childView = getChildAt(getChildCount() - 1);
        if (childView != null) {
            // 计算差值，如果差值为0，说明已经滑动到最右侧
            int diff = (childView.getRight() - (getWidth() + getScrollX()));
            // Only an exact zero fires; a positive diff means more content lies to the right.
            if (diff == 0) {
                onScrollEnd();
            }
        }
    }

    public void setScrollViewListener(PZHorizontalScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * With no listener set, reaching the end does nothing.
     */
    private void onScrollEnd() {
        if (scrollViewListener != null) {
            scrollViewListener.onScrollEnd();
        }
    }
}
