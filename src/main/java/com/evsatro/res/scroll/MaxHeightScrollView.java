/*
 * A NestedScrollView that measures itself against a height cap of 60% of the screen instead of the
 * height its parent offers.
 */
package com.evsatro.res.scroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view no taller than 60% of the screen.
 */
public class MaxHeightScrollView extends NestedScrollView {

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cap is 60% of the screen height, truncated; a 2000 pixel screen gives 1200.
        int max = (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
        // AT_MOST lets the view be shorter when its content is short. It replaces the parent's
        // height spec entirely, so the parent's own limit is not applied here.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
    }
}
