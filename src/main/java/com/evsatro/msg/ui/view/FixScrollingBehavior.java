/*
 * Extends the standard AppBarLayout scrolling behaviour so that each time the app bar moves, the
 * scrolling child's bottom padding is set to the app bar's remaining scroll distance, with a
 * relayout requested when that value changes.
 */
package com.evsatro.msg.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 根据AppBarLayout的滚动状态调整滚动视图底部内边距的Behavior
 */
public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {
    /**
     * Cached on the first dependency callback and reused after that.
     */
    private AppBarLayout appBarLayout;
    
    public FixScrollingBehavior() {
        super();
    }
    
    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            // The cast relies on the dependency being an AppBarLayout, the only kind the parent
            // ScrollingViewBehavior depends on.
            appBarLayout = (AppBarLayout) dependency;
        }
        
        boolean result = super.onDependentViewChanged(parent, child, dependency);
        
        // 根据AppBarLayout的偏移量动态调整paddingBottom
        int paddingBottom = calculateBottomPadding(appBarLayout);
        // Comparing first skips setPadding and requestLayout on scroll frames where the value is
        // unchanged.
        boolean isPaddingChange = paddingBottom != child.getPaddingBottom();
        
        if (isPaddingChange) {
            // 应用新的paddingBottom
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    paddingBottom
            );
            // 请求重新布局以更新测量高度
            child.requestLayout();
        }

        // 判断paddingBottom是否发生了变化，如果发生了变化，说明需要重新布局
        return isPaddingChange || result;
    }
    
    /**
     * Top is 0 when the bar is expanded and -totalScrollRange when it is fully collapsed, so with
     * a range of 200 the padding runs from 200 down to 0.
     */
    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        // AppBarLayout的top在向上滚动时为负值，结果为剩余可滚动的距离
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
