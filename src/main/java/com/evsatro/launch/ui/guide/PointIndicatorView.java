package com.evsatro.launch.ui.guide;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.launch.R;

/**
 * Page indicator of the onboarding pager: a row of grey dots, one a page, and a red dot that
 * slides over them as the pages are dragged.
 */
public class PointIndicatorView extends FrameLayout {
    private final int dotSize = ConvertUtils.dp2px(6f);
    private final int gap = ConvertUtils.dp2px(8f);
    private final LinearLayout dots;
    private final View slidingDot;

    public PointIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        slidingDot = new View(context);
        slidingDot.setBackground(dot(R.color.colorE60F0F));
        slidingDot.setVisibility(GONE);
        addView(slidingDot, new LayoutParams(dotSize, dotSize));
    }

    private GradientDrawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(ContextCompat.getColor(getContext(), color));
        return drawable;
    }

    /** One dot a page. */
    public void setNumber(int number) {
        dots.removeAllViews();
        for (int i = 0; i < number; i++) {
            View view = new View(getContext());
            view.setBackground(dot(R.color.colorCCCCCC));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.leftMargin = i == 0 ? 0 : gap;
            dots.addView(view, params);
        }
    }

    /** Shows the dot that marks the current page. */
    public void slidingIndicatorShow() {
        slidingDot.setVisibility(VISIBLE);
        setViewLayoutParams(0, 0f);
    }

    /** Moves the marking dot to the page and the fraction of the drag towards the next one. */
    public void setViewLayoutParams(int position, float offset) {
        LayoutParams params = (LayoutParams) slidingDot.getLayoutParams();
        params.leftMargin = (int) ((position + offset) * (dotSize + gap));
        slidingDot.setLayoutParams(params);
    }
}
