/*
 * Tests whether a child view shows inside a NestedScrollView or a RecyclerView. The three
 * NestedScrollView methods share one recipe: map the view's rect into scroll-view coordinates,
 * take the scroll view's visible window, and trim its top and bottom padding. They then test that
 * window against the view's rect for overlap, containment or a height ratio. The RecyclerView
 * check relies on each view's local visible rect instead.
 */
package com.evsatro.res.horizontalscrollview;

import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollViewUtils {

    /**
     * 判断指定的View是否在NestedScrollView中部分可见
     *
     * @param view 指定的View
     * @param scrollView 要检测的NestedScrollView
     * @return 如果指定的View在NestedScrollView中部分可见则返回true，否则返回false
     */
    public static boolean isViewPartiallyVisible(View view, NestedScrollView scrollView) {
        // 获取指定View的绘制区域
        final Rect viewRect = new Rect();
        // The view's own bounds, which the next call moves into the scroll view's content
        // coordinates.
        view.getDrawingRect(viewRect);

        // 获取指定View相对于NestedScrollView的坐标位置
        scrollView.offsetDescendantRectToMyCoords(view, viewRect);

        // 获取NestedScrollView的可见区域
        final Rect scrollBounds = new Rect();
        // The drawing rect includes the current scroll offset, so it matches the visible part of
        // the content in the same coordinates as viewRect.
        scrollView.getDrawingRect(scrollBounds);

        // 减去NestedScrollView的padding值
        scrollBounds.top += scrollView.getPaddingTop();
        scrollBounds.bottom -= scrollView.getPaddingBottom();

        // 判断指定View是否有重叠部分
        return scrollBounds.intersect(viewRect);
    }

    public static boolean isViewFullyVisible(View view, NestedScrollView scrollView) {
        // 获取指定View的绘制区域
        final Rect viewRect = new Rect();
        view.getDrawingRect(viewRect);

        // 获取指定View相对于NestedScrollView的坐标位置
        scrollView.offsetDescendantRectToMyCoords(view, viewRect);

        // 获取NestedScrollView的可见区域
        final Rect scrollBounds = new Rect();
        scrollView.getDrawingRect(scrollBounds);

        // 减去NestedScrollView的padding值
        scrollBounds.top += scrollView.getPaddingTop();
        scrollBounds.bottom -= scrollView.getPaddingBottom();

        // 判断指定View是否完全包含在NestedScrollView可见区域中
        return scrollBounds.contains(viewRect);
    }

    public static float getViewVisibilityRatio(View view, NestedScrollView scrollView) {
        // 获取指定View的绘制区域
        Rect viewRect = new Rect();
        view.getDrawingRect(viewRect);

        // 获取指定View相对于NestedScrollView的坐标位置
        scrollView.offsetDescendantRectToMyCoords(view, viewRect);

        // 获取NestedScrollView的可见区域
        Rect scrollBounds = new Rect();
        scrollView.getDrawingRect(scrollBounds);

        // 减去NestedScrollView的padding值
        scrollBounds.top += scrollView.getPaddingTop();
        scrollBounds.bottom -= scrollView.getPaddingBottom();

        // 判断指定View是否有重叠部分，如果没有则返回0
        if (!scrollBounds.intersect(viewRect)) {
            return 0;
        }

        // 计算指定View在NestedScrollView内的可见高度比例
        float visibleRatio = (float) scrollBounds.height() / (float) view.getHeight();

        // 将比例限制在0到1之间
        visibleRatio = Math.max(0, Math.min(1, visibleRatio));

        return visibleRatio;
    }

    public static boolean isItemPartlyVisible(View itemView, RecyclerView recyclerView) {
        Rect parentRect = new Rect();
        // getLocalVisibleRect returns false when no part of the RecyclerView is on screen.
        if (!recyclerView.getLocalVisibleRect(parentRect)) {
            // RecyclerView完全不可见
            return false;
        }

        Rect itemRect = new Rect();
        if (!itemView.getLocalVisibleRect(itemRect)) {
            // Item完全不可见
            return false;
        }

        // A zero-sized visible rect counts as hidden even when the call above returned true.
        if (itemRect.height() <= 0 || itemRect.width() <= 0) {
            // Item完全不可见
            return false;
        }

        // Item部分可见
        return true;
    }

}
