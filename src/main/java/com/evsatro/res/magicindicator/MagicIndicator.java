/*
 * Holds at most one CommonNavigator, which fills the whole area, and forwards the pager's scroll
 * and selection events to it. When no navigator is set, the events are dropped.
 */
package com.evsatro.res.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The tab strip over a pager: it shows a navigator and hands the pager's page events to it.
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Setting the same navigator again keeps it in place instead of removing and re-adding it.
        if (this.navigator == navigator) {
            return;
        }
        // The old navigator is removed first; passing null leaves the indicator empty.
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public CommonNavigator getNavigator() {
        return navigator;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
