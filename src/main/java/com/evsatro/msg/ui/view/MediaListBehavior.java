/*
 * Makes the child follow the bottom edge of an AppBarLayout by translating it, without changing
 * its laid-out position.
 */
package com.evsatro.msg.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class MediaListBehavior extends CoordinatorLayout.Behavior {
    public MediaListBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Any AppBarLayout sibling is a dependency; other views fall back to the base rule.
        if (dependency instanceof AppBarLayout) {
            return true;
        }
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // 让child跟随dependency的底部平移
        child.setTranslationY(dependency.getBottom() - child.getTop());

        // Returns false because only the translation changes, not the child's size or layout
        // position.
        return false;
    }
}
